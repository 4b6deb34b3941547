/*
 * Shows a read-only preview of one goods item. It loads the item's detail by goodId through
 * MerchandiseManageHttpUtil.getGoodsDetail and fills the image banner, name, sales line, prices,
 * SPU list, short description and HTML detail from the result. The top bar starts transparent over
 * the banner and fades to opaque white as the page scrolls past it. The fade span, mHeight, is
 * measured after the first layout, and only then is the scroll listener attached. Both the back
 * area and the close button finish the activity.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.SpuAdapter;
import com.nt.qsdp.business.app.bean.account.GoodsSpuVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.ObservableScrollView;
import com.nt.qsdp.business.app.view.ninegrid.PicassoImageLoader;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsPreviewActivity extends BaseActivity implements ObservableScrollView.OnObservableScrollViewListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.sv_main_content)
    ObservableScrollView svMainContent;
    @BindView(R.id.ban_goodsPic)
    Banner banGoodsPic;
    @BindView(R.id.tv_memberPriceTitle)
    RadiusTextView tvMemberPriceTitle;
    @BindView(R.id.tv_memberPrice)
    TextView tvMemberPrice;
    @BindView(R.id.tv_goodSales)
    TextView tvGoodSales;
    @BindView(R.id.tv_originalPriceTitle)
    TextView tvOriginalPriceTitle;
    @BindView(R.id.tv_OriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.rv_goodAttribute)
    RecyclerView rvGoodAttribute;
    @BindView(R.id.rl_goodAttribute)
    RelativeLayout rlGoodAttribute;
    @BindView(R.id.tv_goodsDescribe)
    TextView tvGoodsDescribe;

    @BindView(R.id.ll_ImageTxtDetail)
    LinearLayout llImageTxtDetail;
    @BindView(R.id.wb_ImageTxtDetail)
    WebView wbImageTxtDetail;
    @BindView(R.id.ll_closePreview)
    LinearLayout llClosePreview;
    @BindView(R.id.rtv_closePreview)
    RadiusTextView rtvClosePreview;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Found with findViewById instead of a binding, and used both as the fade target and for the
     * status bar padding.
     */
    private RelativeLayout layout_topbar;

    /**
     * Scroll distance over which the top bar fades: banner height minus top bar height. It stays 0
     * until the first layout pass measures it.
     */
    private int mHeight;


    private String goodId;

    /**
     * Reused across responses and cleared before each refill, so images from an earlier load never
     * remain in the list.
     */
    private List<String> goodsImagsList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_preview);
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvGoodAttribute.setHasFixedSize(true);
        rvGoodAttribute.setItemAnimator(new DefaultItemAnimator());
        rvGoodAttribute.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the attribute list moves with the outer scroll view instead
        // of taking scroll gestures itself.
        rvGoodAttribute.setNestedScrollingEnabled(false);

        // The intent key here is "goodId", which is what the detail request is sent with.
        goodId = getIntent().getStringExtra("goodId");

        svMainContent.smoothScrollTo(0, 0);
        svMainContent.setFocusable(true);
        svMainContent.setZoomView(banGoodsPic);

        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ViewTreeObserver vto = banGoodsPic.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so mHeight is computed and the scroll
                // listener is attached only once, not on every layout.
                banGoodsPic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a 600 px banner under a 150 px top bar gives mHeight 450, the
                // distance over which the bar fades in.
                mHeight = banGoodsPic.getHeight() - layout_topbar.getHeight();
                // Attaching here means scroll callbacks start only after mHeight is known.
                svMainContent.setOnObservableScrollViewListener(GoodsPreviewActivity.this);
            }
        });

        Picasso.get().load(R.mipmap.ic_back).into(ivBack);

        // Makes the status bar transparent, with the top bar drawn under it, so the banner shows
        // through at the start.
        StatusBarUtil.setTranslucentForImageView(this, 0, layout_topbar);
        StatusBarUtil.hideFakeStatusBarView(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        banGoodsPic.setImageLoader(new PicassoImageLoader());
        getGoodsDetail();
    }

    @OnClick({R.id.rtv_closePreview, R.id.rl_back})
    public void onViewClick(View view) {
        // Both views close the preview the same way.
        if (view.getId() == R.id.rl_back || view.getId() == R.id.rtv_closePreview)
            onBackPressedSupport();

    }

    //获取商品详情
    private void getGoodsDetail() {
        MerchandiseManageHttpUtil.getGoodsDetail(goodId, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObjectResult) {
                // Only a response whose "success" is true fills the screen; otherwise the views
                // keep their layout defaults.
                if (jsonObjectResult.getBoolean("success")) {
                    JSONObject getGoodDetailJsonOjbject = jsonObjectResult.getJSONObject("result");

                    //商品轮播图加载
                    goodsImagsList.clear();
                    // Images are read in the order img, img_1 … img_4 and stop at the first empty
                    // key. For example, if img and img_1 are set, img_2 is empty and img_3 is set,
                    // only two images are shown. An empty img gives a single empty entry, so the
                    // banner still has one page.
                    if (!TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("img"))) {
                        goodsImagsList.add(getGoodDetailJsonOjbject.getString("img"));

                        if (!TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("img_1"))) {
                            goodsImagsList.add(getGoodDetailJsonOjbject.getString("img_1"));

                            if (!TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("img_2"))) {
                                goodsImagsList.add(getGoodDetailJsonOjbject.getString("img_2"));
                                if (!TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("img_3"))) {
                                    goodsImagsList.add(getGoodDetailJsonOjbject.getString("img_3"));
                                    if (!TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("img_4"))) {
                                        goodsImagsList.add(getGoodDetailJsonOjbject.getString("img_4"));
                                    }
                                }

                            }


                        }
                    } else {
                        goodsImagsList.add("");
                    }

                    banGoodsPic.setImages(goodsImagsList); //设置图片资源
                    banGoodsPic.start();

                    tvGoodsName.setText(getGoodDetailJsonOjbject.getString("goods_name"));

                    List<GoodsSpuVo> goodsSpuVoList = JSONArray.parseArray(getGoodDetailJsonOjbject.getString("goodsSpuVo"), GoodsSpuVo.class);
                    // The attribute section is hidden when the SPU list is empty and is given a
                    // new SpuAdapter otherwise.
                    if (goodsSpuVoList.size() == 0) {
                        rlGoodAttribute.setVisibility(View.GONE);
                    } else {
                        rlGoodAttribute.setVisibility(View.VISIBLE);
                        SpuAdapter spuAdapter = new SpuAdapter(R.layout.item_spu, goodsSpuVoList);
                        rvGoodAttribute.setAdapter(spuAdapter);
                    }
                    // Builds the line from buy_num and goods_comment_num, with the latter shown as
                    // a percentage.
                    tvGoodSales.setText("月售 " + getGoodDetailJsonOjbject.getString("buy_num") + " 好评 " + getGoodDetailJsonOjbject.getString("goods_comment_num") + "%");
                    tvOriginalPrice.setText(getGoodDetailJsonOjbject.getString("price"));
                    // setFlags adds strike-through to the paint's existing flags, which marks this as
                    // the original price.
                    tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

                    // The member price is price minus dis_member, computed as decimals; for example
                    // 20.0 and 3.5 give "￥16.5".
                    tvMemberPrice.setText("￥" + getGoodDetailJsonOjbject.getBigDecimal("price").subtract(getGoodDetailJsonOjbject.getBigDecimal("dis_member")).toPlainString());

                    if (TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("describe"))) {
                        tvGoodsDescribe.setVisibility(View.GONE);
                    } else {
                        tvGoodsDescribe.setVisibility(View.VISIBLE);
                        tvGoodsDescribe.setText("商品简要描述：" + getGoodDetailJsonOjbject.getString("describe"));
                    }

                    if (TextUtils.isEmpty(getGoodDetailJsonOjbject.getString("goods_detail"))) {
                        llImageTxtDetail.setVisibility(View.GONE);
                    } else {
                        llImageTxtDetail.setVisibility(View.VISIBLE);
                        //加载商品图文详情
                        wbImageTxtDetail.getSettings().setUseWideViewPort(true);
                        wbImageTxtDetail.getSettings().setLoadWithOverviewMode(true);
                        wbImageTxtDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        // Loaded as data with a null base URL and no history URL.
                        wbImageTxtDetail.loadDataWithBaseURL(null, getGoodDetailJsonOjbject.getString("goods_detail"), "text/html", "utf-8", null);
                    }
                }
            }

            // Failures are ignored, so the screen keeps its layout defaults.
            @Override
            public void requestError(String error) {

            }
        });
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        //距离顶部的值小于0 -- > 完全透明
        if (t <= 0) {
            // At or above the top, both the bar and the status bar are fully transparent.
            layout_topbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (t > 0 && t < mHeight) { //距离顶部的值介于0~mHeight --> 渐变

            // Alpha grows linearly with scroll: with mHeight 450 and t 225, scale is 0.5 and alpha
            // is 127.
            float scale = (float) t / mHeight;//算出滑动距离比最后一个buner滑动距离的比例
            float alpha = (255 * scale);
            layout_topbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            // The status bar tint and the window status bar colour follow the same alpha as the
            // top bar.
            StatusBarUtil.setTranslucentForImageView(this, (int) alpha, layout_topbar);
            StatusBarUtil.hideFakeStatusBarView(this);
            getWindow().setStatusBarColor(Color.argb((int) alpha, 255, 255, 255));
        } else {    //滑动到banner下面设置普通颜色
            // At or past mHeight the bar is opaque white; the status bar keeps the last colour set
            // in the fading band.
            layout_topbar.setBackgroundColor(Color.argb(255, 255, 255, 255));

        }

    }

    @Override
    public void onBackPressedSupport() {
        // Back always finishes the activity; this screen keeps no fragment stack.
        finish();
    }


}
