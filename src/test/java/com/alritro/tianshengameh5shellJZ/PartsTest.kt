package com.alritro.tianshengameh5shellJZ

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alritro.tianshengameh5shellJZ.base.MyEventViewModel
import com.alritro.tianshengameh5shellJZ.databinding.ActivitySpeechrecognizerBinding
import com.alritro.tianshengameh5shellJZ.databinding.ActivityTtsbasicBinding
import com.alritro.tianshengameh5shellJZ.databinding.ActivityWebCommonBinding
import com.alritro.tianshengameh5shellJZ.databinding.CustomDialogLayoutBinding
import com.alritro.tianshengameh5shellJZ.databinding.DilaogPrivacyBinding
import com.alritro.tianshengameh5shellJZ.databinding.ListItemBinding
import com.alritro.tianshengameh5shellJZ.databinding.PermissionsItemBinding
import com.alritro.tianshengameh5shellJZ.ext.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun customToastShowsTheTextCentred() {
        "存档已保存".toast()
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast()
        assertEquals(Gravity.CENTER, toast.gravity)
        assertEquals("存档已保存", viewsOf(toast.view!!, TextView::class.java).single().text)
    }

    @Test
    fun bindingsFindTheirViewsAndNameAMissingOne() {
        val speech = ActivitySpeechrecognizerBinding.inflate(inflater)
        assertSame(speech.root, speech.activityDemo)
        val tts = ActivityTtsbasicBinding.inflate(inflater)
        assertSame(tts.layoutFun, tts.ttsStartBtn.parent)
        val dialog = CustomDialogLayoutBinding.inflate(inflater)
        assertSame(dialog.root, dialog.positiveBtn.parent)
        val privacy = DilaogPrivacyBinding.inflate(inflater)
        assertSame(privacy.root, privacy.agreeClick.parent)
        val list = ListItemBinding.inflate(inflater)
        assertSame(list.root, list.textItem.parent)
        val item = PermissionsItemBinding.inflate(inflater)
        assertSame(item.root, item.bodyItem)
        val web = ActivityWebCommonBinding.inflate(inflater)
        assertSame(web.titleBar, web.tvBack.parent)

        try {
            ListItemBinding.bind(LinearLayout(inflater.context))
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.alritro.tianshengameh5shellJZ:id/text_item", e.message)
        }
        try {
            ActivityWebCommonBinding.bind(inflater.inflate(R.layout.activity_web_common, null).apply { tag = "layout/other_0" })
            fail()
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("The tag for activity_web_common is invalid"))
        }
    }

    @Test
    fun eventHoldersDoNotReplayOldValues() {
        val events = MyEventViewModel()
        events.wxLoginLoadStatusEvent.value = true
        val seen = mutableListOf<Boolean>()
        events.wxLoginLoadStatusEvent.observeForever { seen.add(it) }
        events.wxLoginLoadStatusEvent.value = false
        assertEquals(listOf(false), seen)
    }

    @Test
    fun audioPlayerReportsPlayOverOnlyAfterTheLastData() {
        val written = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.addAndGet(data.size) }
        val over = CountDownLatch(1)
        var writtenAtOver = -1
        val player = AudioPlayer(object : AudioPlayerCallback {
            override fun playStart() {}
            override fun playOver() {
                writtenAtOver = written.get()
                over.countDown()
            }
        })
        player.play()
        player.setAudioData(ByteArray(100))
        player.setAudioData(ByteArray(200))
        assertTrue(!over.await(200, TimeUnit.MILLISECONDS))
        player.setAudioData(ByteArray(300))
        player.isFinishSend(true)
        assertTrue(over.await(5, TimeUnit.SECONDS))
        assertEquals(600, writtenAtOver)
    }
}
