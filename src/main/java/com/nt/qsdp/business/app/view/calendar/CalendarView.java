/*
 * Draws one month as a 7-by-6 grid of day numbers, filling the spare cells with the end of the
 * previous month and the start of the next one, and lets the user pick dates by tapping. Each
 * onDraw rebuilds the grid from the shared year and month and records which cells belong to that
 * month. A tap is mapped back to a cell, the shared list of "yyyy-MM-dd" selections is updated,
 * the view redraws and the listener is told. The navigation and setter methods only change the
 * shared state and request a redraw, so the picture always follows the latest call.
 */
package com.nt.qsdp.business.app.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nt.qsdp.business.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Year, month, selection list and choice mode are static, so every CalendarView instance shares
 * them; each instance has its own marker bitmap.
 */
@SuppressWarnings("all")
public class CalendarView extends View {

    private Paint mPaint;
    /**
     * Shared by all instances; per the comment in onClick, true means single-choice mode, where a
     * new pick replaces the old one.
     */
    private static boolean multiple_Choice = true;
    private int mWeekNumber;
    private int mMonthDays;
    private int mColumnWidth;
    private int mRowHeight;
    private int mCurDate;
    private Bitmap mBgOptBitmap;
    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;
    /**
     * Rebuilt on every draw: a current-month cell holds its grid index plus one, and every other
     * cell stays 0.
     */
    private int[][] mDays;//存放数字
    private int mTodayMont;
    private int mTodayYea;
    private int mTodayDat;
    public static int mCurYear;
    public static int mCurMonth;
    String dayStr;
    private int iday;
    /**
     * Keys are built from mDays values, so current-month cells get one key each, while
     * out-of-month cells map to the "-00" key, which is removed.
     */
    private HashSet<String> mOptionalDates = new HashSet<>();
    /**
     * Holds real dates as "yyyy-MM-dd" strings, with the month counted from 1 and both parts
     * zero-padded, as getSelData builds them.
     */
    private static List<String> mSelectedDates = new ArrayList<>();
    private int downX = 0;
    private int downY = 0;
    private int noCurrentMonthColor;//不是本月日期的字体颜色
    private int currentMonthColor;//本月还未被点击日期字体颜色
    private int checkedDayColor;//被点击日期字体颜色
    private int todayColor;//今日颜色
    private int mBgColor;//背景颜色
    private float daySize; //日期字体大小

