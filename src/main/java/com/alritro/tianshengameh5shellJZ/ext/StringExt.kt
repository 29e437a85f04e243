/*
 * Extension helpers that write a string to Logcat under one fixed tag, or show it in a centered
 * toast built from a custom layout. The toast touches views, so callers off the main thread use
 * the toast(msg) wrapper, which posts to the UI thread.
 */
package com.alritro.tianshengameh5shellJZ.ext

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.alritro.tianshengameh5shellJZ.appContext
import com.alritro.tianshengameh5shellJZ.R
import com.alritro.tianshengameh5shellJZ.databinding.CustomToastViewBinding

fun String.logI() {
    Log.i("alritro", this)
}

fun String.logE() {
    Log.e("alritro", this)
}

/**
 * Each call inflates a fresh custom view with no parent. The receiver string becomes its message
 * text.
 */
fun String.toast() {
    val toastView = DataBindingUtil.inflate<CustomToastViewBinding>(
        LayoutInflater.from(appContext),
        R.layout.custom_toast_view, null, false
    )

    toastView.tvMsg.text = this
    // Centers the toast with zero x and y offset before the custom view is shown.
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
    ToastUtils.getDefaultMaker().show(toastView.root)
}

/** The same custom toast, from any thread. */
@JvmName("toastMessage")
fun toast(msg: String) = ThreadUtils.runOnUiThread { msg.toast() }
