/*
 * Holds one order as a Serializable bean. Shared fields such as order number, status, type,
 * prices, user and payment details come first. Then come groups for travel, hotel, eating, contact
 * phones, plus-task ids, express type and the physical_* fields. Fields that do not apply to a
 * given order stay null or 0, because the class has no constructor logic and every accessor only
 * stores or returns its field.
 */
package com.nt.qsdp.business.app.bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private String id;
    private String user_mobile;
    private String user_name;
    /**
     * Prices and the paid amount are Strings. Sums such as total_price minus coupon_price need
     * parsing by the caller, and null or non-numeric text fails at that parse, not in this class.
     */
    private String actual_pay;
    /**
     * Several fields share one declaration, but each still has its own getter and setter below.
     * order_create_time is a String, while the hotel, eat and travel times are longs.
     */
    private String order_no, order_status, coupon_price, trans_price, order_create_time, order_type;
    private String user_id;
    private String total_price;
    private String desk_no;
    private String pay_type;
    /**
     * Serialization writes this list only if the List instance assigned is itself serializable,
     * such as an ArrayList; otherwise ObjectOutputStream throws NotSerializableException. The
     * setter keeps the given reference, so later changes by the caller show through the getter.
     */
    private List<String> goods_name_list;
    private String travel_name, travel_with_baby;
    /**
     * These ints start at 0, so an order with no travel data reports 0 adults and 0 children
     * rather than an absent value.
     */
    private int travel_adult_num, travel_children_num;//旅游出行成人、儿童数量
    /**
     * Defaults to 0. A 0 here means the setter was never called or was given 0.
     */
    private long travel_day_time;//出行时间

    /**
     * Both stay 0 unless set, and the class does not check that the end time comes after the start
     * time.
     */
    private long hotel_start_time, hotel_end_time;// 入住时间
    private String hotel_room_name;//房间名字
    /**
     * The hotel guest and diner counts are Strings, unlike the int travel counts above.
     */
    private String hotel_live_num;//入住人数
    private String eat_num;//就餐人数
    private long eat_time;//就餐时间
    private String contacts_phone, out_phone;// 收货人手机号
    /**
     * Two separate id fields share this declaration, and the class sets no relation between them.
     */
    private String plus_task_id, plus_task_direct_id;//私人接送ID
    private String eat_phone;
    private String live_mobile;//入住联系人电话
    /**
     * All five are Strings, physical_time included, unlike the long time fields above.
     */
    private String express_type,physical_idcard,physical_mobile,physical_real_name,physical_time;

    public String getPhysical_real_name() {
        return physical_real_name;
    }

    public void setPhysical_real_name(String physical_real_name) {
        this.physical_real_name = physical_real_name;
    }

    public String getPhysical_time() {
        return physical_time;
    }

    public void setPhysical_time(String physical_time) {
        this.physical_time = physical_time;
    }

    public String getPhysical_mobile() {
        return physical_mobile;
    }

    public void setPhysical_mobile(String physical_mobile) {
        this.physical_mobile = physical_mobile;
    }

    public String getPhysical_idcard() {
        return physical_idcard;
    }

    public void setPhysical_idcard(String physical_idcard) {
        this.physical_idcard = physical_idcard;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public String getEat_phone() {
        return eat_phone;
    }

    public void setEat_phone(String eat_phone) {
        this.eat_phone = eat_phone;
    }

    public String getLive_mobile() {
        return live_mobile;
    }

    public void setLive_mobile(String live_mobile) {
        this.live_mobile = live_mobile;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getOut_phone() {
        return out_phone;
    }

    public void setOut_phone(String out_phone) {
        this.out_phone = out_phone;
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

    public String getEat_num() {
        return eat_num;
    }

    public void setEat_num(String eat_num) {
        this.eat_num = eat_num;
    }

    /**
     * Returns the raw long as stored. Its unit and time zone are left to the caller.
     */
    public long getEat_time() {
        return eat_time;
    }

    public void setEat_time(long eat_time) {
        this.eat_time = eat_time;
    }

    /**
     * Returns 0 for an order that never had a hotel start time set.
     */
    public long getHotel_start_time() {
        return hotel_start_time;
    }

    public void setHotel_start_time(long hotel_start_time) {
        this.hotel_start_time = hotel_start_time;
    }

    public long getHotel_end_time() {
        return hotel_end_time;
    }

    public void setHotel_end_time(long hotel_end_time) {
        this.hotel_end_time = hotel_end_time;
    }

    public String getHotel_live_num() {
        return hotel_live_num;
    }

    public void setHotel_live_num(String hotel_live_num) {
        this.hotel_live_num = hotel_live_num;
    }

    public String getHotel_room_name() {
        return hotel_room_name;
    }

    public void setHotel_room_name(String hotel_room_name) {
        this.hotel_room_name = hotel_room_name;
    }

    public long getTravel_day_time() {
        return travel_day_time;
    }

    public void setTravel_day_time(long travel_day_time) {
        this.travel_day_time = travel_day_time;
    }

    public int getTravel_adult_num() {
        return travel_adult_num;
    }

    public void setTravel_adult_num(int travel_adult_num) {
        this.travel_adult_num = travel_adult_num;
    }

    public int getTravel_children_num() {
        return travel_children_num;
    }

    public void setTravel_children_num(int travel_children_num) {
        this.travel_children_num = travel_children_num;
    }

    public String getTravel_with_baby() {
        return travel_with_baby;
    }

    public void setTravel_with_baby(String travel_with_baby) {
        this.travel_with_baby = travel_with_baby;
    }

    public String getTravel_name() {
        return travel_name;
    }

    public void setTravel_name(String travel_name) {
        this.travel_name = travel_name;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getTrans_price() {
        return trans_price;
    }

    public void setTrans_price(String trans_price) {
        this.trans_price = trans_price;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getActual_pay() {
        return actual_pay;
    }

    public void setActual_pay(String actual_pay) {
        this.actual_pay = actual_pay;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getDesk_no() {
        return desk_no;
    }

    public void setDesk_no(String desk_no) {
        this.desk_no = desk_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Returns the same list object that was set, not a copy, or null if none was set. Callers that
     * iterate must handle null.
     */
    public List<String> getGoods_name_list() {
        return goods_name_list;
    }

    public void setGoods_name_list(List<String> goods_name_list) {
        this.goods_name_list = goods_name_list;
    }
}
