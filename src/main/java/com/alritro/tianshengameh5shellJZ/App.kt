package com.alritro.tianshengameh5shellJZ

import android.app.Application
import android.content.Context

lateinit var appContext: Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        com.blankj.utilcode.util.Utils.init(this)
    }
}
