package com.privora.syndi.cate

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class legosas : ActivityResultContract<String, Int>() {
    override fun createIntent(context: Context, input: String) = Intent(context, Mudraposral::class.java).putExtra("bruta", input)
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
