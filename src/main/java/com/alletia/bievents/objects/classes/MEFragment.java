/*
 * Base fragment that logs under the concrete subclass's canonical class name and writes a debug
 * entry when each instance is created.
 */
package com.alletia.bievents.objects.classes;

import android.os.Bundle;

import com.alletia.sdatamanager.classes.SDMFragment;

public class MEFragment extends SDMFragment {
    
    @Override
    protected String getLogTag() {
        return this.getClass().getCanonicalName();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dlog("onCreate");
    }
}
