package com.nt.qsdp.business.app;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.mcxiaoke.bus.Bus;

import com.nt.qsdp.server.ShopServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once per test JVM, points the app at it, and lets its answers arrive. Each test
 * (each new application) begins with the replacement's state as seeded.
 */
final class TestServer {
    static ShopServer server;
    private static Object application;

    private TestServer() {
    }

    static synchronized ShopServer start() throws Exception {
        if (server == null) {
            server = new ShopServer(0);
            server.start();
            // HttpUtil reads the address once: every test of this JVM talks to this server
            System.setProperty("qsdp.api.base", "http://127.0.0.1:" + server.getPort());
            System.setProperty("qsdp.img.base", "http://127.0.0.1:" + server.getPort() + "/");
        }
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            server.reset();
            // what outlives a test in statics, as no process ends between tests here: the screens of earlier tests
            // (never destroyed) on the Bus, ButterKnife's click gate waiting for a looper that was reset, and
            // FileProvider's roots of the first test's folders
            Field targets = Bus.class.getDeclaredField("targets");
            targets.setAccessible(true);
            for (Object target : new ArrayList<>((List<?>) targets.get(Bus.getDefault()))) {
                Bus.getDefault().unregister(target);
            }
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.nt.qsdp.business.app.com.squareup.picasso");
        return server;
    }

    /** Idles the main looper until the condition holds, for up to about 5 s, so the replacement's answers arrive. */
    static boolean idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Idles the main looper until no request is on its way and nothing is due on the looper, for up to about 5 s. */
    static void settle() throws Exception {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets the requests a test leaves on their way end with it: their answers would reach the next test's looper. */
    static TestRule requestsEnd() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
                    for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
                        Thread.sleep(50);
                    }
                }
            }
        };
    }
}
