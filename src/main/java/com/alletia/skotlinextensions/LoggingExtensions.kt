/*
 * Thin wrappers that send a string or exception to Android's Log under a tag the caller gives.
 */
package com.alletia.skotlinextensions

import android.util.Log

fun String.dlog(tag: String) {
    Log.d(tag, this)
}

fun String.wlog(tag: String) {
    Log.w(tag, this)
}

fun String.ilog(tag: String) {
    Log.d(tag, this)
}

fun Exception.elog(tag: String = "Exception") {
    Log.e(tag, "Error: ${this.message}", this)
}

fun CharSequence.dlog(tag: String) {
    Log.d(tag, this.toString())
}

@JvmName("dlogText")
fun dlog(text: String, tag: String) = text.dlog(tag)

@JvmName("elogException")
fun elog(e: Exception, tag: String = "Exception") = e.elog(tag)
