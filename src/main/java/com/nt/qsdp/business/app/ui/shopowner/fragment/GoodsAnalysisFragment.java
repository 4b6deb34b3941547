/*
 * Shows a shop's goods rankings for a date range as two lists: best-selling and best-rated. Each
 * list puts its top item in a header slot and the remaining items in a RecyclerView. onViewCreated
 * sets up the toolbar and both lists with a default one-day range, then calls shopHotsellAndGood,
 * which fetches both rankings and refreshes the views. The calendar icon opens a date picker with
 * request code 4. onActivityResult turns the picker's result into startTime and endTime and
 * fetches again. Back and detail clicks are handed to the host activity when it is MainActivity or
 * StatisticsActivity.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.GoodsAnalysisAdapter;
import com.nt.qsdp.business.app.bean.GoodsAnalysisBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.activity.ChooseDateActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.StatisticsActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：商品分析界面
 */
public class GoodsAnalysisFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hotSaleRankFirst)
    TextView tvHotSaleRankFirst;
    @BindView(R.id.riv_hotSaleFirst)
    RoundedImageView rivHotSaleFirst;
    @BindView(R.id.tv_hotSaleContent)
    TextView tvHotSaleContent;
    @BindView(R.id.tv_hotSaleTop5Title)
    TextView tvHotSaleTop5Title;
    @BindView(R.id.rv_hotSaleRank)
    RecyclerView rvHotSaleRank;
    @BindView(R.id.tv_praiseRankFirst)
    TextView tvPraiseRankFirst;
    @BindView(R.id.riv_praiseFirst)
    RoundedImageView rivPraiseFirst;
    @BindView(R.id.tv_praiseContent)
    TextView tvPraiseContent;
    @BindView(R.id.tv_praiseTop5Title)
    TextView tvPraiseTop5Title;
    @BindView(R.id.rv_praiseRank)
    RecyclerView rvPraiseRank;
    @BindView(R.id.tv_goodsRankDetail)
    TextView tvGoodsRankDetail;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;

    /**
     * Two managers are needed because a LayoutManager can be attached to only one RecyclerView at
     * a time.
     */
    private LinearLayoutManager linearLayoutManager1;
    private LinearLayoutManager linearLayoutManager2;
    private GoodsAnalysisAdapter shopHotSellAdapter;
    private GoodsAnalysisAdapter shopGoodAdapter;
    /**
     * A successful response replaces these lists rather than filling them. After the header item
     * is removed, each list holds rank two onward.
     */
    private List<GoodsAnalysisBean> shopHotSellList = new ArrayList<>();
    private List<GoodsAnalysisBean> shopGoodList = new ArrayList<>();

    /**
     * The date range sent to the server. Every '-' is removed from both values before the request.
     */
    private String startTime;
    private String endTime;

    /**
     * Set from getActivity on each click and cleared in onDestroy.
     */
    private BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("商品分析");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        tvRightText.setVisibility(View.VISIBLE);
        // Both ends come from the same call, so the first request covers a single value and tvTime
        // shows only startTime.
        startTime = AppUtils.setStartTime("今日");
        endTime = AppUtils.setStartTime("今日");
        tvTime.setText(startTime);
        ivRightImg.setVisibility(View.VISIBLE);
        Picasso.get().load(R.mipmap.ic_calendar_blue).into(ivRightImg);

        linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager2 = new LinearLayoutManager(getActivity());
        rvHotSaleRank.setHasFixedSize(true);
        rvHotSaleRank.setLayoutManager(linearLayoutManager1);
        rvHotSaleRank.setNestedScrollingEnabled(false);
        rvHotSaleRank.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_16), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // The last argument is 1 here and 2 for the praise adapter. It is the only difference
        // between the two adapters.
        shopHotSellAdapter = new GoodsAnalysisAdapter(R.layout.item_goods_analysis, shopHotSellList, 1);
        rvHotSaleRank.setAdapter(shopHotSellAdapter);

        rvPraiseRank.setHasFixedSize(true);
        rvPraiseRank.setLayoutManager(linearLayoutManager2);
        rvPraiseRank.setNestedScrollingEnabled(false);
        rvPraiseRank.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_16), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        shopGoodAdapter = new GoodsAnalysisAdapter(R.layout.item_goods_analysis, shopGoodList, 2);
        rvPraiseRank.setAdapter(shopGoodAdapter);
        shopHotsellAndGood();
    }

    private void shopHotsellAndGood() {
        // Hyphens are stripped, so a value written as 'a-b-c' is sent as 'abc'.
        StatisticsHttpUtil.shopHotsellAndGood(startTime.replaceAll("-", ""), endTime.replaceAll("-", ""), new HttpHandler() {
            @Override
            public void requestSuccess(final JSONObject jsonObject) {
                // The response can arrive after onDestroyView has unbound the views. Without this
                // check, the nulled view fields would throw.
                if (getView() == null) return;
                if (jsonObject.getBoolean("success")) {
                    // The 'map' value is read as a string and parsed again for each of the two
                    // lists.
                    shopHotSellList = JSONArray.parseArray(JSONObject.parseObject(jsonObject.getString("map"))
                            .getString("shopHotSell"), GoodsAnalysisBean.class);
                    shopGoodList = JSONArray.parseArray(JSONObject.parseObject(jsonObject.getString("map"))
                            .getString("shopGood"), GoodsAnalysisBean.class);
                    // The first item fills the header slot. For example, with five items the
                    // header shows item one and the adapter receives the other four after the
                    // removal below. A null or empty list hides the header views instead.
                    if (shopHotSellList != null && shopHotSellList.size() > 0) {
                        rivHotSaleFirst.setVisibility(View.VISIBLE);
                        tvHotSaleContent.setVisibility(View.VISIBLE);
                        Picasso.get().load(TextUtils.concat("http://www.shop-images.example:90/", shopHotSellList.get(0).getImg())
                                .toString()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(rivHotSaleFirst);
                        tvHotSaleContent.setText(shopHotSellList.get(0).getGoods_name() + "\n" +
                                "销售" + shopHotSellList.get(0).getNum() + "份");
                        // Removing the item only after the header is filled keeps rank one out of
                        // the list under it.
                        shopHotSellList.remove(0);
                        tvHotSaleRankFirst.setVisibility(View.VISIBLE);
                    } else {
                        rivHotSaleFirst.setVisibility(View.GONE);
                        tvHotSaleContent.setVisibility(View.GONE);
                        tvHotSaleRankFirst.setVisibility(View.GONE);
                    }
                    // Runs whether or not the header was shown, so the list matches this response.
                    shopHotSellAdapter.setNewData(shopHotSellList);
                    if (shopGoodList != null && shopGoodList.size() > 0) {
                        rivPraiseFirst.setVisibility(View.VISIBLE);
                        tvPraiseContent.setVisibility(View.VISIBLE);
                        Picasso.get().load(TextUtils.concat("http://www.shop-images.example:90/", shopGoodList.get(0).getImg())
                                .toString()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(rivPraiseFirst);
                        // The praise header shows the name and score on two lines, where the sales
                        // header shows the name and sold count.
                        tvPraiseContent.setText(shopGoodList.get(0).getGoods_name() + "\n" +
                                shopGoodList.get(0).getGood() + "分");
                        shopGoodList.remove(0);
                        tvPraiseRankFirst.setVisibility(View.VISIBLE);
                    } else {
                        rivPraiseFirst.setVisibility(View.GONE);
                        tvPraiseContent.setVisibility(View.GONE);
                        tvPraiseRankFirst.setVisibility(View.GONE);
                    }
                    shopGoodAdapter.setNewData(shopGoodList);
                } else {
                    // When the success flag is false, the message mapped from the returned status
                    // is shown. Headers and lists keep their previous content.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            // Failures show a message, and the views keep whatever the previous request showed.
            @Override
            public void requestError(String strError) {
                ToastUtil.showToast(strError);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.iv_rightImg, R.id.tv_goodsRankDetail})
    public void onViewClick(View view) {
        // Cast to BaseActivity. It is null once the fragment is detached, and the click is then
        // ignored.
        activity = (BaseActivity) getActivity();
        if (activity == null) return;

        if (view.getId() == R.id.iv_rightImg) {
            //选择日历
            Intent intent = new Intent(activity, ChooseDateActivity.class);
            // The value 4 is sent as the extra and used as the request code, and onActivityResult
            // checks for that same code.
            intent.putExtra("chooseDate", 4);
            startActivityForResult(intent, 4);
        } else if (view.getId() == R.id.tv_goodsRankDetail) {
            // Forwarded to the host activity's own click handler. A host of any other type ignores
            // this click.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onViewClick(view);
            } else if (activity instanceof StatisticsActivity) {
                ((StatisticsActivity) activity).onViewClick(view);
            }
        } else if (view.getId() == R.id.rl_back) {
            // Back is delegated to the host's onBackPressedSupport, again only for the two known
            // host types.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onBackPressedSupport();
            } else if (activity instanceof StatisticsActivity) {
                ((StatisticsActivity) activity).onBackPressedSupport();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current range and data
        // unchanged. On OK, data is read without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            // A quick pick derives both ends from its item label through AppUtils. Otherwise the
            // picker returns both dates directly.
            if (data.getBooleanExtra("isQuick", false)) {
                startTime = AppUtils.setStartTime(data.getStringExtra("quickItem"));
                endTime = AppUtils.setEndTime(data.getStringExtra("quickItem"));
            } else {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            }
            // Equal ends show one value. Different ends show 'start~end'.
            if (TextUtils.equals(startTime, endTime)) {
                tvTime.setText(startTime);
            } else {
                tvTime.setText(startTime + "~" + endTime);
            }
            // Refetches both rankings for the new range.
            shopHotsellAndGood();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. After this, response callbacks rely on the getView check to
        // skip the views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lists and the activity reference are released as the fragment is destroyed. Each
        // list is checked for null before it is cleared.
        if (shopGoodList != null) shopGoodList.clear();
        shopGoodList = null;
        if (shopHotSellList != null) shopHotSellList.clear();
        shopHotSellList = null;
        activity = null;
    }
}
