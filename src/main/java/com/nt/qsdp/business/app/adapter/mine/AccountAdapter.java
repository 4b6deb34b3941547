/*
 * Binds each AccountVo into a list row that shows its pickname, its account on a phone-number
 * line, and a coloured status line built from its delflag. The edit view and the delete view both
 * carry the row's AccountVo as their tag and share one click listener. That listener has to tell
 * the two apart by view id and read the item from the tag.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.AccountVo;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountVo, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public AccountAdapter(int layoutResId, @Nullable List<AccountVo> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountVo item) {

        helper.setText(R.id.tv_accountName, item.getPickname());

        helper.setText(R.id.tv_accountMobile, "手机号:  " + item.getAccount());

        helper.setText(R.id.tv_accountStatus, getSpan(item.getDelflag()));

        helper.getView(R.id.tv_edit).setTag(item);
        helper.getView(R.id.tv_edit).setOnClickListener(onClickListener);

        helper.getView(R.id.tv_delete).setTag(item);
        helper.getView(R.id.tv_delete).setOnClickListener(onClickListener);

    }

    /**
     * 获取状态TV的格式化
     */
    private Spannable getSpan(String delFlag) {
        String text = "";
        int color = 0;
        // Only "0", "1" and "2" get a label and a colour resource. Any other value, including null
        // (TextUtils.equals returns false for it), leaves an empty label and colour 0, and both go
        // on to AppUtils.getSpan unchanged.
        if (TextUtils.equals(delFlag, "0")) {
            text = "未登录";
            color = R.color.color_fff8a120;
        } else if (TextUtils.equals(delFlag, "1")) {
            text = "已停用";
            color = R.color.color_ffff504c;
        } else if (TextUtils.equals(delFlag, "2")) {
            text = "登陆中";
            color = R.color.color_ff3da0f1;
        }
        return AppUtils.getSpan("状态：", text, 12, 12, R.color.color_ff999999, color);
    }

}
