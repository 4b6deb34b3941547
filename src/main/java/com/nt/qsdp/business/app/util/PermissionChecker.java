/*
 * Static helpers that ask ContextCompat for each runtime permission's grant state, either
 * collecting the permissions that are not granted or reporting whether any one is denied.
 */
package com.nt.qsdp.business.app.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    /**
     * 找出需要的权限
     */
    public static List<String> findNeedPermissions(Activity context, String... permissionList) {
        List<String> needPermissions = new ArrayList<>();

        for (String permission : permissionList) {
            // The result keeps the input order; a permission passed twice appears twice, and an
            // empty argument list gives an empty list.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(permission);
            }
        }

        return needPermissions;
    }

    // 判断权限集合
    public static boolean lacksPermissions(Activity context, String... permissions) {
        // Stops at the first denied permission; with no arguments it returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    public static boolean lacksPermission(Activity context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
