/*
 * Captures microphone audio and runs streaming speech recognition through NativeNui, keeping the
 * latest partial transcript in recognizedText. startPlayer stores the context and credentials and
 * starts a background HandlerThread. doInit then builds an AudioRecord, copies model assets,
 * initializes the engine with a callback and sets its parameters, and startDialog posts the dialog
 * start onto that thread. After that the engine drives the recorder through the callback, opening,
 * pausing or closing it and pulling PCM through onNuiNeedAudioData. stopPlayer posts stopDialog to
 * the same thread and returns the stored text.
 */
package com.alritro.tianshengameh5shellJZ.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.alritro.tianshengameh5shellJZ.Utils
import com.alritro.tianshengameh5shellJZ.ext.toast
import com.blankj.utilcode.util.ThreadUtils
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
class SpeechPlayer {

    /**
     * Background thread whose looper runs both startDialog and stopDialog, so the engine's dialog
     * calls happen in posting order, off the caller's thread.
     */
    private var mHandlerThread: HandlerThread? = null

    private var mHandler: Handler? = null
    private var asrView: TextView? = null
    private var kwsView: TextView? = null
    private var startButton: Button? = null
    private var cancelButton: Button? = null
    private var mInit = false
    private var token: String? = null
    private var key: String? = null
    /**
     * When true, startDialog uses TYPE_VAD instead of TYPE_P2T; it starts false.
     */
    private val vadMode = AtomicBoolean(false)
    private var context: Context? = null
    var nui_instance = NativeNui()
    val SAMPLE_RATE: Int = 16000
    val WAVE_FRAME_SIZE = 640
    /**
     * Starts as an empty string and is overwritten, not appended, by each partial result, so it
     * holds only the latest hypothesis and becomes null if a result carries no text.
     */
    var recognizedText: String? = ""

    private var mAudioRecorder: AudioRecord? = null

    fun startPlayer(mcontext: Context, token: String, key: String) {

        context = mcontext
        mHandlerThread = HandlerThread("process_thread")
        // The thread has to be started before its looper is requested, because
        // HandlerThread.getLooper returns null for a thread that is not alive.
        mHandlerThread!!.start()

        mHandler = Handler(mHandlerThread!!.looper)
        this.token = token
        this.key = key
        // doInit runs synchronously on the caller's thread, so the recorder and engine exist
        // before the posted startDialog runs.
        doInit()
        startDialog()
    }

    private fun startDialog() {
        mHandler!!.post(Runnable {
            var recordType = Constants.VadMode.TYPE_P2T
            if (vadMode.get()) {
                recordType = Constants.VadMode.TYPE_VAD
            }
            // A nonzero return is a failure code; the message is toasted through ThreadUtils
            // because this runs on the handler thread, not the UI thread.
            val ret = nui_instance.startDialog(recordType, genDialogParams())
            if (ret != 0) {
                val msg = Utils.getMsgWithErrorCode(ret, "start")
                ThreadUtils.runOnUiThread { msg.toast() }
            }
        })
    }

    private fun genDialogParams(): String {
        var params = ""
        try {
            val dialog_params = JSONObject()
            // An empty JSONObject is serialized, so the dialog gets no extra options; if
            // serialization throws, the empty string is returned.
            params = dialog_params.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    private fun doInit() {
        val asset_path = CommonUtils.getModelPath(context)
        // The millisecond timestamp gives each init its own debug folder; the !! throws if the
        // context is null or the external cache directory is unavailable.
        var debug_path: String = context?.externalCacheDir!!.absolutePath + "/debug_" + System.currentTimeMillis()

        Utils.createDir(debug_path)
        // The buffer is 640 × 4 = 2560 bytes. At 16000 Hz mono 16-bit (32000 bytes/s) that is
        // 80 ms, and one 640-byte frame is 20 ms.
        mAudioRecorder =
            AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAME_SIZE * 4)
        val ret = CommonUtils.copyAssetsData(context)
        // On copy failure, the recorder is released, initialize and setParams are skipped and
        // mInit stays false.
        if (!ret) {
            mAudioRecorder!!.release()
            return
        }

        val callback = object : INativeNuiCallback {
            override fun onNuiEventCallback(
                nuiEvent: Constants.NuiEvent?,
                resultCode: Int,
                arg2: Int,
                kwsResult: KwsResult?,
                asrResult: AsrResult?
            ) {
                // The final-result, error and other events are only logged; none of them changes
                // recognizedText.
                if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                    Log.e("hahaha-->","11111111111:"+asrView+"  asrResult:"+asrResult?.asrResult)
                } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                    Log.e("hahaha-->","2222222222:"+asrView+"  asrResult:"+asrResult?.asrResult)
                    recognizedText = asrResult?.asrResult

                } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                    Log.e("hahaha-->","3333333333:"+kwsView+"  asrResult:"+asrResult?.asrResult)
                } else {
                    Log.e("hahaha-->","4444444444:"+kwsView+"  asrResult:"+asrResult?.asrResult)
                }
            }

