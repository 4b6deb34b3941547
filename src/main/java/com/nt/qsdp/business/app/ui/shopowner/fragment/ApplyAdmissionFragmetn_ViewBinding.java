/*
 * Binds the views of an admission-application screen into an ApplyAdmissionFragmetn and routes
 * their clicks. The constructor finds each view by id under the given root, casts it and stores it
 * in a field of the target. Eight of those views also get a debouncing click listener that calls
 * the target's single onViewClicked, so that method must tell them apart by the view it receives.
 * The same eight views are also kept in this object, so unbind can remove their listeners after it
 * clears the target's fields. Bind once and unbind once, because a second unbind throws.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class ApplyAdmissionFragmetn_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while it is bound. It is set to null in unbind, and that is how a
     * repeated unbind is detected.
     */
    private ApplyAdmissionFragmetn target;

    /**
     * Clickable views are kept here rather than read back from the target, because unbind nulls
     * the target's fields before it removes these listeners.
     */
    private View viewRlBack;
    private View viewChooseShopType;
    private View viewChooseTeamNumber;
    private View viewChooseLocation;
    private View viewDetailAddress;
    private View viewSendAuthenticationCode;
    private View viewBusinessLicense;
    private View viewSubmit;

    /**
     * Must run on the UI thread, with source as the inflated root. If an id is missing,
     * findRequiredView throws. If a view has the wrong class, castView throws. Either way a layout
     * change fails at bind time instead of later.
     */
    @UiThread
    public ApplyAdmissionFragmetn_ViewBinding(final ApplyAdmissionFragmetn target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to
        // the main thread turns clicks back on, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_chooseShopType, "field 'tvChooseShopType' and method 'onViewClicked'");
        target.tvChooseShopType = Utils.castView(view, R.id.tv_chooseShopType, "field 'tvChooseShopType'", TextView.class);
        viewChooseShopType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etInputSimpleIntroduction = Utils.findRequiredViewAsType(source, R.id.et_inputSimpleIntroduction, "field 'etInputSimpleIntroduction'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_chooseTeamNumber, "field 'tvChooseTeamNumber' and method 'onViewClicked'");
        target.tvChooseTeamNumber = Utils.castView(view, R.id.tv_chooseTeamNumber, "field 'tvChooseTeamNumber'", TextView.class);
        viewChooseTeamNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chooseLocation, "field 'tvChooseLocation' and method 'onViewClicked'");
        target.tvChooseLocation = Utils.castView(view, R.id.tv_chooseLocation, "field 'tvChooseLocation'", TextView.class);
        viewChooseLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_detailAddress, "field 'etDetailAddress' and method 'onViewClicked'");
        // Bound as TextView, so any subclass, EditText included, passes the cast.
        target.etDetailAddress = Utils.castView(view, R.id.et_detailAddress, "field 'etDetailAddress'", TextView.class);
        viewDetailAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etInputContact = Utils.findRequiredViewAsType(source, R.id.et_inputContact, "field 'etInputContact'", EditText.class);
        target.etInputContactTel = Utils.findRequiredViewAsType(source, R.id.et_inputContactTel, "field 'etInputContactTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sendAuthenticationCode, "field 'tvSendAuthenticationCode' and method 'onViewClicked'");
        target.tvSendAuthenticationCode = Utils.castView(view, R.id.tv_sendAuthenticationCode, "field 'tvSendAuthenticationCode'", TextView.class);
        viewSendAuthenticationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Kept as a plain View, so no cast is made.
        target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
        target.etInputAuthenticationCode = Utils.findRequiredViewAsType(source, R.id.et_inputAuthenticationCode, "field 'etInputAuthenticationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_businessLicense, "field 'ivBusinessLicense' and method 'onViewClicked'");
        target.ivBusinessLicense = Utils.castView(view, R.id.iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
        viewBusinessLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onViewClicked'");
        target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RadiusTextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAdmissionFragmetn target = this.target;
        // This check comes before any clearing, so a second call fails with a clear message
        // instead of running into the nulled listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view tree.
        target.rlBack = null;
        target.tvToolTitle = null;
        target.etShopName = null;
        target.tvChooseShopType = null;
        target.etInputSimpleIntroduction = null;
        target.tvChooseTeamNumber = null;
        target.tvChooseLocation = null;
        target.etDetailAddress = null;
        target.etInputContact = null;
        target.etInputContactTel = null;
        target.tvSendAuthenticationCode = null;
        target.viewLine6 = null;
        target.etInputAuthenticationCode = null;
        target.ivBusinessLicense = null;
        target.rtvSubmit = null;

        // Removing each listener breaks the link from the view back to the target that the
        // anonymous listener captured. The field is then nulled, which is why this can run only
        // once.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewChooseShopType.setOnClickListener(null);
        viewChooseShopType = null;
        viewChooseTeamNumber.setOnClickListener(null);
        viewChooseTeamNumber = null;
        viewChooseLocation.setOnClickListener(null);
        viewChooseLocation = null;
        viewDetailAddress.setOnClickListener(null);
        viewDetailAddress = null;
        viewSendAuthenticationCode.setOnClickListener(null);
        viewSendAuthenticationCode = null;
        viewBusinessLicense.setOnClickListener(null);
        viewBusinessLicense = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
