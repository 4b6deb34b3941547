/*
 * Edits one specification name. The dialog shows a title and the current name, and on confirm it
 * passes the trimmed text to action1 if that text is non-empty and at most 8 characters long. The
 * views are wired in the constructor, so they are ready before the dialog is shown.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

public class SpecificationsEditDialog extends BaseLibDialog implements View.OnClickListener {

    public SpecificationsEditDialog(@NonNull Context context, String content,String title, Action1<String> action1) {
        super(context);
        this.content = content;
        this.title=title;
        this.action1 = action1;
        // initView runs inside the constructor, so the layout must already be in place when
        // super(context) returns. content must be non-null, because its length places the cursor.
        initView();
    }
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_makeSure;
    private RadiusEditText ret_specName;
    private String content;
    private String title;
    private Action1<String> action1;


    private void initView(){
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_makeSure = (TextView) findViewById(R.id.tv_makeSure);
        ret_specName = (RadiusEditText) findViewById(R.id.ret_specName);
        tv_cancel.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);
        tv_title.setText(title);
        ret_specName.setText(content);
        // Puts the cursor after the existing text, so typing appends to it.
        ret_specName.setSelection(content.length());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_makeSure) {
            // The checks run on the trimmed text: "  Large " passes as "Large", an all-space entry
            // is rejected as empty, and a 9-character name is rejected. A rejection shows a toast
            // and keeps the dialog open.
            if (TextUtils.isEmpty(ret_specName.getText().toString().trim())){
                ToastUtil.showToast("商品规格不能为空");
                return;
            }if (ret_specName.getText().toString().trim().length() > 8){
                ToastUtil.showToast("商品规格长度不超过8");
                return;
            }
            action1.call(ret_specName.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getWidth() {
        return DisplayUtil.getScreanWidth() * 0.80f;
    }

    @Override
    protected float getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_specifications_edit;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }
}
