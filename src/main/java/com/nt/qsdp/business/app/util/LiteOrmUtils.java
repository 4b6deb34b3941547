/*
 * Local storage for the shopping cart and the city list. Cart changes go through updateGoods and
 * deleteGoodsBean. Both look up the stored goods row by tempId and change or remove it. They then
 * load or create its category row, recompute goodsAllCount from that category's goods, and save or
 * delete the row. Cart lookups go through query, which returns an empty list for a null value
 * without touching the database. City lookups use the separate city database, and cleanData and
 * clear wipe whole tables.
 */
package com.nt.qsdp.business.app.util;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.view.wheelview.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库操作：购物车（DBUtil.getDbUtil()，表 goods_type 和 goods）和城市（DBUtil.getCitiesDataUtil()）。
 * 购物车里每个商品按 tempId（商品id + 规格id）一行，挂在它的分类下；分类的 goodsAllCount 是其下商品数量之和，
 * 分类下没有商品时分类行也删除。
 */
public class LiteOrmUtils {

    private LiteOrmUtils() {
    }

    /**
     * 某店铺购物车中的分类（含分类下的商品）
     */
    public static List<GoodsTypeBean> queryGoodsTypeBeanByShopId(String shopId) {
        return query(GoodsTypeBean.class, "shopId", shopId);
    }

    /**
     * 购物车中某分类（含分类下的商品）
     */
    public static List<GoodsTypeBean> queryGoodsTypeBeansByTypeId(String typeId) {
        return query(GoodsTypeBean.class, "typeid", typeId);
    }

    /**
     * 购物车中某商品的所有规格行
     */
    public static List<GoodsBean> queryGoodsTypeBeansByGoodsId(String goodsId) {
        return query(GoodsBean.class, "id", goodsId);
    }

    /**
     * 购物车中某商品某规格的一行（tempId = 商品id + 规格id）
     */
    public static List<GoodsBean> queryGoodsTypeBeansByTempId(String tempId) {
        return query(GoodsBean.class, "tempId", tempId);
    }

    /**
     * 购物车中该商品（按 tempId）加一件或减一件，减到 0 时删除；商品所在的分类行随之保存。
     */
    public static void updateGoods(GoodsBean goodsBean, boolean add) {
        List<GoodsBean> stored = queryGoodsTypeBeansByTempId(goodsBean.getTempId());
        // The count comes from the stored row, not the passed bean: stored 2 with add false gives
        // 1; nothing stored and add false gives -1, which goes to delete and finds nothing.
        int count = (stored.isEmpty() ? 0 : stored.get(0).getGoodsCount()) + (add ? 1 : -1);
        if (count <= 0) {
            // Reaching zero removes the row, and the category too if it ends up empty.
            deleteGoodsBean(goodsBean);
            return;
        }
        goodsBean.setGoodsCount(count);
        GoodsTypeBean typeBean = cartType(goodsBean);
        ArrayList<GoodsBean> goods = typeBean.getGoods() == null ? new ArrayList<GoodsBean>() : typeBean.getGoods();
        for (int i = 0; i < goods.size(); i++) {
            // Any entry with the same tempId is replaced by the passed bean, so the list holds one
            // entry per tempId carrying the new count.
            if (goods.get(i).getTempId().equals(goodsBean.getTempId())) {
                goods.remove(i);
                break;
            }
        }
        goods.add(goodsBean);
        typeBean.setGoods(goods);
        // For example goods with counts 2 and 3 give a goodsAllCount of 5.
        typeBean.setGoodsAllCount(countOf(goods));
        // 级联保存：分类行、其下每个商品行及它们的关联
        DBUtil.getDbUtil().save(typeBean);
    }

    /**
     * 购物车页面里修改已在购物车中的商品数量，与 updateGoods 相同
     */
    public static void updateGoods2(GoodsBean goodsBean, boolean add) {
        updateGoods(goodsBean, add);
    }

