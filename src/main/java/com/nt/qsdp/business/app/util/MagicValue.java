/*
 * Collects named constants for codes the app exchanges with its server or passes between its own
 * screens. The groups cover account states, message types, order statuses and order types,
 * after-sale and payment types, shelf and delivery flags, fee periods, SPU kinds, shop-management
 * menu titles, login roles, deposit kinds, and flags that identify which screen or date picker
 * started a flow. Most server-facing codes are one-character strings, and several are letters, so
 * they must be compared as strings, not parsed as numbers. Some groups are declared as
 * CharSequence or Integer, so they need content comparison rather than ==.
 */
package com.nt.qsdp.business.app.util;

/**
 * 魔法值统一定义位置
 */
public class MagicValue {
    /**
     * 账户状态 0.未登录 1.未激活2.已激活
     */
    public final static String ACCOUNT_STATUS_NOTLOGIN = "0";

    /**
     * Together with the other two account values this gives string codes "0", "1" and "2", so a
     * status read from a response must be compared with equals.
     */
    public final static String ACCOUNT_STATUS_DEACTIVATE = "1";

    public final static String ACCOUNT_STATUS_LOGIN = "2";

    /**
     * 消息的先关定义
     */
    //	订单通知
    public final static String INFO_ORDER_NOTIFICATION = "1";
    //	系统通知
    public final static String INFO_SYSTEM_NOTIFICATION = "0";
    //	店铺流水通知
    public final static String INFO_SHOPFLOW_NOTIFICATION = "2";
    //	结算通知
    public final static String INFO_SETTLE_NOTIFICATION = "3";
    //	提现通知
    public final static String INFO_WITHDRAW_NOTIFICATION = "4";
    // 评价通知
    public final static String INFO_EVALUTE_NOTIFICATION = "5";

    //待确认
    public final static String STATUS_WAITCONFRIM = "1";
    //待发货
    public final static String STATUS_DISPATHCHING = "3";
    //待使用
    public final static String STATUS_WAITUSE = "2";
    //待评价
    public final static String STATUS_WAIT_EVALUATE = "7";
    //完成
    public final static String STATUS_FINISHED = "8";
    //待付款
    public final static String STATUS_WAITPAY = "0";
    // 顾客取消订单
    public final static String STATUS_CUSTOMER_CANCEL = "a";
    // 商家取消订单
    public final static String STATUS_BUSINESS_CANCEL = "d";
    // 等待退款
    public final static String STATUS_WAIT_REFUND = "b";
    // 退款成功
    public final static String STATUS_REFUND_SUCCESS = "c";
    // 正在退款中
    public final static String STATUS_REFUNDING = "o";
    // 客户申请售后之商家拒绝退款审核
    public final static String STATUS_REFUSE_REFUND = "n";
    /**
     * Has the same refused-refund meaning as "n" but is a separate value, so checking against one
     * code will not match the other.
     */
    public final static String STATUS_REFUSE_REFUND2 = "q";
    //客户申请售后，商家待审核
    public final static String STATUS_WAIT_AFTERSALES = "p";
    //退款审核通过，待用户寄回商品
    public final static String STATUS_AGREE_AFTERSALES = "l";
    //商家拒收商品
    public final static String STATUS_REFUSE_AFTERSALES = "k";
    //客户已寄回商品，等待商家审核确认收货情况（将转为退货退款订单）
    public final static String STATUS_WAITCONFIRM_RECEIPT = "6";

