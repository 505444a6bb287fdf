// Stand-in for the AppsFlyer SDK's conversion listener (an ad service, not rebuilt).
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(data: MutableMap<String, Any>?)
    fun onConversionDataFail(p0: String?)
    fun onAppOpenAttribution(p0: MutableMap<String, String>?)
    fun onAttributionFailure(p0: String?)
}
