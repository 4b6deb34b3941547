/*
 * Wraps Android runtime permission requests for either an Activity or a support Fragment. A caller
 * builds an instance with with(...), sets a request code and permission list, then calls
 * request(). That asks PermissionChecker which of the permissions to request, and either requests
 * them or sets the host activity's result to PERMISSIONS_GRANTED. The host must forward its own
 * onRequestPermissionsResult to the matching static method here. If a denied permission can no
 * longer be prompted for, a dialog offers to leave, which sets PERMISSIONS_DENIED, or to open the
 * app's settings screen.
 */
package com.nt.qsdp.business.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MPermission {

    private static final String PACKAGE_URL_SCHEME = "package:";
    public static int BASIC_PERMISSION_REQUEST_CODE = 0x001;
    /**
     * Both codes are passed to the host activity's setResult, so they reach whichever screen
     * started that activity for a result.
     */
    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    // 定位
    public static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // 照相
    public static final String[] CAMERA_PERMISSION = new String[]{
            Manifest.permission.CAMERA};

    // 录音
    public static final String[] AUDIO_PERMISSION = new String[]{
            Manifest.permission.RECORD_AUDIO};

    // 录音和照相
    public static final String[] AUDIO_CAMERA_PERMISSION = new String[]{
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    // 文件读写
    public static final String[] STORAGE_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 文件读写和照相
    public static final String[] CAMERA_STORAGE_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    // 文件读写和录音
    public static final String[] AUDIO_STORAGE_PERMISSION = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set by addRequestCode and left at 0 if it is never called; request() passes it to the
     * permission request.
     */
    private int requestCode;
    /**
     * Set by permissions(...) and read once by request(). It stays null if permissions(...) is
     * never called.
     */
    private String[] permissions;
    /**
     * Holds the Activity or Fragment given to with(...). Every later call derives the host
     * activity from it through getActivity.
     */
    private Object object;
    private static String permissionMessage;

    private MPermission(Object object) {
        this.object = object;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }


    public static MPermission with(Fragment fragment) {
        return new MPermission(fragment);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }


    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }


    public void request() {
        permissionCheck(object, requestCode, permissions);
    }

    /**
     * 获取类型
     *
     * @param object
     * @return
     */
    public static Activity getActivity(Object object) {
        // Returns null for any object that is neither type. A fragment's getActivity() can itself
        // be null when the fragment is not attached.
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof Activity) {
            return (Activity) object;
        }
        return null;
    }

    /**
     * 检测是否说有的权限都已经授权
     *
     * @param permissions
     */
    public void permissionCheck(Object object, int requestCode, String[] permissions) {
        // Requests whatever permissions PermissionChecker returns. An empty list means nothing
        // needs asking, and the result is marked granted immediately.
        List<String> needRequestPermissionList = PermissionChecker.findNeedPermissions(getActivity(object), permissions);
        if (needRequestPermissionList.size() > 0) {
            requestPermissions(object, requestCode, needRequestPermissionList);
        } else {
            getActivity(object).setResult(PERMISSIONS_GRANTED);
        }

    }

    /**
     * A fragment must request through its own requestPermissions so the result reaches the
     * fragment's callback; an activity goes through ActivityCompat. Any other object type makes no
     * request.
     */
    private void requestPermissions(Object object, int requestCode, List<String> needRequestPermissionList) {
        if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(
                    needRequestPermissionList.toArray(
                            new String[needRequestPermissionList.size()]), requestCode);
        } else if (object instanceof android.app.Activity) {
            ActivityCompat.requestPermissions(
                    (android.app.Activity) object,
                    needRequestPermissionList.toArray(
                            new String[needRequestPermissionList.size()]),
                    requestCode);
        }
    }

    /**
     * @param activity
     * @param requestCode
     * @param permission
     * @param grantResults
     */
    public static void onRequestPermissionsResult(android.app.Activity activity, int requestCode,
                                                  @NonNull String[] permission, @NonNull int[] grantResults) {
        //有拒绝某个权限的情况
        requestResult(activity, requestCode, permission, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode,
                                                  @NonNull String[] permission, @NonNull int[] grantResults) {
        requestResult(fragment, requestCode, permission, grantResults);
    }

    private static void requestResult(final Object object, int requestCode,
                                      @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> needRequestPermissionList = new ArrayList<>();
        // Collects each permission whose grant result is non-zero;
        // PackageManager.PERMISSION_GRANTED is 0. For example, results {0, -1} for {CAMERA,
        // STORAGE} keep only STORAGE.
        for (int i = 0, size = grantResults.length; i < size; i++) {
            if (grantResults[i] != 0) {
                needRequestPermissionList.add(permissions[i]);
            }
        }
        // When some permissions were denied but the system may still prompt for all of them, this
        // method sets no result and shows nothing.
        if (needRequestPermissionList.size() > 0) {
            //被勾选了不再提示
            if (IsNeverAskAgainPermission(getActivity(object), needRequestPermissionList)) {
                showMissingPermissionDialog(object);
                return;
            }
        } else {
            // Reached only when every grant result is 0, including an empty result array.
            getActivity(object).setResult(PERMISSIONS_GRANTED);
            ToastUtil.showToast("授权成功");
        }
    }


    /**
     * 判断是否该被勾选不再提示
     *
     * @param permissions
     * @return
     */
    private static boolean IsNeverAskAgainPermission(Activity activity, List<String> permissions) {
        // A permission counts as never-ask-again when it is still not granted and
        // shouldShowRequestPermissionRationale returns false. One such permission is enough to
        // return true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission) != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示缺失权限提示
     */
    private static void showMissingPermissionDialog(final Object object) {
        // The dialog is built on the host activity, so that activity must still be available when
        // results arrive.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(object));
        builder.setTitle("请到系统设置中手动设置权限");
        builder.setMessage(permissionMessage);
        // 拒绝
        builder.setNegativeButton("离开",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Leaving only records the denied result; closing the activity is left to
                        // the code that receives it.
                        getActivity(object).setResult(PERMISSIONS_DENIED);
                    }
                });
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details screen for this app, where the user can grant
                        // the permission by hand.
                        startAppSettings(object);
                    }
                });
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private static void startAppSettings(Object object) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with the host app's package name, which the details-settings
        // action needs to pick the app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getActivity(object).getPackageName()));
        getActivity(object).startActivity(intent);
    }

}
