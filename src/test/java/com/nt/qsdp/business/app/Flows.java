package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.MPermission;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways a user moves through the app, shared by the job tests: log in from the login screen, follow a started screen. */
final class Flows {
    static final String PASSWORD = "abc123";
    static final String BOSS = "13800000000";
    static final String MANAGER = "100001";
    static final String STAFF = "200001";

    private Flows() {
    }

    /** Logs in on the login screen as a user does (role button, account, password, 登录) and opens the main screen. */
    static MainActivity login(int type) throws Exception {
        return login(type, type == 2 ? BOSS : type == 0 ? MANAGER : STAFF, PASSWORD);
    }

    static MainActivity login(int type, String account, String password) throws Exception {
        TestServer.start();
        // the user granted storage on the first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MPermission.STORAGE_PERMISSION);
        Treasure.get(RuntimeEnvironment.getApplication(), UserPreference.class).clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(type == 2 ? R.id.tv_boss : type == 0 ? R.id.tv_shopOwner : R.id.tv_staff).performClick();
        TestServer.idleUntil(() -> login.findViewById(R.id.tv_login) != null);
        ((EditText) login.findViewById(R.id.cet_loginName)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        Intent main = next(MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestServer.settle();
        return activity;
    }

    /** Waits for the next screen the app starts, checks that it is the expected one, and returns its intent. */
    static Intent next(Class<? extends Activity> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        assertTrue("no " + expected.getSimpleName() + " started",
                TestServer.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
