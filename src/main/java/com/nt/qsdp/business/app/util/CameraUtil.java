/*
 * Starts the camera or the gallery picker and turns their results into files in the app cache.
 * takePhoto creates a target file and exposes it through FileProvider. It records the file's path
 * and uri in static fields for the caller's onActivityResult. An album result is a uri that
 * choosePhoto copies into a cache file. getSmallBitmap then downsamples and recompresses a file
 * into a separate SMALL_ copy. Only the most recent photo is remembered.
 */
package com.nt.qsdp.business.app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.nt.qsdp.business.app.BaseApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照和相册选图。结果回到当前最上层Activity（或传入Fragment）的onActivityResult，
 * 按CameraRequestCode / AlbumRequestCode区分。
 */
public class CameraUtil {
    /**
     * Codes compared in onActivityResult to tell camera results from album results.
     */
    public static final int CameraRequestCode = 201;
    public static final int AlbumRequestCode = 202;
    /**
     * 清单中FileProvider的authority
     */
    private static final String AUTHORITY = "com.nt.qsdp.business.app.fileprovider";
    /**
     * 最近一次拍照的文件路径
     */
    public static String imageFile;
    /**
     * 最近一次拍照文件的content uri
     */
    public static Uri saveUri;

    /**
     * 拍照：照片写入应用缓存目录下的新文件（清单中FileProvider的cache-path）
     */
    public static void takePhoto() {
        // The result goes to the top activity, never to a fragment.
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        imageFile = file.getAbsolutePath();
        saveUri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        // The grant flags let the camera app write the picture into the uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CameraRequestCode);
    }

    /**
     * 从相册选图
     */
    public static void selectPhoto() {
        BaseApplication.baseApplication.getLastActivity().startActivityForResult(albumIntent(), AlbumRequestCode);
    }

    /**
     * 从相册选图，结果回到fragment
     */
    public static void selectPhotoFragment(Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), AlbumRequestCode);
    }

    private static Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 把相册返回的uri内容复制到缓存目录的文件中，失败返回null
     */
    public static File choosePhoto(Uri data) {
        File file = new File(BaseApplication.baseApplication.getCacheDir(), "PICK_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = BaseApplication.baseApplication.getContentResolver().openInputStream(data);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Closed inside the try so a failing close counts as a failure; the finally block
            // closes again, which has no effect on a closed stream.
            out.close();
            in.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按比例缩小（长边不超过1280）并以JPEG质量80压缩，返回压缩后的文件；
     * 无法解码时返回原文件
     */
    public static File getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size until the longer side fits: 4000x3000 gives 4000 > 1280, 2000 >
        // 1280, then 1000, so 4; an undecodable file reports -1 and keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > 1280) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // Second decode reads the pixels at the chosen sample size; the first only filled in the
        // bounds.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        // Named from the source file, so compressing the same path twice overwrites one output
        // file.
        File file = new File(BaseApplication.baseApplication.getCacheDir(), "SMALL_" + new File(path).getName());
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return new File(path);
        } finally {
            // Recycled whether or not compression succeeded, since only the file is returned.
            bitmap.recycle();
        }
        return file;
    }
}
