/*
 * Centered dialog for editing a goods label: it opens with the given text and the cursor at its
 * end. Confirm trims the input, accepts it only if it is 1 to 8 characters long, then passes it to
 * action1 and closes. Cancel closes without a callback. Invalid input shows a toast and leaves the
 * dialog open.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

//标签输入框
public class LabelDialog extends BaseLibDialog implements View.OnClickListener{

    private RadiusEditText ret_lable;
    private TextView tv_cancel,tv_makeSure,tv_title;
    private String content,title;
    private Action1<String> action1;

    public LabelDialog(@NonNull Context context,String content,String title,Action1<String> action1) {
        super(context);
        this.content=content;
        this.title=title;
        this.action1=action1;
        initView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_label;
    }

    private void initView() {
        tv_title=(TextView) findViewById(R.id.tv_title);
        tv_cancel=(TextView) findViewById(R.id.tv_cancel);
        tv_makeSure=(TextView) findViewById(R.id.tv_makeSure);
        ret_lable=(RadiusEditText) findViewById(R.id.ret_lable);

        tv_cancel.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);

        tv_title.setText(title);
        ret_lable.setText(content);
        // Puts the cursor after the prefilled text; content must be non-null because length() is
        // called on it.
        ret_lable.setSelection(content.length());

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_cancel) { //取消
            dismiss();
        }else if(v.getId()==R.id.tv_makeSure) {  //确定
            // Whitespace-only input trims to empty and is rejected with the dialog left open.
            if(TextUtils.isEmpty(ret_lable.getText().toString().trim())) {
                ToastUtil.showToast("商品标签不能为空");
                return;
            }
            // The limit applies after trimming: "  abcdefghi " becomes 9 characters and is
            // rejected, while 8 characters pass.
            if(ret_lable.getText().toString().trim().length()>8) {
                ToastUtil.showToast("商品标签长度不超过8");
                return;
            }
            // The caller receives the trimmed text, never the raw input.
            action1.call(ret_lable.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    protected float getWidth() {
        // Width is 80% of the screen, e.g. 864 px on a 1080 px screen.
        return DisplayUtil.getScreanWidth() * 0.8f;
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // A tap outside closes the dialog the same way cancel does, with no callback.
        return true;
    }
}
