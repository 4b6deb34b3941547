/*
 * Lets the user type an order number on an on-screen 3-column keypad and check it with the server.
 * Each key's click arrives in onClick. Digit keys append to the EditText, the delete key drops its
 * last character, and the verify key sends the number with its spaces stripped. A TextWatcher
 * inserts a space after each group of four digits, but skips this when the last key pressed was
 * delete. The keyValue field carries that key between onClick and the watcher. The back and scan
 * buttons hand control back to the hosting MyCaptureActivity.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.KeyBoardAdapter;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.MyCaptureActivity;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 输入订单号---fragment
 */

public class InputNumberFragment extends BaseFragment implements View.OnClickListener {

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
    @BindView(R.id.rv_keyBoard)
    RecyclerView rvKeyBoard;
    @BindView(R.id.tv_scanVerification)
    TextView tvScanVerification;
    @BindView(R.id.et_orderNum)
    EditText etOrderNum;

    /**
     * Hosting activity, re-read from getActivity() in onViewCreated and on each onViewClick. The
     * verify callback uses it to open the order detail.
     */
    private MyCaptureActivity activity;
    Unbinder unbinder;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private KeyBoardAdapter keyBoardAdapter;
    /**
     * Label of the last key pressed. The text watcher reads it to tell a delete from a digit
     * press.
     */
    private String keyValue;

    /**
     * Twelve key labels, shown in this order across three columns: four rows, with verify
     * bottom-left and delete bottom-right. The two word labels are also the commands compared in
     * onClick and afterTextChanged, so changing either text changes behaviour.
     */
    private static final List<String> keyBoradList = new ArrayList<String>() {{
        add("1");
        add("2");
        add("3");
        add("4");
        add("5");
        add("6");
        add("7");
        add("8");
        add("9");
        add("验证");
        add("0");
        add("删除");

    }};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_num, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取MyCaptureActivity对象
        activity = (MyCaptureActivity) getActivity();
        //获取Activity对象
        if (activity != null) {
            //处理状态栏
            StatusBarUtil.setTransparentForImageView(activity, rlTopbar);
            //强制非全屏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        //设置布局管理器为3列，纵向
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // 固定大小
        rvKeyBoard.setHasFixedSize(true);
        //设置Item动画
        rvKeyBoard.setItemAnimator(new DefaultItemAnimator());
        //自定义item分割线
        rvKeyBoard.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_14)
                , (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_14)
                , (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_25)
                , (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        //给RecyclerView设置布局管理器
        rvKeyBoard.setLayoutManager(staggeredGridLayoutManager);

        // Passing this as the listener routes every key tap to onClick, where the key's tag
        // supplies its label.
        keyBoardAdapter = new KeyBoardAdapter(R.layout.item_keyboard, keyBoradList, this);
        rvKeyBoard.setAdapter(keyBoardAdapter);


        // Fires for every change to the field, including the setText calls made by onClick and by
        // the watcher itself.
        etOrderNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //订单号每4位数字后添加空格
                if (!TextUtils.equals("删除", keyValue)) {
                    // These lengths are where a four-digit group has just been completed: 4, then
                    // 4+5=9, 14, 19 and 24. For example, "1234" becomes "1234 ". Past length 24 no
                    // more spaces are added, so digits after the fifth group run together.
                    if (s.length() == 4
                            || s.length() == 9
                            || s.length() == 14
                            || s.length() == 19
                            || s.length() == 24
                            ) {
                        // setText re-enters this watcher with length one greater (5, 10, ...),
                        // which matches no case, so the recursion stops after one step. The
                        // selection line then moves the cursor past the new space.
                        etOrderNum.setText(s + " ");
                    }
                }
                //光标移到最后
                etOrderNum.setSelection(etOrderNum.length());
            }
        });
    }


    /**
     * Back and scan buttons. Both only act while the fragment is attached to its activity.
     */
    @OnClick({R.id.rl_back, R.id.tv_scanVerification})
    public void onViewClick(View view) {
        //获取MyCaptureActivity对象
        activity = (MyCaptureActivity) getActivity();

        if (view.getId() == R.id.tv_scanVerification) {
            //扫描验证
            if (activity != null) {
                activity.showCaptureFragment();
            }

        } else if (view.getId() == R.id.rl_back) {
            //返回上一页
            if (activity != null) {
                activity.onBackPressedSupport();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only keypad items carry this id. Their tag holds the key label set up by the adapter.
        if (view.getId() == R.id.rtv_key) {

            //获取键盘的值
            keyValue = (String) view.getTag();
            // Verify sends the entered number with every space removed. On success, the same
            // stripped number is passed to the activity to open the order's details.
            if (TextUtils.equals("验证", keyValue)) {
                //验证订单号
                MainHttpUtil.checkOrder(etOrderNum.getText().toString().trim().replaceAll(" ", ""), new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject jsonObject) {
                        // A false "success" flag is a business failure: status "204" gets its own
                        // message, and any other status is mapped to text through
                        // ReturnStatusUtil.
                        if (jsonObject.getBoolean("success")) {
                            ToastUtil.showToast("验证成功");
                            //跳转商品列表界面
                            activity.shopGetOrderdetail(etOrderNum.getText().toString().trim().replaceAll(" ", ""));
                        } else {

                            if (TextUtils.equals(jsonObject.getString("status"), "204")) {
                                ToastUtil.showToast("当前订单无法识别");
                            } else {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        // Shows a generic failure message when the error text is empty or null.
                        ToastUtil.showToast(TextUtils.isEmpty(errorMsg) ? "验证失败" : errorMsg);
                    }
                });

            } else if (TextUtils.equals("删除", keyValue)) {
                // Delete does nothing on an empty field.
                if (etOrderNum.getText().toString().length() > 0) {
                    // Removes exactly one character, so from "1234 " one tap removes only the
                    // space. Because keyValue is now the delete label, the watcher does not put it
                    // back.
                    etOrderNum.setText(etOrderNum.getText().toString().substring(0, etOrderNum.getText().toString().length() - 1));
                }
            } else {
                // If a delete left the text at a group boundary, the space is restored before the
                // digit is appended. For example, "1234" (4 % 5 == 4) plus "5" becomes "1234 5".
                // The limit of 24 matches the watcher's last grouping length.
                String text = etOrderNum.getText().toString();
                //删除后停在分组位置时补回空格
                if (text.length() % 5 == 4 && text.length() <= 24) {
                    text = text + " ";
                }
                // The watcher then sees this new text, with keyValue set to the digit, and may
                // append a group space.
                etOrderNum.setText(text + keyValue);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. After this the bound fields are null.
        unbinder.unbind();
    }
}
