package com.nt.qsdp.business.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Drives a countdown label, typically on a verification-code button the caller has disabled.
 */
public class CountDownUtil extends CountDownTimer {
    //控制点击频繁的引用
    private WeakReference<TextView> view;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownUtil(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        // A weak reference lets the TextView be collected if its screen goes away before the timer
        // ends. Ticks then do nothing.
        this.view = new WeakReference<TextView>(view);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = view.get();
        if (textView == null) {
            return;
        }
        // Integer division truncates, so 4999 ms shows "4秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        //结束定时器
        cancel();
        TextView textView = view.get();
        if (textView == null) {
            return;
        }
        //设置文本
        textView.setText("获取验证码");
        //设置可点击
        textView.setEnabled(true);
    }
}
