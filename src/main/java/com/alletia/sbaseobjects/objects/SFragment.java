/*
 * Base fragment that keeps the attached context in mContext, tags logs with the concrete class's
 * simple name and forwards keyboard and animation helpers to Kotlin extension functions or
 * SFragmentActivity.
 */
package com.alletia.sbaseobjects.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alletia.skotlinextensions.LoggingExtensionsKt;
import com.alletia.skotlinextensions.ViewExtensionsKt;

public class SFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    protected void dlog(String msg) {
        LoggingExtensionsKt.dlog(msg, getLogTag());
    }

    protected void elog(Exception e) {
        LoggingExtensionsKt.elog(e, getLogTag());
    }

    /**
     * Amaga el teclat de la finestra de l'activity (si està visible)
     */
    protected void amagarTeclat() {
        // Depends on mContext and requireActivity, so it is valid only while attached;
        // requireActivity throws IllegalStateException otherwise.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void amagarTeclat(View view) {
        ViewExtensionsKt.hideKeyboard(view);
    }

    public static void anima(View view, int duration) {
        // The int duration widens to long for SFragmentActivity.anima.
        SFragmentActivity.anima(view, duration);
    }
}
