/*
 * Hosts the goods ranking screen: a top bar with a back button and a tab strip over a pager whose
 * pages come from GoodsRankViewPagerAdapter built on AppFlag.goodsRankTypeList. The adapter is
 * created only when the host is MainActivity or StatisticsActivity. The back button goes to that
 * same host's onBackPressedSupport. Views are bound in onCreateView and released in onDestroyView.
 * onDestroy drops the adapter, the pager, the host and the static AppUtils.tabLayouts field, then
 * asks for a collection.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.GoodsRankViewPagerAdapter;
import com.nt.qsdp.business.app.ui.shopowner.activity.StatisticsActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.squareup.picasso.Picasso;

public class GoodsRankFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tl_goodsRank)
    TabLayout tlGoodsRank;
    @BindView(R.id.vp_goodsRank)
    ViewPager vpGoodsRank;
    Unbinder unbinder;

    /**
     * Fetched again from getActivity() on each use in onViewCreated and onViewClick; null after
     * onDestroy.
     */
    private BaseActivity activity;
    private GoodsRankViewPagerAdapter goodsRankViewPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("商品排名");
        // Picasso loads the local back icon into the button.
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);

        activity = (BaseActivity) getActivity();
        // getActivity() is null when the fragment is detached; then no adapter is made.
        if (activity != null) {
            if (activity instanceof MainActivity) {
                // The pager uses this fragment's child fragment manager. Under any other
                // activity the adapter stays null and the pager gets no pages.
                goodsRankViewPagerAdapter = new GoodsRankViewPagerAdapter(getChildFragmentManager(),
                        AppFlag.goodsRankTypeList);
            } else if (activity instanceof StatisticsActivity) {
                // Same adapter as the MainActivity branch, built on the child fragment manager so
                // the page fragments belong to this fragment.
                goodsRankViewPagerAdapter = new GoodsRankViewPagerAdapter(getChildFragmentManager(),
                        AppFlag.goodsRankTypeList);
            }
        }

        // Runs before the adapter is attached, while the pager has no pages yet.
        vpGoodsRank.setCurrentItem(0);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // destroy the neighbouring ranking pages and fetch them again.
        vpGoodsRank.setOffscreenPageLimit(2);
        // The tab strip takes its tabs from the pager's adapter.
        tlGoodsRank.setupWithViewPager(vpGoodsRank);
        vpGoodsRank.setAdapter(goodsRankViewPagerAdapter);

        AppUtils.reflex(tlGoodsRank, 50);
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        // The cast requires the host to be a BaseActivity; a detached fragment returns without
        // acting.
        activity = (BaseActivity) getActivity();
        if (activity == null) return;
        switch (view.getId()) {
            // Both known hosts handle back with onBackPressedSupport; any other host ignores the
            // click.
            case R.id.rl_back://返回
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onBackPressedSupport();
                } else if (activity instanceof StatisticsActivity) {
                    ((StatisticsActivity) activity).onBackPressedSupport();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        goodsRankViewPagerAdapter = null;
        // vpGoodsRank may already be null, because onDestroyView unbound it before onDestroy runs.
        if (vpGoodsRank != null) {
            vpGoodsRank.destroyDrawingCache();
        }
        vpGoodsRank = null;
        // The field is static and would otherwise outlive this fragment.
        AppUtils.tabLayouts = null;
        activity = null;

        // Only a hint to the runtime; no collection is guaranteed.
        System.gc();
    }
}
