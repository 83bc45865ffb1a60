/*
 * Top-level extension helpers for Android activities, contexts, fragments, intents and handlers.
 * They set window flags and system bar colors, convert dp to pixels, check permissions, start
 * activities for a reified class and swap fragments. No state is kept between calls. Each helper
 * acts directly on its receiver's window, fragment manager or a new Handler. Delayed and animated
 * work runs later on the calling thread's looper.
 */
package com.alletia.skotlinextensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.math.roundToInt

fun AppCompatActivity.enableRotation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

fun AppCompatActivity.disableRotation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun Intent.clearTask(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * Scales by the display density and rounds to the nearest pixel, so at density 1.5 an input of 3
 * gives 4.5, which rounds to 5.
 */
fun Context.dpToPx(dp: Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).roundToInt()

fun AppCompatActivity.setFullscreen(fullscreen: Boolean) {
    val attributes = window.attributes
    if (fullscreen) {
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
    } else {
        // ANDing with the inverted mask clears only the fullscreen bit and keeps every other
        // window flag.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
    }
    // Writing the attributes back is what makes the window apply the changed flags.
    window.attributes = attributes
}

fun AppCompatActivity.setStatusbarColor(
    @ColorInt color: Int,
    animated: Boolean = false,
    duration: Long = 0
) {
    // Below Lollipop this returns silently, because ofArgb and the bar color setters need API 21.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

    if (animated) {
        // The animation starts from the bar's current color. A duration of zero or less keeps the
        // animator's default duration.
        val colorAnimation = ValueAnimator.ofArgb(window.statusBarColor, color)
        if (duration > 0) {
            colorAnimation.duration = duration
        }
        colorAnimation.addUpdateListener { animator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On each frame the interpolated ARGB value is written to the bar.
                window.statusBarColor = animator.animatedValue as Int
            }
        }
        colorAnimation.start()
    } else {
        window.statusBarColor = color
    }
}

fun AppCompatActivity.setNavigationBarColor(
    @ColorInt color: Int,
    animated: Boolean = false,
    duration: Long = 0
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

    if (animated) {
        val colorAnimation = ValueAnimator.ofArgb(window.navigationBarColor, color)
        if (duration > 0) {
            colorAnimation.duration = duration
        }
        colorAnimation.addUpdateListener { animator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = animator.animatedValue as Int
            }
        }
        colorAnimation.start()
    } else {
        window.navigationBarColor = color
    }
}

fun Context.color(@ColorRes resource: Int) =
    ContextCompat.getColor(this, resource)

fun Context.toast(text: String) = text.toast(context = this)

fun Context.toast(@StringRes text: Int) = getString(text).toast(context = this)

fun Context.dlog(text: String) = text.dlog(tag = this.javaClass.simpleName)

/**
 * A null receiver does nothing. Handler() binds to the calling thread's looper, so finish runs
 * there after the given number of milliseconds.
 */
fun Activity?.finishDelayed(delay: Long) {
    if (this == null) return
    Handler().postDelayed({ finish() }, delay)
}

fun FragmentActivity?.finishDelayed(delay: Long) {
    if (this == null) return

    Handler().postDelayed({ finish() }, delay)
}

/**
 * init runs on the intent before it is started, so extras added there are included. The default
 * request code of -1 is negative, so no result is delivered back.
 */
inline fun <reified T : Activity> Activity.open(
    requestCode: Int = -1,
    options: Bundle? = null,
    init: Intent.() -> Unit = {}
) = newIntent<T>(this).run {
    init()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        startActivityForResult(this, requestCode, options)
    } else {
        startActivityForResult(this, requestCode)
    }
}

inline fun <reified T : Activity> Fragment.open(
    requestCode: Int = -1,
    options: Bundle? = null,
    init: Intent.() -> Unit = {}
) {

    // If the fragment is not attached, activity is null and nothing is started. Otherwise the
    // fragment's own startActivityForResult is used, so any result returns to the fragment.
    val context: Context? = activity
    context?.let { newIntent<T>(it) }?.apply {
        init()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startActivityForResult(this, requestCode, options)
        } else {
            startActivityForResult(this, requestCode)
        }
    }
}

/**
 * Starts the activity with startActivity and never asks for a result.
 */
inline fun <reified T : Activity> Context.open(
    options: Bundle? = null,
    init: Intent.() -> Unit = {}
) = newIntent<T>(this).run {
    init()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        startActivity(this, options)
    } else {
        startActivity(this)
    }
}

/**
 * The reified T is resolved at the call site and is not restricted to Activity subclasses.
 */
inline fun <reified T> newIntent(context: Context): Intent = Intent(context, T::class.java)

fun Handler.delayed(delay: Long, action: () -> Unit) {
    postDelayed({ action() }, delay)
}

/**
 * The result is true only if every permission is granted, and true for an empty list. The && stops
 * calling checkSelfPermission after the first denial.
 */
fun Context.hasPermissions(vararg permissions: String) =
    permissions.fold(initial = true) { acc: Boolean, s: String ->
        acc && (ContextCompat.checkSelfPermission(
            this,
            s
        ) == PackageManager.PERMISSION_GRANTED)
    }

fun Activity.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun Activity.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun AppCompatActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    @AnimRes enterAnimation: Int = 0,
    @AnimRes exitAnimation: Int = 0,
    @AnimRes popEnterAnimation: Int = 0,
    @AnimRes popExitAnimation: Int = 0,
    addToBackstack: Boolean = false,
    addToBackstackName: String? = null
): Int = supportFragmentManager.beginTransaction().run {
    // An animation id of 0 means that transition has no animation.
    setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
    replace(containerId, fragment)
    if (addToBackstack) {
        // When no name is given, the fragment's simple class name is used as the back stack name.
        addToBackStack(addToBackstackName ?: fragment::class.java.simpleName)
    }
    commit()
}

/**
 * A null toolbar clears the support action bar. onReady runs only when the resulting action bar is
 * non-null.
 */
fun Toolbar?.setup(activity: AppCompatActivity, onReady: (toolbar: ActionBar) -> Unit) {
    activity.setSupportActionBar(this)
    activity.supportActionBar?.apply(onReady)
}
