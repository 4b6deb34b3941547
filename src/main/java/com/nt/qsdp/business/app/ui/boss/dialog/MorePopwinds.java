/*
 * Small popup with two caller-supplied labels that reports a tap as 1 or 2 through the callback.
 * The constructor inflates and measures the content once. The two show methods then use that
 * measured size to place the popup above an anchor view.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;

import rx.functions.Action1;

/**
 * 带两个选项的弹出框
 */

public class MorePopwinds extends PopupWindow implements View.OnClickListener {

    private final String pop1;
    private final String pop2;
    private TextView tv_pop1;
    private TextView tv_pop2;
    private View popView;
    private final Context context;
    private Action1<Integer> action1;


    public MorePopwinds(Context context, Action1<Integer> action1, String pop1, String pop2) {
        super(context);
        this.context = context;
        this.action1 = action1;
        this.pop1 = pop1;
        this.pop2 = pop2;


        initView();
    }

    private void initView() {
        popView = View.inflate(context, R.layout.pop_more, null);
        tv_pop1 = (TextView) popView.findViewById(R.id.tv_pop1);
        tv_pop2 = (TextView) popView.findViewById(R.id.tv_pop2);

        tv_pop1.setText(pop1);
        tv_pop2.setText(pop2);

        tv_pop1.setOnClickListener(this);
        tv_pop2.setOnClickListener(this);

        setContentView(popView);
        // Measured here because the show methods need getMeasuredWidth and getMeasuredHeight
        // before the popup has ever been laid out.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set lets a touch outside the popup
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onClick(View v) {
        // Reports 1 or 2 but does not dismiss the popup itself.
        if (v.getId() == R.id.tv_pop1) {
            action1.call(1);
        } else if (v.getId() == R.id.tv_pop2) {
            action1.call(2);
        }
    }


    /**
     * 在p的上方弹出，与p的右边缘对齐
     */
    public void showUp(View p) {
        int[] location = new int[2];
        p.getLocationOnScreen(location);
        // Example: an anchor at x 500 and 100 wide, with a popup 200 wide, gives x 400, so both
        // right edges sit at 600; y is the anchor's top minus the popup height.
        showAtLocation(p, Gravity.NO_GRAVITY, location[0] + p.getWidth() - popView.getMeasuredWidth(),
                location[1] - popView.getMeasuredHeight());
    }

    /**
     * 在v上方正中间弹出
     */
    public void showUpCenter(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: an anchor at x 500 and 100 wide, with a popup 200 wide, gives x = 500 + 50 −
        // 100 = 450, centring both.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popView.getMeasuredWidth() / 2,
                location[1] - popView.getMeasuredHeight());//向上弹出给pop设置位置
    }
}
