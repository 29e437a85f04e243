/*
 * Exposes native features to JavaScript running in a WebView: text-to-speech and speech
 * recognition through TextPlayer and SpeechPlayer, microphone recording that is uploaded and
 * reported back to the page, image download, opening external links and posting EventBus events.
 * Methods marked @JavascriptInterface receive calls from the page. Results go back by calling
 * named global JavaScript functions through mWebView.loadUrl, often through Handlers bound to the
 * main looper. Fields carry state from one call to the next: the speech token and key, the upload
 * token, the current players and the last recognized or uploaded text. Recording through
 * RecordManager is started by RecordingonIos and finished by RecordingonIosStop, which is expected
 * to follow it.
 */
package com.alritro.tianshengameh5shellJZ;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.alritro.tianshengameh5shellJZ.base.OAid;
import com.alritro.tianshengameh5shellJZ.base.softHeight;
import com.alritro.tianshengameh5shellJZ.interfec.ImgCallback;
import com.alritro.tianshengameh5shellJZ.interfec.WXLoading;
import com.alritro.tianshengameh5shellJZ.net.HttpCallBack;
import com.alritro.tianshengameh5shellJZ.net.HttpUtil;
import com.alritro.tianshengameh5shellJZ.utils.SpeechPlayer;
import com.alritro.tianshengameh5shellJZ.utils.TextPlayer;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidJs03 {
    /**
     * Cast to FragmentActivity for every PermissionX request, so the caller must pass an activity
     * of that type; its application context is also used to set up RecordManager.
     */
    private final Context mContext; // 上下文
    private final WebView mWebView;
    private final ImgCallback imgCallback;
    /**
     * Only used by wxLogin, which calls its toLoading.
     */
    private WXLoading mWxLoading;
    /**
     * Last player created by speechSynthesisIos; speechOut and stopVoid stop it and do nothing
     * while it is null.
     */
    private TextPlayer textPlayer = null;// 语音播放
    /**
     * Replaced on each recognition start and read by stopSpeechRecognitionIos to collect the
     * recognized text.
     */
    private SpeechPlayer speechPlayer = null;//语音识别
    /**
     * Used only by startRecord and stopRecord; stopRecord releases it and sets it back to null.
     */
    private AudioRecord audioRecord;
    /**
     * Volatile so the writer thread in startRecord sees the false set by stopRecord and leaves its
     * read loop.
     */
    private volatile boolean isRecording;

    /**
     * Set by speechRecognitionIos from the page's JSON and passed to SpeechPlayer.startPlayer; if
     * parsing fails they keep their earlier values.
     */
    private String token;
    private String key;
    /**
     * Runs on the main thread because WebView methods such as loadUrl must be called there, while
     * JavaScript interface methods run on a separate thread. It reads recognizedText when the
     * message is handled, not when it was sent, and ignores the message code.
     */
    private Handler speechResultHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // JSONObject.quote wraps the text in quotes and escapes it, so it stays one valid
            // JavaScript string argument even if it holds quotes or line breaks.
            mWebView.loadUrl("javascript:callbackAiSpeech("+JSONObject.quote(recognizedText)+")");
        }
    };

    /**
     * The data field of the upload response; it is set before recordResultHandler is messaged.
     */
    private String recordData;
    /**
     * Filled by stopSpeechRecognitionIos; empty until the first recognition stops.
     */
    String recognizedText = "";
    /**
     * Delivers recordData, quoted as a JavaScript string, to the page's RecordingonIosCallback on
     * the main thread.
     */
    private Handler recordResultHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            Log.e("cococcccc---->", recordData);
            mWebView.loadUrl("javascript:RecordingonIosCallback("+JSONObject.quote(recordData)+")");
        }

    };

    /**
     * Asks for the microphone permission and starts an MP3 recording once it is granted;
     * RecordingonIos messages it so the PermissionX request is made on the main thread.
     */
    private Handler recordStartHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {

            PermissionX.init((FragmentActivity) mContext)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) { // 开启权限成功
                                // The page is told state '1' on the UI thread while startRecordMP3
                                // runs on this new thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mWebView.loadUrl("javascript:recordingpermissionState('1')");
                                            }
                                        });

                                        startRecordMP3();
                                    }
                                }).start();
                            } else {
                                // On refusal the page receives '0' and a toast asks the user to
                                // enable recording permission.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:recordingpermissionState('0')");
                                    }
                                });
                                Toast.makeText(mContext, "请开启录音权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

    };

    /**
     * Makes the same permission request as recordStartHandler but only reports the state to the
     * page and starts no recording.
     */
    private Handler permissionHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {

            PermissionX.init((FragmentActivity) mContext)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) { // 开启权限成功
                                ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        mWebView.loadUrl("javascript:recordingpermissionState('1')");
                                        }
                                    });
                            } else {
                                Toast.makeText(mContext, "请开启录音权限", Toast.LENGTH_SHORT).show();
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:recordingpermissionState('0')");
                                    }
                                });
                            }
                        }
                    });
        }

    };

    /**
     * The context must be a FragmentActivity for the permission requests to work.
     */
    public AndroidJs03(final Context mContext, final WebView mWebView, final ImgCallback imgCallback, WXLoading wxLoading) {
        this.mContext = mContext;
        this.mWebView = mWebView;
        this.imgCallback = imgCallback;
        this.mWxLoading = wxLoading;
    }


    @JavascriptInterface
    public void brPlatformSwitchUser(String data) {
    }


    @JavascriptInterface
    public void brPlatformUpdateRole(String data) {
        JSONObject obj = new JSONObject();
        try {
            // Reads the defaultDataJson field of the page's JSON and parses its text as a JSON
            // object; malformed input is only logged.
            JSONObject jsonObject = new JSONObject(data);
            obj = new JSONObject(jsonObject.get("defaultDataJson").toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void brPlatformPay(String data) {
        JSONObject obj = new JSONObject();
        try {
            // Same parsing as brPlatformUpdateRole: defaultDataJson is read and parsed, and errors
            // are only logged.
            JSONObject jsonObject = new JSONObject(data);
            obj = new JSONObject(jsonObject.get("defaultDataJson").toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void speechSynthesisIos(String data) {
        Log.e("yuyingsdk--->", "语音合成 json");
        try {
            // Expects the keys aliytoekn, appkey, text, tag and sex; if any is missing, get throws
            // JSONException and nothing is played or reported.
            JSONObject jsonObject = new JSONObject(data);
            String aliytoekn = jsonObject.get("aliytoekn").toString();
            String appkey = jsonObject.get("appkey").toString();
            String outSpeechText = jsonObject.get("text").toString();
            String tag  = jsonObject.get("tag").toString();
            String sex = jsonObject.get("sex").toString();
            // A new player replaces the previous reference on each call, so speechOut and stopVoid
            // reach only the latest one.
            textPlayer = new TextPlayer();

            textPlayer.textRegister(mContext,outSpeechText,sex,mWebView,aliytoekn,appkey);


            // Tells the page through SpeechsynThesisStart that synthesis for this tag has begun.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:SpeechsynThesisStart("+JSONObject.quote(tag)+")");
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void speechOut(){
        // 停止声音
        if(textPlayer!=null){
            textPlayer.outSpeech();
        }
    }

    /**
     * Same as speechOut, but reachable only from native code because it is not exposed to
     * JavaScript.
     */
    public void stopVoid(){
        if(textPlayer!=null){
            textPlayer.outSpeech();
        }
    }

    @JavascriptInterface
    public void speechRecognitionIos(String data) {
        Log.e("yuyingsdk--->", "语音识别");
        String[] audioPermission = new String[]{
                Manifest.permission.RECORD_AUDIO
        };
        // On a parse error the earlier token and key stay in the fields, and recognition still
        // goes ahead with them.
        try {
            JSONObject jsonObject = new JSONObject(data);
            token  = jsonObject.get("token").toString();
             key  = jsonObject.get("key").toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Below Android 6.0 the permission is granted at install time, so recognition starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              // The PermissionX request is started on the UI thread; if the user refuses, nothing
              // further happens.
              if(ContextCompat.checkSelfPermission(mContext, audioPermission[0] ) != PackageManager.PERMISSION_GRANTED){
                  // once granted, the call starts again, and recognition with it
                  ThreadUtils.runOnUiThread(() -> PermissionX.init((FragmentActivity) mContext)
                          .permissions(audioPermission)
                          .request((allGranted, grantedList, deniedList) -> {
                              if (allGranted) {
                                  speechRecognitionIos(data);
                              }
                          }));
              } else {
                  Log.e("hahahaha--->", "playergogogogogo111111111---start");
                  // Each start creates a new SpeechPlayer, which stopSpeechRecognitionIos later
                  // stops.
                  speechPlayer = new SpeechPlayer();
                  speechPlayer.startPlayer(mContext,token,key);
                  Log.e("hahahaha--->", "playergogogogogo11111111----end");
              }
        } else {
              Log.e("hahahaha--->", "playergogogogogo222222222222---start");
            speechPlayer = new SpeechPlayer();
            speechPlayer.startPlayer(mContext,token,key);
            Log.e("hahahaha--->", "playergogogogogo222222222222----end");
        }
    }

    @JavascriptInterface
    public void downLoadImgIos(String url) {
        Log.e("yuyingsdk--->", "保存图片："+url);
        // Null or empty URLs are ignored; any other value is handed to imgCallback.
        if (url != null && !url.equals("")) {
           imgCallback.toDownLoadImage(url);
        }
    }

    @JavascriptInterface
    public void stopSpeechRecognitionIos() {
        // Does nothing if no recognition was started. stopPlayer returns the recognized text,
        // which is stored in the field before the handler posts it to the page's callbackAiSpeech.
        if(speechPlayer!=null){
            recognizedText = speechPlayer.stopPlayer();
            Log.e("gagagagaga--->识别到的文字:", "内容--->"+recognizedText);
            speechResultHandler.sendMessage(speechResultHandler.obtainMessage(111111));
        }
    }

    @JavascriptInterface
    public void wxLogin() {
        // Shows the loading state, then calls the page's callbackAiSpeech with a fixed code
        // string.
        this.mWxLoading.toLoading();
        mWebView.loadUrl("javascript:callbackAiSpeech('YOUR_WX_LOGIN_CODE')");
    }

    /**
     * Upload token for recordings; RecordingonIos sets it and RecordingonIosStop sends it with
     * each file.
     */
    private String mToken = "";
    @JavascriptInterface
    public void RecordingonIos(String token) {
        Log.e("cocococo--->1111", "token received");
        this.mToken = token;
        Log.e("cocococo--->2222", "token stored");
        // The permission request and the start of recording continue on the main thread in
        // recordStartHandler.
        recordStartHandler.sendMessage(recordStartHandler.obtainMessage(222222));

    }

    @JavascriptInterface
    public void RecordingonIosStop() {
        Log.e("cocococo--->3333", "关闭录音");
        // Stops the RecordManager recording, then registers the listener that receives the
        // finished file.
        RecordManager.getInstance().stop();
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                Log.e("RecordManager--->", result.getAbsolutePath());
                // Uploads the file with the token from RecordingonIos; the response is expected to
                // be JSON with a string field named data.
                HttpUtil.UpSingleFile(mToken,result, new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("recordddd--->", "上传成功:"+ data);

                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // If data is missing, getString throws and the page gets no callback,
                            // but the file is still deleted below.
                            recordData = jsonObject.getString("data");
                            Log.e("recordddd--->", "上传成功:data："+ recordData);
                            recordResultHandler.sendMessage(recordResultHandler.obtainMessage(222222));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        deleteRecording(result);

                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("recordddd--->", "上传失败："+msg);
                        // stopRecord only affects the AudioRecord path of startRecord and just
                        // clears the flag if that path was never started.
                        stopRecord();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        deleteRecording(result);
                    }
                });

            }

            // Removes the recording after success or failure; a file that no longer exists is
            // skipped.
            void deleteRecording(File result){
                if(result.exists()){
                    try {
                        result.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void recordingpermission() {
        // Handled on the main thread, where the permission result is reported to the page as '1'
        // or '0'.
        permissionHandler.sendMessage(permissionHandler.obtainMessage(222222));
    }

    @JavascriptInterface
    public void setOaid() {
        // Posts an OAid event carrying the text true to the default EventBus; the page gets no
        // reply.
        EventBus.getDefault().post(
                new OAid("true")
        );
        Log.e("oaid:setOaid--->","-----------------");
    }

    @JavascriptInterface
    public void openUrlExternal(String url) {
        Log.e("openurlexternal", "--->json:"+ url);
        try {
            // The argument is JSON, not a bare URL: its url field is opened with ACTION_VIEW. Any
            // failure, including bad JSON or no app able to open the link, shows a toast on the UI
            // thread.
            JSONObject  json = new JSONObject(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("url")));
            // NEW_TASK lets the activity start even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        } catch (Exception e) {
            ThreadUtils.runOnUiThread(() -> Toast.makeText(mContext, "No external browser found", Toast.LENGTH_SHORT).show());
        }

    }

    @JavascriptInterface
    public void softKeyboard() {

        // Posts a softHeight event carrying the text true to the default EventBus.
        EventBus.getDefault().post(
                new softHeight("true")
        );

    }

    /**
     * Records raw 16-bit mono PCM at 44100 Hz from the microphone into a file in the app's
     * external Music directory until stopRecord clears isRecording. The buffer has the minimum
     * size AudioRecord reports for that format, and each read fills at most that many bytes.
     */
    public void startRecord() {
        int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,minBufferSize);
        // The local copy keeps the recorder reachable by the writer thread after stopRecord sets
        // the field to null.
        final AudioRecord recorder = audioRecord;
        final byte[] data = new byte[minBufferSize];
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC),"test.mp3");
        if (!file.mkdirs()) {
            Log.e("record", "Directory not created");
        }
        if (file.exists()) {
            file.delete();
        }
        audioRecord.startRecording();
        isRecording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If the stream could not be opened, the thread ends at once while the recorder
                // keeps running until stopRecord.
                if (null != os) {
                    while (isRecording) {
                        int read = recorder.read(data, 0, minBufferSize);
                        // 如果读取音频数据没有出现错误，就将读到的数据写入到文件
                        if (read > 0) {
                            try {
                                os.write(data, 0, read);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The stream is closed only after the loop ends, once stopRecord has cleared
                    // the flag.
                    try {
                        Log.i("record", "run: close file output stream !");
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }




    /**
     * Clearing the flag first ends the writer loop; the recorder is then stopped, released and
     * dropped, so a second call only clears the flag.
     */
    public void stopRecord() {
        isRecording = false;
        if (null != audioRecord) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }



    /**
     * Sets up the shared RecordManager for MP3 at 16000 Hz with an 8-bit encoding setting, writing
     * into the root of the app's external files directory, and starts it. The finished file
     * arrives later through the listener set in RecordingonIosStop.
     */
    private void startRecordMP3() {

        RecordManager.getInstance().init((Application) mContext.getApplicationContext(), false);

        //录制格式配置
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);

        RecordConfig config = RecordManager.getInstance().getRecordConfig();

        RecordManager.getInstance().changeRecordConfig(config.setSampleRate(16000));

        RecordManager.getInstance().changeRecordConfig(config.setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));

        String path = mContext.getExternalFilesDir(null).getAbsolutePath();

        RecordManager.getInstance().changeRecordDir(path);
        RecordManager.getInstance().start();
    }

}
