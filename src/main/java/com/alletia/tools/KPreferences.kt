/*
 * Wraps one private SharedPreferences file, whose context and name a subclass supplies, behind
 * typed save, load and remove calls. Each save opens an editor, writes one value and applies it,
 * while putOrRemove turns a null value into removal of the key. Loaders return the caller's
 * default when reading fails. Booleans are stored as 1 or 0 ints, and objects as Gson JSON strings
 * read back by getJson.
 */
package com.alletia.tools

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class KPreferences {

    abstract fun getAppContext(): Context
    abstract fun getPreferencesName() : String

    /**
     * Looked up again on every call, so whatever the subclass returns at that moment decides which
     * file is used.
     */
    private fun getPreferences() = getAppContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)

    fun contains(key:String) = getPreferences().contains(key)

    //region Save
    fun put(key: String, value: Int) {
        with (getPreferences().edit()) {
            putInt(key, value)
            // apply commits asynchronously to disk, but the new value is visible to later reads at
            // once.
            apply()
        }
    }

    /**
     * A null removes the key rather than storing a placeholder, so contains then returns false and
     * getters fall back to their defaults.
     */
    fun putOrRemove(key: String, value: Int?) {
        if (value == null) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    // Booleans are stored as ints (1 = true, 0 = false)
    fun put(key: String, value: Boolean) {
        // Stored ints map back through getBool, which treats only 1 as true, so any other stored
        // int reads as false.
        put(key, if (value) 1 else 0)
    }

    fun putOrRemove(key: String, value: Boolean?) {
        if (value == null) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    fun put(key: String, value: String) {
        with (getPreferences().edit()) {
            putString(key, value)
            apply()
        }
    }

    fun putOrRemove(key: String, value: String?) {
        if (value == null) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    fun put(key: String, value: Long) {
        with(getPreferences().edit()) {
            putLong(key, value)
            apply()
        }
    }

    fun putOrRemove(key: String, value: Long?) {
        if (value == null) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    fun put(key: String, value: Float) {
        with(getPreferences().edit()) {
            putFloat(key, value)
            apply()
        }
    }

    fun putOrRemove(key: String, value: Float?) {
        if (value == null) {
            remove(key)
        } else {
            put(key, value)
        }
    }

    fun put(key: String, value: Set<String>) {
        with(getPreferences().edit()) {
            putStringSet(key, value)
            apply()
        }
    }

    //endregion
    //region Load

    fun getString(key: String, defaultValue: String? = null): String? {
        // Also returns the default when the key holds another type, since SharedPreferences throws
        // ClassCastException for mismatched reads.
        return try {
            getPreferences().getString(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getStringSet(key: String, defaultValue: HashSet<String>): HashSet<String> {
        return try {
            getPreferences().getStringSet(key, defaultValue) as HashSet<String>
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return try {
            getPreferences().getInt(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return try {
            getPreferences().getLong(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getFloat(key: String, defaultValue: Float = 0F): Float {
        return try {
            getPreferences().getFloat(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getBool(key: String, defaultValue: Boolean = false): Boolean {
        return try {
            (getInt(key, if (defaultValue) 1 else 0) == 1)
        } catch (e: Exception) {
            defaultValue
        }
    }

    protected fun putJson(key: String, o: Any?) {
        // Null removes the key, so a later getJson for it returns null.
        if (o != null) {
            val str = Gson().toJson(o)
            put(key, str)
        } else {
            remove(key)
        }
    }

    inline fun <reified T> getJson(key: String): T? {
        // A missing key becomes empty text, which skips parsing and yields null.
        val text = getString(key) ?: ""
        var ret: T? = null

        if (!TextUtils.isEmpty(text)) {
            try {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the full reified type, so generic targets
                // such as List<Item> deserialize with their element type.
                ret = gson.fromJson<T>(text, object : TypeToken<T>() {}.type)

            } catch (e: Exception) {
                // Parse errors are logged under the concrete subclass name and the method returns
                // null.
                Log.e(this.javaClass.simpleName, "Error: ${e.localizedMessage}", e)
            }
        }

        return ret
    }

    /**
     * Takes a Class, so it suits plain non-generic types and can be called without reified
     * inlining.
     */
    protected fun <T> getJson(key: String, c: Class<T>): T? {
        val text = getString(key)
        var ret: T? = null

        if (!TextUtils.isEmpty(text)) {
            try {
                val gson = Gson()
                ret = gson.fromJson<T>(text, c)

            } catch (e: Exception) {
                Log.e(this.javaClass.simpleName, "Error: ${e.localizedMessage}", e)
            }
        }

        return ret
    }

    //endregion
    //region Helper

    protected fun remove(str: String) {
        with(getPreferences().edit()) {
            remove(str)
            apply()
        }
    }

    /**
     * All keys are removed in one editor and written with a single apply.
     */
    protected fun remove(vararg strings: String) {
        with(getPreferences().edit()) {
            for (str in strings) {
                remove(str)
            }
            apply()
        }
    }

    protected fun removeAll() {
        val prefs = getPreferences()

        with(prefs.edit()) {
            // Every key present at the time of the call is removed, in a single apply.
            for (key in prefs.all.keys) {
                remove(key)
            }
            apply()
        }
    }

    //endregion
}
