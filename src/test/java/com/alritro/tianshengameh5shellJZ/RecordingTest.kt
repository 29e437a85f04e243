/*
 * Runs the page's recording calls end to end under Robolectric, against a local UploadServer. Each
 * test starts the server on a free port and publishes its /upload address as the system property
 * upload.url. A recording is started and stopped from the page and is counted by the .mp3 files it
 * leaves in the activity's external files folder. Each test then checks the calls the page
 * received, the latest toast and the files the server stored. The cases are a successful upload,
 * an upload refused for its empty token, a refused microphone and a plain permission query.
 */
package com.alritro.tianshengameh5shellJZ

import android.Manifest
import android.content.pm.PackageManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import upload.UploadServer
import java.io.File
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class RecordingTest : AppTestBase() {
    private lateinit var server: HttpServer
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty temporary folder
     * for the server to store into.
     */
    private val stored = Files.createTempDirectory("uploads").toFile()

    @Before
    fun startUploadService() {
        // Port 0 lets the system pick a free port, and the port it chose is read back from the
        // server to build the URL.
        server = UploadServer.start(0, stored)
        System.setProperty("upload.url", "http://127.0.0.1:${server.address.port}/upload")
    }

    @After
    fun stopUploadService() = server.stop(0)

    private fun recordings() = activity.getExternalFilesDir(null)!!.listFiles { f -> f.name.endsWith(".mp3") }!!.toList()

    private fun record(token: String) {
        fromPage { RecordingonIos(token) }
        waitFor("recording") { recordings().isNotEmpty() }
        // Lets the recording run 300 ms past the moment its file appears, before it is stopped.
        Thread.sleep(300)
        fromPage { RecordingonIosStop() }
    }

    @Test
    fun recordingIsUploadedAndItsUrlGivenToThePage() {
        grantMicrophone()
        record("token-1")
        waitFor("the upload's answer") { pageCalls.any { it.startsWith("RecordingonIosCallback") } }
        assertEquals("recordingpermissionState('1')", pageCalls.first())
        val url = Regex("""RecordingonIosCallback\("(.*)"\)""").matchEntire(pageCalls.last())!!.groupValues[1].replace("\\/", "/")
        val mp3 = URL(url).readBytes()
        // an MPEG audio frame starts with eleven set bits
        assertTrue(mp3.size > 1000 && mp3[0] == 0xFF.toByte() && mp3[1].toInt() and 0xE0 == 0xE0)
        assertTrue(recordings().isEmpty())
    }

    @Test
    fun refusedUploadToastsItsMessageAndDeletesTheRecording() {
        grantMicrophone()
        // An empty token makes UploadServer answer 401 with the text "token is missing", which the
        // next line waits for as a toast.
        record("")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "token is missing" }
        assertTrue(recordings().isEmpty())
        // Nothing reached the folder, since the server refuses before it writes the file.
        assertTrue(stored.list()!!.isEmpty())
    }

    @Test
    fun refusedMicrophoneTellsThePageAndToasts() {
        fromPage { RecordingonIos("token-1") }
        // Without grantMicrophone the call asks for the permission, and reading back its request
        // code lets the denial below answer that very request.
        val requestCode = shadowOf(activity).lastRequestedPermission.requestCode
        activity.onRequestPermissionsResult(requestCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        pump()
        assertEquals(listOf("recordingpermissionState('0')"), pageCalls)
        assertEquals("请开启录音权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun microphonePermissionIsReportedToThePage() {
        grantMicrophone()
        fromPage { recordingpermission() }
        assertEquals(listOf("recordingpermissionState('1')"), pageCalls)
    }
}
