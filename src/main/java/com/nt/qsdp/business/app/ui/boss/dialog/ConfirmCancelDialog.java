/*
 * Shows a centered prompt with an optional title, a content text and up to two buttons. The
 * caller's Action1 receives 1 for the left button and 2 for the right. The constructor stores the
 * strings before initView, which hides every empty part. Clicking a button does not dismiss the
 * dialog, so closing it is left to the callback or to a touch outside.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

/**
 * desc   : 确认取消弹出框
 */

public class ConfirmCancelDialog extends BaseLibDialog implements View.OnClickListener {
    private String title, content, left, right;
    /**
     * Called without a null check in onClick, so a null action1 would throw on the first button
     * tap.
     */
    private final Action1<Integer> action1;
    private TextView tv_dialogTitle, tv_dialogContent, tv_dialogLeft, tv_dialogRight;
    private LinearLayout ll_button;
    private View view_liner;

    public ConfirmCancelDialog(@NonNull Context context, String title, String content, String left, String right, Action1<Integer> action1) {
        super(context);
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
        this.action1 = action1;
        // Must run after the fields above are assigned, because initView reads them to choose what
        // to hide.
        initView();
    }

    private void initView() {
        tv_dialogTitle = (TextView) findViewById(R.id.tv_dialogTitle);
        tv_dialogContent = (TextView) findViewById(R.id.tv_dialogContent);
        tv_dialogLeft = (TextView) findViewById(R.id.tv_dialogLeft);
        tv_dialogRight = (TextView) findViewById(R.id.tv_dialogRight);
        ll_button = (LinearLayout)findViewById(R.id.ll_button);
        view_liner = findViewById(R.id.view_liner);

        // A null or empty title hides the title view; the content view is always shown.
        if (TextUtils.isEmpty(title)) {
            tv_dialogTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(left)) {
            tv_dialogLeft.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(right)) {
            tv_dialogRight.setVisibility(View.GONE);
        }

        // With neither button label, the whole button row and its divider are hidden, and only the
        // title and content remain.
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
            ll_button.setVisibility(View.GONE);
            view_liner.setVisibility(View.GONE);
        }

        // The text is set on hidden views as well; that does not change their visibility.
        tv_dialogTitle.setText(title);
        tv_dialogContent.setText(content);
        tv_dialogLeft.setText(left);
        tv_dialogRight.setText(right);
        // Hidden buttons still get listeners, but a view that is GONE receives no taps.
        tv_dialogLeft.setOnClickListener(this);
        tv_dialogRight.setOnClickListener(this);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_260);
    }

    @Override
    public void onClick(View view) {
        // Neither branch dismisses the dialog; the callback must call dismiss if the prompt should
        // close.
        if (view.getId() == R.id.tv_dialogLeft) {
            action1.call(1);
        } else if (view.getId() == R.id.tv_dialogRight) {
            action1.call(2);
        }
    }

    @Override
    protected float getHeight() {
        // The height follows the content, which changes with the hidden title or button row.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // A touch outside closes the dialog, and this is how it closes when both buttons are
        // hidden.
        return  true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_confirm_cancel;
    }

    @Override
    protected int getGravity() {
        // Centers the dialog on screen.
        return Gravity.CENTER;
    }
}
