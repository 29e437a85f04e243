// Stand-in for NativeNui of Alibaba's NUI speech SDK (com.alibaba.idst.nui), a native library that
// talks to a cloud speech service and that no registry here serves. Speech synthesis gives a short
// tone per character of the text as 16-bit mono PCM; recognition pulls the caller's audio and
// reports how much sound it heard and how loud it was.
package com.alibaba.idst.nui;

import java.util.HashMap;
import java.util.Map;

public class NativeNui {
    private static final int FRAME_BYTES = 640;

    private final Map<String, String> ttsParams = new HashMap<>();
    private INativeTtsCallback ttsCallback;
    private volatile boolean ttsRunning;
    private INativeNuiCallback nuiCallback;
    private volatile boolean dialogRunning;
    private Thread dialogThread;
    private long heardBytes;
    private int loudest;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    /**
     * Ticket, log level and log flag are ignored and 0 comes back at once, so no service session
     * is set up, unlike the SDK, which starts its cloud session here.
     */
    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        ttsCallback = callback;
        return 0;
    }

    public int setparamTts(String name, String value) {
        ttsParams.put(name, value);
        return 0;
    }

    public String getparamTts(String name) {
        return ttsParams.get(name);
    }

    public int getUtf8CharsNum(String text) {
        return text.codePointCount(0, text.length());
    }

    /**
     * Each code point becomes a 100 ms sine tone rather than the synthesized speech the SDK's
     * service sends, and the priority argument is ignored.
     */
    public int startTts(String priority, final String taskId, final String text) {
        ttsRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (text == null || text.isEmpty()) {
                    ttsParams.put("error_msg", "empty text");
                    ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, 1);
                    return;
                }
                String rate = ttsParams.get("sample_rate");
                int sampleRate = rate == null ? 16000 : Integer.parseInt(rate);
                ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
                int samples = sampleRate / 10;
                for (int i = 0; i < text.length() && ttsRunning; i = text.offsetByCodePoints(i, 1)) {
                    double hz = 200 + text.codePointAt(i) % 50 * 10;
                    byte[] tone = new byte[samples * 2];
                    for (int s = 0; s < samples; s++) {
                        short v = (short) (Math.sin(2 * Math.PI * hz * s / sampleRate) * 8000);
                        tone[2 * s] = (byte) v;
                        tone[2 * s + 1] = (byte) (v >> 8);
                    }
                    ttsCallback.onTtsDataCallback("", 0, tone);
                }
                if (ttsRunning) {
                    ttsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
                }
            }
        }).start();
        return 0;
    }

    public int tts_release() {
        ttsRunning = false;
        return 0;
    }

    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        return 0;
    }

    /**
     * The parameters are ignored and 0 returned, whereas the SDK applies them.
     */
    public int setParams(String params) {
        return 0;
    }

    public int startDialog(Constants.VadMode vadMode, String params) {
        heardBytes = 0;
        loudest = 0;
        dialogRunning = true;
        nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        dialogThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] frame = new byte[FRAME_BYTES];
                while (dialogRunning) {
                    int n = nuiCallback.onNuiNeedAudioData(frame, FRAME_BYTES);
                    for (int i = 0; i + 1 < n; i += 2) {
                        loudest = Math.max(loudest, Math.abs((short) ((frame[i] & 0xff) | (frame[i + 1] << 8))));
                    }
                    heardBytes += Math.max(n, 0);
                    nuiCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, new AsrResult(heard()));
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        dialogThread.start();
        return 0;
    }

    public int stopDialog() {
        dialogRunning = false;
        try {
            dialogThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        // The final result is only a summary of bytes heard and the loudest sample, not recognized
        // text as the SDK reports.
        nuiCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, new AsrResult(heard()));
        return 0;
    }

    private String heard() {
        // 16-bit mono at 16 kHz: 32 bytes a millisecond
        return "heard " + heardBytes / 32 + " ms, loudest " + loudest;
    }
}
