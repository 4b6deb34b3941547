/*
 * Lets the shop owner set the number of reserved parking spaces, shown inside
 * ServiceSettingActivity. It reads a ServiceSetBean from its arguments and pre-fills the edit
 * field with its parknum. On confirm it writes the trimmed text back into that bean and sends it
 * as JSON through activity.serviceset. It then goes back and passes the updated bean to the
 * activity with code 2. Tapping the contact-service text or the phone number opens the dialer with
 * the displayed number. Bindings are created in onCreateView and released in onDestroyView.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.ServiceSetBean;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

/**
 * 预留车位
 */
public class ReserveParkFragment extends BaseFragment {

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
    @BindView(R.id.tv_reserveParkNumberTitle)
    TextView tvReserveParkNumberTitle;
    @BindView(R.id.ret_reserve)
    RadiusEditText retReserve;
    @BindView(R.id.tv_reserveParkContactService)
    TextView tvReserveParkContactService;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.rtv_makeSure)
    RadiusTextView rtvMakeSure;
    /**
     * Created in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    /**
     * The bean taken from the arguments. Confirming changes this same object and hands it back to
     * the activity.
     */
    ServiceSetBean serviceSetBean;
    /**
     * Fetched again on every click, so the fragment never keeps a stale host after detaching.
     */
    private ServiceSettingActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_reserve_park,container , false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("车位设置");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // Requires an arguments bundle holding a serializable ServiceSetBean under
        // "serviceSetBean". A missing bundle or bean fails here.
        serviceSetBean = (ServiceSetBean) getArguments().getSerializable("serviceSetBean");
        if(!TextUtils.isEmpty(serviceSetBean.getParknum())){
            retReserve.setText(serviceSetBean.getParknum());
            // Puts the cursor after the pre-filled value; for example, "12" gives position 2.
            retReserve.setSelection(serviceSetBean.getParknum().length());
        }
    }

    @OnClick({R.id.rl_back, R.id.rtv_makeSure, R.id.tv_reserveParkContactService,R.id.tv_phoneNum})
    public void onViewClick(View view) {
        // The host must be a ServiceSettingActivity for this cast. A null host, as after
        // detaching, ends the click with no effect.
        activity = (ServiceSettingActivity)getActivity();
        if (activity == null)
            return;

        if (view.getId() == R.id.rl_back) {
            activity.onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_makeSure) {
            // The text is trimmed first, so whitespace-only input counts as empty and only shows
            // the toast.
            if (!TextUtils.isEmpty(retReserve.getText().toString().trim())) {
                serviceSetBean.setParknum(retReserve.getText().toString().trim());
                // Sends the request first, then goes back, then reports the new bean with code 2.
                // The activity therefore receives the updated bean after this fragment has been
                // popped.
                activity.serviceset(JSON.toJSONString(serviceSetBean));
                activity.onBackPressedSupport();
                activity.setNewServiceSetBean(serviceSetBean, 2);
            } else {
                ToastUtil.showToast("请设置预留车位个数");
            }
        } else if (view.getId() == R.id.tv_reserveParkContactService || view.getId() == R.id.tv_phoneNum) {
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhoneNum.getText().toString()));
                startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. It nulls the bound fields, so the views are not used
        // after this point.
        unbinder.unbind();
    }
}
