/*
 * Bottom share dialog with four target rows and a cancel button, sized to 90% of the screen width.
 * The constructor binds the views after BaseLibDialog's constructor and stores a string value. Any
 * click closes the dialog.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

public class ShareDialog extends BaseLibDialog implements View.OnClickListener {
    private LinearLayout ll_friendCircle;//朋友圈
    private LinearLayout ll_wxFriend;//微信好友
    private LinearLayout ll_weibo;//微博
    private LinearLayout ll_qq;//qq
    private TextView tv_cancel;//取消
    private String value;

    public ShareDialog(@NonNull Context context,String value) {
        super(context);
        this.value = value;
        initView();
    }

    private void initView() {
        ll_friendCircle = (LinearLayout) findViewById(R.id.ll_friendCircle);
        ll_wxFriend = (LinearLayout) findViewById(R.id.ll_wxFriend);
        ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        ll_friendCircle.setOnClickListener(this);
        ll_wxFriend.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_share;
    }

    @Override
    protected float getWidth() {
        // Example: a 1080-pixel-wide screen gives 972.
        return 0.9f* DisplayUtil.getScreanWidth();
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // A touch outside closes it too, not only the cancel row.
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to the dismiss call below.
        if (v.getId() == R.id.ll_friendCircle) {

        } else if (v.getId() == R.id.ll_wxFriend) {

        } else if (v.getId() == R.id.ll_weibo) {

        } else if (v.getId() == R.id.ll_qq) {

        }else if (v.getId() == R.id.tv_cancel) {

        }

        dismiss();
    }
}
