/*
 * Shows notification messages, picking the matching ic_info_* icon by message_type from "0" to
 * "5". Types 1, 3, 4 and 5 also show a see-detail link, and get a dot badge at the top right when
 * read_status is empty. Types 0 and 2 hide the link and never get a badge. The link carries the
 * bean as its tag for the shared click listener.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.InfoNotificationBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InfoNotificationAdapter extends BaseQuickAdapter<InfoNotificationBean, BaseViewHolder> {
    private List<InfoNotificationBean> infoNotificationBeanList;
    private View.OnClickListener onClickListener;

    public InfoNotificationAdapter(int layoutResId, @Nullable List<InfoNotificationBean> infoNotificationBeanList, View.OnClickListener onClickListener) {
        super(layoutResId, infoNotificationBeanList);
        this.infoNotificationBeanList = infoNotificationBeanList;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNotificationBean item) {
        TextView tv_seeDetail = helper.getView(R.id.tv_seeDetail);
        BGABadgeImageView bga_infoIcon = helper.getView(R.id.bga_infoIcon);
        // A message_type outside "0" to "5" matches no branch, so the icon and detail link keep
        // whatever state the recycled view already had.
        if (TextUtils.equals(item.getMessage_type(),"1")){
            Picasso.get()
                    .load(R.mipmap.ic_info_order)
                    .into(bga_infoIcon);
            tv_seeDetail.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(item.getMessage_type(),"2")){
            Picasso.get()
                    .load(R.mipmap.ic_info_flow)
                    .into(bga_infoIcon);
            tv_seeDetail.setVisibility(View.GONE);
        }else if (TextUtils.equals(item.getMessage_type(),"3")){
            Picasso.get()
                    .load(R.mipmap.ic_info_settle)
                    .into(bga_infoIcon);
            tv_seeDetail.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(item.getMessage_type(),"4")){
            Picasso.get()
                    .load(R.mipmap.ic_info_withdraw)
                    .into(bga_infoIcon);
            tv_seeDetail.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(item.getMessage_type(),"0")){
            Picasso.get()
                    .load(R.mipmap.ic_info_system)
                    .into(bga_infoIcon);
            tv_seeDetail.setVisibility(View.GONE);
        }else if (TextUtils.equals(item.getMessage_type(),"5")){
            Picasso.get()
                    .load(R.mipmap.ic_info_evaluate)
                    .into(bga_infoIcon);
            tv_seeDetail.setVisibility(View.VISIBLE);
        }
        // A null or empty read_status counts as unread, and only the types that show the detail
        // link get the dot.
        if (TextUtils.isEmpty(item.getRead_status())&&(TextUtils.equals(item.getMessage_type(),"1")||TextUtils.equals(item.getMessage_type(),"3")||TextUtils.equals(item.getMessage_type(),"4")||TextUtils.equals(item.getMessage_type(),"5"))){
            // The gravity and padding are applied after the badge is shown, on every unread bind.
            bga_infoIcon.showCirclePointBadge();
            bga_infoIcon.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            bga_infoIcon.getBadgeViewHelper().setBadgePaddingDp(4);
        }else {
            // The badge is hidden explicitly because the view may be recycled from an unread row.
            bga_infoIcon.hiddenBadge();
        }
        // Title and send time share one line, separated by two spaces.
        helper.setText(R.id.tv_infoTime,item.getTitle()+"  "+item.getSend_time());
        helper.setText(R.id.tv_infoContent,item.getContent());
        tv_seeDetail.setTag(item);
        tv_seeDetail.setOnClickListener(onClickListener);
    }
}
