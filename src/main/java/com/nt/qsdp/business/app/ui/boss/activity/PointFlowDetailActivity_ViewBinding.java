/*
 * Connects PointFlowDetailActivity's annotated view fields to views found by id under a root view,
 * and sends clicks on the back, date, shop and type views to onViewClick. The one-argument
 * constructor uses the window's decor view as that root. Each clickable view is kept in a field so
 * unbind can remove its listener later. unbind may run once only: it nulls the activity's view
 * fields, detaches the listeners, and a second call throws.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointFlowDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a repeated call.
     */
    private PointFlowDetailActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View rlBackView;
    private View tvChooseDateView;
    private View tvShopView;
    private View tvTypeView;

    @UiThread
    public PointFlowDetailActivity_ViewBinding(PointFlowDetailActivity target) {
        // The decor view is the activity window's root, so every id in the layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointFlowDetailActivity_ViewBinding(final PointFlowDetailActivity target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type fails here with the quoted field name in the
        // message, so layout ids and field types must match.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view = null;
        // Views that also get a click handler are fetched as a plain View first and cast
        // afterwards, so the same reference can be stored for unbind.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
        target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detailTime, "field 'tvDetailTime'", TextView.class);
        target.tvPointFlow = Utils.findRequiredViewAsType(source, R.id.tv_pointFlow, "field 'tvPointFlow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chooseDate, "field 'tvChooseDate' and method 'onViewClick'");
        target.tvChooseDate = Utils.castView(view, R.id.tv_chooseDate, "field 'tvChooseDate'", TextView.class);
        tvChooseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClick'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        tvShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rvPointFlow = Utils.findRequiredViewAsType(source, R.id.rv_pointFlow, "field 'rvPointFlow'", RecyclerView.class);
        target.srlPointFlow = Utils.findRequiredViewAsType(source, R.id.srl_pointFlow, "field 'srlPointFlow'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointFlowDetailActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.ivBack = null;
        target.rlBack = null;
        target.tvToolTitle = null;
        target.ivRightImg = null;
        target.tvRightText = null;
        target.rlTopbar = null;
        target.tvDetailTime = null;
        target.tvPointFlow = null;
        target.tvChooseDate = null;
        target.tvShop = null;
        target.tvType = null;
        target.rvPointFlow = null;
        target.srlPointFlow = null;
        target.tvNoData = null;

        // Listeners are removed before the stored views are released, so later clicks no longer
        // call into the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvChooseDateView.setOnClickListener(null);
        tvChooseDateView = null;
        tvShopView.setOnClickListener(null);
        tvShopView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
    }
}
