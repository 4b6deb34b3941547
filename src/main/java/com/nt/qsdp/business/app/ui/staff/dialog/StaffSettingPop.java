/*
 * Popup window for staff settings that shows the stored user name and a log-out entry, and reports
 * a log-out tap to the callback given by the caller. The constructor reads UserPreference and
 * builds the content view, so the window is ready to show once it is constructed.
 */
package com.nt.qsdp.business.app.ui.staff.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.preferences.UserPreference;

import rx.functions.Action1;

/**
 * 员工设置弹窗
 */
public class StaffSettingPop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View popView;
    private TextView tv_staffAccountName, tv_logOut;
    /**
     * Receives the code of the chosen action; 2 is the only value sent from here.
     */
    private Action1<Integer> action1;
    private UserPreference userPreference;


    public StaffSettingPop(Context context, Action1<Integer> action1) {
        super(context);
        this.context = context;
        this.action1 = action1;
        userPreference = Treasure.get(context, UserPreference.class);
        initView();
    }

    private void initView() {
        popView = View.inflate(context, R.layout.pop_staff_setting, null);
        tv_staffAccountName = (TextView) popView.findViewById(R.id.tv_staffAccountName);
        tv_staffAccountName.setText(userPreference.getUserName());
        tv_logOut = (TextView) popView.findViewById(R.id.tv_logOut);
        // The name label gets this listener too, but onClick has no case for it, so tapping it
        // does nothing.
        tv_staffAccountName.setOnClickListener(this);
        tv_logOut.setOnClickListener(this);

        //设置弹窗布局
        this.setContentView(popView);
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 设置弹窗宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        this.setFocusable(true);
        // 设置弹窗外可点击
        this.setOutsideTouchable(true);
        // 设置弹窗背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_logOut:
                // The popup does not dismiss itself here; closing it is left to the callback.
                action1.call(2);
                break;
        }
    }
}
