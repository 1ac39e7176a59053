/*
 * Plays the short system sounds of the camera screens (the shutter when a picture is taken or a
 * recording starts) through MediaActionSound. One instance is shared by the whole app.
 */
package com.smarthome.mili.mihome.family.utils;

import android.app.Application;
import android.media.MediaActionSound;

public class AudioPlayUtils {

    public static final int RECORD_SOUND = MediaActionSound.SHUTTER_CLICK;

    private static AudioPlayUtils instance;

    private final MediaActionSound mSound = new MediaActionSound();

    private AudioPlayUtils() {
        mSound.load(RECORD_SOUND);
    }

    public static synchronized AudioPlayUtils getInstance(Application application) {
        if (instance == null) {
            instance = new AudioPlayUtils();
        }
        return instance;
    }

    public void playAudioFile(int sound) {
        mSound.play(sound);
    }
}
