/*
 * Butter Knife binding for ExamineListFragment: the constructor writes the list's RecyclerView and
 * the empty-state TextView into the fragment, and unbind nulls both so the fragment can test them
 * after its view is gone.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class ExamineListFragment_ViewBinding implements Unbinder {
  private ExamineListFragment target;

  @UiThread
  public ExamineListFragment_ViewBinding(ExamineListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this ID or the view is not a RecyclerView,
    // so a layout change fails at bind time.
    target.rvExamineList = Utils.findRequiredViewAsType(source, R.id.rv_examineList, "field 'rvExamineList'", RecyclerView.class);
    target.tvNoExamine = Utils.findRequiredViewAsType(source, R.id.tv_noExamine, "field 'tvNoExamine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamineList = null;
    target.tvNoExamine = null;
  }
}
