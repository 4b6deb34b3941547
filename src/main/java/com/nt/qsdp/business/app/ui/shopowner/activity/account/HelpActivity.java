/*
 * Shows a help screen whose back row closes it and whose contact entry opens the phone dialer with
 * a fixed number filled in. Views and the click handler are bound only after the layout is set.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;

public class HelpActivity extends BaseActivity {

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
    @BindView(R.id.tv_contactService)
    TextView tvContactService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolTitle.setText("帮助");
        // Picasso loads the back-arrow drawable into ivBack.
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);

    }

    @OnClick({R.id.rl_back, R.id.tv_contactService})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.tv_contactService) {// 拨打客服电话
            // ACTION_DIAL only opens the dialer with the number entered. The user still has to
            // place the call, so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
        }
    }

    /**
     * Back, whether from the back row or the system, simply finishes this screen.
     */
    @Override
    public void onBackPressedSupport() {
        this.finish();
    }
}
