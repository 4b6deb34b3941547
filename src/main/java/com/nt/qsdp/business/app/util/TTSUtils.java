/*
 * Speaks text through the platform TextToSpeech engine held by a lazily created singleton. The
 * engine is usable only after onInit reports success, and release shuts it down and clears the
 * singleton so the next getInstance starts a new engine.
 */
package com.nt.qsdp.business.app.util;

import android.speech.tts.TextToSpeech;

import com.nt.qsdp.business.app.BaseApplication;

import java.util.Locale;

/**
 * 语音播报（如新订单提醒），基于系统TextToSpeech。引擎初始化完成前的播报会被忽略。
 */
public class TTSUtils implements TextToSpeech.OnInitListener {
    private static TTSUtils instance;
    private TextToSpeech textToSpeech;
    private boolean ready;

    private TTSUtils() {
        textToSpeech = new TextToSpeech(BaseApplication.baseApplication, this);
    }

    public static synchronized TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        // On failure ready stays false, so every speak on this instance is dropped.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
            ready = true;
        }
    }

    public void speak(String text) {
        if (ready) {
            // QUEUE_ADD plays after anything already queued; the current time serves as the
            // utterance id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 停止并释放引擎，下次getInstance重新创建
     */
    public void release() {
        textToSpeech.stop();
        textToSpeech.shutdown();
        ready = false;
        synchronized (TTSUtils.class) {
            instance = null;
        }
    }
}
