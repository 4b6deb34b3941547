/*
 * Binds a keypad grid in which each key is a RadiusTextView whose text and tag are both the key
 * string. All keys share one click listener, which reads the tag to learn which key was pressed.
 * The "验证" and "删除" keys get white text at size 15, on a green and a grey background respectively.
 * Other keys keep the styling from the layout.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;

import java.util.List;

public class KeyBoardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final View.OnClickListener onClickListener;

    public KeyBoardAdapter(int layoutResId, @Nullable List<String> data,View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The key view is fetched once and reused for styling, text, tag and listener below.
        RadiusTextView radiusTextView = helper.getView(R.id.rtv_key);

        // Keys are matched by their label text, so renaming these captions in the data list means
        // changing them here too.
        if (TextUtils.equals("验证",item)){
            radiusTextView.getDelegate().setTextColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.white));
            radiusTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff4cd964));
            radiusTextView.setTextSize(15);
        }else if (TextUtils.equals("删除",item)){
            radiusTextView.getDelegate().setTextColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.white));
            radiusTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff999999));
            radiusTextView.setTextSize(15);
        }

        radiusTextView.setText(item);
        // The label is stored as the tag so the listener needs no position lookup.
        radiusTextView.setTag(item);
        radiusTextView.setOnClickListener(onClickListener);
    }
}
