/*
 * Turns text into speech with NativeNui in TTS mode and plays it through AudioPlayer, then tells a
 * WebView page when playback ends. textRegister stores the workspace, voice, credentials and text,
 * and initializes the engine on first use. It then picks a tts_version by text length and starts
 * synthesis. Engine callbacks drive mAudioTrack: START and RESUME play, data chunks go to
 * setAudioData, PAUSE pauses, and END and ERROR mark sending finished. When AudioPlayer reports
 * playOver, voicePlayEnd() runs in the page.
 */
package com.alritro.tianshengameh5shellJZ.utils

import android.content.Context
import android.util.Log
import android.webkit.WebView
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.alritro.tianshengameh5shellJZ.AudioPlayer
import com.alritro.tianshengameh5shellJZ.AudioPlayerCallback
import com.alritro.tianshengameh5shellJZ.Utils
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextPlayer {

    /**
     * Created in MODE_TTS when the object is built and reused across textRegister calls until
     * outSpeech releases it.
     */
    var nui_tts_instance = NativeNui(Constants.ModeType.MODE_TTS)
    var asset_path: String? = null
    /**
     * Set only when Initialize returns 0; cleared by outSpeech.
     */
    var initialized = false
    internal var mWebView: WebView? = null
    private var b_savewav = false
    private var output_file: OutputStream? = null
    private var ttsText: String = ""
    private var mSex: String = "0"
    private var mToken: String = ""
    private var key: String = ""

    fun textRegister(mcontext: Context, string: String, sex: String, webView: WebView,token:String,key:String) {
        val workpath = CommonUtils.getModelPath(mcontext)
        Log.i("cycycy--->","workpath = $workpath")
        asset_path = workpath
        mSex = sex
        mWebView = webView
        mToken = token
        this.key = key
        ttsText = string

        // Voice and credentials are applied only inside Initialize, so new sex, token or key
        // values passed on later calls take effect only after outSpeech forces a re-init.
        if (!initialized){
            initialized = Initialize(workpath) == 0
        }

        // The threshold counts UTF-8 characters: 301 characters select "1", and 300 or fewer
        // select "0".
        if (nui_tts_instance.getUtf8CharsNum(ttsText) > 300) {
            nui_tts_instance.setparamTts("tts_version", "1")
        } else {
            nui_tts_instance.setparamTts("tts_version", "0")
        }

        // Synthesis is asynchronous: audio arrives later through onTtsDataCallback, so this
        // returns before playback starts.
        nui_tts_instance.startTts("1", "", ttsText)

    }
    /**
     * Releases the engine. Clearing initialized makes the next textRegister call Initialize again.
     */
    fun outSpeech() {
        mAudioTrack.stop()
        nui_tts_instance.tts_release()
        initialized = false
    }


    /**
     * This property is initialized at construction, after nui_tts_instance, and its callback
     * outlives single utterances; playOver fires for each finished playback.
     */
    private val mAudioTrack: AudioPlayer = AudioPlayer(object : AudioPlayerCallback {
        override fun playStart() {
            Log.i("cycycycy--->","start play")
        }

        override fun playOver() {
            Log.i("cycycycy--->","play over")

            //在协程中通知JavaScript函数
            CoroutineScope(Dispatchers.Main).launch {
                // loadUrl has to run on the main thread. mWebView!! throws if textRegister has not
                // set a WebView yet.
                mWebView!!.loadUrl("javascript:voicePlayEnd()")
            }
        }


    })

    private fun Initialize(path:String):Int {
        val ret = nui_tts_instance.tts_initialize(object:INativeTtsCallback {
            override fun onTtsEventCallback(ttsEvent:INativeTtsCallback.TtsEvent, taskId:String, retCode:Int) {
                if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.play()
                    Log.i("cycycy--->","start play")
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    // After TTS_EVENT_END no more chunks come for this task, so the player is told
                    // sending is finished; the error branch makes the same call.
                    mAudioTrack.isFinishSend(true)
                    if (b_savewav) {
                        try {
                            output_file!!.close()
                        } catch (e:IOException) {
                            e.printStackTrace()
                        }
                    }
                    Log.i("cycycy--->","play end")
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    mAudioTrack.pause()
                    Log.i("cycycy--->","play pause")
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    // 处理播放恢复
                    mAudioTrack.play()
                } else if (ttsEvent == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    // TTS失败
                    mAudioTrack.isFinishSend(true)
                    // The engine's error text is read by key at the moment of the error event.
                    val errorMsg = nui_tts_instance.getparamTts("error_msg")
                    Log.i("cycycy--->","play error: $errorMsg")
                }
            }

            // Only non-empty chunks reach the player; infoText is only logged.
            override fun onTtsDataCallback(infoText:String, infoLen:Int, data:ByteArray) {
                if (infoText.length > 0) {
                    Log.i("cycycy--->","info: $infoText")
                }
                if (data.size > 0) {
                    mAudioTrack.setAudioData(data)
                    Log.i("cycycy--->","write:${data.size}")
                    if (b_savewav) {
                        try {
                            output_file!!.write(data)
                        } catch (e:IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onTtsVolCallback(vol:Int) {
                Log.i("cycycy--->","tts vol $vol")
            }

        }, genTicket(path), Constants.LogLevel.LOG_LEVEL_VERBOSE, true)
        // A failed init is only logged, and the parameters below are still set; the next
        // textRegister call initializes again.
        if (ret != 0) {
            Log.i("cycycy--->","create failed")
        }

        // 设置发音人
        nui_tts_instance.setparamTts("font_name", mSex)
        nui_tts_instance.setparamTts("sample_rate", "16000")
        // The engine's output rate and the player's rate are both set to 16000, so the PCM chunks
        // play back at the rate they were made.
        mAudioTrack.setSampleRate(16000)
        nui_tts_instance.setparamTts("enable_subtitle", "1")

        // Only when b_savewav is set does the engine open a file here; each data chunk is copied
        // into it and it is closed on TTS_EVENT_END.
        if (b_savewav) {
            try {
                val FILE = "/sdcard/mit/tmp/test.pcm"
                output_file = FileOutputStream(FILE)
            } catch (e:IOException) {
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * Builds the init JSON from key, mToken, the device id, the service address and the workspace;
     * a JSONException leaves an empty string.
     */
    private fun genTicket(workpath: String): String {
        var str = ""
        try {
            val nui_tts_config = JSONObject()
            nui_tts_config.put("app_key", key)
            nui_tts_config.put("token", mToken)
            nui_tts_config.put("device_id", Utils.getDeviceId())
            nui_tts_config.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
            nui_tts_config.put("workspace", workpath)
            nui_tts_config.put("mode_type", "2")
            str = nui_tts_config.toString()
        } catch (e:JSONException) {
            e.printStackTrace()
        }
        return str
    }


}
