/*
 * Robolectric UI tests for the goods-management sub-screens, run against the local TestServer:
 * each test logs in through Flows, opens the goods list from the shop-manage grid, and reaches a
 * sub-screen through a goods row's edit dialog or the list menu. It then taps and types as a user
 * would, and checks both the rendered views and the rows that TestServer.server recorded. The
 * helpers come in two groups: user steps that drive the screens, and readers that pull texts and
 * rows out of the view tree. open builds each activity from the Intent that Flows.next hands back,
 * so it must follow the tap that started that screen. Asynchronous loading is awaited with
 * TestServer.idleUntil or settle, and idle runs pending main-looper work between taps.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.BatchGoodManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsExamineActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsPreviewActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.MerchandiseManageListActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.SpecificationsActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.StockManageActivity;
import com.nt.qsdp.business.app.util.MPermission;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.GoodsManageTest.listMenu;
import static com.nt.qsdp.business.app.Views.byTag;
import static com.nt.qsdp.business.app.Views.byText;
import static com.nt.qsdp.business.app.Views.idle;
import static com.nt.qsdp.business.app.Views.texts;
import static com.nt.qsdp.business.app.Views.views;

/** Goods management, part 2: specs and their prices, daily stock, the audit state, batch shelf changes, the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsSpecTest {
    /**
     * JUnit applies this rule around every test method here. What it checks is defined by
     * TestServer.requestsEnd.
     */
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();
    /**
     * Shop names as the boss's shop list shows them. openGoodsManage matches them exactly against
     * tv_shopName text.
     */
    private static final String XIHU = "好味小馆(西湖店)";
    private static final String QINHUAI = "好味小馆(秦淮店)";

    /**
     * Runs before each test, so the server is up before any login or screen request. The grant
     * goes to the application's shadow, so platform permission checks made by the screens report
     * the CAMERA_STORAGE_PERMISSION set as already granted.
     */
    @Before
    public void grantCamera() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
    }

    /**
     * Two values at each of two levels give 2 × 2 = 4 combination rows. The test adds a third
     * second-level value, changes two rows and saves, then reads the server's grouped specs.
     */
    @Test
    public void managerSetsSpecCombinationsWithPricesAndPicture() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), null);
        editMenu(list, "柠檬茶", "规格设置");
        SpecificationsActivity screen = open(SpecificationsActivity.class);
        // The rows fill in after the server replies, so the test waits for the count rather than
        // reading at once.
        assertTrue(TestServer.idleUntil(() -> combinations(screen).size() == 4));
        assertEquals(Arrays.asList("大杯", "中杯"), texts(screen.findViewById(R.id.rv_specificateOne), R.id.rtv_specName));
        assertEquals(Arrays.asList("冰", "热"), texts(screen.findViewById(R.id.rv_specificateTwo), R.id.rtv_specName));
        assertEquals("18.0", price(screen, "大杯、热", R.id.et_originalPrice));
        assertTrue(checked(screen, "中杯、热"));

        addSpec(screen, R.id.rv_specificateTwo, "常温");
        // Two first-level values times three second-level values gives 2 × 3 = 6 rows, present as
        // soon as addSpec returns.
        assertEquals(6, combinations(screen).size());
        // the known combinations keep their values, the new ones start blank and off
        assertEquals("15.0", price(screen, "中杯、冰", R.id.et_originalPrice));
        assertFalse(checked(screen, "大杯、常温"));
        assertEquals("", price(screen, "大杯、常温", R.id.et_originalPrice));

        // Ticks the new combination on offer, gives it a price, a member price and a picture, and
        // unticks 中杯、热 so that it drops out of what is saved.
        combination(screen, "大杯、常温").findViewById(R.id.cb_specCheck).performClick();
        type(combination(screen, "大杯、常温"), R.id.et_originalPrice, "17");
        type(combination(screen, "大杯、常温"), R.id.et_memberPrice, "16");
        combination(screen, "大杯、常温").findViewById(R.id.iv_specImg).performClick();
        pickPhoto(screen);
        combination(screen, "中杯、热").findViewById(R.id.cb_specCheck).performClick();
        // Runs pending UI work from the taps and typing before save reads the rows.
        idle();
        screen.findViewById(R.id.rtv_save).performClick();
        // The screen finishes only after a successful save, so finishing is the signal to read the
        // server.
        assertTrue(TestServer.idleUntil(screen::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // the ordering menu's specs: the combinations on offer, the old ones under their ids
        List<JSONObject> specs = TestServer.server.list("specs", "goodsid", "104");
        assertEquals(2, specs.size());
        assertEquals("大杯", specs.get(0).getString("name"));
        assertEquals(17.0, specs.get(0).getDoubleValue("price"), 0.001);
        JSONArray large = specs.get(0).getJSONArray("specs");
        // combo renders each entry as id/name/price. The two existing 大杯 combinations must keep
        // their server ids.
        assertEquals("10411/冰/18.0 10412/热/18.0", combo(large, 0) + " " + combo(large, 1));
        assertEquals("常温", large.getJSONObject(2).getString("name"));
        assertEquals(17.0, large.getJSONObject(2).getDoubleValue("price"), 0.001);
        assertEquals(16.0, large.getJSONObject(2).getDoubleValue("member_price"), 0.001);
        // The uploaded picture is stored in server.files under the key the spec's img field holds.
        assertTrue(TestServer.server.files.containsKey(large.getJSONObject(2).getString("img")));
        JSONArray middle = specs.get(1).getJSONArray("specs");
        assertEquals(1, middle.size());
        assertEquals("10421/冰/15.0", combo(middle, 0));
        // The goods row keeps the second-level values joined by commas, in the order they were
        // added.
        assertEquals("冰,热,常温", TestServer.server.find("goods", "id", "104").getString("spec2"));
    }

    // a price typed before a spec value is added stays, and is saved
    @Test
    public void typedPriceSurvivesAddingASpecValue() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), null);
        editMenu(list, "柠檬茶", "规格设置");
        SpecificationsActivity screen = open(SpecificationsActivity.class);
        assertTrue(TestServer.idleUntil(() -> combinations(screen).size() == 4));
        // The typed price lives only in the row's EditText until save. addSpec rebuilds the rows,
        // and the value must come through that rebuild.
        type(combination(screen, "大杯、冰"), R.id.et_originalPrice, "20");
        addSpec(screen, R.id.rv_specificateTwo, "常温");
        assertEquals("20", price(screen, "大杯、冰", R.id.et_originalPrice));
        screen.findViewById(R.id.rtv_save).performClick();
        assertTrue(TestServer.idleUntil(screen::isFinishing));
        // 大杯 is the first group and 冰 its first combination, so the typed 20 must be what was
        // saved.
        assertEquals("10411/冰/20.0", combo(TestServer.server.list("specs", "goodsid", "104").get(0).getJSONArray("specs"), 0));
    }

    // the spec rules of the screen and the replacement, one level, as the boss in his second shop
    @Test
    public void specRulesOneLevelReloadAndRefusals() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(2), QINHUAI);
        editMenu(list, "红烧牛肉面", "规格设置");
        SpecificationsActivity screen = open(SpecificationsActivity.class);
        // The screen is expected to show no rows, which no count-based wait could detect, so the
        // test waits for the server to settle instead.
        TestServer.settle();
        assertEquals(0, combinations(screen).size());
        // While level one is empty, tapping level two's add cell only shows a toast. No dialog
        // opens.
        addCell(screen, R.id.rv_specificateTwo).performClick();
        assertEquals("规格一不能为空", ShadowToast.getTextOfLatestToast());

        addCell(screen, R.id.rv_specificateOne).performClick();
        idle();
        // The dialog refuses an empty name and a name of nine characters, one over the limit of 8.
        // It stays open after each refusal, so cancel is needed to close it.
        assertSpecDialogSays("", "商品规格不能为空");
        assertSpecDialogSays("一二三四五六七八九", "商品规格长度不超过8");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        addSpec(screen, R.id.rv_specificateOne, "大碗");
        addSpec(screen, R.id.rv_specificateOne, "小碗");
        // With only level one filled, the second part of each combination is empty, so the row
        // text ends right after "、".
        assertEquals(Arrays.asList("规格搭配：大碗、", "规格搭配：小碗、"), combinations(screen));

        // a combination on offer needs a price, and no member price above it
        combination(screen, "大碗、").findViewById(R.id.cb_specCheck).performClick();
        // A ticked row with no price is refused. The second refusal is for a member price of 27
        // against a price of 26.
        assertSaveRefused(screen);
        type(combination(screen, "大碗、"), R.id.et_originalPrice, "26");
        type(combination(screen, "大碗、"), R.id.et_memberPrice, "27");
        assertSaveRefused(screen);
        // Neither refused save may leave specs on the server.
        assertTrue(TestServer.server.list("specs", "goodsid", "105").isEmpty());
        type(combination(screen, "大碗、"), R.id.et_memberPrice, "24");
        // Lets the member-price edit take effect before save.
        idle();
        screen.findViewById(R.id.rtv_save).performClick();
        assertTrue(TestServer.idleUntil(screen::isFinishing));
        List<JSONObject> specs = TestServer.server.list("specs", "goodsid", "105");
        assertEquals(1, specs.size());
        assertEquals("大碗", specs.get(0).getString("name"));
        assertEquals(26.0, specs.get(0).getDoubleValue("price"), 0.001);
        // With a single level, the group carries the price itself and its inner specs list is
        // empty.
        assertTrue(specs.get(0).getJSONArray("specs").isEmpty());
        // the ordering menu now offers the item's specs
        assertEquals("1", TestServer.server.find("goods", "id", "105").getString("spec_cnt"));

        // opened again: each value of the one level in its row, the one not on offer blank
        editMenu(list, "红烧牛肉面", "规格设置");
        SpecificationsActivity again = open(SpecificationsActivity.class);
        // Reopening loads both first-level values from the server, each in its own row, before
        // anything is read.
        assertTrue(TestServer.idleUntil(() -> combinations(again).size() == 2));
        assertTrue(checked(again, "大碗、"));
        assertEquals("26.0", price(again, "大碗、", R.id.et_originalPrice));
        assertEquals("24.0", price(again, "大碗、", R.id.et_memberPrice));
        assertFalse(checked(again, "小碗、"));
        // with a second level, the last value of the first can't go
        addSpec(again, R.id.rv_specificateTwo, "加蛋");
        assertEquals(Arrays.asList("规格搭配：大碗、加蛋", "规格搭配：小碗、加蛋"), combinations(again));
        // Deleting 小碗 removes its combination row. Deleting 大碗, the last first-level value, is
        // refused with a toast and its chip stays.
        deleteSpec(again, R.id.rv_specificateOne, "小碗");
        assertEquals(Arrays.asList("规格搭配：大碗、加蛋"), combinations(again));
        deleteSpec(again, R.id.rv_specificateOne, "大碗");
        assertEquals("规格一不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("大碗"), texts(again.findViewById(R.id.rv_specificateOne), R.id.rtv_specName));
    }

    /**
     * The stock screen shows three month tabs: the current month and the next two. The test sets a
     * count for the first day of next month and checks the stored row.
     */
    @Test
    public void bossSetsTheStockOfADayNextMonth() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(2), QINHUAI);
        editMenu(list, "红烧牛肉面", "库存设置");
        StockManageActivity stock = open(StockManageActivity.class);
        TabLayout tabs = stock.findViewById(R.id.tl_stock);
        // The date is moved to day 1 before adding a month, so next is the first day of next
        // month; first is built from it below. The ISO form yyyy-MM-dd cut to 7 characters gives
        // the yyyy-MM tab titles.
        LocalDate next = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        assertEquals(Arrays.asList(LocalDate.now().toString().substring(0, 7), next.toString().substring(0, 7),
                next.plusMonths(1).toString().substring(0, 7)), tabTitles(tabs));
        // the first ten days of the month, each with the item's stock
        assertTrue(TestServer.idleUntil(() -> days(stock).size() == 10));
        // Day rows read MM/dd, and the first page starts at day 01 of the month shown.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM")) + "/01", days(stock).get(0));
        // a stock count only in the day rows
        assertEquals(10, views(page(stock, R.id.vp_stock), R.id.tv_stockNumber).size());

        // Selecting tab 1 loads next month's page. The test waits until that month's first day is
        // listed.
        tabs.getTabAt(1).select();
        String first = next.format(DateTimeFormatter.ofPattern("MM/dd"));
        assertTrue(TestServer.idleUntil(() -> days(stock).contains(first)));
        assertEquals("60", count(stock, first));
        setStock(stock, first, "25");
        // The row shows the new count only after the server answers, so the test waits for the
        // text.
        assertTrue(TestServer.idleUntil(() -> "25".equals(count(stock, first))));
        assertEquals("更新库存成功", ShadowToast.getTextOfLatestToast());
        // The stored row's day_time is the ISO date, which is what next.toString() produces.
        JSONObject row = TestServer.server.find("goodsStocks", "day_time", next.toString());
        assertEquals("105", row.getString("goods_id"));
        assertEquals(25, row.getIntValue("num"));
    }

    // a sold-out day in red, a changed day keeps its row, a count that is no number is refused
    @Test
    public void stockRulesSoldOutDayAndRefusedCount() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), null);
        editMenu(list, "宫保鸡丁", "库存设置");
        StockManageActivity stock = open(StockManageActivity.class);
        // Today in the MM/dd form the day rows use.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd"));
        assertTrue(TestServer.idleUntil(() -> !days(stock).isEmpty()));
        // the user pulls up until today shows
        for (int i = 0; i < 3 && !days(stock).contains(today); i++) {
            int shown = days(stock).size();
            ((SmartRefreshLayout) page(stock, R.id.vp_stock).findViewById(R.id.srf_stock)).autoLoadMore();
            assertTrue(TestServer.idleUntil(() -> days(stock).size() > shown));
        }
        // A count of 0 shows in the red color resource.
        assertEquals("0", count(stock, today));
        TextView number = day(stock, today).findViewById(R.id.tv_stockNumber);
        assertEquals(stock.getResources().getColor(R.color.color_ffff0000), number.getCurrentTextColor());

        // The non-numeric count 五 brings the failure toast, and the row keeps showing 0.
        setStock(stock, today, "五");
        assertTrue(TestServer.idleUntil(() -> "更新表数据失败,申请失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", count(stock, today));
        setStock(stock, today, "12");
        assertTrue(TestServer.idleUntil(() -> "12".equals(count(stock, today))));
        // A count above zero switches the text back to the dark color.
        assertEquals(stock.getResources().getColor(R.color.color_ff333333), number.getCurrentTextColor());
        // The update changed the existing stock row instead of adding one, so the table still has
        // a single row, with id 1.
        assertEquals(1, TestServer.server.data.getJSONArray("goodsStocks").size());
        assertEquals(12, TestServer.server.find("goodsStocks", "id", "1").getIntValue("num"));
    }

    // a month paged further and shown again starts from its first day
    @Test
    public void stockMonthShownAgainStartsFromItsFirstDay() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), null);
        editMenu(list, "宫保鸡丁", "库存设置");
        StockManageActivity stock = open(StockManageActivity.class);
        TabLayout tabs = stock.findViewById(R.id.tl_stock);
        // One load-more takes the page from 10 rows to 20.
        assertTrue(TestServer.idleUntil(() -> days(stock).size() == 10));
        ((SmartRefreshLayout) page(stock, R.id.vp_stock).findViewById(R.id.srf_stock)).autoLoadMore();
        assertTrue(TestServer.idleUntil(() -> days(stock).size() == 20));
        // Switching to the next month and back reloads the current month. The page starts over at
        // ten rows from day 01, not at the 20 seen before.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        assertTrue(TestServer.idleUntil(() -> days(stock).size() == 10));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM")) + "/01", days(stock).get(0));
    }

    @Test
    public void bossReadsWhyAnItemWasRefused() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(2), XIHU);
        listMenu(list, "审核管理");
        GoodsExamineActivity examine = open(GoodsExamineActivity.class);
        TabLayout tabs = examine.findViewById(R.id.tl_examine);
        // Two tabs, pending and failed. The pending one lists its item with a stock text and the
        // pending label, and hides the see-reason button.
        assertEquals(Arrays.asList("审核中", "审核失败"), tabTitles(tabs));
        assertTrue(TestServer.idleUntil(() -> texts(page(examine, R.id.vp_examine), R.id.tv_goodsName).equals(Arrays.asList("芒果冰沙"))));
        assertEquals(Arrays.asList("库存 30"), texts(page(examine, R.id.vp_examine), R.id.tv_goodsStock));
        assertTrue(page(examine, R.id.vp_examine).findViewById(R.id.tv_examineIng).isShown());
        assertFalse(page(examine, R.id.vp_examine).findViewById(R.id.rtv_seeReason).isShown());

        tabs.getTabAt(1).select();
        assertTrue(TestServer.idleUntil(() -> texts(page(examine, R.id.vp_examine), R.id.tv_goodsName).equals(Arrays.asList("杨枝甘露"))));
        // The see-reason button opens the rl_drawer view, which holds a web view with the refusal
        // text.
        page(examine, R.id.vp_examine).findViewById(R.id.rtv_seeReason).performClick();
        idle();
        View reason = examine.findViewById(R.id.rl_drawer);
        com.tencent.smtt.sdk.WebView web = reason.findViewById(R.id.bw_failReason);
        // web.getView() is cast to the platform WebView so that Robolectric's shadow can return
        // the HTML last passed to loadDataWithBaseURL.
        String page = shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
        // The page must carry the approve_remark stored on goods 107 as well as the literal reason
        // text. The page itself is the failure message.
        assertTrue(page, page.contains(TestServer.server.find("goods", "id", "107").getString("approve_remark")));
        assertTrue(page.contains("商品图片与实物不符"));
        // Going back removes the web view from the drawer, so the lookup returns null, while the
        // activity stays open.
        reason.findViewById(R.id.rl_back).performClick();
        idle();
        assertNull(reason.findViewById(R.id.bw_failReason));
        assertFalse(examine.isFinishing());
    }

    @Test
    public void managerMovesGoodsOffAndBackOnTheShelfInABatch() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), null);
        listMenu(list, "批量处理");
        BatchGoodManageActivity batch = open(BatchGoodManageActivity.class);
        // The first tab lists the four goods on the shelf, in server order, with their stock as
        // 库存:n.
        assertFalse(batch.findViewById(R.id.iv_rightImg).isShown());
        assertTrue(TestServer.idleUntil(() -> batchNames(batch).size() == 4));
        assertEquals(Arrays.asList("宫保鸡丁", "鱼香肉丝", "拍黄瓜", "柠檬茶"), batchNames(batch));
        assertEquals("库存:8", ((TextView) batchRow(batch, "鱼香肉丝").findViewById(R.id.tv_goodsStock)).getText().toString());
        // With nothing ticked, the action only toasts.
        page(batch, R.id.vp_batchHandle).findViewById(R.id.rl_onOffShelf).performClick();
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        idle();

        batchRow(batch, "鱼香肉丝").findViewById(R.id.cb_batchCheck).performClick();
        batchRow(batch, "拍黄瓜").findViewById(R.id.cb_batchCheck).performClick();
        // On the on-shelf tab the action is labelled 批量下架.
        assertEquals("批量下架", ((TextView) page(batch, R.id.vp_batchHandle).findViewById(R.id.tv_onOffShelf)).getText().toString());
        page(batch, R.id.vp_batchHandle).findViewById(R.id.rl_onOffShelf).performClick();
        // Both ticked goods leave the list. On the server their delflag becomes "2", while goods
        // 101, which was not ticked, keeps "1".
        assertTrue(TestServer.idleUntil(() -> batchNames(batch).equals(Arrays.asList("宫保鸡丁", "柠檬茶"))));
        assertEquals("2", TestServer.server.find("goods", "id", "102").getString("delflag"));
        assertEquals("2", TestServer.server.find("goods", "id", "103").getString("delflag"));
        assertEquals("1", TestServer.server.find("goods", "id", "101").getString("delflag"));
        // the batch leaves nothing ticked
        for (View box : views(page(batch, R.id.vp_batchHandle), R.id.cb_batchCheck)) {
            assertFalse(((CheckBox) box).isChecked());
        }
        // The next tap would show the same toast text again, so resetting ensures the assertion
        // reads a new toast and not the earlier one.
        ShadowToast.reset();
        page(batch, R.id.vp_batchHandle).findViewById(R.id.rl_onOffShelf).performClick();
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        idle();

        ((TabLayout) batch.findViewById(R.id.tl_batchHandle)).getTabAt(1).select();
        assertTrue(TestServer.idleUntil(() -> batchNames(batch).equals(Arrays.asList("鱼香肉丝", "拍黄瓜"))));
        // The all-check box ticks every row on the page, so the action puts both back on the
        // shelf.
        page(batch, R.id.vp_batchHandle).findViewById(R.id.cb_allCheck).performClick();
        idle();
        page(batch, R.id.vp_batchHandle).findViewById(R.id.rl_onOffShelf).performClick();
        // all back on the shelf: the off-shelf list is empty
        assertTrue(TestServer.idleUntil(() -> page(batch, R.id.vp_batchHandle).findViewById(R.id.tv_noBatch).isShown()));
        assertEquals("1", TestServer.server.find("goods", "id", "102").getString("delflag"));
        assertEquals("1", TestServer.server.find("goods", "id", "103").getString("delflag"));
    }

    @Test
    public void managerPreviewsAnItem() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), null);
        row(list, "柠檬茶").findViewById(R.id.tv_goodPreview).performClick();
        GoodsPreviewActivity preview = open(GoodsPreviewActivity.class);
        assertTrue(TestServer.idleUntil(() -> "柠檬茶".equals(text(preview, R.id.tv_goodsName))));
        assertEquals("15.0", text(preview, R.id.tv_OriginalPrice));
        // The member price is shown with a ￥ prefix, the original price without one.
        assertEquals("￥14.0", text(preview, R.id.tv_memberPrice));
        assertEquals("月售 0 好评 0%", text(preview, R.id.tv_goodSales));
        assertEquals(Arrays.asList("是否含糖:是", "容量:500ml"), texts(preview.findViewById(R.id.rv_goodAttribute), R.id.spu));
        // The picture-and-text detail section stays hidden.
        assertFalse(preview.findViewById(R.id.ll_ImageTxtDetail).isShown());
        preview.findViewById(R.id.rtv_closePreview).performClick();
        assertTrue(preview.isFinishing());
    }

    // ---- the steps a user takes ----

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // setup() runs the create, start and resume steps with the Intent Flows.next recorded for
        // this activity class. Call this only after the tap that started the screen.
        return Robolectric.buildActivity(screen, Flows.next(screen)).setup().get();
    }

    /** 商品管理 in the shop-manage grid: the manager's 管理 tab, or the boss's 店铺 tab after he picks a shop. */
    private static MerchandiseManageListActivity openGoodsManage(MainActivity main, String shop) throws Exception {
        // Shop names and grid cells are looked up under the whole window, not under a single
        // fragment.
        View root = main.getWindow().getDecorView();
        // With a shop name, the boss's shop list must load first; the tap goes to the row that
        // holds the name. Without one, the manage tab is tapped directly.
        if (shop != null) {
            assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopName, shop) != null));
            ((View) byText(root, R.id.tv_shopName, shop).getParent()).performClick();
        } else {
            main.findViewById(R.id.fl_manage).performClick();
        }
        // The grid fills in asynchronously, so the test waits for the cell tagged 4 before tapping
        // it.
        assertTrue(TestServer.idleUntil(() -> byTag(root, R.id.rll_shopManage, 4) != null));
        byTag(root, R.id.rll_shopManage, 4).performClick();
        MerchandiseManageListActivity list = open(MerchandiseManageListActivity.class);
        // The list is returned only once its current page shows at least one goods name, so
        // callers can look rows up at once.
        assertTrue(TestServer.idleUntil(() -> !texts(page(list, R.id.vp_shopList), R.id.tv_goodName).isEmpty()));
        return list;
    }

    /**
     * Opens the edit dialog of the named row and taps the entry whose tag equals the entry text.
     * Each idle lets the previous tap show its dialog or start its screen.
     */
    private static void editMenu(MerchandiseManageListActivity list, String name, String entry) {
        idle();
        row(list, name).findViewById(R.id.tv_goodEdit).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        byTag(dialog.getWindow().getDecorView(), R.id.ll_goodEditItem, entry).performClick();
        idle();
    }

    /** The add cell of a spec level, then the name in SpecificationsEditDialog. */
    private static void addSpec(SpecificationsActivity screen, int level, String name) {
        idle();
        addCell(screen, level).performClick();
        idle();
        // A null toast means the name must be accepted and the dialog must close.
        assertSpecDialogSays(name, null);
        idle();
        // The new value must appear as a chip in the level it was added to.
        assertTrue(texts(screen.findViewById(level), R.id.rtv_specName).contains(name));
    }

    private static View addCell(SpecificationsActivity screen, int level) {
        // The add cell is the first rtv_addSpec in the level's list. get(0) throws if the level
        // shows none.
        return views(screen.findViewById(level), R.id.rtv_addSpec).get(0);
    }

    private static void deleteSpec(SpecificationsActivity screen, int level, String name) {
        // The chip is the parent of its name text, and its delete icon sits beside that text.
        View chip = (View) byText(screen.findViewById(level), R.id.rtv_specName, name).getParent();
        chip.findViewById(R.id.iv_deleteSpec).performClick();
        idle();
    }

    /**
     * Resets toasts before tapping save, so a refusal toast left from an earlier save cannot
     * satisfy the wait. The screen must still be open afterwards.
     */
    private static void assertSaveRefused(SpecificationsActivity screen) throws Exception {
        idle();
        ShadowToast.reset();
        screen.findViewById(R.id.rtv_save).performClick();
        assertTrue(TestServer.idleUntil(() -> "更新表数据失败,申请失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    /** Types into the open SpecificationsEditDialog and confirms; the toast, if one is expected. */
    private static void assertSpecDialogSays(String name, String toast) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ret_specName)).setText(name);
        dialog.findViewById(R.id.tv_makeSure).performClick();
        // A refused name leaves the dialog showing with the toast; an accepted one closes it.
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        } else {
            assertFalse(dialog.isShowing());
        }
    }

    /** The user taps a price field and types. */
    private static void type(View combination, int field, String text) {
        EditText edit = combination.findViewById(field);
        // The field gets focus before its text changes, in the order a real tap followed by typing
        // would give.
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    /** Picks a photo in SelectPicPopupWindow's album and answers the album's intent as Android does. */
    private static void pickPhoto(Activity screen) throws Exception {
        idle();
        // The picture button has opened SelectPicPopupWindow, which is the latest popup the
        // application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_selectFromAlbum).performClick();
        // The album tap must have started an activity for result with ACTION_PICK. That request is
        // answered below.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // The screen reads the photo through the content resolver, so the Uri is backed with real
        // JPEG bytes: a 16 × 16 bitmap compressed at quality 90.
        Uri photo = Uri.parse("content://media/external/images/media/57");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers RESULT_OK with the photo Uri as data to the screen's result handler, as the
        // album would.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    /** Taps a day's row and enters the count in StockDialog. */
    private static void setStock(StockManageActivity stock, String date, String count) {
        idle();
        day(stock, date).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping a day's row must open the count dialog. Confirming closes it even for a count
        // the server later refuses.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.ret_inputStockNumber)).setText(count);
        dialog.findViewById(R.id.tv_makeSure).performClick();
        assertFalse(dialog.isShowing());
    }

    // ---- reading the screen ----

    /** The spec combinations shown, as their rows say. */
    private static List<String> combinations(SpecificationsActivity screen) {
        // Each row's text has the form 规格搭配：first、second, and the second part is empty when there
        // is only one level.
        return texts(screen.findViewById(R.id.rv_specifications), R.id.tv_specCollocation);
    }

    private static View combination(SpecificationsActivity screen, String pair) {
        // The row is the parent of its combination text. A pair with no row makes byText return
        // null, and the cast is then followed by a failed lookup.
        return (View) byText(screen.findViewById(R.id.rv_specifications), R.id.tv_specCollocation, "规格搭配：" + pair).getParent();
    }

    private static String price(SpecificationsActivity screen, String pair, int field) {
        return ((EditText) combination(screen, pair).findViewById(field)).getText().toString();
    }

    private static boolean checked(SpecificationsActivity screen, String pair) {
        return ((CheckBox) combination(screen, pair).findViewById(R.id.cb_specCheck)).isChecked();
    }

    /**
     * Renders a server spec as id/name/price. The price goes through getDoubleValue, so a price of
     * 18 reads as 18.0, as in 10411/冰/18.0.
     */
    private static String combo(JSONArray specs, int i) {
        JSONObject spec = specs.getJSONObject(i);
        return spec.getString("id") + "/" + spec.getString("name") + "/" + spec.getDoubleValue("price");
    }

    /** The days shown on the stock page, as MM/dd. */
    private static List<String> days(StockManageActivity stock) {
        // Reads the page the month pager currently shows, so after a tab change it reflects the
        // newly selected month.
        return texts(page(stock, R.id.vp_stock), R.id.tv_stockDate);
    }

    private static View day(StockManageActivity stock, String date) {
        // A day row is the parent of its date text, and the stock number and the tap target live
        // in that row.
        return (View) byText(page(stock, R.id.vp_stock), R.id.tv_stockDate, date).getParent();
    }

    private static String count(StockManageActivity stock, String date) {
        return ((TextView) day(stock, date).findViewById(R.id.tv_stockNumber)).getText().toString();
    }

    private static List<String> batchNames(BatchGoodManageActivity batch) {
        // Names on whichever batch tab is selected: on-shelf or off-shelf.
        return texts(page(batch, R.id.vp_batchHandle), R.id.tv_goodsName);
    }

    private static View batchRow(BatchGoodManageActivity batch, String name) {
        // The row holds the goods name, its stock text and its tick box.
        return (View) byText(page(batch, R.id.vp_batchHandle), R.id.tv_goodsName, name).getParent();
    }

    private static View row(MerchandiseManageListActivity list, String name) {
        // A row in the goods list's current page. The preview and edit buttons are looked up
        // inside it.
        return (View) byText(page(list, R.id.vp_shopList), R.id.tv_goodName, name).getParent();
    }

    /** The page a ViewPager of the screen shows. */
    private static View page(FragmentActivity screen, int pager) {
        // A FragmentPagerAdapter tags each page's fragment android:switcher:<pager id>:<position>,
        // so the current page's fragment is found by that tag.
        ViewPager viewPager = screen.findViewById(pager);
        Fragment fragment = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + viewPager.getCurrentItem());
        // Returns null while no fragment exists yet for the current position.
        return fragment == null ? null : fragment.getView();
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    private static String text(Activity screen, int id) {
        // Reads any TextView by id, for screens such as the preview that have no pager.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
