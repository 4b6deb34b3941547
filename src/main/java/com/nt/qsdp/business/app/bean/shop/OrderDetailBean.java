/*
 * Holds the details of one shop order as plain mutable state: identifiers, amounts, status,
 * timestamps, contact fields for several kinds of order, a list of goods lines, invoice data and a
 * travel item. Every method is a getter or setter that reads or assigns one field directly, with
 * no validation, conversion or derived value. Whatever a caller sets is exactly what later callers
 * read. Implementing Serializable lets the whole object graph be written with Java serialization,
 * which also reaches into the nested goods list, invoice and travel objects.
 */
package com.nt.qsdp.business.app.bean.shop;

import com.nt.qsdp.business.app.bean.OrderInvoice;
import com.nt.qsdp.business.app.bean.TravelCartVoBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class OrderDetailBean implements Serializable {
    /**
     * The order id is text, while shopId, userid and accountid are primitive ints. An unset id
     * therefore reads null, but an unset shopId reads 0.
     */
    private String id;
    /**
     * This shopId is an int, while OrderGoodsBean keeps its shopId as a String, so moving the
     * value between them needs a conversion.
     */
    private int shopId;
    private int userid;
    private int timepass;
    private String orderNo;             //订单号
    private String shop_name;           //店铺名称
    private String shop_mobile;         //店铺电话
    /**
     * Money fields are binary doubles: 0.1 + 0.2 gives 0.30000000000000004, so amounts are rounded
     * before they are shown or compared.
     */
    private double pay;                 //支付金额
    private String payType;             //支付方式
    /**
     * Times held as long default to 0 when never set, and that cannot be told apart from a real
     * value of 0.
     */
    private long createTime;;           //下单时间
    private String flag;                //订单状态
    private String flag_change_type;    //订单状态变化设备类型
    private String type;                //订单类型
    /**
     * transportAmount, goodsTotal, total and discountAmount are stored independently, and nothing
     * here derives total from the others. Setting goodsTotal to 30 and transportAmount to 5 leaves
     * total at 0 until setTotal is called.
     */
    private double transportAmount;     //运费
    private double goodsTotal;          //商品总价
    private double total;               //订单总价
    private double discountAmount;      //优惠总价
    private long update_time;           //更新时间
    /**
     * Unlike createTime and update_time, this delivery time is kept as a String, so any parsing is
     * left to the caller.
     */
    private String outSendtime;         //预约送达时间
    private String outName;             //外卖单名字
    private String isParking;           //是否停车费订单
    /**
     * A primitive int, so a merchant account that was never set reads as 0, not null.
     */
    private int accountid;              //商户的账号id
    private String pick_name;           //收票人
    private String eatNum;              //就餐人数
    private String remark;              //备注信息
    /**
     * The list reference is stored and returned as is. For serialization, the list and each
     * non-null element must be Serializable, or writing the order fails with
     * NotSerializableException.
     */
    private List<GoodlistBean> goodlist;
    /**
     * This is a separate String from orderInvoice below, and the bean does not keep the two
     * consistent.
     */
    private String invoice;             //是否开具发票

    /**
     * It is serialized along with the order, so OrderInvoice must be Serializable whenever this
     * field is non-null.
     */
    private OrderInvoice orderInvoice;
    /**
     * Refund images occupy two fixed fields rather than a list, so a third image has no slot.
     */
    private String refund_img0;
    private String refund_img1;
    private String refund_reason;
    private long arrive_time;
    private String eatName;     //就餐者名字
    private String eatPhone;    //就餐者联系电话
    private long eatTime;       //就餐时间
    /**
     * No check ties live_start_time to live_end_time, so an end earlier than the start is stored
     * unchanged.
     */
    private long live_end_time;
    private long live_start_time;
    private String live_mobile;
    private String live_name;
    private String contacts_phone;
    private String contacts_name;
    private String shop_address;        //商铺地址
    private String express_type;        //运输类型
    private String address;
    /**
     * activity_money and coupon_value are Strings while discountAmount is a double, so the caller
     * must parse the text before adding these amounts up.
     */
    private String activity_money;
    private String service_type;        //服务类型
    private String plus_task_id;        //跑腿任务id
    private String plus_task_direct_id; //跑腿方向id
    private String coupon_value;    //优惠券金额
    private String shop_choose_desk_no; //记录选择的餐桌
    /**
     * Like orderInvoice, it is serialized with the order, so TravelCartVoBean must be Serializable
     * when this field is non-null.
     */
    private TravelCartVoBean travelCartVo;  //旅行商品

    private String outPhone;
    private String outAddress;

    private String physical_idcard; // 体测团体服务 身份证号码
    /**
     * Kept as text like outSendtime, not as a long like eatTime.
     */
    private String physical_time;
    private String physical_real_name;
    private String physical_mobile;

    private String userName;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getPhysical_idcard() {
        return physical_idcard;
    }

    public void setPhysical_idcard(String physical_idcard) {
        this.physical_idcard = physical_idcard;
    }

    public String getPhysical_time() {
        return physical_time;
    }

    public void setPhysical_time(String physical_time) {
        this.physical_time = physical_time;
    }

    public String getPhysical_real_name() {
        return physical_real_name;
    }

    public void setPhysical_real_name(String physical_real_name) {
        this.physical_real_name = physical_real_name;
    }

    public String getPhysical_mobile() {
        return physical_mobile;
    }

    public void setPhysical_mobile(String physical_mobile) {
        this.physical_mobile = physical_mobile;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public String getEatName() {
        return eatName;
    }

    public void setEatName(String eatName) {
        this.eatName = eatName;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getPlus_task_id() {
        return plus_task_id;
    }

    public void setPlus_task_id(String plus_task_id) {
        this.plus_task_id = plus_task_id;
    }

    public String getPlus_task_direct_id() {
        return plus_task_direct_id;
    }

    public void setPlus_task_direct_id(String plus_task_direct_id) {
        this.plus_task_direct_id = plus_task_direct_id;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getOutPhone() {
        return outPhone;
    }

    public void setOutPhone(String outPhone) {
        this.outPhone = outPhone;
    }

    public String getOutAddress() {
        return outAddress;
    }

    public void setOutAddress(String outAddress) {
        this.outAddress = outAddress;
    }

    public long getEatTime() {
        return eatTime;
    }

    public void setEatTime(long eatTime) {
        this.eatTime = eatTime;
    }

    /**
     * deskNo and shop_choose_desk_no are two separate fields, and setting one does not change the
     * other.
     */
    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    /**
     * Declared after its accessors, which Java allows. The same holds for shop_type and
     * account_name, and the placement does not change behaviour.
     */
    private String deskNo;

    public String getEatPhone() {
        return eatPhone;
    }

    public void setEatPhone(String eatPhone) {
        this.eatPhone = eatPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public TravelCartVoBean getTravelCartVo() {
        return travelCartVo;
    }

    public void setTravelCartVo(TravelCartVoBean travelCartVo) {
        this.travelCartVo = travelCartVo;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getLive_mobile() {
        return live_mobile;
    }

    public void setLive_mobile(String live_mobile) {
        this.live_mobile = live_mobile;
    }

    public long getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(long live_start_time) {
        this.live_start_time = live_start_time;
    }

    public long getLive_end_time() {
        return live_end_time;
    }

    public void setLive_end_time(long live_end_time) {
        this.live_end_time = live_end_time;
    }

    public long getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(long arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_img0() {
        return refund_img0;
    }

    public void setRefund_img0(String refund_img0) {
        this.refund_img0 = refund_img0;
    }

    public String getRefund_img1() {
        return refund_img1;
    }

    public void setRefund_img1(String refund_img1) {
        this.refund_img1 = refund_img1;
    }

    public OrderInvoice getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getActivity_money() {
        return activity_money;
    }

    public void setActivity_money(String activity_money) {
        this.activity_money = activity_money;
    }

    public String getPick_name() {
        return pick_name;
    }

    public void setPick_name(String pick_name) {
        this.pick_name = pick_name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getEatNum() {
        return eatNum;
    }

    public void setEatNum(String eatNum) {
        this.eatNum = eatNum;
    }

    public String getShop_choose_desk_no() {
        return shop_choose_desk_no;
    }

    public void setShop_choose_desk_no(String shop_choose_desk_no) {
        this.shop_choose_desk_no = shop_choose_desk_no;
    }

    public int getAccountid() {
        return accountid;
    }

    public void setAccountid(int accountid) {
        this.accountid = accountid;
    }

    /**
     * This flag is a String rather than a boolean, so callers compare its text. An unset value is
     * null, not false.
     */
    public String getIsParking() {
        return isParking;
    }

    public void setIsParking(String isParking) {
        this.isParking = isParking;
    }

    public double getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(double goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOutSendtime() {
        return outSendtime;
    }

    public void setOutSendtime(String outSendtime) {
        this.outSendtime = outSendtime;
    }

    public double getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(double transportAmount) {
        this.transportAmount = transportAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    private String shop_type;   //店铺类型

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the status exactly as it was set; no set of allowed values is enforced.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored total, not a sum computed from goodsTotal, transportAmount and
     * discountAmount.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getFlag_change_type() {
        return flag_change_type;
    }

    public void setFlag_change_type(String flag_change_type) {
        this.flag_change_type = flag_change_type;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getTimepass() {
        return timepass;
    }

    public void setTimepass(int timepass) {
        this.timepass = timepass;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns 0 if setCreateTime was never called.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    private String account_name;

    /**
     * Returns the same list object the bean holds, so adding or removing lines through it changes
     * this order's goods.
     */
    public List<GoodlistBean> getGoodlist() {
        return goodlist;
    }

    /**
     * Keeps the caller's list without copying it: later edits to that list show up here, and null
     * is accepted.
     */
    public void setGoodlist(List<GoodlistBean> goodlist) {
        this.goodlist = goodlist;
    }

}
