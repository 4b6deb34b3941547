/*
 * Connects a ResetPasswordFragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and assigns it to the fragment. It routes clicks on the
 * close, show-password, confirm and verification-code views to onViewClicked. Those four views are
 * kept in fields so unbind can remove their listeners after clearing the fragment's view fields.
 * unbind is meant to run once; a second call throws.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already cleared.
     */
    private ResetPasswordFragment target;

    private View ivCloseView;
    private View ivShowPasswordView;
    private View tvConfirmResetView;
    private View rtvVerificationCodeView;

    @UiThread
    public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
        this.target = target;

        // Each clickable view is looked up once and used for both the field and the listener; the
        // description string names the field and method in the error raised when the id is absent.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three inputs only need to exist here; the fragment attaches their watchers in
        // onViewCreated, which runs after this constructor.
        target.etInputTelNum = Utils.findRequiredViewAsType(source, R.id.et_inputTelNum, "field 'etInputTelNum'", EditText.class);
        target.etInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_inputVerificationCode, "field 'etInputVerificationCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_showPassword, "field 'ivShowPassword'", ImageView.class);
        ivShowPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirmReset, "field 'tvConfirmReset' and method 'onViewClicked'");
        target.tvConfirmReset = Utils.castView(view, R.id.tv_confirmReset, "field 'tvConfirmReset'", TextView.class);
        tvConfirmResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvResetTitle is bound but gets no listener.
        target.tvResetTitle = Utils.findRequiredViewAsType(source, R.id.tv_resetTitle, "field 'tvResetTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_verificationCode, "field 'rtvVerificationCode' and method 'onViewClicked'");
        target.rtvVerificationCode = Utils.castView(view, R.id.rtv_verificationCode, "field 'rtvVerificationCode'", TextView.class);
        rtvVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordFragment target = this.target;
        // The first unbind has already nulled target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;

        target.ivClose = null;
        target.etInputTelNum = null;
        target.etInputVerificationCode = null;
        target.etNewPassword = null;
        target.ivShowPassword = null;
        target.tvConfirmReset = null;
        target.tvResetTitle = null;
        target.rtvVerificationCode = null;

        // Listeners are removed from the stored views, so these views stop calling into the
        // fragment even if something else still holds them.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivShowPasswordView.setOnClickListener(null);
        ivShowPasswordView = null;
        tvConfirmResetView.setOnClickListener(null);
        tvConfirmResetView = null;
        rtvVerificationCodeView.setOnClickListener(null);
        rtvVerificationCodeView = null;
    }
}
