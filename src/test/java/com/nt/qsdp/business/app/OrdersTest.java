package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gprinter.service.GpPrintService;
import com.nt.qsdp.business.app.adapter.OrderListAdapter;
import com.nt.qsdp.business.app.bean.order.OrderBean;
import com.nt.qsdp.business.app.ui.MyCaptureActivity;
import com.nt.qsdp.business.app.ui.OrderListActivity;
import com.nt.qsdp.business.app.ui.RefuseOrderActivity;
import com.nt.qsdp.business.app.ui.WebviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.PrinterSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.RoomTableActivity;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.SpUtil;
import com.nt.qsdp.business.app.view.BridgeWebView.BridgeWebView;
import com.nt.qsdp.business.app.view.preview.PreviewImgActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding, listing, moving on, refusing and printing orders, and the printer screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen, on which the whole keypad shows
public class OrdersTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    /** The tests move orders on: each starts from the seeded orders. */
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** The replacement's state. */
    private static JSONObject data() {
        return TestServer.server.data;
    }

    private static JSONObject order(String orderNo) throws Exception {
        JSONArray orders = data().getJSONArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            if (orderNo.equals(orders.getJSONObject(i).getString("order_no"))) {
                return orders.getJSONObject(i);
            }
        }
        return null;
    }

    /** From the main screen's 订单大厅, the order hall. */
    private static OrderListActivity hall(MainActivity main) throws Exception {
        main.findViewById(R.id.rl_order).performClick();
        return Robolectric.buildActivity(OrderListActivity.class, Flows.next(OrderListActivity.class)).setup().get();
    }

    /** The row of the shown order list that shows this order number, scrolled to as a user does; or null. */
    private static View row(Activity activity, String orderNo) {
        List<View> lists = new ArrayList<>();
        all(activity.getWindow().getDecorView(), R.id.rv_orderList, lists);
        for (View list : lists) {
            List<OrderBean> orders = ((OrderListAdapter) ((RecyclerView) list).getAdapter()).getData();
            for (int i = 0; i < orders.size(); i++) {
                if (list.isShown() && orderNo.equals(orders.get(i).getOrder_no())) {
                    ((RecyclerView) list).scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        View text = find(activity.getWindow().getDecorView(), R.id.tv_orderNo, orderNo);
        while (text != null && text.getId() != R.id.ll_order) {
            text = (View) text.getParent();
        }
        return text;
    }

    private static void all(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    private static View find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitRow(Activity activity, String orderNo) throws Exception {
        View[] row = new View[1];
        assertTrue("no row " + orderNo, TestServer.idleUntil(() -> (row[0] = row(activity, orderNo)) != null));
        return row[0];
    }

    /** Waits until the app has the reply of a status change: the order's status in the state, the app's toast. */
    private static void moved(String orderNo, String status, String toast) throws Exception {
        assertTrue(orderNo + " " + status, TestServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())
                && status.equals(order(orderNo).getString("order_status"))));
    }

    /** Taps 确认 on the confirmation dialog that is showing. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialogRight).performClick();
    }

    /** A boss logs in and picks his shop 1001 from the shop list that opens, as the session's shop. */
    private static MainActivity boss() throws Exception {
        MainActivity main = Flows.login(2);
        View name = waitView(main, R.id.tv_shopName, "好味小馆(西湖店)");
        while (name.getId() != R.id.rl_shop) {
            name = (View) name.getParent();
        }
        int replies = ShadowLog.getLogsForTag("url:/boss/setBossSessionShopid").size();
        name.performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowLog.getLogsForTag("url:/boss/setBossSessionShopid").size() > replies));
        return main;
    }

    private static View waitView(Activity activity, int id, String text) throws Exception {
        View[] view = new View[1];
        assertTrue("no " + text, TestServer.idleUntil(() -> (view[0] = find(activity.getWindow().getDecorView(), id, text)) != null));
        return view[0];
    }

    /** Taps the order hall's tab (0 待处理, 1 预定订单, 2 已完成, 3 退款/售后). */
    private static void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tl_orderList)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an order's row in the list and opens the details it starts, loaded. */
    private static OrderDetailActivity detail(Activity list, String orderNo) throws Exception {
        waitRow(list, orderNo).performClick();
        Intent intent = Flows.next(OrderDetailActivity.class);
        assertEquals(orderNo, intent.getStringExtra("order_no"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitView(detail, R.id.tv_orderNumber, orderNo);
        return detail;
    }

    /** The ids of the shown views beside this one, in layout order. */
    private static List<String> shown(View sibling) {
        ViewGroup group = (ViewGroup) sibling.getParent();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isShown()) {
                shown.add(group.getResources().getResourceEntryName(group.getChildAt(i).getId()));
            }
        }
        return shown;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Bluetooth printer service, as bound by the screens; no port is open and nothing was printed yet. */
    private static void printerService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class),
                Robolectric.setupService(GpPrintService.class).onBind(null));
        GpPrintService.OPEN_PORTS.clear();
        GpPrintService.SENT.clear();
    }

    /** What the printer was last sent: the ESC/POS bytes, read as the printer's GB2312 text. */
    private static String printed() throws Exception {
        assertEquals(1, GpPrintService.SENT.size());
        return new String(Base64.decode(GpPrintService.SENT.get(0), Base64.DEFAULT), "GB2312");
    }

    @Test
    public void keypadFindsAnOrderByItsNumber() throws Exception {
        MainActivity main = Flows.login(0);
        main.findViewById(R.id.et_searchOrder).performClick();
        Intent intent = Flows.next(MyCaptureActivity.class);
        MyCaptureActivity keypad = Robolectric.buildActivity(MyCaptureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View keys = keypad.findViewById(R.id.rv_keyBoard);

        for (String key : new String[]{"1", "2", "3", "4", "验证"}) {
            keys.findViewWithTag(key).performClick();
        }
        assertTrue(TestServer.idleUntil(() -> "当前订单无法识别".equals(ShadowToast.getTextOfLatestToast())));
        for (int i = 0; i < 5; i++) {
            keys.findViewWithTag("删除").performClick();
        }
        for (char digit : "20261218000002".toCharArray()) {
            keys.findViewWithTag(String.valueOf(digit)).performClick();
        }
        assertEquals("2026 1218 0000 02", text(keypad, R.id.et_orderNum));
        keys.findViewWithTag("验证").performClick();
        assertEquals("20261218000002", Flows.next(OrderDetailActivity.class).getStringExtra("order_no"));
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanOpensTheWebConsoleOrTheScannedOrder() throws Exception {
        MainActivity main = boss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
        main.findViewById(R.id.iv_scan).performClick();
        Intent intent = Flows.next(MyCaptureActivity.class);
        assertTrue(intent.getBooleanExtra("isScan", false));
        MyCaptureActivity scanner = Robolectric.buildActivity(MyCaptureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CaptureFragment camera = null;
        for (Fragment fragment : scanner.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CaptureFragment) {
                camera = (CaptureFragment) fragment;
            }
        }

        String console = "http://merchant.example/web/toLoginScan?uuid=7f3a";
        camera.decoded(console);
        Intent web = Flows.next(WebviewActivity.class);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        BridgeWebView webView = page.findViewById(R.id.bw_webview);
        assertEquals(console, shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());

        camera.decoded("20261218000004");
        assertEquals("20261218000004", Flows.next(OrderPreviewActivity.class).getStringExtra("orderNo"));
        camera.decoded("20261218000012");
        assertEquals("20261218000012", Flows.next(OrderDetailActivity.class).getStringExtra("order_no"));
    }

    @Test
    public void orderHallAcceptsAnOrderAndCallsTheCustomer() throws Exception {
        OrderListActivity hall = hall(Flows.login(0));
        View takeOut = waitRow(hall, "20261218000001");
        // a take-out's card has no booking or check-up rows
        for (int id : new int[]{R.id.tv_contactPhone, R.id.tv_idNumber, R.id.tv_reserveRoom, R.id.tv_reserveTime}) {
            assertFalse(takeOut.findViewById(id).isShown());
        }
        assertTrue(takeOut.findViewById(R.id.rtv_confirmOrder).isShown());
        takeOut.findViewById(R.id.rtv_confirmOrder).performClick();
        confirm();
        moved("20261218000001", "2", "确认接单成功");
        // the list reloads: the order now waits for delivery
        assertTrue(TestServer.idleUntil(() -> waitRow(hall, "20261218000001").findViewById(R.id.rtv_confirmDelivery).isShown()));

        waitRow(hall, "20261218000001").findViewById(R.id.rtv_contactCustomer).performClick();
        confirm();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void orderHallMovesEachStatusOn() throws Exception {
        OrderListActivity hall = hall(Flows.login(0));
        // accepting a dine-in order serves it at once; a take-out waits for delivery
        String[][] moves = {
                {"0", "20261218000014", "rtv_confirmOrder", "6", "确认接单成功"},
                {"0", "20261218000012", "rtv_confirmDelivery", "3", "确认发货成功"},
                {"1", "20261218000002", "rtv_confirmUse", "6", "确认使用成功"},
                {"3", "20261217000005", "rtv_agreeRefund", "c", "同意退款成功"},
                {"3", "20261215000006", "rtv_refuseAfterSales", "k", "拒绝售后成功"}};
        for (String[] move : moves) {
            tab(hall, Integer.parseInt(move[0]));
            waitRow(hall, move[1]).findViewById(hall.getResources().getIdentifier(move[2], "id", hall.getPackageName())).performClick();
            confirm();
            moved(move[1], move[3], move[4]);
        }

        // a row another device has already moved on is refused
        tab(hall, 1);
        View booking = waitRow(hall, "20261218000010");
        order("20261218000010").put("order_status", "2");
        booking.findViewById(R.id.rtv_confirmOrder).performClick();
        confirm();
        assertTrue(TestServer.idleUntil(() -> "订单状态不匹配,无法更新".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", order("20261218000010").getString("order_status"));
    }

    @Test
    public void hallRefusesOnlyFreeOrdersAndCallsOnlyWithAPhone() throws Exception {
        OrderListActivity hall = hall(Flows.login(0));
        tab(hall, 1);
        waitRow(hall, "20261218000008").findViewById(R.id.rtv_refuseOrder).performClick();
        assertEquals("黑卡任务消费订单，无法拒绝", ShadowToast.getTextOfLatestToast());
        waitRow(hall, "20261218000011").findViewById(R.id.rtv_refuseOrder).performClick();
        assertEquals("黑卡定向任务消费订单，无法拒绝", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        waitRow(hall, "20261218000010").findViewById(R.id.rtv_refuseOrder).performClick();
        confirm();
        Intent refuse = Flows.next(RefuseOrderActivity.class);
        assertEquals("list", refuse.getStringExtra("from"));
        RefuseOrderActivity screen = Robolectric.buildActivity(RefuseOrderActivity.class, refuse).setup().get();
        assertEquals("订单号：20261218000010", text(screen, R.id.tv_orderNo));

        tab(hall, 0);
        waitRow(hall, "20261217000013").findViewById(R.id.rtv_contactCustomer).performClick();
        assertEquals("客户没有联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheOrderAndItsPhotosFullScreen() throws Exception {
        OrderListActivity hall = hall(boss());
        tab(hall, 3);
        OrderDetailActivity detail = detail(hall, "20261217000005");
        assertEquals("外卖", text(detail, R.id.tv_oderType));
        assertEquals("联系人", text(detail, R.id.tv_contactPeopleTitle));
        assertEquals("陈先生", text(detail, R.id.tv_contactPeople));
        assertEquals("杭州市西湖区文一路8号", text(detail, R.id.tv_receiveAddress));
        assertEquals("送达时菜已凉", text(detail, R.id.tv_refundReason));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_goodsList)).getAdapter().getItemCount());
        // a refund request offers only its own actions and shows only its own sections
        assertEquals(Arrays.asList("ll_agreeRefund", "ll_contactCustomer", "ll_refuseRefund"), shown(detail.findViewById(R.id.ll_print)));
        for (int section : new int[]{R.id.ll_afterSales, R.id.ll_dinner, R.id.ll_physicalExam, R.id.ll_stay, R.id.rl_travel, R.id.rl_setMealName}) {
            assertFalse(detail.findViewById(section).isShown());
        }
        assertTrue(detail.findViewById(R.id.rl_receiveAddress).isShown() && detail.findViewById(R.id.tv_invoice).isShown());

        detail.findViewById(R.id.iv_refundPic1).performClick();
        Intent intent = Flows.next(PreviewImgActivity.class);
        assertEquals(1, intent.getIntExtra("index", 0));
        assertEquals(Arrays.asList("http://img.example:90/refund/5005_0.jpg", "http://img.example:90/refund/5005_1.jpg"),
                intent.getSerializableExtra("data"));
        PreviewImgActivity viewer = Robolectric.buildActivity(PreviewImgActivity.class, intent).setup().get();
        assertEquals("2 / 2", text(viewer, R.id.indicator));

        // a granted refund without photos says so, and offers only to call
        OrderDetailActivity granted = detail(hall, "20261216005202");
        assertTrue(granted.findViewById(R.id.tv_noRefundPic).isShown());
        assertEquals(Arrays.asList("ll_contactCustomer"), shown(granted.findViewById(R.id.ll_print)));
    }

    @Test
    public void aTableReservedOnTheDetailSeatsTheBookingWhenAccepted() throws Exception {
        OrderListActivity hall = hall(Flows.login(0));
        tab(hall, 1);
        OrderDetailActivity detail = detail(hall, "20261218000010");
        detail.findViewById(R.id.ll_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop1).performClick();
        Intent picker = Flows.next(RoomTableActivity.class);
        assertEquals(7, picker.getIntExtra("from", 0));
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("desk_no", "A02"));
        assertEquals("A02", text(detail, R.id.tv_placeholder));

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_confirmReceipt).performClick();
        confirm();
        moved("20261218000010", "2", "确认接单成功");
        assertEquals("A02", order("20261218000010").getString("desk_no"));
        assertEquals("2", order("20261218000010").getString("desk_id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bossRefusesAnOrderWithAReason() throws Exception {
        OrderDetailActivity detail = detail(hall(boss()), "20261218000001");
        detail.findViewById(R.id.ll_refuseReceipt).performClick();
        confirm();
        Intent intent = Flows.next(RefuseOrderActivity.class);
        assertEquals("detail", intent.getStringExtra("from"));
        RefuseOrderActivity refuse = Robolectric.buildActivity(RefuseOrderActivity.class, intent).setup().get();

        refuse.findViewById(R.id.rtv_submit).performClick();
        assertEquals("请选择或填写拒绝原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) refuse.findViewById(R.id.et_refuseReason)).setText("配送范围外");
        refuse.findViewById(R.id.rtv_submit).performClick();
        moved("20261218000001", "d", "拒绝订单成功");
        assertEquals("配送范围外", order("20261218000001").getString("refuse_reason"));
        assertTrue(refuse.isFinishing());
    }

    @Test
    public void printsTheReceiptOfAnOrder() throws Exception {
        printerService();
        SpUtil.getInstance().put("connectPrinterName", "GP-58");
        OrderDetailActivity detail = detail(hall(boss()), "20261218000001");
        detail.findViewById(R.id.ll_print).performClick();
        confirm();
        // no printer is connected: the settings open and the saved printer is forgotten
        Flows.next(PrinterSettingActivity.class);
        assertEquals("", SpUtil.getInstance().get("connectPrinterName"));

        // with the printer's port open, the receipt goes out
        GpPrintService.OPEN_PORTS.put(1, "00:11:22:33:44:55");
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_print).performClick();
        confirm();
        assertTrue(TestServer.idleUntil(() -> !GpPrintService.SENT.isEmpty()));
        String receipt = printed();
        // the shop's name centred, in double size; values right-aligned (外卖: 92 - 4 bytes * 3 = 80 units)
        assertTrue(receipt.contains("\u001ba\u0001\u001b!0好味小馆(西湖店)\n"));
        assertTrue(receipt.contains("订单类型:\u001dP+\u0000\u001b$P\u0000外卖"));
        for (String line : new String[]{"20261218000001", "陈先生", "宫保鸡丁", "鱼香肉丝", "拍黄瓜", "82.00", "13700000001",
                "杭州市西湖区文一路8号", "少辣", "057188880001", "杭州市西湖区文三路1号", "谢谢惠顾，欢迎下次光临"}) {
            assertTrue(line, receipt.contains(line));
        }
    }

    @Test
    public void staffSeeTheirOrderTab() throws Exception {
        MainActivity main = Flows.login(1);
        main.findViewById(R.id.fl_statistics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单", text(main, R.id.tv_toolTitle));
        detail(main, "20261218000001");
    }

    @Test
    public void printerScreenConnectsTestPrintsAndDisconnects() throws Exception {
        printerService();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = Flows.login(0);
        main.findViewById(R.id.rtv_unconnecteEquipment).performClick();
        PrinterSettingActivity settings = Robolectric.buildActivity(PrinterSettingActivity.class,
                Flows.next(PrinterSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // before it searches the screen asks for location, which the manifest must declare
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(shadowOf(settings).getLastRequestedPermission().requestedPermissions)));
        // no printer is connected yet: nothing to disconnect
        assertFalse(settings.findViewById(R.id.rtv_disconnect).isShown());

        // the radio finds a printer (device class 1664) and a phone; only the printer is listed
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(printer).setBluetoothClass(bluetoothClass(1664));
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(phone).setBluetoothClass(bluetoothClass(524));
        for (BluetoothDevice device : new BluetoothDevice[]{printer, phone}) {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = settings.findViewById(R.id.rv_printer);
        assertEquals(1, found.getAdapter().getItemCount());

        waitView(settings, R.id.tv_printerName, "GP-58");
        settings.findViewById(R.id.rtv_connect).performClick();
        assertTrue(TestServer.idleUntil(() -> settings.findViewById(R.id.rl_connectPrinter).isShown()));
        assertEquals("GP-58", text(settings, R.id.tv_connectPrinter));
        assertEquals("GP-58", SpUtil.getInstance().get("connectPrinterName"));
        assertEquals("00:11:22:33:44:55", GpPrintService.OPEN_PORTS.get(1));

        settings.findViewById(R.id.tv_printTest).performClick();
        assertTrue(TestServer.idleUntil(() -> !GpPrintService.SENT.isEmpty()));
        String receipt = printed();
        assertTrue(receipt.contains("轻奢点评"));
        // the sample's QR code: its data stored (GS ( k, 13 + 3 bytes, function 180) and printed
        assertTrue(receipt.contains("\u001d(k\u0010\u00001P0www.baidu.com\u001d(k\u0003\u00001Q0"));

        // leaving shows the printer on the main screen
        settings.findViewById(R.id.rl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GP-58", text(main, R.id.rtv_unconnecteEquipment));

        PrinterSettingActivity again = Robolectric.buildActivity(PrinterSettingActivity.class).setup().get();
        again.findViewById(R.id.rtv_disconnect).performClick();
        assertEquals("", SpUtil.getInstance().get("connectPrinterName"));
        assertFalse(again.findViewById(R.id.rl_connectPrinter).isShown());
    }

    private static BluetoothClass bluetoothClass(int deviceClass) {
        return ReflectionHelpers.callConstructor(BluetoothClass.class, ReflectionHelpers.ClassParameter.from(int.class, deviceClass));
    }
}
