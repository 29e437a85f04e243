package com.alritro.tianshengameh5shellJZ

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alritro.tianshengameh5shellJZ.utils.DownLoadImage
import com.alritro.tianshengameh5shellJZ.utils.DownLoadSaveImg
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import upload.UploadServer
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files

// the gallery's insertImage decodes the saved file, which takes Robolectric's native graphics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ImageTest : AppTestBase() {
    private lateinit var server: HttpServer
    private lateinit var imageUrl: String
    private val dcim get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

    @Before
    fun serveAnImage() {
        val folder = Files.createTempDirectory("images").toFile()
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        FileOutputStream(File(folder, "red.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server = UploadServer.start(0, folder)
        imageUrl = "http://127.0.0.1:${server.address.port}/files/red.png"
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        dcim.mkdirs()
        dcim.listFiles()!!.forEach { it.delete() }
    }

    @After
    fun stopServer() = server.stop(0)

    private fun toastText() = ShadowToast.getLatestToast()?.let { toast -> viewsOf(toast.view!!, TextView::class.java).joinToString { it.text } }

    private fun savedJpegs() = dcim.listFiles()!!.filter {
        it.name.endsWith(".jpg") && it.readBytes().take(2) == listOf(0xFF.toByte(), 0xD8.toByte())
    }

    @Test
    fun downLoadImgIosSavesAJpegToTheGallery() {
        fromPage { downLoadImgIos(imageUrl) }
        waitFor("保存成功！") { toastText() == "保存成功！" }
        // the gallery is told to scan the saved file
        assertEquals(Uri.fromFile(savedJpegs().single()), shadowOf(activity.application).broadcastIntents.last().data)
    }

    @Test
    fun theOtherPublicSaveCallsSaveTooAndEmptyUrlsDoNothing() {
        DownLoadImage.downLoadImg(activity, "\"$imageUrl\"")
        waitFor("DownLoadImage's JPEG") { savedJpegs().size == 1 }
        Thread.sleep(2)
        DownLoadSaveImg.downLoadImg02(activity, activity.lifecycleScope, imageUrl)
        waitFor("downLoadImg02's JPEG") { savedJpegs().size == 2 && toastText() == "保存成功！" }
        Thread.sleep(2)
        var saved = false
        DownLoadSaveImg.saveImageToGallery(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) { saved = it }
        assertTrue(saved)
        assertEquals(3, savedJpegs().size)

        ShadowToast.reset()
        fromPage { downLoadImgIos("") }
        DownLoadImage.downLoadImg(activity, "")
        Thread.sleep(200)
        pump()
        assertEquals(3, dcim.list()!!.size)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aPictureThatCantBeLoadedIsToldAndNothingSaved() {
        fromPage { downLoadImgIos(imageUrl.replace("red.png", "none.png")) }
        waitFor("保存失败！") { toastText() == "保存失败！" }
        assertTrue(dcim.list()!!.isEmpty())
    }

    @Test
    fun unmountedStorageIsToldAndNothingSaved() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        fromPage { downLoadImgIos(imageUrl) }
        waitFor("sdcard未使用") { toastText() == "sdcard未使用" }
        ShadowToast.reset()
        DownLoadImage.downLoadImg(activity, "\"$imageUrl\"")
        waitFor("DownLoadImage's sdcard未使用") { ShadowToast.getTextOfLatestToast() == "sdcard未使用" }
        assertTrue(dcim.list()!!.isEmpty())
    }
}
