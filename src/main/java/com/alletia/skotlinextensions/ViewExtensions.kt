/*
 * Extension functions on Android views and related classes for common UI chores: visibility
 * toggles, keyboard show and hide, text-change listeners (optionally debounced on the main
 * looper), animation and transition end callbacks, ConstraintSet edits applied with or without an
 * AutoTransition, scroll-driven alpha, and dp and pixel conversion. Several build on others:
 * animateSetChanges uses AutoTransition.onEnd, alphaOnScroll uses onScroll, and
 * onTextChangedDelayed uses textWatcher. Many receivers are nullable and return early on null.
 * Several wrap caller code in try/catch and pass exceptions to elog instead of rethrowing.
 */
package com.alletia.skotlinextensions

import android.animation.Animator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import kotlin.math.roundToInt

////////////////
/// Visibility start
fun View.visible() {
    visibility = View.VISIBLE
}
/**
 * onVisible runs on every call with a true condition, even if the view was already visible.
 * falseVisibility is written unchecked, so passing View.INVISIBLE keeps the layout space.
 */
fun View.visibleIf(condition: Boolean, falseVisibility: Int = View.GONE, onVisible: (() -> Unit)? = null) {
    if (condition) {
        visibility = View.VISIBLE
        onVisible?.invoke()
    } else visibility = falseVisibility
}
fun View.gone() {
    visibility = View.GONE
}
fun View.invisible() {
    visibility = View.INVISIBLE
}
fun View.isVisible() = visibility == View.VISIBLE
fun View.isGone() = visibility == View.GONE
fun View.isInvisible() = visibility == View.INVISIBLE
/// Visibility end
////////////////

// Enable / disable
fun View.enable() { isEnabled = true }
fun View.disable() { isEnabled = false }

/**
 * Only EditText receivers do anything; any other view returns without touching the keyboard.
 */
fun View.hideKeyboard() {
    if (this is EditText) (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        hideSoftInputFromWindow(windowToken, 0)
    }
}
fun View.showKeyboard() {
    if (this is EditText) (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        showSoftInput(this@showKeyboard, InputMethodManager.SHOW_FORCED)
    }
}

fun ViewGroup.anima() = anima(250)
/**
 * beginDelayedTransition records the group's current state, so view changes made after this call
 * are animated over duration ms (250 via anima()).
 */
fun ViewGroup.anima(duration: Long) = TransitionManager.beginDelayedTransition(this, AutoTransition().setDuration(duration))

fun AlertDialog.Builder.cancelButton() : AlertDialog.Builder
        = setNegativeButton(android.R.string.cancel, null)

/**
 * With no maxLines, uniform autosize is always enabled. With a limit, it only acts once the text
 * overflows: 3 laid-out lines with a limit of 2 shrink the text and cap it at 2, while 2 lines are
 * left alone. lineCount is only meaningful after layout, which is why autoMultilinePost defers
 * through post.
 */
fun TextView.autoMultiline(maxLines: Int? = null) {
    maxLines?.let { lines ->
        if (lineCount > lines) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            setMaxLines(lines)
        }
    } ?: TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
}
fun TextView.autoMultilinePost(maxLines: Int? = null) {
    post { autoMultiline(maxLines) }
}

/// onTextChanged toda la vida
fun EditText.onTextChanged(listener: (String) -> Unit) = textWatcher(listener).also { addTextChangedListener(it) }

fun EditText.onTextChangedDelayed(delay: Long, listener: (String) -> Unit): TextWatcher {
    // Shared handler so each new change cancels the pending callback
    val handler = Handler(Looper.getMainLooper())
    // The handler belongs to this one watcher, so clearing all its callbacks drops only the
    // previous pending call. With delay 300 and "a", "b" typed 100 ms apart, listener gets only
    // "ab", about 300 ms after "b". The watcher is returned so it can be removed later.
    return textWatcher { text ->
        handler.removeCallbacksAndMessages(null)
        handler.delayed(delay) {
            listener(text)
        }
    }.also { addTextChangedListener(it) }
}

/**
 * Only onTextChanged forwards, passing the whole current text rather than the changed range; null
 * text becomes an empty string.
 */
fun textWatcher(listener: (String) -> Unit) = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener(s?.toString() ?: "")
    }
}
///

fun View.scale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun ViewPropertyAnimator.scale(scale: Float) : ViewPropertyAnimator {
    scaleX(scale)
    scaleY(scale)
    return this
}

/**
 * setListener replaces any listener already on this animator. It clears itself on end so a later
 * animation on the same animator does not run action again.
 */
