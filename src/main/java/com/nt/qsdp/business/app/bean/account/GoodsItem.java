package com.nt.qsdp.business.app.bean.account;

/**
 * A plain item holder, not parcelable. Both constructors leave spec_id, spec_id_small, spec_money
 * and count at zero.
 */
public class GoodsItem {

    /**
     * Starts as false on every new instance, because neither constructor sets it.
     */
    public boolean isSelected = false;        // 是否选择该商品，用于记录购物车中自动选中部分商品的行为
    /**
     * The same field serves both the cart and the item detail view, so a change made in one place
     * shows in the other.
     */
    public int buyNum;                        // 购买的数量，商品在购物车与商品详情中使用
    public int id;                            // 商品表的id
    public double price;                      // 商品价格
    public int typeId;                        // 商品类型id
    public String typename;                   // 商品类型名称
    public String name;                       // 商品名称
    public String shopImage;                  // 商品图片
    public int spec_id;                       // 规格表id
    public String spec_name;                  // 商品规格,若有大小则表示为大小规格 尺寸规格
    public String spec_name_small;            // 小的规格描述
    public int spec_id_small;                 // 小的规格id
    public double spec_money;                 //规格金额
    public double dis_member;                 // 个人折扣
    public double dis_plusmember;             // 推广折扣
    public int count;                         // 推广用户订票数
    public String approve_flag;               // 推广入住的状态
    public String unit;                       // 酒店入住，出租房入住单位
    public int goods_num;                     // 商品数量
    public String delflag;                    // 删除的标志
    public String goods_spu_flag;             // 是否选择商品属性
    public int sort;                          //排序
    public String approve_remark;           //审核说明

    /**
     * 常用所有信息
     *
     * @param id
     * @param price
     * @param name
     * @param typeId
     * @param typename
     * @param shopImage
     * @param buyNum
     * @param spec_name
     * @param spec_name_small
     * @param dis_member
     * @param dis_plusmember
     * @param unit
     * @param goods_num
     * @param delflag
     * @param approve_flag
     * @param goods_spu_flag     是否选择商品属性
     * @param sort
     */
    public GoodsItem(int id, double price, String name, int typeId, String typename, String shopImage, int buyNum, String spec_name, String spec_name_small, double dis_member, double dis_plusmember, String approve_flag, String unit, int goods_num, String delflag, String goods_spu_flag, int sort) {
        // Parameter order differs from the field order: approve_flag comes before unit, and
        // spec_name_small is assigned before spec_name. Callers must follow the signature, not the
        // field list.
        super();
        this.id = id;
        this.price = price;
        this.name = name;
        this.typeId = typeId;
        this.typename = typename;
        this.shopImage = shopImage;
        this.buyNum = buyNum;
        this.spec_name_small = spec_name_small;
        this.spec_name = spec_name;
        this.dis_member = dis_member;
        this.dis_plusmember = dis_plusmember;
        this.approve_flag = approve_flag;
        this.unit = unit;
        this.goods_num = goods_num;
        this.delflag = delflag;
        this.goods_spu_flag = goods_spu_flag;
        this.sort = sort;
    }

    /**
     * 所有信息
     *
     * @param id
     * @param price
     * @param name
     * @param typeId
     * @param typename
     * @param shopImage
     * @param buyNum
     * @param spec_name
     * @param spec_name_small
     * @param dis_member
     * @param dis_plusmember
     * @param unit
     * @param goods_num
     * @param delflag
     * @param approve_flag
     * @param goods_spu_flag      是否选择商品属性
     * @param sort
     * @param approve_remark 审核不过说明
     */
    public GoodsItem(int id, double price, String name, int typeId, String typename, String shopImage, int buyNum, String spec_name, String spec_name_small, double dis_member, double dis_plusmember, String approve_flag, String unit, int goods_num, String delflag, String goods_spu_flag, int sort, String approve_remark) {
        // Same as the shorter constructor, plus approve_remark; with the shorter one,
        // approve_remark stays null.
        super();
        this.id = id;
        this.price = price;
        this.name = name;
        this.typeId = typeId;
        this.typename = typename;
        this.shopImage = shopImage;
        this.buyNum = buyNum;
        this.spec_name_small = spec_name_small;
        this.spec_name = spec_name;
        this.dis_member = dis_member;
        this.dis_plusmember = dis_plusmember;
        this.approve_flag = approve_flag;
        this.unit = unit;
        this.goods_num = goods_num;
        this.delflag = delflag;
        this.goods_spu_flag = goods_spu_flag;
        this.sort = sort;
        this.approve_remark = approve_remark;
    }

}
