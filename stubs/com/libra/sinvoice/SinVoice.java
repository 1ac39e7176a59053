// Stand-in for the SinVoice sound-pairing library: a plain stand-in; send() "plays" one tone per character (100 ms each) and reports start and finish;
// every instance listening in the same process (startListen) hears the text when the send finishes.
package com.libra.sinvoice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SinVoice {
    static final long TONE_MS = 100;
    private static final List<SinVoice> LISTENING = new CopyOnWriteArrayList<>();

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
            for (SinVoice ear : LISTENING) if (ear != this) ear.listener.onSinVoiceReceiveSuccess(text);
        };
        handler.postDelayed(finish, text.length() * TONE_MS);
    }

    public void startListen() {
        LISTENING.add(this);
        listener.onSinVoiceStartListen();
    }

    public void stopListen() {
        if (LISTENING.remove(this)) listener.onSinVoiceStopListen();
    }

    public synchronized boolean isSending() {
        return finish != null;
    }

    public synchronized void stopSend() {
        if (finish != null) handler.removeCallbacks(finish);
        finish = null;
    }
}
