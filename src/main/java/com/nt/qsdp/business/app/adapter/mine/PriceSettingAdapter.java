/*
 * Displays one editable row per SpecCollocationBean, which pairs two spec values, with a spec
 * image, three price fields and an on/off check box. Binding pushes the bean's state into the row,
 * and edits flow back: each price field's text watcher writes into the bean bound at that
 * position. As a result, the list itself holds the current prices when the caller reads it. Image
 * taps and check changes go to caller-supplied listeners, which get the bean from the view's tag.
 * setNewData swaps in a whole new list and redraws every row.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.SpecCollocationBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PriceSettingAdapter extends RecyclerView.Adapter {

    /**
     * The adapter mutates these beans in place as prices are edited, so the caller sees the edits
     * through the same objects it passed in.
     */
    private List<SpecCollocationBean> specCollocationBeanList;

    private View.OnClickListener onClickListener;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public PriceSettingAdapter(List<SpecCollocationBean> specCollocationBeanList, View.OnClickListener onClickListener, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.specCollocationBeanList = specCollocationBeanList;
        this.onClickListener = onClickListener;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own layout params are dropped. The next
        // line supplies wrap-content params explicitly.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PriceSettingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PriceSettingViewHolder viewHolder = (PriceSettingViewHolder)holder;

        final SpecCollocationBean specCollocationBean = specCollocationBeanList.get(position);

        // e.g. spec values red and large give the label prefix followed by red、large.
        viewHolder.tv_specCollocation.setText("规格搭配：" + specCollocationBean.getSpec1() + "、" + specCollocationBean.getSpec2());

        // 规格图片
        if (specCollocationBean.getFile() != null && !TextUtils.isEmpty(specCollocationBean.getFile().getPath())) {

            // A local file with a non-empty path takes priority over the getImg() path.
            Picasso.get().load(specCollocationBean.getFile()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(viewHolder.iv_specImg);
            
        } else {
            // Without a usable local file, a non-empty getImg() value is treated as a path
            // relative to a fixed server base and appended to it.
            if (!TextUtils.isEmpty(specCollocationBean.getImg())) {
                
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("http://www.shop.example:90/");
                stringBuffer.append(specCollocationBean.getImg());

                Picasso.get().load(stringBuffer.toString()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(viewHolder.iv_specImg);
            } else {
                
                // With neither a file nor a server path, the row shows the add-image icon. That
                // icon is also the tap target, since iv_specImg gets the click listener below.
                Picasso.get().load(R.mipmap.ic_add_spec_img).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(viewHolder.iv_specImg);
            }
        }

        // Tags are updated before setText. Any watcher added to this recycled EditText during an
        // earlier bind compares the tag with its own old position, sees a mismatch, and does not
        // copy this row's text into the previous bean.
        viewHolder.et_originalPrice.setTag(position);
        viewHolder.et_memberPrice.setTag(position);
        viewHolder.et_memberPlusPrice.setTag(position);
        viewHolder.et_originalPrice.setText(specCollocationBean.getPrice());
        viewHolder.et_memberPrice.setText(specCollocationBean.getMemberPrice());
        viewHolder.et_memberPlusPrice.setText(specCollocationBean.getMemberPlusPrice());

        // The listener is detached before setChecked, so restoring a recycled row's state is not
        // reported to the caller as a toggle.
        viewHolder.cb_specCheck.setOnCheckedChangeListener(null);
        // check 规格  -1: 关闭, 其他: 打开
        if (TextUtils.equals("-1", specCollocationBean.getCheck())) {
            // Only the exact string -1 means off. Null, empty or any other value counts as on and
            // gets the green icon.
            viewHolder.cb_specCheck.setChecked(false);
            viewHolder.cb_specCheck.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_spec_check_grey));
        } else {
            viewHolder.cb_specCheck.setChecked(true);
            viewHolder.cb_specCheck.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_spec_check_green));
        }

        // The bean, not the position, is the tag for the image and the check box, so handlers act
        // on the data object directly.
        viewHolder.iv_specImg.setTag(specCollocationBean);
        viewHolder.iv_specImg.setOnClickListener(onClickListener);

        viewHolder.cb_specCheck.setTag(specCollocationBean);
        // Reattached only after the checked state is set, so the caller hears only later changes.
        viewHolder.cb_specCheck.setOnCheckedChangeListener(onCheckedChangeListener);

        viewHolder.et_originalPrice.setTag(position);
        viewHolder.et_originalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both guards are needed. The tag check rejects a watcher bound for another
                // position, and the focus check ignores text set by code on an unfocused field.
                // Only typing into the focused field of this row updates the price.
                if ((int)viewHolder.et_originalPrice.getTag() == position && viewHolder.et_originalPrice.hasFocus()) {
                    specCollocationBean.setPrice(s.toString());
                }
            }
        });

        viewHolder.et_memberPrice.setTag(position);
        viewHolder.et_memberPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same two guards as the original price field, here writing the member price into
                // the bean.
                if ((int)viewHolder.et_memberPrice.getTag() == position && viewHolder.et_memberPrice.hasFocus()) {
                    specCollocationBean.setMemberPrice(s.toString());
                }
            }
        });

        viewHolder.et_memberPlusPrice.setTag(position);
        viewHolder.et_memberPlusPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same two guards again, here writing the member-plus price.
                if ((int)viewHolder.et_memberPlusPrice.getTag() == position && viewHolder.et_memberPlusPrice.hasFocus()) {
                    specCollocationBean.setMemberPlusPrice(s.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor or to setNewData must not be null, since its size is
        // read here directly.
        return specCollocationBeanList.size();
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows. Later price edits
     * go into the beans of the new list.
     */
    public void setNewData(List<SpecCollocationBean> specCollocationBeanList) {

        this.specCollocationBeanList = specCollocationBeanList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the holder is created, so binding reuses the cached
     * references.
     */
    private class PriceSettingViewHolder extends RecyclerView.ViewHolder {

        TextView tv_specCollocation;
        ImageView iv_specImg;
        EditText et_originalPrice;
        EditText et_memberPrice;
        EditText et_memberPlusPrice;
        CheckBox cb_specCheck;

        public PriceSettingViewHolder(View view) {
            super(view);

            tv_specCollocation = view.findViewById(R.id.tv_specCollocation);
            iv_specImg = view.findViewById(R.id.iv_specImg);
            et_originalPrice = view.findViewById(R.id.et_originalPrice);
            et_memberPrice = view.findViewById(R.id.et_memberPrice);
            et_memberPlusPrice = view.findViewById(R.id.et_memberPlusPrice);
            cb_specCheck = view.findViewById(R.id.cb_specCheck);
        }
    }


}
