/*
 * Callback pair for audio playback, signalled when it starts and when it ends.
 */
package com.alritro.tianshengameh5shellJZ;

public interface AudioPlayerCallback {
    void playStart();
    void playOver();
}
