/*
 * Holds static lookup tables that turn server codes, mostly one-character strings, into Chinese
 * display labels or drawable resource ids, plus ordered label and icon lists for menus and tabs.
 * Static initializers build the tables once, when the class loads. The two notification getters
 * instead rebuild a list and a map on every call, from the account type read through Treasure.
 * Several collections work in pairs: either a list gives display order and its labels key a map,
 * or two lists line up by index. The table fields are public, static and mutable, so a change made
 * by any caller is seen everywhere.
 */
package com.nt.qsdp.business.app.util;

import android.content.Context;
import android.util.ArrayMap;

import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.preferences.UserPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppFlag {
    /**
     * This map is created at its declaration and filled by the static block below. Every other
     * table starts null and is created in its own static block. Codes run "0" to "9" and then
     * continue with letters "a" and "b".
     */
    public static Map<String, String> payTypeMap = new ArrayMap<>();
    public static ArrayMap<String, String> statusMap;
    /**
     * Uses the same keys as statusMap. A code missing from either map gives null from get.
     */
    public static Map<String, Integer> statusImgMap;
    public static Map<String, String> afterSalesTypeMap;
    public static Map<String, String> withDrawStatus;
    public static Map<String, String> realNameMap;
    public static Map<String, String> loveDonateTypeMap;
    public static Map<String, String> orderTypeMap;
    public static Map<String, String> invoiceTypeMap;
    /**
     * Labels in this list are the keys of shopManageImgMap, and list order is display order.
     */
    public static List<String> shopManageList;
    public static Map<String, Integer> shopManageImgMap;
    /**
     * Shares keys 1 to 5 with legenMap, which pairs each shape drawable with a range label.
     */
    public static Map<Integer, Integer> legendDrawableMap;
    public static Map<Integer, String> legenMap;
    public static Map<Integer, String> orderDicount;
    public static List<String> goodsRankTypeList;
    public static List<String> quickTimeList;
    public static List<String> orderTypeNameList;
    public static List<String> goodsEditMenuList;
    public static Map<String, Integer> goodsEditMenuMap;
    public static Map<String, String> goodsSaleChannel;
    public static List<Integer> richEditorButton;
    public static List<String> goodsMenuList;
    public static List<Integer> goodsMenuPicList;
    public static Map<String, String> goodsExamineMap;
    public static Map<String, String> batchStatusMap;
    public static List<String> loveTabList;


    static {
        payTypeMap.put("0", "在线支付");
        payTypeMap.put("1", "支付宝");
        payTypeMap.put("2", "微信app");
        payTypeMap.put("3", "网银");
        payTypeMap.put("4", "现金支付");
        payTypeMap.put("5", "微信公众号");
        payTypeMap.put("6", "黑卡支付");
        payTypeMap.put("7", "微信扫码");
        payTypeMap.put("8", "支付扫码");
        payTypeMap.put("9", "微信H5");
        payTypeMap.put("a", "支付宝H5");
        payTypeMap.put("b", "微信小程序");
    }

    /**
     * Overwritten by each getter call, so it holds whatever UserPreference was loaded last.
     */
    private static UserPreference userPreference;
    /**
     * A single list instance is reused: every call clears it, so a list handed out earlier changes
     * on the next call.
     */
    private static List<String> infoNotificationTypeList = new ArrayList<>();

    /**
     * Reloads UserPreference on each call, so the result follows the account type that is
     * currently stored. A shop owner gets 5 tabs, staff 3 and a boss 7. A type matching none of
     * the three constants returns the list empty. The labels match the keys that
     * getInfoNotificationTypeMap builds for the same type.
     */
    public static List<String> getInfoNotificationTypeList(BaseActivity mContext) {
        userPreference = Treasure.get(mContext, UserPreference.class);
        infoNotificationTypeList.clear();
        if (userPreference.getType() == AccoutType.SHOPOWNER_LOGIN) {
            infoNotificationTypeList.add("全部");
            infoNotificationTypeList.add("订单通知");
            infoNotificationTypeList.add("店铺流水");
            infoNotificationTypeList.add("系统通知");
            infoNotificationTypeList.add("评价信息");
        } else if (userPreference.getType() == AccoutType.STAFF_LOGIN) {
            infoNotificationTypeList.add("全部");
            infoNotificationTypeList.add("订单通知");
            infoNotificationTypeList.add("系统通知");
        } else if (userPreference.getType() == AccoutType.BOSS_LOGIN) {
            infoNotificationTypeList.add("全部");
            infoNotificationTypeList.add("订单");
            infoNotificationTypeList.add("流水");
            infoNotificationTypeList.add("结算");
            infoNotificationTypeList.add("提现");
            infoNotificationTypeList.add("系统");
            infoNotificationTypeList.add("评价");
        }
        return infoNotificationTypeList;
    }

    /**
     * Like the list above, this one instance is cleared and refilled on every call.
     */
    private static ArrayMap<String, String> infoNotificationTypeMap = new ArrayMap<>();

    /**
     * Maps each tab label to a notification type code. For example, a staff login yields the list
     * [全部, 订单通知, 系统通知], and looking up 订单通知 here gives "1". ArrayMap does not keep insertion
     * order, so tab order must come from the list, with this map used only for lookups. Only the
     * boss branch adds codes "3" and "4".
     */
    public static ArrayMap<String, String> getInfoNotificationTypeMap(Context mContext) {
        userPreference = Treasure.get(mContext, UserPreference.class);
        infoNotificationTypeMap.clear();
        if (userPreference.getType() == AccoutType.SHOPOWNER_LOGIN) {
            infoNotificationTypeMap.put("全部", "");
            infoNotificationTypeMap.put("订单通知", "1");
            infoNotificationTypeMap.put("店铺流水", "2");
            infoNotificationTypeMap.put("系统通知", "0");
            infoNotificationTypeMap.put("评价信息", "5");
        } else if (userPreference.getType() == AccoutType.STAFF_LOGIN) {
            infoNotificationTypeMap.put("全部", "");
            infoNotificationTypeMap.put("订单通知", "1");
            infoNotificationTypeMap.put("系统通知", "0");
        } else if (userPreference.getType() == AccoutType.BOSS_LOGIN) {
            infoNotificationTypeMap.put("全部", "");
            infoNotificationTypeMap.put("订单", "1");
            infoNotificationTypeMap.put("流水", "2");
            infoNotificationTypeMap.put("结算", "3");
            infoNotificationTypeMap.put("提现", "4");
            infoNotificationTypeMap.put("系统", "0");
            infoNotificationTypeMap.put("评价", "5");
        }
        return infoNotificationTypeMap;
    }

    static {
        // Codes are digits and letters with gaps: "4", "5" and several letters are absent. Codes
        // "n" and "q" carry the same label.
        statusMap = new ArrayMap<>();
        statusMap.put("0", "待付款");
        statusMap.put("1", "待确认");
        statusMap.put("2", "待发货");
        statusMap.put("3", "配送中");
        statusMap.put("6", "客户待确认收货");
        statusMap.put("7", "待评价");
        statusMap.put("8", "已完成");
        statusMap.put("a", "客户取消");
        statusMap.put("d", "商家取消");
        statusMap.put("b", "等待退款");
        statusMap.put("c", "退款成功");
        statusMap.put("k", "拒绝售后");
        statusMap.put("l", "同意售后");
        statusMap.put("n", "拒绝退款");
        statusMap.put("o", "退款中");
        statusMap.put("p", "等待售后");
        statusMap.put("q", "拒绝退款");

    }

    static {
        // Codes "3" and "6" share one icon, and so do "n" and "q".
        statusImgMap = new ArrayMap<>();
        statusImgMap.put("0", R.mipmap.ic_waitpay);
        statusImgMap.put("1", R.mipmap.ic_waitconfirm);
        statusImgMap.put("2", R.mipmap.ic_waitdelivery);
        statusImgMap.put("3", R.mipmap.ic_wait_takedelivery);
        statusImgMap.put("6", R.mipmap.ic_wait_takedelivery);
        statusImgMap.put("7", R.mipmap.ic_waitcomment);
        statusImgMap.put("8", R.mipmap.ic_finished);
        statusImgMap.put("a", R.mipmap.ic_customer_refuse);
        statusImgMap.put("d", R.mipmap.ic_business_cancel);
        statusImgMap.put("b", R.mipmap.ic_wait_refund);
        statusImgMap.put("c", R.mipmap.ic_refund_success);
        statusImgMap.put("k", R.mipmap.ic_refuse_aftersales);
        statusImgMap.put("l", R.mipmap.ic_wait_agree_aftersales);
        statusImgMap.put("n", R.mipmap.ic_refuse_refund);
        statusImgMap.put("o", R.mipmap.ic_refunding);
        statusImgMap.put("p", R.mipmap.ic_wait_aftersales);
        statusImgMap.put("q", R.mipmap.ic_refuse_refund);
    }


    static {
        afterSalesTypeMap = new ArrayMap<>();
        afterSalesTypeMap.put("0", "仅退款");
        afterSalesTypeMap.put("1", "换货");
        afterSalesTypeMap.put("2", "退款换货");
        afterSalesTypeMap.put("3", "赔偿");
    }

    static {
        // An empty status maps to an empty label, so get returns "" rather than null for it.
        withDrawStatus = new ArrayMap<>();
        withDrawStatus.put("0", "提现申请中");
        withDrawStatus.put("1", "审核通过，放款中");
        withDrawStatus.put("2", "审核失败，拒绝放款");
        withDrawStatus.put("3", "提现资金到账,完成");
        withDrawStatus.put("", "");
    }

    static {
        // Codes "0" to "3" cover every real-name verification state known here.
        realNameMap = new ArrayMap<>();
        realNameMap.put("0", "您还未实名认证");
        realNameMap.put("1", "审核通过");
        realNameMap.put("2", "实名认证审核中");
        realNameMap.put("3", "审核失败");

    }

    static {
        // Unlike most tables, this one maps a label to a code; its keys are the two labels in
        // loveTabList.
        loveDonateTypeMap = new ArrayMap<>();
        loveDonateTypeMap.put("流水转化", "1");
        loveDonateTypeMap.put("黑钻捐赠", "2");
    }

    //订单类型类型
    static {
        // Codes run "0" to "9" and then "a" to "h", giving 18 order types.
        orderTypeMap = new ArrayMap<>();
        orderTypeMap.put("0", "堂食");
        orderTypeMap.put("1", "美食预定");
        orderTypeMap.put("2", "外卖");
        orderTypeMap.put("3", "酒店订房");
        orderTypeMap.put("4", "旅游预定");
        orderTypeMap.put("5", "生活购买");
        orderTypeMap.put("6", "定制");
        orderTypeMap.put("7", "买单");
        orderTypeMap.put("8", "商户下单");
        orderTypeMap.put("9", "赠送给用户");
        orderTypeMap.put("a", "捐赠");
        orderTypeMap.put("b", "汽车服务");
        orderTypeMap.put("c", "未合作商家预约");
        orderTypeMap.put("d", "自营商城购买");
        orderTypeMap.put("e", "6000元购买燃料");
        orderTypeMap.put("f", "注册黑卡会员");
        orderTypeMap.put("g", "黑钻兑换");
        orderTypeMap.put("h", "体检预约");
    }

    static {
        invoiceTypeMap = new ArrayMap<>();
        invoiceTypeMap.put("0", "个人");
        invoiceTypeMap.put("1", "普通发票");
        invoiceTypeMap.put("2", "增值税发票");
    }

    static {
        // Display order of the shop management menu; each label keys shopManageImgMap.
        shopManageList = new ArrayList<>();
        shopManageList.add("营业时间");
        shopManageList.add("服务设置");
        shopManageList.add("打印设置");
        shopManageList.add("员工管理");
        shopManageList.add("商品管理");
        shopManageList.add("桌号/房号");
        shopManageList.add("帮助");
    }

    static {
        // Holds one more entry than shopManageList, the 退出 icon, which has no matching label in
        // that list.
        shopManageImgMap = new ArrayMap<>();
        shopManageImgMap.put("营业时间", R.mipmap.ic_business_time);
        shopManageImgMap.put("服务设置", R.mipmap.ic_service_setting);
        shopManageImgMap.put("打印设置", R.mipmap.ic_print_setting);
        shopManageImgMap.put("员工管理", R.mipmap.ic_staff_manage);
        shopManageImgMap.put("商品管理", R.mipmap.ic_goods_manage);
        shopManageImgMap.put("桌号/房号", R.mipmap.ic_room_desk_no);
        shopManageImgMap.put("帮助", R.mipmap.ic_help);
        shopManageImgMap.put("退出", R.mipmap.ic_exit2);

    }

    static {
        legendDrawableMap = new ArrayMap<>();
        legendDrawableMap.put(1, R.drawable.shape_color_fff46f6f);
        legendDrawableMap.put(2, R.drawable.shape_color_ff1ebcfb);
        legendDrawableMap.put(3, R.drawable.shape_color_ffffb444);
        legendDrawableMap.put(4, R.drawable.shape_color_ffb2b1b1);
        legendDrawableMap.put(5, R.drawable.shape_color_ff6a9ce5);
    }

    static {
        // Each key 1 to 5 matches a drawable in legendDrawableMap.
        legenMap = new ArrayMap<>();
        legenMap.put(1, "%/0~100");
        legenMap.put(2, "%/100~200");
        legenMap.put(3, "%/200~500");
        legenMap.put(4, "%/500~1000");
        legenMap.put(5, "%/1000以上");
    }

    static {
        // Integer keys 1 to 4, unlike the string-keyed tables above.
        orderDicount = new ArrayMap<>();
        orderDicount.put(1, "进行活动优惠");
        orderDicount.put(2, "使用优惠券");
        orderDicount.put(3, "优惠券、优惠活动");
        orderDicount.put(4, "无优惠券");
    }

    static {
        goodsRankTypeList = new ArrayList<>();
        goodsRankTypeList.add("按销量排序");
        goodsRankTypeList.add("按评分排序");
    }

    static {
        // List order is the order in which quick time ranges are offered.
        quickTimeList = new ArrayList<>();
        quickTimeList.add("今日");
        quickTimeList.add("本周");
        quickTimeList.add("上周");
        quickTimeList.add("本月");
        quickTimeList.add("上月");
        quickTimeList.add("本季度");
        quickTimeList.add("上季度");
    }

    static {
        // Double-brace initialization creates an anonymous ArrayList subclass, but it holds the
        // same items as a plain list.
        orderTypeNameList = new ArrayList<String>() {{
            add("待处理");
            add("预定订单");
            add("已完成");
            add("退款/售后");
        }};

    }

    static {
        // Each label keys goodsEditMenuMap for its icon, and list order sets the menu order.
        goodsEditMenuList = new ArrayList<String>() {{
            add("基本信息");
            add("其他信息");
            add("图文详情");
            add("上架商品");
            add("下架商品");
            add("规格设置");
            add("库存设置");
        }};
    }

    static {
        // Keys must match the goodsEditMenuList labels exactly; a mismatch makes get return null.
        goodsEditMenuMap = new ArrayMap<>();
        goodsEditMenuMap.put("基本信息",R.mipmap.ic_essential_information);
        goodsEditMenuMap.put("其他信息",R.mipmap.ic_other_infomation);
        goodsEditMenuMap.put("图文详情",R.mipmap.ic_graphic_details);
        goodsEditMenuMap.put("上架商品",R.mipmap.ic_merchandise_on_shelves_y);
        goodsEditMenuMap.put("下架商品",R.mipmap.ic_merchandise_off_shelves);
        goodsEditMenuMap.put("规格设置",R.mipmap.ic_specification_setting);
        goodsEditMenuMap.put("库存设置",R.mipmap.ic_inventory_setting);

    }

    static {
        // Sales channel codes "0" to "6" map to channel names.
        goodsSaleChannel = new ArrayMap<>();
        goodsSaleChannel.put("0", "美食点餐");
        goodsSaleChannel.put("1", "酒店订房");
        goodsSaleChannel.put("2", "旅游购买");
        goodsSaleChannel.put("3", "生活购买");
        goodsSaleChannel.put("4", "定制购买");
        goodsSaleChannel.put("5", "易洗护");
        goodsSaleChannel.put("6", "黑卡购买");
    }

    static {
        // Icon ids in the order the editor buttons appear.
        richEditorButton = new ArrayList<Integer>() {{
            add(R.mipmap.ic_graphic_img);
            add(R.mipmap.ic_txt_enlarge);
            add(R.mipmap.ic_txt_narrow);
            add(R.mipmap.ic_txt_black);
            add(R.mipmap.ic_txt_underline);
        }};
    }

    static {
        // Aligned by index with goodsMenuPicList, so the label at index i uses the icon at index
        // i; both hold four items.
        goodsMenuList = new ArrayList<String>() {{
            add("新增商品");
            add("标签管理");
            add("审核管理");
            add("批量处理");
        }};
    }

    static {
        // Keep the same length and order as goodsMenuList.
        goodsMenuPicList = new ArrayList<Integer>() {{
            add(R.mipmap.ic_add_new_goods);
            add(R.mipmap.ic_label_manage);
            add(R.mipmap.ic_audit_management);
            add(R.mipmap.ic_batch_handle);
        }};
    }
    static {
        // Codes "0" to "2" cover the goods review states.
        goodsExamineMap = new ArrayMap<>();
        goodsExamineMap.put("0","审核中");
        goodsExamineMap.put("1","批准通过");
        goodsExamineMap.put("2","审核失败");
    }
    static {
        // Only codes "1" and "2" are mapped; any other code gives null.
        batchStatusMap = new ArrayMap<>();
        batchStatusMap.put("1","已上架");
        batchStatusMap.put("2","未上架");
    }
    static {
        // These labels are the keys of loveDonateTypeMap, so a tab label turns into its donation
        // type code.
        loveTabList = new ArrayList<>();
        loveTabList.add("流水转化");
        loveTabList.add("黑钻捐赠");
    }

}
