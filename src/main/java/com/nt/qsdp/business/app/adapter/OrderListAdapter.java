/*
 * Binds each order to a list row. convert first resets the row through hideAll, then fills the
 * shared header fields and shows the details block that matches the order type. It then works out
 * the status text and shows the action buttons that the order status and type allow. Because rows
 * are recycled, every view that a branch may change is either reset in hideAll or set on every
 * bind. The row and all its buttons carry the bound OrderBean as a tag and share one click
 * listener supplied by the caller, which decides what each click does.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.order.OrderBean;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * One listener serves every button and the row itself; the handler gets the order from the
     * clicked view's tag.
     */
    private View.OnClickListener onClickListener;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Runs first so that buttons, detail blocks and a button bar left over from a recycled row
        // start hidden or restored before this order's branches turn the right ones on.
        hideAll(helper);
        helper.setText(R.id.tv_orderNo, item.getOrder_no());
        // The type label comes from AppFlag.orderTypeMap; a type code that is not in the map
        // yields null as the text.
        helper.setText(R.id.tv_orderType, AppFlag.orderTypeMap.get(item.getOrder_type()));
        // The order type picks at most one details block: 1 dining, 3 lodging, 4 travel, h
        // physical exam; any other type shows none.
        if (TextUtils.equals("1", item.getOrder_type())) {
            //餐饮
            helper.setVisible(R.id.ll_dinner, true);
            // An eat time of zero counts as unset and shows 无 (none); otherwise the time is
            // formatted to the minute.
            helper.setText(R.id.tv_dinnerTime, item.getEat_time() == 0l ? "无" : AppUtils.getTimeDataToString(item.getEat_time(), "yyyy/MM/dd HH:mm"));
            // An empty people count shows 0 rather than a blank.
            helper.setText(R.id.tv_dinnerPeople, TextUtils.isEmpty(item.getEat_num()) ? "0" : item.getEat_num());
        } else if (TextUtils.equals("3", item.getOrder_type())) {
            //住宿
            helper.setVisible(R.id.ll_stay, true);
            // Only the start time is tested for zero; when it is set, the text is the start date,
            // a hyphen and the end date, each as yyyy/MM/dd.
            if (item.getHotel_start_time() == 0l) {
                helper.setText(R.id.tv_stayTime, "无");
            } else {
                helper.setText(R.id.tv_stayTime, AppUtils.getTimeDataToString(item.getHotel_start_time(), "yyyy/MM/dd") + "-"
                        + AppUtils.getTimeDataToString(item.getHotel_end_time(), "yyyy/MM/dd"));
            }
            helper.setText(R.id.tv_stayPeople, TextUtils.isEmpty(item.getHotel_live_num()) ? "0" : item.getHotel_live_num());
            // An empty room name shows 无 instead of a blank field.
            helper.setText(R.id.tv_reserveRoom, TextUtils.isEmpty(item.getHotel_room_name()) ? "无" : item.getHotel_room_name());
        } else if (TextUtils.equals("4", item.getOrder_type())) {
            //旅行
            helper.setVisible(R.id.ll_travel, true);
            // Uses the same rule as the dining time, where zero means unset.
            helper.setText(R.id.tv_travelTime, item.getTravel_day_time() == 0l ? "无" : AppUtils.getTimeDataToString(item.getTravel_day_time(), "yyyy/MM/dd HH:mm"));
            // When travel_with_baby is 0, only the adult count is shown; any other value,
            // including null, brings the children count into the expression.
            helper.setText(R.id.tv_travelPeople, TextUtils.equals(item.getTravel_with_baby(), "0") ? item.getTravel_adult_num() + "" : item.getTravel_adult_num() + item.getTravel_children_num() + "");
            helper.setText(R.id.tv_travelPackage, TextUtils.isEmpty(item.getTravel_name()) ? "无" : item.getTravel_name());
        } else if (TextUtils.equals("h", item.getOrder_type())) {
            helper.setVisible(R.id.ll_physicalExam, true);
            // Only the first goods name is shown. When the list is empty the text view is
            // cleared, so a recycled row shows no earlier goods name.
            if (item.getGoods_name_list().size() > 0){
                helper.setText(R.id.tv_physicalExamGoods, item.getGoods_name_list().get(0));
            } else {
                helper.setText(R.id.tv_physicalExamGoods, "");
            }
            // These four fields are set straight from the bean with no empty check.
            helper.setText(R.id.tv_reserveTime, item.getPhysical_time());
            helper.setText(R.id.tv_physicalExamPeople, item.getPhysical_real_name());
            helper.setText(R.id.tv_contactPhone, item.getPhysical_mobile());
            helper.setText(R.id.tv_idNumber, item.getPhysical_idcard());
        }
        // Pay type 6 (points exchange) shows the bare amount; every other pay type gets the ￥
        // prefix, so 12.5 becomes ￥12.5.
        if (TextUtils.equals(item.getPay_type(), "6")) {
            //积分兑换
            helper.setText(R.id.tv_orderAmount, item.getActual_pay());
        } else {
            helper.setText(R.id.tv_orderAmount, "￥" + item.getActual_pay());
        }
        helper.setText(R.id.tv_placeOrderTime, item.getOrder_create_time());
        TextView tv_orderStatus = helper.getView(R.id.tv_orderStatus);
        // The map label is only a default. The four status checks below replace it for statuses 2,
        // 6, 3 and c, and since each tests a different status, at most one of them applies.
        tv_orderStatus.setText(AppFlag.statusMap.get(item.getOrder_status()));
        // Status 2: service types 1, 3, 4 and h read 待使用 (awaiting use), type 0 reads 待消费
        // (awaiting consumption), and any other type reads 待发货 (awaiting shipment).
        if ((TextUtils.equals("2", item.getOrder_status()))) {
            if (TextUtils.equals("1", item.getOrder_type()) || TextUtils.equals("3", item.getOrder_type()) || TextUtils.equals("4", item.getOrder_type()) || TextUtils.equals("h", item.getOrder_type())) {
                tv_orderStatus.setText("待使用");
            } else if (TextUtils.equals("0", item.getOrder_type())) {
                tv_orderStatus.setText("待消费");
            } else {
                tv_orderStatus.setText("待发货");
            }
        }
        // Status 6: service types read 已使用 (used); all other types wait for the customer to
        // confirm receipt.
        if (TextUtils.equals("6", item.getOrder_status())) {
            if (TextUtils.equals("1", item.getOrder_type()) || TextUtils.equals("3", item.getOrder_type()) || TextUtils.equals("4", item.getOrder_type()) || TextUtils.equals("h", item.getOrder_type())) {
                tv_orderStatus.setText("已使用");
            } else {
                tv_orderStatus.setText("客户待确认收货");
            }
        }
        // Status 3: type 2 reads 配送中 (delivering), and other types read 待收货 (awaiting receipt).
        if (TextUtils.equals("3", item.getOrder_status())) {
            if (TextUtils.equals("2", item.getOrder_type())) {
                tv_orderStatus.setText("配送中");
            } else {
                tv_orderStatus.setText("待收货");
            }
        }
        // Status c depends on the pay type: 6 reads 退款成功 (refund succeeded), and others read 同意退款
        // (refund agreed).
        if (TextUtils.equals("c", item.getOrder_status())) {
            if (TextUtils.equals("6", item.getPay_type())) {
                tv_orderStatus.setText("退款成功");
            } else {
                tv_orderStatus.setText("同意退款");
            }
        }
        // The buttons are chosen by a single if-else chain on the status, so only one branch runs
        // per bind.
        if (TextUtils.equals("0", item.getOrder_status())) {//待付款
            if (TextUtils.equals("0", item.getOrder_type()) || TextUtils.equals("8", item.getOrder_type())) {
                //现金消费、充值消费  收款
                helper.setVisible(R.id.rtv_gather, true);
            } else {
                //联系客户
                helper.setVisible(R.id.rtv_contactCustomer, true);
            }
        } else if (TextUtils.equals("1", item.getOrder_status())) {//待接单
            // Dining orders may be refused or confirmed; other types can only be confirmed.
            if (TextUtils.equals("1", item.getOrder_type())) {
                //餐饮
                helper.setVisible(R.id.rtv_refuseOrder, true);
                helper.setVisible(R.id.rtv_confirmOrder, true);
            } else {
                helper.setVisible(R.id.rtv_confirmOrder, true);
            }
        } else if (TextUtils.equals("2", item.getOrder_status())) {//待发货
            // Goods types 2, 5, 6 and g get confirm delivery, service types 1, 3, 4 and h get
            // confirm use, and any other type gets neither; the contact button shows in every
            // case.
            if (TextUtils.equals("2", item.getOrder_type()) || TextUtils.equals("5", item.getOrder_type()) || TextUtils.equals("6", item.getOrder_type()) || TextUtils.equals("g", item.getOrder_type())) {
                //确认发货
                helper.setVisible(R.id.rtv_confirmDelivery, true);
            } else if (TextUtils.equals("1", item.getOrder_type()) || TextUtils.equals("3", item.getOrder_type()) || TextUtils.equals("4", item.getOrder_type()) || TextUtils.equals("h", item.getOrder_type())) {
                //确认使用
                helper.setVisible(R.id.rtv_confirmUse, true);
            }
            //联系客户
            helper.setVisible(R.id.rtv_contactCustomer, true);
        } else if (TextUtils.equals("3", item.getOrder_status()) || TextUtils.equals("k", item.getOrder_status())
                || TextUtils.equals("q", item.getOrder_status()) || TextUtils.equals("6", item.getOrder_status())) {//配送中、待评价、待自提、客户待确认收货
            helper.setVisible(R.id.rtv_contactCustomer, true);
        } else if (!TextUtils.equals("7", item.getOrder_status()) && !TextUtils.equals("8", item.getOrder_status())
                && !TextUtils.equals("a", item.getOrder_status()) && !TextUtils.equals("d", item.getOrder_status())) {//交易成功、交易关闭、客户确认收货、申请退款审核完成
            // Reached by every status not matched above except 7, 8, a and d; for example, b shows
            // the agree and refuse refund buttons plus contact.
            if (TextUtils.equals("b", item.getOrder_status())) {//申请退款审核中
                helper.setVisible(R.id.rtv_agreeRefund, true);
                helper.setVisible(R.id.rtv_refuseRefund, true);
                helper.setVisible(R.id.rtv_contactCustomer, true);
            } else if (!TextUtils.equals("c", item.getOrder_status()) && !TextUtils.equals("l", item.getOrder_status())) {
                if (TextUtils.equals("p", item.getOrder_status())) {//等待售后退货
                    helper.setVisible(R.id.rtv_agreeAfterSales, true);
                    helper.setVisible(R.id.rtv_refuseAfterSales, true);
                    helper.setVisible(R.id.rtv_contactCustomer, true);
                } else if (TextUtils.equals("n", item.getOrder_status())) {//售后收货中
                    helper.setVisible(R.id.rtv_contactCustomer, true);
                }
            } else {
                helper.setVisible(R.id.rtv_contactCustomer, true);
            }
        } else {
            // Statuses 7, 8, a and d hide the whole button bar and its divider; hideAll makes both
            // visible again on the next bind.
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
            helper.getView(R.id.view_liner).setVisibility(View.GONE);
        }

        //设置点击事件
        helper.getView(R.id.rtv_agreeAfterSales).setTag(item);
        // Tags are set again on every bind because the views are recycled; without this, a click
        // could report the order previously shown in the row.
        helper.getView(R.id.rtv_gather).setTag(item);
        helper.getView(R.id.rtv_refuseAfterSales).setTag(item);
        helper.getView(R.id.rtv_agreeRefund).setTag(item);
        helper.getView(R.id.rtv_refuseRefund).setTag(item);
        helper.getView(R.id.rtv_seeLogistics).setTag(item);
        helper.getView(R.id.rtv_refuseOrder).setTag(item);
        helper.getView(R.id.rtv_confirmOrder).setTag(item);
        helper.getView(R.id.rtv_confirmUse).setTag(item);
        helper.getView(R.id.rtv_contactCustomer).setTag(item);
        helper.getView(R.id.rtv_confirmDelivery).setTag(item);
        helper.getView(R.id.ll_order).setTag(item);
        // The same listener instance is attached to every button and to the row root ll_order.
        helper.getView(R.id.rtv_agreeAfterSales).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_gather).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_refuseAfterSales).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_agreeRefund).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_refuseRefund).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_seeLogistics).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_refuseOrder).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_confirmOrder).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_confirmUse).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_contactCustomer).setOnClickListener(onClickListener);
        helper.getView(R.id.rtv_confirmDelivery).setOnClickListener(onClickListener);
        helper.getView(R.id.ll_order).setOnClickListener(onClickListener);

    }

    /**
     * 隐藏所有按钮以及订单详情
     */
    private void hideAll(BaseViewHolder helper) {
        //按钮栏可能在复用前被隐藏，先恢复显示
        helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
        helper.getView(R.id.view_liner).setVisibility(View.VISIBLE);
        //订单按钮
        helper.getView(R.id.rtv_agreeAfterSales).setVisibility(View.GONE);//同意售后
        // Every button starts as GONE so it takes no space; convert turns on only those the status
        // allows.
        helper.getView(R.id.rtv_gather).setVisibility(View.GONE);//收款
        helper.getView(R.id.rtv_refuseAfterSales).setVisibility(View.GONE);//拒绝售后
        helper.getView(R.id.rtv_agreeRefund).setVisibility(View.GONE);//同意退款
        helper.getView(R.id.rtv_refuseRefund).setVisibility(View.GONE);//拒绝退款
        helper.getView(R.id.rtv_seeLogistics).setVisibility(View.GONE);//查看物流
        helper.getView(R.id.rtv_refuseOrder).setVisibility(View.GONE);//拒绝接单
        helper.getView(R.id.rtv_confirmOrder).setVisibility(View.GONE);//确认接单
        helper.getView(R.id.rtv_confirmUse).setVisibility(View.GONE);//确认使用
        helper.getView(R.id.rtv_contactCustomer).setVisibility(View.GONE);//联系客户
        helper.getView(R.id.rtv_confirmDelivery).setVisibility(View.GONE);//确认发货
        //订单详情
        helper.getView(R.id.ll_dinner).setVisibility(View.GONE);//餐饮订单详情
        // convert shows at most one of these blocks again, chosen by the order type.
        helper.getView(R.id.ll_stay).setVisibility(View.GONE);//住宿订单详情
        helper.getView(R.id.ll_travel).setVisibility(View.GONE);//旅游订单详情
        helper.getView(R.id.ll_physicalExam).setVisibility(View.GONE);//体检订单详情
    }
}