fun ViewPropertyAnimator.onEnd(action: () -> Unit) : ViewPropertyAnimator {
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            this@onEnd.setListener(null)
            try {
                action()
            } catch (e: Exception) { elog(e, "ViewExtensions") }
        }
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
    })
    return this
}

/**
 * INVISIBLE keeps the empty view's space in the layout; goneIfEmpty below removes it.
 */
fun TextView?.invisibleIfEmpty() {
    this ?: return
    if (text.isNullOrEmpty()) invisible() else visible()
}
fun TextView?.goneIfEmpty() {
    this ?: return
    if (text.isNullOrEmpty()) gone() else visible()
}

// Pasar de dp a px
fun Context?.dpToPx(dp: Int): Int {
    // A null context yields 0. For example, 16 dp at density 2.0 gives 32 px, and at 1.5 gives 24
    // px.
    this ?: return 0
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()
}
/**
 * Without JvmName, the extension above and this function would both compile to a static
 * dpToPx(Context, int) and clash on the JVM.
 */
@JvmName("dpToPxOf")
fun dpToPx(context: Context?, dp: Int): Int = context.dpToPx(dp)

////////// Transition
fun TransitionSet.onEnd(onEnd: () -> Unit) : TransitionSet {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            onEnd()
        }
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    })
    return this
}
/**
 * Same as the TransitionSet version, but it returns AutoTransition so chained calls keep that
 * type.
 */
fun AutoTransition.onEnd(onEnd: () -> Unit) : AutoTransition {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            onEnd()
        }
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    })
    return this
}
//////////

fun View.onClick(action: () -> Unit) = setOnClickListener{ action() }

/**
 * The Boolean from action becomes the listener's result (true marks the action as handled). An
 * exception is logged and reported as not handled.
 */
fun EditText?.setOnEditorAction(action: () -> Boolean) {
    if (this == null) return
    try {
        setOnEditorActionListener { _, _, _ ->
            try {
                action()
            } catch (e: Exception) {
                elog(e, "ViewExtensions")
                false
            }
        }
    } catch (e: Exception) { elog(e, "ViewExtensions") }
}

/**
 * Handler() binds to the calling thread's Looper, so call this from a thread that has one. The
 * view is re-enabled duration ms later.
 */
fun View?.autoDisable(duration: Long = 250) {
    this?.apply {
        disable()
        Handler().delayed(duration) {
            enable()
        }
    }
}

fun Switch.onChecked(action: (value: Boolean) -> Unit)
        = setOnCheckedChangeListener { _, isChecked -> action(isChecked) }

/**
 * Only user-driven changes reach onChange; progress set from code is ignored. Any earlier change
 * listener is replaced.
 */
fun SeekBar.setListener(onChange: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                onChange(progress)
            }
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}

//////////////////

// Position util
fun View.getViewParams(rootView: View) : IntArray {
    // Returns [width, height, x, y], with y taken relative to rootView's window position. A view
    // at window y 400 with the root at 60 gives y 340.
    val pos = IntArray(2).also { getLocationInWindow(it) }
    return intArrayOf(width, height, pos[0], pos[1] - rootView.getStatusbarHeight())
}

fun View.getStatusbarHeight() : Int {
    val pos = IntArray(2).also { getLocationInWindow(it) }
    return pos[1]
}
//////////

fun ImageView.copyImage(other: ImageView) {
    try {
        // Works only when the other image holds a BitmapDrawable. Any other drawable, or none,
        // throws inside the try, is logged, and leaves this image unchanged.
        setImageBitmap((other.drawable as BitmapDrawable).bitmap)
    } catch (e: Exception) {
        elog(e, "ViewExtensions")
    }
}

/**
 * Any T is accepted, including nullable types. A null receiver schedules nothing, and the action
 * runs later on the calling thread's Looper with failures logged.
 */
fun <T> T.postDelayed(delay: Long, action: T.() -> Unit) {
    this ?: return
    Handler().delayed(delay) {
        try {
            this?.action()
        } catch (e: Exception) {
            elog(e, "ViewExtensions")
        }
    }
}

fun View?.setVisibility(condition: Boolean, notVisible: Int = View.GONE) {
    this?.visibility = if (condition) View.VISIBLE else notVisible
}

fun ConstraintLayout.cloneSet(onTransitionDone: () -> Unit = {},
                              onReady: ConstraintSet.() -> Unit)
{
    // A duration of 0 makes animateSetChanges skip the transition, apply at once and call
    // onTransitionDone synchronously.
    animateSetChanges(0, null, onTransitionDone, onReady)
}