    public CalendarView(Context context) {
        this(context, null);

    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colors and text size are read from the CalendarView styleable by raw index; each falls
        // back to a resource color, or to 14sp converted to pixels through scaledDensity.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);
        noCurrentMonthColor = ta.getColor(4,
                getResources().getColor(R.color.color_ffd5d5dd));
        currentMonthColor = ta.getColor(1,
                getResources().getColor(R.color.color_ff55555a));
        checkedDayColor = ta.getColor(1,
                getResources().getColor(R.color.white));
        todayColor = ta.getColor(3,
                getResources().getColor(R.color.color_ffff8414));
        mBgColor = ta.getColor(3,
                getResources().getColor(R.color.white));
        daySize = ta.getDimensionPixelSize(2, (int) (14
                * getResources().getDisplayMetrics().scaledDensity));
        ta.recycle();
        mBgOptBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_xuanzeriqiyuan);
        init();
    }


    private void init() {
        mPaint = new Paint();
        Calendar calendar = Calendar.getInstance();
        mTodayYea = calendar.get(Calendar.YEAR);
        mTodayMont = calendar.get(Calendar.MONTH);
        mTodayDat = calendar.get(Calendar.DATE);
        // Since the year, month and date are static, this moves every instance back to today's
        // month.
        setSelYTD(mTodayYea, mTodayMont, mTodayDat);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell size is recomputed from the current size on every draw; integer division can leave
        // a few spare pixels at the right and bottom.
        initSize();
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mPaint);  //画背景
        mDays = new int[NUM_ROWS][NUM_COLUMNS];
        mPaint.setTextSize(daySize);
        dayStr = null;
        mMonthDays = DateUtils.getMonthDays(mCurYear, mCurMonth);
        mWeekNumber = DateUtils.getFirstDayWeek(mCurYear, mCurMonth);
        for (int i = 0; i < 42; i++) {
            int x = i % 7;  //列
            int y = i / 7;  //行
            if (i < mWeekNumber - 1) {// 上月日期
                // Leading labels count up to the last day of the previous month. With mWeekNumber
                // = 3 after a 31-day month, they read 30 and 31.
                int lastMonthDays = mCurMonth == 0 ? DateUtils.getMonthDays(mCurYear - 1, 11)
                        : DateUtils.getMonthDays(mCurYear, mCurMonth - 1);
                dayStr = i + lastMonthDays - mWeekNumber + 2 + "";
                // mDays[y][x] is still 0 here, so this removes the month's "-00" key, which keeps
                // out-of-month cells out of the set tested below.
                mOptionalDates.remove(getSelData(mCurYear, mCurMonth, mDays[y][x]));
                iday = i + lastMonthDays - mWeekNumber + 2;
            } else if (i >= mMonthDays + mWeekNumber - 1) {// 下月日期
                // Trailing labels restart at 1: with 30 days and mWeekNumber 3, the first trailing
                // cell is i = 32, giving 32 - 30 - 3 + 2 = 1.
                dayStr = (i - mMonthDays - mWeekNumber + 2) + "";
                iday = i - mMonthDays - mWeekNumber + 2;
                mOptionalDates.remove(getSelData(mCurYear, mCurMonth, mDays[y][x]));
            } else if ((mWeekNumber - 1 <= i) && (i < (mMonthDays + mWeekNumber - 1))) {// 当月日期
                // Stores the grid position, not the day number; with mWeekNumber 3, cell i = 2
                // stores 3 but shows day 1, and onClick subtracts mWeekNumber - 1 to recover the
                // day.
                mDays[y][x] = i + 1;
                dayStr = (i - mWeekNumber + 2) + "";
                iday = i - mWeekNumber + 2;
                mOptionalDates.add(getSelData(mCurYear, mCurMonth, mDays[y][x]));
            }
            // Centers the label in its cell; because ascent is negative, subtracting (ascent +
            // descent) / 2 puts the glyph's middle on the row's midpoint.
            int startX = (int) ((mColumnWidth * x + mColumnWidth / 2) - mPaint.measureText(dayStr) / 2);
            int startY = (int) ((mRowHeight * y + mRowHeight / 2) - (mPaint.ascent() + mPaint.descent()) / 2);
            if (mOptionalDates.contains(getSelData(mCurYear, mCurMonth, mDays[y][x]))) {
                // Selection is checked by the real day in iday, not by the mDays key, because
                // selected entries are real dates.
                if (mSelectedDates.contains(getSelData(mCurYear, mCurMonth, iday))) {
                    // The marker is drawn up and to the left of the text, with a bigger horizontal
                    // shift for one-digit days so it stays under the narrower label.
                    if (iday < 10) {
                        canvas.drawBitmap(mBgOptBitmap, startX - mBgOptBitmap.getWidth() / 4, startY -
                                mBgOptBitmap.getHeight() / 4 * 3, mPaint);
                    } else {
                        canvas.drawBitmap(mBgOptBitmap, startX - mBgOptBitmap.getWidth() / 15, startY -
                                mBgOptBitmap.getHeight() / 4 * 3, mPaint);
                    }
                    mPaint.setColor(checkedDayColor);
                } else {
                    if (mTodayYea == mCurYear && mCurMonth == mTodayMont && iday == mTodayDat) {//今日
                        mPaint.setColor(todayColor);
                    } else {
                        mPaint.setColor(currentMonthColor);
                    }
                }
                canvas.drawText(dayStr, startX, startY, mPaint);
            } else {
                if (i < mWeekNumber - 1) {
                    mPaint.setColor(noCurrentMonthColor);
                } else if (i >= mMonthDays + mWeekNumber - 1) {
                    mPaint.setColor(noCurrentMonthColor);
                } else if ((mWeekNumber - 1 <= i) && (i < (mMonthDays + mWeekNumber - 1))) {
                    mPaint.setColor(currentMonthColor);
                }
                canvas.drawText(dayStr, startX, startY, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // Only a press and release within 10 px of each other on both axes counts as a
                // tap, so drags and swipes do not select a date.
                if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                    performClick();
                    onClick((upX + downX) / 2, (upY + downY) / 2);
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the view receive the
        // matching ACTION_UP.
        return true;
    }

    private void onClick(int x, int y) {
        // 点击位置可能落在最后一行/列之外的余量像素上
        int row = Math.min(y / mRowHeight, NUM_ROWS - 1);
        int column = Math.min(x / mColumnWidth, NUM_COLUMNS - 1);
        // mCurDate becomes the grid value (index plus one, or 0 outside the month), not the day
        // number.
        setSelYTD(mCurYear, mCurMonth, mDays[row][column]);
        boolean selected = mSelectedDates.contains(getSelData(mCurYear, mCurMonth, mCurDate - (mWeekNumber - 1)));
        // In single-choice mode, tapping the date that is already selected does nothing; otherwise
        // a selected date is toggled off, and a new date is added after clearing the list in
        // single-choice mode.
        if (!(multiple_Choice && selected)) {//multiple_Choice为true即为单选模式
            if (mOptionalDates.contains(getSelData(mCurYear, mCurMonth, mCurDate))) {
                if (selected) {
                    mSelectedDates.remove(getSelData(mCurYear, mCurMonth, mCurDate - (mWeekNumber - 1)));
                } else {
                    if (multiple_Choice)
                        mSelectedDates.clear();
                    mSelectedDates.add(getSelData(mCurYear, mCurMonth, mCurDate - (mWeekNumber - 1)));
                }
                invalidate();
                if (mListener != null) {
                    // The listener gets a month counted from 1 and the real day, obtained by
                    // subtracting mWeekNumber - 1 from the grid value.
                    mListener.onClickDateListener(this, mCurYear, mCurMonth + 1, mCurDate - (mWeekNumber - 1));
                }
            }
        }
    }

    public static void setMultiple_Choice(boolean choice) {
        multiple_Choice = choice;
    }

    private void initSize() {// 确定控件大小
        mColumnWidth = getWidth() / NUM_COLUMNS;
        mRowHeight = getHeight() / NUM_ROWS;
    }

    /**
     * An empty or null list resets to today and clears the selection; otherwise the view jumps to
     * the month of the first "yyyy-MM-dd" entry and replaces the shared list with a copy.
     */
    public void setSelectedDates(@Nullable List<String> selectedDates) {
        if (selectedDates == null || selectedDates.size() == 0) {
            init();
            mSelectedDates.clear();
            postInvalidate();
        } else {
            if (selectedDates.size() != 0) {
                String[] ymd = selectedDates.get(0).split("-");
                String year = ymd[0];
                String month = ymd[1];
                String day = ymd[2];
                setSelYTD(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            }
            mSelectedDates = new ArrayList<>(selectedDates);
            postInvalidate();
        }

    }

    public void setmCurYear(String year) {
        setSelYTD(Integer.parseInt(year), mCurMonth, mCurDate);
        postInvalidate();
    }

    private void setSelYTD(int setYear, int setMont, int setDate) {
        mCurYear = setYear;
        mCurMonth = setMont;
        mCurDate = setDate;
    }

    /**
     * January steps back to December of the previous year with the date kept; from the last day of
     * any other month, the date becomes the previous month's length.
     */
    public void setLastMonth() {
        int year = mCurYear;
        int mont = mCurMonth;
        int date = mCurDate;
        if (mCurMonth == 0) {//当1月进行上一月操作时
            year = mCurYear - 1;
            mont = 11;
        } else if (DateUtils.getMonthDays(mCurYear, mCurMonth) == mCurDate) {//当前日为本月最后一天时，日设置为上月最大天数
            mont = mCurMonth - 1;
            date = DateUtils.getMonthDays(mCurYear, mont);
        } else {
            mont = mCurMonth - 1;
        }
        setSelYTD(year, mont, date);
        invalidate();
    }

    /**
     * December steps to January of the next year with the date kept; from the last day of any
     * other month, the date becomes the next month's length.
     */
    public void setNextMonth() {
        int year = mCurYear;
        int mont = mCurMonth;
        int date = mCurDate;
        if (mCurMonth == 11) {//当12月进行下一月操作时
            year = mCurYear + 1;
            mont = 0;
        } else if (DateUtils.getMonthDays(mCurYear, mCurMonth) == mCurDate) {//当前日为本月最后一天时，日设置为下月最大天数
            mont = mCurMonth + 1;
            date = DateUtils.getMonthDays(mCurYear, mont);
        } else {
            mont = mCurMonth + 1;
        }
        setSelYTD(year, mont, date);
        invalidate();
    }

    /**
     * Returns "year-MM" with the month counted from 1, so mCurMonth 2 gives "-03" after the year.
     */
    public static String getDate() {
        return mCurMonth + 1 < 10 ? mCurYear + "-0" + (mCurMonth + 1) : mCurYear + "-" + (mCurMonth + 1);
    }

    public static String getMonth() {
        return mCurMonth + 1 < 10 ? "0" + (mCurMonth + 1) : "" + (mCurMonth + 1);
    }

    /**
     * Takes a month counted from 0 and pads both parts: getSelData(y, 0, 5) gives y + "-01-05",
     * and a day of 0 gives "-00".
     */
    private static String getSelData(int year, int month, int data) {
        month += 1;
        String m = "";
        String d = "";
        if (month < 10) {
            m = "-0" + month;
        } else {
            m = "-" + month;
        }
        if (data < 10) {
            d = "-0" + data;
        } else {
            d = "-" + data;
        }
        return year + m + d;

    }

    private CalendarView.OnClickListener mListener;

    public interface OnClickListener {
        public void onClickDateListener(CalendarView day, int year, int month, int data);
    }

    public void setOnClickDate(CalendarView.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Each instance recycles only its own marker bitmap; the selection list is shared.
     */
    public void recycler() {
        // Only this instance's marker bitmap is released, but clearing the static list drops the
        // selection for every instance.
        recyclerBitmap(mBgOptBitmap);
        mBgOptBitmap = null;
        mSelectedDates.clear();
    }

    public void cleanSelected() {
        mSelectedDates.clear();
    }

    private void recyclerBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }
}
