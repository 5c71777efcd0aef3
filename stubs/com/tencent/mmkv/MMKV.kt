// Stand-in for MMKV (com.tencent.mmkv): the served MMKV needs its Android-only native library;
// this one keeps each store in SharedPreferences, with the calls and short names the app uses.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {

    /**
     * Each ID is a private SharedPreferences file written with commit(); real MMKV keeps its own
     * memory-mapped files, so data written by either is not seen by the other.
     */
    private val prefs: SharedPreferences
        get() = (context ?: throw IllegalStateException("You should Call MMKV.initialize() first."))
                .getSharedPreferences(id, Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): MMKV = apply { encode(key, value) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = decodeBool(key, defaultValue)

    fun a(key: String, defaultValue: Boolean): Boolean = decodeBool(key, defaultValue)

    fun b(key: String): Boolean = decodeBool(key)

    fun b(key: String, value: Boolean): Boolean = encode(key, value)

    fun d(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)

        @JvmStatic
        fun a(): MMKV = defaultMMKV()

        @JvmStatic
        fun a(mode: Int, mmapID: String): MMKV = mmkvWithID(mmapID)
    }
}