    //订单类型
    public final static String ORDERTYPE_STOREFOOD = "0";
    /**
     * Order types 1 to 6 continue the sequence after "0" and, like every code in this group, are
     * strings.
     */
    public final static String ORDERTYPE_FOOD_RESERVE = "1";
    public final static String ORDERTYPE_TAKEOUT_FOOD = "2";
    public final static String ORDERTYPE_HOTEL_RESERVE = "3";
    public final static String ORDERTYPE_TRAVEL_RESERVE = "4";
    public final static String ORDERTYPE_LIFE_PURCHASE = "5";
    public final static String ORDERTYPE_CUSTOMIZED = "6";
    //商家买单
    public final static String ORDERTYPE_PAYBILL = "7";
    //商家当面下单
    public final static String ORDERTYPE_BUSINESS_PLACEORDER = "8";
    //赠送用户订单
    public final static String ORDERTYPE_PRESENT_USER = "9";
    /**
     * After "9" the order-type codes continue as letters; they are declared out of order, with "b"
     * before "a".
     */
    public final static String ORDERTYPE_CAR_SERVICE = "b";
    public final static String ORDERTYPE_DONATION = "a";
    public final static String ORDERTYPE_NOTCOOPERATION_RESERVE = "c";
    public final static String ORDERTYPE_SELFSUPPORT = "d";
    public final static String ORDERTYPE_BUY_FUEL = "e";
    public final static String ORDERTYPE_BLACKCARD_MEMBER = "f";
    public final static String ORDERTYPE_BLACKDRILL_EXCHANGE = "g";
    /**
     * "h" is the highest letter used among the order types.
     */
    public final static String ORDERTYPE_PHYSICAL_EXAMINATION_RESERVE = "h";

    //售后类型
    public final static String AFTERSALES_RETURN_GOODS = "0";
    /**
     * After-sale codes run "0" to "3"; "3" marks a refund request rather than a goods return or
     * exchange.
     */
    public final static String AFTERSALES_EXCHANGE_GOODS = "1";
    public final static String AFTERSALES_RETURN_GOODS_MONEY = "2";
    //退款申请（用于订单列表某些修改）
    public final static String AFTERSALES_INDEMNITY = "3";

    /**
     * 支付类型
     */
    //在线支付
    public final static String PAYTYPE_ONLINE = "0";
    //支付宝
    public final static String PAYTYPE_ZHIFUBAO = "1";
    //支付宝H5
    public final static String PAYTYPE_ZHIFUBAOH5 = "a";
    //微信APP
    public final static String PAYTYPE_WEIXINAPP = "2";
    //网银
    public final static String PAYTYPE_NETSILVER = "3";
    //现金
    public final static String PAYTYPE_CASH = "4";
    //微信公众号
    public final static String PAYTYPE_WECHAT_SUBSCRIPTION = "5";
    //微信小程序
    public final static String PAYTYPE_WECHAT_SMALL = "b";
    //黑卡
    public final static String PAYTYPE_BLACKCARD = "6";
    //扫码支付
    public final static String PAYTYPE_PAYSCAN = "8";
    //微信H5
    public final static String PAYTYPE_WEIXINH5 = "9";
    //微信扫码支付
    public final static String PAYTYPE_WEIXINSCAN = "7";


    //商品是否上架类型
    //上架
    public final static CharSequence GOOD_DELFLAG_ON_SHELF = "1";
    //下架
    public final static CharSequence GOOD_DELFLAG_OFF_SHELF = "2";

    /**
     * 费用类型
     */
    //按天
    public final static String TIME_TYPE_DAY = "1";
    //按月
    public final static String TIME_TYPE_MONTH = "2";
    //长期有效
    public final static String TIME_TYPE_YEAR = "3";

    /**
     * spu类型	0-现金  1-次卡计次  2-次卡延时
     */
    public final static int SPU_TYPE_ZERO = 0;

    /**
     * SPU kinds are plain ints 0 to 2, unlike the string codes elsewhere, so they compare directly
     * with ==.
     */
    public final static int SPU_TYPE_ONE = 1;

    public final static int SPU_TYPE_TWO = 2;

    /**
     * Two int flags with values 1 and 2.
     */
    public final static int HOTSALE = 1;
    public final static int PRAISE = 2;

    /**
     * 商品管理类型1项目 2 商品、消耗品
     */
    public final static Integer SHOPMANAGE_TYPE_ONE = 1;
    /**
     * Declared as boxed Integer; == works only because small values are cached, so equals is the
     * dependable comparison.
     */
    public final static Integer SHOPMANAGE_TYPE_TWO = 2;

