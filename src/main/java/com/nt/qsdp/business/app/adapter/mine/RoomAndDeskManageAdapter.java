/*
 * Lists rooms and desks under section headers. getHeaderId groups rows by the item's type id, and
 * onBindHeaderViewHolder labels a header with the name of the item at the given position. Each row
 * shows a desk number and description, or a placeholder when the desk number is empty. Row taps go
 * to a caller listener, which reads the DeskAndRoomVo from the row container's tag.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;

import java.util.List;

import sing.sticky.StickyRecyclerHeadersAdapter;

public class RoomAndDeskManageAdapter extends BaseQuickAdapter<DeskAndRoomVo, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private View.OnClickListener onClickListener;

    public RoomAndDeskManageAdapter(int layoutResId, @Nullable List<DeskAndRoomVo> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskAndRoomVo item) {
        // Empty or null desk numbers show the placeholder 无 with a blank description. Otherwise
        // the description joins name and person count, e.g. name A and count 4 give "A,  4".
        if (!TextUtils.isEmpty(item.getDeskno())) {
            helper.setText(R.id.tv_roomDeskNo, item.getDeskno());
            helper.setText(R.id.tv_roomDeskDescribe, item.getName() + ",  " + item.getPerson_num());
        } else {
            helper.setText(R.id.tv_roomDeskNo, "无");
            helper.setText(R.id.tv_roomDeskDescribe, " ");
        }

        // The tag is reset on every bind, so the listener always receives the item now shown in
        // the row.
        helper.getView(R.id.rl_roomDesk).setTag(item);
        helper.getView(R.id.rl_roomDesk).setOnClickListener(onClickListener);

    }

    /**
     * 获取 header id
     *
     * @param position position
     * @return header id
     */
    @Override
    public long getHeaderId(int position) {
        // Items sharing a type id get the same header id, so the same header applies to them.
        return mData.get(position).getTypeid();
    }

    /**
     * 创建 header ViewHolder
     *
     * @param parent parent
     * @return header ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the header keeps its layout params.
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_header, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }


    /**
     * 绑定 header 数据
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.type_name);
        // The header text is the name of the item at this position, so that item's name stands for
        // its whole group.
        textView.setText(mData.get(position).getName());
    }
}
