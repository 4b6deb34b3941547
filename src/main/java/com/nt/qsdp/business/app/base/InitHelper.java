package com.nt.qsdp.business.app.base;

/**
 * Help类
 */

public interface InitHelper {

    /**
     * 展示title的view
     */
    void showTitle();

    /**
     * 显示活动的view
     */
    void showView();

    /**
     * 初始化变量
     */
    void initData();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 添加view点击事件
     */
    void setViewClickListener();

    /**
     * 请求本地数据
     */
    void getDataLoc();

    /**
     * 请求网络数据
     */
    void getDataNet();
}
