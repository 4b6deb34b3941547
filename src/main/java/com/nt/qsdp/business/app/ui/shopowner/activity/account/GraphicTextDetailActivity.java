/*
 * Lets the user edit the rich-text detail of the goods item passed in the intent. It loads the
 * current HTML, offers text formatting and picture insertion, and saves the result back to the
 * server. editorString is the shared state: the detail request fills it, every editor change
 * overwrites it, and the save click sends whatever it holds at that moment. A picture goes from
 * the toolbar click through a permission check and the capture-or-pick popup to onActivityResult
 * and the upload. The returned addresses are then inserted into the editor. A layout listener on
 * the root shows the formatting bar when the soft keyboard opens and hides it when the keyboard
 * closes.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.GraphicAdapter;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;
import com.nt.qsdp.business.app.view.CustomRichEditor;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Acts as the click listener for the formatting buttons, which GraphicAdapter receives as this,
 * and as the layout listener for rootLayout.
 */
public class GraphicTextDetailActivity extends BaseActivity implements View.OnLayoutChangeListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.cre_richEditor)
    CustomRichEditor creRichEditor;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.rv_richButtonList)
    RecyclerView rvRichButtonList;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GraphicAdapter graphicAdapter;
    @BindView(R.id.tv_changeLine)
    TextView tvChangeLine;
    @BindView(R.id.rl_richButton)
    RelativeLayout rlRichButton;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @Override
    public void onResume() {
        super.onResume();
        // The layout listener is added each time the screen resumes, so keyboard tracking starts
        // only once the view is visible.
        rootLayout.addOnLayoutChangeListener(this);
    }
    private ArrayList<String> photoPaths = new ArrayList<>();
    private GoodsBean goodsBean;
    RelativeLayout layout_topbar;
    /**
     * Font size level passed to setFontSize. It starts at 5 and the enlarge and shrink buttons
     * keep it between 1 and 7. Example: from 5, two enlarge taps give 6 and then 7, and a third
     * tap only shows a toast.
     */
    int textsize = 5;
    /**
     * The text sent on save. It holds the loaded HTML until the first edit replaces it.
     */
    private String editorString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_text_detail);
        ButterKnife.bind(this);
        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        tvToolTitle.setVisibility(View.VISIBLE);
        tvToolTitle.setText("图文详情");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        tvRightText.setTextSize(14);
        tvRightText.setTextColor(getResources().getColor(R.color.color_ff333333));

        creRichEditor.setEditorHeight(200);
        creRichEditor.setPadding(10, 10, 10, 20);
        creRichEditor.setPlaceholder("Insert text here...");
        // Five columns, so the formatting buttons from AppFlag.richEditorButton are laid out five
        // to a row.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvRichButtonList.setHasFixedSize(true);
        rvRichButtonList.setLayoutManager(staggeredGridLayoutManager);
        rvRichButtonList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the activity as its listener, so each button's click comes back to
        // onClick with that button's tag.
        graphicAdapter = new GraphicAdapter(R.layout.item_graphic_button, AppFlag.richEditorButton,this);
        rvRichButtonList.setAdapter(graphicAdapter);
        screenHeight=DisplayUtil.getScreanHeight();
        // The keyboard threshold is one third of the screen height. Example: with a 1920-pixel
        // screen, keyHeight is 640.
        keyHeight=screenHeight/3;
        // goodsBean must be present in the intent, because getGoodsDetail and the save request
        // read its id.
        goodsBean = ((GoodsBean) getIntent().getSerializableExtra("goodsBean"));
        getGoodsDetail();
        // Keeps editorString in step with the editor, so save always sends the latest content.
        creRichEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                editorString = text;
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetail() {
        // Fetches the item by id. Only a successful response with a non-empty goods_detail fills
        // the editor and editorString; otherwise the editor keeps its placeholder. Errors are
        // ignored.
        MerchandiseManageHttpUtil.getGoodsDetail(goodsBean.getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jb) {
                boolean success = jb.getBoolean("success");//判断数据是否正确
                if (success) {
                    String string = jb.getJSONObject("result").getString("goods_detail");
                    if (!TextUtils.isEmpty(string)){
                        editorString = string;
                        creRichEditor.getSettings().setUseWideViewPort(true);
                        creRichEditor.setHtml(string);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg) {
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_rightText, R.id.tv_changeLine})
    public void onViewClicked(View view) {
        // Saving sends the item id with editorString. Only a successful response shows the toast
        // and leaves the screen; a failure shows its status and leaves the screen open.
        if (view.getId() == R.id.tv_rightText) {
            MerchandiseManageHttpUtil.editGoods(goodsBean.getId(),editorString , new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject jb) {
                    if (jb.getBoolean("success")) {
                        ToastUtil.showToast("更新图文详情成功");
                        onBackPressedSupport();
                    } else {
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jb.getString("status")));
                    }
                }

                @Override
                public void requestError(String errorMsg) {
                    ToastUtil.showToast(errorMsg);
                }
            });
        } else if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.tv_changeLine) {
            creRichEditor.setNewLine();
        }
    }


    @Override
    public void onClick(View v) {
        // The tag is the button's entry in AppFlag.richEditorButton. Index 0 inserts a picture, 1
        // enlarges text, 2 shrinks it, 3 toggles bold and 4 toggles underline.
        Integer tag = (Integer) v.getTag();
        if (v.getId() == R.id.iv_graphicImg) {
            if (tag == AppFlag.richEditorButton.get(0)) {
                // If any camera or storage permission is missing, it only asks for them, and
                // onRequestPermissionsResult opens the popup after a grant. Otherwise the popup
                // opens here.
                if (PermissionChecker.lacksPermissions(GraphicTextDetailActivity.this, MPermission.CAMERA_STORAGE_PERMISSION)) {
                    requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
                } else {
                    SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(BaseApplication.baseApplication, new SelectPicPopupWindow.Callback() {
                        @Override
                        public void onTakePhoto() {
                            CameraUtil.takePhoto();
                        }

                        @Override
                        public void onPickPhoto() {
                            CameraUtil.selectPhoto();
                        }
                    });
                    menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Anchored to the bottom of the decor view. Whichever option is chosen, the
                    // result comes back in onActivityResult.
                    menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            } else if (tag == AppFlag.richEditorButton.get(1)) {
                if (textsize == 7) {
                    ToastUtil.showToast("已达最大值");
                } else {
                    textsize += 1;
                    creRichEditor.setFontSize(textsize);
                }
            } else if (tag == AppFlag.richEditorButton.get(2)) {
                if (textsize == 1) {
                    ToastUtil.showToast("已达最小值");
                } else {
                    textsize -= 1;
                    creRichEditor.setFontSize(textsize);
                }
            } else if (tag == AppFlag.richEditorButton.get(3)) {
                creRichEditor.setBold();
            } else if (tag == AppFlag.richEditorButton.get(4)) {
                creRichEditor.setUnderline();
            }
        }
    }


    /**
     * Requests the given permissions under the basic request code; the outcome arrives in
     * onRequestPermissionsResult.
     */
    private void requestBasicPermissions(String[] permissionPerms) {

        MPermission.with(GraphicTextDetailActivity.this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(permissionPerms)
                .request();
    }

    /**
     * True only when no permission was denied in the latest permission result.
     */
    Boolean isNext;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A single denial turns it off. An empty result array turns it off too, so the picker
        // does not open.
        isNext = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        if (isNext) {
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(GraphicTextDetailActivity.this, new SelectPicPopupWindow.Callback() {
                @Override
                public void onTakePhoto() {
                    CameraUtil.takePhoto();
                }

                @Override
                public void onPickPhoto() {
                    CameraUtil.selectPhoto();
                }

            });
            menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // The result is always forwarded to MPermission, whether or not the popup was shown.
        MPermission.onRequestPermissionsResult(GraphicTextDetailActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album returns nothing. Only RESULT_OK shows the loading dialog,
        // which upLoadImgs closes when the upload finishes.
        if (resultCode == Activity.RESULT_OK) {
            showLoadingDialog("上传中");
            if (requestCode == CameraUtil.CameraRequestCode) {
                // The camera writes to the path in CameraUtil.imageFile; a compressed copy of that
                // file is uploaded.
                File compressBitmap = CameraUtil.getSmallBitmap(CameraUtil.imageFile);
                upLoadImgs(compressBitmap);
            } else if (requestCode == CameraUtil.AlbumRequestCode) {
                // The album returns a content Uri in data. It is turned into a File first, then
                // compressed before upload.
                File file = CameraUtil.choosePhoto(data.getData());
                File headBitmap = CameraUtil.getSmallBitmap(file.getAbsolutePath());
                upLoadImgs(headBitmap);
            }
        }
    }

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero, which skips the first layout pass where the old values
        // are 0. Example: with keyHeight 640, bottom going from 1920 to 1100 shrinks by 820 and
        // shows the bar. Going back from 1100 to 1920 hides it, and changes of 640 or less leave
        // it as it is.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            rlRichButton.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            rlRichButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uploads one file. On success, result is a comma-separated string of image addresses, and
     * each is inserted in order with the alt text "img".
     */
    private void upLoadImgs(File headBitmap) {
        MyownHttpUtil.uploadImages(new File[]{headBitmap}, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jb) {
                closeLoadingDialog();
                boolean success = jb.getBoolean("success");//判断数据是否正确
                if (success) {
                    String object = jb.getString("result");
                    // Any exception during splitting or inserting is caught and dropped, so images
                    // after a failing entry are not inserted.
                    try {
                        String[] split = object.split(",");
                        for (int i = 0; i < split.length; i++) {
                            creRichEditor.insertImage(split[i], "img");
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void requestError(String errorMsg) {
                closeLoadingDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }
}
