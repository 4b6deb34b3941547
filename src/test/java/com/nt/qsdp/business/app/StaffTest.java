/*
 * Robolectric tests that drive the shop-manage screens for staff accounts, areas, rooms and desks
 * through their real views, against the backend replacement that TestServer holds. Each test logs
 * in through Flows and opens a grid tile with open. It then taps views found by id and tag through
 * withTag, and waits with until, which moves the main looper on a frame at a time until a
 * condition holds. Results are checked on screen, through texts and the row finders, and in the
 * replacement's state, through row. Toasts mark the end of a request, so save clears the toast
 * shadow before each tap.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.mine.AccountVo;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.RoomDeskManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.StaffManageActivity;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.httputil.AccountHttpUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff accounts, areas, rooms and desks, from the shop-manage grid of a shop manager or a boss. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen, so that the lists show every row without scrolling
public class StaffTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    // ---- staff accounts ----

    @Test
    public void managerListsAndDeletesStaff() throws Exception {
        // Flows.login(0) gives a type 0 session, so open goes through the 管理 tab, and grid tile 3
        // leads to the staff list.
        StaffManageActivity staff = open(Flows.login(0), 3, StaffManageActivity.class);
        // The list fills only after the reply arrives, so every check on loaded data waits through
        // until instead of asserting at once.
        assertTrue(until(() -> account(staff, "王小三") != null));
        // the manager's own card is hidden from him; the rows show each account's state
        assertFalse(staff.findViewById(R.id.ll_shopOwner).isShown());
        assertFalse(staff.findViewById(R.id.rtv_editShopOwner).isShown());
        assertTrue(texts(staff).contains("状态：已停用"));
        assertTrue(texts(staff).contains("状态：未登录"));
        // 李店长 is the shop's manager, whom the boss test sees as 店长: 李店长. account finds only shown
        // delete buttons, so null means the manager has no row in his own list.
        assertNull(account(staff, "李店长"));

        // The row's delete button opens a confirm dialog, and its right button sends the delete.
        account(staff, "王小三").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogRight).performClick();
        assertTrue(until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Both the list and the replacement's accounts table must lose the account, so a removal
        // that only changed the screen would fail here.
        assertTrue(until(() -> account(staff, "王小三") == null));
        assertNull(row("accounts", "account", "13900000003"));
    }

    // ---- rooms and desks ----

    @Test
    public void roomsAndDesksByArea() throws Exception {
        // Tile 5 of the grid opens the overview of areas with their desks and rooms.
        RoomDeskManageActivity rooms = open(Flows.login(0), 5, RoomDeskManageActivity.class);
        assertTrue(until(() -> desk(rooms, "A02") != null));
        List<String> texts = texts(rooms);
        // The area lines are matched in full, including the comma and two spaces, so any change to
        // their layout breaks this check.
        assertTrue(texts.containsAll(Arrays.asList("大厅", "包间", "A01", "V01", "大厅,  4", "包间,  10")));
        // the desk with an unpaid order carries it
        DeskAndRoomVo a02 = (DeskAndRoomVo) desk(rooms, "A02").getTag();
        // Each desk row keeps its DeskAndRoomVo as the view tag, so the unpaid order's number and
        // amount are read from the tag, not from text.
        assertEquals("20261218000004", a02.getOrder_no());
        assertEquals(86.0, a02.getPay(), 0.001);
    }

    // ---- adding and editing an account ----

    @Test
    public void bossAddsAndEditsStaffWhoThenLogsIn() throws Exception {
        // This is a boss session for shop 1001; unlike the manager, the boss sees the manager card
        // with its edit button.
        StaffManageActivity staff = open(boss("1001"), 3, StaffManageActivity.class);
        assertTrue(until(() -> texts(staff).contains("店长: 李店长")));
        assertTrue(staff.findViewById(R.id.rtv_editShopOwner).isShown());

        // The title bar's right image opens the add form in place, and the form's title text is
        // the sign that it is open.
        staff.findViewById(R.id.iv_rightImg).performClick();
        assertTrue(until(() -> texts(staff).contains("新增员工")));
        fill(staff, "赵小四", "13900000004", "abc456");
        // The enable switch is toggled once before saving. The stored row must then have
        // account_type 1, delflag 0 and the boss's shop id.
        staff.findViewById(R.id.sw_enableAccount).performClick();
        save(staff, R.id.rtv_save, "添加成功");
        assertTrue(until(() -> account(staff, "赵小四") != null));
        JSONObject added = row("accounts", "account", "13900000004");
        assertEquals("1", added.getString("account_type"));
        assertEquals("0", added.getString("delflag"));
        assertEquals("1001", added.getString("shopid"));

        // Each row's edit button carries its AccountVo as tag, so the row is picked by name, and
        // the form must come back filled with the stored mobile.
        withTag(staff, R.id.tv_edit, tag -> "赵小四".equals(((AccountVo) tag).getPickname())).performClick();
        assertTrue(until(() -> texts(staff).contains("编辑员工")));
        assertEquals("13900000004", ((EditText) staff.findViewById(R.id.ret_accountMobile)).getText().toString());
        // Only the name and password change and the mobile stays the same, so the row is looked up
        // again by the same login name.
        fill(staff, "赵四", "13900000004", "abc789");
        save(staff, R.id.rtv_save, "编辑成功");
        assertTrue(until(() -> account(staff, "赵四") != null));
        assertEquals("abc789", row("accounts", "account", "13900000004").getString("password"));

        // the new staff logs in on the login screen
        MainActivity main = Flows.login(1, "13900000004", "abc789");
        // A type 1 login with the edited password must leave MainActivity open.
        assertFalse(main.isFinishing());
    }

    // ---- areas ----

    @Test
    public void bossAddsRenamesAndDeletesAnArea() throws Exception {
        // Area management sits behind rtv_regionManage on the same overview that lists the desks.
        RoomDeskManageActivity rooms = open(boss("1001"), 5, RoomDeskManageActivity.class);
        assertTrue(until(() -> desk(rooms, "A01") != null));
        rooms.findViewById(R.id.rtv_regionManage).performClick();
        assertTrue(until(() -> area(rooms, "大厅") != null));

        // an area with desks can't be deleted
        area(rooms, "大厅").performClick();
        // 大厅 holds two desks, so its edit form states that count and leaves the delete button
        // unclickable.
        assertTrue(until(() -> texts(rooms).contains("该位置下,共有2个桌号/或房号")));
        assertFalse(rooms.findViewById(R.id.rtv_delete).isClickable());
        // Back closes the form. Waiting until the name field is gone keeps the next tap off the
        // old form.
        rooms.onBackPressed();
        assertTrue(until(() -> rooms.findViewById(R.id.ret_areaName) == null));
        rooms.findViewById(R.id.rtv_addPostion).performClick();
        assertTrue(until(() -> texts(rooms).contains("新增位置")));
        // An empty name is refused with its own toast, and the add is retried with a name.
        save(rooms, R.id.rtv_save, "位置名称不能为空");
        ((EditText) rooms.findViewById(R.id.ret_areaName)).setText("露台");
        save(rooms, R.id.rtv_save, "新增成功!");
        assertNotNull(row("areas", "name", "露台"));
        // the area list and the overview (an area without desks shows 无) reload
        assertTrue(until(() -> area(rooms, "露台") != null && texts(rooms).contains("无")));

        // Renaming replaces the stored name rather than adding a row, so the old name must be gone
        // from the areas table afterwards.
        area(rooms, "露台").performClick();
        assertTrue(until(() -> texts(rooms).contains("编辑位置")));
        ((EditText) rooms.findViewById(R.id.ret_areaName)).setText("花园");
        save(rooms, R.id.rtv_save, "修改成功!");
        assertTrue(until(() -> area(rooms, "花园") != null));
        assertNull(row("areas", "name", "露台"));

        // 花园 has no desks, so delete is allowed here and must remove both the list row and the
        // table entry.
        area(rooms, "花园").performClick();
        assertTrue(until(() -> texts(rooms).contains("编辑位置")));
        save(rooms, R.id.rtv_delete, "删除成功!");
        assertTrue(until(() -> area(rooms, "花园") == null));
        assertNull(row("areas", "name", "花园"));
    }

    // ---- desks and rooms ----

    @Test
    public void managerAddsEditsAndDeletesADesk() throws Exception {
        // The manager, not only the boss, can add desks.
        RoomDeskManageActivity rooms = open(Flows.login(0), 5, RoomDeskManageActivity.class);
        assertTrue(until(() -> desk(rooms, "A01") != null));
        rooms.findViewById(R.id.rtv_addDeskRoom).performClick();
        assertTrue(until(() -> texts(rooms).contains("新增桌号/房间号")));
        // the add form offers 添加 only, with 包间 chosen
        assertFalse(rooms.findViewById(R.id.rtv_delete).isShown() || rooms.findViewById(R.id.rtv_save).isShown());
        // The add form shows only rtv_add, and the room button starts checked.
        assertTrue(((android.widget.RadioButton) rooms.findViewById(R.id.rb_room)).isChecked());
        // The form refuses a save with no area picked, and then one with no number, each with its
        // own toast.
        save(rooms, R.id.rtv_add, "请选择分类");

        // the area is chosen from the area list
        rooms.findViewById(R.id.rrl_selectClassify).performClick();
        // rrl_selectClassify opens the same area list that area management uses, and picking 包间
        // writes its name into tv_selectClassify.
        assertTrue(until(() -> area(rooms, "包间") != null));
        area(rooms, "包间").performClick();
        assertTrue(until(() -> "包间".equals(((TextView) rooms.findViewById(R.id.tv_selectClassify)).getText().toString())));
        save(rooms, R.id.rtv_add, "请输入编号");
        ((EditText) rooms.findViewById(R.id.ret_roomDeskNo)).setText("V02");
        ((EditText) rooms.findViewById(R.id.et_peopleNum)).setText("8");
        // This tap does not go through save, so the wait is on the new row appearing rather than
        // on a toast.
        rooms.findViewById(R.id.rtv_add).performClick();
        assertTrue(until(() -> desk(rooms, "V02") != null));
        JSONObject added = row("desks", "deskno", "V02");
        // The area chosen, 包间, is stored as typeid 2, and with the room button still checked the
        // unit is 房间.
        assertEquals("2", added.getString("typeid"));
        assertEquals("房间", added.getString("unit"));
        assertEquals("8", added.getString("person_num"));

        desk(rooms, "V02").performClick();
        assertTrue(until(() -> texts(rooms).contains("编辑桌号/房间号")));
        // The edit form hides rtv_add, and rtv_save stores the change.
        assertFalse(rooms.findViewById(R.id.rtv_add).isShown());
        ((EditText) rooms.findViewById(R.id.ret_roomDeskNo)).setText("V03");
        // Switching to the desk button must change the stored unit to 桌位, while the rename moves
        // the row to V03.
        rooms.findViewById(R.id.rb_desk).performClick();
        rooms.findViewById(R.id.rtv_save).performClick();
        assertTrue(until(() -> desk(rooms, "V03") != null));
        assertEquals("桌位", row("desks", "deskno", "V03").getString("unit"));

        desk(rooms, "V03").performClick();
        assertTrue(until(() -> texts(rooms).contains("编辑桌号/房间号")));
        // The delete is also not waited on through a toast; the row and the table entry must both
        // go.
        rooms.findViewById(R.id.rtv_delete).performClick();
        assertTrue(until(() -> desk(rooms, "V03") == null));
        assertNull(row("desks", "deskno", "V03"));
    }

    // ---- the rules ----

    /** A shop has one manager, staff come after it, the type is 0 or 1, a login name is used once; the form checks its fields first. */
    @Test
    public void accountRules() throws Exception {
        // shop 1002 has no accounts yet; a second screen stays open on the old list
        StaffManageActivity staff = open(boss("1002"), 3, StaffManageActivity.class);
        // This second screen is built before the manager exists and is never reloaded, so it still
        // offers rtv_setShopOwner later and can try to add a second manager.
        StaffManageActivity stale = Robolectric.buildActivity(StaffManageActivity.class).setup().get();
        TestServer.settle();
        staff.findViewById(R.id.iv_rightImg).performClick();
        assertTrue(until(() -> texts(staff).contains("新增员工")));
        // The form checks all fields, then the mobile's form (the seven digits given are refused),
        // before sending anything.
        save(staff, R.id.rtv_save, "请填写完整信息");
        fill(staff, "钱五", "1390000", "abc123");
        save(staff, R.id.rtv_save, "请填写正确的手机号码");
        fill(staff, "钱五", "13900000005", "abc123");
        // The request itself is refused while the shop has no manager. The expected toast is the
        // app's own text for 430, looked up through ReturnStatusUtil.
        save(staff, R.id.rtv_save, ReturnStatusUtil.getReturnValue("430"));
        staff.onBackPressed();
        assertTrue(until(() -> staff.findViewById(R.id.ret_accountName) == null));
        // rtv_setShopOwner opens the same account form, titled 设置店长 and with the hint that the
        // manager logs in with this mobile.
        staff.findViewById(R.id.rtv_setShopOwner).performClick();
        assertTrue(until(() -> texts(staff).contains("设置店长")));
        assertTrue(texts(staff).contains("店长以此手机号登录"));
        fill(staff, "孙店长", "13900000006", "abc123");
        save(staff, R.id.rtv_save, "添加成功");
        assertTrue(until(() -> texts(staff).contains("店长: 孙店长")));
        // The manager is stored with account_type 0.
        assertEquals("0", row("accounts", "account", "13900000006").getString("account_type"));

        // The stale screen's request reaches the replacement, which now already has a manager for
        // 1002, so it answers 429 and stores nothing.
        stale.findViewById(R.id.rtv_setShopOwner).performClick();
        assertTrue(until(() -> texts(stale).contains("设置店长")));
        fill(stale, "周店长", "13900000007", "abc123");
        save(stale, R.id.rtv_save, ReturnStatusUtil.getReturnValue("429"));
        assertNull(row("accounts", "account", "13900000007"));

        // staff may follow now; an edit to a login name in use is refused and says so
        staff.findViewById(R.id.iv_rightImg).performClick();
        assertTrue(until(() -> texts(staff).contains("新增员工")));
        fill(staff, "钱五", "13900000005", "abc123");
        save(staff, R.id.rtv_save, "添加成功");
        assertTrue(until(() -> account(staff, "钱五") != null));
        staff.findViewById(R.id.rtv_editShopOwner).performClick();
        assertTrue(until(() -> texts(staff).contains("编辑店长")));
        ((EditText) staff.findViewById(R.id.ret_accountMobile)).setText("13900000005");
        // Editing the manager to the staff member's mobile clashes with a login name in use, which
        // gives 203. The manager row keeps its name.
        save(staff, R.id.rtv_save, ReturnStatusUtil.getReturnValue("203"));
        assertEquals("孙店长", row("accounts", "account", "13900000006").getString("pickname"));

        // These direct calls skip the form checks, so the replacement's own rules show:
        // account_type 2 gets 428, and the next call, with an empty login name, gets 118.
        assertEquals("428", reply(h -> AccountHttpUtil.bossInsertChildAccount("{\"pickname\":\"吴六\",\"account\":\"13900000008\","
                + "\"password\":\"abc123\",\"account_type\":2,\"shopid\":\"1002\"}", h)).getString("status"));
        assertEquals("118", reply(h -> AccountHttpUtil.bossInsertChildAccount("{\"pickname\":\"吴六\",\"account\":\"\","
                + "\"password\":\"abc123\",\"account_type\":1,\"shopid\":\"1002\"}", h)).getString("status"));
    }

    /** A desk with an unpaid order stays (424); a desk that is gone can't be changed (423). */
    @Test
    public void deskRules() throws Exception {
        // A02 carries an unpaid order, the same one roomsAndDesksByArea reads from its tag.
        RoomDeskManageActivity rooms = open(Flows.login(0), 5, RoomDeskManageActivity.class);
        assertTrue(until(() -> desk(rooms, "A02") != null));
        desk(rooms, "A02").performClick();
        assertTrue(until(() -> texts(rooms).contains("编辑桌号/房间号")));
        // For such a desk the edit form shows the unfinished-order notice. Delete can still be
        // tapped, but it is refused with 424 and the row stays.
        assertTrue(rooms.findViewById(R.id.tv_notFinishOrders).isShown());
        save(rooms, R.id.rtv_delete, ReturnStatusUtil.getReturnValue("424"));
        assertNotNull(row("desks", "deskno", "A02"));

        // A delete for id 999 and an update that carries typeid 3 are both answered 423.
        assertEquals("423", reply(h -> OperateHttpUtil.deleteDeskOrRoom("999", h)).getString("status"));
        assertEquals("423", reply(h -> OperateHttpUtil.updateDeskOrRoom("{\"id\":\"1\",\"deskno\":\"A01\",\"person_num\":\"4\","
                + "\"unit\":\"桌位\",\"typeid\":3}", h)).getString("status"));
    }

    // ---- helpers ----

    /** Opens a shop-manage grid item as the user does: a manager from the 管理 tab, a boss from the 店铺 tab. */
    private static <T extends Activity> T open(MainActivity main, int item, Class<T> screen) throws Exception {
        // Type 0 is the manager, whose grid sits behind the fl_manage tab. Any other type uses the
        // grid already on screen.
        if (Treasure.get(main, UserPreference.class).getType() == 0) {
            main.findViewById(R.id.fl_manage).performClick();
        }
        // The one-slot array lets the lambda hand the found tile out. The tag is compared with the
        // boxed item number, so only an Integer tag of that value matches.
        View[] tile = new View[1];
        assertTrue(until(() -> (tile[0] = withTag(main, R.id.rll_shopManage, tag -> tag.equals(item))) != null));
        tile[0].performClick();
        // The tap only starts an intent; the screen is then built and set up from the intent that
        // Flows.next returns for that class.
        return Robolectric.buildActivity(screen, Flows.next(screen)).setup().get();
    }

    /** Logs in as the boss and picks the shop from the shop list. */
    private static MainActivity boss(String shopid) throws Exception {
        // Type 2 is the boss, whose session starts on the shop list.
        MainActivity main = Flows.login(2);
        View[] shop = new View[1];
        // Shop rows carry ShopBean tags and are matched by shop id.
        assertTrue(until(() -> (shop[0] = withTag(main, R.id.rl_shop, tag -> shopid.equals(((ShopBean) tag).getId()))) != null));
        shop[0].performClick();
        // the session is on that shop once the reply has stored the shop's goods types
        assertTrue(until(() -> Treasure.get(main, UserPreference.class).getOrderType() != null));
        return main;
    }

    /** Lets the replacement's answers arrive and the screens draw their frames (the clock moves on by one frame at a time). */
    private static boolean until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Each check first moves the main looper's clock on by 17 ms, running what has come due,
        // and then evaluates done. TestServer.idleUntil decides how long this repeats and what
        // comes back.
        return TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return done.call();
        });
    }

    /** Fills the account form: name, mobile, password. */
    private static void fill(Activity activity, String name, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.ret_accountName)).setText(name);
        ((EditText) activity.findViewById(R.id.ret_accountMobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.ret_accountPwd)).setText(password);
    }

    /** Taps a button and waits for the toast it ends with. */
    private static void save(Activity activity, int button, String toast) throws Exception {
        // The reset comes first so that a toast with the same text from an earlier step can't end
        // the wait. The failure message names the toast that never came.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        assertTrue("no toast " + toast, until(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The answer of a call made straight through the app's transport with the session of the login. */
    private static JSONObject reply(java.util.function.Consumer<HttpHandler> call) throws Exception {
        // The one-slot array carries the success answer out of the callback.
        JSONObject[] reply = new JSONObject[1];
        call.accept(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                reply[0] = jsonObject;
            }

            // Errors are not recorded, so only a success reply ends the wait below.
            @Override
            public void requestError(String result) {
            }
        });
        assertTrue(until(() -> reply[0] != null));
        return reply[0];
    }

    /** The row of the desk or room with that number in the overview. */
    private static View desk(Activity activity, String deskno) {
        // Desk rows are matched by the desk number in their DeskAndRoomVo tag.
        return withTag(activity, R.id.rl_roomDesk, tag -> deskno.equals(((DeskAndRoomVo) tag).getDeskno()));
    }

    /** The row of the area with that name in the area list. */
    private static View area(Activity activity, String name) {
        return withTag(activity, R.id.rl_roomDeskArea, tag -> name.equals(((DeskAndRoomVo) tag).getName()));
    }

    /** The delete button of the account row with that name. */
    private static View account(Activity activity, String name) {
        // This matches the delete button, whose tag is the row's AccountVo, so a row without a
        // shown delete button counts as absent.
        return withTag(activity, R.id.tv_delete, tag -> name.equals(((AccountVo) tag).getPickname()));
    }

    /** A row of the replacement's state. */
    private static JSONObject row(String table, String key, String value) {
        // Tests read a null answer as no such row.
        return TestServer.server.find(table, key, value);
    }

    /**
     * Returns the first view, in pre-order over the window's tree, that has this id, is shown, has
     * a tag and passes fits. The tag is tested only when non-null, so callers' casts never see
     * null. When nothing matches it returns null, which callers read as not on screen.
     */
    private static View withTag(Activity activity, int id, Predicate<Object> fits) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view.getId() == id && view.isShown() && view.getTag() != null && fits.test(view.getTag())) {
                return view;
            }
        }
        return null;
    }

    /**
     * Collects the text of every shown TextView in tree order. EditText is a TextView, so typed
     * field contents are included too.
     */
    private static List<String> texts(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Adds each view before its children, recursively, so the root decor view is in the list as
     * well.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
