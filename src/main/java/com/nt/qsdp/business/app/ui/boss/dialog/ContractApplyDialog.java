/*
 * Shows a bottom sheet that lists the shops chosen for a contract and asks the user to accept an
 * agreement before going on. The shop list goes straight into a one-column RecyclerView adapter,
 * and all clicks and check changes come back to this class. Results reach the caller only through
 * the Action1 passed in: 2 when the agreement text is tapped, and 1 when the user confirms with
 * the box ticked, after which the dialog closes.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.ChoosedContractShopAdapter;
import com.nt.qsdp.business.app.bean.ShopContractBean;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import java.util.List;

import rx.functions.Action1;

public class ContractApplyDialog extends BaseLibDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private RecyclerView rv_chooseShop;
    private CheckBox cb_agreement;
    private TextView tv_agreement;
    private TextView tv_goContract;
    private ImageView iv_closeDialog;
    /**
     * Receives only a code: 2 for a tap on the agreement text and 1 for a confirmed application;
     * no other value is ever sent.
     */
    private Action1<Integer> action1;
    private LinearLayoutManager linearLayoutManager;
    private ChoosedContractShopAdapter choosedContractShopAdapter;
    private List<ShopContractBean> chooseShopContractList;

    public ContractApplyDialog(@NonNull Context context,
                               List<ShopContractBean> chooseShopContractList, Action1<Integer> action1) {
        super(context);
        this.action1 = action1;
        // The views are looked up right after super(context), so the layout named by
        // getLayoutResID has to be in place by then, or these lookups and the listener calls below
        // fail.
        iv_closeDialog = ((ImageView) findViewById(R.id.iv_closeDialog));
        rv_chooseShop = ((RecyclerView) findViewById(R.id.rv_chooseShop));
        cb_agreement = ((CheckBox) findViewById(R.id.cb_agreement));
        tv_agreement = ((TextView) findViewById(R.id.tv_agreement));
        tv_goContract = ((TextView) findViewById(R.id.tv_goContract));
        cb_agreement.setOnCheckedChangeListener(this);
        tv_agreement.setOnClickListener(this);
        tv_goContract.setOnClickListener(this);
        iv_closeDialog.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(context);
        rv_chooseShop.setHasFixedSize(true);
        rv_chooseShop.setItemAnimator(new DefaultItemAnimator());
        // Only the fourth argument of the item decoration is non-zero (dp_10); the other three use
        // dp_0, and all are read through the application's resources.
        rv_chooseShop.addItemDecoration(new MyCustomItemDecoration((int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10)));
        rv_chooseShop.setLayoutManager(linearLayoutManager);
        choosedContractShopAdapter = new ChoosedContractShopAdapter(R.layout.item_will_contract_shop, chooseShopContractList);
        rv_chooseShop.setAdapter(choosedContractShopAdapter);
        // The agreement line is one styled text built from two segments; the three arrays are
        // parallel, one entry per segment, and the second segment uses its own colour resource.
        tv_agreement.setText(AppUtils.getSpan(new String[]{"已阅读并同意", "《轻奢点评特约商家定向消费智能合约》"}, new int[]{11, 11}, new int[]{R.color.color_ff333333, R.color.color_ff3da0f1}));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agreement) {
            action1.call(2);
        } else if (v.getId() == R.id.tv_goContract) {
            // Confirming is blocked with a toast until the box is ticked; the callback runs before
            // dismiss, so the caller acts while the dialog is still showing.
            if (!cb_agreement.isChecked()) {
                ToastUtil.showToast("请勾选协议");
            } else {
                action1.call(1);
                dismiss();
            }
        } else if (v.getId() == R.id.iv_closeDialog) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only swaps the checkbox image between the selected and unselected drawables; the checked
        // state itself is read later in onClick.
        if (isChecked) {
            cb_agreement.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_selected_agreement));
        } else {
            cb_agreement.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_unselected_agreement));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_contract_apply;
    }

    /**
     * Bottom-aligned, full width and as tall as its content; outside taps leave it open, so only
     * the close icon or a confirmed application dismisses it.
     */
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected float getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }
}
