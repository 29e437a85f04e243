package com.alritro.tianshengameh5shellJZ;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays 16-bit mono PCM through AudioTrack on a thread of its own. playOver is called once every
 * chunk given before isFinishSend(true) has been written to the track.
 */
public class AudioPlayer {
    private final AudioPlayerCallback callback;
    private final LinkedBlockingQueue<byte[]> audioData = new LinkedBlockingQueue<>();
    private int sampleRate = 16000;
    private volatile boolean playing;
    private volatile boolean finishSend;

    public AudioPlayer(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setAudioData(byte[] data) {
        audioData.offer(data);
    }

    public void isFinishSend(boolean finishSend) {
        this.finishSend = finishSend;
    }

    public synchronized void play() {
        if (playing) {
            return;
        }
        playing = true;
        callback.playStart();
        final int rate = sampleRate;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int bufferSize = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                track.play();
                try {
                    while (playing) {
                        // read before polling: all data given before isFinishSend(true) is queued by then
                        boolean finished = finishSend;
                        byte[] data = audioData.poll(20, TimeUnit.MILLISECONDS);
                        if (data != null) {
                            track.write(data, 0, data.length);
                        } else if (finished) {
                            playing = false;
                            finishSend = false;
                            callback.playOver();
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    track.stop();
                    track.release();
                }
            }
        }).start();
    }

    /** Stops playing and keeps what is not played yet, for play() to go on with. */
    public synchronized void pause() {
        playing = false;
    }

    /** Stops playing and drops what is not played yet. */
    public synchronized void stop() {
        playing = false;
        finishSend = false;
        audioData.clear();
    }
}
