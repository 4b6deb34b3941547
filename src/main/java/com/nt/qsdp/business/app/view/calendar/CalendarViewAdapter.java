/*
 * Feeds a ViewPager an effectively endless run of pages by reporting Integer.MAX_VALUE pages and
 * reusing a fixed array of CalendarView instances, picked by position modulo array length,
 * attaching the shared date listener each time one is placed.
 */
package com.nt.qsdp.business.app.view.calendar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("all")
public class CalendarViewAdapter<V extends View> extends PagerAdapter {
    private V[] views;
    private CalendarView.OnClickListener mOnClickListener;

    public CalendarViewAdapter(V[] views, CalendarView.OnClickListener listener) {
        this.views = views;
        mOnClickListener = listener;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Once every array view is attached, the view about to be reused is detached first,
        // because addView rejects a child that already has a parent.
        if (container.getChildCount() == views.length) {
            container.removeView(views[position % views.length]);
        }
        try {
            CalendarView calendarView = (CalendarView) views[position % views.length];
            calendarView.setOnClickDate(mOnClickListener);
            container.addView(calendarView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return views[position % views.length];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) container);
        //这里并没有清除我们创建的视图
    }
}
