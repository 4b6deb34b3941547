/*
 * Full-screen popup offering take photo, pick from album and cancel. Every click closes it first.
 * Cancel then posts a DissmissCallBackEvent on the default bus, and the two photo buttons call the
 * matching Callback method when a callback was given.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.DissmissCallBackEvent;

public class SelectPicPopupWindow extends PopupWindow implements View.OnClickListener {
	private TextView tv_cancel;
	private TextView tv_takePhoto;
	private TextView tv_selectFromAlbum;
	@SuppressWarnings("unused")
	private RelativeLayout main_content;
	private View mMenuView;
	private Callback mCallback;

	public SelectPicPopupWindow(Context context, Callback callback) {
		super(context);
		mCallback = callback;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popwindow_select_photo, null);
		tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
		tv_takePhoto = (TextView) mMenuView.findViewById(R.id.tv_takePhoto);
		tv_selectFromAlbum = (TextView) mMenuView.findViewById(R.id.tv_selectFromAlbum);

		// 设置按钮监听
		tv_cancel.setOnClickListener(this);
		tv_takePhoto.setOnClickListener(this);
		tv_selectFromAlbum.setOnClickListener(this);

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// Focusable plus outside-touchable lets the back key or a touch outside the content close
		// the popup.
		this.setOutsideTouchable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xa0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

	// 实现onClick方法
	@Override
	public void onClick(View v) {
		// The popup is dismissed before dispatch, so it is gone when the callback runs. Cancel
		// posts only the bus event and reaches neither callback method.
		dismiss();
		if (v.getId() == R.id.tv_cancel) {
			Bus.getDefault().post(new DissmissCallBackEvent());
		}
		if (mCallback != null) {
			if (v == tv_selectFromAlbum) {
				mCallback.onPickPhoto();
			} else if (v == tv_takePhoto) {
				mCallback.onTakePhoto();
			}
		}
	}

	/**
	 * onPickPhoto answers the album button and onTakePhoto the camera button.
	 */
	public interface Callback {
		void onPickPhoto();

		void onTakePhoto();
	}
}
