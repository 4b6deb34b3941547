/*
 * Lists goods labels fetched from the server and lets the user add labels, rename them, and, when
 * opened with extra from equal to 1, pick labels to return to the caller. The adapter receives
 * this activity as both the click listener and the check listener. Row taps therefore reach
 * onClick and checkbox changes reach onCheckedChanged, and each reads the row's TitleType from the
 * view tag. Checked labels accumulate in chooseLables, and the confirm button sends them back as
 * the result. A successful add reloads the whole list through getGoodsType, while a rename only
 * updates the object in place.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.GoodsLableListAdapter;
import com.nt.qsdp.business.app.bean.account.TitleType;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.dialog.LabelDialog;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 商品标签
 */
public class GoodsLabelActivity extends BaseActivity implements View.OnClickListener,  CompoundButton.OnCheckedChangeListener {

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
    @BindView(R.id.rv_lableList)
    RecyclerView rvLableList;
    @BindView(R.id.iv_addLable)
    ImageView ivAddLable;
    @BindView(R.id.rtv_makeSure)
    RadiusTextView rtvMakeSure;

    /**
     * Read from the intent extra "from", defaulting to 0. Only the value 1 shows the confirm
     * button, and the value is also passed to the adapter.
     */
    private int from;
    /**
     * Labels currently checked, kept in the order they were checked. It is an ArrayList because
     * putParcelableArrayListExtra requires one.
     */
    private ArrayList<TitleType> chooseLables = new ArrayList<>();
    private LabelDialog labelDialog;
    /**
     * Replaced by a new list on each successful load, so the adapter is handed each new list
     * through setNewData.
     */
    private List<TitleType> lableList = new ArrayList<>();
    private GoodsLableListAdapter goodsLableListAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        from = getIntent().getIntExtra("from", 0);
        tvToolTitle.setText("商品标签");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));

        linearLayoutManager = new LinearLayoutManager(this);
        rvLableList.setHasFixedSize(true);
        rvLableList.setLayoutManager(linearLayoutManager);
        rvLableList.setItemAnimator(new DefaultItemAnimator());
        rvLableList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_ff999999)));
        goodsLableListAdapter = new GoodsLableListAdapter(R.layout.item_label_list, lableList, this, this, from);
        rvLableList.setAdapter(goodsLableListAdapter);
        // The confirm button is the only way a result is set, so any other from value makes the
        // screen edit-only.
        if(from == 1){
            rtvMakeSure.setVisibility(View.VISIBLE);
        } else{
            rtvMakeSure.setVisibility(View.GONE);
        }
        getGoodsType();
    }

    @OnClick({R.id.rl_back, R.id.rtv_makeSure, R.id.iv_addLable})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_makeSure) {
            Intent intent = new Intent();
            // This list is empty when nothing was checked or when the list was reloaded after the
            // last check. The caller receives RESULT_OK in either case.
            intent.putParcelableArrayListExtra("chooseLables", chooseLables);
            setResult(Activity.RESULT_OK, intent);
            onBackPressedSupport();
        } else if (view.getId() == R.id.iv_addLable) {
            // Starts with empty text for a new label. The type "1" is sent to the server as it is,
            // unlike the "0" used when renaming.
            labelDialog = new LabelDialog(this, "", "新增标签", new Action1<String>() {
                @Override
                public void call(String s) {
                    addGoodsType(s, "1");
                }
            });
            labelDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only rl_lable rows are handled. The tag holds that row's TitleType, and it is captured
        // as final so the dialog callback renames that same object.
        final TitleType titleType = (TitleType) view.getTag();
        if (view.getId() == R.id.rl_lable) {
            labelDialog = new LabelDialog(this, titleType.getName(), "编辑标签", new Action1<String>() {
                @Override
                public void call(String s) {
                    editGoodsType(titleType, s, "0");
                }
            });
            labelDialog.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == R.id.cb_chooseLable) {
            TitleType titleType = (TitleType) compoundButton.getTag();
            // The check state is stored on the TitleType itself as well as in chooseLables.
            // Checking and then unchecking a row adds and then removes that object, which leaves
            // chooseLables as it was.
            titleType.setSelected(b);
            if(b){
                // The check icon is swapped by hand on each change, using the application context
                // to load the drawable.
                compoundButton.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_selected));
                chooseLables.add(titleType);
            } else{
                compoundButton.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_unselected));
                chooseLables.remove(titleType);
            }
        }
    }

    /**
     * 商品类型，标签列表
     */
    public void getGoodsType() {
        MerchandiseManageHttpUtil.getGoodsType(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject returnData) {
                if (returnData.getBoolean("success")) {
                    // The list is replaced by a newly parsed one, so earlier chooseLables entries
                    // are cleared to match the unchecked rows on screen.
                    chooseLables.clear();
                    // The result field is a JSON array string, parsed into a new list of TitleType
                    // objects.
                    lableList = JSONArray.parseArray(returnData.getString("result"), TitleType.class);
                    goodsLableListAdapter.setNewData(lableList);
                } else {
                    // Failures reported by the server carry a status code, which ReturnStatusUtil
                    // turns into the message shown to the user.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(returnData.getString("status")));
                }
            }

            // Network errors leave the current list and show the error message to the user.
            @Override
            public void requestError(String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    /**
     * 添加商品标签
     */
    public void addGoodsType(String name, String type) {
        MerchandiseManageHttpUtil.addGoodsType(name, type, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject returnData) {
                if (returnData.getBoolean("success")) {
                    ToastUtil.showToast("新增成功");
                    // The new label's id comes from the server, so the list is fetched again
                    // rather than changed locally. The reload also clears chooseLables.
                    getGoodsType();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(returnData.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    /**
     * 编辑商品标签
     */
    public void editGoodsType(final TitleType titleType, final String new_name, String type) {
        MerchandiseManageHttpUtil.editGoodsType(titleType.getId(), new_name, type, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject returnData) {
                if (returnData.getBoolean("success")) {
                    ToastUtil.showToast("修改成功");
                    // Renaming edits the object already in the list and then redraws. As a result,
                    // checked state and chooseLables survive a rename, unlike an add.
                    titleType.setName(new_name);
                    goodsLableListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(returnData.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Back simply finishes the activity. If no result was set earlier, the caller receives
        // RESULT_CANCELED.
        finish();
    }
}
