/*
 * Renders a list of VipGoodsSpu attributes in two row layouts chosen by spu_type: types 0 and 1
 * get a two-option radio row, and type 2 gets a checkbox with an editable value field. Check
 * changes go to the two listeners passed in, and each listener finds its VipGoodsSpu through the
 * view's tag. Text typed into the value field is written straight back into the VipGoodsSpu bound
 * to that row. isTemplate decides whether the radio row shows the attribute name, and whether the
 * field shows a hint or moves the cursor to the end. setNewData swaps the whole list and rebinds
 * every row.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.VipGoodsSpu;

import java.util.List;

public class AttrOtherAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the text watcher's writes land in the caller's own VipGoodsSpu
     * objects.
     */
    private List<VipGoodsSpu> vipGoodsSpuList;
    /**
     * Receives check changes from the type 2 checkbox rows.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener1;
    /**
     * Receives selection changes from the radio group in type 0 and type 1 rows.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener2;
    private boolean isTemplate;

    public AttrOtherAdapter(List<VipGoodsSpu> vipGoodsSpuList, CompoundButton.OnCheckedChangeListener onCheckedChangeListener1, RadioGroup.OnCheckedChangeListener onCheckedChangeListener2, boolean isTemplate) {
        this.vipGoodsSpuList = vipGoodsSpuList;
        this.onCheckedChangeListener1 = onCheckedChangeListener1;
        this.onCheckedChangeListener2 = onCheckedChangeListener2;
        this.isTemplate = isTemplate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View types 0 and 1 share item_attribute_1, and every other type, including 3 from
        // getItemViewType, inflates item_attribute_2. Because the layout is inflated with a null
        // parent, full width and wrap-content height are set here by hand.
        if (i == 0 || i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_attribute_1, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AttributeOneViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_attribute_2, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AttributeTwoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final VipGoodsSpu vipGoodsSpu = vipGoodsSpuList.get(i);
        // This repeats the type test of getItemViewType. A row whose type is outside 0 to 2 gets
        // the second layout, but nothing in it is bound here.
        if (vipGoodsSpuList.get(i).getSpu_type() == 0 || vipGoodsSpuList.get(i).getSpu_type() == 1) {
            AttributeOneViewHolder holder = (AttributeOneViewHolder) viewHolder;
            if (isTemplate) {
                holder.tv_optionTitle.setVisibility(View.VISIBLE);
                holder.tv_optionTitle.setText(vipGoodsSpu.getSpu_name());
            } else {
                holder.tv_optionTitle.setVisibility(View.GONE);
            }

            holder.rg_option.setTag(vipGoodsSpu);
            // The listener is attached before the setChecked calls below, so those calls can reach
            // it during binding, with the tag already pointing at this item.
            holder.rg_option.setOnCheckedChangeListener(onCheckedChangeListener2);
            // When notChecked is true the second option is selected, otherwise the first. The
            // checked and unchecked drawables are swapped by hand to match.
            if (vipGoodsSpu.isNotChecked()) {
                holder.rb_option1.setChecked(false);
                holder.rb_option2.setChecked(true);

                holder.rb_option1.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_attr_unchecked));
                holder.rb_option2.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_attr_checked));
            } else {
                holder.rb_option1.setChecked(true);
                holder.rb_option2.setChecked(false);

                holder.rb_option1.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_attr_checked));
                holder.rb_option2.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_attr_unchecked));
            }
            holder.rb_option1.setText(vipGoodsSpu.getOption_a());
            holder.rb_option2.setText(vipGoodsSpu.getOption_b());
        } else if (vipGoodsSpuList.get(i).getSpu_type() == 2) {
            final AttributeTwoViewHolder holder = (AttributeTwoViewHolder) viewHolder;
            holder.cb_spuName.setText(vipGoodsSpu.getSpu_name());
            holder.cb_spuName.setTag(vipGoodsSpu);
            // Same order as the radio row: CompoundButton.setChecked below notifies this listener
            // whenever it changes the box's state.
            holder.cb_spuName.setOnCheckedChangeListener(onCheckedChangeListener1);
            if (vipGoodsSpu.isNotChecked()) {
                holder.cb_spuName.setChecked(false);
                holder.cb_spuName.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_attr_unchecked));
            } else {
                holder.cb_spuName.setChecked(true);
                holder.cb_spuName.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_attr_checked));
            }
            // The watcher is detached before setText, so filling the field with this item's value
            // cannot fire the old watcher and overwrite the item that was bound before.
            if (holder.textWatcher != null) {
                holder.ret_spuValue.removeTextChangedListener(holder.textWatcher);
            }
            // In template mode the field shows the hint and the value. Otherwise the cursor is
            // placed after the value, which requires getSpu_value to be non-null for the length
            // call.
            if (isTemplate) {
                holder.ret_spuValue.setHint(vipGoodsSpu.getSpu_hint());
                holder.ret_spuValue.setText(vipGoodsSpu.getSpu_value());
            } else {
                holder.ret_spuValue.setText(vipGoodsSpu.getSpu_value());
                holder.ret_spuValue.setSelection(vipGoodsSpu.getSpu_value().length());
            }
            // The watcher from the previous bind is removed above, so edits only reach the
            // VipGoodsSpu bound now.
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit replaces spu_value with the field's whole current text; for
                    // example, typing "5" after "1" stores "15".
                    vipGoodsSpu.setSpu_value(String.valueOf(editable));
                }
            };
            holder.ret_spuValue.addTextChangedListener(holder.textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return vipGoodsSpuList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0, 1 and 2 map to themselves, and any other type maps to 3, which
        // onCreateViewHolder treats like type 2.
        if (vipGoodsSpuList.get(position).getSpu_type() == 2) {
            return 2;
        } else if (vipGoodsSpuList.get(position).getSpu_type() == 0) {
            return 0;
        } else if (vipGoodsSpuList.get(position).getSpu_type() == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * Replaces the list reference and rebinds every row; each rebind of a type 2 row also swaps
     * its text watcher.
     */
    public void setNewData(List<VipGoodsSpu> vipGoodsSpuList) {
        this.vipGoodsSpuList = vipGoodsSpuList;
        notifyDataSetChanged();
    }

    public class AttributeOneViewHolder extends RecyclerView.ViewHolder {

        TextView tv_optionTitle;
        RadioGroup rg_option;
        RadioButton rb_option1;
        RadioButton rb_option2;

        public AttributeOneViewHolder(View itemView) {
            super(itemView);
            tv_optionTitle = itemView.findViewById(R.id.tv_optionTitle);
            rg_option = itemView.findViewById(R.id.rg_option);
            rb_option1 = itemView.findViewById(R.id.rb_option1);
            rb_option2 = itemView.findViewById(R.id.rb_option2);
        }
    }

    private class AttributeTwoViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_spuName;
        RadiusEditText ret_spuValue;
        /**
         * The watcher this holder last attached, kept so the next bind can detach it before adding
         * a new one.
         */
        TextWatcher textWatcher;

        public AttributeTwoViewHolder(View itemView) {
            super(itemView);
            cb_spuName = itemView.findViewById(R.id.cb_spuName);
            ret_spuValue = itemView.findViewById(R.id.ret_spuValue);
        }
    }
}