    /**
     * 从购物车删除该商品（按 tempId），更新它所在的分类，分类空了就删除分类
     */
    public static void deleteGoodsBean(GoodsBean goodsBean) {
        List<GoodsBean> stored = queryGoodsTypeBeansByTempId(goodsBean.getTempId());
        if (stored.isEmpty()) {
            return;
        }
        LiteOrm liteOrm = DBUtil.getDbUtil();
        // Deleted before the category is read again, so the category's goods as read back should
        // no longer include this row.
        liteOrm.delete(stored.get(0));
        GoodsTypeBean typeBean = stored.get(0).getGoodsTypeBean();
        // Uses the id of the row's related category, or the goods row's own typeid when no
        // category is attached.
        List<GoodsTypeBean> types = queryGoodsTypeBeansByTypeId(typeBean != null ? typeBean.getTypeid() : stored.get(0).getTypeid());
        if (types.isEmpty()) {
            return;
        }
        GoodsTypeBean left = types.get(0);
        // A category with no goods left is deleted, so the cart never keeps empty categories.
        if (left.getGoods() == null || left.getGoods().isEmpty()) {
            liteOrm.delete(left);
        } else {
            left.setGoodsAllCount(countOf(left.getGoods()));
            liteOrm.save(left);
        }
    }

    /**
     * 清空一张表，clear(GoodsTypeBean.class) 连同分类下的商品一起删除，即清空购物车
     */
    public static void clear(Class<?> clazz) {
        DBUtil.getDbUtil().deleteAll(clazz);
    }

    /**
     * 退出登录或切换店铺时清空购物车
     */
    public static void cleanData() {
        DBUtil.getDbUtil().deleteAll(GoodsTypeBean.class);
        // Goods are deleted separately as well, so rows not reached from any category are also
        // removed.
        DBUtil.getDbUtil().deleteAll(GoodsBean.class);
    }

    /**
     * 保存城市（按 id 插入或替换）
     */
    public static void saveAndUpdate(CityBean cityBean) {
        DBUtil.getCitiesDataUtil().save(cityBean);
    }

    public static List<CityBean> queryCityBeanByName(String name) {
        if (name == null) {
            return new ArrayList<>();
        }
        // A null name returns an empty list instead of querying.
        return DBUtil.getCitiesDataUtil().query(new QueryBuilder<>(CityBean.class).where("name = ?", name));
    }

    public static List<CityBean> queryCityBeanByid(String id) {
        if (id == null) {
            return new ArrayList<>();
        }
        return DBUtil.getCitiesDataUtil().query(new QueryBuilder<>(CityBean.class).where("id = ?", id));
    }

    private static <T> List<T> query(Class<T> clazz, String column, String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The value is bound as an argument, but the column name is joined into the clause, so
        // callers pass only fixed column names.
        return DBUtil.getDbUtil().query(new QueryBuilder<>(clazz).where(column + " = ?", value));
    }

    /**
     * 商品在购物车中的分类：已存的分类（含其下商品），没有则按商品的分类信息新建
     */
    private static GoodsTypeBean cartType(GoodsBean goodsBean) {
        GoodsTypeBean from = goodsBean.getGoodsTypeBean();
        // The goods' own typeid wins, then the related category's typeid, falling back to an empty
        // id when neither is set.
        String typeId = goodsBean.getTypeid() != null ? goodsBean.getTypeid() : from != null && from.getTypeid() != null ? from.getTypeid() : "";
        List<GoodsTypeBean> stored = queryGoodsTypeBeansByTypeId(typeId);
        if (!stored.isEmpty()) {
            return stored.get(0);
        }
        // The goods' own type name is kept unless it is null and a related category exists.
        String typeName = goodsBean.getTypename() != null || from == null ? goodsBean.getTypename() : from.getTypename();
        // Prefers a non-empty shop id from the related category, otherwise the goods' shopId.
        String shopId = from != null && from.getShopId() != null && !from.getShopId().isEmpty() ? from.getShopId() : goodsBean.getShopId();
        // Starts with a count of 0 and an empty goods list; updateGoods fills both before saving.
        return new GoodsTypeBean(typeId, typeName, from == null ? null : from.getTypedelflag(), 0, shopId, new ArrayList<GoodsBean>());
    }

    private static int countOf(List<GoodsBean> goods) {
        int count = 0;
        for (GoodsBean goodsBean : goods) {
            // Sums counts, not rows: three rows with counts 1, 1 and 4 give 6.
            count += goodsBean.getGoodsCount();
        }
        return count;
    }
}
