/*
 * Date-picker dialog in which a ViewPager pages through five reused CalendarView instances, and
 * taps on days build a list of zero-padded date strings. The header shows the month read from
 * CalendarView's static getDate. Paging moves the landed-on view a month in the paging direction,
 * while the arrow buttons move the current view directly. Confirm hands the list to the Action1
 * callback and dismisses, which clears every view's selection and the list; recycler ends the
 * dialog's use.
 */
package com.nt.qsdp.business.app.view.calendar;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 日期选择。
 */
public class CalendarDialog extends BaseDialog implements View.OnClickListener {
    //前一个月
    private ImageButton mLastMonthView;
    //后一个月
    private ImageButton mNextMonthView;
    //完成
    private TextView mfinish;
    //确定
    private TextView confirm;

    //日历
    private CalendarView mCalendarView;
    //显示年月的文本框
    private TextView mTextSelectMonth;
    //是否可以多选
    private int info = 1;
    //选择数据
    private List<String> mDatas;
    //加载容器
    private ViewPager mViewPager;
    //滑动方向
    private int mDirection = SildeDirection.NO_SILDE;
    //当前页
    private int mCurrentIndex = 500;
    private CalendarViewAdapter<CalendarView> adapter;
    private CalendarView[] calendarViews;
    /**
     * Receives the live mDatas list on confirm; it is null after recycler, which makes show refuse
     * to open.
     */
    private Action1<List<String>> callback;
    private FragmentManager fragmentManager;

    public CalendarDialog(Context context, int info, Action1<List<String>> callback) {
        // The dp dimensions resolve to pixels and go to BaseDialog's width-and-height constructor,
        // which inflates the layout.
        super(context, R.layout.activity_calendar, (int) context.getResources().getDimension(R.dimen.dp_290), (int) context.getResources().getDimension(R.dimen.dp_394));
        this.info = info;
        // Needs the content inflated by the superclass; field initializers, including
        // mOnClickListener, have already run after super, so the adapter receives a non-null
        // listener.
        initView();
        this.callback = callback;
        // Precondition: the application's last activity must be an AppCompatActivity, or this cast
        // throws ClassCastException.
        fragmentManager=((AppCompatActivity) BaseApplication.baseApplication.getLastActivity()).getSupportFragmentManager();
    }

    public void setSelected(List<String> selectDate) {
        if (selectDate == null || selectDate.size() == 0) {
            // A null or empty list clears the marks and resets the header to CalendarView's
            // current date.
            mCalendarView.setSelectedDates(null);
            mTextSelectMonth.setText(CalendarView.getDate());
        } else {
            initData();
            // Appends to any dates already held rather than replacing them.
            mDatas.addAll(selectDate);
            if (mCalendarView != null) {
                mCalendarView.setSelectedDates(mDatas);
                // The header takes the year and month from the first entry, which must have at
                // least two '-'-separated parts.
                String s[] = mDatas.get(0).split("-");
                String y = s[0];
                String mo = s[1];
                mTextSelectMonth.setText(y + "-" + mo);
            }

        }
    }

    public void setInfo(int info) {
        this.info = info;
        if (mCalendarView != null)
            CalendarView.setMultiple_Choice(this.info != 1);
    }

    private void initView() {
        mTextSelectMonth = (TextView) findViewById(R.id.txt_select_month);
        //前一个月
        mLastMonthView = (ImageButton) findViewById(R.id.img_select_last_month);
        //后一个月
        mNextMonthView = (ImageButton) findViewById(R.id.img_select_next_month);
        mViewPager = (ViewPager) findViewById(R.id.vp_calendar);
        //完成
        mfinish = (TextView) findViewById(R.id.mfinish);
        //确定
        confirm = (TextView) findViewById(R.id.confirm);

        mLastMonthView.setOnClickListener(this);
        mNextMonthView.setOnClickListener(this);
        mTextSelectMonth.setOnClickListener(this);
        mfinish.setOnClickListener(this);
        confirm.setOnClickListener(this);


        View view = findViewById(R.id.LinearLayout_1);
        view.setLongClickable(true);
        // Five views are reused for every page, and page p shows calendarViews[p % 5].
        calendarViews = new CalendarView[5];
        for (int i = 0; i < calendarViews.length; i++) {
            calendarViews[i] = new CalendarView(context);
        }
        adapter = new CalendarViewAdapter<>(
                calendarViews, mOnClickListener);
        setViewPager();
        mCalendarView = calendarViews[mViewPager.getCurrentItem() % 5];
        CalendarView.setMultiple_Choice(info != 1);
        mTextSelectMonth.setText(CalendarView.getDate());
    }

    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        // Starting at page 500 leaves room to page backwards; 500 % 5 = 0 selects the first view,
        // matching mCurrentIndex's initial value of 500.
        mViewPager.setCurrentItem(500);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCalendarView = calendarViews[position % 5];
                Log.d("1111111111111111112", "onPageSelected: " + position);
                measureDirection(position);
                updateCalendarView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //判断拖动页面的方向
    private void measureDirection(int arg0) {
        // A higher page means forward (LEFT) and a lower page means back (RIGHT); for example,
        // going from 500 to 501 gives LEFT, and view 1 advances a month. An equal page keeps
        // NO_SILDE.
        if (arg0 > mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        } else if (arg0 < mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;
        }
        mCurrentIndex = arg0;
    }

