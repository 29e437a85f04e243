package com.alritro.tianshengameh5shellJZ

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alritro.tianshengameh5shellJZ.base.MyEventViewModel
import com.alritro.tianshengameh5shellJZ.utils.CoolIndicatorLayout
import com.alritro.tianshengameh5shellJZ.utils.DataManagerUtils
import com.lxj.xpopup.core.CenterPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {

    private fun popups() = viewsOf(activity.window.decorView, CenterPopupView::class.java)

    @Test
    fun launcherShowsTheGamePageWithTheBridge() {
        assertEquals(activity.getString(R.string.game_url), shadowOf(webView).lastLoadedUrl)
        assertTrue(viewsOf(activity.window.decorView, CoolIndicatorLayout::class.java).isNotEmpty())
    }

    @Test
    fun privacyConsentIsRememberedOnceAgreed() {
        val popup = popups().single()
        assertTrue(popup.findViewById<TextView>(R.id.url_txt)!!.text.contains(activity.getString(R.string.app_name)))
        popup.findViewById<View>(R.id.agree_click)!!.performClick()
        pump()
        assertTrue(popups().isEmpty())
        assertFalse(activity.isFinishing)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(viewsOf(again.get().window.decorView, CenterPopupView::class.java).isEmpty())
        again.destroy()
    }

    @Test
    fun decliningPrivacyClosesTheApp() {
        popups().single().findViewById<View>(R.id.noagree_click)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementLinkOpensItsPageWhoseBackArrowClosesIt() {
        val text = popups().single().findViewById<TextView>(R.id.url_txt)!!
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(text)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        assertEquals("用户隐私服务协议", page.findViewById<TextView>(R.id.title)!!.text)
        val pageWeb = viewsOf(page.window.decorView, android.webkit.WebView::class.java).single()
        assertEquals("https://mall.example/xieyi/ysfw.html", shadowOf(pageWeb).lastLoadedUrl)
        page.findViewById<View>(R.id.tv_back)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun textToSpeechPlaysTheTextThenTellsThePage() {
        val played = java.util.concurrent.atomic.AtomicInteger()
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener { _, data, _ -> played.addAndGet(data.size) }
        fromPage { speechSynthesisIos("""{"aliytoekn":"t","appkey":"k","text":"你好","tag":"7","sex":"0"}""") }
        waitFor("voicePlayEnd") { pageCalls.contains("voicePlayEnd()") }
        assertEquals("SpeechsynThesisStart(\"7\")", pageCalls.first())
        // two characters, a tenth of a second of 16 kHz 16-bit PCM each
        assertEquals(2 * 3200, played.get())
    }

    @Test
    fun speechOutStopsSpeaking() {
        // each tenth of a second of sound takes as long to play as on a device
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener { _, _, _ -> Thread.sleep(100) }
        fromPage { speechSynthesisIos("""{"aliytoekn":"t","appkey":"k","text":"${"长".repeat(200)}","tag":"8","sex":"1"}""") }
        fromPage { speechOut() }
        Thread.sleep(300)
        pump()
        assertFalse(pageCalls.contains("voicePlayEnd()"))
    }

    @Test
    fun speechRecognitionTellsThePageWhatItHeard() {
        grantMicrophone()
        fromPage { speechRecognitionIos("""{"token":"t","key":"k"}""") }
        Thread.sleep(300)
        fromPage { stopSpeechRecognitionIos() }
        val heard = Regex("""callbackAiSpeech\("heard (\d+) ms, loudest 1000"\)""").matchEntire(pageCalls.single())
        assertTrue(pageCalls.toString(), heard!!.groupValues[1].toInt() > 0)
    }

    @Test
    fun speechRecognitionStartsOnceTheMicrophoneIsGranted() {
        fromPage { speechRecognitionIos("""{"token":"t","key":"k"}""") }
        grantMicrophone()
        val requestCode = shadowOf(activity).lastRequestedPermission.requestCode
        activity.onRequestPermissionsResult(requestCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        pump()
        Thread.sleep(300)
        fromPage { stopSpeechRecognitionIos() }
        assertTrue(pageCalls.toString(), pageCalls.single().matches(Regex("""callbackAiSpeech\("heard [1-9]\d* ms, loudest 1000"\)""")))
    }

    @Test
    fun wxLoginShowsLoadingAndAnswersThePage() {
        fromPage { wxLogin() }
        assertEquals(listOf("callbackAiSpeech('YOUR_WX_LOGIN_CODE')"), pageCalls)
        assertEquals(true, ViewModelProvider(activity).get(MyEventViewModel::class.java).wxLoginLoadStatusEvent.value)
        assertEquals(View.VISIBLE, viewsOf(activity.window.decorView, ProgressBar::class.java).single { it.parent is android.widget.FrameLayout && it !is com.coolindicator.sdk.CoolIndicator }.visibility)
    }

    @Test
    fun setOaidStoresTheDeviceId() {
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        fromPage { setOaid() }
        assertEquals("a1b2c3", DataManagerUtils.getInstance().oaid)
    }

    @Test
    fun softKeyboardKeepsThePageAboveTheKeyboard() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        fromPage { softKeyboard() }
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN, activity.window.attributes.softInputMode)
    }

    @Test
    fun openUrlExternalOpensTheLinkOrToastsOnBadJson() {
        fromPage { openUrlExternal("""{"url":"https://www.example.org/a"}""") }
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.example.org/a"), intent.data)
        fromPage { openUrlExternal("not json") }
        assertEquals("No external browser found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rawRecordingWritesTheMicrophoneToTestMp3() {
        grantMicrophone()
        androidJs.startRecord()
        Thread.sleep(200)
        androidJs.stopRecord()
        Thread.sleep(100)
        val file = java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "test.mp3")
        assertTrue(file.length() > 0)
    }

    @Test
    fun platformHooksParseTheirJsonAndStop() {
        fromPage {
            brPlatformSwitchUser("""{"defaultDataJson":"{}"}""")
            brPlatformUpdateRole("""{"defaultDataJson":"{\"role\":1}"}""")
            brPlatformPay("not json")
        }
        assertTrue(pageCalls.isEmpty())
    }
}
