/*
 * Reads a color attribute from a TypedArray, resolving resource references through the context and
 * otherwise keeping the caller's default, which may be null.
 */
package com.alletia.skotlinextensions

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.core.content.ContextCompat

fun TypedArray.getColor(
        context: Context,
        styleableIndex: Int,
        defaultColor: Int? = null): Int? {
    val value = TypedValue()
    var returnValue = defaultColor
    try {
        this.getValue(styleableIndex, value)
        // A reference needs resolving through the context; -1 marks a missing resource id.
        if (value.type == TypedValue.TYPE_REFERENCE) {
            val colorResId = this.getResourceId(styleableIndex, -1)
            if (colorResId != -1) {
                returnValue = ContextCompat.getColor(context, colorResId)
            }
        } else {
            val colorlocal = this.getColor(styleableIndex, -1)
            // hasValue, not the -1 fallback, decides, so a stored opaque white (-1) is still
            // returned.
            if (this.hasValue(styleableIndex)) {
                returnValue = colorlocal
            }
        }
    } catch (e: Exception) {
        // Any lookup failure is logged and the current return value is kept.
        e.elog("StyleExtensions")
    }

    return returnValue
}
