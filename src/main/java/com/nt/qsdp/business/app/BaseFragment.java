/*
 * Fragment base class that adds nothing beyond an explicit public no-argument constructor.
 */
package com.nt.qsdp.business.app;

import android.support.v4.app.Fragment;

/**
 * Fragment基类。子类自己加载布局、绑定视图，需要事件总线的自行注册。
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
    }
}
