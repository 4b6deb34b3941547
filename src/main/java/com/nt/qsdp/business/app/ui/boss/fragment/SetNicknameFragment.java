/*
 * Lets the user change their nickname while hosted in PersonalCenterActivity, which the click
 * handler and success callback cast the host to. An edit panel is shown first, and typed text is
 * filtered on every change. Confirm sends the new name to the server with an empty head picture
 * argument. On success, the stored boss login info is updated, a HeadUpdateBean is posted on the
 * event bus, and the view switches to a success panel. The acknowledge button on that panel then
 * hands the saved name to the activity and navigates back, so it relies on confirm having set
 * nickName first.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.HeadUpdateBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;

/**
 * 修改昵称
 */
public class SetNicknameFragment extends BaseFragment {
    @BindView(R.id.ll_setNickname)
    LinearLayout llSetNickname;
    @BindView(R.id.ret_nickName)
    RadiusEditText retNickName;
    @BindView(R.id.iv_deleteNickName)
    ImageView ivDeleteNickName;
    @BindView(R.id.ll_setSuccess)
    LinearLayout llSetSuccess;
    @BindView(R.id.rtv_confirm)
    RadiusTextView rtvConfirm;
    @BindView(R.id.rtv_iKnow)
    RadiusTextView rtvIKnow;

    /**
     * Obtained in onViewCreated. The success callback reads and writes the stored boss login info
     * through it.
     */
    private UserPreference userPreference;
    /**
     * Name taken from the input on confirm and read later by the acknowledge button. It stays set
     * after the input field is cleared.
     */
    private String nickName;
    private PersonalCenterActivity activity;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_nickname, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userPreference = Treasure.get(getActivity(), UserPreference.class);
        // Every newly created view starts on the edit panel, with the success panel hidden until
        // the server accepts the name.
        llSetNickname.setVisibility(View.VISIBLE);
        llSetSuccess.setVisibility(View.GONE);
        retNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // If stringFilter changes the text, the filtered text is written back and the
                // cursor placed at its end. setText calls this method again, and the branch
                // repeats only while filtering still changes the text.
                if (!TextUtils.equals(retNickName.getText().toString(), AppUtils.stringFilter(retNickName.getText().toString()))) {
                    retNickName.setText(AppUtils.stringFilter(retNickName.getText().toString()));
                    retNickName.setSelection(AppUtils.stringFilter(retNickName.getText().toString()).length());
                    ToastUtil.showToast("请不要输入非法字符");
                }
            }
        });
    }

    @OnClick({R.id.iv_deleteNickName, R.id.rtv_confirm, R.id.rtv_iKnow})
    public void onViewClick(View view) {
        // Confirm submits, the delete icon clears the input, and the acknowledge button casts the
        // host to PersonalCenterActivity to pass the name and go back.
        if (view.getId() == R.id.rtv_confirm) {
            changeHeadpicOrPickname();
        } else if (view.getId() == R.id.iv_deleteNickName) {
            retNickName.setText("");
        } else if (view.getId() == R.id.rtv_iKnow) {
            ((PersonalCenterActivity) getActivity()).setNickName(nickName);
            ((PersonalCenterActivity) getActivity()).onBackPressedSupport();
        }
    }

    /**
     * 提交新昵称，头像传空
     */
    private void changeHeadpicOrPickname() {
        nickName = retNickName.getText().toString();
        // An empty name is rejected locally with a message, and no request is sent.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast("昵称不能为空");
        } else {
            // The first argument is the head picture, passed empty, and the second is the new
            // nickname.
            MyownHttpUtil.changeHeadpicOrPickname("", nickName, new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject responObject) {
                    if (responObject.getBoolean("success")) {
                        // The stored login info is updated before the view check below, so it is
                        // saved even if the view has already been destroyed.
                        BossLoginInfo boss = userPreference.getBoss();
                        boss.shop_account.setPickname(nickName);
                        userPreference.setBoss(boss);
                        // Listeners receive the stored head picture together with the new
                        // nickname.
                        Bus.getDefault().post(new HeadUpdateBean(userPreference.getBoss().shop_account.getHeadpic(), nickName));
                        // unbind nulls the views in onDestroyView, so the UI update is skipped if
                        // the view is gone.
                        if (retNickName == null) {
                            return;
                        }
                        retNickName.setText("");
                        llSetNickname.setVisibility(View.GONE);
                        llSetSuccess.setVisibility(View.VISIBLE);

                        // getActivity is null once the fragment is detached, hence the check
                        // before the activity's toolbar title and back icon are changed.
                        activity = (PersonalCenterActivity) getActivity();
                        if (activity != null) {
                            activity.tvToolTitle.setText("设置成功");
                            activity.ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_black));
                        }
                    } else {
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(responObject.getString("status")));
                    }
                }

                @Override
                public void requestError(String error) {
                    // Network failures show the handler's error text, and the edit panel stays
                    // visible so the user can retry.
                    ToastUtil.showToast(error);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views that the success callback checks before updating the UI.
        unbinder.unbind();
    }
}