    /**
     * 配送类型
     * 0-快递配送 1-到店自取 2-到店消费
     */
    public final static CharSequence EXPRESS_TYPE_EXPRESS_DELIVERTY = "0";
    /**
     * 1-到店自取 2-到店消费 3-商家配送
     */
    public final static CharSequence EXPRESS_TYPE_SELF_LIFTING = "1";

    /**
     * This delivery group is typed CharSequence, so compare with TextUtils.equals or contentEquals
     * rather than ==.
     */
    public final static CharSequence EXPRESS_TYPE_GOSHOP_CONSUME = "2";
    //商家配送
    public final static CharSequence EXPRESS_TYPE_MERCHANT_DISTRIBUTION = "3";

    /**
     * 营业时间
     */
    public final static String SHOPMANAGE_BUSINESS_TIME = "营业时间";

    /**
     * 桌号/房号
     */
    public final static String SHOPMANAGE_ROOM_DESK_NO = "桌号/房号";

    /**
     * 帮助
     */
    public final static String SHOPMANAGE_HELP = "帮助";

    /**
     * 服务设置
     */
    public final static String SHOPMANAGE_SERVICE_SETTING = "服务设置";

    /**
     * 打印设置
     */
    public final static String SHOPMANAGE_PRINT_SETTING = "打印设置";

    /**
     * 商品管理
     */
    public final static String SHOPMANAGE_GOODS_MANAGE = "商品管理";

    /**
     * 员工管理
     */
    public final static String SHOPMANAGE_STAFF_MANAGE = "员工管理";

    /**
     * 退出
     */
    public final static String SHOPMANAGE_EXIT = "退出";

    //	正常菜单项情况下的标识
    public final static int SHOPOWNER_LOGIN = 0;
    /**
     * Login roles are ints 0 to 2 that distinguish shop owner, staff and boss, which select the
     * menu items shown.
     */
    public final static int STAFF_LOGIN = 1;
    public final static int BOSS_LOGIN = 2;

    /**
     * 保证金类型
     */
    //还款
    public final static CharSequence CASH_DEPOSIT_PAY = "0";
    //扣款
    public final static CharSequence CASH_DEPOSIT_DEDUCT = "1";


    /**
     * 商品详情标签分类
     */
    public final static int GOODS_LABLE_BASICINFO = 1;
    /**
     * Tab identifiers 1 and 2 for the goods-detail screen.
     */
    public final static int GOODS_LABLE_MANAGE = 2;


    /**
     * 结算账单时间请求标识
     */
    public final static int REQUEST_CHOOSEDATE_POINTFLOW = 1;

    /**
     * Date-picker request codes run from 1 to 4.
     */
    public final static int REQUEST_CHOOSEDATE_INCOME_EXPENSES = 2;

    /**
     * Shares value 3 with REQUEST_FROM_ORDERLIST, so the two request-code groups can only be told
     * apart by where they are used.
     */
    public final static int REQUEST_CHOOSEDATE_ORDER_ANALYSIS = 3;

    /**
     * Highest of the date-picker codes.
     */
    public final static int REQUEST_CHOOSEDATE_GOODS_ANALYSIS = 4;


    /**
     * 从购物车过来的标识
     */
    public final static int REQUEST_FROM_SHOPCART = 1;

    /**
     * Origin flags run from 1 to 8 and tell a screen which screen opened it.
     */
    public final static int REQUEST_FROM_GATHERMONEY = 2;

    public final static int REQUEST_FROM_ORDERLIST = 3;

    public final static int REQUEST_FROM_INFONOTIFICATION = 4;

    /**
     * Value 5 marks a flow started from the capture screen.
     */
    public final static int REQUEST_FROM_MYCAPTURE = 5;

    public final static int REQUEST_FROM_ADDORDER = 6;

    public final static int REQUEST_FROM_ORDERDETAIL = 7;

    /**
     * Highest origin flag; any new origin must take a value not already used in this group.
     */
    public final static int REQUEST_FROM_ORDERPREVIEW = 8;
}
