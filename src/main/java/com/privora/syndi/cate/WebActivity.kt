package com.privora.syndi.cate

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

import com.unity3d.player.UnityPlayerActivity

import im.delight.android.webview.AdvancedWebView

class WebActivity : ComponentActivity(), AdvancedWebView.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = SecurePrefs(this)
        var link: String
        val dataSaved = arrayListOf(prefs.get("u"), prefs.get("i"), prefs.get("t"), prefs.get("tsypack"))
        link = "${dataSaved[0]}&appsflyer=${dataSaved[2]}&sub5=${dataSaved[1]}&inapp=${dataSaved[3]}"
        // ссылка из интента заменяет собранную выше
        link = intent.getStringExtra("link") ?: ""
        setContent {
            val url = remember { mutableStateOf(link) }

            val webView = remember { mutableStateOf<AdvancedWebView?>(null) }


            AndroidView(factory = { context ->
                // Создаем нативный WebView


                AdvancedWebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.javaScriptEnabled = true
                    setListener(this@WebActivity, this@WebActivity)
                    setThirdPartyCookiesEnabled(true)
                    setCookiesEnabled(true)
                    setMixedContentAllowed(true)
                    // Подключаем JavaScript мост
                    addJavascriptInterface(this@WebActivity, "jsi")
                    loadUrl(url.value)
                    webView.value = this
                }
            })
        }
    }

    @JavascriptInterface
    fun gavno(){
        Intent(this, UnityPlayerActivity::class.java).let {
            startActivity(it)
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}
    override fun onPageFinished(url: String?) {}
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {}
    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {}
    override fun onExternalPageRequest(url: String?) {}
}
