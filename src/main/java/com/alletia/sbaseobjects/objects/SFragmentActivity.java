/*
 * Base activity that stores itself in mContext and optionally goes fullscreen before
 * super.onCreate, then offers helpers that mostly forward to Kotlin extension functions: logging
 * tagged with the simple class name, keyboard control, a title drawn in the library font, opening
 * files, status bar adjustments and static utilities for locale, text matching and animation.
 * Permission requests keep per-request state: each call that actually asks the system gets a new
 * request code, and its listener waits in mPermissionListeners until onRequestPermissionsResult
 * takes it out.
 */
package com.alletia.sbaseobjects.objects;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.os.ConfigurationCompat;

import com.alletia.sbaseobjects.R;
import com.alletia.skotlinextensions.ActivityExtensionsKt;
import com.alletia.skotlinextensions.FileExtensionsKt;
import com.alletia.skotlinextensions.LoggingExtensionsKt;
import com.alletia.skotlinextensions.TextExtensionsKt;
import com.alletia.skotlinextensions.ViewExtensionsKt;

import java.io.File;
import java.util.Locale;

public class SFragmentActivity extends AppCompatActivity {

    public interface PermissionListener {
        void onPermissionsGranted();

        void onPermissionsDenied();
    }

    protected Context mContext;

    /**
     * Listeners waiting for a permission result, keyed by request code; a result whose code has no
     * entry is ignored.
     */
    private final SparseArray<PermissionListener> mPermissionListeners = new SparseArray<>();
    /**
     * Last request code handed out; codes start at 1 and grow by one per request, so each pending
     * request has its own code.
     */
    private int mLastPermissionRequest = 0;

