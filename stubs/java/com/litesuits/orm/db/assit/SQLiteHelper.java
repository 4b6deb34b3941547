// Stand-in for LiteOrm 1.9.x (com.litesuits.orm): only the upgrade listener interface is used.
package com.litesuits.orm.db.assit;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteHelper {

    /** 数据库版本升高时回调（新建的数据库不回调） */
    public interface OnUpdateListener {
        void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
