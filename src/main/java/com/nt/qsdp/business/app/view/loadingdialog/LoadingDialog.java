/*
 * Builds a fixed-layout modal loading dialog that shows a message beside an animated circular
 * ring. The constructor looks up both views and sets the text, and the layout, size, gravity and
 * outside-touch behaviour come from the overridden hooks. Callers pair showDialog, which starts
 * the ring after showing, with close, which stops the ring before dismissing.
 */
package com.nt.qsdp.business.app.view.loadingdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

public class LoadingDialog extends BaseLibDialog {

  private Context context;
  private TextView tv_loadingContent;
  private LVCircularRing lcr_ring;
  private String msg;

  public LoadingDialog(@NonNull Context context, String msg) {
    super(context);
    this.context = context;
    this.msg=msg;
    // The views must already exist when this runs, so the base constructor has to have set the
    // dialog_loading layout.
    initView();
  }

  private void initView() {
    lcr_ring = (LVCircularRing) findViewById(R.id.lcr_ring);
    tv_loadingContent= (TextView) findViewById(R.id.tv_loadingContent);
    tv_loadingContent.setText(msg);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.dialog_loading;
  }

  public void showDialog() {
    show();
    lcr_ring.startAnim();
  }

  public void close() {
    lcr_ring.stopAnim();
    dismiss();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Drops the held Context once dismissed, so the dialog keeps no reference to it.
    context = null;
  }


  @Override
  protected float getWidth() {
    // Width is 40% of the screen, e.g. 1080 px gives 432 px.
    return DisplayUtil.getScreanWidth() * 0.4f;
  }

  @Override
  protected boolean getCanceledOnTouchOutside() {
    return false;
  }

  @Override
  protected int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  protected float getHeight() {
    // Returns the WRAP_CONTENT constant as a float, so height follows the content.
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected boolean getHideInput() {
    return false;
  }
}
