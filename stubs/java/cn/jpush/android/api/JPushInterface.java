// Stand-in for the JPush Android SDK (cn.jpush.android.api): the push service is an outside service
// that can't be had here; this keeps the alias, and offers the intent constants that a receiver reads.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;

    /** 没有推送服务可连，初始化无事可做 */
    public static void init(Context context) {
    }

    /** 记下别名（sequence 为调用方的请求序号） */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }
}
