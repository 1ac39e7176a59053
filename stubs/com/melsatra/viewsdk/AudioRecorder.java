// Stand-in for the intercom SDK: the shared phone microphone (8 kHz mono 16-bit voice recording); a call's mic runs between addCallback and deleteCallback.
package com.melsatra.viewsdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecorder {
    private static AudioRecorder instance;
    private AudioRecord audioRecord;
    private int audioGain = 1;
    private int audioType;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) instance = new AudioRecorder();
        return instance;
    }

    private AudioRecord record() {
        if (audioRecord == null) {
            int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 8000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 320));
        }
        return audioRecord;
    }

    public int getSessionID() { return record().getAudioSessionId(); }
    public void setAudioGain(int audioGain) { this.audioGain = audioGain; }
    public void setAudioType(int audioType) { this.audioType = audioType; }

    public void addCallback() {
        if (record().getState() == AudioRecord.STATE_INITIALIZED) record().startRecording();
    }

    public void deleteCallback() {
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop();
    }

    public void releaseAudioRecord() {
        deleteCallback();
        if (audioRecord != null) audioRecord.release();
        audioRecord = null;
        synchronized (AudioRecorder.class) { instance = null; }
    }
}
