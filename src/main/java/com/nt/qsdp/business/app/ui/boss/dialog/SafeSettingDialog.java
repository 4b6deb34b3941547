/*
 * Bottom sheet that shows whether the account is verified and has a bank card bound, read from the
 * "is_real" and "have_bank_account" flags of a JSON object. As with the income detail dialog, the
 * object is saved as JSON in the arguments, parsed back after recreation, and the window is built
 * once per instance. Tapping either action reports GO_IDENTIFY or GO_BINGDING through the
 * callback, and every tap dismisses the sheet.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

import rx.functions.Action1;

/**
 * 安全设置弹窗
 */
@SuppressLint("ValidFragment")
public class SafeSettingDialog extends DialogFragment implements View.OnClickListener {
    private JSONObject resultObject;
    private Dialog dialog;
    private View view;
    private ImageView iv_closeDialog;
    private RadiusTextView rtv_goIdentify;
    private RadiusTextView rtv_bindingBankCard;
    /**
     * Not written to the arguments, so it is null after the system recreates the fragment.
     */
    private Action1<Integer> action1;


    /**
     * Codes handed to action1 so the caller can tell which action was tapped.
     */
    public static final int GO_IDENTIFY = 1;//去认证
    public static final int GO_BINGDING = 2;//去绑定银行卡
    public static final int GO_CHOOSE =3 ;

    //系统重建时用，状态从arguments读回；回调无法保存，点击只关闭弹窗
    public SafeSettingDialog() {
    }

    public SafeSettingDialog(JSONObject resultObject, Action1<Integer> action1) {
        this.action1 = action1;
        this.resultObject = resultObject;
        Bundle args = new Bundle();
        // The key must match the one read in onCreateDialog.
        args.putString("resultObject", JSONObject.toJSONString(resultObject));
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_safesetting, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.6f;   //阴影透明度
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // Null only after recreation through the empty constructor; it must be parsed before
            // initViews reads its flags.
            if (resultObject == null) {
                resultObject = JSONObject.parseObject(getArguments().getString("resultObject"));
            }
            initViews();
        }
        return dialog;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        iv_closeDialog = (ImageView) view.findViewById(R.id.iv_closeDialog);
        rtv_goIdentify = (RadiusTextView) view.findViewById(R.id.rtv_goIdentify);
        rtv_bindingBankCard = (RadiusTextView) view.findViewById(R.id.rtv_bindingBankCard);
        iv_closeDialog.setOnClickListener(this);
        rtv_goIdentify.setOnClickListener(this);
        rtv_bindingBankCard.setOnClickListener(this);

        //设置实名认证的状态显示
        if (resultObject.getBoolean("is_real")) {
            rtv_goIdentify.setText("已认证");
            rtv_goIdentify.getDelegate().setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
        } else {
            rtv_goIdentify.setText("去认证");
            rtv_goIdentify.getDelegate().setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff3da0f1));
        }
        //设置是否绑定银行卡的状态显示
        if (resultObject.getBoolean("have_bank_account")) {
            rtv_bindingBankCard.setText("已绑定");
            rtv_bindingBankCard.getDelegate().setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
        } else {
            rtv_bindingBankCard.setText("去绑定");
            rtv_bindingBankCard.getDelegate().setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff3da0f1));
        }
    }

    @Override
    public void onClick(View v) {
        // Checked first so that no branch below calls a null callback.
        if (action1 == null) {
            dismiss();
            return;
        }
        // The close icon sends no code and just falls through to dismiss.
        if (v.getId() == R.id.iv_closeDialog) {

        } else if (v.getId() == R.id.rtv_goIdentify) {
            action1.call(GO_IDENTIFY);
        } else if (v.getId() == R.id.rtv_bindingBankCard) {
            action1.call(GO_BINGDING);
        }
        // Reached by every click, matched or not, so the sheet always closes after one tap.
        dismiss();
    }
}