/**
 * The order matters: clone the current constraints, let onReady edit the copy, and begin the
 * delayed transition before applyTo so the change is animated. With duration 200, onTransitionDone
 * fires when the transition ends; with 0 or less, it fires right after applyTo.
 */
fun ConstraintLayout.animateSetChanges(
    animationDuration: Long = 200L,
    interpolator: TimeInterpolator? = null,
    onTransitionDone: (() -> Unit)? = null,
    onReady: ConstraintSet.() -> Unit = {}
) {
    val set = ConstraintSet().also { it.clone(this) }
    onReady(set)
    if (animationDuration > 0) {
        AutoTransition().also { transition ->
            interpolator?.also { transition.setInterpolator(it) }
            onTransitionDone?.also { transition.onEnd(it) }
            transition.setDuration(animationDuration)
        }.also { TransitionManager.beginDelayedTransition(this, it) }
    }
    set.applyTo(this)
    if (animationDuration <= 0) onTransitionDone?.invoke()
}

/**
 * extraViews mirror the text view's visibility, for example a label or icon that belongs with it.
 */
fun TextView.setTextOrGone(text: String?, vararg extraViews: View) {
    if (text.isNullOrEmpty()) {
        gone()
        extraViews.forEach { it.gone() }
    } else {
        setText(text)
        visible()
        extraViews.forEach { it.visible() }
    }
}

fun WebView?.loadData(data: String) {
    // Sending the HTML as base64 means characters such as '#' and '%' need no percent-escaping.
    this?.loadData(Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64")
}

/**
 * Scales by densityDpi / 150. At 300 dpi the divisor is 2, so 100 becomes 50; at 150 dpi the value
 * is unchanged.
 */
fun Int.toWebViewPixels(context: Context): Int {
    return (this / (context.resources.displayMetrics.densityDpi / 150.0F)).toInt()
}

/**
 * scrollY is kept per listener as the running sum of dy, starting at 0 when attached. It tracks
 * the true offset only if the list is at the top at that moment.
 */
fun RecyclerView.onScroll(onScrolled: (scrollY: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var scrollY = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            onScrolled.invoke(scrollY)
        }
    })
}

/**
 * Alpha rises linearly over the first 100 px of scroll, so 25 px gives 0.25 and anything at or
 * above 100 gives 1.
 */
fun RecyclerView.alphaOnScroll(vararg views: View) {
    onScroll { scrollY ->
        views.forEach { it.alpha = if (scrollY >= 100) 1.0f else (scrollY.toFloat() / 100) }
    }
}

fun RecyclerView.alphaOnScroll(pixelsToInvisible: Int = 100, vararg views: View) {
    // A threshold of zero or less returns without adding a listener, which keeps the division
    // below from dividing by zero.
    if (pixelsToInvisible <= 0) return
    onScroll { scrollY ->
        views.forEach { it.alpha = if (scrollY >= pixelsToInvisible) 1.0f else (scrollY.toFloat() / pixelsToInvisible) }
    }
}

/**
 * Visibilities set on a ConstraintSet take effect only once the set is applied, for example inside
 * animateSetChanges' onReady.
 */
fun ConstraintSet.setVisibleIf(condition: Boolean, vararg ids: Int) {
    ids.forEach { setVisibility(it, if (condition) View.VISIBLE else View.GONE) }
}
fun ConstraintSet.setVisibleOrInvisibleIf(condition: Boolean, vararg ids: Int) {
    ids.forEach { setVisibility(it, if (condition) View.VISIBLE else View.INVISIBLE) }
}
fun ConstraintSet.setVisibilities(visibility: Int, vararg ids: Int) {
    ids.forEach { setVisibility(it, visibility) }
}
fun ConstraintSet.setVisibilities(visibility: Int, views: List<View>) {
    // Views are addressed by id, so each must have one set.
    views.forEach { setVisibility(it.id, visibility) }
}

/**
 * All four sides are tied to the same sides of targetView, so the view is placed over the target's
 * bounds as its own size constraints allow.
 */
fun ConstraintSet.constrainViewTo(view: View, targetView: View) {
    connect(view.id, ConstraintSet.TOP, targetView.id, ConstraintSet.TOP)
    connect(view.id, ConstraintSet.END, targetView.id, ConstraintSet.END)
    connect(view.id, ConstraintSet.BOTTOM, targetView.id, ConstraintSet.BOTTOM)
    connect(view.id, ConstraintSet.START, targetView.id, ConstraintSet.START)
}
//////////////
