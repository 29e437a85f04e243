/*
 * Holds the app's shared event channels for WeChat login results and loading state, WeChat
 * binding, network connectivity and screen resumes. Producers post values and observers of the
 * same ViewModel instance receive them.
 */
package com.alritro.tianshengameh5shellJZ.base

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class MyEventViewModel : ViewModel() {
    val wxLoginResultEvent = UnPeekLiveData<String>()//微信登录结果
    val wxLoginLoadStatusEvent = UnPeekLiveData<Boolean>()//微信登录加载状态
    val wxBindEvent = UnPeekLiveData<Boolean>()//绑定微信
    val netConnectStatus = UnPeekLiveData<Boolean>()//网络连接情况
    val gameFragmentResume = UnPeekLiveData<Boolean>()//游戏界面onResume
    val dividendsFragmentResume = UnPeekLiveData<Boolean>()//分红界面onResume
    val navhhrFragmentResume = UnPeekLiveData<Boolean>()//navhhr界面onResume
}
