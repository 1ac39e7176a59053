// Stand-in for the SinVoice sound-pairing library: a plain stand-in; send() "plays" one tone per character (100 ms each) and reports start and finish.
package com.libra.sinvoice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SinVoice {
    static final long TONE_MS = 100;

    public interface Listener {
        void onSinVoiceStartListen();

        void onSinVoiceStopListen();

        void onSinVoiceReceiveStart();

        void onSinVoiceReceiveFailed();

        void onSinVoiceSendStart();

        void onSinVoiceSendFinish();

        void onSinVoiceReceiveSuccess(String text);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private Runnable finish;

    public SinVoice(Context context, Listener listener) {
        this.listener = listener;
    }

    public synchronized void send(String text) {
        stopSend();
        handler.post(listener::onSinVoiceSendStart);
        finish = () -> {
            synchronized (this) {
                finish = null;
            }
            listener.onSinVoiceSendFinish();
        };
        handler.postDelayed(finish, text.length() * TONE_MS);
    }

    public synchronized boolean isSending() {
        return finish != null;
    }

    public synchronized void stopSend() {
        if (finish != null) handler.removeCallbacks(finish);
        finish = null;
    }
}
