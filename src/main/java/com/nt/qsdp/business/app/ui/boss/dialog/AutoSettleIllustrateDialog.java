/*
 * Shows a full-width dialog at the bottom of the screen that explains automatic settlement.
 * onCreateDialog builds the dialog once and caches it in a field. initViews converts the
 * explanation text with ToSBC and shows it. The close icon dismisses the fragment.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;

public class AutoSettleIllustrateDialog extends DialogFragment implements View.OnClickListener{
    private View view;
    private Dialog dialog;
    private ImageView iv_closeDialog;
    private TextView word_tv;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog only on the first call; later calls return the cached instance with
        // its views already wired.
        if (null == dialog) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with a null parent, so the root layout params are ignored and the window's
            // layout below decides the size.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_auto_settle_illustrate, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            //获得dialog的window窗口
            Window window = dialog.getWindow();
            //设置dialog在屏幕底部
            WindowManager.LayoutParams lp = window.getAttributes();
            // The 0.6 dim only takes effect together with FLAG_DIM_BEHIND, which is added a few
            // lines below.
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //将属性设置给窗体
            window.setAttributes(lp);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Runs after setAttributes, keeps full width and makes the height wrap the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initViews();
        }
        return dialog;
    }

    private void initViews() {
        iv_closeDialog = (ImageView) view.findViewById(R.id.iv_closeDialog);
        iv_closeDialog.setOnClickListener(this);
        word_tv = (TextView) view.findViewById(R.id.word_tv);
        // The ASCII characters in the text, such as T, + and 7 in T+7, become full-width so they
        // match the width of the surrounding Chinese characters.
        String content = ToSBC("为了简化商户黑钻结算流程，平台采取“T+7”周期自动结算与回购方式，即平台每天对" +
                "商户七天前的黑钻账目进行自动结算并回购，商户不需要再主动申请黑钻兑现。同时，平台会实时" +
                "向商户推送到账通知。在这七天之内，商户可自行查看并核对结算明细，了解黑钻结算详情，如有" +
                "发现问题，请及时联系客服进行解决。");
        word_tv.setText(content);
    }

    /**
     * String字符串转为全角
     */
    public String ToSBC(String str) {
        // A space becomes 12288, the ideographic space. Every other char below 127 shifts by 65248
        // into the full-width block; for example, 'T' (84) becomes 65332 and '7' (55) becomes
        // 65303. Chars at 127 or above, including all CJK text, stay unchanged. A null str throws.
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = (char) 12288;
            } else if (c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered, so it is the one case.
        switch (view.getId()) {
            case R.id.iv_closeDialog:
                dismiss();
                break;

        }
    }
}
