// Stand-in for Google Play services' advertising-ID client (an ad service, not rebuilt).
package com.google.android.gms.ads.identifier

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AdvertisingIdClient(private val context: Context) {
    lateinit var info: Info

    fun start() { info = Info(AppsFlyerLib.installId(context, "adid")) }
    fun finish() {}

    class Info(val id: String?)
}
