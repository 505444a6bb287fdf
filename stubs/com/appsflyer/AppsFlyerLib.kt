// Stand-in for the AppsFlyer SDK and its attribution server: start() answers with the data set on it.
package com.appsflyer

import android.content.Context
import java.util.UUID

object AppsFlyerLib {
    var devKey: String? = null
    var conversionData: MutableMap<String, Any>? = null
    private var listener: AppsFlyerConversionListener? = null

    fun getInstance() = this
    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context) = apply { this.devKey = devKey }
    fun setDebugLog(debug: Boolean) {}
    fun getAppsFlyerUID(context: Context): String? = installId(context, "uid")
    fun registerConversionListener(context: Context, listener: AppsFlyerConversionListener) { this.listener = listener }
    fun start(context: Context) {
        conversionData?.let { listener?.onConversionDataSuccess(it) } ?: listener?.onConversionDataFail("no data")
    }
    fun installId(context: Context, key: String) = context.getSharedPreferences("ids", 0).run {
        getString(key, null) ?: UUID.randomUUID().toString().also { edit().putString(key, it).apply() }
    }
}
