/*
 * Opens the notification centre as boss (Flows.login(2)), manager (0) and staff (1), taps rows,
 * and checks lists, unread dots, badges, detail screens and the read state the replacement server
 * keeps. Screens started by taps are only captured as intents, so the helpers build each activity
 * from Flows.next and poll with TestServer.idleUntil while lists and details load. unread() asks
 * the app's own count request after TestServer.settle, so reads still in flight are counted.
 * dots() and waitFor see only rows a RecyclerView has laid out, and the 2000dp screen height from
 * @Config lets more rows be laid out.
 */
package com.nt.qsdp.business.app;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.jpush.LocalBroadcastManager;
import com.nt.qsdp.business.app.ui.InfoNotificationActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.SettleDetailFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.WithDrawDetailFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentDetailActivity;
import com.nt.qsdp.business.app.ui.staff.fragment.StaffInfoNotificationFragment;
import com.nt.qsdp.business.app.util.TTSUtils;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.Views.click;

/** The notification centre of each role and pushed messages, from a login, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessagesTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    /** The boss's bell opens the shop's messages by tab and page; one read, then all, and the badge goes. */
    @Test
    public void bossReadsOneMessageThenAllAndTheBadgeGoes() throws Exception {
        MainActivity main = bossAt("1001");
        BGABadgeImageView bell = main.findViewById(R.id.bgaiv_message);
        // The badge appears only after setup, so the test polls for it; shop 1001 then reports 7
        // unread.
        assertTrue(TestServer.idleUntil(() -> bell.getBadgeViewHelper().isShowBadge()));
        assertEquals(7, unread());

        InfoNotificationActivity info = open(main);
        // Tab positions matter below: page(..., 5) is 系统 and page(..., 6) is 评价.
        assertEquals("[全部, 订单, 流水, 结算, 提现, 系统, 评价]", tabs(info.findViewById(R.id.tl_infoNotification)));
        assertFalse(info.findViewById(R.id.iv_rightImg).isShown());
        RecyclerView all = page(info.getSupportFragmentManager(), 0);
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 10));
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.srl_infoNotification)).autoLoadMore();
        // The first page holds 10 rows; autoLoadMore fetches the next page, so shop 1001 has 12
        // messages in 全部.
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 12));

        // waitFor returns the 查看详情 view of message 7004, not its row; dot() climbs to the row
        // itself.
        View settle = waitFor(all, "7004");
        assertTrue(dot(settle));
        assertFalse(dot(waitFor(all, "7003")));   // a shop-flow message has no dot and no detail
        assertEquals(View.GONE, waitFor(all, "7003").getVisibility());
        click(settle);
        View detail = view(info, SettleDetailFragment.class);
        // The settlement detail loads asynchronously, so the test waits for its income text before
        // it checks the read state.
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_blackDrillIncome).equals("+312.0")));
        assertFalse(dot(settle));
        // Opening 7004 is expected to mark it read: the dot is gone at once and, once pending
        // requests settle, the count drops from 7 to 6.
        assertEquals(6, unread());

        click(detail.findViewById(R.id.rl_back));
        TextView readAll = info.findViewById(R.id.tv_rightText);
        assertEquals(View.VISIBLE, readAll.getVisibility());
        click(readAll);
        assertTrue(TestServer.idleUntil(() -> "全部已读成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, unread());
        // After read-all, 全部 holds 10 rows, the first page only, and none of the laid-out rows has
        // a dot.
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 10 && dots(all) == 0));

        // The back button is looked up inside layout_topbar so it is the screen's own and not
        // another rl_back, such as the detail fragment's.
        click(info.findViewById(R.id.layout_topbar).findViewById(R.id.rl_back));
        assertTrue(info.isFinishing());
        assertFalse(bell.getBadgeViewHelper().isShowBadge());
    }

    /** An order opens its detail (a counter order the preview), a cash-out and a comment theirs. */
    @Test
    public void eachKindOfMessageOpensItsDetail() throws Exception {
        InfoNotificationActivity info = open(bossAt("1001"));
        RecyclerView all = page(info.getSupportFragmentManager(), 0);
        click(waitFor(all, "7002"));
        // A counter order (7002) opens the preview with the extra "orderNo", while 7001 opens the
        // detail with "order_no"; the two screens use different keys.
        assertEquals("20261218000004", Flows.next(OrderPreviewActivity.class).getStringExtra("orderNo"));
        click(waitFor(all, "7001"));
        assertEquals("20261218000001", Flows.next(OrderDetailActivity.class).getStringExtra("order_no"));

        click(waitFor(all, "7006"));
        View withdraw = view(info, WithDrawDetailFragment.class);
        assertTrue(TestServer.idleUntil(() -> text(withdraw, R.id.tv_withdrawAmount).equals("500.00")));
        assertEquals("提现资金到账,完成", text(withdraw, R.id.tv_withdrawStatus));
        // tv_rightText (全部已读) is hidden while the cash-out detail covers the list.
        assertEquals(View.GONE, info.findViewById(R.id.tv_rightText).getVisibility());
        click(withdraw.findViewById(R.id.rl_back));

        // the comments tab lists only the comments
        ((TabLayout) info.findViewById(R.id.tl_infoNotification)).getTabAt(6).select();
        RecyclerView comments = page(info.getSupportFragmentManager(), 6);
        assertTrue(TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == 2));
        click(waitFor(comments, "7009"));
        Intent intent = Flows.next(CommentDetailActivity.class);
        assertEquals("301", intent.getStringExtra("comment_id"));
        // CommentDetailActivity is built from the captured intent so that it loads the comment
        // with id 301 itself.
        CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        assertTrue(TestServer.idleUntil(() -> text(comment.getWindow().getDecorView(), R.id.tv_customerName).equals("赵先生")));
    }

    /** The picked shop's messages only; an empty tab says so; "all read" leaves the other shop's unread. */
    @Test
    public void bossSeesAndClearsOnlyThePickedShop() throws Exception {
        InfoNotificationActivity info = open(bossAt("1002"));
        RecyclerView all = page(info.getSupportFragmentManager(), 0);
        // Shop 1002 has 4 messages in 全部, against 12 for shop 1001.
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 4));
        ((TabLayout) info.findViewById(R.id.tl_infoNotification)).getTabAt(5).select();
        // tv_noInfo is not inside the RecyclerView; it lies two parents up, in the page's own
        // layout.
        View system = (View) page(info.getSupportFragmentManager(), 5).getParent().getParent();
        assertTrue(TestServer.idleUntil(() -> system.findViewById(R.id.tv_noInfo).getVisibility() == View.VISIBLE));

        click(info.findViewById(R.id.tv_rightText));
        assertTrue(TestServer.idleUntil(() -> "全部已读成功".equals(ShadowToast.getTextOfLatestToast())));
        // Read-all marks message 7013 of shop 1002 as "1", while 7001 of shop 1001 keeps an empty
        // read_status.
        assertEquals("1", TestServer.server.find("messages", "id", "7013").getString("read_status"));
        assertEquals("", TestServer.server.find("messages", "id", "7001").getString("read_status"));
    }

    /** The shop manager's tabs and messages, apart from the boss's; a comment message opens it. */
    @Test
    public void managerReadsTheManagersMessages() throws Exception {
        InfoNotificationActivity info = open(Flows.login(0));
        assertEquals("[全部, 订单通知, 店铺流水, 系统通知, 评价信息]", tabs(info.findViewById(R.id.tl_infoNotification)));
        RecyclerView all = page(info.getSupportFragmentManager(), 0);
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 5));
        click(waitFor(all, "7021"));
        assertEquals("302", Flows.next(CommentDetailActivity.class).getStringExtra("comment_id"));
        // Opening 7021 leaves 4 unread, and the boss's comment message 7009 stays unread in the
        // server's state.
        assertEquals(4, unread());
        assertEquals("", TestServer.server.find("messages", "id", "7009").getString("read_status"));
    }

    /** Staff read their messages on the 信息 tab; an order message opens the order. */
    @Test
    public void staffReadMessagesOnTheInfoTab() throws Exception {
        MainActivity main = Flows.login(1);
        main.findViewById(R.id.fl_manage).performClick();
        // The staff page is added after the tap, so fragment() polls until it exists and has a
        // view.
        StaffInfoNotificationFragment staff = fragment(main, StaffInfoNotificationFragment.class);
        assertEquals("[全部, 订单通知, 系统通知]", tabs(staff.getView().findViewById(R.id.tl_infoNotification)));
        // The tab pages sit inside the staff fragment, so they are found through its child
        // fragment manager and not the activity's.
        RecyclerView all = page(staff.getChildFragmentManager(), 0);
        assertTrue(TestServer.idleUntil(() -> all.getAdapter().getItemCount() == 3));
        click(waitFor(all, "7023"));
        assertEquals("20261218000004", Flows.next(OrderPreviewActivity.class).getStringExtra("orderNo"));
        assertEquals(2, unread());
    }

    /** A message JPush delivers shows the bell's badge and is read out once; a tapped notification opens the messages. */
    @Test
    public void pushedMessageShowsTheBadgeAndIsSpoken() throws Exception {
        TestServer.start();
        // Every message with account_type "0" is marked read, so the bell starts without a badge
        // and only the pushed message can show it.
        for (JSONObject message : TestServer.server.list("messages", "account_type", "0")) {
            message.put("read_status", "1");
        }
        // the speech engine and push receivers of earlier tests' main screens (never destroyed here) outlive them in statics
        ReflectionHelpers.setStaticField(TTSUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "instance", null);
        // the launcher's main screen finds no login, opens the login screen and ends
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        Flows.next(LoginActivity.class);
        MainActivity main = Flows.login(0);
        BGABadgeImageView bell = main.findViewById(R.id.bgaiv_message);
        assertFalse(bell.getBadgeViewHelper().isShowBadge());
        // the main screen started the speech engine, which then reports it is ready
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(engine);
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "您有一笔新的外卖订单，请及时处理");
        assertTrue(TestServer.idleUntil(() -> bell.getBadgeViewHelper().isShowBadge()));
        // Exactly one entry, the pushed text, shows the message was spoken once.
        assertEquals(Collections.singletonList("您有一笔新的外卖订单，请及时处理"), shadowOf(engine).getSpokenTextList());

        // Opening a notification carries no message text; the extra is put as null.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        Flows.next(InfoNotificationActivity.class);
    }

    /** Hands the app the broadcast JPush sends for a message or notification. */
    private static void push(String action, String message) {
        // The intent carries the app's package name as its category; sendBroadcast delivers it to
        // registered receivers whose filters match both action and category.
        Intent intent = new Intent(action).addCategory("com.nt.qsdp.business.app");
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private static MainActivity bossAt(String shopid) throws Exception {
        MainActivity main = Flows.login(2);
        // The shop list row is found by its shopid, and tapping it picks that shop for the
        // session.
        click(Views.waitFor(main.findViewById(R.id.rv_shopList), R.id.rl_shop, shopid));
        // Settling before returning lets the shop pick's requests finish, so later requests and
        // counts concern the picked shop.
        TestServer.settle();
        return main;
    }

    /** Taps the bell and opens the notification centre it starts. */
    private static InfoNotificationActivity open(MainActivity main) throws Exception {
        click(main.findViewById(R.id.bgaiv_message));
        // A tap only records the started intent, so the activity is built and set up from it.
        return Robolectric.buildActivity(InfoNotificationActivity.class, Flows.next(InfoNotificationActivity.class)).setup().get();
    }

    /** The list of the tab at that position. */
    private static RecyclerView page(FragmentManager manager, int position) throws Exception {
        // The one-element array lets the lambda hand back the fragment it found.
        Fragment[] page = new Fragment[1];
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 6 looks up "android:switcher:" + R.id.vp_infoNotification + ":6"; polling stops
        // only when the fragment exists and has its view.
        assertTrue(TestServer.idleUntil(() -> (page[0] = manager.findFragmentByTag("android:switcher:"
                + R.id.vp_infoNotification + ":" + position)) != null && page[0].getView() != null));
        return page[0].getView().findViewById(R.id.rv_infoNotification);
    }

    /** The unread count the replacement reports to the app's session. */
    private static int unread() throws Exception {
        // after the requests already on their way (reading a message marks it read)
        TestServer.settle();
        JSONObject[] reply = new JSONObject[1];
        MainHttpUtil.noReadMessageCount(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                reply[0] = jsonObject;
            }

            @Override
            public void requestError(String result) {
            }
        });
        assertTrue(TestServer.idleUntil(() -> reply[0] != null));
        // fastjson's getIntValue gives 0 for a missing messageCount, so an empty reply reads as no
        // unread messages.
        return reply[0].getJSONObject("map").getIntValue("messageCount");
    }

    /** Whether the row of that "查看详情" shows the unread dot. */
    private static boolean dot(View seeDetail) {
        // The 查看详情 view's direct parent is the row that holds the bga_infoIcon dot.
        View row = (View) seeDetail.getParent();
        return ((BGABadgeImageView) row.findViewById(R.id.bga_infoIcon)).getBadgeViewHelper().isShowBadge();
    }

    /** How many shown rows have the unread dot. */
    private static int dots(RecyclerView list) {
        int dots = 0;
        // Only laid-out children are counted, not every adapter item, so rows scrolled out of view
        // are not checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (dot(list.getChildAt(i).findViewById(R.id.tv_seeDetail))) {
                dots++;
            }
        }
        return dots;
    }

    private static String tabs(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a missing title into "null"; the list's toString gives the "[a,
            // b]" form the assertions compare against.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles.toString();
    }

    /** The "查看详情" of the message with that id. */
    private static View waitFor(ViewGroup list, String id) throws Exception {
        return Views.waitFor(list, R.id.tv_seeDetail, id);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        assertTrue(TestServer.idleUntil(() -> {
            // Each poll scans all fragments, and the last matching one with a view wins; polling
            // goes on until one is found.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    private static View view(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        // The view is not null, since fragment() waits until the fragment has one.
        return fragment(activity, type).getView();
    }

    private static String text(View root, int id) {
        // A view with that id that is not a TextView throws ClassCastException; a missing id
        // throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
