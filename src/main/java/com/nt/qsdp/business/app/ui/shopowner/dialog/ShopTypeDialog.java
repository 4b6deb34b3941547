/*
 * Bottom dialog of six shop-type buttons plus cancel, shown as a DialogFragment. Each type button
 * passes a fixed code, 10001 to 10006 in the order of the branches in onClick, to action1 and then
 * closes the dialog. Cancel only closes it. The Dialog and its views are built once in
 * onCreateDialog and cached in a field until onDestroy clears it, so calls on a live instance
 * return the same dialog.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

import rx.functions.Action1;

@SuppressLint("ValidFragment")
public class ShopTypeDialog extends DialogFragment implements View.OnClickListener {
    private Action1<Integer> action1;

    /**
     * A non-default constructor is why ValidFragment is suppressed. After the system recreates the
     * fragment, action1 is null, so a click only closes the dialog.
     */
    public ShopTypeDialog() {
    }

    /**
     * action1 receives the code of the tapped type from the click handler, before the dialog
     * closes.
     */
    public ShopTypeDialog(Action1<Integer> action1) {
        this.action1 = action1;
    }

    /**
     * 初始化一些ui控件
     */
    private void initViews() {
        // This needs view, which onCreateDialog inflates just before calling here; onCreateDialog
        // is its only caller.
        tvDelicacy = (TextView) view.findViewById(R.id.tv_delicacy);
        //美食
        tvHotel = (TextView) view.findViewById(R.id.tv_hotel);
        //酒店
        tvCustomized = (TextView) view.findViewById(R.id.tv_customized);
        //定制游
        tvTravel = (TextView) view.findViewById(R.id.tv_travel);
        //逛点乐
        tvLife = (TextView) view.findViewById(R.id.tv_life);
        //生活
        tvRunDirectly = (TextView) view.findViewById(R.id.tv_runDirectly);
        //直接跑
        rtvCancel = (RadiusTextView) view.findViewById(R.id.rtv_cancel);
        //取消按钮
        //点击监听
        tvDelicacy.setOnClickListener(this);
        tvHotel.setOnClickListener(this);
        tvCustomized.setOnClickListener(this);
        tvTravel.setOnClickListener(this);
        tvLife.setOnClickListener(this);
        tvRunDirectly.setOnClickListener(this);
        rtvCancel.setOnClickListener(this);
    }

    /**
     * These are bound by initViews and stay null until onCreateDialog has run.
     */
    TextView tvDelicacy;
    //美食
    TextView tvHotel;
    //酒店
    TextView tvCustomized;
    //定制游
    TextView tvTravel;
    //逛点乐
    TextView tvLife;
    //生活
    TextView tvRunDirectly;
    //直接跑
    RadiusTextView rtvCancel;
    //取消按钮
    private View view;

    /**
     * Cached so that repeated onCreateDialog calls reuse one dialog; onDestroy clears it.
     */
    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shop_type, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dims the content behind by 0.6 on the 0-to-1 scale; the FLAG_DIM_BEHIND added below
            // turns the dimming on.
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            dialogWindow.setAttributes(lp);
            //设置弹出的dialog的宽高
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Replaces the full width set above with 90 percent of the display width, so a 1080 px
            // display gives 972 px; the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // A transparent window background means only the layout's own drawing shows at its
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initViews();
        }
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets a later onCreateDialog on this instance build a fresh dialog instead of returning
        // the destroyed one.
        dialog = null;
    }

    /**
     * 点击按钮事件的监听
     */
    @Override
    public void onClick(View v) {
        if (action1 == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tv_delicacy) {
            action1.call(10001);
            //美食
        } else if (v.getId() == R.id.tv_hotel) {
            action1.call(10002);
            //酒店
        } else if (v.getId() == R.id.tv_customized) {
            action1.call(10003);
            //定制游
        } else if (v.getId() == R.id.tv_travel) {
            action1.call(10004);
            //逛点乐
        } else if (v.getId() == R.id.tv_life) {
            action1.call(10005);
            //生活
        } else if (v.getId() == R.id.tv_runDirectly) {
            action1.call(10006);
            //直接跑
        } else if (v.getId() == R.id.rtv_cancel) {
        }
        // Every path, cancel included, ends here, so the dialog closes after any code has been
        // delivered.
        dismiss();
    }
}
