// Stand-in for the Zlw audio recorder's RecordManager (com.zlw.main.recorderlib), which no registry
// here serves: records the microphone through AudioRecord on a thread of its own into a new MP3 file
// in the configured folder, encoded by jump3r (a pure-Java LAME); once stop() has ended that thread,
// the file reaches the RecordResultListener on the main thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private String recordDir;
    private volatile boolean recording;
    private RecordResultListener resultListener;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        recordDir = application.getCacheDir().getAbsolutePath();
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        // MP3 is the only format
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Records on a plain thread started here, whereas the library starts its own recording
     * Service.
     */
    public void start() {
        final int rate = config.getSampleRate();
        final boolean eightBit = config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT;
        // the 16-bit minimum is enough for 8-bit samples too
        final int bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                AudioFormat.CHANNEL_IN_MONO, config.getEncodingConfig(), bufferSize);
        final File file = new File(recordDir, "record_" + System.currentTimeMillis() + ".mp3");
        recording = true;
        audioRecord.startRecording();
        new Thread(new Runnable() {
            @Override
            public void run() {
                LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(rate, 16, 1, true, false),
                        64, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
                byte[] read = new byte[encoder.getPCMBufferSize() / (eightBit ? 2 : 1)];
                byte[] pcm = new byte[encoder.getPCMBufferSize()];
                byte[] mp3 = new byte[encoder.getMP3BufferSize()];
                try (OutputStream out = new FileOutputStream(file)) {
                    while (recording) {
                        int n = audioRecord.read(read, 0, read.length);
                        if (n <= 0) {
                            continue;
                        }
                        int pcmLength = n;
                        if (eightBit) {
                            // unsigned 8-bit samples become signed 16-bit little-endian ones
                            for (int i = 0; i < n; i++) {
                                pcm[2 * i] = 0;
                                pcm[2 * i + 1] = (byte) ((read[i] & 0xff) - 128);
                            }
                            pcmLength = 2 * n;
                        } else {
                            System.arraycopy(read, 0, pcm, 0, n);
                        }
                        out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, pcmLength, mp3));
                    }
                    out.write(mp3, 0, encoder.encodeFinish(mp3));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    encoder.close();
                    audioRecord.stop();
                    audioRecord.release();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) {
                            resultListener.onResult(file);
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        recording = false;
    }
}
