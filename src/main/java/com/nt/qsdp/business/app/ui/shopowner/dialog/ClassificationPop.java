/*
 * Popup listing goods categories from AppFlag.goodsMenuList, with images from
 * AppFlag.goodsMenuPicList, in a vertical list with dividers. The popup itself is the click
 * listener given to the adapter, so item taps arrive in onClick with the category name as the view
 * tag. onClick converts that name to its list index, passes it to action1, and dismisses.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.GoodsMenuAdapter;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import rx.functions.Action1;

//商品分类popWindow
public class ClassificationPop extends PopupWindow implements View.OnClickListener {

    private View popView;
    private Activity context;
    private RecyclerView rv_goodsMenu;
    private LinearLayoutManager linearLayoutManager;
    private GoodsMenuAdapter goodsMenuAdapter;
    private Action1<Integer> action1;

    public ClassificationPop(Activity context, Action1<Integer> action1) {
        this.context = context;
        this.action1 = action1;
        initView();
    }

    private void initView() {
        popView = View.inflate(context, R.layout.pop_classification, null);

        rv_goodsMenu = (RecyclerView) popView.findViewById(R.id.rv_goodsMenu);

        setContentView(popView);
        // 设置弹出窗体的宽
        popView.measure(0,0);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // Together with setFocusable(true), this makes a tap outside the window close it.
        setOutsideTouchable(true);

        linearLayoutManager = new LinearLayoutManager(context);
        rv_goodsMenu.setHasFixedSize(true);
        rv_goodsMenu.setLayoutManager(linearLayoutManager);
        rv_goodsMenu.setItemAnimator(new DefaultItemAnimator());
        rv_goodsMenu.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 1,
                BaseApplication.baseApplication.getResources().getColor(R.color.color_ff999999)));

        // Passing this as the listener makes row taps call onClick below.
        goodsMenuAdapter = new GoodsMenuAdapter(R.layout.item_goods_menu,
                AppFlag.goodsMenuList,AppFlag.goodsMenuPicList,this);
        rv_goodsMenu.setAdapter(goodsMenuAdapter);

    }

    @Override
    public void onClick(View v) {
        // The tag is expected to hold the category name string.
        String classificationName= (String) v.getTag();
        if(v.getId()==R.id.ll_goodsMenu) {
            // indexOf returns -1 when the name is not in the list, and the first match when names
            // repeat.
            action1.call(AppFlag.goodsMenuList.indexOf(classificationName));
            dismiss();
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Offsets are raw pixels: for a parent 200 px wide the popup's left edge sits 170 px right
        // of the parent's left edge and 30 px above its bottom.
        showAsDropDown(parent,parent.getWidth()-30,-30);
    }

}
