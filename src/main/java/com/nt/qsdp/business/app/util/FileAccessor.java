/*
 * Stateless file helpers around images. One method builds a path in the app's private files
 * directory. Another downloads a URL over HTTP and decodes the bytes into a Bitmap, blocking the
 * caller. A third writes a Bitmap as JPEG into the cache directory and removes the file again if
 * writing fails.
 */
package com.nt.qsdp.business.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nt.qsdp.business.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用内部的图片文件读写
 */
public class FileAccessor {

    /**
     * 应用私有目录下的文件，例如身份证拍照的输出路径
     */
    public static File getSaveFile(Context context, String fileName) {
        // Only builds the path; nothing is created on disk.
        return new File(context.getFilesDir(), fileName);
    }

    /**
     * 从网络地址下载图片，失败时返回null。会阻塞，须在子线程调用。
     */
    public static Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Both timeouts are 10 seconds, so a dead server returns null after at most about that
            // long per phase.
            InputStream is = conn.getInputStream();
            // decodeStream gives null when the bytes are not an image, and that null is returned
            // as is.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // Disconnects on success and on failure alike.
                conn.disconnect();
            }
        }
    }

    /**
     * 把Bitmap以JPEG保存到缓存目录下的name文件；bitmap为null时只返回文件路径，写入失败时返回null
     */
    public static File saveFile(Bitmap bitmap, String name) {
        File file = new File(BaseApplication.baseApplication.getCacheDir(), name);
        if (bitmap != null) {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 90; an existing file with the same name is overwritten.
                boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                // compress returning false means the image was not written; the partial file is
                // deleted so no half-written image is left behind.
                if (!ok) {
                    file.delete();
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
        }
        return file;
    }
}
