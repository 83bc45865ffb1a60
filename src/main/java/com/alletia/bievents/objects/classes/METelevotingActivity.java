/*
 * Base for televoting screens. It keeps the screen on, fetches the shared televoting manager
 * instance, and closes with RESULT_OK either when the user confirms exit or when a child started
 * with the auto-close request code returns OK. In that way the whole chain of screens closes one
 * after another.
 */
package com.alletia.bievents.objects.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.TelevotingManager;
import com.alletia.medevents.R;

public class METelevotingActivity extends MEActivity {

	protected TelevotingManager mManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        mManager = TelevotingManager.getInstance();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result from a child started with the auto-close code makes this screen close too,
		// with OK, passing the close up to its own caller.
		if( requestCode == Manager.REQUEST_AUTOCLOSE_MANAGER && resultCode == RESULT_OK ){
			autoClose();
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	protected void autoClose(){
		setResult(RESULT_OK);
		finish();
	}
	
	protected void askClose(View v){
		askClose();
	}

	protected void askClose() {
        _askClose(null);
	}

    protected void askCloseCustom(View.OnClickListener cancelAction){
        _askClose(cancelAction);
    }

    private void _askClose(View.OnClickListener cancelAction){
        // The first button ("no") runs cancelAction, which may be null and then only dismisses;
        // the second ("exit") calls autoClose.
        showErrorMessage(getString(R.string.televoting_waiting_closedialog_text), getString(R.string.televoting_waiting_closedialog_no), cancelAction, getString(R.string.televoting_waiting_closedialog_exit), v -> autoClose());
    }
}
