/*
 * Application that stores itself in a static field for getInstance and tracks live activities
 * through lifecycle callbacks. In onCreate it also initialises the JSON preference converter, the
 * OkGo HTTP client with PublicParamsInterceptor, JPush and xUtils. getLastActivity reads the list
 * that the callbacks keep.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baoyz.treasure.FastJsonConverterFactory;
import com.baoyz.treasure.Treasure;
import com.lzy.okgo.OkGo;
import com.nt.qsdp.business.app.http.PublicParamsInterceptor;

import org.xutils.x;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;

/**
 * 应用入口：全局Context、Activity栈，以及各SDK的初始化。
 * LiteOrm数据库由DBUtil在第一次使用时打开。
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    public static BaseApplication baseApplication;
    /**
     * 存活的Activity，按创建顺序；遍历时可以安全地finish
     */
    public List<Activity> activities = new CopyOnWriteArrayList<>();

    public static BaseApplication getInstance() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the SDK setups, so getInstance already returns this
        // instance during the rest of onCreate.
        baseApplication = this;
        super.onCreate();
        // Only creation and destruction change the list; the other callbacks are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // 偏好设置中的对象以JSON保存
        Treasure.setConverterFactory(new FastJsonConverterFactory());
        // 所有请求带上签名参数
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new PublicParamsInterceptor())
                .build());
        JPushInterface.init(this);
        x.Ext.init(this);
    }

    /**
     * 最上层（最后创建且未在结束中）的Activity；都在结束中时返回最后一个
     */
    public Activity getLastActivity() {
        // Scans from the newest entry. With [A, B, C] and C finishing, B is returned; if all three
        // are finishing, C is returned; an empty list gives null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
