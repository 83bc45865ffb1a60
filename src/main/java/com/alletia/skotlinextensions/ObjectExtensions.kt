/*
 * Runs a block and logs any Exception under the receiver's class name instead of rethrowing it.
 */
package com.alletia.skotlinextensions

inline fun Any?.tc(action: () -> Unit) {
    try {
        action()
    } catch (ex: Exception) {
        ex.elog(this?.javaClass?.simpleName ?: "Unknown")
    }
}

inline fun Any?.tryCatch(action: () -> Unit) {
    tc(action)
}
