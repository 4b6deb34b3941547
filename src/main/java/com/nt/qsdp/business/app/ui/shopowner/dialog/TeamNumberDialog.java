/*
 * Shows a bottom sheet where the user picks one of five team-size ranges and reports the choice as
 * an index through the callback given at construction. onCreateDialog builds and styles the dialog
 * once, then initViews looks up the six options in the inflated view and routes their clicks to
 * onClick. onClick passes 0 to 4 to the callback for the range options, passes nothing for cancel,
 * and dismisses in every case.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

import rx.functions.Action1;

/**
 * 团队人数选择
 */
@SuppressLint("ValidFragment")
public class TeamNumberDialog extends DialogFragment implements View.OnClickListener {

    TextView tvBelow20;
    TextView tv2050;
    TextView tv50100;
    TextView tv100200;
    TextView tvAbove200;
    RadiusTextView rtvCancel;
    private View view;
    private Dialog dialog;

    /**
     * May be null, either from the no-argument constructor or from a caller; onClick checks for it
     * before any use.
     */
    private final Action1<Integer> onNumberSelected;

    /**
     * The callback is held only in this field and is not saved in arguments, so a fragment the
     * system recreates through the no-argument constructor has none, and a click only closes it.
     */
    public TeamNumberDialog() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public TeamNumberDialog(Action1<Integer> onNumberSelected) {
        super();
        this.onNumberSelected = onNumberSelected;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept in a field, so a later call returns the same instance without
        // inflating again or calling initViews a second time.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_team_number, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The MATCH_PARENT width set here is replaced further down by setLayout, which uses
            // 90% of the screen width.
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            // The screen width is read from the activity's display; for a width of 1080 px the
            // dialog becomes (int) (1080 * 0.9) = 972 px wide, and the int cast truncates any
            // fraction.
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕 长、高、密度值
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置宽度
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            //弹框背景 透明度
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This runs only after setContentView, because initViews finds its controls inside
            // that view.
            initViews();
        }
        return dialog;
    }

    private void initViews() {
        //获取所有控件对象
        tvBelow20 = (TextView) view.findViewById(R.id.tv_below20);
        tv2050 = (TextView) view.findViewById(R.id.tv_20_50);
        tv50100 = (TextView) view.findViewById(R.id.tv_50_100);
        tv100200 = (TextView) view.findViewById(R.id.tv_100_200);
        tvAbove200 = (TextView) view.findViewById(R.id.tv_above200);
        rtvCancel = (RadiusTextView) view.findViewById(R.id.rtv_cancel);
        //监听
        tvBelow20.setOnClickListener(this);
        tv2050.setOnClickListener(this);
        tv50100.setOnClickListener(this);
        tv100200.setOnClickListener(this);
        tvAbove200.setOnClickListener(this);
        rtvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a callback, any click only closes the dialog.
        if (onNumberSelected == null) {
            dismiss();
            return;
        }
        // Each range maps to its order in the list: under 20 is 0, then 1, 2 and 3, and above 200
        // is 4; the cancel branch is empty, so cancel only falls through to dismiss.
        if (v.getId() == R.id.tv_below20) {
            onNumberSelected.call(0);
        } else if (v.getId() == R.id.tv_20_50) {
            onNumberSelected.call(1);
        } else if (v.getId() == R.id.tv_50_100) {
            onNumberSelected.call(2);
        } else if (v.getId() == R.id.tv_100_200) {
            onNumberSelected.call(3);
        } else if (v.getId() == R.id.tv_above200) {
            onNumberSelected.call(4);
        } else if (v.getId() == R.id.rtv_cancel) {
        }
        dismiss();
    }
}
