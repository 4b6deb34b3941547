package com.nt.qsdp.business.app;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.view.wheelview.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher with no saved login opens the login screen, which loads the regions on first start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutLoginShowsLoginAndStoresRegions() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        for (int id : new int[]{R.id.tv_boss, R.id.tv_shopOwner, R.id.tv_staff, R.id.tv_applyEnter}) {
            assertTrue(login.findViewById(id).isShown());
        }

        // the regions of /city/loadCitys land in <sdcard>/qsdp/orm/city.db, three levels linked by parent
        assertTrue(TestServer.idleUntil(() -> LiteOrmUtils.queryCityBeanByid("330106").size() == 1));
        List<CityBean> district = LiteOrmUtils.queryCityBeanByName("西湖区");
        assertEquals("330100", district.get(0).getParent());
        assertEquals("330000", LiteOrmUtils.queryCityBeanByid("330100").get(0).getParent());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "qsdp/orm/city.db").exists());
    }
}
