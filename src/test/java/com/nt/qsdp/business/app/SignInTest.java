/*
 * Runs the app's login flows under Robolectric for the three roles. It checks which tabs, screens
 * and stored preferences each role ends with, and that failed or abandoned logins store nothing.
 * setUp starts TestServer before each test, and tap and tapRow press views the way a user would
 * and then settle, so the server's answers have reached the screen before the next assertion.
 * Logins go either through Flows or through the LoginActivity that loginScreen builds, and pref
 * shows what the app stored. Codes sent by SMS are read back from the server with codeSentTo.
 */
package com.nt.qsdp.business.app;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.WebviewActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.FundManageFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.MyOwnFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.StatisticsFragment;
import com.nt.qsdp.business.app.ui.staff.fragment.StaffInfoNotificationFragment;
import com.nt.qsdp.business.app.ui.staff.fragment.StaffOrderListFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.AccountFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.MainFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.MPermission;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in as each role, the SMS login, the password reset, the admission, logging out, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * JUnit wraps each test in the rule that TestServer.requestsEnd returns.
     */
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();
    /**
     * The Robolectric application, set in setUp and used for the preferences and for the
     * application's shadow.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is started before each test, ahead of any screen that sends requests.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Both permission sets named in MPermission are granted up front for every test.
        shadowOf(app).grantPermissions(MPermission.STORAGE_PERMISSION);
        shadowOf(app).grantPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
    }

    private UserPreference pref() {
        // Gives the app's stored user preferences through the Treasure library.
        return Treasure.get(app, UserPreference.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a view as the user does, then lets the screen and the replacement answer. */
    private static void tap(View root, int id) throws Exception {
        // performClick runs the click listener directly, and settle then lets the requests it
        // started answer.
        root.findViewById(id).performClick();
        TestServer.settle();
    }

    /** Taps the row of a list at the position. */
    private static void tapRow(View root, int listId, int position, int rowId) throws Exception {
        RecyclerView list = root.findViewById(listId);
        // The wait's result is not asserted, so a row that never arrives shows up as a failure at
        // the lookup below.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An explicit 1080 by 1920 measure and layout makes the list create holders for its
        // visible rows, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The click goes to the row itself when it has the given id, otherwise to the child with
        // that id.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == rowId ? row : row.findViewById(rowId)).performClick();
        TestServer.settle();
    }

    private static View screen(android.app.Activity activity) {
        // The decor view holds the whole window, so views of the activity and of its fragments are
        // found from it.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void managerAndStaffLogInToTheirOwnTabs() throws Exception {
        MainActivity manager = Flows.login(0);
        assertEquals("经营", text(screen(manager), R.id.tv_operate));
        assertEquals("统计", text(screen(manager), R.id.tv_statistics));
        assertEquals("管理", text(screen(manager), R.id.tv_manage));
        assertEquals("好味小馆(西湖店)", text(screen(manager), R.id.tv_titleTxt));
        // Type 0 is the shop manager, and this login belongs to shop 1001.
        assertEquals(0, pref().getType());
        assertEquals("1001", pref().getShopBean().getId());
        // the shop session's answer brings the unread badge and the goods types
        assertTrue(((BGABadgeImageView) manager.findViewById(R.id.bgaiv_message)).getBadgeViewHelper().isShowBadge());
        // The goods types are stored as the text of a list.
        assertEquals("[1, 2, 3]", pref().getOrderType());
        // The same bottom-bar views switch tabs for every role, and each role puts different
        // fragments behind them.
        tap(screen(manager), R.id.fl_statistics);
        assertTrue(fragment(manager, StatisticsFragment.class).isVisible());
        tap(screen(manager), R.id.fl_manage);
        assertTrue(fragment(manager, AccountFragment.class).isVisible());

        // The staff login reuses the bottom bar with other labels and shows the open-bill button
        // instead of today's receipts.
        MainActivity staff = Flows.login(1);
        assertEquals("订单", text(screen(staff), R.id.tv_statistics));
        assertEquals("信息", text(screen(staff), R.id.tv_manage));
        assertTrue(staff.findViewById(R.id.bt_openBillStaff).isShown());
        assertFalse(staff.findViewById(R.id.tv_todayReceipts).isShown());
        // The stored user name is the one Flows logged the staff member in with.
        assertEquals(Flows.STAFF, pref().getUserName());
        tap(screen(staff), R.id.fl_statistics);
        assertTrue(fragment(staff, StaffOrderListFragment.class).isVisible());
        tap(screen(staff), R.id.fl_manage);
        assertTrue(fragment(staff, StaffInfoNotificationFragment.class).isVisible());
    }

    @Test
    public void bossLogsInPicksAShopAndSwitchesToAnother() throws Exception {
        MainActivity boss = Flows.login(2);
        // no shop saved yet: the shop list opens by itself, without a back arrow
        assertFalse(boss.findViewById(R.id.rl_back).isShown());
        assertEquals("我的店铺", text(screen(boss), R.id.tv_title));
        assertFalse(boss.findViewById(R.id.iv_rightImg).isShown());
        // In the shop list, row 0 is shop 1001 and row 1 is shop 1002.
        tapRow(screen(boss), R.id.rv_shopList, 0, R.id.rl_shop);
        assertEquals("好味小馆(西湖店)", text(screen(boss), R.id.tv_titleTxt));
        assertEquals("1001", pref().getShopBean().getId());
        // Shop 1001 has an invite code, so its card with 查看详情 shows.
        assertTrue(boss.findViewById(R.id.rtv_viewDetail).isShown());
        assertEquals("店铺", text(screen(boss), R.id.tv_operate));
        assertEquals("我的", text(screen(boss), R.id.tv_manage));
        tap(screen(boss), R.id.fl_statistics);
        assertTrue(fragment(boss, FundManageFragment.class).isVisible());
        tap(screen(boss), R.id.fl_operate);

        // Tapping the shop name in the title reopens the shop list so the boss can switch shops.
        tap(screen(boss), R.id.tv_titleTxt);
        tapRow(screen(boss), R.id.rv_shopList, 1, R.id.rl_shop);
        assertEquals("好味小馆(秦淮店)", text(screen(boss), R.id.tv_titleTxt));
        assertEquals("1002", pref().getShopBean().getId());
        // 秦淮店 has no invite code: no card, so no 查看详情 to tap
        assertFalse(boss.findViewById(R.id.rtv_viewDetail).isShown());
    }

    private LoginActivity loginScreen() throws Exception {
        // Stored preferences are cleared first, so the login screen starts with no user and no
        // saved role.
        pref().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Settle lets a fresh login screen's requests finish before a test taps.
        TestServer.settle();
        return login;
    }

    @Test
    public void bossLogsInWithAnSmsCode() throws Exception {
        LoginActivity login = loginScreen();
        // The role is chosen first, and the SMS icon then switches to the code form.
        tap(screen(login), R.id.tv_boss);
        tap(screen(login), R.id.iv_smsLogin);
        type(screen(login), R.id.et_inputTelNum, Flows.BOSS);
        tap(screen(login), R.id.rtv_verificationCode);
        // The server records the code it sent to each phone, so the test types the real code.
        String code = TestServer.server.codeSentTo(Flows.BOSS);
        type(screen(login), R.id.et_inputVerificationCode, code);
        tap(screen(login), R.id.tv_loginBySMS);
        Flows.next(MainActivity.class);
        assertEquals(2, pref().getType());
        assertTrue(pref().getLoginStatus());
        // The boss's stored account carries the name the server returned.
        assertEquals("王老板", pref().getBoss().shop_account.getPickname());
    }

    /** Leaving the SMS login before its answer: the late answer finds no screen, and nothing is stored. */
    @Test
    public void leavingTheSmsLoginBeforeItsAnswerStoresNothing() throws Exception {
        pref().clear();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        TestServer.settle();
        LoginActivity login = controller.get();
        tap(screen(login), R.id.tv_boss);
        tap(screen(login), R.id.iv_smsLogin);
        type(screen(login), R.id.et_inputTelNum, Flows.BOSS);
        tap(screen(login), R.id.rtv_verificationCode);
        type(screen(login), R.id.et_inputVerificationCode, TestServer.server.codeSentTo(Flows.BOSS));
        // Clicked without settling, so the login request is still waiting when the screen is
        // destroyed.
        screen(login).findViewById(R.id.tv_loginBySMS).performClick();
        controller.pause().stop().destroy();
        // Only now does the login answer arrive, after the activity has gone.
        TestServer.settle();
        // Boolean.TRUE.equals treats a null status, as well as false, as not logged in.
        assertFalse(Boolean.TRUE.equals(pref().getLoginStatus()));
    }

    @Test
    public void bossResetsHisPasswordWithACode() throws Exception {
        LoginActivity login = loginScreen();
        tap(screen(login), R.id.tv_boss);
        tap(screen(login), R.id.tv_forgetPassword);
        type(screen(login), R.id.et_inputTelNum, Flows.BOSS);
        tap(screen(login), R.id.rtv_verificationCode);
        type(screen(login), R.id.et_inputVerificationCode, TestServer.server.codeSentTo(Flows.BOSS));
        type(screen(login), R.id.et_newPassword, "new456");
        // Confirming sends the phone, the code and the new password together.
        tap(screen(login), R.id.tv_confirmReset);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The bosses table now holds the new password for that account.
        assertEquals("new456", TestServer.server.find("bosses", "account", Flows.BOSS).getString("password"));
        // Logging in with the new password shows that the server accepts it.
        Flows.login(2, Flows.BOSS, "new456");
        assertEquals(2, pref().getType());
    }

    @Test
    public void merchantAppliesForAdmission() throws Exception {
        LoginActivity login = loginScreen();
        tap(screen(login), R.id.tv_applyEnter);
        View form = screen(login);
        type(form, R.id.et_shopName, "一品茶楼");
        // The shop-type dialog is a DialogFragment found by its tag; choosing the tv_hotel entry
        // leads to shop type 10002 in the saved application.
        tap(form, R.id.tv_chooseShopType);
        ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("shopTypeDialog")).getDialog().findViewById(R.id.tv_hotel).performClick();
        TestServer.settle();
        // the region picker over the stored regions: the first of each wheel is 浙江省 杭州市 上城区
        assertTrue(TestServer.idleUntil(() -> !com.nt.qsdp.business.app.util.LiteOrmUtils.queryCityBeanByid("330102").isEmpty()));
        tap(form, R.id.tv_chooseLocation);
        // Submitting the picker unchanged takes the first entry of each wheel.
        tap(form, R.id.tv_submit);
        assertEquals("浙江省 杭州市 上城区", text(form, R.id.tv_chooseLocation));
        type(form, R.id.et_detailAddress, "解放路2号");
        type(form, R.id.et_inputContact, "钱经理");
        type(form, R.id.et_inputContactTel, "13600000009");
        type(form, R.id.et_inputSimpleIntroduction, "老字号茶楼");
        // The team size is chosen the same way, through the dialog tagged teamNumberDialog.
        tap(form, R.id.tv_chooseTeamNumber);
        ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("teamNumberDialog")).getDialog().findViewById(R.id.tv_20_50).performClick();
        TestServer.settle();
        // The authentication code goes to the contact phone typed above.
        tap(form, R.id.tv_sendAuthenticationCode);
        type(form, R.id.et_inputAuthenticationCode, TestServer.server.codeSentTo("13600000009"));
        tap(form, R.id.rtv_submit);
        // Without a licence photo, the form is refused with this toast.
        assertEquals("营业执照不能为空", ShadowToast.getTextOfLatestToast());

        // the licence photo: the camera writes the picture where it was asked to
        tap(form, R.id.iv_businessLicense);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_takePhoto).performClick();
        Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 by 30 JPEG at quality 90 is written before the result is delivered, so the file
        // exists when the app reads it.
        try (FileOutputStream out = new FileOutputStream(CameraUtil.imageFile)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data intent, so the app has to take the picture from the file.
        shadowOf(login).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // the corrected form goes with the same code
        tap(form, R.id.rtv_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The application is looked up by the shop name typed at the start.
        JSONObject application = TestServer.server.find("applications", "shop_name", "一品茶楼");
        assertEquals("10002", application.getString("shop_type"));
        assertEquals("330102", application.getString("city_id"));
        assertEquals("13600000009", application.getString("phone"));
        // The file name saved with the application is a key of the files the server received.
        assertTrue(TestServer.server.files.containsKey(application.getString("imgFile")));
    }

    /** The fragment of that class the activity shows. */
    private static <T> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        // Throws instead of returning null, so a missing fragment fails with its class name.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void eachRoleLogsOutToTheLoginScreen() throws Exception {
        // shop manager: 管理 tab, the last tile 退出
        MainActivity manager = Flows.login(0);
        tap(screen(manager), R.id.fl_manage);
        // Position 7 of the manager's grid is the logout tile.
        tapRow(fragment(manager, AccountFragment.class).getView(), R.id.rv_shopManage, 7, R.id.rll_shopManage);
        Flows.next(LoginActivity.class);
        // Logging out finishes the main screen and opens LoginActivity.
        assertTrue(manager.isFinishing());
        assertFalse(Boolean.TRUE.equals(pref().getLoginStatus()));

        // staff: the gear, then 退出登录
        MainActivity staff = Flows.login(1);
        tap(screen(staff), R.id.bgaiv_message);
        // The logout entry is inside the popup that the gear opens.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_logOut).performClick();
        Flows.next(LoginActivity.class);
        assertTrue(staff.isFinishing());
        // Staff logout clears the stored user.
        assertEquals(null, pref().getUser());

        // boss: 我的 tab, the last item 退出
        MainActivity boss = Flows.login(2);
        // A shop is picked first so that the main tabs show; position 4 of the 我的 list then logs
        // out.
        tapRow(screen(boss), R.id.rv_shopList, 0, R.id.rl_shop);
        tap(screen(boss), R.id.fl_manage);
        tapRow(fragment(boss, MyOwnFragment.class).getView(), R.id.rv_myown, 4, R.id.rll_myownItem);
        Flows.next(LoginActivity.class);
        assertTrue(boss.isFinishing());
        // Boss logout clears the stored boss.
        assertEquals(null, pref().getBoss());
    }

    @Test
    public void managerOpensTheInviteCodePage() throws Exception {
        MainActivity manager = Flows.login(0);
        View home = fragment(manager, MainFragment.class).getView();
        // The home card shows shop 1001's invite code.
        assertEquals("HW1001", text(home, R.id.tv_myInvitationCode));
        tap(home, R.id.rtv_viewDetail);
        Intent page = Flows.next(WebviewActivity.class);
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
        // The SDK's WebView wraps a platform WebView, whose shadow records the last URL loaded.
        String url = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.bw_webview)).getView()).getLastLoadedUrl();
        // The page URL is the API base plus the invite-code path, with the shop id as its query.
        assertEquals(com.nt.qsdp.business.app.http.HttpUtil.BASE_URL + "/plus/toShopInviteCode?shopid=1001", url);
    }

    @Test
    public void loginErrorsAreShownAndNothingIsStored() throws Exception {
        LoginActivity login = loginScreen();
        tap(screen(login), R.id.tv_boss);
        type(screen(login), R.id.et_password, "abc123");
        tap(screen(login), R.id.tv_login);
        // The checks run in order: the empty phone first, then the phone's format, then the
        // password.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen(login), R.id.cet_loginName, "1380000");
        tap(screen(login), R.id.tv_login);
        // A 7-digit number fails the format check.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(screen(login), R.id.cet_loginName, Flows.BOSS);
        type(screen(login), R.id.et_password, "wrong1");
        tap(screen(login), R.id.tv_login);
        // The correct phone with a wrong password is refused with this message.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        type(screen(login), R.id.et_password, "abc#12");
        // Typing # shows the toast at once, with no tap, and the field drops the character,
        // leaving abc12.
        assertEquals("密码只能输入数字字母", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12", text(screen(login), R.id.et_password));

        // the SMS login: a wrong code, then a phone changed after the code was sent
        tap(screen(login), R.id.iv_smsLogin);
        type(screen(login), R.id.et_inputTelNum, Flows.BOSS);
        tap(screen(login), R.id.rtv_verificationCode);
        // The typed code is chosen to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(screen(login), R.id.et_inputVerificationCode, "000000".equals(TestServer.server.codeSentTo(Flows.BOSS)) ? "111111" : "000000");
        tap(screen(login), R.id.tv_loginBySMS);
        assertEquals("短信验证码不正确", ShadowToast.getTextOfLatestToast());
        // Changing the phone after the code was sent is caught on the next login attempt.
        type(screen(login), R.id.et_inputTelNum, "13800000001");
        tap(screen(login), R.id.tv_loginBySMS);
        assertEquals("已换号，请重新获取验证码", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts started a screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertFalse(Boolean.TRUE.equals(pref().getLoginStatus()));

        // a shop manager with a wrong password
        LoginActivity again = loginScreen();
        // The shop-owner role asks for a shop number in the name field.
        tap(screen(again), R.id.tv_shopOwner);
        type(screen(again), R.id.et_password, "abc124");
        tap(screen(again), R.id.tv_login);
        assertEquals("店铺号不能为空", ShadowToast.getTextOfLatestToast());
        type(screen(again), R.id.cet_loginName, Flows.MANAGER);
        tap(screen(again), R.id.tv_login);
        // The manager's account with a wrong password gets the shop login's own failure message.
        assertEquals("登录失败,用户名或密码不正确", ShadowToast.getTextOfLatestToast());
    }
}
