/*
 * Gives a fragment the same tag-keyed registry of cancellable CridaBase objects, plus its own
 * error logging. Unlike the activity version, setCrida keeps the first object stored under a tag
 * and ignores later ones, while still returning whatever was passed in. onDestroy cancels and
 * clears all entries before the parent's onDestroy runs, unless autoDestroyCrides is overridden to
 * return false.
 */
package com.alletia.sdatamanager.classes;

import android.os.Bundle;
import android.util.Log;

import com.alletia.sbaseobjects.objects.SFragment;
import com.alletia.sdatamanager.CridaBase;

import java.util.HashMap;

public class SDMFragment extends SFragment {

    protected HashMap<String, CridaBase> mCrides;

    public SDMFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCrides = new HashMap<String, CridaBase>();
    }

    @SuppressWarnings("unchecked")
    protected <T> T setCrida(String tag, CridaBase crida) {
        // When the tag is already taken, the new object is not stored, so neither cancelCrida nor
        // onDestroy will ever cancel it; the caller still gets it back.
        if (!mCrides.containsKey(tag)) {
            mCrides.put(tag, crida);
        }
        return (T) crida;
    }

    protected void cancelCrida(String tag) {
        if (mCrides.containsKey(tag)) {
            try {
                mCrides.get(tag).cancel();
            } catch (Exception e) {
                elog(e);
            }
            mCrides.remove(tag);
        }
    }

    protected boolean hasCrida(String tag) {
        return mCrides.containsKey(tag);
    }

    protected void removeCrida(String tag) {
        mCrides.remove(tag);
    }

    @Override
    public void onDestroy() {

        if (autoDestroyCrides()) {
            // Each cancel is wrapped separately, so an exception from one entry is logged and the
            // remaining entries are still cancelled.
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

    @Override
    protected void elog(Exception e) {
        // A null exception is swapped for one with a fixed message and the method calls itself
        // once, so Log.e always receives a non-null throwable.
        if (e == null) {
            elog(new Exception("Unknown Error"));
        } else {
            final String msg = "Error: " + e.getLocalizedMessage();
            Log.e(getTag(), msg, e);
        }
    }

    protected boolean autoDestroyCrides() {
        return true;
    }

}
