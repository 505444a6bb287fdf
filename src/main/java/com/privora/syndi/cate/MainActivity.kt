/*
 * On creation, initializes AppsFlyerUtil, then passes a logging OpenLink result launcher to a
 * second instance's start.
 */
package com.privora.syndi.cate

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppsFlyerUtil(this).init()
        // Registered during onCreate because result launchers must be registered before the
        // activity starts.
        val launcher = registerForActivityResult(OpenLink()) {
            Log.d("TAGS", "onCreate: $it")
        }

        AppsFlyerUtil(this).start(launcher)


    }
}
