/*
 * Drives the counter screens end to end under Robolectric: menu, spec dialog, cart, table picker,
 * held orders, adding dishes, order preview and collecting by QR code. Each test logs in through
 * Flows, taps views, idles the main looper, and checks both what the screens show and the records
 * in TestServer.server. Activities are built by hand from the Intent the previous step started
 * (Flows.next). A picker's answer is handed back to its opener with receiveResult. login(0) goes
 * through the manager buttons and login(1) through the staff ones.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nt.qsdp.business.app.ui.OrderListActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.AddOrderActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.GatherMoneyActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.ShopCartActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.RoomTableActivity;
import com.nt.qsdp.business.app.util.LiteOrmUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.Views.byText;

/** Opening a bill, the cart, held orders, adding dishes, tables, the order preview, collecting by QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // every menu, cart and table row shows without scrolling
public class CounterTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    /** The cart is kept on the device; each test starts on a device whose cart is empty. */
    @Before
    public void emptyCart() {
        LiteOrmUtils.cleanData();
    }

    // ---- the ways through the screens ----

    /** From the main screen's 开单 button, the menu, loaded, with every category opened. */
    private static OpenBillActivity openBill(MainActivity main, int button) throws Exception {
        // Taps the chosen 开单 button, then builds the menu from the Intent that tap started.
        main.findViewById(button).performClick();
        return menu(Flows.next(OpenBillActivity.class));
    }

    private static OpenBillActivity menu(Intent intent) throws Exception {
        // setup() takes the menu through create, start and resume. Each category header is then
        // tapped once it has loaded.
        OpenBillActivity bill = Robolectric.buildActivity(OpenBillActivity.class, intent).setup().get();
        for (String type : new String[]{"热菜", "凉菜", "饮品"}) {
            tap(waitView(bill.getWindow().getDecorView(), R.id.bga_typeName, type));
        }
        return bill;
    }

    /** The cart that the menu's 去结算 opens. */
    private static ShopCartActivity cart(OpenBillActivity bill) throws Exception {
        tap(bill.findViewById(R.id.rtv_goShopCart));
        // The cart activity is built from the Intent started by the 去结算 tap.
        return Robolectric.buildActivity(ShopCartActivity.class, Flows.next(ShopCartActivity.class)).setup().get();
    }

    /** The cart's row of a goods item. */
    private static View cartRow(Activity cart, String name) throws Exception {
        // Climbs from the name text to the nearest ancestor that holds an iv_add button, which is
        // the list row.
        return row(waitView(cart.getWindow().getDecorView(), R.id.tv_goodName, name), R.id.iv_add);
    }

    /** The table picker the screen has just opened (in the mode given), with its tables loaded. */
    private static RoomTableActivity picker(int mode) throws Exception {
        Intent intent = Flows.next(RoomTableActivity.class);
        // The from extra tells the picker who opened it: the tests expect 1 from the cart, 2 from
        // collecting and 8 from the preview.
        assertEquals(mode, intent.getIntExtra("from", 0));
        RoomTableActivity picker = Robolectric.buildActivity(RoomTableActivity.class, intent).setup().get();
        // Table A01桌位 appearing is taken as the sign that the table list has loaded.
        waitView(picker.getWindow().getDecorView(), R.id.tv_roomTable, "A01桌位");
        return picker;
    }

    /** Taps a table of the picker; if the picker takes it, hands its answer back to the screen that opened it. */
    private static void pick(Activity screen, RoomTableActivity picker, String table) throws Exception {
        tap(row(waitView(picker.getWindow().getDecorView(), R.id.tv_roomTable, table), R.id.rrl_roomTable));
        // A refused table leaves the picker open, so nothing is handed back. A taken one finishes
        // the picker, and its result code and Intent go to the opener's onActivityResult.
        if (picker.isFinishing()) {
            shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
    }

    /** The menu row of a goods item. */
    private static View goodsRow(Activity bill, String name) throws Exception {
        // A menu row is the nearest ancestor of the name that holds a tv_goodsPrice view.
        return row(waitView(bill.getWindow().getDecorView(), R.id.tv_goodsName, name), R.id.tv_goodsPrice);
    }

    /** Taps a view and lets the app's answer to it arrive. */
    private static void tap(View view) {
        view.performClick();
        // performClick runs the click listener at once; idling the main looper then runs whatever
        // it posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the + (right) or − (left) half of a counter button. */
    private static void press(View button, boolean plus) {
        long now = SystemClock.uptimeMillis();
        // Only an UP event is sent, with y 1. For + the x is just past three quarters of the width
        // and for − it is one quarter, so a 200 px button gets x 151 or 50.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, plus ? button.getWidth() * 0.75f + 1 : button.getWidth() * 0.25f, 1, 0);
        button.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void plus(View button) {
        press(button, true);
    }

    /** The dialog on top, once it shows. */
    private static Dialog dialog() throws Exception {
        // Idles until the newest dialog exists and is showing; the test fails if it never does.
        assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the option of that name in a spec row of the spec dialog. */
    private static void pickSpec(Dialog specs, String name) throws Exception {
        // The tap goes to the option name's parent, the cell of that option.
        tap((View) waitView(specs.getWindow().getDecorView(), R.id.rtv_specsName, name).getParent());
    }

    /** The nearest ancestor of the view that holds a view of that id (a list row, found from one of its texts). */
    private static View row(View view, int id) {
        View row = view;
        // Such an ancestor must exist; otherwise the climb leaves the view tree and fails.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View waitView(View root, int id, String text) throws Exception {
        // A one-element array lets the lambda pass back the view it found, because a lambda can
        // only capture effectively final locals.
        View[] view = new View[1];
        assertTrue("no " + text, TestServer.idleUntil(() -> (view[0] = byText(root, id, text)) != null));
        return view[0];
    }

    private static String text(View root, int id) {
        // The view must be a TextView, which includes EditText.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many of the goods (goods id + spec id) the device's cart holds. */
    private static int inCart(String tempId) {
        List<GoodsBean> rows = LiteOrmUtils.queryGoodsTypeBeansByTempId(tempId);
        // No row means zero. Otherwise the first row's count is read, so each temp id is expected
        // to have a single row.
        return rows.isEmpty() ? 0 : rows.get(0).getGoodsCount();
    }

    private static boolean until(Callable<Boolean> done) throws Exception {
        return TestServer.idleUntil(done);
    }

    // ---- opening a bill ----

    @Test
    public void managerOpensABillOfGoodsAndSpecs() throws Exception {
        // Manager path: the main screen's fl_openBill button.
        OpenBillActivity bill = openBill(Flows.login(0), R.id.fl_openBill);
        tap(goodsRow(bill, "宫保鸡丁").findViewById(R.id.iv_add));
        tap(goodsRow(bill, "宫保鸡丁").findViewById(R.id.iv_add));
        // Two taps of + on a dish without specs count 2 on its row.
        assertEquals("2", text(goodsRow(bill, "宫保鸡丁"), R.id.tv_productCount));
        // Only one − button shows on the whole menu: the one on the only row that has units.
        assertEquals(1, Views.views(bill.getWindow().getDecorView(), R.id.iv_minus).size());
        // Before any spec is chosen, the dish with specs shows 15.00 followed by 起.
        assertEquals("15.00起", text(goodsRow(bill, "柠檬茶"), R.id.tv_goodsPrice));

        tap(goodsRow(bill, "柠檬茶").findViewById(R.id.rtv_chooseSpecifications));
        Dialog specs = dialog();
        pickSpec(specs, "大杯");
        pickSpec(specs, "热");
        // 大杯 with 热 is priced at 18.00.
        assertEquals("18.00", text(specs.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("规格一", text(specs.getWindow().getDecorView(), R.id.tv_specificateOne));
        // One 大杯热. Switching to 中杯 keeps 热, so the next two units go to 中杯热, as the spec names in
        // the cart later show.
        plus(specs.findViewById(R.id.asb_cardButton));
        pickSpec(specs, "中杯");
        plus(specs.findViewById(R.id.asb_cardButton));
        plus(specs.findViewById(R.id.asb_cardButton));
        // back to 大杯/热: − and + change that spec's count only
        pickSpec(specs, "大杯");
        // − takes 大杯热 from 1 to 0, which removes its line; + then brings it back to 1, while 中杯热
        // stays at 2.
        press(specs.findViewById(R.id.asb_cardButton), false);
        assertEquals(0, inCart("10410412"));
        plus(specs.findViewById(R.id.asb_cardButton));
        tap(specs.findViewById(R.id.iv_closeDialog));

        assertEquals(2, inCart("101"));
        assertEquals(1, inCart("10410412"));
        assertEquals(2, inCart("10410422"));
        // Five units: 2 x 38.00 for 宫保鸡丁, 1 x 18.00 and 2 x 15.00 make 76 + 18 + 30 = 124.00. The
        // 38.00 follows from the cart totals in the staff test.
        assertEquals("已选5件", text(bill.getWindow().getDecorView(), R.id.tv_shopCartNum));
        assertEquals("￥124.00", text(bill.getWindow().getDecorView(), R.id.tv_totalPrice));
        // The lemon tea row counts all its specs: 1 + 2 = 3.
        assertEquals("3", text(goodsRow(bill, "柠檬茶"), R.id.tv_productCount));
        // With specs in the cart, the row shows 15.00 without 起.
        assertEquals("15.00", text(goodsRow(bill, "柠檬茶"), R.id.tv_goodsPrice));

        // in the cart, − on a spec's last one removes that line, not another spec's
        ShopCartActivity cart = cart(bill);
        View screen = cart.getWindow().getDecorView();
        // The − of the 中杯热 line is found once and tapped twice, taking it from 2 to 0; the 大杯热
        // line must survive.
        View minus = row(waitView(screen, R.id.tv_specName, "中杯热"), R.id.iv_minus).findViewById(R.id.iv_minus);
        tap(minus);
        tap(minus);
        assertEquals(Arrays.asList("大杯热"), Views.texts(screen, R.id.tv_specName));
        // 124.00 less two units at 15.00 is 94.00.
        assertEquals("￥94.00", text(screen, R.id.tv_total));
    }

    @Test
    public void aFirstSpecWithFewerChildrenTakesItsFirstChild() throws Exception {
        OpenBillActivity bill = openBill(Flows.login(0), R.id.fl_openBill);
        // 中杯 comes iced only
        TestServer.server.find("specs", "id", "1042").getJSONArray("specs").remove(1);
        tap(goodsRow(bill, "柠檬茶").findViewById(R.id.rtv_chooseSpecifications));
        Dialog specs = dialog();
        // 热 is chosen first. Switching to 中杯, which no longer has 热, must then take its first
        // child.
        pickSpec(specs, "热");
        pickSpec(specs, "中杯");
        // That first child of 中杯 is priced at 15.00.
        assertEquals("15.00", text(specs.getWindow().getDecorView(), R.id.tv_price));
        plus(specs.findViewById(R.id.asb_cardButton));
        // The unit lands on the line of 中杯's first child, not on a 中杯热 line.
        assertEquals(1, inCart("10410421"));
    }

    // ---- the cart ----

    @Test
    public void staffPlacesTheCartOnATable() throws Exception {
        // Staff path: the main screen's bt_openBillStaff button.
        OpenBillActivity bill = openBill(Flows.login(1), R.id.bt_openBillStaff);
        tap(goodsRow(bill, "宫保鸡丁").findViewById(R.id.iv_add));
        tap(goodsRow(bill, "拍黄瓜").findViewById(R.id.iv_add));
        tap(goodsRow(bill, "拍黄瓜").findViewById(R.id.iv_add));
        ShopCartActivity cart = cart(bill);
        View screen = cart.getWindow().getDecorView();
        // 1 x 38.00 + 2 x 12.00 = 62.00 across two lines, each with its own − button.
        assertEquals("￥62.00", text(screen, R.id.tv_total));
        assertEquals(2, Views.views(screen, R.id.iv_minus).size());
        tap(cartRow(cart, "宫保鸡丁").findViewById(R.id.iv_add));
        tap(cartRow(cart, "拍黄瓜").findViewById(R.id.iv_minus));
        // After + on 宫保鸡丁 and − on 拍黄瓜: 2 x 38.00 + 1 x 12.00 = 88.00.
        assertEquals("￥88.00", text(screen, R.id.tv_total));
        assertEquals(2, inCart("101"));

        tap(cart.findViewById(R.id.tv_setTableNum));
        pick(cart, picker(1), "V01房间");
        // The room is shown by its short number, V01.
        assertEquals("V01", text(screen, R.id.tv_setTableNum));
        ((EditText) cart.findViewById(R.id.et_inputPepleNum)).setText("3");
        tap(cart.findViewById(R.id.rrl_placeOrder));

        Intent intent = Flows.next(OrderPreviewActivity.class);
        // The preview Intent carries the new order's number, which finds the stored record.
        JSONObject order = TestServer.server.find("orders", "order_no", intent.getStringExtra("orderNo"));
        // The stored record must carry the app's order_type and order_status values, plus the
        // table, diners and total taken from the cart.
        assertEquals("8", order.getString("order_type"));
        assertEquals("0", order.getString("order_status"));
        assertEquals("V01", order.getString("desk_no"));
        assertEquals("3", order.getString("eat_num"));
        assertEquals("88.00", order.getString("total_price"));
        assertEquals("张小二", order.getString("user_name"));
        // One goods entry per cart line, so two.
        assertEquals(2, order.getJSONArray("goods").size());
        // Placing finishes the cart screen and empties the device cart of shop 1001.
        assertTrue(cart.isFinishing());
        assertTrue(LiteOrmUtils.queryGoodsTypeBeanByShopId("1001").isEmpty());

        OrderPreviewActivity preview = Robolectric.buildActivity(OrderPreviewActivity.class, intent).setup().get();
        View shown = preview.getWindow().getDecorView();
        // The preview shows the same order, loaded from the server.
        waitView(shown, R.id.tv_orderNumber, order.getString("order_no"));
        assertEquals("￥88.00", text(shown, R.id.tv_total));
        assertEquals("V01", text(shown, R.id.tv_roomTableNum));
        assertEquals("3", text(shown, R.id.et_peopleCount));
        waitView(shown, R.id.tv_goodName, "宫保鸡丁");
        // A line with one unit shows its count together with its unit.
        waitView(shown, R.id.tv_goodsCount, "×1 (份)");
    }

    @Test
    public void cartKeepsToNinetyNineDropsEmptyLinesAndRefusesToBeEmpty() throws Exception {
        OpenBillActivity bill = openBill(Flows.login(0), R.id.fl_openBill);
        tap(bill.findViewById(R.id.rtv_goShopCart));
        // An empty cart only toasts; no activity is started.
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bill.getApplication()).getNextStartedActivity());

        // 100 taps of + reach the limit of 99: the last tap is refused with a toast.
        for (int i = 0; i < 100; i++) {
            tap(goodsRow(bill, "拍黄瓜").findViewById(R.id.iv_add));
        }
        assertEquals("最多添加99个商品", ShadowToast.getTextOfLatestToast());
        assertEquals(99, inCart("103"));
        // One 鱼香肉丝 is added, so the cart has a second line to remove later.
        tap(goodsRow(bill, "鱼香肉丝").findViewById(R.id.iv_add));

        ShopCartActivity cart = cart(bill);
        // Toasts are reset, so the next check can only pass on a new toast.
        ShadowToast.reset();
        tap(cartRow(cart, "拍黄瓜").findViewById(R.id.iv_add));
        assertEquals("最多添加99个商品", ShadowToast.getTextOfLatestToast());
        // The cart's own + is refused at 99 as well.
        assertEquals("99", text(cartRow(cart, "拍黄瓜"), R.id.tv_productCount));
        // − on a single unit removes the whole line, both on screen and in the device cart.
        tap(cartRow(cart, "鱼香肉丝").findViewById(R.id.iv_minus));
        assertNull(byText(cart.getWindow().getDecorView(), R.id.tv_goodName, "鱼香肉丝"));
        assertEquals(0, inCart("102"));
        // 99 x 12.00 = 1188.00 remains once the 鱼香肉丝 line is gone.
        assertEquals("￥1188.00", text(cart.getWindow().getDecorView(), R.id.tv_total));

        // rrl_empty clears the cart: its empty-state view shows and the device cart holds nothing.
        tap(cart.findViewById(R.id.rrl_empty));
        assertTrue(cart.findViewById(R.id.rl_emptyShopCart).isShown());
        assertTrue(LiteOrmUtils.queryGoodsTypeBeanByShopId("1001").isEmpty());
        ShadowToast.reset();
        // With nothing left, placing and holding both toast.
        tap(cart.findViewById(R.id.rrl_placeOrder));
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(cart.findViewById(R.id.rrl_hangOrder));
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
        // Whatever dialog showed last must not be showing, so holding opened no prompt.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void placingIsRefusedOnATableTakenMeanwhileOrForGoodsTakenOffTheShelf() throws Exception {
        OpenBillActivity bill = openBill(Flows.login(0), R.id.fl_openBill);
        tap(goodsRow(bill, "拍黄瓜").findViewById(R.id.iv_add));
        ShopCartActivity cart = cart(bill);
        // The number of orders before any attempt, compared at the end to show that nothing was
        // stored.
        int orders = TestServer.server.data.getJSONArray("orders").size();
        tap(cart.findViewById(R.id.rrl_placeOrder));
        Dialog prompt = dialog();
        // Without a table, the app warns that a purchase order will be made. Cancelling closes the
        // prompt without placing anything.
        assertEquals("未选择桌号，将生成购买类订单", text(prompt.getWindow().getDecorView(), R.id.tv_promptContent));
        tap(prompt.findViewById(R.id.tv_cancel));
        assertFalse(prompt.isShowing());

        tap(cart.findViewById(R.id.tv_setTableNum));
        // A01 is free when picked.
        pick(cart, picker(1), "A01桌位");
        // another device seats an unpaid order on A01
        TestServer.server.find("orders", "order_no", "20261218000014").put("order_status", "0");
        tap(cart.findViewById(R.id.rrl_placeOrder));
        // until keeps idling until the expected toast is the latest one; assertTrue fails if it
        // never comes.
        assertTrue(until(() -> "所选桌号存在待付款订单，请重新选择桌号后下单".equals(ShadowToast.getTextOfLatestToast())));

        tap(cart.findViewById(R.id.tv_setTableNum));
        // V01 is chosen instead, so the table is no longer the reason for a refusal.
        pick(cart, picker(1), "V01房间");
        // Marks goods 103 with delflag 2 in the server data, the case the test name calls taken
        // off the shelf.
        TestServer.server.find("goods", "id", "103").put("delflag", "2");
        tap(cart.findViewById(R.id.rrl_placeOrder));
        assertTrue(until(() -> "订单中存在已下架或非该商家的商品，请确认后重试".equals(ShadowToast.getTextOfLatestToast())));
        // Neither refusal stores an order. The cart stays open and keeps its one unit of goods
        // 103.
        assertEquals(orders, TestServer.server.data.getJSONArray("orders").size());
        assertFalse(cart.isFinishing());
        assertEquals(1, inCart("103"));
    }

    // ---- choosing a table ----

    @Test
    public void tablePickerShowsEachAreasTablesAndRefusesATakenOne() throws Exception {
        OpenBillActivity bill = openBill(Flows.login(0), R.id.fl_openBill);
        tap(goodsRow(bill, "鱼香肉丝").findViewById(R.id.iv_add));
        ShopCartActivity cart = cart(bill);
        tap(cart.findViewById(R.id.tv_setTableNum));
        RoomTableActivity picker = picker(1);
        View tables = picker.getWindow().getDecorView();
        // No right-hand toolbar image shows in this picker mode.
        assertFalse(picker.findViewById(R.id.iv_rightImg).isShown());
        // Headers for both areas show.
        waitView(tables, R.id.tv_roomTableType, "大厅");
        waitView(tables, R.id.tv_roomTableType, "包间");
        // Each row's status is read from the row found through its table name. A02 shows as
        // awaiting checkout, and B01 is not listed at all.
        assertEquals("空闲", text(row(byText(tables, R.id.tv_roomTable, "A01桌位"), R.id.tv_status), R.id.tv_status));
        assertEquals("待结账", text(row(byText(tables, R.id.tv_roomTable, "A02桌位"), R.id.tv_status), R.id.tv_status));
        assertEquals("空闲", text(row(byText(tables, R.id.tv_roomTable, "V01房间"), R.id.tv_status), R.id.tv_status));
        assertNull(byText(tables, R.id.tv_roomTable, "B01桌位"));

        // Picking the taken table toasts and leaves the picker open, so pick hands nothing back.
        pick(cart, picker, "A02桌位");
        assertEquals("当前桌号或房间号已有客户", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // A free table is accepted; the cart shows it and keeps its id, 1, in deskId.
        pick(cart, picker, "A01桌位");
        assertEquals("A01", text(cart.getWindow().getDecorView(), R.id.tv_setTableNum));
        assertEquals("1", cart.deskId);
    }

    // ---- held orders ----

    /** Taps 确认 on the prompt that shows, checking what it says. */
    private static void confirmPrompt(String says) throws Exception {
        // Waits for the prompt, checks its text exactly, then confirms.
        Dialog prompt = dialog();
        assertEquals(says, text(prompt.getWindow().getDecorView(), R.id.tv_promptContent));
        tap(prompt.findViewById(R.id.tv_confirm));
    }

    /** The row of the held-orders list (on the main screen) that shows this text in the given view. */
    private static View heldRow(MainActivity main, int id, String text) throws Exception {
        // A held-order row is the nearest ancestor that holds rl_tempOrder.
        return row(waitView(main.getWindow().getDecorView(), id, text), R.id.rl_tempOrder);
    }

    @Test
    public void heldOrderIsListedResumedEditedAndPlaced() throws Exception {
        MainActivity main = Flows.login(0);
        OpenBillActivity bill = openBill(main, R.id.fl_openBill);
        tap(goodsRow(bill, "宫保鸡丁").findViewById(R.id.iv_add));
        tap(goodsRow(bill, "拍黄瓜").findViewById(R.id.iv_add));
        ShopCartActivity cart = cart(bill);
        tap(cart.findViewById(R.id.tv_setTableNum));
        pick(cart, picker(1), "A01桌位");
        ((EditText) cart.findViewById(R.id.et_inputPepleNum)).setText("2");
        // Holding asks for confirmation first.
        tap(cart.findViewById(R.id.rrl_hangOrder));
        confirmPrompt("挂起的订单保存时间只有两个小时，过期将自动销毁");
        // Waits for the cart to finish after confirming.
        assertTrue(until(cart::isFinishing));
        // held is the live server array, so later checks on it see changes made after this line.
        JSONArray held = TestServer.server.data.getJSONArray("tempOrders");
        assertEquals(1, held.size());
        // The held order keeps the short table number.
        assertEquals("A01", held.getJSONObject(0).getJSONObject("temporder").getString("deskNum"));
        // Holding also empties the device cart.
        assertTrue(LiteOrmUtils.queryGoodsTypeBeanByShopId("1001").isEmpty());

        tap(main.findViewById(R.id.fl_hangOrder));
        // The main screen's held list shows the table, the dish names joined by 、, and the id of
        // whoever held it.
        View row = heldRow(main, R.id.tv_roomTableNum, "桌号/房间号：A01");
        assertEquals("宫保鸡丁、拍黄瓜", text(row, R.id.tv_goodsName));
        assertEquals("挂单人：100001", text(row, R.id.tv_hangOrderPeople));
        tap(row);
        Intent resumed = Flows.next(ShopCartActivity.class);
        // A resumed held order opens the cart with flag 2; 1 is only the default read here.
        assertEquals(2, resumed.getIntExtra("flag", 1));
        cart = Robolectric.buildActivity(ShopCartActivity.class, resumed).setup().get();
        // The cart restores the held table and diner count.
        assertEquals("A01", text(cart.getWindow().getDecorView(), R.id.tv_setTableNum));
        assertEquals("2", text(cart.getWindow().getDecorView(), R.id.et_inputPepleNum));
        tap(cartRow(cart, "拍黄瓜").findViewById(R.id.iv_add));
        // One more 拍黄瓜: 38.00 + 2 x 12.00 = 62.00.
        assertEquals("￥62.00", text(cart.getWindow().getDecorView(), R.id.tv_total));
        tap(cart.findViewById(R.id.rrl_hangOrder));
        confirmPrompt("挂起的订单保存时间只有两个小时，过期将自动销毁");
        assertTrue(until(cart::isFinishing));
        // Holding again updates the same entry instead of adding one: still one held order, now at
        // ￥62.00.
        assertEquals(1, held.size());
        assertEquals("￥62.00", held.getJSONObject(0).getJSONObject("temporder").getString("allPrice"));
        // The main screen's list shows the new total.
        heldRow(main, R.id.tv_totalPrice, "合计金额：￥62.00");

        tap(heldRow(main, R.id.tv_roomTableNum, "桌号/房间号：A01"));
        cart = Robolectric.buildActivity(ShopCartActivity.class, Flows.next(ShopCartActivity.class)).setup().get();
        // The resumed order is placed straight away.
        tap(cart.findViewById(R.id.rrl_placeOrder));
        JSONObject order = TestServer.server.find("orders", "order_no", Flows.next(OrderPreviewActivity.class).getStringExtra("orderNo"));
        // The placed order keeps the held table and diners, and the 62.00 total.
        assertEquals("A01", order.getString("desk_no"));
        assertEquals("2", order.getString("eat_num"));
        assertEquals("62.00", order.getString("total_price"));
        // Placing removes the held entry, and the main screen then shows its empty state.
        assertTrue(until(() -> held.isEmpty() && main.findViewById(R.id.ll_noHangOrder).isShown()));
    }

    /** A held order of shop 1001 of one goods item, hung at that time. */
    private static JSONObject held(String orderno, String goods, LocalDateTime hung) {
        // Built as a JSON string and parsed: one 凉菜 group with one unit of goods 103 at 12.00, and
        // the name given shown as the goods name.
        String temporder = "{\"eatNum\":\"\",\"allPrice\":\"￥12.00\",\"deskNum\":\"\",\"deskNumId\":\"\",\"updater\":\"200001\","
                + "\"updaterTime\":\"\",\"goodsGroup\":[{\"groupName\":\"凉菜\",\"goods\":[{\"id\":\"103\",\"goodsName\":\"" + goods
                + "\",\"shopId\":\"1001\",\"buyCount\":1,\"unit\":\"份\",\"price\":12.0}]}]}";
        JSONObject row = new JSONObject();
        row.put("orderno", orderno);
        row.put("shopid", "1001");
        row.put("temporder", JSON.parseObject(temporder));
        // Written in the pattern yyyy-MM-dd HH:mm:ss; callers set it relative to now.
        row.put("hang_time", hung.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return row;
    }

    @Test
    public void heldOrdersGoAfterTwoHoursOrWhenEmptied() throws Exception {
        MainActivity main = Flows.login(1);
        JSONArray held = TestServer.server.data.getJSONArray("tempOrders");
        // T1 was hung three hours ago, past the two-hour limit; T2 only five minutes ago.
        held.add(held("T1", "拍黄瓜", LocalDateTime.now().minusHours(3)));
        held.add(held("T2", "拍黄瓜(小份)", LocalDateTime.now().minusMinutes(5)));
        tap(main.findViewById(R.id.bt_hangOrderStaff));
        // Staff path: the held list is opened with bt_hangOrderStaff.
        View row = heldRow(main, R.id.tv_goodsName, "拍黄瓜(小份)");
        // Once the list has loaded, only T2 shows, and T1 is neither shown nor kept in the server
        // data.
        assertFalse(Views.texts(main.getWindow().getDecorView(), R.id.tv_hangOrderTips).contains("暂无挂单"));
        assertFalse(main.findViewById(R.id.iv_rightImg).isShown());
        assertNull(byText(main.getWindow().getDecorView(), R.id.tv_goodsName, "拍黄瓜"));
        assertNull(TestServer.server.find("tempOrders", "orderno", "T1"));

        tap(row);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, Flows.next(ShopCartActivity.class)).setup().get();
        // Emptying the cart of a resumed held order finishes the cart and deletes the held order
        // too.
        tap(cart.findViewById(R.id.rrl_empty));
        assertTrue(until(cart::isFinishing));
        assertTrue(held.isEmpty());
        assertTrue(until(() -> main.findViewById(R.id.ll_noHangOrder).isShown()));
        // The empty state's text is in its first child.
        assertEquals("暂无挂单", ((TextView) ((ViewGroup) main.findViewById(R.id.ll_noHangOrder)).getChildAt(0)).getText().toString());
    }

    // ---- adding dishes, the order preview ----

    /** From the main screen's order hall, the preview of a counter order, loaded. */
    private static OrderPreviewActivity preview(MainActivity main, String orderNo) throws Exception {
        // Goes through the order hall, taps the row with that order number, and checks that the
        // preview was started for it.
        tap(main.findViewById(R.id.rl_order));
        OrderListActivity hall = Robolectric.buildActivity(OrderListActivity.class, Flows.next(OrderListActivity.class)).setup().get();
        tap(row(waitView(hall.getWindow().getDecorView(), R.id.tv_orderNo, orderNo), R.id.ll_order));
        Intent intent = Flows.next(OrderPreviewActivity.class);
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        return loaded(intent);
    }

    private static OrderPreviewActivity loaded(Intent intent) throws Exception {
        OrderPreviewActivity preview = Robolectric.buildActivity(OrderPreviewActivity.class, intent).setup().get();
        // The order number showing is taken as the preview having loaded.
        waitView(preview.getWindow().getDecorView(), R.id.tv_orderNumber, intent.getStringExtra("orderNo"));
        TestServer.settle();
        return preview;
    }

    /** The preview's row of a goods line. */
    private static View line(Activity preview, String name) throws Exception {
        return row(waitView(preview.getWindow().getDecorView(), R.id.tv_goodName, name), R.id.iv_add);
    }

    /**
     * Finds an order's goods line by order_goods_id, returning null once that line has been
     * removed.
     */
    private static JSONObject goodsLine(JSONObject order, String orderGoodsId) {
        for (int i = 0; i < order.getJSONArray("goods").size(); i++) {
            if (orderGoodsId.equals(order.getJSONArray("goods").getJSONObject(i).getString("order_goods_id"))) {
                return order.getJSONArray("goods").getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void dishesAreAddedToAnOpenCounterOrder() throws Exception {
        OrderPreviewActivity preview = preview(Flows.login(0), "20261218000004");
        tap(preview.findViewById(R.id.rrl_addOrder));
        Intent intent = Flows.next(OpenBillActivity.class);
        // The menu opened from the preview carries flag 2 and is titled 加单.
        assertEquals(2, intent.getIntExtra("flag", 1));
        OpenBillActivity bill = menu(intent);
        assertEquals("加单", text(bill.getWindow().getDecorView(), R.id.tv_toolTitle));
        tap(goodsRow(bill, "拍黄瓜").findViewById(R.id.iv_add));
        tap(goodsRow(bill, "鱼香肉丝").findViewById(R.id.iv_add));
        tap(bill.findViewById(R.id.rtv_goShopCart));
        AddOrderActivity add = Robolectric.buildActivity(AddOrderActivity.class, Flows.next(AddOrderActivity.class)).setup().get();
        // 12.00 for 拍黄瓜 plus 32.00 for 鱼香肉丝 is 44.00.
        assertEquals("￥44.00", text(add.getWindow().getDecorView(), R.id.tv_total));
        waitView(add.getWindow().getDecorView(), R.id.tv_goodName, "鱼香肉丝");
        tap(add.findViewById(R.id.rtv_addOrder));

        intent = Flows.next(OrderPreviewActivity.class);
        assertEquals("20261218000004", intent.getStringExtra("orderNo"));
        JSONObject order = TestServer.server.find("orders", "order_no", "20261218000004");
        assertEquals(2, goodsLine(order, "50043").getIntValue("goods_num"));
        assertEquals("鱼香肉丝", goodsLine(order, "50044").getString("goods_name"));
        // 86.00 before plus 44.00 added is 130.00.
        assertEquals("130.00", order.getString("total_price"));
        // The dishes leave the device cart once they are added to the order.
        assertTrue(LiteOrmUtils.queryGoodsTypeBeanByShopId("1001").isEmpty());
        assertEquals("￥130.00", text(loaded(intent).getWindow().getDecorView(), R.id.tv_total));
    }

    @Test
    public void previewChangesQuantitiesDinersAndTableOfAnUnpaidOrder() throws Exception {
        OrderPreviewActivity preview = preview(Flows.login(0), "20261218000004");
        // unpaid and not being changed: 加单 and no payment rows, 取消/确定 only on 修改订单
        assertEquals("加单", text(preview.findViewById(R.id.rrl_addOrder), R.id.bottom_first_tv));
        assertFalse(preview.findViewById(R.id.tv_fukuanTime).isShown() || preview.findViewById(R.id.rrl_makeSure).isShown()
                || preview.findViewById(R.id.iv_rightImg).isShown());
        // Opens the more menu and taps its second entry, which makes the goods lines editable.
        tap(preview.findViewById(R.id.rrl_more));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop2));
        tap(line(preview, "宫保鸡丁").findViewById(R.id.iv_add));
        tap(line(preview, "柠檬茶").findViewById(R.id.iv_minus));
        tap(line(preview, "拍黄瓜").findViewById(R.id.iv_deleteGoods));
        assertNull(byText(preview.getWindow().getDecorView(), R.id.tv_goodName, "拍黄瓜"));
        // 宫保鸡丁 goes from 1 to 2, 柠檬茶 from 2 to 1, and 拍黄瓜 is deleted: 2 x 38.00 + 1 x 18.00 =
        // 94.00, down from 38 + 36 + 12 = 86.00.
        assertEquals("￥94.00", text(preview.getWindow().getDecorView(), R.id.tv_total));
        ((EditText) preview.findViewById(R.id.et_peopleCount)).setText("6");
        tap(preview.findViewById(R.id.rl_roomTableNum));
        // The preview opens the picker in mode 8.
        pick(preview, picker(8), "V01房间");
        assertEquals("V01", text(preview.getWindow().getDecorView(), R.id.tv_roomTableNum));
        tap(preview.findViewById(R.id.rrl_makeSure));

        JSONObject order = TestServer.server.find("orders", "order_no", "20261218000004");
        // Waits for the change to reach the stored order, then settles before reading its other
        // fields.
        assertTrue(until(() -> "V01".equals(order.getString("desk_no"))));
        TestServer.settle();
        // V01's desk id is 3.
        assertEquals("3", order.getString("desk_id"));
        assertEquals("6", order.getString("eat_num"));
        assertEquals(2, goodsLine(order, "50041").getIntValue("goods_num"));
        assertEquals(1, goodsLine(order, "50042").getIntValue("goods_num"));
        assertNull(goodsLine(order, "50043"));
        assertEquals("94.00", order.getString("total_price"));

        // once paid, the order is no longer changed
        order.put("order_status", "8");
        tap(preview.findViewById(R.id.rrl_more));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop2));
        tap(line(preview, "宫保鸡丁").findViewById(R.id.iv_add));
        tap(preview.findViewById(R.id.rrl_makeSure));
        // The change to an order that is no longer pending is refused, and the line stays at 2.
        assertTrue(until(() -> "订单状态不是待付款，无法修改".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, goodsLine(order, "50041").getIntValue("goods_num"));
    }

    @Test
    public void previewKeepsChangedQuantitiesWhileATableIsPicked() throws Exception {
        MainActivity main = Flows.login(0);
        tap(main.findViewById(R.id.rl_order));
        OrderListActivity hall = Robolectric.buildActivity(OrderListActivity.class, Flows.next(OrderListActivity.class)).setup().get();
        tap(row(waitView(hall.getWindow().getDecorView(), R.id.tv_orderNo, "20261218000004"), R.id.ll_order));
        // The controller is kept, so the preview's lifecycle can be driven by hand.
        ActivityController<OrderPreviewActivity> shown = Robolectric.buildActivity(OrderPreviewActivity.class, Flows.next(OrderPreviewActivity.class)).setup();
        OrderPreviewActivity preview = shown.get();
        waitView(preview.getWindow().getDecorView(), R.id.tv_orderNumber, "20261218000004");
        TestServer.settle();
        tap(preview.findViewById(R.id.rrl_more));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop2));
        tap(line(preview, "宫保鸡丁").findViewById(R.id.iv_add));
        // The total after the edit, compared once the preview is back.
        String total = text(preview.getWindow().getDecorView(), R.id.tv_total);
        // the picker covers the preview, which comes back to the front with the table
        tap(preview.findViewById(R.id.rl_roomTableNum));
        // The preview is paused and stopped while the picker covers it. After the result, it is
        // restarted, started and resumed, and the edited counts must survive that.
        shown.pause().stop();
        pick(preview, picker(8), "V01房间");
        shown.restart().start().resume();
        TestServer.settle();
        assertEquals(total, text(preview.getWindow().getDecorView(), R.id.tv_total));
        // 宫保鸡丁 still shows the edited 2.
        assertEquals("2", text(line(preview, "宫保鸡丁"), R.id.tv_editGoodCount));
    }

    // ---- collecting by QR code, the collection history ----

    /** What the collection screen's QR code holds, read back as the payer's phone reads it. */
    private static String qr(GatherMoneyActivity gather) throws Exception {
        // Reads the pixels of the QR view's bitmap and decodes them with ZXing's QR reader;
        // decoding throws if the image holds no readable code.
        Bitmap image = ((BitmapDrawable) ((ImageView) gather.findViewById(R.id.iv_QRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static GatherMoneyActivity gather(Intent intent) {
        return Robolectric.buildActivity(GatherMoneyActivity.class, intent).setup().get();
    }

    @Test
    public void qrCodeCollectsASetAmountOrATablesOrder() throws Exception {
        MainActivity main = Flows.login(0);
        tap(main.findViewById(R.id.fl_receivables));
        GatherMoneyActivity gather = gather(Flows.next(GatherMoneyActivity.class));
        View screen = gather.getWindow().getDecorView();
        // With no amount set, the code carries the shop and amount 0.
        assertEquals("http://wx.pay-service.example/payH5/payOrder?shopid=1001&amount=0", qr(gather));
        assertEquals("设置金额 根据桌号/房号收款 直接收款",
                text(screen, R.id.tv_select) + " " + text(screen, R.id.tv_payType) + " " + text(screen, R.id.rtv_payType));
        // The clear-table row is hidden until a table is picked.
        assertFalse(gather.findViewById(R.id.ll_clearTable).isShown());

        tap(gather.findViewById(R.id.tv_select));
        EditText money = gather.findViewById(R.id.ret_inputMoney);
        // An amount of 0 is refused with a toast.
        money.setText("0");
        tap(gather.findViewById(R.id.rtv_makeSure));
        assertEquals("收款金额必须大于0", ShadowToast.getTextOfLatestToast());
        // 25.5 shows as ￥25.50 but goes into the code as 25.5.
        money.setText("25.5");
        tap(gather.findViewById(R.id.rtv_makeSure));
        assertEquals("￥25.50", text(screen, R.id.tv_money));
        assertEquals("http://wx.pay-service.example/payH5/payOrder?shopid=1001&amount=25.5", qr(gather));
        tap(gather.findViewById(R.id.tv_select)); // 清除金额
        // Tapping tv_select again puts the code back to amount 0.
        assertEquals("http://wx.pay-service.example/payH5/payOrder?shopid=1001&amount=0", qr(gather));

        // Switches to collecting by table; picking A02 in mode 2 puts that table's unpaid order
        // and its 86.00 into the code.
        tap(gather.findViewById(R.id.rrl_payType));
        tap(gather.findViewById(R.id.tv_select));
        pick(gather, picker(2), "A02桌位");
        assertEquals("￥86.00", text(screen, R.id.tv_money));
        assertEquals("http://wx.pay-service.example/payH5/payOrderByScan?orderno=20261218000004&amount=86.0", qr(gather));
        // See-order opens the preview of the same order.
        tap(gather.findViewById(R.id.tv_seeOrder));
        assertEquals("20261218000004", Flows.next(OrderPreviewActivity.class).getStringExtra("orderNo"));

        // the order preview collects its own order
        OrderPreviewActivity preview = loaded(new Intent(gather, OrderPreviewActivity.class).putExtra("orderNo", "20261218000004"));
        // The preview's own collect button leads to the same code as collecting by table.
        tap(preview.findViewById(R.id.rrl_receiveMoney));
        assertEquals("http://wx.pay-service.example/payH5/payOrderByScan?orderno=20261218000004&amount=86.0",
                qr(gather(Flows.next(GatherMoneyActivity.class))));
    }

    @Test
    public void clearingTheTableCollectsNoLongerForItsOrder() throws Exception {
        MainActivity main = Flows.login(0);
        tap(main.findViewById(R.id.fl_receivables));
        GatherMoneyActivity gather = gather(Flows.next(GatherMoneyActivity.class));
        tap(gather.findViewById(R.id.rrl_payType));
        tap(gather.findViewById(R.id.tv_select));
        pick(gather, picker(2), "A02桌位");
        // Same start as in the previous test: A02's order is in the code.
        assertEquals("http://wx.pay-service.example/payH5/payOrderByScan?orderno=20261218000004&amount=86.0", qr(gather));
        // Clearing the table puts the code back to the shop-and-zero form.
        tap(gather.findViewById(R.id.tv_clearTable));
        assertEquals("http://wx.pay-service.example/payH5/payOrder?shopid=1001&amount=0", qr(gather));
    }

    @Test
    public void collectionHistoryListsPaidOrdersNewestFirst() throws Exception {
        MainActivity main = Flows.login(0);
        tap(main.findViewById(R.id.fl_receivables));
        GatherMoneyActivity gather = gather(Flows.next(GatherMoneyActivity.class));
        tap(gather.findViewById(R.id.tv_gatherRecord));
        // The first record is found by the payer's name; its amount shows with one decimal place,
        // and the list holds 10 records.
        View first = row(waitView(gather.getWindow().getDecorView(), R.id.tv_receiptName, "赵先生"), R.id.tv_receiptNum);
        assertEquals("￥64.0", text(first, R.id.tv_receiptNum));
        assertEquals("微信扫码", text(first, R.id.tv_receiptType));
        assertEquals(10, ((RecyclerView) gather.findViewById(R.id.rv_recordOfReceipts)).getAdapter().getItemCount());

        // the counter order on A02 is paid by scanning: it heads the history
        JSONObject order = TestServer.server.find("orders", "order_no", "20261218000004");
        order.put("order_status", "8");
        order.put("actual_pay", "86.00");
        order.put("pay_type", "8");
        // update_time is set to now, in the same pattern the held orders use.
        order.put("update_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Going back and opening the history again makes it load anew.
        tap(gather.findViewById(R.id.rl_back));
        tap(gather.findViewById(R.id.tv_gatherRecord));
        RecyclerView records = gather.findViewById(R.id.rv_recordOfReceipts);
        // Waits until the list has rows and its first row shows ￥86.0.
        assertTrue(until(() -> records.getChildCount() > 0 && "￥86.0".equals(text(records.getChildAt(0), R.id.tv_receiptNum))));
        assertEquals("支付扫码", text(records.getChildAt(0), R.id.tv_receiptType));
    }
}
