/*
 * Animates between two ARGB colours and hands each intermediate colour to a callback. API levels
 * above Lollipop use the platform ARGB animator. Older levels split both colours into four
 * channels through hex strings and interpolate each channel linearly from a 0–1 float animator.
 */
package com.alletia.skotlinextensions

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build

/**
 * The returned animator has already been started.
 */
fun Int.animateColor(toColor: Int, duration: Long, onAnimated: (animatedColor: Int) -> Unit): ValueAnimator {

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        return ValueAnimator.ofArgb(this, toColor).apply {
            this.duration = duration
            addUpdateListener { animator -> onAnimated(animator.animatedValue as Int) }
            start()
        }
    } else {
        // Interpolate each ARGB channel by hand
        val fromHex = colorToHex(this)
        // colorToHex(Int) gives "#AARRGGBB", so the substrings pick alpha, red, green and blue in
        // that order.
        val fromColors =
            arrayOf(
                fromHex.substring(1, 3).hexToLong(),
                fromHex.substring(3, 5).hexToLong(),
                fromHex.substring(5, 7).hexToLong(),
                fromHex.substring(7).hexToLong()
            )

        val toHex = colorToHex(toColor)
        val toColors =
            arrayOf(
                toHex.substring(1, 3).hexToLong(),
                toHex.substring(3, 5).hexToLong(),
                toHex.substring(5, 7).hexToLong(),
                toHex.substring(7).hexToLong()
            )

        // A difference is negative when a channel fades down.
        val diff = arrayOf(
            toColors[0] - fromColors[0],
            toColors[1] - fromColors[1],
            toColors[2] - fromColors[2],
            toColors[3] - fromColors[3]
        )

        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { animated ->
                val anim = animated.animatedValue as Float

                // Example: alpha going from 0xFF to 0x00 at anim 0.5 gives 255 - 127.5 = 127.5,
                // which is truncated to 127 and written as "7F".
                val a = (fromColors[0] + (diff[0] * anim)).toLong()
                val r = (fromColors[1] + (diff[1] * anim)).toLong()
                val g = (fromColors[2] + (diff[2] * anim)).toLong()
                val b = (fromColors[3] + (diff[3] * anim)).toLong()

                onAnimated(Color.parseColor("#${colorToHex(a)}${colorToHex(r)}${colorToHex(g)}${colorToHex(b)}"))
            }
            start()
        }

    }
}

private fun colorToHex(c: Int): String = String.format("#%08X", c)
/**
 * Pads to two uppercase hex digits, so each channel keeps its place in the rebuilt "#AARRGGBB"
 * string.
 */
private fun colorToHex(c: Long): String = String.format("%02X", c)
fun String.hexToLong(): Long = this.toLong(16)
