package com.alritro.tianshengameh5shellJZ

import android.Manifest
import android.os.Looper
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app's launcher screen as the app joins it, and records the javascript: calls that the
 * page receives.
 */
abstract class AppTestBase {
    lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity
    lateinit var webView: WebView
    lateinit var androidJs: AndroidJs03
    val pageCalls = mutableListOf<String>()
    private var lastUrl: String? = null

    @Before
    fun startApp() {
        // a microphone that gives a square wave of amplitude 1000 in real time
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                for (i in 0 until size / 2) {
                    val v = if (i / 20 % 2 == 0) 1000 else -1000
                    audioData[offset + 2 * i] = v.toByte()
                    audioData[offset + 2 * i + 1] = (v shr 8).toByte()
                }
                return size
            }
        })
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        webView = viewsOf(activity.window.decorView, WebView::class.java).first()
        androidJs = shadowOf(webView).getJavascriptInterface("AndroidJs03") as AndroidJs03
        pump()
        pageCalls.clear()
    }

    @After
    fun closeApp() {
        controller.pause().stop().destroy()
        pump()
    }

    fun grantMicrophone() = shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /** Calls the bridge from a thread of its own, as the page's JavaScript does. */
    fun fromPage(call: AndroidJs03.() -> Unit) {
        val thread = Thread { androidJs.call() }
        thread.start()
        thread.join(20000)
        assertFalse("the page's call did not return", thread.isAlive)
        pump()
    }

    /** Runs the main looper's tasks one by one, noting each javascript: call. */
    fun pump() {
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            val url = shadowOf(webView).lastLoadedUrl
            if (url !== lastUrl && url != null && url.startsWith("javascript:")) pageCalls.add(url.removePrefix("javascript:"))
            lastUrl = url
            if (looper.isIdle) return
            looper.runOneTask()
        }
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            pump()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what; page got $pageCalls, toast ${ShadowToast.getTextOfLatestToast()}")
    }
}
