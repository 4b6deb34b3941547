package com.nt.qsdp.business.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.event.InfoNotificationEvent;
import com.nt.qsdp.business.app.ui.InfoNotificationActivity;
import com.nt.qsdp.business.app.util.TTSUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送接收者
 * 清单中注册接收 JPush 的广播：自定义消息转发为应用内广播 MESSAGE_RECEIVED_ACTION，
 * 通知到达时首页显示未读角标，点开通知打开消息通知页。
 * MainActivity 另在 LocalBroadcastManager 上注册一个实例接收 MESSAGE_RECEIVED_ACTION：
 * 显示未读角标并语音播报消息内容（如新订单提醒）。
 */
public class MyReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // 自定义消息：交给 MainActivity 注册的接收者
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra(KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        } else if (MainActivity.MESSAGE_RECEIVED_ACTION.equals(action)) {
            // 新消息：显示未读角标，播报消息内容
            Bus.getDefault().post(new InfoNotificationEvent(1));
            String message = intent.getStringExtra(KEY_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                TTSUtils.getInstance().speak(message);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // 通知栏消息到达：显示未读角标
            Bus.getDefault().post(new InfoNotificationEvent(1));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // 点开通知：打开消息通知页
            Intent infoIntent = new Intent(context, InfoNotificationActivity.class);
            infoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(infoIntent);
        }
    }
}
