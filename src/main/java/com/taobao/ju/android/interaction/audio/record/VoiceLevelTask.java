/*
 * Polling loop for RecordManager: samples the level every pollIntervalMs while recording is true.
 * An interrupt during sleep also clears recording and ends the thread.
 */
package com.taobao.ju.android.interaction.audio.record;

/**
 * 音量监控任务
 *
 */

class VoiceLevelTask implements Runnable {
    final RecordManager manager;

    VoiceLevelTask(RecordManager mgr) {
        manager = mgr;
    }

    @Override
    public void run() {
        try {
            while (manager.recording) {
                manager.updateVoiceValue();
                Thread.sleep(manager.pollIntervalMs);
            }
        } catch (InterruptedException ie) {
            manager.recording = false;
        }
    }
}
