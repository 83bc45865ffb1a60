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