    protected String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Override to return true; setFullscreen is then applied in onCreate before super.onCreate.
     */
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        if (isFullscreen()) {
            ActivityExtensionsKt.setFullscreen(this, true);
        }
        super.onCreate(savedInstanceState);
    }

    /////////////////////////////////////////////////////////////////////////
    // region [ Log ] //

    protected void dlog(String msg) {
        LoggingExtensionsKt.dlog(msg, getTag());
    }

    protected void elog(Exception e) {
        LoggingExtensionsKt.elog(e, getTag());
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ Teclat ] //

    /**
     * Amaga el teclat de la finestra de l'activity (si està visible)
     */
    protected void amagarTeclat() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void amagarTeclat(View view) {
        ViewExtensionsKt.hideKeyboard(view);
    }

    protected void obrirTeclat(View view) {
        ViewExtensionsKt.showKeyboard(view);
    }

    // endregion

    public boolean isRunning() {
        // False once finish has been called or the activity is destroyed; check it before touching
        // the UI from late callbacks.
        return !isFinishing() && !isDestroyed();
    }

    public void setTitleWithFont(int resId) {
        setTitleWithFont(getString(resId));
    }

    /**
     * Posa el títol amb la font per defecte de la llibreria (R.string.default_font, a assets/fonts/)
     */
    public void setTitleWithFont(String title) {
        SpannableString spannable = new SpannableString(title);
        String font = getString(R.string.default_font);
        // An empty default_font skips the span and the title keeps the default typeface.
        if (!TextUtils.isEmpty(font)) {
            try {
                // The span covers the whole title; if the asset cannot be loaded, createFromAsset
                // throws and the error is logged, leaving the title unstyled.
                spannable.setSpan(new FontSpan(Typeface.createFromAsset(getAssets(), "fonts/" + font)),
                        0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Log.e(getTag(), "Could not get typeface: " + e.getMessage() + " path: fonts/" + font);
            }
        }
        setTitle(spannable);
    }

    /**
     * A MetricAffectingSpan changes the typeface both when text is measured and when it is drawn,
     * so measured widths match the drawn font.
     */
    private static class FontSpan extends MetricAffectingSpan {
        private final Typeface mTypeface;

        FontSpan(Typeface typeface) {
            mTypeface = typeface;
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint textPaint) {
            textPaint.setTypeface(mTypeface);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTypeface(mTypeface);
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // region [ Fitxers ] //

    public void openFile(File file) {
        FileExtensionsKt.openFile(this, file);
    }

    public void openFile(File file, String mimeType) {
        FileExtensionsKt.openFile(this, file, mimeType);
    }

    /**
     * Intent ACTION_VIEW del fitxer, a través del FileProvider "&lt;packageName&gt;.provider"
     */
    public static Intent getOpenFileIntent(Context context, File file) {
        return FileExtensionsKt.getOpenFileIntent(context, file);
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ Status bar ] //

    /**
     * @return si la barra d'estat queda translúcida (el contingut queda per sota)
     */
    protected boolean setStatusBarTranslucent(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Returns its argument unchanged.
        return translucent;
    }

    /**
     * Afegeix l'alçada de la barra d'estat al padding superior de la vista
     */
    protected void setStatusBarPadding(View view) {
        // Adds the platform status_bar_height dimension on every call: a top padding of 8 px with
        // a 63 px status bar becomes 71 px, and a second call makes it 134 px.
        int statusBarHeight = getResources().getDimensionPixelSize(
                getResources().getIdentifier("status_bar_height", "dimen", "android"));
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ Permisos ] //

    public void askForPermissions(String permission, PermissionListener listener) {
        // Already granted: the listener runs at once, synchronously, and no request code is used.
        if (ActivityExtensionsKt.hasPermissions(this, permission)) {
            listener.onPermissionsGranted();
        } else {
            mLastPermissionRequest++;
            mPermissionListeners.put(mLastPermissionRequest, listener);
            // One permission per request, so grantResults[0] is its result when present.
            ActivityCompat.requestPermissions(this, new String[]{permission}, mLastPermissionRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionListener listener = mPermissionListeners.get(requestCode);
        if (listener != null) {
            // Removed before the callback, so each listener fires at most once; an empty
            // grantResults counts as denied.
            mPermissionListeners.remove(requestCode);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionsGranted();
            } else {
                listener.onPermissionsDenied();
            }
        }
    }

    // endregion

    /////////////////////////////////////////////////////////////////////////
    // region [ Static ] //

    public static Intent clearTask(Intent intent) {
        return ActivityExtensionsKt.clearTask(intent);
    }

    public static void anima(View view) {
        // Default duration of 250 ms.
        anima(view, 250L);
    }

    /**
     * Anima (TransitionManager) els canvis de la vista i els seus fills; si no és un ViewGroup, els del pare
     */
    public static void anima(View view, long duration) {
        // A view that is not a ViewGroup is animated through its parent, which is cast to
        // ViewGroup.
        ViewExtensionsKt.anima(view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent(), duration);
    }

    public static int dpToPx(Context context, int dp) {
        return ViewExtensionsKt.dpToPx(context, dp);
    }

    /**
     * @return el codi d'idioma ("ca", "es", "en"...) del locale seleccionat
     */
    public static String getLocale(Context context) {
        // For example, a configuration led by Catalan gives "ca".
        return getSelectedLocale(context).getLanguage();
    }

    public static Locale getSelectedLocale(Context context) {
        // First entry of the resource configuration's locale list.
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }

    /**
     * Cerca sense accents ni majúscules: true si el text conté alguna de les paraules del filtre
     */
    public static boolean matches(String text, String filter) {
        return TextExtensionsKt.matches(text, filter);
    }

    /**
     * Cerca sense accents ni majúscules: true si el text conté totes les paraules de la consulta
     */
    public static boolean matchesAnd(String text, String query) {
        // An empty query matches everything, even an empty text, because it is checked first.
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String normalizedText = TextExtensionsKt.unaccent(text).toLowerCase(Locale.getDefault());
        // Both sides go through unaccent and lowercasing; the query splits on single spaces, and
        // the blank pieces that double spaces produce are skipped. Text "Cardio Pediatrics" with
        // query "cardio ped" gives true; with "cardio neuro" it fails on "neuro" and gives false.
        for (String word : TextExtensionsKt.unaccent(query).toLowerCase(Locale.getDefault()).split(" ")) {
            if (!word.trim().isEmpty() && !normalizedText.contains(word)) {
                return false;
            }
        }
        return true;
    }

    // endregion
}