            //nui 内部录音需要外部提供音频数据
            override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
                // The engine gets -1 when there is no usable recorder; otherwise read fills up to
                // len bytes and returns the count, or a negative AudioRecord error code.
                val isInitialized = mAudioRecorder != null && mAudioRecorder!!.state == AudioRecord.STATE_INITIALIZED
                if (!isInitialized) {
                    return -1
                }
                return mAudioRecorder!!.read(buffer!!, 0, len)
            }

            //声音通道状态回调
            override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
                // The engine's audio-channel state drives the recorder: OPEN starts capture, PAUSE
                // stops it, and CLOSE releases it.
                if (state == Constants.AudioState.STATE_OPEN) {
                    mAudioRecorder!!.startRecording()
                } else if (state == Constants.AudioState.STATE_CLOSE) {
                    mAudioRecorder!!.release()
                } else if (state == Constants.AudioState.STATE_PAUSE) {
                    mAudioRecorder!!.stop()
                }
            }

            //rms 改变时回调
            override fun onNuiAudioRMSChanged(vol: Float) {
            }

            override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
            }
        }

        val config = genInitParams(asset_path, debug_path)
        var ret2 = nui_instance.initialize(callback, config, Constants.LogLevel.LOG_LEVEL_VERBOSE, true)

        if (ret2 == 0) {
            mInit = true
        } else {
            val msg = Utils.getMsgWithErrorCode(ret2, "init")
            ThreadUtils.runOnUiThread { msg.toast() }
        }
        val params = genParams()
        // Parameters are applied whether initialize succeeded or not.
        nui_instance.setParams(params)
    }
    fun stopPlayer():String{
        mHandler?.post {
            // stopDialog runs later on the handler thread, after any work posted before it.
            nui_instance.stopDialog()
        }
        // the handler thread ends once the stopDialog posted above has run
        mHandlerThread?.quitSafely()
        // The value is read right away on the caller's thread, before the posted stopDialog has
        // run.
        return recognizedText!!
    }

    private fun genParams(): String {
        var params = ""
        try {
            val nls_config = JSONObject()
            // Turns on the EVENT_ASR_PARTIAL_RESULT callbacks, whose text is the only result
            // stored in recognizedText.
            nls_config.put("enable_intermediate_result", true)
            val parameters = JSONObject()
            parameters.put("nls_config", nls_config)
            parameters.put("service_type", 0)
            params = parameters.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }


    /**
     * The JSON holds the credentials, the asset workspace, the device id, the service address and
     * the audio settings; the sample_rate string matches SAMPLE_RATE. A JSONException leaves an
     * empty string.
     */
    private fun genInitParams(workpath: String, debugpath: String): String {
        var str = ""
        try {
            val nui_dg_config = JSONObject()
            nui_dg_config.put("app_key", key)
            nui_dg_config.put("token", token)
            nui_dg_config.put("workspace", workpath)
            nui_dg_config.put("device_id", Utils.getDeviceId())
            nui_dg_config.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
            nui_dg_config.put("debug_path", debugpath)
            nui_dg_config.put("sample_rate", "16000")
            nui_dg_config.put("format", "opus")
            nui_dg_config.put("service_mode", "4")
            str = nui_dg_config.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return str
    }
}
