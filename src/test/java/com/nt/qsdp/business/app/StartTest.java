/*
 * Robolectric tests of a first start. The launcher, MainActivity, with no saved login hands off to
 * LoginActivity, whose region download fills the city database read through LiteOrmUtils. A second
 * test shows the download waits for the storage permission. Each test starts the replacement and
 * clears the city database first, so it sees a first start.
 */
package com.nt.qsdp.business.app;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.DBUtil;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.view.wheelview.bean.CityBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher with no saved login opens the login screen, which loads the regions on first start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    /** The city database outlives a test (DBUtil keeps it in a static): start each test without it. */
    @Before
    public void noRegionsYet() throws Exception {
        TestServer.start();
        DBUtil.getCitiesDataUtil().deleteDatabase();
    }

    @Test
    public void launcherWithoutLoginShowsLoginAndStoresRegions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher is MainActivity, not the login screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // With no login, MainActivity starts LoginActivity and finishes itself.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // All four entry choices of the login screen must be visible.
        for (int id : new int[]{R.id.tv_boss, R.id.tv_shopOwner, R.id.tv_staff, R.id.tv_applyEnter}) {
            assertTrue(login.findViewById(id).isShown());
        }

        // the regions of /city/loadCitys land in the city database, three levels linked by parent
        assertTrue(TestServer.idleUntil(() -> LiteOrmUtils.queryCityBeanByid("330106").size() == 1));
        List<CityBean> district = LiteOrmUtils.queryCityBeanByName("西湖区");
        assertEquals("330100", district.get(0).getParent());
        assertEquals("330000", LiteOrmUtils.queryCityBeanByid("330100").get(0).getParent());
    }

    @Test
    public void regionsWaitForTheStoragePermission() throws Exception {
        // The screen is built without storage granted first, so it requests the permission.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertArrayEquals(MPermission.STORAGE_PERMISSION, request.requestedPermissions);
        TestServer.settle();
        // After pending work settles, no city.db exists under external storage, so nothing was
        // stored before the grant.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "qsdp/orm/city.db").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The result is delivered by hand as all granted, and only after it do the regions arrive.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(TestServer.idleUntil(() -> LiteOrmUtils.queryCityBeanByid("330000").size() == 1));
    }
}
