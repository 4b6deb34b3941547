/*
 * Lets a shop owner create a new goods item or edit an existing one by collecting a name, a
 * description, up to five pictures, prices, a unit, labels, a sort order and a sales channel, then
 * submitting them. When the intent carries an id, the screen loads that item's details, fills the
 * form, and downloads its pictures to local files on an io thread, inserting each one into the
 * picture list on the main thread. The picture list behind the horizontal adapter ends with an
 * empty-path placeholder that serves as the add tile, and taps on any tile reach onClick with that
 * tile's File as the view tag. The unit and channel are picked in fragments shown in the drawer
 * container, labels come back from a separate activity under request code 1, and photos come from
 * camera or album results once permissions are granted. Submitting checks the fields in a fixed
 * order, shows a loading dialog, and on success posts a refresh event on the bus and closes the
 * screen.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.google.common.base.Joiner;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.GoodsImagsAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.account.TitleType;
import com.nt.qsdp.business.app.bean.mine.UnitVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.FileAccessor;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.preview.PreviewImgActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 添加新商品界面
 */
public class GoodsBasicInfoActivity extends BaseActivity implements View.OnClickListener {
    // 商品图片地址；系统属性 qsdp.img.base 可指向本机的替身后台
    private static final String IMG_BASE_URL = System.getProperty("qsdp.img.base", "http://www.shop-host.example:90/");
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_goodsName)
    EditText etGoodsName;
    @BindView(R.id.et_goodsDescribe)
    EditText etGoodsDescribe;
    @BindView(R.id.rv_goodsImgs)
    RecyclerView rvGoodsImgs;
    @BindView(R.id.tv_chooseUnit)
    TextView tvChooseUnit;
    @BindView(R.id.ret_originalPrice)
    RadiusEditText retOriginalPrice;
    @BindView(R.id.tv_chooseGoodsLable)
    TextView tvChooseGoodsLable;
    @BindView(R.id.ret_inputGoodsSort)
    RadiusEditText retInputGoodsSort;
    @BindView(R.id.tv_goodsChannel)
    TextView tvGoodsChannel;
    @BindView(R.id.rtv_saveAndSubmit)
    RadiusTextView rtvSaveAndSubmit;
    @BindView(R.id.ret_memberPrice)
    RadiusEditText retMemberPrice;
    @BindView(R.id.ret_plusMemberPrice)
    RadiusEditText retPlusMemberPrice;
    @BindView(R.id.tv_goodsPriceTips)
    TextView tvGoodsPriceTips;
    @BindView(R.id.ll_priceTitle)
    LinearLayout llPriceTitle;
    @BindView(R.id.ll_priceInput)
    LinearLayout llPriceInput;
    /**
     * Used to add and remove the unit and channel picker fragments in the drawer container.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the latest back-press transaction; onBackPressedSupport replaces it with a fresh one
     * on every press.
     */
    private FragmentTransaction fragmentTransaction;
    private LinearLayoutManager linearLayoutManager;
    private GoodsImagsAdapter goodsImagsAdapter;
    /**
     * Created on first use and then reused, so the unit picker keeps its instance between
     * openings.
     */
    private UnitListFragment unitListFragment;//商品单位选择的Fragment
    private SaleChannelFragment saleChannelFragment;//商品销售渠道选择的Fragment
    /**
     * Scratch values reused by addFileList on the io thread, one download after another: the split
     * URL segments and the downloaded bitmap.
     */
    private String[] imgName;
    private Bitmap bitmap;
    /**
     * Filled from the detail response or replaced wholesale by the label picker result; submission
     * requires it to be non-empty and sends it comma-joined.
     */
    private List<String> lableIds = new ArrayList<>();//选中的标签集合
    /**
     * Set from the detail response or by setUnit; submission refuses to proceed while it is empty.
     */
    private String unitId;//商品单位
    /**
     * Holds a key of AppFlag.goodsSaleChannel, which turns it into the display name; submission
     * requires it.
     */
    private String channelId;//销售渠道
    /**
     * Null or empty means add mode, and any other value means edit mode. This choice picks both
     * the title and the submit call.
     */
    private String goodsId;//编辑商品ID
    /**
     * Path strings of pictures: the server URLs built in edit mode plus camera file paths.
     */
    private List<String> goodsImgList = new ArrayList<>();//商品图片路径集合
    /**
     * Backing list of the picture adapter. The last entry is always the empty-path placeholder, so
     * real pictures occupy every index but the last, and a size of 1 means no picture yet.
     */
    private List<File> goodsImgFileList = new ArrayList<>();//商品图片集合
    /**
     * Copy of the picture list without the placeholder, handed to the preview screen as a
     * serializable extra.
     */
    private ArrayList<File> goodsImgPreviewList = new ArrayList<>();//预览图片集合
    /**
     * Result of the last permission request: true only when at least one result came back and none
     * was denied.
     */
    Boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good);
        ButterKnife.bind(this);
        // Registers on the event bus for the whole life of the screen.
        Bus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        // An absent extra yields null, which initView treats as add mode.
        goodsId = getIntent().getStringExtra("goodsId");
        // Must run after ButterKnife.bind, because initView touches the bound views.
        initView();
    }

    /**
     * initRecycleView
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        rvGoodsImgs.setHasFixedSize(true);
        rvGoodsImgs.setLayoutManager(linearLayoutManager);
        rvGoodsImgs.setItemAnimator(new DefaultItemAnimator());
        rvGoodsImgs.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // Starts the list with just the placeholder tile; an empty-path File tells onClick that
        // the tap means "add a picture".
        goodsImgFileList.clear();
        goodsImgFileList.add(new File(""));
        goodsImagsAdapter = new GoodsImagsAdapter(R.layout.item_goods_imgs, goodsImgFileList, this);
        rvGoodsImgs.setAdapter(goodsImagsAdapter);
        if (TextUtils.isEmpty(goodsId)) {//添加商品
            tvToolTitle.setText("新增商品");
        } else {//编辑商品
            tvToolTitle.setText("编辑商品");
            // Only edit mode fetches details. In add mode the form starts empty with the
            // placeholder alone.
            getGoodsDetail();
        }
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetail() {
        MerchandiseManageHttpUtil.getGoodsDetail(goodsId, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject returnValue) {
                // On a failure flag, the status code is mapped to a message and nothing in the
                // form is filled.
                if (returnValue.getBoolean("success")) {
                    JSONObject goodsObj = returnValue.getJSONObject("result");
                    // type_id is read as a JSON array of strings, so a value like ["3","7"] yields
                    // the label ids 3 and 7.
                    List<String> labelIdList = JSONArray.parseArray(goodsObj.getString("type_id"), String.class);
                    etGoodsName.setText(goodsObj.getString("goods_name"));
                    // Puts the cursor after the loaded name. This would throw if goods_name were
                    // missing.
                    etGoodsName.setSelection(goodsObj.getString("goods_name").length());
                    etGoodsDescribe.setText(goodsObj.getString("describe"));
                    retOriginalPrice.setText(goodsObj.getString("price"));
                    // The member price is shown as price minus discount. For example, price 20.0
                    // and dis_member 2.5 display as "17.5". String.valueOf on a double always
                    // prints a decimal point, so a price of 20 with no discount shows "20.0".
                    // The subtraction is done in BigDecimal, so price 20.1 and dis_member 2.2 show
                    // "17.9", not the double difference "17.900000000000002".
                    retMemberPrice.setText(String.valueOf(BigDecimal.valueOf(goodsObj.getDouble("price")).subtract(BigDecimal.valueOf(goodsObj.getDouble("dis_member"))).doubleValue()));
                    retPlusMemberPrice.setText(String.valueOf(BigDecimal.valueOf(goodsObj.getDouble("price")).subtract(BigDecimal.valueOf(goodsObj.getDouble("dis_plusmember"))).doubleValue()));
                    tvChooseUnit.setText(goodsObj.getString("unit"));
                    unitId = goodsObj.getString("unitid");
                    tvChooseGoodsLable.setText(goodsObj.getString("goods_type"));
                    // Appends rather than replaces, so the labels loaded here join whatever the
                    // list already holds.
                    lableIds.addAll(labelIdList);
                    retInputGoodsSort.setText(goodsObj.getString("sort"));
                    // The channel id is the type field; its display text comes from the same key
                    // looked up in AppFlag.goodsSaleChannel.
                    channelId = goodsObj.getString("type");
                    tvGoodsChannel.setText(AppFlag.goodsSaleChannel.get(goodsObj.getString("type")));
                    // The fields img through img_4 give at most five pictures; empty ones are
                    // skipped, and each kept one is the base URL followed by the stored relative
                    // path.
                    if (!TextUtils.isEmpty(goodsObj.getString("img"))) {
                        goodsImgList.add(TextUtils.concat(IMG_BASE_URL, goodsObj.getString("img")).toString());
                    }
                    if (!TextUtils.isEmpty(goodsObj.getString("img_1"))) {
                        goodsImgList.add(TextUtils.concat(IMG_BASE_URL, goodsObj.getString("img_1")).toString());
                    }
                    if (!TextUtils.isEmpty(goodsObj.getString("img_2"))) {
                        goodsImgList.add(TextUtils.concat(IMG_BASE_URL, goodsObj.getString("img_2")).toString());
                    }
                    if (!TextUtils.isEmpty(goodsObj.getString("img_3"))) {
                        goodsImgList.add(TextUtils.concat(IMG_BASE_URL, goodsObj.getString("img_3")).toString());
                    }
                    if (!TextUtils.isEmpty(goodsObj.getString("img_4"))) {
                        goodsImgList.add(TextUtils.concat(IMG_BASE_URL, goodsObj.getString("img_4")).toString());
                    }
                    //下载商品图片并保存为本地文件
                    Observable.from(goodsImgList)
                            .observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .flatMap(new Func1<String, Observable<Boolean>>() {
                                @Override
                                public Observable<Boolean> call(String s) {
                                    addFileList(s);
                                    return Observable.just(true);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Boolean>() {
                                // Called once the last URL has been handled, so every insert has
                                // at least been posted to the main thread by then.
                                @Override
                                public void onCompleted() {
                                    // Each insert refreshes the adapter itself, as the last inserts may
                                    // run after this; this refreshes it once more when every download
                                    // has finished, on the main thread.
                                    goodsImagsAdapter.setNewData(goodsImgFileList);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                }
                            });
                } else {
                    //获取失败
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(returnValue.getString("status")));
                }
            }

            @Override
            public void requestError(String returnValue) {

            }
        });
    }

    /**
     * 添加商品图片集合
     */
    private void addFileList(String path) {
        // Blocking download on the calling io thread; the field is overwritten by the next URL.
        bitmap = FileAccessor.returnBitMap(path);
        imgName = path.split("/");
        // Inserts the downloaded file just before the trailing placeholder. The saved file takes
        // its name from the last path segment, so ".../goods/a1.jpg" is saved as "a1.jpg".
        // Download and save run on the io thread; the list backs the adapter, so the insert runs
        // on the main thread and refreshes the adapter itself, whether or not onCompleted has run.
        final File file = FileAccessor.saveFile(bitmap, imgName[imgName.length - 1]);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inserting at size()-1 keeps the placeholder last. With one picture already
                // present, the list [a, placeholder] becomes [a, file, placeholder].
                goodsImgFileList.add(goodsImgFileList.size() - 1, file);
                goodsImagsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The adapter stores each tile's File as the view tag; the placeholder's tag has an empty
        // path.
        File pictureFile = (File) v.getTag();
        if (v.getId() == R.id.iv_goodsImg) {
            if (pictureFile == null || TextUtils.isEmpty(pictureFile.getPath())) {
                // A size above 5 means five real pictures plus the placeholder. With four pictures
                // the size is 5, so the picker still opens and a fifth picture can be added.
                if (goodsImgFileList.size() > 5) {
                    ToastUtil.showToast("最多上传5张图片");
                } else {
                    // Without camera and storage permission the picker is not shown now;
                    // onRequestPermissionsResult opens it once everything is granted.
                    if (PermissionChecker.lacksPermissions(this, MPermission.CAMERA_STORAGE_PERMISSION)) {
                        requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
                    } else {
                        SelectPicPopupWindow picPopupWindow = new SelectPicPopupWindow(GoodsBasicInfoActivity.this, new SelectPicPopupWindow.Callback() {
                            @Override
                            public void onTakePhoto() {
                                // The capture result comes back in onActivityResult under
                                // CameraUtil.CameraRequestCode.
                                CameraUtil.takePhoto();
                            }

                            @Override
                            public void onPickPhoto() {
                                // The picked image comes back in onActivityResult under
                                // CameraUtil.AlbumRequestCode.
                                CameraUtil.selectPhoto();
                            }
                        });
                        //显示窗口
                        picPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        picPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                    }
                }
            } else {
                //预览图片
                goodsImgPreviewList.clear();
                // Copies the list and drops its last entry, the placeholder, so the preview shows
                // only real pictures.
                goodsImgPreviewList.addAll(goodsImgFileList);
                goodsImgPreviewList.remove(goodsImgPreviewList.size() - 1);
                Intent intent = new Intent(this, PreviewImgActivity.class);
                // indexOf relies on File.equals, which compares paths, so the tapped tile's file
                // is found in the copy and the preview opens on it.
                intent.putExtra("index", goodsImgPreviewList.indexOf(pictureFile));
                intent.putExtra("data", goodsImgPreviewList);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.iv_deleteGoodsImg) {
            // Removes the path string if the list holds it. Removing the File keeps the
            // placeholder, since real tiles never have an empty path.
            goodsImgList.remove(pictureFile.getPath());
            goodsImgFileList.remove(pictureFile);
            goodsImagsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_chooseUnit, R.id.tv_chooseGoodsLable, R.id.tv_goodsChannel, R.id.rtv_saveAndSubmit, R.id.rl_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_chooseUnit) {
            // Created lazily and reused; showFragment places it in the drawer container, and a
            // back press removes it.
            if (unitListFragment == null) {
                unitListFragment = new UnitListFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, unitListFragment, R.id.rl_drawer);
        } else if (view.getId() == R.id.tv_chooseGoodsLable) {
            Intent intent = new Intent(this, GoodsLabelActivity.class);
            intent.putExtra("from", 1);
            // Request code 1 is the one onActivityResult checks to read the chosen labels.
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.tv_goodsChannel) {
            if (saleChannelFragment == null) {
                saleChannelFragment = new SaleChannelFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, saleChannelFragment, R.id.rl_drawer);
        } else if (view.getId() == R.id.rtv_saveAndSubmit) {
            // Each check stops at the first problem, so only one message is shown per tap, in the
            // order name, description, picture, price, unit, label, sort, channel.
            if (TextUtils.isEmpty(etGoodsName.getText().toString().trim())) {
                ToastUtil.showToast("请输入商品名称");
            } else if (TextUtils.isEmpty(etGoodsDescribe.getText().toString().trim())) {
                ToastUtil.showToast("请输入商品描述");
            } else if (goodsImgFileList.size() == 1) {
                ToastUtil.showToast("请上传商品图片");
            } else if (TextUtils.isEmpty(retOriginalPrice.getText().toString().trim())) {
                ToastUtil.showToast("请输入商品价格");
            } else if (TextUtils.isEmpty(unitId)) {
                ToastUtil.showToast("请选择商品单位");
            } else if (lableIds.size() == 0) {
                ToastUtil.showToast("请选择商品标签");
            } else if (TextUtils.isEmpty(retInputGoodsSort.getText().toString().trim())) {
                ToastUtil.showToast("请输入商品排序");
            } else if (TextUtils.isEmpty(channelId)) {
                ToastUtil.showToast("请选择商品渠道");
            } else {
                // The dialog is closed in requestSuccess and in requestError.
                showLoadingDialog("提交中");
                // Joins the label ids with commas, so ids 3 and 7 are sent as "3,7".
                String goodsTypeId = Joiner.on(",").join(lableIds);
                // The same form fields go to addGoods in add mode or to editGoods with the item id
                // in edit mode; both handlers treat the result the same way.
                if (TextUtils.isEmpty(goodsId)) {//添加商品
                    MerchandiseManageHttpUtil.addGoods(etGoodsName.getText().toString().trim(),//商品名称
                            goodsTypeId,//标签id
                            unitId,//单位id
                            channelId,//渠道id
                            etGoodsDescribe.getText().toString().trim(),//商品描述
                            retOriginalPrice.getText().toString(),//原价
                            retInputGoodsSort.getText().toString().trim(),//商品排序
                            retMemberPrice.getText().toString(),
                            retPlusMemberPrice.getText().toString(),
                            goodsImgFileList, new HttpHandler() {
                                @Override
                                public void requestSuccess(JSONObject returnValue) {
                                    closeLoadingDialog();
                                    if (returnValue.getBoolean("success")) {
                                        //提交成功
                                        ToastUtil.showToast("添加成功");
                                        // Posts an empty event so bus subscribers elsewhere can
                                        // refresh before this screen finishes.
                                        Bus.getDefault().post(new AdapterNotifyBean());
                                        finish();
                                    } else {
                                        //提交失败
                                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(returnValue.getString("status")));
                                    }
                                }

                                @Override
                                public void requestError(String message) {
                                    closeLoadingDialog();
                                    ToastUtil.showToast(message);
                                }
                            });
                } else {//编辑
                    MerchandiseManageHttpUtil.editGoods(goodsId, etGoodsName.getText().toString().trim(),//商品名称
                            goodsTypeId,//标签id
                            unitId,//单位id
                            channelId,//渠道id
                            etGoodsDescribe.getText().toString().trim(),//商品描述
                            retOriginalPrice.getText().toString(),//原价
                            retInputGoodsSort.getText().toString().trim(),//商品排序
                            retMemberPrice.getText().toString(),
                            retPlusMemberPrice.getText().toString(),
                            goodsImgFileList, new HttpHandler() {
                                @Override
                                public void requestSuccess(JSONObject returnValue) {
                                    closeLoadingDialog();
                                    if (returnValue.getBoolean("success")) {
                                        //提交成功
                                        ToastUtil.showToast("修改成功");
                                        Bus.getDefault().post(new AdapterNotifyBean());
                                        finish();
                                    } else {
                                        //提交失败
                                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(returnValue.getString("status")));
                                    }
                                }

                                @Override
                                public void requestError(String message) {
                                    closeLoadingDialog();
                                    ToastUtil.showToast(message);
                                }
                            });
                }
            }
        } else if (view.getId() == R.id.rl_back) {
            // Goes through the same logic as the hardware back key, closing an open picker before
            // leaving.
            onBackPressedSupport();
        }
    }

    /**
     * 获取所选单位
     */
    public void setUnit(UnitVo unitVo) {
        // Shows the unit name while keeping its id for submission, which needs that id to be
        // non-empty.
        tvChooseUnit.setText(unitVo.getUnit());
        unitId = unitVo.getId();
    }

    /**
     * 获取选择渠道Id
     */
    public void setChannelId(String id) {
        // Shows the channel's name through the shared id-to-name map and keeps the raw id for
        // submission.
        tvGoodsChannel.setText(AppFlag.goodsSaleChannel.get(id));
        channelId = id;
    }

    /**
     * 请求权限兼容包处理
     */
    private void requestBasicPermissions(@NonNull String[] data) {
        // The request code marks this request as the basic one; the system answers in
        // onRequestPermissionsResult.
        MPermission.with(this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(data)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied permission stops the picker from opening.
        isNext = grantResults.length > 0;
        // Grants of GRANTED then DENIED leave the flag false; an empty result array leaves it
        // false from the start.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        // Opens the same picture picker as onClick, so a tap that first asks for permission
        // continues once everything is granted.
        if (isNext) {
            SelectPicPopupWindow picPopupWindow = new SelectPicPopupWindow(GoodsBasicInfoActivity.this, new SelectPicPopupWindow.Callback() {
                @Override
                public void onTakePhoto() {
                    CameraUtil.takePhoto();
                }

                @Override
                public void onPickPhoto() {
                    CameraUtil.selectPhoto();
                }
            });
            //显示窗口
            picPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            picPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        }
        // Forwards the result to the helper after the local handling, whatever the grant outcome.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 处理拍照、相册选图和标签选择的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the lists and labels stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CameraUtil.CameraRequestCode) {
                // The photo is both recorded as a path and inserted before the placeholder as a
                // downscaled file.
                goodsImgList.add(CameraUtil.imageFile);
                goodsImgFileList.add(goodsImgFileList.size() - 1, CameraUtil.getSmallBitmap(CameraUtil.imageFile));
                goodsImagsAdapter.notifyDataSetChanged();
            } else if (requestCode == CameraUtil.AlbumRequestCode) {
                // The album result is inserted before the placeholder; nothing is added to the
                // path list here.
                goodsImgFileList.add(goodsImgFileList.size() - 1, CameraUtil.choosePhoto(data.getData()));
                goodsImagsAdapter.notifyDataSetChanged();
            } else if (requestCode == 1) {
                // Replaces the whole label selection. A returned list of A(3) and B(7) gives the
                // ids 3 and 7 and the text "A,B".
                lableIds.clear();
                String labelNames = "";
                ArrayList<TitleType> lables = data.getParcelableArrayListExtra("chooseLables");
                for (int i = 0; i < lables.size(); i++) {
                    lableIds.add(lables.get(i).getId());
                    // A comma goes after every name except the last.
                    if (i == lables.size() - 1) {
                        labelNames += lables.get(i).getName();
                    } else {
                        labelNames += lables.get(i).getName() + ",";
                    }
                }
                tvChooseGoodsLable.setText(labelNames);
            }
        }
    }

    /**
     * 关闭正在显示的选择Fragment，否则退出界面
     */
    @Override
    public void onBackPressedSupport() {
        // A fresh transaction is started on each press and committed even when it is empty.
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only one picker is closed per press, the unit picker first; the screen finishes only
        // when neither picker is visible.
        if (unitListFragment != null && unitListFragment.isVisible()) {
            fragmentTransaction.remove(unitListFragment);
        } else if (saleChannelFragment != null && saleChannelFragment.isVisible()) {
            fragmentTransaction.remove(saleChannelFragment);
        } else {
            finish();
        }
        // Allows the commit after state has been saved, so a late back press does not throw.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
