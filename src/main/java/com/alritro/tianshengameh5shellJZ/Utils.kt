package com.alritro.tianshengameh5shellJZ

import android.provider.Settings
import java.io.File

object Utils {

    /** The device's Android ID. */
    fun getDeviceId(): String =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getMsgWithErrorCode(code: Int, status: String): String = "$status failed, error code $code"

    fun createDir(path: String): Boolean {
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }
}
