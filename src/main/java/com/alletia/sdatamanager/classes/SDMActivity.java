/*
 * Keeps a tag-keyed registry of cancellable CridaBase objects for the activity's lifetime, created
 * in onCreate and emptied in onDestroy. setCrida cancels whatever was stored under the same tag
 * before storing the new one, whereas removeCrida drops an entry without cancelling it. On destroy
 * every entry is cancelled unless a subclass overrides autoDestroyCrides to return false.
 */
package com.alletia.sdatamanager.classes;

import android.os.Bundle;

import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.sdatamanager.CridaBase;

import java.util.HashMap;

public class SDMActivity extends SFragmentActivity {

    /**
     * Assigned only in onCreate, so the tag methods need onCreate to have run first.
     */
    protected HashMap<String, CridaBase> mCrides;

    public SDMActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCrides = new HashMap<String, CridaBase>();
    }

    @SuppressWarnings("unchecked")
    public <T> T setCrida(String tag, CridaBase crida) {
        // Cancelling first keeps at most one live object per tag; the previous one is stopped
        // before being replaced.
        cancelCrida(tag);
        mCrides.put(tag, crida);
        // The unchecked cast lets callers assign straight to a subtype; a wrong target type
        // surfaces as ClassCastException at the call site.
        return (T) crida;
    }

    public void cancelCrida(String tag) {
        if (mCrides.containsKey(tag)) {
            try {
                mCrides.get(tag).cancel();
            } catch (Exception e) {
                elog(e);
            }
            mCrides.remove(tag);
        }
    }

    public void removeCrida(String tag) {
        mCrides.remove(tag);
    }

    protected boolean existCrida(String tag) {
        return mCrides.containsKey(tag);
    }

    @Override
    protected void onDestroy() {

        if (autoDestroyCrides()) {
            // A cancel that throws is logged and the loop goes on, so one failing entry does not
            // stop the others from being cancelled.
            for (String key : mCrides.keySet()) {
                try {
                    mCrides.get(key).cancel();
                } catch (Exception e) {
                    elog(e);
                }
            }
            mCrides.clear();
        }

        super.onDestroy();
    }

    protected boolean autoDestroyCrides() {
        return true;
    }

}
