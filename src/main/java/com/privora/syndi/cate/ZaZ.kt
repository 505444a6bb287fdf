package com.privora.syndi.cate

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

// Обёртка над зашифрованными SharedPreferences: s/r - строки, i/g - числа, b/h - флаги, e - очистка
class ZaZ(context: Context) {
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        "prefs_enc",                // имя файла
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun s(k: String, v: String) = prefs.edit().putString(k, v).apply()
    fun r(k: String, d: String = "") = prefs.getString(k, d) ?: ""

    fun i(k: String, v: Int) = prefs.edit().putInt(k, v).apply()
    fun g(k: String, d: Int = 0) = prefs.getInt(k, d)

    fun b(k: String, v: Boolean) = prefs.edit().putBoolean(k, v).apply()
    fun h(k: String, d: Boolean = false) = prefs.getBoolean(k, d)

    fun e() = prefs.edit().clear().apply()
}
