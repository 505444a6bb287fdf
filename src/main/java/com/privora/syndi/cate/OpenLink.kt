package com.privora.syndi.cate

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class OpenLink : ActivityResultContract<String, Int>() {
    override fun createIntent(context: Context, input: String) = Intent(context, WebActivity::class.java).putExtra("link", input)
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
