/*
 * Shows the goods management screen: a top bar with a menu icon, and a tab strip backed by a view
 * pager with one page per goods category. onCreate binds the views, sets up the top bar and
 * requests the category list. The pager adapter and tabs are built only when that request
 * succeeds, and an extra first tab "全部" with an empty id is prepended. The menu icon opens a
 * ClassificationPop, and the index chosen there starts one of four goods screens. onDestroy drops
 * the pager, its adapter and a static tab-layout reference held in AppUtils.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.MerchandiseManageListViewPager;
import com.nt.qsdp.business.app.bean.account.TitleType;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.dialog.ClassificationPop;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *  商品管理控制页面
 */
public class MerchandiseManageListActivity extends BaseActivity{
    /**
     * Stays null until getGoodsType succeeds, and is set back to null in onDestroy.
     */
    private MerchandiseManageListViewPager merchandiseManageListViewPager;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tl_shopList)
    TabLayout tl_shopList;
    @BindView(R.id.vp_shopList)
    ViewPager vp_shopList;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private List<TitleType> types = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopaccountlist);
        // Must run before initView and getGoodsType, because both use the bound fields.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initView();
        getGoodsType();
    }

    private void initView(){
        tvToolTitle.setVisibility(View.VISIBLE);
        tvToolTitle.setText("商品管理");
        ivRightImg.setVisibility(View.VISIBLE);
        // Loads a local mipmap resource into the menu icon through Picasso, the same way as a
        // remote image.
        Picasso.get().load(R.mipmap.icon_shop_menu).into(ivRightImg);
    }

    /**
     * Both ids reach this method through the binding's debounced listeners. The branch is chosen
     * by comparing the clicked view's id.
     */
    @OnClick({R.id.rl_back,R.id.iv_rightImg})
    public void onViewClick(View view){
        if(view.getId() == R.id.rl_back){
            onBackPressedSupport();
        }else if(view.getId() == R.id.iv_rightImg){
            // The popup calls back with the tapped entry's index. 0 opens GoodsBasicInfoActivity
            // with an empty goodsId. 1 opens GoodsLabelActivity with from=2 and waits for a result
            // under request code 2. 2 opens GoodsExamineActivity. 3 opens BatchGoodManageActivity.
            // Any other index does nothing.
            new ClassificationPop(MerchandiseManageListActivity.this, new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if(integer == 0){
                        Intent intent = new Intent(MerchandiseManageListActivity.this, GoodsBasicInfoActivity.class);
                        intent.putExtra("goodsId","");
                        startActivity(intent);
                    }else if(integer == 1) {
                        Intent intent = new Intent(MerchandiseManageListActivity.this, GoodsLabelActivity.class);
                        intent.putExtra("from",2);
                        startActivityForResult(intent, 2);
                    }else if(integer == 2){
                        Intent intent = new Intent(MerchandiseManageListActivity.this, GoodsExamineActivity.class);
                        startActivity(intent);
                    }
                    else if(integer == 3){
                        Intent intent = new Intent(MerchandiseManageListActivity.this, BatchGoodManageActivity.class);
                        startActivity(intent);
                    }
                }
            }).showPopupWindow(ivRightImg);
        }
    }

    public void getGoodsType(){
        MerchandiseManageHttpUtil.getGoodsType(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject obj) {
                if (vp_shopList == null) {
                    return;
                }
                // The category list is read from the "result" string only when "success" is true.
                // Otherwise the "status" value is turned into a message by ReturnStatusUtil and
                // shown as a toast.
                if (obj.getBoolean("success")) {
                    List<TitleType> titleTypes = JSONArray.parseArray(obj.getString("result"), TitleType.class);
                    TitleType titleType = new TitleType();
                    titleType.setName("全部");
                    titleType.setId("");
                    // Adds "全部" with an empty id at position 0, so the first page is always the
                    // unfiltered one. This also keeps titleTypes.size() at least 1 for the
                    // division on the next line.
                    titleTypes.add(0,titleType);
                    // Uses integer division: screen width / tab count / 10. For example, a 1080 px
                    // screen with 3 server categories plus "全部" gives 1080 / 4 / 10 = 27.
                    AppUtils.reflex(tl_shopList,DisplayUtil.getScreanWidth()/titleTypes.size()/10);
                    merchandiseManageListViewPager = new MerchandiseManageListViewPager(getSupportFragmentManager(),titleTypes);
                    vp_shopList.setAdapter(merchandiseManageListViewPager);
                    vp_shopList.setCurrentItem(0);
                    // Setting the offscreen limit to the page count keeps every category page
                    // alive once created, so switching tabs does not rebuild pages.
                    vp_shopList.setOffscreenPageLimit(titleTypes.size());
                    // Must come after setAdapter. TabLayout builds its tabs from the pager's
                    // adapter and its page titles at this point.
                    tl_shopList.setupWithViewPager(vp_shopList);
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(obj.getString("status")));
                }
            }

            // Network errors are ignored. In that case no adapter is set and the tab strip stays
            // empty.
            @Override
            public void requestError(String msg) {

            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Back simply finishes this activity, with no confirmation or result.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the framework teardown in super.onDestroy. Nulling these fields drops the
        // activity's references to the list, adapter and pager.
        types.clear();
        types = null;
        merchandiseManageListViewPager = null;
        vp_shopList.destroyDrawingCache();
        vp_shopList = null;
        // This is a static field reached through the class, so clearing it stops it from outliving
        // this screen.
        AppUtils.tabLayouts = null;
        // System.gc is only a request to the runtime; collection is not guaranteed.
        System.gc();
    }
}
