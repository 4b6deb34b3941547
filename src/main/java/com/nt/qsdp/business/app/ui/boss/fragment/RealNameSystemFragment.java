/*
 * Shows and submits real-name verification. On view creation it fetches the current check state
 * and switches the screen between an input form and a status panel. The submit button's own label
 * decides whether a tap sends the form or reopens it. ID card photos come from the camera screen
 * or the album, and currentFlag and tempImagViewId record which side is being captured across that
 * round trip. setPhoto stores each image into files, camera shots also go to OCR recognition, and
 * both capture fields are kept in the saved instance state.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.BossAccountBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.FileAccessor;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Objects;

public class RealNameSystemFragment extends BaseFragment {

	Unbinder            unbinder;
	@BindView(R.id.iv_back)
	ImageView           ivBack;
	@BindView(R.id.rl_back)
	RelativeLayout      rlBack;
	@BindView(R.id.tv_toolTitle)
	TextView            tvToolTitle;
	@BindView(R.id.rl_topbar)
	RelativeLayout      rlTopbar;
	private UserPreference userPreference;

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_realname_system, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a fresh start currentFlag keeps its initializer value and tempImagViewId stays 0,
		// which matches neither upload view.
		if (savedInstanceState != null) {
			currentFlag = savedInstanceState.getLong("currentFlag", currentFlag);
			tempImagViewId = savedInstanceState.getInt("tempImagViewId", tempImagViewId);
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// currentFlag is the prefix of the camera file name and must survive recreation while the
		// camera screen is in front. Without it, onActivityResult would look for, e.g.,
		// 5678font.jpg instead of the 1234font.jpg actually written.
		outState.putLong("currentFlag", currentFlag);
		outState.putInt("tempImagViewId", tempImagViewId);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The head picture load below depends on this preference.
		userPreference = Treasure.get(getActivity(), UserPreference.class);
		ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_blue_left));
		tvToolTitle.setText("实名认证");
		// from becomes 2 when arguments exist without the key and stays 0 when there are no
		// arguments; it is only handed to MainActivity.realNameBack on back.
		if (getArguments() != null) {
			from = getArguments().getInt("from", 2);
		}
		// Loads the boss head picture by URL, with a placeholder while loading and an error image
		// on failure.
		Picasso.get().load(userPreference.getBoss().shop_account.getHeadpic()).placeholder(R.mipmap
				.ic_placeholder).error(R.mipmap.ic_placeholder_error)
				.into(rivRealHead);
		// Called after binding, since the callback writes into the bound views.
		getBossRealApplyResult();

	}

	@BindView(R.id.et_trueName)
	EditText  etTrueName;
	@BindView(R.id.et_idNumber)
	EditText  etIdNumber;

 @BindView(R.id.rtv_submitAudit)
 RadiusTextView     rtvSubmitAudit;
	@BindView(R.id.riv_realHead)
	ImageView 			rivRealHead;

	@BindView(R.id.iv_uploadPositive)
	ImageView                 ivUploadPositive;
	@BindView(R.id.iv_uploadNegative)
	ImageView                 ivUploadNegative;
	/**
	 * Reassigned from getActivity() on every click; requestBasicPermissions and the submit
	 * callbacks read it, and each of them runs after a click has set it.
	 */
	private BaseActivity      activity;
	/**
	 * File name suffixes appended to currentFlag; the camera path and onActivityResult must build
	 * the same name from them.
	 */
	private static String     BACK_NAME  = "back.jpg";
	private static String     FONT_NAME  = "font.jpg";
	/**
	 * Id of the upload view last tapped; it picks the slot in files and the side the picker opens
	 * after a permission grant.
	 */
	private        int        tempImagViewId;
	/**
	 * Index 0 holds the front photo and index 1 the back, as written by setPhoto and passed with
	 * the submission.
	 */
	private        File[]     files      = new File[2];
	/**
	 * Millisecond timestamp renewed on each take-photo choice, so each shot gets its own file
	 * name.
	 */
	private        Long       currentFlag= System.currentTimeMillis();
 @BindView(R.id.tv_photoStatus)
 TextView                  tvPhotoStatus;
 @BindView(R.id.iv_realNameStatus)
 ImageView                 ivRealNameStatus;
 @BindView(R.id.tv_realNameStatus)
 TextView                  tvRealNameStatus;
 @BindView(R.id.tv_realName)
 TextView                  tvRealName;
 @BindView(R.id.tv_idNumber)
 TextView                  tvIdNumber;
 @BindView(R.id.tv_rightText)
 TextView                  tvRightText;
 @BindView(R.id.iv_rightImg)
 ImageView                 ivRightImg;
 @BindView(R.id.rrl_realnameStatus)
 RadiusRelativeLayout      rrlRealnameStatus;
 @BindView(R.id.rll_uploadPhoto)
 RadiusLinearLayout        rllUploadPhoto;
 @BindView(R.id.rll_uploadStatus)
 RadiusLinearLayout        rllUploadStatus;
 @BindView(R.id.rll_baseInfo)
 RadiusLinearLayout        rllBaseInfo;
 /**
  * Set from the latest permission result; true only when the grant array is non-empty and nothing
  * was denied.
  */
 Boolean         isNext;
 private int from;

 /**
  * Lays out the screen by the fetched real_check value. "0" shows the editable form and submit
  * button. Any other value hides the form and shows the status panel, whose icon, background and
  * button then depend on "1", "2" or "3". Status text, name and ID number are filled in for every
  * successful response.
  */
 private void getBossRealApplyResult() {
		MyownHttpUtil.getBossRealApplyResult(new HttpHandler() {
			@Override
			public void requestSuccess(JSONObject success) {
				if (getView() == null) {
					return;
				}
				// A false success flag shows a message looked up from the status code and leaves
				// the layout as inflated.
				if (success.getBoolean("success")) {
					// result arrives as a JSON string, so it is parsed a second time into an
					// object.
					JSONObject jsonObject = JSONObject.parseObject(success.getString("result"));
						if (TextUtils.equals(jsonObject.getString("real_check"), "0")){
							ivRealNameStatus.setVisibility(View.GONE);
							rllBaseInfo.setVisibility(View.VISIBLE);
							rllUploadPhoto.setVisibility(View.VISIBLE);
							rllUploadStatus.setVisibility(View.GONE);
							rtvSubmitAudit.setVisibility(View.VISIBLE);
							rtvSubmitAudit.getDelegate().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_ff3da0f1));
						}else {
							ivRealNameStatus.setVisibility(View.VISIBLE);
							rllBaseInfo.setVisibility(View.GONE);
							rllUploadPhoto.setVisibility(View.GONE);
							rllUploadStatus.setVisibility(View.VISIBLE);
								// A value other than "1", "2" or "3" leaves the icon and the
								// submit button as they were.
								if (TextUtils.equals(jsonObject.getString("real_check"), "1")) {
									Picasso.get().load(R.mipmap.ic_realname_success).into(ivRealNameStatus);
									rrlRealnameStatus.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_date_bg));
									rtvSubmitAudit.setVisibility(View.GONE);
								} else if (TextUtils.equals(jsonObject.getString("real_check"), "2")) {
									Picasso.get().load(R.mipmap.ic_realname_ing).into(ivRealNameStatus);
									rrlRealnameStatus.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_date_bg));
									rtvSubmitAudit.setVisibility(View.GONE);
								} else if (TextUtils.equals(jsonObject.getString("real_check"), "3")) {
									Picasso.get().load(R.mipmap.ic_realname_fail).into(ivRealNameStatus);
									rrlRealnameStatus.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_realname_fail_bg));
									rtvSubmitAudit.setVisibility(View.VISIBLE);
									// The new label switches the button's click branch to
									// reopening the form.
									rtvSubmitAudit.setText("重新编辑提交");
									rtvSubmitAudit.getDelegate().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_fff8a120));
								}
						}
					// Status text comes from AppFlag.realNameMap keyed by the same real_check
					// code.
					tvRealNameStatus.setText(AppFlag.realNameMap.get(jsonObject.getString("real_check")));
					tvRealName.setText(jsonObject.getString("real_name"));
					tvIdNumber.setText(jsonObject.getString("real_cardno"));
					// Marks the photos uploaded only when both the front and back fields are
					// non-empty; otherwise the layout's own text stays.
					if (!TextUtils.isEmpty(jsonObject.getString("card_front")) && !TextUtils.isEmpty(jsonObject
							.getString("card_back"))) {
						tvPhotoStatus.setText("已上传");
					}
				}else {
					ToastUtil.showToast(ReturnStatusUtil.getReturnValue(success.getString("status")));
				}
			}
			@Override
			public void requestError(String error) {
			}
		});

	}
	/**
	 * One handler for back, submit and both upload views, branching on the clicked view id.
	 */
	@OnClick({R.id.rl_back, R.id.rtv_submitAudit, R.id.iv_uploadPositive,R.id.iv_uploadNegative})
	public void onViewClick(View view) {
		activity = (BaseActivity) getActivity();
		// Back under MainActivity passes from along and clears both inputs so the form starts
		// empty next time; under PersonalCenterActivity it pops back instead.
		if (view.getId() == R.id.rl_back) {
			if (activity instanceof MainActivity) {
				((MainActivity) activity).realNameBack(from);
				etIdNumber.setText("");
				etTrueName.setText("");
			} else if (activity instanceof PersonalCenterActivity) {
				((PersonalCenterActivity) activity).onBackPressedSupport();
			}
		} else if (view.getId() == R.id.rtv_submitAudit) {
			// The button label acts as the state: "提交审核" validates and sends, "重新编辑提交" only
			// reopens the form, and any other text does nothing.
			if (TextUtils.equals(rtvSubmitAudit.getText().toString(),"提交审核")) {
				// Checks stop at the first failure, in order: empty name, empty ID number, then ID
				// format through AppUtils.isIDCard.
				if (TextUtils.isEmpty(etTrueName.getText().toString().trim())) {
					ToastUtil.showToast("真实姓名不能为空");
					return;
				} else if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
					ToastUtil.showToast("身份证号不能为空");
					return;
				} else if (!AppUtils.isIDCard(etIdNumber.getText().toString().trim())) {
					ToastUtil.showToast("身份证输入不正确");
					return;
				}
				activity.showLoadingDialog("提交中");
				// The trimmed text that passed validation above is sent.
				MyownHttpUtil.bossRealApply(etTrueName.getText().toString().trim(), etIdNumber
						.getText().toString().trim(), files, new HttpHandler() {
					@Override
					public void requestSuccess(JSONObject succese) {
						// Closed before the view check so the dialog is dismissed even when the
						// view is already gone.
						activity.closeLoadingDialog();
						if (getView() == null) {
							return;
						}
						// On success the pending state is drawn locally without refetching, and
						// name and ID number come from the returned record.
						if (succese.getBoolean("success")) {
								ivRealNameStatus.setVisibility(View.VISIBLE);
								rllBaseInfo.setVisibility(View.GONE);
								rllUploadPhoto.setVisibility(View.GONE);
								rllUploadStatus.setVisibility(View.VISIBLE);
								Picasso.get().load(R.mipmap.ic_realname_ing).into(ivRealNameStatus);
								rrlRealnameStatus.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_date_bg));
								rtvSubmitAudit.setVisibility(View.GONE);
							BossAccountBean bossRealNameBean = JSONObject.parseObject(succese.getString
									("result"), BossAccountBean.class);
								// Uses status "2", the same code that draws the pending icon in
								// the fetch.
								tvRealNameStatus.setText(AppFlag.realNameMap.get("2"));
								tvIdNumber.setText(bossRealNameBean.getReal_cardno());
								tvRealName.setText(bossRealNameBean.getReal_name());
								if (!TextUtils.isEmpty(bossRealNameBean.getCard_front()) && !TextUtils.isEmpty
										(bossRealNameBean.getCard_back())) {
									tvPhotoStatus.setText("已上传");
								}
						} else {
							ToastUtil.showToast(ReturnStatusUtil.getReturnValue(succese.getString("status")));
						}
					}

					@Override
					public void requestError(String error) {
						// The dialog is closed on both outcomes; the error text is shown as given.
						activity.closeLoadingDialog();
						ToastUtil.showToast(error);
					}
				});
			}else if(TextUtils.equals(rtvSubmitAudit.getText().toString(),"重新编辑提交")){
				ivRealNameStatus.setVisibility(View.GONE);
				rllBaseInfo.setVisibility(View.VISIBLE);
				rllUploadPhoto.setVisibility(View.VISIBLE);
				rllUploadStatus.setVisibility(View.GONE);
				rtvSubmitAudit.setVisibility(View.VISIBLE);
				// Returns to the input form locally. Nothing is sent until the button, labelled
				// 提交审核 again, is pressed.
				rtvSubmitAudit.getDelegate().setBackgroundColor(ContextCompat.getColor(activity, R.color.color_ff3da0f1));
				rtvSubmitAudit.setText("提交审核");
			}
		} else if (view.getId() == R.id.iv_uploadPositive) {//正面照
			// Recorded before the permission check so the picker opened after a grant knows which
			// side was tapped.
			tempImagViewId = view.getId();
			// When permissions are missing, only the request is made here;
			// onRequestPermissionsResult opens the picker afterwards.
			if (PermissionChecker.lacksPermissions(activity, MPermission.CAMERA_STORAGE_PERMISSION)) {
				requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
			} else {
				SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(activity,
						new SelectPicPopupWindow.Callback() {
							@Override
							public void onTakePhoto() {
								// A new timestamp per shot; onActivityResult rebuilds the same
								// name from it, e.g. 1234 gives 1234font.jpg.
								currentFlag = System.currentTimeMillis();
								startCameraActivity("IDCardFront", String.valueOf(currentFlag) + FONT_NAME);
							}

							@Override
							public void onPickPhoto() {
								// The album result returns to onActivityResult, where
								// tempImagViewId decides the slot.
								CameraUtil.selectPhotoFragment(RealNameSystemFragment.this);
							}
						});
				selectPicPopupWindow.setSoftInputMode(WindowManager.LayoutParams
						.SOFT_INPUT_ADJUST_RESIZE);
				selectPicPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM |
						Gravity.CENTER_HORIZONTAL, 0, 0);
			}

		} else if (view.getId() == R.id.iv_uploadNegative) {//反面照
			// Same flow as the front view, with the back content type and BACK_NAME suffix.
			tempImagViewId = view.getId();
			if (PermissionChecker.lacksPermissions(activity, MPermission.CAMERA_STORAGE_PERMISSION)) {
				requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
			} else {
				SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(activity,
						new SelectPicPopupWindow.Callback() {
							@Override
							public void onTakePhoto() {
								currentFlag = System.currentTimeMillis();
								startCameraActivity("IDCardBack", String.valueOf(currentFlag) + BACK_NAME);

							}
							@Override
							public void onPickPhoto() {
								CameraUtil.selectPhotoFragment(RealNameSystemFragment.this);
							}
						});
				selectPicPopupWindow.setSoftInputMode(WindowManager.LayoutParams
						.SOFT_INPUT_ADJUST_RESIZE);
				selectPicPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM |
						Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		}
	}


	/**
	 * Requests the given permissions through MPermission.
	 *
	 * @param permission permissions to request
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void requestBasicPermissions(String[] permission) {
		MPermission.with(activity)
				.addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
				.permissions(permission)
				.request();
	}

	/**
	 * Passes the output path and the content type to the camera screen; onActivityResult reads the
	 * type back from the result data to choose the side.
	 */
	private void startCameraActivity(String enumType, String fileName) {

		Intent intent = new Intent(getActivity(), CameraActivity.class);
		intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileAccessor.getSaveFile(BaseApplication
				.baseApplication, fileName).getAbsolutePath());
		intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, enumType);
		// Skipped when detached, since a fragment that is not added cannot start an activity for a
		// result.
		if (isAdded()) {
			startActivityForResult(intent, CameraUtil.CameraRequestCode);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		// Any single denial cancels the picker. With an empty grant array isNext is false and
		// the picker does not open.
		isNext = grantResults.length > 0;
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				isNext = false;
			}
		}
		if (isNext) {
			// Opens the same picker as the click handlers, for the side stored in tempImagViewId
			// at the click.
			SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(getActivity(),
					new SelectPicPopupWindow.Callback() {
						@Override
						public void onTakePhoto() {
							currentFlag = System.currentTimeMillis();
							// If neither upload view was recorded, taking a photo does nothing.
							if (tempImagViewId == R.id.iv_uploadPositive) {
								startCameraActivity("IDCardFront", String.valueOf(currentFlag) + FONT_NAME);
							} else if (tempImagViewId == R.id.iv_uploadNegative) {
								startCameraActivity("IDCardBack", String.valueOf(currentFlag) + BACK_NAME);
							}
						}

						@Override
						public void onPickPhoto() {
							// This path uses the fragment-based call, like the click
							// handlers.
							CameraUtil.selectPhotoFragment(RealNameSystemFragment.this);
						}
					});
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM |
					Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		// Forwarded after the picker is handled so MPermission also receives the result.
		MPermission.onRequestPermissionsResult(RealNameSystemFragment.this, requestCode, permissions, grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; cancelled results leave the photos as they were.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == CameraUtil.CameraRequestCode) {
				// The camera result gives the side through its content type. The file is found
				// again from currentFlag plus that side's suffix, then previewed and sent to OCR.
				if (data != null) {
					String enumType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
					if (!TextUtils.isEmpty(enumType)) {
						if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(enumType)) {//正面照
							setPhoto(FileAccessor.getSaveFile(getActivity(), currentFlag + FONT_NAME));
							recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, FileAccessor
									.getSaveFile(getActivity(), currentFlag + FONT_NAME)
									.getAbsolutePath());
						} else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(enumType)) {//反面照
							setPhoto(FileAccessor.getSaveFile(getActivity(), currentFlag + BACK_NAME));
							recIDCard(IDCardParams.ID_CARD_SIDE_BACK, FileAccessor
									.getSaveFile(getActivity(), currentFlag + BACK_NAME)
									.getAbsolutePath());
						}
					}
				}
			} else if (requestCode == CameraUtil.AlbumRequestCode) {
				// Album picks are previewed and stored without OCR.
				setPhoto(CameraUtil.choosePhoto(data.getData()));
			}
		}
	}

	/**
	 * Runs ID card OCR on one side's image file; the outcome is only written to the log.
	 */
	private void recIDCard(String idCardSide, String filePath) {
		IDCardParams param = new IDCardParams();
		param.setImageFile(new File(filePath));
		// 设置身份证正反面
		param.setIdCardSide(idCardSide);//"front"是身份证正面，“back”是身份证反面
		// 设置方向检测
		param.setDetectDirection(true);

		OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
			@Override
			public void onResult(IDCardResult result) {
				if (result != null) {
					Log.d("onResult", "result: " + result.toString());
				}
			}

			@Override
			public void onError(OCRError error) {
				Log.d("onError", "error: " + error.getMessage());
			}
		});
	}

	/**
	 * Stores the file in the slot of the tapped view and previews it; when tempImagViewId matches
	 * neither view, the file is not kept.
	 */
	private void setPhoto(File file) {
		if (tempImagViewId == R.id.iv_uploadPositive) {
			files[0] = file;
			Picasso.get().load(file).placeholder(R.mipmap.ic_placeholder).into(ivUploadPositive);
		} else if (tempImagViewId == R.id.iv_uploadNegative) {
			files[1] = file;
			Picasso.get().load(file).placeholder(R.mipmap.ic_placeholder).into(ivUploadNegative);
		}
	}

	@Override
	 public void onDestroyView() {
		 super.onDestroyView();
		 // Releases the view fields bound in onCreateView. Network callbacks check getView()
		 // before touching these views.
		 unbinder.unbind();
	 }

	@Override
	 public void onDestroy() {
		 super.onDestroy();
		 // Drops the photo references once the fragment is destroyed.
		 files = null;
	 }

}
