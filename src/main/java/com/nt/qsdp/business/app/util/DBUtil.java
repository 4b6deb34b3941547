/*
 * Creates two LiteOrm cascade instances at class load, one for a database named app and one for a
 * city database on external storage. The city instance's update listener sets a flag, and the next
 * getCitiesDataUtil call consumes it once by deleting and recreating that database.
 */
package com.nt.qsdp.business.app.util;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.nt.qsdp.business.app.BaseApplication;

public class DBUtil {
    private static DataBaseConfig config = new DataBaseConfig(BaseApplication.baseApplication,
            "app", true, 1, null);
    private static LiteOrm liteOrm = LiteOrm.newCascadeInstance(config);

    private DBUtil() {
    }

    /**
     * Static fields initialise in textual order, so dbVersion is already set when citiesData below
     * reads it.
     */
    private static int dbVersion = 1;
    private static boolean deleteLiteOrm = false;


    private static DataBaseConfig citiesData = new DataBaseConfig(BaseApplication.baseApplication,
            Environment.getExternalStorageDirectory() + "/qsdp/orm/city.db",
            true, dbVersion, new SQLiteHelper.OnUpdateListener() {
        @Override
        public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
            // True only for an upgrade from below dbVersion to exactly dbVersion. For example,
            // were dbVersion 2, an old version of 1 and a new version of 2 would set it.
            deleteLiteOrm = dbVersion == newVersion && oldVersion < dbVersion;
        }
    });
    private static LiteOrm citiesOrm = LiteOrm.newCascadeInstance(citiesData);

    public static LiteOrm getDbUtil() {
        return liteOrm;
    }

    public static LiteOrm getCitiesDataUtil() {
        if (deleteLiteOrm) {
            deleteLiteOrm = false;
            citiesOrm.deleteDatabase();
            citiesOrm.openOrCreateDatabase();
        }
        return citiesOrm;
    }
}
