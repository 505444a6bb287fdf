// Small working replacement for the AdvancedWebView library, which no registry serves.
package im.delight.android.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.webkit.*

class AdvancedWebView(context: Context) : WebView(context) {
    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?)
        fun onExternalPageRequest(url: String?)
    }

    fun setListener(activity: Activity, listener: Listener) {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = listener.onPageStarted(url, favicon)
            override fun onPageFinished(view: WebView, url: String?) = listener.onPageFinished(url)
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) =
                listener.onPageError(errorCode, description, failingUrl)
        }
        setDownloadListener { url, userAgent, disposition, mimeType, length ->
            listener.onDownloadRequested(url, URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent)
        }
    }

    fun setCookiesEnabled(enabled: Boolean) = CookieManager.getInstance().setAcceptCookie(enabled)
    fun setThirdPartyCookiesEnabled(enabled: Boolean) = CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled)
    fun setMixedContentAllowed(allowed: Boolean) {
        settings.mixedContentMode = if (allowed) WebSettings.MIXED_CONTENT_ALWAYS_ALLOW else WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }
}
