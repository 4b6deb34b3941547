/*
 * Base activity for screens with swipe-to-close, bus events, xUtils view injection, status bar
 * styling and shared navigation helpers. onCreate registers with the event bus, injects views and
 * then runs the BuildHelper hooks through InitBuilderImpl, so subclasses implement those hooks
 * instead of doing setup in onCreate; onDestroy unregisters. Touches are intercepted to hide the
 * soft keyboard when the user taps outside the focused EditText and outside existView. The
 * skipIntent overloads pass extras as Serializable values that getExtra reads back in the started
 * activity.
 */
package com.nt.qsdp.business.app.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.account.StaffLoginInfo;
import com.nt.qsdp.business.app.util.AppUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import org.xutils.x;

/**
 * 描述 : Activity基类
 */

public abstract class BaseNewActivity extends SwipeBackActivity implements BuildHelper {
    private int mColor = Color.WHITE;
    private InitBuilder initBuilder;
    /**
     * Optional view a subclass may set; focus on it counts like an EditText, and touches inside it
     * never hide the keyboard.
     */
    protected View existView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册Bus
        Bus.getDefault().register(this);
        //屏幕右划关闭可以设置
        getSwipeBackLayout().setEdgeOrientation(1);
        // Injection must come before initAct, because the init hooks run right after and may use
        // the injected views.
        x.view().inject(this);

        // The hooks run synchronously inside onCreate, in the order fixed by InitBuilderImpl.
        initBuilder = new InitBuilderImpl();
        initBuilder.initAct(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged fires after each setContentView, so the status bar styling is reapplied
        // whenever the layout is replaced.
        setStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        Bus.getDefault().unregister(this);
    }

    /**
     * Makes the status bar translucent, then gives it mColor, white, and then switches it to light
     * mode so the dark icons stay readable on the white bar.
     */
    private void setStatus() {
        //状态栏(透明和文字变黑色)
        StatusBarUtil.setTranslucent(this, 10);
        StatusBarUtil.setColor(this, mColor, 0);
        StatusBarUtil.setLightMode(this);
    }

    public void initToolBar(android.support.v7.widget.Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);//设置Toolbar标题
        setSupportActionBar(toolbar);//把Toolbar当做ActionBar给设置
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);//是否显示返回键
    }

    /**
     * The ft argument is replaced by a new transaction from fm. A null fragment shows nothing;
     * otherwise every added fragment is hidden, then the target is shown if already added or added
     * into container res, so only it stays visible.
     */
    public void showFragment(FragmentManager fm , FragmentTransaction ft, Fragment id,int res) {
        ft = fm.beginTransaction();
        if (id == null) {
            return;
        }
        hideFragments(fm,ft);
        if (id.isAdded()) {
            ft.show(id);
        } else {
            ft.add(res, id);
        }
        // commitAllowingStateLoss avoids an exception after onSaveInstanceState, at the cost that
        // the change may be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentManager fm, FragmentTransaction ft) {
        List<Fragment> fragmentList = fm.getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            // getFragments can hold null entries, which are skipped.
            if (fragmentList.get(i) != null){
                if (fragmentList.get(i).isAdded()){
                    ft.hide(fragmentList.get(i));
                }
            }
        }
    }

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向(和安卓4.x动画相同)
        return new DefaultHorizontalAnimator();
    }

    /**
     * 点击返回键
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {//返回键的id
            // The toolbar up arrow finishes the activity; the item still goes to super, whose
            // result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点击空白区域隐藏键盘
     * 有edittext布局的就按照，谁触摸，隐藏谁
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the check is skipped when AppUtils.isFastClick()
        // returns true. The keyboard hides only if the touch is outside the focused view and, when
        // existView is set, outside it too. Any exception is printed and the event still goes to
        // super, so normal touch handling always goes on.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !AppUtils.isFastClick()) {
            try{
                // 获得当前得到焦点的View
                View v = getCurrentFocus();
                if ((existView == null || isHideInput(existView, event)) && isHideInput(v, event)) {
                    HideSoftInput(v.getWindowToken());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isHideInput(View v, MotionEvent event) {
        // Returns true only for an EditText or existView touched outside its bounds; null or any
        // other view gives false, so focus on a button never hides the keyboard. Bounds are
        // strict: for a view spanning y 100 to 150 in the window, a touch at y 100 counts as
        // outside and returns true.
        if (v != null && (v instanceof EditText || v == existView)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void HideSoftInput(IBinder binder) {
        // A null token means no view holds focus. HIDE_NOT_ALWAYS leaves the keyboard up if it was
        // shown with SHOW_FORCED.
        if (binder != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public BaseApplication getApp() {
        // Throws ClassCastException unless the application object is a BaseApplication.
        return (BaseApplication) getApplication();
    }

    /**
     * 显示短时间的Toast
     *
     * @param msg msg
     */
    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 调转Activity
     */
    public void skipIntent(Class aClass, HashMap<String, Object> map, boolean isFinish) {
        Intent intent = new Intent(this, aClass);
        if (map != null){
            for (Map.Entry<String, Object> entry : map.entrySet()){
                // Every non-null value must be Serializable, or the cast throws
                // ClassCastException; a null map starts the activity with no extras.
                intent.putExtra(entry.getKey(), (Serializable)entry.getValue());
            }
        }
        startActivity(intent);
        if (isFinish){
            // Finishing after startActivity removes this screen, so going back from the new one
            // skips it.
            finish();
        }
    }

    /**
     * 跳转并返回
     * @param aClass
     * @param map
     * @param code
     */
    public void skipIntent(Class aClass, HashMap<String, Object> map,int code) {
        Intent intent = new Intent(this, aClass);
        if (map != null){
            for (Map.Entry<String, Object> entry : map.entrySet()){
                intent.putExtra(entry.getKey(), (Serializable)entry.getValue());
            }
        }
        // The result returns to onActivityResult with this request code.
        startActivityForResult(intent,code);
    }

    /**
     * 调转Activity
     */
    public void skipIntent(Class aClass, int code, boolean isFinish) {
        Intent  intent = new Intent(this, aClass);
        startActivityForResult(intent, code);
        if (isFinish){
            finish();
        }
    }

    /**
     * 调转Activity
     */
    public void skipIntent(Class aClass , boolean isFinish) {
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
        if (isFinish){
            finish();
        }
    }

    /**
     * 获取Intent传递的值
     * @param name
     * @return
     */
    public Object getExtra(String name){
        // Returns null when the key is absent; callers cast to the type that was put in.
        return getIntent().getSerializableExtra(name);
    }

    protected void postUI(){};

    /**
     * The bus calls this for posted BossLoginInfo events, matched by parameter type; the body is
     * empty, so a subclass overrides it to react.
     */
    @BusReceiver
    public void autoRefreshLogin(
            BossLoginInfo bossLoginInfo){

    }

    /**
     * Same empty default, for posted StaffLoginInfo events.
     */
    @BusReceiver
    public void autoRefreshLogin(
            StaffLoginInfo staffLoginInfo){

    }

}
