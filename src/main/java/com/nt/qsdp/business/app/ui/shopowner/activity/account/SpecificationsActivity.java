/*
 * Lets the user define up to two levels of specification values for one goods item and set prices,
 * member prices and an image for each combination. On start, a request loads the saved values into
 * spec1List and spec2List. It then builds specCollocationBeanList, one row per (spec1, spec2) pair
 * in spec1-major order, which feeds the price adapter, and keeps a baseline copy in
 * initialSpecList. Adding or deleting a value first saves the grid into that baseline with
 * saveCurrentSpecs, rebuilds blank rows, then restores the matching rows with checkInitialList.
 * Saving flattens the rows into parallel lists, index for index, and posts them.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.PriceSettingAdapter;
import com.nt.qsdp.business.app.adapter.mine.SpecificationAdapter;
import com.nt.qsdp.business.app.bean.SpecCollocationBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SpecificationsEditDialog;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * The activity is passed to the adapters as a listener, so onClick and onCheckedChanged receive
 * taps from spec chips and grid rows; they are told apart by view id, and their data comes in view
 * tags.
 */
public class SpecificationsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onRequestPermissionsResult: true only when at least one result came back and none was
     * a denial.
     */
    Boolean isNext;

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;//工具栏标题
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;//右侧图片
    @BindView(R.id.tv_rightText)
    TextView tvRightText;//右侧文字
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rtv_save)
    RadiusTextView rtvSave;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.rv_specificateOne)
    RecyclerView rvSpecificateOne;
    @BindView(R.id.rv_specificateTwo)
    RecyclerView rvSpecificateTwo;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;

    private LinearLayoutManager linearLayoutManager1, linearLayoutManager2, linearLayoutManager3;
    private SpecificationsEditDialog specificationsEditDialog;
    private SpecificationAdapter specificationsAdapter1, specificationsAdapter2;
    private PriceSettingAdapter priceSettingAdapter;

    private GoodsBean goodsBean;

    /**
     * Values of the first and second level, in display order; a non-empty spec2List makes the grid
     * the cross product of both lists.
     */
    private List<String> spec1List = new ArrayList<>();
    private List<String> spec2List = new ArrayList<>();
    /**
     * Built in addGoodsSpec so that entry k names the spec1 and spec2 values of grid row k;
     * submitSpec2List stays empty when there is no second level.
     */
    private List<String> submitSpec1List = new ArrayList<>();
    private List<String> submitSpec2List = new ArrayList<>();
    /**
     * Filled from the server on load, then cleared and reused in addGoodsSpec as the per-row lists
     * sent on save, parallel to the submit lists.
     */
    private List<String> priceList = new ArrayList<>();
    private List<String> memberPriceList = new ArrayList<>();
    private List<String> memberPlusPriceList = new ArrayList<>();
    private List<String> imgsList = new ArrayList<>();
    private List<String> isaddImgList = new ArrayList<>();
    /**
     * On load, the grid indices of the rows that carry data, which the load loop expects in
     * ascending order; on save, each row's index or "-1".
     */
    private List<String> checkList = new ArrayList<>();
    private List<File> fileList = new ArrayList<>();
    /**
     * The price grid; it is never reassigned, only cleared and refilled, so the adapter built on
     * it in onCreate keeps seeing the current rows.
     */
    private List<SpecCollocationBean> specCollocationBeanList = new ArrayList<>();
    /**
     * Row whose image button was tapped last; onActivityResult and uploadImages write the chosen
     * image into it.
     */
    private SpecCollocationBean specCollocationImg;
    /**
     * Rows as loaded, updated with the grid's current rows before each rebuild. Rows stay here after the grid is rebuilt, so entered prices
     * and images survive adding or removing a spec value.
     */
    private List<SpecCollocationBean> initialSpecList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specifications);
        ButterKnife.bind(this);
        tvToolTitle.setText("设置商品规格");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        // The intent must carry a GoodsBean under "goodsBean"; its id is used by both the load
        // request and the save request.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        tvGoodsName.setText(goodsBean.getGoodsName());
        // The request starts before the adapters below are assigned, and its success handler uses
        // them, so it relies on running after onCreate has set them.
        selectGoodspecs();
        //布局管理器
        linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager3 = new LinearLayoutManager(this);
        rvSpecificateOne.setNestedScrollingEnabled(false);
        rvSpecificateOne.setHasFixedSize(true);
        rvSpecificateOne.setLayoutManager(linearLayoutManager1);
        rvSpecificateOne.setItemAnimator(new DefaultItemAnimator());
        rvSpecificateOne.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        rvSpecificateTwo.setNestedScrollingEnabled(false);
        rvSpecificateTwo.setHasFixedSize(true);
        rvSpecificateTwo.setLayoutManager(linearLayoutManager2);
        rvSpecificateTwo.setItemAnimator(new DefaultItemAnimator());
        rvSpecificateTwo.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // onClick tells the two levels apart by "1" and "2" in the view tags, the same values as
        // these flags.
        specificationsAdapter1 = new SpecificationAdapter(spec1List, this, "1");
        specificationsAdapter2 = new SpecificationAdapter(spec2List, this, "2");
        rvSpecificateOne.setAdapter(specificationsAdapter1);
        rvSpecificateTwo.setAdapter(specificationsAdapter2);

        rvSpecifications.setNestedScrollingEnabled(false);
        rvSpecifications.setHasFixedSize(true);
        rvSpecifications.setLayoutManager(linearLayoutManager3);
        rvSpecifications.setItemAnimator(new DefaultItemAnimator());
        rvSpecifications.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, BaseApplication.baseApplication.getResources().getColor(R.color.color_ff999999)));
        // Later code changes specCollocationBeanList in place and then calls notifyDataSetChanged;
        // the activity is passed for the row controls handled in onClick and onCheckedChanged.
        priceSettingAdapter = new PriceSettingAdapter(specCollocationBeanList, this, this);
        rvSpecifications.setAdapter(priceSettingAdapter);
    }

    /**
     * Loads the saved specs and rebuilds the grid from parallel server arrays: entry pos of
     * prices, member_prices, memberplus_prices, imgs and pages all describe the same row.
     */
    private void selectGoodspecs() {
        MerchandiseManageHttpUtil.selectGoodspecs(goodsBean.getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if (!TextUtils.isEmpty(result.getString("spec1"))) {
                        // The comma split replaces the list object the adapter received in
                        // onCreate, which is why setNewData is called below.
                        spec1List = new ArrayList<>(Arrays.asList(result.getString("spec1").split(",")));
                    }
                    // As with spec1, a missing or empty spec2 is skipped here.
                    if (!TextUtils.isEmpty(result.getString("spec2"))) {
                        spec2List = new ArrayList<>(Arrays.asList(result.getString("spec2").split(",")));
                    }
                    // These arrays are read by index below, so each must hold at least as many
                    // entries as the loops ask for.
                    priceList = JSONArray.parseArray(result.getString("prices"), String.class);
                    memberPriceList = JSONArray.parseArray(result.getString("member_prices"), String.class);
                    memberPlusPriceList = JSONArray.parseArray(result.getString("memberplus_prices"), String.class);
                    imgsList = JSONArray.parseArray(result.getString("imgs"), String.class);
                    checkList = JSONArray.parseArray(result.getString("pages"), String.class);
                    // With no first-level value nothing is built and the grid stays empty, though
                    // the arrays parsed above stay in the fields.
                    if (spec1List.size() <= 0)
                        return;
                    specificationsAdapter1.setNewData(spec1List);
                    if (spec2List.size() > 0) {
                        // In two-level mode the loop reads the arrays from index 0, so the first
                        // spec1List.size() entries are dropped beforehand.
                        removeRestSpecs();
                        specificationsAdapter2.setNewData(spec2List);
                    }
                    // pos walks the arrays in step with checkList: a row gets data only when its
                    // index spec2List.size() * i + j equals the next pages entry. Example: spec1
                    // [S, M], spec2 [red, blue] and pages [1, 2] fill (S, blue) from entry 0 and
                    // (M, red) from entry 1, while (S, red) and (M, blue) get blank fields and
                    // check "-1".
                    int pos = 0;
                    for (int i = 0; i < spec1List.size(); i++) {
                        if (spec2List.size() > 0) {
                            for (int j = 0; j < spec2List.size(); j++) {
                                    if(pos < checkList.size() && spec2List.size() * i + j == Integer.parseInt(checkList.get(pos))){
                                        specCollocationBeanList.add(new SpecCollocationBean(spec1List.get(i), spec2List.get(j), priceList.get(pos), memberPriceList.get(pos),
                                                memberPlusPriceList.get(pos), imgsList.get(pos), checkList.get(pos), "0"));
                                        pos++;
                                    }else {
                                        specCollocationBeanList.add(new SpecCollocationBean(spec1List.get(i), spec2List.get(j), "", "", "", "", "-1", "0"));
                                    }
                            }
                        } else {
                            // With one level, row i reads index i of every array directly, and no
                            // pages matching is done.
                            specCollocationBeanList.add(new SpecCollocationBean(spec1List.get(i), "", priceList.get(i), memberPriceList.get(i),
                                    memberPlusPriceList.get(i), imgsList.get(i), checkList.get(i), "0"));
                        }
                    }
                    // A deep copy, so edits to grid rows do not reach the baseline until
                    // saveCurrentSpecs moves them in.
                    initialSpecList = AppUtils.deepCopy(specCollocationBeanList);
                    // The filled list is handed to the adapter only when rows were built.
                    if (specCollocationBeanList.size() > 0)
                        priceSettingAdapter.setNewData(specCollocationBeanList);
                    if(specCollocationBeanList.size()>0)
                        priceSettingAdapter.setNewData(specCollocationBeanList);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                // A failed load closes the screen, while a response with success false only shows
                // the status message and the screen stays open.
                ToastUtil.showToast("获取规格失败");
                finish();
            }
        });
    }

    /**
     * Drops the first spec1List.size() entries of all five parallel lists; each list must have at
     * least that many, or remove(0) throws IndexOutOfBoundsException. Example: two spec1 values
     * remove the entries at indices 0 and 1, so the old index 2 becomes 0.
     */
    private void removeRestSpecs() {
        int length = spec1List.size();
        for (int i = 0; i < length; i++) {
            priceList.remove(0);
            memberPriceList.remove(0);
            memberPlusPriceList.remove(0);
            imgsList.remove(0);
            checkList.remove(0);
        }
    }

    @OnClick({R.id.rl_back, R.id.rtv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_save) {
            addGoodsSpec();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rtv_specName) {
        } else if (view.getId() == R.id.iv_deleteSpec) {
            // The tag is {value, level}, with level "1" or "2".
            String[] specInfo = (String[]) view.getTag();
            // Grid edits go to the baseline first, because the rebuild below replaces every row
            // with a blank one.
            saveCurrentSpecs();
            if (TextUtils.equals(specInfo[1], "1")) {
                // The last first-level value cannot be removed while second-level values exist,
                // because every grid row needs a spec1.
                if (spec1List.size() == 1 && spec2List.size() > 0) {
                    ToastUtil.showToast("规格一不能为空");
                    return;
                }
                // remove(Object) drops only the first equal value, while the loop below drops
                // every baseline row carrying it, so a value added again later starts blank.
                spec1List.remove(specInfo[0]);
                specificationsAdapter1.notifyDataSetChanged();
                for (int i = 0; i < initialSpecList.size(); i++) {
                    if (TextUtils.equals(initialSpecList.get(i).getSpec1(), specInfo[0])) {
                        initialSpecList.remove(i);
                        i--;
                    }
                }
            } else if (TextUtils.equals(specInfo[1], "2")) {
                spec2List.remove(specInfo[0]);
                specificationsAdapter2.notifyDataSetChanged();
                for (int i = 0; i < initialSpecList.size(); i++) {
                    if (TextUtils.equals(initialSpecList.get(i).getSpec2(), specInfo[0])) {
                        initialSpecList.remove(i);
                        i--;
                    }
                }
            }
            // Rebuilds blank rows from the reduced lists, then copies back the data of the pairs
            // that remain.
            setSpecCollocationBeanList1();
            checkInitialList();
            priceSettingAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.rtv_addSpec) {
            // The tag is the level flag; a second-level value needs at least one first-level value
            // so that the cross product has rows.
            String flag = (String) view.getTag();
            String title = "";
            if (TextUtils.equals(flag, "1")) {
                title = "添加规格一";
            } else if (TextUtils.equals(flag, "2")) {
                if (spec1List.size() <= 0) {
                    ToastUtil.showToast("规格一不能为空");
                    return;
                }
                title = "添加规格二";
            }
            specificationsEditDialog = new SpecificationsEditDialog(this, "", title, new Action1<String>() {
                @Override
                public void call(String s) {
                    // Runs when the dialog returns a value; saving first lets checkInitialList
                    // restore the entries after the rebuild.
                    saveCurrentSpecs();
                    if (TextUtils.equals(flag, "1")) {
                        spec1List.add(s);
                        specificationsAdapter1.notifyDataSetChanged();
                        setSpecCollocationBeanList1();
                    } else if (TextUtils.equals(flag, "2")) {
                        spec2List.add(s);
                        specificationsAdapter2.notifyDataSetChanged();
                        // The same cross product that setSpecCollocationBeanList1 builds when
                        // spec2List is non-empty: spec1List.size() × spec2List.size() blank rows.
                        specCollocationBeanList.clear();
                        for (int i = 0; i < spec1List.size(); i++) {
                            for (int j = 0; j < spec2List.size(); j++) {
                                specCollocationBeanList.add(new SpecCollocationBean(spec1List.get(i), spec2List.get(j), "", "", "", "", "-1", "0"));
                            }
                        }
                    }
                    // Pairs that existed before keep their prices and images; rows of a spec1-only
                    // grid, whose spec2 is "", match nothing now and start blank.
                    checkInitialList();
                    priceSettingAdapter.notifyDataSetChanged();
                }
            });
            specificationsEditDialog.show();
        } else if (view.getId() == R.id.iv_specImg) {
            // The tapped row is kept because the photo result arrives later, in onActivityResult.
            specCollocationImg = (SpecCollocationBean) view.getTag();
            // Without permission, the picker opens from onRequestPermissionsResult instead.
            if (PermissionChecker.lacksPermissions(this, MPermission.CAMERA_STORAGE_PERMISSION)) {
                requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
            } else {
                SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(SpecificationsActivity.this, new SelectPicPopupWindow.Callback() {
                    @Override
                    public void onTakePhoto() {
                        CameraUtil.takePhoto();
                    }

                    @Override
                    public void onPickPhoto() {
                        CameraUtil.selectPhoto();
                    }
                });
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }


    /**
     * Flattens the grid into parallel lists and posts them; the price, check, image and file lists
     * follow grid row order, and the submit spec lists are built in the same spec1-major order, so
     * index k in every list describes one row.
     */
    private void addGoodsSpec() {
        // The load-time contents of these fields are discarded; from here on they serve as send
        // buffers.
        priceList.clear();
        memberPriceList.clear();
        memberPlusPriceList.clear();
        checkList.clear();
        imgsList.clear();
        isaddImgList.clear();
        fileList.clear();
        submitSpec1List.clear();
        submitSpec2List.clear();
        for (SpecCollocationBean specCollocationBean : specCollocationBeanList) {
            priceList.add(specCollocationBean.getPrice());
            memberPriceList.add(specCollocationBean.getMemberPrice());
            memberPlusPriceList.add(specCollocationBean.getMemberPlusPrice());
            checkList.add(specCollocationBean.getCheck());
            imgsList.add(specCollocationBean.getImg());
            isaddImgList.add(specCollocationBean.getIsadd_img());
            fileList.add(specCollocationBean.getFile());
        }
        // Example: spec1 [S, M] and spec2 [red, blue] give submitSpec1List [S, S, M, M] and
        // submitSpec2List [red, blue, red, blue], matching the grid rows. With no spec1 values,
        // every list stays empty and is still sent.
        if (spec1List.size() > 0) {
            for (int i = 0; i < spec1List.size(); i++) {
                if (spec2List.size() > 0) {
                    for (int j = 0; j < spec2List.size(); j++) {
                        submitSpec1List.add(spec1List.get(i));
                        submitSpec2List.add(spec2List.get(j));
                    }
                } else {
                    submitSpec1List.add(spec1List.get(i));
                }
            }
        }
        showLoadingDialog("添加中");
        MerchandiseManageHttpUtil.addGoodsSpec(goodsBean.getId(), submitSpec1List, submitSpec2List, priceList,
                checkList, memberPriceList, memberPlusPriceList, imgsList, fileList, isaddImgList, new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject jsonObject) {
                        closeLoadingDialog();
                        // Only a success response closes the screen; otherwise the user stays with
                        // the edits intact.
                        if (jsonObject.getBoolean("success")) {
                            ToastUtil.showToast("添加成功");
                            finish();
                        } else {
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                        }
                    }

                    @Override
                    public void requestError(String error) {
                        closeLoadingDialog();
                        ToastUtil.showToast("添加失败");
                    }
                });
    }

    /**
     * Rebuilds the grid with blank, unchecked rows: the cross product when spec2List has values,
     * otherwise one row per spec1 value with spec2 "". Example: 2 × 3 values give 6 rows, with
     * pair (i, j) at index i * 3 + j. An empty spec1List leaves the grid empty.
     */
    private void setSpecCollocationBeanList1() {
        specCollocationBeanList.clear();
        for (int i = 0; i < spec1List.size(); i++) {
            if (spec2List.size() > 0) {
                for (int j = 0; j < spec2List.size(); j++) {
                    specCollocationBeanList.add(new SpecCollocationBean(spec1List.get(i), spec2List.get(j), "", "", "", "", "-1", "0"));
                }
            } else {
                specCollocationBeanList.add(new SpecCollocationBean(spec1List.get(i), "", "", "", "", "", "-1", "0"));
            }
        }
    }

    /**
     * Copies prices, image, image flag and file from each baseline row into the grid row with the
     * same pair. If the baseline row was checked, the check becomes the row's new position from
     * indexOf, since check holds a grid index. Example: with spec2 [red, blue], a checked (M, red)
     * is at index 2; after adding green it sits at 3 and its check becomes "3". Unchecked baseline
     * rows leave the "-1" from the rebuild.
     */
    private void checkInitialList() {
        for (int i = 0; i < initialSpecList.size(); i++) {
            for (int j = 0; j < specCollocationBeanList.size(); j++) {
                if (TextUtils.equals(initialSpecList.get(i).getSpec1(), specCollocationBeanList.get(j).getSpec1())
                        && TextUtils.equals(initialSpecList.get(i).getSpec2(), specCollocationBeanList.get(j).getSpec2())) {
                    specCollocationBeanList.get(j).setPrice(initialSpecList.get(i).getPrice());
                    specCollocationBeanList.get(j).setMemberPrice(initialSpecList.get(i).getMemberPrice());
                    specCollocationBeanList.get(j).setMemberPlusPrice(initialSpecList.get(i).getMemberPlusPrice());
                    if (!TextUtils.equals(initialSpecList.get(i).getCheck(), "-1")) {
                        specCollocationBeanList.get(j).setCheck("" + specCollocationBeanList.indexOf(specCollocationBeanList.get(j)));
                    }
                    specCollocationBeanList.get(j).setImg(initialSpecList.get(i).getImg());
                    specCollocationBeanList.get(j).setIsadd_img(initialSpecList.get(i).getIsadd_img());
                    specCollocationBeanList.get(j).setFile(initialSpecList.get(i).getFile());
                }
            }
        }
    }

    /**
     * Replaces baseline rows with the grid's current rows of the same (spec1, spec2) pair.
     */
    private void saveCurrentSpecs() {
        // A baseline entry whose pair appears in the grid is dropped so that the current row can
        // take its place.
        for (SpecCollocationBean bean : specCollocationBeanList) {
            for (int i = 0; i < initialSpecList.size(); i++) {
                if (TextUtils.equals(initialSpecList.get(i).getSpec1(), bean.getSpec1())
                        && TextUtils.equals(initialSpecList.get(i).getSpec2(), bean.getSpec2())) {
                    initialSpecList.remove(i);
                    i--;
                }
            }
        }
        // The grid's own row objects are added, not copies; the next rebuild creates new rows,
        // after which these belong to the baseline only.
        initialSpecList.addAll(specCollocationBeanList);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The tag is the row bean; the checkbox's parent must be a RelativeLayout containing
        // rl_originalPrice, whose et_originalPrice gets focus.
        if (compoundButton.getId() == R.id.cb_specCheck) {
            SpecCollocationBean specCollocationBean = (SpecCollocationBean) compoundButton.getTag();
            RelativeLayout rlSpecSetting = (RelativeLayout) compoundButton.getParent();
            EditText et_originalPrice = rlSpecSetting.findViewById(R.id.rl_originalPrice).findViewById(R.id.et_originalPrice);
            et_originalPrice.requestFocus();
            if (b) {
                compoundButton.setButtonDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_spec_check_green));
                // A checked row stores its grid index and an unchecked row stores "-1";
                // addGoodsSpec sends these values as they are.
                specCollocationBean.setCheck("" + specCollocationBeanList.indexOf(specCollocationBean));
            } else {
                compoundButton.setButtonDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_spec_check_grey));
                specCollocationBean.setCheck("-1");
            }
        }
    }

    /**
     * Requests through MPermission with BASIC_PERMISSION_REQUEST_CODE; the result comes back in
     * onRequestPermissionsResult.
     */
    private void requestBasicPermissions(String... permission) {
        MPermission.with(SpecificationsActivity.this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(permission)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array counts as not granted.
        isNext = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            // One denial blocks the picker.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        // The picker opens for any request code once every result is a grant.
        if (isNext) {
            //拍照
            SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(SpecificationsActivity.this, new SelectPicPopupWindow.Callback() {
                @Override
                public void onTakePhoto() {
                    CameraUtil.takePhoto();
                }

                @Override
                public void onPickPhoto() {
                    CameraUtil.selectPhoto();
                }
            });
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The results are still passed to MPermission after the picker is handled.
        MPermission.onRequestPermissionsResult(SpecificationsActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. Both branches write into the row stored by onClick, so
        // a pick must follow a tap on a row's image.
        if (resultCode == RESULT_OK) {
            if (requestCode == CameraUtil.CameraRequestCode) {
                specCollocationImg.setFile(CameraUtil.getSmallBitmap(CameraUtil.imageFile));
            } else if (requestCode == CameraUtil.AlbumRequestCode) {
                specCollocationImg.setFile(CameraUtil.choosePhoto(data.getData()));
            }
            // Marks the row as carrying a new local file, which addGoodsSpec sends through
            // fileList and isaddImgList.
            specCollocationImg.setIsadd_img("1");
            priceSettingAdapter.notifyDataSetChanged();
        }

    }

    //    上传照片获取图片路径
    private void uploadImages(File file) {
        // Uploads one file and stores the server's result string as the image of the remembered
        // row; an error leaves the row unchanged.
        MyownHttpUtil.uploadImages(new File[]{file}, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    specCollocationImg.setImg(jsonObject.getString("result"));
                    specCollocationImg.setIsadd_img("1");
                    priceSettingAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

}
