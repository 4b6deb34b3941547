/*
 * Starts a ShopServer, points the app's API and image base URLs at its port through system
 * properties, and runs StartRun in the same JVM with JUnitCore, so the Robolectric app reads those
 * properties. StartRun launches the app from its launcher intent, follows each activity it starts,
 * and prints the last screen's shown text views. The server is stopped after the run, and the exit
 * code is 0 on success and 1 otherwise.
 */
package com.nt.qsdp.business.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nt.qsdp.server.ShopServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the backend replacement on 127.0.0.1, points the app at it (system property qsdp.api.base),
 * then launches the app under Robolectric from its launcher activity and prints what the top screen shows.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        ShopServer server = new ShopServer(0);
        server.start();
        // The properties are set before JUnitCore runs, in the same JVM, using the port read back
        // after start.
        System.setProperty("qsdp.api.base", "http://127.0.0.1:" + server.getPort());
        System.setProperty("qsdp.img.base", "http://127.0.0.1:" + server.getPort() + "/");
        System.out.println("Backend replacement on http://127.0.0.1:" + server.getPort());
        // Failures are only printed as traces, and whether any occurred sets the exit code.
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Not named *Test, so surefire leaves it to the start. */
    @RunWith(RobolectricTestRunner.class)
    public static class StartRun {

        @Test
        public void start() throws Exception {
            // This is registered before any activity is built, so screens that load images through
            // Picasso find the provider.
            Robolectric.setupContentProvider(PicassoProvider.class, "com.nt.qsdp.business.app.com.squareup.picasso");
            Application app = RuntimeEnvironment.getApplication();
            // Granting storage up front keeps the login screen from stopping at its permission
            // request.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.nt.qsdp.business.app");
            if (intent == null) {
                throw new AssertionError("no launcher activity in the manifest");
            }
            Activity top = null;
            // follow each activity the previous one starts, until none is started
            for (int i = 0; i < 10 && intent != null && intent.getComponent() != null; i++) {
                // Each started intent names its activity class. At most ten are followed, and
                // settle runs after each launch before the next started intent is read.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(cls, intent).setup().get();
                TestServer.settle();
                intent = shadowOf(app).getNextStartedActivity();
            }

            System.out.println("Screen: " + top.getClass().getName());
            print(top.getWindow().getDecorView(), top.getResources());
        }

        /** Prints each visible TextView's id name and text, walking the view tree. */
        private static void print(View view, Resources res) {
            // A hidden view ends the walk of its whole subtree.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                // A dash marks a view with no id, and an id without a resource entry prints as
                // hex.
                String id = "-";
                if (view.getId() != View.NO_ID) {
                    try {
                        id = res.getResourceEntryName(view.getId());
                    } catch (Resources.NotFoundException e) {
                        id = "0x" + Integer.toHexString(view.getId());
                    }
                }
                System.out.println("  " + id + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), res);
                }
            }
        }
    }
}
