/*
 * Shows one goods item's attribute screens, one after another, in the rl_drawer container, passing
 * the goodsId from the launching intent to each fragment. The screen starts with a
 * GoodsOtherAttributeFragment. A tv_rightText click shows a ShopTypeFragment, and
 * showGoodsOtherAttributeFragment2 then shows a second attribute fragment that also receives the
 * chosen shop type id. Back presses walk this chain in reverse and finish the activity from the
 * first fragment. All of them share fragmentManager, which initView sets and every later step
 * uses.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsOtherAttributeFragment;

public class GoodsOtherAttributesActivity extends BaseActivity {
    private ShopTypeFragment shopTypeFragment;
    private GoodsOtherAttributeFragment goodsOtherAttributeFragment, goodsOtherAttributeFragment2;
    private FragmentManager fragmentManager;
    /**
     * Passed to showFragment as it stands, and replaced with a fresh transaction on every back
     * press.
     */
    private FragmentTransaction fragmentTransaction;
    private String goodsId;

    @BindView(R.id.rl_drawer)
    RelativeLayout rlDrawer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Read under the key "goodsId"; if the extra is missing, null is forwarded to every
        // fragment.
        goodsId = getIntent().getStringExtra("goodsId");
        fragmentManager = getSupportFragmentManager();
        goodsOtherAttributeFragment = new GoodsOtherAttributeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        goodsOtherAttributeFragment.setArguments(bundle);
        showFragment(fragmentManager, fragmentTransaction, goodsOtherAttributeFragment, R.id.rl_drawer);

    }


    public void showShopTypeFragment(View view) {
        // Only the tv_rightText view opens the shop type screen; clicks from any other view do
        // nothing.
        if (view.getId() == R.id.tv_rightText) {
            // The instance is created once and reused, and its arguments are rebuilt on each call.
            if (shopTypeFragment == null) shopTypeFragment = new ShopTypeFragment();

            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            shopTypeFragment.setArguments(bundle);
            showFragment(fragmentManager, fragmentTransaction, shopTypeFragment, R.id.rl_drawer);
        }
    }

    public void showGoodsOtherAttributeFragment2(String shopTypeId) {
        if (goodsOtherAttributeFragment2 == null)
            goodsOtherAttributeFragment2 = new GoodsOtherAttributeFragment();
        Bundle bundle = new Bundle();
        // The second fragment gets both the chosen shop type id and the goods id, unlike the
        // first, which gets only the goods id.
        bundle.putString("shop_type_id", shopTypeId);
        bundle.putString("goodsId", goodsId);
        goodsOtherAttributeFragment2.setArguments(bundle);
        showFragment(fragmentManager, fragmentTransaction, goodsOtherAttributeFragment2, R.id.rl_drawer);
    }


    @Override
    public void onBackPressedSupport() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Steps back by one level: the second attribute fragment returns to the shop type
        // fragment, which returns to the first attribute fragment, which finishes the activity.
        // Visibility decides which level is current.
        if (goodsOtherAttributeFragment2 != null && goodsOtherAttributeFragment2.isVisible()) {
            fragmentTransaction.remove(goodsOtherAttributeFragment2).show(shopTypeFragment);
        } else if (shopTypeFragment != null && shopTypeFragment.isVisible()) {
            fragmentTransaction.remove(shopTypeFragment).show(goodsOtherAttributeFragment);
        } else if (goodsOtherAttributeFragment != null && goodsOtherAttributeFragment.isVisible()) {
            finish();
        } else {
            super.onBackPressedSupport();
        }
        // Runs on every branch, including finish, where the transaction is empty; the
        // allowing-state-loss form does not throw if the activity's state is already saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
