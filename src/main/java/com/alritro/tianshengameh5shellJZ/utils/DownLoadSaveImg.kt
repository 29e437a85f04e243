/*
 * Downloads an image from a URL and saves it into the device's public DCIM folder as a JPEG, then
 * registers it with the system gallery. The download methods run on the IO dispatcher of the given
 * lifecycle scope, decode the stream into a Bitmap and hand it to saveImageToGallery.
 * saveImageToGallery reports the outcome through its Boolean callback, which the download methods
 * turn into a success or failure toast on the main dispatcher.
 */
package com.alritro.tianshengameh5shellJZ.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.lifecycle.LifecycleCoroutineScope

import com.alritro.tianshengameh5shellJZ.ext.toast

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownLoadSaveImg {

    /**
     * Same flow as downLoadImg but without the start and end callbacks.
     */
    fun downLoadImg02(
        context: Context,
        lifecycle: LifecycleCoroutineScope,
        filePath: String
    ) {
        // An empty filePath does nothing at all: no coroutine is launched and no toast is shown.
        if (!TextUtils.isEmpty(filePath)) {
            lifecycle.launch(Dispatchers.IO) {
                try {
                    val url = URL(filePath)
                    val stream = url.openStream()
                    val bitmap = BitmapFactory.decodeStream(stream)
                    stream.close()
                    // decodeStream returns null when the data cannot be decoded, so the !! throws
                    // a NullPointerException, which the generic Exception branch turns into a
                    // failure toast.
                    saveImageToGallery(context, bitmap!!) {
                        // The result callback is invoked synchronously from saveImageToGallery on
                        // the IO thread, so this child coroutine switches to Main before showing
                        // the toast.
                        launch(Dispatchers.Main) {
                            if (!it) {
                                toast("保存失败！")
                            } else {
                                toast("保存成功！")
                            }
                        }
                    }
                } catch (e: IOException) {
                    toast("保存失败！")
                    e.printStackTrace()
                } catch (e: Exception) {
                    toast("保存失败！")
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * 保存img到本地
     */
    fun downLoadImg(
        context: Context,
        lifecycle: LifecycleCoroutineScope,
        filePath: String,
        start: () -> Unit = {},
        end: () -> Unit = {}
    ) {
        // start runs on the caller's thread before the empty check, so it runs even when filePath
        // is empty, and in that case end is never invoked.
        start.invoke()
        if (!TextUtils.isEmpty(filePath)) {
            lifecycle.launch(Dispatchers.IO) {
                try {
                    val url = URL(filePath)
                    val stream = url.openStream()
                    val bitmap = BitmapFactory.decodeStream(stream)
                    stream.close()
                    saveImageToGallery(context, bitmap!!) {
                        launch(Dispatchers.Main) {
                            if (!it) {
                                toast("保存失败！")
                            } else {
                                toast("保存成功！")
                            }
                            // On the normal path, end runs on Main after the toast.
                            end.invoke()
                        }
                    }
                } catch (e: IOException) {
                    toast("保存失败！")
                    // On the exception paths, end is invoked directly on the IO dispatcher thread
                    // rather than on Main.
                    end.invoke()
                    e.printStackTrace()
                } catch (e: Exception) {
                    toast("保存失败！")
                    end.invoke()
                    e.printStackTrace()
                }
            }
        }
    }


    fun downLoadImg03(
        context: Context,
        filePath: String
    ) {

    }



    /**
     * 保存bitmap到本地
     * @param context Context
     * @param mBitmap Bitmap
     */
    fun saveImageToGallery(
        context: Context,
        mBitmap: Bitmap,
        result: (Boolean) -> Unit = {}
    ) {
        // If external storage is not mounted, the method returns without ever invoking result, so
        // a caller's success or failure handling (and downLoadImg's end) does not run.
        val sdStatus = Environment.getExternalStorageState()
        // 检测sd是否可用
        if (sdStatus != Environment.MEDIA_MOUNTED) {
            //没有挂载SD卡，无法保存文件
            toast("sdcard未使用")
            return
        }

        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val appDir = dir.absoluteFile
        if (!appDir.exists()) {
            // mkdir creates only the final directory, not any missing parents.
            appDir.mkdir()
        }
        // 这个文件名需要是唯一的
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            //Bitmap压缩格式，JPEG为压缩图，图片的存储格式(JPEG、PNG等)，质量(0-100)，第4个参数为写入的填充流
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // A FileNotFoundException from insertImage is only printed, so result still reports
            // true because the JPEG has already been written.
            try {
                //插入系统图库
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath,
                    fileName,
                    null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // 最后通知图库更新
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.absolutePath)
                )
            )
            //已成功保存本地相册
            result.invoke(true)
        } catch (e: FileNotFoundException) {
            //尝试保存本地相册失败
            result.invoke(false)
            e.printStackTrace()
        } catch (e: IOException) {
            //保存本地相册失败
            result.invoke(false)
            e.printStackTrace()
        }
    }
}
