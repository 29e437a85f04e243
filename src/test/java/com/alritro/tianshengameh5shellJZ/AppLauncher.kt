package com.alritro.tianshengameh5shellJZ

import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as Android would (the manifest's Application, then its launcher activity), lets
 * the main looper run and prints what the screen shows. It asserts nothing; the README's start.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val webView = viewsOf(activity.window.decorView, android.webkit.WebView::class.java).first()
        println("application: " + activity.application.javaClass.name)
        println("screen: " + activity.javaClass.name)
        println("page: " + shadowOf(webView).lastLoadedUrl)
        println("JavaScript interface: AndroidJs03 -> " + shadowOf(webView).getJavascriptInterface("AndroidJs03"))
        viewsOf(activity.window.decorView, CenterPopupView::class.java).forEach {
            println("popup: " + it.findViewById<TextView>(R.id.url_txt)!!.text)
        }
    }
}
