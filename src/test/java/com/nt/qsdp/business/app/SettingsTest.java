/*
 * Drives the comment screens and the shop-settings screens under Robolectric after a login, and
 * checks both what the screens show and what the test server's tables hold afterwards. Each test
 * logs in through Flows and reaches a screen by tapping the views a user would. It then waits with
 * TestServer.idleUntil for asynchronous answers before asserting. Screens started by a tap are
 * built by open from the intent that Flows.next returns. The settings and state helpers read rows
 * of the server's tables by key, so a test can check what a save actually wrote.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.ShopListFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.BusinessTimeFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.HelpActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.ReserveParkFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.ServiceSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.TakeOutSettingFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.AccountFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.MainFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.shouye.CommentListFragment;
import com.nt.qsdp.business.app.view.preview.PreviewImgActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.Views.click;

/** Customer comments and the shop settings, from a login, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit wraps every test in this rule, whose behaviour comes from TestServer.requestsEnd.
     */
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();
    /**
     * Shop names as the boss's shop list shows them; boss compares them with the row text exactly,
     * so they must match character for character.
     */
    private static final String XIHU = "好味小馆(西湖店)";
    private static final String QINHUAI = "好味小馆(秦淮店)";

    @Test
    public void managerBrowsesCommentsByTabAndOpensOne() throws Exception {
        MainActivity main = Flows.login(0);
        click(main.findViewById(R.id.fl_evaluate));
        CommentManageActivity manage = open(CommentManageActivity.class);
        TabLayout tabs = manage.findViewById(R.id.tl_commentList);
        // The tabs appear only once the comment counts arrive, so the wait is on the tab count
        // rather than on the activity having been created.
        assertTrue(TestServer.idleUntil(() -> tabs.getTabCount() == 3));
        assertEquals("全部(5)", tabs.getTabAt(0).getText());
        assertEquals("差评(2)", tabs.getTabAt(1).getText());
        assertEquals("未回复(3)", tabs.getTabAt(2).getText());
        assertEquals("好评3条", text(manage, R.id.tv_praiseCount));
        // Only the leading 3.4 is checked, so any further digits in the shown score don't fail the
        // test.
        assertTrue(text(manage, R.id.tv_score).startsWith("3.4"));

        // newest first; a replied comment shows its reply, an unanswered one the 回复 button
        View first = row(list(manage, ""), 0, 5);
        assertEquals("赵先生", text(first, R.id.tv_customerName));
        assertEquals("感谢赵先生的好评，欢迎再来", text(first, R.id.tv_replyComment));
        assertFalse(first.findViewById(R.id.tv_reply).isShown());
        // its two photos open as two
        click(first.findViewById(R.id.iv_img0));
        // The preview gets the photo addresses as a serializable list in the data extra; two
        // entries means both photos of the row were passed, not just the tapped one.
        assertEquals(2, ((java.util.List<?>) Flows.next(PreviewImgActivity.class).getSerializableExtra("data")).size());
        // The second row has no reply yet, so its reply button is visible.
        assertTrue(row(list(manage, ""), 1, 5).findViewById(R.id.tv_reply).isShown());

        tabs.getTabAt(1).select();
        // Selecting the second tab builds the page with level 1, and 2 rows matches 差评(2).
        View bad = row(list(manage, "1"), 0, 2);
        assertEquals("陈先生", text(bad, R.id.tv_customerName));
        click(bad.findViewById(R.id.rl_comment));
        CommentDetailActivity detail = open(CommentDetailActivity.class);
        // The detail screen loads its fields by its own request; the filled order ID is the sign
        // that the load has answered.
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_orderId).equals("订单 ID:20261217000005")));
        assertEquals("消费：￥44.00", text(detail, R.id.tv_consumeAmount));
        assertEquals("送到时菜已经凉了", text(detail, R.id.tv_commentContent));
        // The second image slot stays hidden, so this comment has one photo and the preview below
        // gets a one-element list.
        assertFalse(detail.findViewById(R.id.iv_img1).isShown());

        click(detail.findViewById(R.id.iv_img0));
        Intent preview = Flows.next(PreviewImgActivity.class);
        assertEquals(Collections.singletonList("http://www.img-server.example:90/comment/303_0.jpg"),
                preview.getSerializableExtra("data"));
        click(detail.findViewById(R.id.tv_seeOrder));
        // The order link passes the same order number on under the order_no extra.
        assertEquals("20261217000005", Flows.next(OrderDetailActivity.class).getStringExtra("order_no"));
    }

    @Test
    public void bossRepliesToACommentThenEditsTheReply() throws Exception {
        // Comment 306 belongs to this shop, which lists only that one comment, hence the count of
        // 1 below.
        MainActivity main = boss(QINHUAI);
        // The server's row for comment 306; the assertions after the reply read its reList from
        // this object.
        JSONObject comment = state("comments", "id", "306");
        click(main.findViewById(R.id.fl_evaluate));
        CommentManageActivity manage = open(CommentManageActivity.class);
        View row = row(list(manage, ""), 0, 1);
        click(row.findViewById(R.id.tv_reply));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_makeSure));
        // Confirming with an empty reply only shows the toast, and the dialog stays open for
        // input.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.ret_reply)).setText("谢谢吴先生");
        click(dialog.findViewById(R.id.tv_makeSure));
        // The dialog closes once the server has answered the reply, so the wait is on the dialog
        // and not on a toast.
        assertTrue(TestServer.idleUntil(() -> !dialog.isShowing()));
        // The first reply of the comment on the server now holds the typed text.
        assertEquals("谢谢吴先生", comment.getJSONArray("reList").getJSONObject(0).getString("re_comment"));
        assertEquals("谢谢吴先生", text(row, R.id.tv_replyComment));
        // The same row view, taken before the reply, now shows the reply block.
        assertTrue(row.findViewById(R.id.rl_reply).isShown());

        click(row.findViewById(R.id.rl_comment));
        CommentDetailActivity detail = open(CommentDetailActivity.class);
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_replyComment).equals("谢谢吴先生")));
        // Editing goes through the same reply dialog as replying.
        click(detail.findViewById(R.id.tv_modify));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ret_reply)).setText("谢谢吴先生，欢迎再来");
        click(edit.findViewById(R.id.tv_makeSure));
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_replyComment).equals("谢谢吴先生，欢迎再来")));
        // Editing replaced the reply rather than adding one: the comment still has a single reply.
        assertEquals(1, comment.getJSONArray("reList").size());
    }

    /**
     * Login 0 is the manager of shop 1001, while comment 306 belongs to the other shop; the detail
     * screen is therefore started directly with that id, as no list would offer it.
     */
    @Test
    public void aCommentOfAnotherShopIsNotShown() throws Exception {
        Flows.login(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        intent.putExtra("comment_id", "306");
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        // The server refuses the comment and the app shows the failure toast without filling the
        // fields, so the name stays empty.
        assertTrue(TestServer.idleUntil(() -> "获取表数据失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(detail, R.id.tv_customerName));
    }

    @Test
    public void managerSetsBusinessHoursAndSuspends() throws Exception {
        MainActivity main = Flows.login(0);
        // Grid position 0 opens the business-hours fragment inside the main activity, not a new
        // screen.
        tapShopManage(main, 0);
        BusinessTimeFragment hours = fragment(main, BusinessTimeFragment.class);
        // The end of the second period is the field waited on, as the sign that the stored hours
        // have arrived.
        assertTrue(TestServer.idleUntil(() -> text(hours.getView(), R.id.tv_selectEndTime2).equals("22:00")));
        assertEquals("09:00", text(hours.getView(), R.id.tv_selectStartTime1));
        Switch suspend = hours.getView().findViewById(R.id.sw_suspendBusiness);
        assertFalse(suspend.isChecked());

        // Moves only the end of the first period to 15:30; the second period keeps its stored
        // times.
        pickTime(hours.getView().findViewById(R.id.tv_selectEndTime1), 15, 30);
        click(suspend);
        click(hours.getView().findViewById(R.id.rtv_makeSure));
        assertTrue(TestServer.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // open_time joins the periods with # and each period's start and end with ~, so the edited
        // 09:00~15:30 and the unchanged 17:00~22:00 give this value.
        assertEquals("09:00~15:30#17:00~22:00", settings("1001").getString("open_time"));
        // Turning the suspend switch on stored status 1.
        assertEquals("1", settings("1001").getString("status"));
        // A successful save removes the fragment from the activity.
        assertFalse(hours.isAdded());

        // Reopening loads the hours again from the server, so the checks show that the saved
        // values came back; they are read through the same fragment reference.
        tapShopManage(main, 0);
        assertTrue(TestServer.idleUntil(() -> text(hours.getView(), R.id.tv_selectEndTime1).equals("15:30")));
        assertTrue(((Switch) hours.getView().findViewById(R.id.sw_suspendBusiness)).isChecked());
    }

    @Test
    public void bossTurnsReservationsOff() throws Exception {
        MainActivity main = boss(XIHU);
        ServiceSettingActivity services = openServices(main);
        // take-out and parking are off: their parts don't show
        assertFalse(services.findViewById(R.id.ll_distribute).isShown());
        assertFalse(services.findViewById(R.id.rl_reservePark).isShown());
        // Reservations start switched on in this shop.
        Switch reserve = services.findViewById(R.id.sw_reserve);
        assertTrue(reserve.isChecked());
        click(reserve);
        // Turning reservations off writes serviceReserve 1, so in this table 1 means off; the
        // take-out test likewise sees serviceTakeout 0 after turning take-out on.
        assertTrue(TestServer.idleUntil(() -> "1".equals(settings("1001").getString("serviceReserve"))));
        // With reservations off, the tip under the switch appears.
        assertTrue(services.findViewById(R.id.tv_reserveServiceTips).isShown());

        click(services.findViewById(R.id.rl_back));
        // The back area finishes the whole activity.
        assertTrue(services.isFinishing());
        // A fresh screen reads the setting from the server and shows the switch off.
        assertFalse(((Switch) openServices(main).findViewById(R.id.sw_reserve)).isChecked());
    }

    @Test
    public void managerOpensTakeOutAndSetsDelivery() throws Exception {
        MainActivity main = Flows.login(0);
        ServiceSettingActivity services = openServices(main);
        // Turning take-out on opens TakeOutSettingFragment in the services screen for the delivery
        // details.
        click(services.findViewById(R.id.sw_takeOut));
        View takeOut = fragment(services, TakeOutSettingFragment.class).getView();
        ((EditText) takeOut.findViewById(R.id.ret_distance)).setText("3");
        ((EditText) takeOut.findViewById(R.id.ret_cost)).setText("5");
        pickTime(takeOut.findViewById(R.id.rtv_startTime), 10, 0);
        pickTime(takeOut.findViewById(R.id.rtv_endTime), 21, 0);
        click(takeOut.findViewById(R.id.rtv_makeSureOpen));
        // Both times are saved as one string, start and end joined by a comma; waiting on it shows
        // that the save has reached the server.
        assertTrue(TestServer.idleUntil(() -> "10:00,21:00".equals(settings("1001").getString("transport_time"))));
        // Whole-number input is saved with two decimals: 3 becomes 3.00 and 5 becomes 5.00.
        assertEquals("3.00", settings("1001").getString("transport_distance"));
        assertEquals("5.00", settings("1001").getString("transport_cash"));
        assertEquals("0", settings("1001").getString("serviceTakeout"));
        // The summary line on the services screen uses the same two-decimal values.
        assertEquals("配送范围:3.00km, 配送费5.00元", text(services, R.id.tv_distributeRange));

        click(services.findViewById(R.id.rl_back));
        ServiceSettingActivity again = openServices(main);
        assertTrue(((Switch) again.findViewById(R.id.sw_takeOut)).isChecked());
        // The reopened screen builds the delivery-time line from the stored 10:00,21:00 as
        // start-end.
        assertEquals("配送时间:10:00-21:00", text(again, R.id.tv_distributeTime));
    }

    @Test
    public void bossSetsReservedParkingAndCanCallService() throws Exception {
        MainActivity main = boss(QINHUAI);
        ServiceSettingActivity services = openServices(main);
        // This shop starts with 6 reservable spaces.
        assertEquals("可预留车位数:6个", text(services, R.id.tv_reserveParkTips));
        click(services.findViewById(R.id.tv_reserveParkSetting));
        // The setting part opens prefilled with the stored count.
        EditText spaces = services.findViewById(R.id.ret_reserve);
        assertEquals("6", spaces.getText().toString());

        click(services.findViewById(R.id.tv_phoneNum));
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so the
        // test just reads the started intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        spaces.setText("8");
        click(services.findViewById(R.id.rtv_makeSure));
        // The new count 8 is written as parknum of shop 1002.
        assertTrue(TestServer.idleUntil(() -> "8".equals(settings("1002").getString("parknum"))));
        click(services.findViewById(R.id.rl_back));
        // Reopening reads the count back into the tip text.
        assertEquals("可预留车位数:8个", text(openServices(main), R.id.tv_reserveParkTips));
    }

    @Test
    public void managerSetsTheWifi() throws Exception {
        MainActivity main = Flows.login(0);
        ServiceSettingActivity services = openServices(main);
        // With no Wi-Fi stored, the action reads 设置; after a save it reads 修改.
        assertEquals("设置", text(services, R.id.tv_wifiSet));
        assertTrue(services.findViewById(R.id.tv_wifiSet).isShown());
        click(services.findViewById(R.id.tv_wifiSet));
        ((EditText) services.findViewById(R.id.ret_wifiName)).setText("haowei-xh");
        ((EditText) services.findViewById(R.id.ret_wifiPwd)).setText("xh888888");
        click(services.findViewById(R.id.rtv_save));
        // The wait covers only the name; settle then lets any remaining requests finish before the
        // password is read.
        assertTrue(TestServer.idleUntil(() -> "haowei-xh".equals(settings("1001").getString("wifiName"))));
        TestServer.settle();
        // This 8-character password is accepted, while the check test shows a 7-character one
        // refused.
        assertEquals("xh888888", settings("1001").getString("wifiPassword"));

        click(services.findViewById(R.id.rl_back));
        ServiceSettingActivity again = openServices(main);
        // The Wi-Fi block is shown once a name is stored.
        assertTrue(again.findViewById(R.id.ll_wifi).isShown());
        assertEquals("WIFI名称:haowei-xh", text(again, R.id.tv_wifiName));
        assertEquals("修改", text(again, R.id.tv_wifiSet));
    }

    @Test
    public void bossCallsCustomerServiceFromHelp() throws Exception {
        MainActivity main = boss(XIHU);
        // Position 6 of the boss's grid opens the help screen.
        tapShopManage(main, 6);
        HelpActivity help = open(HelpActivity.class);
        assertFalse(help.findViewById(R.id.iv_rightImg).isShown());
        click(help.findViewById(R.id.tv_contactService));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The help screen dials its number without dashes, unlike the number on the services
        // screen.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** Take-out (distance, fee, times in order), parking and Wi-Fi refuse incomplete input, and nothing is saved. */
    @Test
    public void settingsAreCheckedBeforeSaving() throws Exception {
        MainActivity main = boss(QINHUAI);
        ServiceSettingActivity services = openServices(main);
        // A copy made with clone before any input; the comparison at the end shows that every
        // refused save left the row unchanged.
        JSONObject before = settings("1002").clone();
        Switch takeOutSwitch = services.findViewById(R.id.sw_takeOut);
        // The switch is tapped twice with a settle between, and after the second tap the take-out
        // fragment shows the stored values.
        click(takeOutSwitch);
        TestServer.settle();
        click(takeOutSwitch);
        View takeOut = fragment(services, TakeOutSettingFragment.class).getView();
        EditText distance = takeOut.findViewById(R.id.ret_distance);
        assertEquals("3.00", distance.getText().toString());
        // A single space counts as no distance.
        distance.setText(" ");
        assertToast(takeOut.findViewById(R.id.rtv_makeSureOpen), "请设置距离");
        distance.setText("2");
        ((EditText) takeOut.findViewById(R.id.ret_cost)).setText("");
        assertToast(takeOut.findViewById(R.id.rtv_makeSureOpen), "请设置配送费金额");
        ((EditText) takeOut.findViewById(R.id.ret_cost)).setText("4");
        // The start is moved to 21:00, which is not earlier than the end time, so the time-order
        // check refuses it.
        pickTime(takeOut.findViewById(R.id.rtv_startTime), 21, 0);
        assertToast(takeOut.findViewById(R.id.rtv_makeSureOpen), "开始时间需早于结束时间");
        // Back leaves the fragment without saving, so the parking part can be opened next.
        click(takeOut.findViewById(R.id.rl_back));

        click(services.findViewById(R.id.tv_reserveParkSetting));
        ((EditText) services.findViewById(R.id.ret_reserve)).setText("");
        assertToast(services.findViewById(R.id.rtv_makeSure), "请设置预留车位个数");
        // The parking fragment is closed with its own back area, which leaves the services screen
        // open.
        click(fragment(services, ReserveParkFragment.class).getView().findViewById(R.id.rl_back));

        click(services.findViewById(R.id.tv_wifiSet));
        EditText name = services.findViewById(R.id.ret_wifiName);
        EditText password = services.findViewById(R.id.ret_wifiPwd);
        name.setText("");
        assertToast(services.findViewById(R.id.rtv_save), "请输入WIFI名称");
        name.setText("guest");
        password.setText("");
        assertToast(services.findViewById(R.id.rtv_save), "请输入WIFI密码");
        password.setText("1234567");
        // A 7-character password is refused; the message mentions 8, and an 8-character password
        // passes in the Wi-Fi test.
        assertToast(services.findViewById(R.id.rtv_save), "密码长度要大于8");
        // Settle lets any stray request finish before the row is compared with the copy.
        TestServer.settle();
        assertEquals(before, settings("1002"));
    }

    // ---- helpers ----

    /** Logs in as the boss and picks the shop on the shop list the app shows first. */
    private static MainActivity boss(String shopName) throws Exception {
        MainActivity main = Flows.login(2);
        RecyclerView shops = fragment(main, ShopListFragment.class).getView().findViewById(R.id.rv_shopList);
        // The boss's list holds two shops, and only the row whose name matches is tapped; if none
        // matches, nothing is tapped and the wait below fails.
        for (int i = 0; i < 2; i++) {
            View shop = row(shops, i, 2);
            if (text(shop, R.id.tv_shopName).equals(shopName)) {
                click(shop.findViewById(R.id.rl_shop));
                break;
            }
        }
        // The stored order types arrive with the chosen shop's session answer, so waiting for them
        // marks the shop as selected.
        assertTrue(TestServer.idleUntil(() -> Treasure.get(main, UserPreference.class).getOrderType() != null));
        return main;
    }

    /** Taps an item of the shop-manage grid: the 管理 tab's for a shop manager, the 店铺 tab's for the boss. */
    private static void tapShopManage(MainActivity main, int position) throws Exception {
        Fragment host;
        // Type 0 is the shop manager; any other type takes the boss's path, whose grid is on the
        // main fragment that is already showing.
        if (Treasure.get(main, UserPreference.class).getType() == 0) {
            click(main.findViewById(R.id.fl_manage));
            host = fragment(main, AccountFragment.class);
        } else {
            host = fragment(main, MainFragment.class);
        }
        // Count -1 lets row accept the grid at whatever size it has.
        click(row(host.getView().findViewById(R.id.rv_shopManage), position, -1).findViewById(R.id.rll_shopManage));
    }

    private static ServiceSettingActivity openServices(MainActivity main) throws Exception {
        // Grid position 1 is the service settings for both roles.
        tapShopManage(main, 1);
        ServiceSettingActivity services = open(ServiceSettingActivity.class);
        // loaded: order taking is on in both shops
        assertTrue(TestServer.idleUntil(() -> ((Switch) services.findViewById(R.id.sw_takeOrder)).isChecked()));
        // The checked switch is only the first sign of the load; settle lets the screen's other
        // requests finish before the test taps anything.
        TestServer.settle();
        return services;
    }

    /**
     * The shopSettings row for one shop, looked up by its shopid.
     */
    private static JSONObject settings(String shopid) throws Exception {
        return state("shopSettings", "shopid", shopid);
    }

    /** The replacement's row of the table with that value. */
    private static JSONObject state(String table, String key, String value) {
        return TestServer.server.find(table, key, value);
    }

    /** The page of the comment tab with that level, once the counts have built the tabs. */
    private static CommentListFragment list(CommentManageActivity manage, String level) throws Exception {
        // A one-element array carries the match out of the lambda, which can only use effectively
        // final locals.
        CommentListFragment[] page = new CommentListFragment[1];
        assertTrue("no comment list " + level, TestServer.idleUntil(() -> {
            for (Fragment fragment : manage.getSupportFragmentManager().getFragments()) {
                // Only pages with a view count, so pages the tab adapter has not built yet are
                // skipped; with several matches the last one wins.
                if (fragment.getView() != null && level.equals(fragment.getArguments().getString("level"))) {
                    page[0] = (CommentListFragment) fragment;
                }
            }
            return page[0] != null;
        }));
        return page[0];
    }

    private static View row(CommentListFragment list, int position, int count) throws Exception {
        return row(list.getView().findViewById(R.id.rv_comment), position, count);
    }

    /** The row at the position, scrolled into view, once the list holds count rows (any number when count is -1). */
    private static View row(RecyclerView list, int position, int count) throws Exception {
        assertTrue(TestServer.idleUntil(() -> {
            // Java parses this as: adapter missing, or a wrong count when a count is given; with
            // count -1 only the adapter has to exist.
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != count && count != -1) {
                return false;
            }
            // A holder exists only for a laid-out row, so the row is scrolled to first and the
            // wait repeats until layout has made it.
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickTime(View field, int hour, int minute) {
        // The field opens the time dialog, and the latest dialog is taken to be that dialog.
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(minute);
        // Confirming writes the picked hour and minute back to the field.
        click(picker.findViewById(R.id.tv_makeSure));
    }

    /**
     * Clicks and reads the latest toast at once, with no settle in between.
     */
    private static void assertToast(View button, String toast) {
        click(button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // Flows.next returns the intent that the last tap started for this screen; setup then
        // takes the built activity through create, start and resume.
        return Robolectric.buildActivity(screen, Flows.next(screen)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of that type, or null if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Both overloads cast to TextView, which covers EditText as well.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
