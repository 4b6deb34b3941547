/*
 * Shows the shop's tables and rooms as a list grouped under name headers and returns the one the
 * user taps to the activity that started it. initView reads the "from" extra, sets up the
 * RecyclerView and sends the list request. The response callback inserts a header entry before
 * each run of items that share a name, then installs a RoomTableAdapter wired to onClickListener.
 * A tap sends the row's RoomTableBean back through setResult, and the extra keys and the occupancy
 * check both depend on from.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.RoomTableAdapter;
import com.nt.qsdp.business.app.bean.shop.RoomTableBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.List;

public class RoomTableActivity extends BaseActivity {

    /**
     * 选择房间/桌号的类型
     */
    private int from;
    @BindView(R.id.tv_scanTableCode)
    TextView tvScanTableCode;
    @BindView(R.id.iv_scanTableCode)
    ImageView ivScanTableCode;
    @BindView(R.id.rrl_scanTableCode)
    RadiusRelativeLayout rrlScanTableCode;
    @BindView(R.id.rv_roomTable)
    RecyclerView rvRoomTable;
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
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built anew on every successful response, so the list is replaced rather than merged.
     */
    private RoomTableAdapter roomTableAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_roomtable);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Defaults to 0 when the caller passes no extra. Only 1, 2, 3, 7 and 8 produce a result in
        // onClickListener, so with any other value a tap on a row does nothing.
        from = getIntent().getIntExtra("from", 0);
        tvToolTitle.setText("桌号/房间号");
        ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_blue_left));

        linearLayoutManager = new LinearLayoutManager(this);
        rvRoomTable.setHasFixedSize(true);
        rvRoomTable.setLayoutManager(linearLayoutManager);
        rvRoomTable.setItemAnimator(new DefaultItemAnimator());
        rvRoomTable.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10)));

        getOrderDeskAndRoom();
    }

    /**
     * 获取桌号房间号列表
     */
    private void getOrderDeskAndRoom() {
        // The "1" argument is passed as-is. requestError shows the error message as a toast, and a
        // failed request shows no list.
        OperateHttpUtil.getOrderDeskAndRoom("1", new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    List<RoomTableBean> dataList = JSONArray.parseArray(jsonObject.getString("result"), RoomTableBean.class);
                    // 分组展示桌号
                    String roomName = "";
                    // Puts one header bean before each run of consecutive items with the same
                    // name, and size() is read again on each pass because the list grows. After an
                    // insert at i the original item sits at i+1, so the extra i++ plus the loop's
                    // own step skips both. Example: [A1, A2, B1] becomes [A, A1, A2, B, B1]:
                    // header A goes at 0, A2 matches, header B goes at 3. Names that repeat but
                    // are not adjacent get a second header. Because roomName starts as "", a
                    // leading item with an empty name gets no header.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!TextUtils.equals(roomName, dataList.get(i).getName())) {
                            roomName = dataList.get(i).getName();
                            dataList.add(i, new RoomTableBean(roomName));
                            i++;
                        }
                    }
                    // onClickListener is a field initialised when the instance is built, so it is
                    // already set here. The adapter must store the row's RoomTableBean as the
                    // clicked view's tag for the cast in onClick to work.
                    roomTableAdapter = new RoomTableAdapter(dataList, onClickListener);
                    rvRoomTable.setAdapter(roomTableAdapter);
                } else {
                    // When success is false no list is built, and the toast shows the text that
                    // ReturnStatusUtil maps from the status code.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    @OnClick({R.id.rrl_scanTableCode, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rrl_scanTableCode:
                break;
            // Leaving this way sets no result, so the caller gets RESULT_CANCELED.
            case R.id.rl_back:
                finish();
                break;
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only clicks on a row container are handled; other views that share this listener are
            // ignored.
            if (v.getId() == R.id.rrl_roomTable) {
                RoomTableBean roomTableBean = (RoomTableBean) v.getTag();
                // Modes 1, 3, 7 and 8 accept only a free table, meaning one with an empty order
                // number. Mode 1 returns deskId and deskNo, while the others return desk_id and
                // desk_no.
                if (from == 1) {
                    // 判断当前桌号或房间号是否已有客户使用
                    if (TextUtils.isEmpty(roomTableBean.getOrder_no())) {
                        Intent intent = new Intent();
                        intent.putExtra("deskId", roomTableBean.getId());
                        intent.putExtra("deskNo", roomTableBean.getDeskno());
                        // RESULT_OK followed by finish delivers the extras to the caller's
                        // onActivityResult.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showToast("当前桌号或房间号已有客户");
                    }
                } else if (from == 2) {
                    // Mode 2 picks an existing order, so it skips the occupancy check. It returns
                    // the pay value as a string under orderPay, plus order_no, even when order_no
                    // is empty.
                    Intent intent = new Intent();
                    intent.putExtra("orderPay", String.valueOf(roomTableBean.getPay()));
                    intent.putExtra("order_no", roomTableBean.getOrder_no());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (from == 3) {
                    if (TextUtils.isEmpty(roomTableBean.getOrder_no())) {
                        Intent intent = new Intent();
                        intent.putExtra("desk_no", roomTableBean.getDeskno());
                        intent.putExtra("desk_id", roomTableBean.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showToast("当前桌号或房间号已有客户");
                    }
                } else if (from == 8) {
                    if (TextUtils.isEmpty(roomTableBean.getOrder_no())) {
                        Intent intent = new Intent();
                        intent.putExtra("desk_no", roomTableBean.getDeskno());
                        intent.putExtra("desk_id", roomTableBean.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showToast("当前桌号或房间号已有客户");
                    }
                } else if (from == 7) {
                    if (TextUtils.isEmpty(roomTableBean.getOrder_no())) {
                        Intent intent = new Intent();
                        intent.putExtra("desk_no", roomTableBean.getDeskno());
                        intent.putExtra("desk_id", roomTableBean.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showToast("当前桌号或房间号已有客户");
                    }
                }
            }
        }
    };
}
