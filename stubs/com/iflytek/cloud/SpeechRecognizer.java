// Stand-in for the iFlytek speech SDK: a recogniser that takes its "microphone" input from speak(text).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer active;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final boolean ready;
    private RecognizerListener listener;
    private boolean heard;

    private SpeechRecognizer(boolean ready) {
        this.ready = ready;
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer r = new SpeechRecognizer(SpeechUtility.getUtility() != null);
        if (initListener != null) r.main.post(() -> initListener.onInit(r.ready ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL));
        return r;
    }

    /** Speech reaching the microphone of the listening recogniser; false when none is listening. */
    public static boolean speak(String text) {
        SpeechRecognizer r = active;
        if (r == null || r.listener == null) return false;
        RecognizerListener l = r.listener;
        r.heard = true;
        r.main.post(() -> {
            l.onVolumeChanged(Math.min(30, text.length()), text.getBytes());
            l.onResult(new RecognizerResult(text), true);
        });
        return true;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener l) {
        if (!ready) return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        if (listener != null) return ErrorCode.ERROR_ENGINE_BUSY;
        listener = l;
        heard = false;
        active = this;
        main.post(l::onBeginOfSpeech);
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (active == this) active = null;
        if (l == null) return;
        if (!heard) l.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH, "no speech heard"));
        l.onEndOfSpeech();
    }

    public void cancel() {
        listener = null;
        if (active == this) active = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
