package com.alritro.tianshengameh5shellJZ

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alritro.tianshengameh5shellJZ.base.MyEventViewModel
import com.alritro.tianshengameh5shellJZ.base.OAid
import com.alritro.tianshengameh5shellJZ.base.softHeight
import com.alritro.tianshengameh5shellJZ.interfec.ImgCallback
import com.alritro.tianshengameh5shellJZ.interfec.WXLoading
import com.alritro.tianshengameh5shellJZ.utils.CenterPopView
import com.alritro.tianshengameh5shellJZ.utils.CoolIndicatorLayout
import com.alritro.tianshengameh5shellJZ.utils.DataManagerUtils
import com.alritro.tianshengameh5shellJZ.utils.DownLoadSaveImg
import com.blankj.utilcode.util.KeyboardUtils
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The game's page, with AndroidJs03 as its JavaScript interface. */
class MainActivity : FragmentActivity(), ImgCallback, WXLoading {
    private lateinit var eventViewModel: MyEventViewModel
    private lateinit var androidJs: AndroidJs03

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .setCustomIndicator(CoolIndicatorLayout(this))
            .createAgentWeb()
            .ready()
            .go(getString(R.string.game_url))
        androidJs = AndroidJs03(this, agentWeb.webCreator.webView, this, this)
        agentWeb.jsInterfaceHolder.addJavaObject("AndroidJs03", androidJs)

        val loading = ProgressBar(this)
        loading.visibility = View.GONE
        root.addView(loading, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        eventViewModel = ViewModelProvider(this).get(MyEventViewModel::class.java)
        eventViewModel.wxLoginLoadStatusEvent.observe(this) {
            loading.visibility = if (it) View.VISIBLE else View.GONE
        }

        EventBus.getDefault().register(this)
        if (!getSharedPreferences(PRIVACY, MODE_PRIVATE).getBoolean(AGREED, false)) {
            XPopup.Builder(this).asCustom(CenterPopView(this, this)).show()
        }
    }

    override fun toDownLoadImage(url: String) {
        DownLoadSaveImg.downLoadImg(this, lifecycleScope, url)
    }

    override fun toLoading() {
        eventViewModel.wxLoginLoadStatusEvent.postValue(true)
    }

    /** The privacy popup's answer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyAnswer(agreed: Boolean?) {
        if (agreed == true) {
            getSharedPreferences(PRIVACY, MODE_PRIVATE).edit().putBoolean(AGREED, true).apply()
        } else {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOaid(event: OAid) {
        DataManagerUtils.getInstance().setOaid(Utils.getDeviceId())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoftHeight(event: softHeight) {
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun onDestroy() {
        androidJs.stopVoid()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private companion object {
        const val PRIVACY = "privacy"
        const val AGREED = "agreed"
    }
}
