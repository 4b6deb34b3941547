/*
 * Shows a list of spec strings followed by one trailing add button, using two view types. Every
 * spec row and the add button put the flag passed at construction into their tags. This lets one
 * shared click listener serve several adapters and tell which one a tap came from. Spec rows tag
 * both the name and the delete icon with the same spec/flag pair, so the listener must tell them
 * apart by the clicked view. setNewData swaps in a new list and redraws.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter {

    /**
     * View type for an existing spec row. ADD_NEW_SPEC marks the single trailing add row.
     */
    private static final int COMMENT_SPEC = 0;
    private static final int ADD_NEW_SPEC = 1;

    private List<String> specList;

    private View.OnClickListener onClickListener;

    /**
     * Passed unchanged into every tag, so the listener can tell which adapter instance a click
     * came from.
     */
    private String flag;

    public SpecificationAdapter(List<String> specList, View.OnClickListener onClickListener, String flag) {
        this.specList = specList;
        this.onClickListener = onClickListener;
        this.flag = flag;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == COMMENT_SPEC) {
            // Inflated without a parent, so explicit wrap-content params replace the root's own
            // layout params. The add row below is created the same way.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_spec, null, false);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CommentSpecViewHolder(inflate);
        } else if (viewType == ADD_NEW_SPEC) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_spec, null, false);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AddNewSpecViewHolder(inflate);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommentSpecViewHolder) {
            CommentSpecViewHolder viewHolder = (CommentSpecViewHolder)holder;

            String spec = specList.get(position);
            viewHolder.rtv_specName.setText(spec);

            // The tag is a two-element array: index 0 is the spec text, index 1 is the flag.
            viewHolder.rtv_specName.setTag(new String[] {spec, flag});
            viewHolder.rtv_specName.setOnClickListener(onClickListener);

            // The delete icon carries an equal pair, so the shared listener can only tell delete
            // from select by which view was clicked.
            viewHolder.iv_deleteSpec.setTag(new String[] {spec, flag});
            viewHolder.iv_deleteSpec.setOnClickListener(onClickListener);
        } else if (holder instanceof AddNewSpecViewHolder) {
            AddNewSpecViewHolder viewHolder = (AddNewSpecViewHolder)holder;

            // The add row has no spec, so its tag is the bare flag string rather than an array.
            // The listener must check the tag's type.
            viewHolder.rtv_addSpec.setTag(flag);
            viewHolder.rtv_addSpec.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for the add button, so an empty list still yields one item;
        // e.g. 3 specs give 4 rows.
        return specList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // A position equal to the list size is the slot after the last spec, e.g. position 3 in a
        // list of 3, and it becomes the add row.
        if (position == specList.size()) {
            return ADD_NEW_SPEC;
        } else {
            return COMMENT_SPEC;
        }
    }

    public void setNewData(List<String> specList) {

        // Replaces the reference and redraws all rows, which moves the add row to the new end.
        this.specList = specList;
        notifyDataSetChanged();
    }

    private class CommentSpecViewHolder extends RecyclerView.ViewHolder {

        RadiusTextView rtv_specName;
        ImageView iv_deleteSpec;

        public CommentSpecViewHolder(View view) {
            super(view);

            rtv_specName = (RadiusTextView) view.findViewById(R.id.rtv_specName);
            iv_deleteSpec = (ImageView)view.findViewById(R.id.iv_deleteSpec);
        }
    }

    private class AddNewSpecViewHolder extends RecyclerView.ViewHolder {

        RadiusTextView rtv_addSpec;

        public AddNewSpecViewHolder(View view) {
            super(view);

            rtv_addSpec = (RadiusTextView) view.findViewById(R.id.rtv_addSpec);
        }
    }
}
