/*
 * Base activity that keeps itself registered on the default Bus from onCreate to onDestroy and
 * swaps fragments in a container with one transaction each. It keeps at most one loading dialog
 * open and hides the soft keyboard when a touch lands outside the focused EditText.
 * dispatchTouchEvent asks isHideInput whether the touch is outside, then calls hideSoftInput.
 * Subclasses that override onCreate or onDestroy must call super to keep the register and
 * unregister pairing.
 */
package com.nt.qsdp.business.app;

import android.app.Dialog;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.view.loadingdialog.LoadingDialog;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Activity基类：右滑返回、事件总线注册、Fragment切换、加载框，点击输入框以外区域收起键盘。
 * 子类自己setContentView并绑定视图。
 */
public class BaseActivity extends SwipeBackActivity {
    /**
     * 当前页面弹出的对话框（view.calendar.BaseDialog写入），页面销毁时关闭
     */
    public Dialog mDialog;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册Bus
        Bus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before super.onDestroy, while the window still exists; mDialog
        // is cleared even if it was not showing.
        closeLoadingDialog();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
        // 未注册（或已注销）时不做任何事
        Bus.getDefault().unregister(this);
    }

    /**
     * 隐藏其它已添加的Fragment，显示（或添加到容器res）目标Fragment
     */
    public void showFragment(FragmentManager fm, FragmentTransaction ft, Fragment fragment, int res) {
        ft = fm.beginTransaction();
        if (fragment == null) {
            return;
        }
        // The hide runs in the same transaction as the show or add, so one commit swaps the views.
        // If the target is already added, it is hidden here and then shown again below.
        hideFragments(fm, ft);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(res, fragment);
        }
        // Does not throw when the activity's state is already saved, but the change may be lost if
        // the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示（或添加）目标Fragment，其它Fragment保持可见，例如叠在上层的页面
     */
    public void showFragmentNotHide(FragmentManager fm, FragmentTransaction ft, Fragment fragment, int res) {
        ft = fm.beginTransaction();
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(res, fragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentManager fm, FragmentTransaction ft) {
        List<Fragment> fragmentList = fm.getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) != null && fragmentList.get(i).isAdded()) {
                ft.hide(fragmentList.get(i));
            }
        }
    }

    /**
     * Closing first replaces any open loading dialog instead of stacking a second one.
     */
    public void showLoadingDialog(String msg) {
        closeLoadingDialog();
        loadingDialog = new LoadingDialog(this, msg);
        loadingDialog.showDialog();
    }

    /**
     * The field is cleared, so repeated calls, or a call with no dialog open, do nothing.
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向(和安卓4.x动画相同)
        return new DefaultHorizontalAnimator();
    }

    /**
     * 点击空白区域隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The check runs only on finger-down, and not when AppUtils.isFastClick() returns true;
        // the event always goes on to super, so views still get every touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !AppUtils.isFastClick()) {
            View v = getCurrentFocus();
            if (isHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 焦点在EditText上且点击位置在它外面时返回true
     */
    private boolean isHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // For an EditText at (100, 200) sized 300 by 80, right is 400 and bottom is 280, so a
            // touch at (50, 250) gives true. The comparisons are strict, so a touch exactly on an
            // edge counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder binder) {
        // A view that is not attached to a window gives a null token, and then nothing is hidden.
        if (binder != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
