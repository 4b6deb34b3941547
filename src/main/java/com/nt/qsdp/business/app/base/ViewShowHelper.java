package com.nt.qsdp.business.app.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Activity的view显示
 */

public interface ViewShowHelper {

    /**
     * 显示左边有按钮，在监听中实现
     *
     * @param title
     * @param leftImg
     * @param rightImg
     */
    void initTitle(String title, int leftImg, int rightImg, String betweenInfo);

    /**
     * 有图片有字，在监听中实现
     *
     * @param title
     * @param leftImg
     * @param rightImg1
     * @param rightImg2
     */
    void initTitle(String title, int leftImg, int rightImg1, int rightImg2, String betweenInfo, int titleColor, int betweenInfoColor);

    /**
     * 最简单的左返回和右关闭，在监听中实现
     */
    void initTitle(String title, boolean leftImg, boolean rightImg);

    /**
     * 刷新页面
     *
     * @param page        当前页数
     * @param dataList    数据源
     * @param mDataAdapter  适配器
     * @param swipe_layout 刷新view
     * @param rv_revised   展示view
     */

    void refreshPage(int page, List dataList, BaseQuickAdapter mDataAdapter, SwipeRefreshLayout swipe_layout, RecyclerView rv_revised, int footViewId);
}
