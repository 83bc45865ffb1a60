/*
 * Static helpers built on Math.random that return a random number inside a given range.
 */
package com.alletia.tools

class Random private constructor() {

    companion object {

        fun between(min: Double, max: Double): Double {
            // Math.random is in [0,1), so the result lies in [min, max).
            return Math.random() * (max - min) + min
        }

        fun between(min: Float, max: Float): Float {
            return (Math.random() * (max - min) + min).toFloat()
        }

        fun between(min: Int, max: Int): Int {
            // The +1 and floor make both ends reachable: min 1, max 6 gives [1,7), floored to 1
            // through 6.
            return Math.floor(Math.random() * (max - min + 1) + min).toInt()
        }
    }
}
