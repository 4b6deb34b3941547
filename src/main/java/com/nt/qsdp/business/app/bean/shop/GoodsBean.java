/*
 * Maps a goods row in the LiteOrm table "goods" and doubles as a list item for
 * BaseRecyclerViewAdapterHelper multi-item adapters, where it reports item type 1. Its
 * goodsTypeBean field is the many-to-one side of a link whose one-to-many side is
 * GoodsTypeBean.goods, so a category and its goods are related through the ORM mapping. The
 * remaining fields hold ids, names, image, counts, price, discounts, approval flags and
 * specification values, read and written through plain accessors.
 */
package com.nt.qsdp.business.app.bean.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;

/**
 * 商品实体类
 */

@Table("goods")
public class GoodsBean
        implements MultiItemEntity, Serializable {

    /**
     * The key is assigned by the app (BY_MYSELF), not generated by the ORM, so each bean needs its
     * own non-null tempId set before it is saved.
     */
    @Column("tempId")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String tempId;
    /**
     * id is an ordinary column; rows are told apart by tempId, the table key.
     */
    @Column("id")

    private String id;
    @Column("goodsName")
    private String goodsName;
    @Column("img")
    private String img;
    @Column("shopId")
    private String shopId;
    /**
     * Public as well as accessor-backed, so code can change the count directly without going
     * through setGoodsCount.
     */
    @Column("goodsCount")
    public int goodsCount;
    @Column("typeid")
    private String typeid;
    @Column("typename")
    private String typename;
    /**
     * buyNum is stored under the column name "typbuyNumeid", so any query or condition written by
     * column name must use that name, not "buyNum".
     */
    @Column("typbuyNumeid")
    private int buyNum;
    /**
     * Boxed Double, so it can be null; unboxing a null price into a double throws
     * NullPointerException.
     */
    @Column("price")
    private Double price;//商品出售价格
    /**
     * Held as int here, while GoodlistBean keeps values of the same names as double, so moving a
     * value such as 9.5 into this field needs a cast that truncates it to 9.
     */
    @Column("dis_member")
    private int dis_member;

    /**
     * Named isCheck/setCheck, so under JavaBeans naming the property is "check", not "isCheck".
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;

    @Column("dis_plusmember")
    private int dis_plusmember;

    @Column("delflag")
    private String delflag;
    @Column("sort")
    private int sort;

    @Column("good")
    private int good;

    @Column("goods_comment_num")
    private int goods_comment_num;
    @Column("type")
    private String type;

    @Column("room_num")
    private int room_num;

    @Column("approve_flag")
    private String approve_flag;

    @Column("approve_remark")
    private String approve_remark;

    @Column("is_recommend")
    private String is_recommend;

    @Column("unit")
    private String unit;

    @Column("approve_log_id")
    private int approve_log_id;

    @Column("goods_detail_flag")
    private String goods_detail_flag;

    @Column("goods_spu_flag")
    private String goods_spu_flag;

    @Column("spec_id")
    private String spec_id;

    @Column("spec_cnt")
    private String spec_cnt;

    @Column("specification_price")
    private double specification_price;//产品 二级规格具体金钱

    @Column("first_specification_id")
    private String first_specification_id;//产品id 一级规格id

    @Column("second_specification_id")
    private String second_specification_id;//产品id 二级规格id

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }


    public String getFirst_specification_id() {
        return first_specification_id;
    }

    public void setFirst_specification_id(String first_specification_id) {
        this.first_specification_id = first_specification_id;
    }

    public String getSecond_specification_id() {
        return second_specification_id;
    }

    public void setSecond_specification_id(String second_specification_id) {
        this.second_specification_id = second_specification_id;
    }

    public double getSpecification_price() {
        return specification_price;
    }

    public void setSpecification_price(double specification_price) {
        this.specification_price = specification_price;
    }

    /**
     * Public and also exposed through getGoodsTypeBean.
     */
    @Mapping(Relation.ManyToOne)
    public GoodsTypeBean goodsTypeBean;

    /**
     * Leaves every field at its default until setters or the ORM fill it.
     */
    public GoodsBean() {
    }

    /**
     * Fills only the listed fields. typeid, typename, buyNum, the discounts, spec_id,
     * specification_price, the approval fields and isCheck stay at null, 0 or false, and
     * goodsTypeBean stays null.
     */
    public GoodsBean(String tempId, String id, String goodsName, String img, String shopId, int goodsCount, String type, String spec_cnt, String unit, Double price, String first_specification_id, String second_specification_id) {
        this.tempId = tempId;
        this.id = id;
        this.goodsName = goodsName;
        this.img = img;
        this.shopId = shopId;
        this.goodsCount = goodsCount;
        this.type = type;
        this.spec_cnt = spec_cnt;
        this.unit = unit;
        this.price = price;
        this.first_specification_id = first_specification_id;
        this.second_specification_id = second_specification_id;
    }


    public GoodsTypeBean getGoodsTypeBean() {
        return goodsTypeBean;
    }

    public void setGoodsTypeBean(GoodsTypeBean goodsTypeBean) {
        this.goodsTypeBean = goodsTypeBean;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getDis_member() {
        return dis_member;
    }

    public void setDis_member(int dis_member) {
        this.dis_member = dis_member;
    }

    public int getDis_plusmember() {
        return dis_plusmember;
    }

    public void setDis_plusmember(int dis_plusmember) {
        this.dis_plusmember = dis_plusmember;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getGoods_comment_num() {
        return goods_comment_num;
    }

    public void setGoods_comment_num(int goods_comment_num) {
        this.goods_comment_num = goods_comment_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRoom_num() {
        return room_num;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }

    public String getApprove_flag() {
        return approve_flag;
    }

    public void setApprove_flag(String approve_flag) {
        this.approve_flag = approve_flag;
    }

    public String getApprove_remark() {
        return approve_remark;
    }

    public void setApprove_remark(String approve_remark) {
        this.approve_remark = approve_remark;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getApprove_log_id() {
        return approve_log_id;
    }

    public void setApprove_log_id(int approve_log_id) {
        this.approve_log_id = approve_log_id;
    }

    public String getGoods_detail_flag() {
        return goods_detail_flag;
    }

    public void setGoods_detail_flag(String goods_detail_flag) {
        this.goods_detail_flag = goods_detail_flag;
    }

    public String getGoods_spu_flag() {
        return goods_spu_flag;
    }

    public void setGoods_spu_flag(String goods_spu_flag) {
        this.goods_spu_flag = goods_spu_flag;
    }

    public String getSpec_cnt() {
        return spec_cnt;
    }

    public void setSpec_cnt(String spec_cnt) {
        this.spec_cnt = spec_cnt;
    }

    /**
     * Returns 1 so a multi-item adapter can tell goods rows from GoodsTypeBean category rows,
     * which return 0; the two values must stay distinct and match the layouts the adapter
     * registers for them.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
