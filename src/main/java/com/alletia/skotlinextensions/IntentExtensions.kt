/*
 * Stores objects as Gson JSON strings in Intent extras or Bundles and reads them back. Each put
 * writes nothing when the value or Bundle is null. Each get returns null when the key is missing
 * or empty, or when parsing throws, and it logs the error.
 */
package com.alletia.skotlinextensions

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Intent.putJson(key: String, o: Any?) {
    if (o != null) {
        this.putExtra(key, Gson().toJson(o))
    }
}

inline fun <reified T> Intent.getJson(key: String): T? {
    val text: String = this.extras?.getString(key, null) ?: ""
    return if (!TextUtils.isEmpty(text)) {
        try {
            // The anonymous TypeToken subclass keeps the reified T with its generic arguments,
            // such as List<Foo>, so Gson rebuilds the full type.
            val type = object : TypeToken<T>() {}.type
            val gson = Gson()
            gson.fromJson(text, type)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "Error: " + e.localizedMessage, e)
            null
        }
    } else {
        null
    }
}

fun Bundle?.putJson(key: String, o: Any?) {
    if (this != null && o != null) {
        this.putString(key, Gson().toJson(o))
    }
}

inline fun <reified T> Bundle?.getJson(key: String): T? {
    val text: String = this?.getString(key, null) ?: ""
    return if (!TextUtils.isEmpty(text)) {
        try {
            val type = object : TypeToken<T>() {}.type
            val gson = Gson()
            gson.fromJson(text, type)
        } catch (e: Exception) {
            e.elog("IntentExtensions")
            null
        }
    } else
        null
}
