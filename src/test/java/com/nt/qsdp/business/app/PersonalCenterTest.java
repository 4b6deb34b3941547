/*
 * Robolectric tests drive the boss's personal-centre screens end to end against a local HTTP
 * server: avatar upload, nickname, rebinding the phone, resetting the password, real-name
 * verification and bank cards. Each test logs in through Flows, picks a shop row and opens the
 * manage tab with myTab, then taps views and types into fields as a user would. Background work is
 * waited on with TestServer.idleUntil. Outcomes are checked in three places: on screen, in the
 * latest toast, and in the server's JSON data and uploaded-files map, read through boss() and
 * files().
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.BankCardActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.BindBankCardSuccessDialog;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.MPermission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boss's personal centre, reached from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();
    /**
     * Eleven digits and different from Flows.BOSS, so it passes the screen's phone check and is a
     * real change of number; after binding it shows masked as "138****2222", keeping the first
     * three and last four digits.
     */
    private static final String NEW_PHONE = "13811112222";

    /**
     * Permissions are granted, and popups, started intents and the content resolver are inspected,
     * through this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Before
    public void startServer() throws Exception {
        // Runs before every test, so the logins and the activities' requests have a server to
        // reach; tests then read its state through data() and files().
        TestServer.start();
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndSaved() throws Exception {
        MainActivity main = myTab();
        PersonalCenterActivity centre = personalCentre(main);
        // The permissions are granted before the avatar tap, so the take-photo choice that follows
        // runs with them already in place.
        shadowOf(app).grantPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
        tap(centre, R.id.riv_head);
        // The avatar tap opens a popup window; its take-photo row is clicked on the latest popup's
        // content view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_takePhoto).performClick();
        // Robolectric records started activities instead of launching them, so the camera intent
        // is read back here and must carry the system image-capture action.
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo to the file it was handed
        write(new File(CameraUtil.imageFile));
        // The result carries no data intent: the activity has to find the photo in
        // CameraUtil.imageFile, which was written just before.
        shadowOf(centre).receiveResult(camera, Activity.RESULT_OK, null);

        // The upload is asynchronous, so the latest toast is polled; assertTrue fails if idleUntil
        // gives up before the expected text appears.
        assertTrue(TestServer.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        String headpic = boss().getString("headpic");
        // The key saved on the boss must name an uploaded file; headpic is the failure message, so
        // a mismatch shows the key.
        assertTrue(headpic, files().containsKey(headpic));
        // The same key must also reach the boss record the app keeps locally.
        assertEquals(headpic, preference().getBoss().shop_account.getHeadpic());
    }

    @Test
    public void nicknameChangeShowsOnTheCentreAndTheMainHeader() throws Exception {
        MainActivity main = myTab();
        PersonalCenterActivity centre = personalCentre(main);
        tap(centre, R.id.rl_nickName);
        // Before confirming, the button that dismisses the success panel is not on screen.
        assertFalse(centre.findViewById(R.id.rtv_iKnow).isShown());
        type(centre, R.id.ret_nickName, "王大富");
        tap(centre, R.id.rtv_confirm);

        // Success is shown as a panel, and the edit field is hidden at the same time, as the next
        // line checks.
        assertTrue(TestServer.idleUntil(() -> centre.findViewById(R.id.ll_setSuccess).isShown()));
        assertFalse(centre.findViewById(R.id.ret_nickName).isShown());
        assertEquals("王大富", boss().getString("pickname"));
        // The main activity's header must change too, not only the centre's own row.
        assertEquals("王大富", text(main, R.id.tv_titleTxt));
        tap(centre, R.id.rtv_iKnow);
        assertEquals("王大富", text(centre, R.id.tv_nickName));
        // Dismissing the panel brings the toolbar title back to the centre's own title.
        assertEquals("个人信息", text(centre, R.id.tv_toolTitle));
    }

    /** A nickname confirmed just before going back is saved, and the centre stays usable. */
    @Test
    public void nicknameConfirmedJustBeforeGoingBackIsStillSaved() throws Exception {
        MainActivity main = myTab();
        PersonalCenterActivity centre = personalCentre(main);
        tap(centre, R.id.rl_nickName);
        type(centre, R.id.ret_nickName, "王大富");
        // the replacement answers one request at a time: holding it, the user goes back before it answers
        synchronized (TestServer.server) {
            // performClick is called directly rather than through tap, because tap runs the
            // looper, which would let the confirm's work move on before the back press.
            centre.findViewById(R.id.rtv_confirm).performClick();
            // The back press happens while the lock is still held, so the activity leaves the edit
            // view with the nickname request still unanswered.
            centre.onBackPressed();
        }

        // The local preference is polled first; once it holds the new nickname, the reply was
        // handled after going back, and the server and on-screen checks follow.
        assertTrue(TestServer.idleUntil(() -> "王大富".equals(preference().getBoss().shop_account.getPickname())));
        TestServer.settle();
        assertEquals("王大富", boss().getString("pickname"));
        assertEquals("王大富", text(main, R.id.tv_titleTxt));
        // The toolbar title is back to the centre's own, so going back left the centre in a usable
        // state.
        assertEquals("个人信息", text(centre, R.id.tv_toolTitle));
    }

    @Test
    public void newBoundPhoneLogsInAndTheOldOneNoLonger() throws Exception {
        MainActivity main = myTab();
        PersonalCenterActivity centre = personalCentre(main);
        tap(centre, R.id.rl_bindMobile);
        // Before the change, the bind screen shows the current number in full, unlike the masked
        // form checked after rebinding.
        assertEquals(Flows.BOSS, text(centre, R.id.tv_mobile));
        tap(centre, R.id.rtv_changeMobile);
        type(centre, R.id.et_mobile, NEW_PHONE);
        // The code already recorded for this number, possibly null, is kept so newCode can wait
        // for a different one and never type a stale code.
        String before = TestServer.server.codeSentTo(NEW_PHONE);
        tap(centre, R.id.tv_sendAuthenticationCode);
        type(centre, R.id.et_verificationCode, newCode(NEW_PHONE, before));
        type(centre, R.id.et_primaryPassword, Flows.PASSWORD);
        tap(centre, R.id.rtv_login);

        assertTrue(TestServer.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("138****2222", text(centre, R.id.tv_mobile));
        tap(centre, R.id.rtv_iKnow);
        assertEquals("个人信息", text(centre, R.id.tv_toolTitle));
        assertEquals(NEW_PHONE, boss().getString("bind_mobile"));

        // With the number rebound, /login answers the old number with status "405", even though
        // the password is unchanged.
        assertEquals("405", login(Flows.BOSS).getString("status"));
        // The new number with the old password must complete a normal login.
        Flows.login(2, NEW_PHONE, Flows.PASSWORD);
    }

    @Test
    public void passwordIsSetWithTheCodeSentToTheBoundPhone() throws Exception {
        MainActivity main = myTab();
        PersonalCenterActivity centre = personalCentre(main);
        assertEquals("去修改", text(centre, R.id.tv_loginPassword));
        tap(centre, R.id.rl_password);
        // The reset form sends its code to the number typed here, which must be the bound one.
        type(centre, R.id.et_inputTelNum, Flows.BOSS);
        String before = TestServer.server.codeSentTo(Flows.BOSS);
        tap(centre, R.id.rtv_verificationCode);
        type(centre, R.id.et_inputVerificationCode, newCode(Flows.BOSS, before));
        type(centre, R.id.et_newPassword, "xyz789");
        tap(centre, R.id.tv_confirmReset);

        assertTrue(TestServer.idleUntil(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("xyz789", boss().getString("password"));
        // The reset form counts as closed once its phone field is no longer in the view hierarchy.
        assertTrue(TestServer.idleUntil(() -> centre.findViewById(R.id.et_inputTelNum) == null));
        // Only the new password is used here, so a successful login proves the server stored it.
        Flows.login(2, Flows.BOSS, "xyz789");
    }

    @Test
    public void realNameApplicationWithBothIdCardPhotosIsUnderReview() throws Exception {
        MainActivity main = myTab();
        tap(main, R.id.iv_realnameIdentify);
        // A boss who has not yet verified sees the not-verified status with the base-info form
        // already open.
        assertTrue(TestServer.idleUntil(() -> "您还未实名认证".equals(text(main, R.id.tv_realNameStatus))));
        assertTrue(main.findViewById(R.id.rll_baseInfo).isShown());
        shadowOf(app).grantPermissions(MPermission.CAMERA_STORAGE_PERMISSION);

        // the front from Baidu's ID-card camera
        tap(main, R.id.iv_uploadPositive);
        // The front photo comes from the take-photo row, but here it starts Baidu's OCR
        // CameraActivity, not the system capture intent.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_takePhoto).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The activity names its output file in the intent, so the photo is written to exactly
        // that path.
        write(new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)));
        // The result echoes back the content-type extra that the activity passed to the camera.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, camera.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)));
        // the back from the album
        tap(main, R.id.iv_uploadNegative);
        // The back photo comes from the album row, which must start an ACTION_PICK intent.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_selectFromAlbum).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked Uri is registered with the shadow content resolver, so reading it returns
        // three bytes.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));

        type(main, R.id.et_trueName, "王大富");
        // Eighteen characters ending in X; the ten-character "3301061980" is refused in the
        // failed-review test.
        type(main, R.id.et_idNumber, "33010619800101123X");
        tap(main, R.id.rtv_submitAudit);

        // Submitting is asynchronous; the upload-status panel appearing marks that the server
        // answered.
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.rll_uploadStatus).isShown()));
        assertEquals("实名认证审核中", text(main, R.id.tv_realNameStatus));
        assertEquals("已上传", text(main, R.id.tv_photoStatus));
        JSONObject boss = boss();
        // The server stores real_check as "2" while the screen shows the under-review status.
        assertEquals("2", boss.getString("real_check"));
        assertEquals("33010619800101123X", boss.getString("real_cardno"));
        // Both ID-card photos must be stored as uploaded files, one key each.
        assertTrue(files().containsKey(boss.getString("card_front")));
        assertTrue(files().containsKey(boss.getString("card_back")));
    }

    @Test
    public void bankCardOfTheShopIsShown() throws Exception {
        MainActivity main = myTab();
        tap(main, R.id.iv_bankCard);
        // The tap only records an intent; Flows.next returns it and Robolectric builds and sets up
        // the activity from it.
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class, Flows.next(BankCardActivity.class)).setup().get();
        // The card-number view is polled until it exists, that is, until the card details have
        // been shown.
        assertTrue(TestServer.idleUntil(() -> bank.findViewById(R.id.tv_ccbCardNumber) != null));
        assertEquals("6217001540012345678", text(bank, R.id.tv_ccbCardNumber));
        assertEquals("中国建设银行杭州文三路支行", text(bank, R.id.tv_openAccountBankName));
        assertEquals("王大富", text(bank, R.id.tv_cardHolder));
    }

    @Test
    public void shopWithoutACardShowsTheBindForm() throws Exception {
        // The second shop row is picked; it has no bank card, so the bind form appears instead of
        // card details.
        MainActivity main = myTab(1);
        tap(main, R.id.iv_bankCard);
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class, Flows.next(BankCardActivity.class)).setup().get();
        assertTrue(TestServer.idleUntil(() -> bank.findViewById(R.id.et_inputCardNumber) != null));
        assertEquals("绑定银行卡", text(bank, R.id.tv_toolTitle));
        // 立即绑定 checks the fields before it shows the success dialog; the branch is typed in
        assertToast(bank, R.id.rtv_bindImmediately, "请输入卡号");
        // With the card number empty, the only result is the toast: no success dialog may appear.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BindBankCardSuccessDialog);
        type(bank, R.id.et_inputCardNumber, "6217001540012345678");
        type(bank, R.id.et_cardholderName, "王大富");
        type(bank, R.id.et_branchName, "中国建设银行杭州文三路支行");
        tap(bank, R.id.rtv_bindImmediately);
        // Only the dialog's type is checked; no server data is read for the binding.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindBankCardSuccessDialog);
    }

    /** The phone, code and password rules of the rebinding and password screens, on the screen and on the server. */
    @Test
    public void phoneCodeAndPasswordRules() throws Exception {
        MainActivity main = myTab();
        PersonalCenterActivity centre = personalCentre(main);
        tap(centre, R.id.rl_bindMobile);
        tap(centre, R.id.rtv_changeMobile);
        assertToast(centre, R.id.rtv_login, "请填写手机号码");
        // Seven digits: refused both by the login button and by the send-code button.
        type(centre, R.id.et_mobile, "1381111");
        assertToast(centre, R.id.rtv_login, "请填写正确的手机号码");
        assertToast(centre, R.id.tv_sendAuthenticationCode, "请填写正确的手机号码");
        type(centre, R.id.et_mobile, NEW_PHONE);
        assertToast(centre, R.id.rtv_login, "请输入验证码");
        // setText runs the field's check at once: the '-' is dropped with a toast, leaving "1234".
        type(centre, R.id.et_verificationCode, "12-34");
        assertEquals("验证码只能输入数字字母", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", text(centre, R.id.et_verificationCode));
        // no code asked for this number yet
        assertToast(centre, R.id.rtv_login, "已换号，请重新获取验证码");
        String before = TestServer.server.codeSentTo(NEW_PHONE);
        tap(centre, R.id.tv_sendAuthenticationCode);
        String code = newCode(NEW_PHONE, before);
        // Changing the number after a code was sent invalidates it on screen; typing the first
        // number again restores it, and the password check comes next.
        type(centre, R.id.et_mobile, "13811113333");
        assertToast(centre, R.id.rtv_login, "已换号，请重新获取验证码");
        type(centre, R.id.et_mobile, NEW_PHONE);
        assertToast(centre, R.id.rtv_login, "密码不能为空");
        type(centre, R.id.et_primaryPassword, Flows.PASSWORD);
        // A code that surely differs from the real one: "000000", or "111111" when the real code
        // happens to be "000000".
        type(centre, R.id.et_verificationCode, code.equals("000000") ? "111111" : "000000");
        tap(centre, R.id.rtv_login);
        // The wrong code reaches the server, which refuses it by toast.
        assertTrue(TestServer.idleUntil(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast())));
        type(centre, R.id.et_verificationCode, code);
        // The right code with a wrong password fails at the server, which names the phone or
        // password in its message.
        type(centre, R.id.et_primaryPassword, "wrong1");
        tap(centre, R.id.rtv_login);
        assertTrue(TestServer.idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After both refusals the server still has the original bound number.
        assertEquals(Flows.BOSS, boss().getString("bind_mobile"));

        // the password screen: confirm only with an 11-character phone, a 6-character code and 6 or more for the password
        centre.onBackPressedSupport();
        // Two back presses, one for each screen the rebinding flow opened, return to the centre so
        // its password row can be tapped.
        centre.onBackPressedSupport();
        tap(centre, R.id.rl_password);
        // With the phone field empty, asking for a code is refused on screen.
        assertToast(centre, R.id.rtv_verificationCode, "请填写正确的手机号码");
        type(centre, R.id.et_inputTelNum, Flows.BOSS);
        type(centre, R.id.et_inputVerificationCode, "123456");
        // The filter drops the '-' with a toast, leaving "abc12", five characters, so confirm
        // stays disabled; "abc123" enables it, and a five-character code disables it again.
        type(centre, R.id.et_newPassword, "abc-12");
        assertEquals("密码只能输入数字字母", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12", text(centre, R.id.et_newPassword));
        assertFalse(centre.findViewById(R.id.tv_confirmReset).isEnabled());
        type(centre, R.id.et_newPassword, "abc123");
        assertTrue(centre.findViewById(R.id.tv_confirmReset).isEnabled());
        type(centre, R.id.et_inputVerificationCode, "12345");
        assertFalse(centre.findViewById(R.id.tv_confirmReset).isEnabled());
        // a code nobody sent
        type(centre, R.id.et_inputVerificationCode, "123456");
        // A well-formed code that was never sent passes the screen checks; the server refuses it
        // and keeps the old password.
        tap(centre, R.id.tv_confirmReset);
        assertTrue(TestServer.idleUntil(() -> "短信验证码已失效,需要重新获取".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Flows.PASSWORD, boss().getString("password"));
    }

    /** The real-name form's checks, photos missing, and a failed review edited and sent again. */
    @Test
    public void realNameChecksAndResubmitAfterAFailedReview() throws Exception {
        // The boss record on the server is edited before logging in, so the real-name page opens
        // in the failed-review state with a stored name.
        boss().put("real_check", "3");
        boss().put("real_name", "王大");
        MainActivity main = myTab();
        tap(main, R.id.iv_realnameIdentify);
        assertTrue(TestServer.idleUntil(() -> "审核失败".equals(text(main, R.id.tv_realNameStatus))));
        // In this state the form is hidden; the stored name and a resubmit label are shown
        // instead.
        assertFalse(main.findViewById(R.id.rll_baseInfo).isShown());
        assertEquals("王大", text(main, R.id.tv_realName));
        assertEquals("重新编辑提交", text(main, R.id.rtv_submitAudit));
        // Here the submit button reopens the form instead of submitting.
        tap(main, R.id.rtv_submitAudit);
        assertTrue(main.findViewById(R.id.rll_baseInfo).isShown());

        // The checks run in order: name empty, ID number empty, then ID format, with "3301061980"
        // too short at ten characters.
        assertToast(main, R.id.rtv_submitAudit, "真实姓名不能为空");
        type(main, R.id.et_trueName, "王大富");
        assertToast(main, R.id.rtv_submitAudit, "身份证号不能为空");
        type(main, R.id.et_idNumber, "3301061980");
        assertToast(main, R.id.rtv_submitAudit, "身份证输入不正确");
        type(main, R.id.et_idNumber, "33010619800101123X");
        // no photo taken: the app sends none, the server wants both
        tap(main, R.id.rtv_submitAudit);
        // With no photos, the app submits anyway and the server refuses on the file count, leaving
        // real_check at "3".
        assertTrue(TestServer.idleUntil(() -> "上传文件数量错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3", boss().getString("real_check"));
    }

    // ---- helpers ----

    /** Clicks as a user does: a ButterKnife click counts once the looper has run since the last one. */
    private static void tap(Activity activity, int id) throws Exception {
        // The result is ignored; a predicate that is already true is passed only for the idling
        // the call does.
        TestServer.idleUntil(() -> true);
        activity.findViewById(id).performClick();
        // Idling after the click lets toasts and handlers the click posted run before the caller
        // asserts.
        TestServer.idleUntil(() -> true);
    }

    /** The code the SMS brings once it differs from the one sent before. */
    private static String newCode(String phone, String before) throws Exception {
        // Waits for a non-null code that differs from the one seen before; if the server resent
        // the same code, this wait would fail.
        assertTrue(TestServer.idleUntil(() -> TestServer.server.codeSentTo(phone) != null
                && !TestServer.server.codeSentTo(phone).equals(before)));
        return TestServer.server.codeSentTo(phone);
    }

    private static void assertToast(Activity activity, int id, String toast) throws Exception {
        // Clearing toasts first means an earlier step's toast cannot satisfy the check.
        ShadowToast.reset();
        tap(activity, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private MainActivity myTab() throws Exception {
        // Picks the first shop row.
        return myTab(0);
    }

    /** Logs in as the boss, picks a shop of the list and opens the 我的 tab. */
    private MainActivity myTab(int shop) throws Exception {
        MainActivity main = Flows.login(2);
        List<View> rows = new ArrayList<>();
        // Polls until exactly two shop rows are on screen; rows() appends, so the list is cleared
        // on each poll, otherwise repeated polls would pile up duplicates.
        assertTrue(TestServer.idleUntil(() -> {
            rows.clear();
            return rows(main.getWindow().getDecorView(), rows).size() == 2;
        }));
        // shop indexes the two rows found, so only 0 and 1 are valid.
        rows.get(shop).performClick();
        TestServer.idleUntil(() -> true);
        // The manage tab counts as open once the bank-card entry exists.
        main.findViewById(R.id.fl_manage).performClick();
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.iv_bankCard) != null));
        return main;
    }

    /** Taps the header of the 我的 tab and waits for the boss's data. */
    private PersonalCenterActivity personalCentre(MainActivity main) throws Exception {
        // The click only records the intent; Flows.next supplies it, and setup takes the activity
        // through create, start and resume.
        main.findViewById(R.id.riv_shopPic).performClick();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                Flows.next(PersonalCenterActivity.class)).setup().get();
        // A non-empty phone field shows the boss's data has arrived from the server.
        assertTrue(TestServer.idleUntil(() -> text(centre, R.id.tv_mobile).length() > 0));
        return centre;
    }

    /** The shop rows of the shop list, in order. */
    private static List<View> rows(View view, List<View> rows) {
        // Depth-first walk in child order; a matched row is added without searching inside it.
        if (view.getId() == R.id.rl_shop) {
            rows.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                rows(((android.view.ViewGroup) view).getChildAt(i), rows);
            }
        }
        return rows;
    }

    /**
     * Any check attached to the field runs during setText, which is why filter toasts can be read
     * right after typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Also used on EditText fields, since EditText extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void write(File file) throws Exception {
        // The target folder, from CameraUtil or the camera intent, may not exist yet.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
    }

    private UserPreference preference() {
        // The boss record the app keeps locally, read through Treasure for the UserPreference
        // interface.
        return Treasure.get(app, UserPreference.class);
    }

    /** Posts /login for the boss with the given phone, as the login screen does. */
    private static JSONObject login(String phone) throws Exception {
        // The password is always Flows.PASSWORD, so only the phone varies; this checks which
        // number the server accepts.
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("account", phone).add("password", Flows.PASSWORD)
                .add("type", "2").add("mode", "2").build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + TestServer.server.getPort() + "/login").post(form).build();
        // try-with-resources closes the response; the body is parsed with fastjson, and callers
        // read fields such as status.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    private static JSONObject boss() throws Exception {
        // The first entry of the server's bosses array, the same object the tests write to before
        // logging in and read from after.
        return data().getJSONArray("bosses").getJSONObject(0);
    }

    /** The replacement's state. */
    private static JSONObject data() {
        return TestServer.server.data;
    }

    private static Map<String, byte[]> files() {
        return TestServer.server.files;
    }
}
