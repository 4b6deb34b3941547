/*
 * Bottom-aligned dialog showing the goods edit actions in a three-column grid and reporting the
 * tapped action to action1 as a code from 1 to 7. initDialog runs from the constructor after
 * super, so it relies on BaseLibDialog having already inflated the layout from getLayoutResID. The
 * adapter receives the full edit menu list, the goods bean's delflag and this dialog as its click
 * listener. Item taps and cancel both route through onClick; outside taps do nothing.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.GoodEditDialogAdapter;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

//商品编辑弹出窗
public class GoodsEditDialog extends BaseLibDialog implements View.OnClickListener {

    private Context context;
    private GoodsBean goodsBean;
    private RecyclerView rv_goodEdit;
    private TextView tv_cancel;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GoodEditDialogAdapter goodEditDialogAdapter;
    private Action1<Integer> action1;

    public GoodsEditDialog(@NonNull Context context, GoodsBean goodsBean,Action1<Integer> action1) {
        super(context);
        this.context=context;
        this.goodsBean=goodsBean;
        this.action1=action1;
        initDialog();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_goods_edit;
    }

    private void initDialog() {
        rv_goodEdit=(RecyclerView) findViewById(R.id.rv_goodEdit);
        tv_cancel=(TextView) findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(this);

        // Three spans laid out vertically, so items fill rows of three.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_goodEdit.setHasFixedSize(true);
        rv_goodEdit.setItemAnimator(new DefaultItemAnimator());
        // Of the four spacing values, only the third (dp_20) is non-zero.
        rv_goodEdit.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication
                .getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_20),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        rv_goodEdit.setLayoutManager(staggeredGridLayoutManager);

        // The adapter receives the full AppFlag.goodsEditMenuList together with the goods'
        // delflag.
        goodEditDialogAdapter=new GoodEditDialogAdapter(AppFlag.goodsEditMenuList,goodsBean.getDelflag(),this);
        rv_goodEdit.setAdapter(goodEditDialogAdapter);

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_goodEditItem) {
            // The tag carries the item's label text, which is matched against the fixed labels
            // below.
            String str= (String) v.getTag();
            // 按菜单项名称回调对应的编辑类型
            if(TextUtils.equals(str,"基本信息")) {
                action1.call(1);
            }else if(TextUtils.equals(str,"其他信息")) {
                action1.call(2);
            }else if(TextUtils.equals(str,"图文详情")) {
                action1.call(3);
            }else if(TextUtils.equals(str,"上架商品")) {
                action1.call(4);
            }else if(TextUtils.equals(str,"下架商品")) {
                action1.call(5);
            }else if(TextUtils.equals(str,"规格设置")) {
                action1.call(6);
            }else if(TextUtils.equals(str,"库存设置")) {
                action1.call(7);
            }
            // An unmatched label sends no callback, but the dialog still closes.
            dismiss();
        }else if(v.getId()==R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected float getWidth() {
        // Width is 92% of the screen, e.g. about 993 px on a 1080 px screen.
        return DisplayUtil.getScreanWidth()*0.92f;
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        // Anchored to the bottom edge of the screen.
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Outside taps do not cancel, so the dialog closes only through an item or the cancel
        // button.
        return false;
    }
}
