package com.privora.syndi.cate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.unity3d.player.UnityPlayerActivity
import im.delight.android.webview.AdvancedWebView
import java.security.Security
import kotlin.io.encoding.Base64
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

// launches the app as a device's launcher does; gives the intent it started
private fun launch(data: MutableMap<String, Any>?) = getApplication().run {
    AppsFlyerLib.conversionData = data
    val main = buildActivity(MainActivity::class.java, packageManager.getLaunchIntentForPackage(packageName)).setup().get()
    shadowOf(main).nextStartedActivity
}

private fun web(intent: Intent) = find(buildActivity(WebActivity::class.java, intent).setup().get().window.decorView)!!

private fun find(view: View): AdvancedWebView? = view as? AdvancedWebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)

private fun encoded(link: String) = Base64.encode(link.substringBefore("&appsflyer=").encodeToByteArray())

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before fun keystore() { Security.addProvider(AndroidKeyStore()) }

    // The start: a first launch with a conversion from the attribution server; prints the link the web screen loads.
    @Test fun start() {
        val intent = launch(mutableMapOf("campaign" to "spring_sale", "is_first_launch" to true, "source" to "a b"))
        val app = getApplication()
        val link = intent.getStringExtra("link")!!
        assertEquals(SecurePrefs(app).get("l"), Base64.encode(AppsFlyerLib.devKey!!.encodeToByteArray()))
        assertTrue(link.endsWith("&sub1=spring&sub2=sale&campaign=spring_sale&is_first_launch=true&source=a+b&appsflyer=" +
            "${AppsFlyerLib.getAppsFlyerUID(app)}&adid=${AdvertisingIdClient(app).apply { start() }.info.id}&inapp=${app.packageName}"))
        assertEquals(encoded(link), SecurePrefs(app).get("u"))
        val view = web(intent)
        println("Loaded: " + shadowOf(view).lastLoadedUrl)
        assertEquals(link, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
    }

    @Test fun onlyFirstLaunchOrKeptLinkOpensWebScreen() {
        assertNull(launch(null))
        assertNull(launch(mutableMapOf("campaign" to "a", "is_first_launch" to false)))
        val intent = launch(null)
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(SecurePrefs(getApplication()).get("u"), encoded(intent.getStringExtra("link")!!))
    }

    @Test fun webScreenWithoutLinkLoadsNothingAndBridgeOpensUnity() {
        val view = shadowOf(web(Intent()))
        assertEquals("", view.lastLoadedUrl)
        val screen = view.getJavascriptInterface("jsi") as WebActivity
        screen.gavno()
        assertEquals(UnityPlayerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test fun securePrefsReadBackWhatItWroteAndKeepsItEncrypted() {
        val app = getApplication()
        SecurePrefs(app).apply { put("word", "plain-word"); putInt("count", 42); putBoolean("flag", true) }
        assertEquals(listOf("plain-word", 42, true, "d", 7, false), SecurePrefs(app).run {
            listOf(get("word"), getInt("count"), getBoolean("flag"), get("absent", "d"), getInt("absent", 7), getBoolean("absent")) })
        assertFalse(app.getSharedPreferences("prefs_enc", 0).all.toString().contains("plain-word|count".toRegex()))
        SecurePrefs(app).clear()
        assertEquals(listOf("", 0, false), SecurePrefs(app).run { listOf(get("word"), getInt("count"), getBoolean("flag")) })
    }
}
