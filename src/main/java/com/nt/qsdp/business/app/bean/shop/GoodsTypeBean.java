/*
 * Maps a goods category row in the LiteOrm table "goods_type" and serves as the top-level,
 * collapsible row of an expandable multi-item list, reporting item type 0 and level 0. Its goods
 * list is the one-to-many side of GoodsBean.goodsTypeBean. The goods list is separate from the
 * sub-item list inherited from AbstractExpandableItem, so adapter expansion only shows children
 * added through the inherited sub-item methods.
 */
package com.nt.qsdp.business.app.bean.shop;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品分类实体类
 */
@Table("goods_type")
public class GoodsTypeBean extends AbstractExpandableItem<GoodsBean>
        implements MultiItemEntity, Serializable {

    /**
     * Table key assigned by the app; the two-argument and no-argument constructors leave it null,
     * so it must be set before saving.
     */
    @Column("typeid")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String typeid;
    @Column("shopId")
    private String shopId;
    @Column("typename")
    private String typename;
    @Column("typedelflag")
    private String typedelflag;
    /**
     * Public and stored by reference from the constructors, not copied.
     */
    @Mapping(Relation.OneToMany)
    public ArrayList<GoodsBean> goods;
    /**
     * Stored as given; it is not derived from goods.size().
     */
    @Column("goodsAllCount")
    private int goodsAllCount;

    public GoodsTypeBean(String typeid, String typename, String typedelflag, int goodsAllCount, String shopId, ArrayList<GoodsBean> goods) {
        this.typeid = typeid;
        this.typename = typename;
        this.typedelflag = typedelflag;
        this.goodsAllCount = goodsAllCount;
        this.shopId = shopId;
        this.goods = goods;

    }

    /**
     * Sets only the name and the goods list; typeid, shopId and typedelflag stay null and
     * goodsAllCount stays 0.
     */
    public GoodsTypeBean(String typename, ArrayList<GoodsBean> goods) {
        this.typename = typename;
        this.goods = goods;
    }

    public int getGoodsAllCount() {
        return goodsAllCount;
    }

    public void setGoodsAllCount(int goodsAllCount) {
        this.goodsAllCount = goodsAllCount;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public ArrayList<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getTypedelflag() {
        return typedelflag;
    }

    public void setTypedelflag(String typedelflag) {
        this.typedelflag = typedelflag;
    }

    public GoodsTypeBean() {

    }

    /**
     * 0 marks category rows, distinct from the 1 that GoodsBean returns.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places categories at the top of the expandable tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
