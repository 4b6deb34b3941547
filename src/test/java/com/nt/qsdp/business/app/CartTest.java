/*
 * Runs the on-device cart in LiteOrmUtils under Robolectric. It adds units for one goods item in
 * two specs, checks the counts seen by shop, temp id, goods id and type, then takes the units away
 * again. The temp id joins goods id and spec id, so specs a and b of goods 1 are separate lines
 * with their own counts.
 */
package com.nt.qsdp.business.app;

import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.util.LiteOrmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local cart that opening a bill, the spec dialog and the cart screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private static GoodsBean goods(String id, String specId) {
        // Goods item of shop 1001, type 7, price 10.0, with temp id id + specId, e.g. 1a.
        GoodsBean goodsBean = new GoodsBean(id + specId, id, "商品" + id, "", "1001", 0, "", "", "份", 10.0, specId, "");
        goodsBean.setTypeid("7");
        goodsBean.setTypename("热菜");
        return goodsBean;
    }

    @Test
    public void unitsAddUpPerSpecAndEmptyRowsGo() {
        // Empties the device cart, so the counts below start at zero.
        LiteOrmUtils.cleanData();
        GoodsBean small = goods("1", "a");
        GoodsBean large = goods("1", "b");
        LiteOrmUtils.updateGoods(small, true);
        LiteOrmUtils.updateGoods(small, true);
        LiteOrmUtils.updateGoods(large, true);

        List<GoodsTypeBean> types = LiteOrmUtils.queryGoodsTypeBeanByShopId("1001");
        assertEquals(1, types.size());
        // The type total adds up across specs: 2 of 1a plus 1 of 1b is 3.
        assertEquals(3, types.get(0).getGoodsAllCount());
        assertEquals(2, LiteOrmUtils.queryGoodsTypeBeansByTempId("1a").get(0).getGoodsCount());
        // One goods id, two spec lines.
        assertEquals(2, LiteOrmUtils.queryGoodsTypeBeansByGoodsId("1").size());

        // Taking away the only unit of 1b deletes its line instead of leaving a zero count.
        LiteOrmUtils.updateGoods(large, false);
        assertTrue(LiteOrmUtils.queryGoodsTypeBeansByTempId("1b").isEmpty());
        // Only the 2 units of 1a remain in type 7.
        assertEquals(2, LiteOrmUtils.queryGoodsTypeBeansByTypeId("7").get(0).getGoodsAllCount());

        // Deleting the last line leaves the shop with no type at all.
        LiteOrmUtils.deleteGoodsBean(small);
        assertTrue(LiteOrmUtils.queryGoodsTypeBeanByShopId("1001").isEmpty());
    }
}
