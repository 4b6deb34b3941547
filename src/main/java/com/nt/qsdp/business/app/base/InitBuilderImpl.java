/*
 * Both entry points run one fixed sequence of BuildHelper hooks: data, views, click listeners,
 * local data, title, view display, then network data.
 */
package com.nt.qsdp.business.app.base;

/**
 * 控制流程实现
 */

public class InitBuilderImpl implements InitBuilder {

    @Override
    public void initAct(BuildHelper buildHelper) {
        init(buildHelper);
    }

    @Override
    public void initFragment(BuildHelper buildHelper) {
        init(buildHelper);
    }

    private  void  init(BuildHelper buildHelper){
            //初始化Data
            buildHelper.initData();
            buildHelper.initView();
            buildHelper.setViewClickListener();

            //拿本地数据
            buildHelper.getDataLoc();
            //初始化Toolbar和显示view
            buildHelper.showTitle();
            // Network loading comes last, so it starts only after views exist and local data is
            // shown.
            buildHelper.showView();
            //拿网络数据
            buildHelper.getDataNet();
    }
}