    //按滑动方向切换月份
    private void updateCalendarView() {
        if (mDirection == SildeDirection.RIGHT) {
            mCalendarView.setLastMonth();
            mTextSelectMonth.setText(CalendarView.getDate());
        } else if (mDirection == SildeDirection.LEFT) {
            mCalendarView.setNextMonth();
            mTextSelectMonth.setText(CalendarView.getDate());
        }
        // Resetting keeps a reselection of the same page from moving the month again.
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * Month and day are padded to two digits, so month 3 becomes "03" and day 11 stays "11", each
     * joined with '-' after the year.
     */
    public static String getSelData(int year, int month, int day) {
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append(year);
        mStringBuilder.append("-");
        if ((month) < 10) {
            mStringBuilder.append("0" + month);
        } else {
            mStringBuilder.append(month);
        }
        mStringBuilder.append("-");
        if (day < 10) {
            mStringBuilder.append("0" + day);
        } else {
            mStringBuilder.append(day);
        }

        return mStringBuilder.toString();
    }
    private void initData() {
        if (mDatas == null)
            mDatas = new ArrayList<>();
    }
    CalendarView.OnClickListener mOnClickListener   = new CalendarView.OnClickListener() {
        @Override
        public void onClickDateListener(CalendarView calendarView, int year, int month, int day) {
                if (mTextSelectMonth != null)
                    mTextSelectMonth.setText(CalendarView.getDate());
                initData();
                if (mTextSelectMonth != null)
                    mTextSelectMonth.setText(CalendarView.getDate());
                // When info is anything but 1, each tap first empties the list, so it holds at
                // most one date; with info 1, taps accumulate.
                if (info != 1) {
                    mDatas.clear();
                }

            String selData = getSelData(year, month, day);
            // A second tap on a date already held removes it, so taps toggle dates in and out.
            if (mDatas.contains(selData)) {
                mDatas.remove(selData);
            }else {
                mDatas.add(selData);
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_select_last_month:
                mCalendarView.setLastMonth();
                mTextSelectMonth.setText(CalendarView.getDate());
                break;
            case R.id.img_select_next_month:
                mCalendarView.setNextMonth();
                mTextSelectMonth.setText(CalendarView.getDate());
                break;
            case R.id.mfinish:
                dismiss();
                break;
            case R.id.confirm:
                // Without a selection, the dialog stays open and only a toast is shown.
                if (mDatas == null || mDatas.size() == 0) {
                    ToastUtil.showToast("请选择日期");
                    return;
                }
                // The callback gets mDatas itself, which the following dismiss clears, so a caller
                // that keeps the list must copy it first.
                callback.call(mDatas);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The constructor always fills calendarViews, so this loop runs even when the dialog was
        // never shown.
        for (CalendarView calendarView : calendarViews) {
            calendarView.cleanSelected();
        }
        if (mDatas != null)
            mDatas.clear();
    }

    @Override
    public void show() {
        // A null callback, including after recycler, leads only to a toast.
        if(callback!=null){
            super.show();
        }else{
            ToastUtil.showToast("action1 回调不能为null");
        }
    }

    public void recycler() {
        for (CalendarView calendarView : calendarViews) {
            calendarView.recycler();
        }
        callback=null;
    }

    /**
     * Source-only constants for mDirection; the values are tags compared only for equality.
     */
    @IntDef({SildeDirection.RIGHT, SildeDirection.NO_SILDE, SildeDirection.LEFT})
    @Retention(RetentionPolicy.SOURCE)
    @interface SildeDirection {
        int RIGHT = -1;
        int NO_SILDE = 1;
        int LEFT = 0;
    }
}
