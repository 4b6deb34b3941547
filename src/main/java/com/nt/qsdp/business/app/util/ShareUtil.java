/*
 * Opens the one-key share panel filled with a title, text, link and images. When a share fails
 * with a "no protocol" error, it asks the user to check that the target app is installed.
 * instance() keeps a single ShareUtil and the context it was first given.
 */
package com.nt.qsdp.business.app.util;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

public class ShareUtil {
    private static ShareUtil instance;
    private Context context;

    public ShareUtil(Context context) {
        this.context = context;

    }

    /**
     * The first call's context is kept for every later call, and later arguments are ignored; the
     * check is not synchronized.
     */
    public static ShareUtil instance(Context context) {
        if (instance == null) {
            instance = new ShareUtil(context);
        }
        return instance;
    }

    public void showShare(String websiteUrl, String title, String imagePath, String imageUrl, String content, String shareSite) {

        OnekeyShare onekeyShare = new OnekeyShare();
        // 关闭sso授权
        onekeyShare.disableSSOWhenAuthorize();
        // 标题
        onekeyShare.setTitle(title);
        // 标题的网络链接
        onekeyShare.setTitleUrl(websiteUrl);
        // 分享文本
        onekeyShare.setText(content);
        // 图片的本地路径
        onekeyShare.setImagePath(imagePath);
        // websiteUrl serves as both the title link and the shared link, while title is also used
        // as the site name.
        onekeyShare.setUrl(websiteUrl);
        // 网络图片路径
        onekeyShare.setImageUrl(imageUrl);
        // 对这条分享的评论
        onekeyShare.setComment(content);
        // 分享此内容的网站名称
        onekeyShare.setSite(title);
        // 分享此内容的网站地址
        onekeyShare.setSiteUrl(shareSite);
        // onComplete only writes an empty log entry and onCancel does nothing, so success and
        // cancel have no visible effect.
        onekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("", "");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String message = throwable.getLocalizedMessage();
                // Only errors whose message contains "no protocol" show the toast; a null message
                // or any other error is dropped.
                if (message != null && message.contains("no protocol")) {
                    ToastUtil.showToast("请确认该应用是否已正确安装");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        // 启动分享GUI
        onekeyShare.show(context);
    }
}
