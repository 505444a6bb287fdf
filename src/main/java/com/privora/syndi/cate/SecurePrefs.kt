package com.privora.syndi.cate

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

// Обёртка над зашифрованными SharedPreferences
class SecurePrefs(context: Context) {
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        "prefs_enc",                // имя файла
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun put(k: String, v: String) = prefs.edit().putString(k, v).apply()
    fun get(k: String, d: String = "") = prefs.getString(k, d) ?: ""

    fun putInt(k: String, v: Int) = prefs.edit().putInt(k, v).apply()
    fun getInt(k: String, d: Int = 0) = prefs.getInt(k, d)

    fun putBoolean(k: String, v: Boolean) = prefs.edit().putBoolean(k, v).apply()
    fun getBoolean(k: String, d: Boolean = false) = prefs.getBoolean(k, d)

    fun clear() = prefs.edit().clear().apply()
}
