/*
 * Drives the boss's funds and account screens end to end under Robolectric. Each test logs in as
 * the boss through Flows.login and picks a shop on the main screen's list. It then walks into a
 * screen by tapping views and compares what is shown with rows of TestServer.server.data, which
 * some tests edit before or during the walk. Screens the app starts are built from the intent it
 * started, and anything loaded asynchronously is awaited with TestServer.idleUntil inside an
 * assertion, so a condition that never comes true fails the test. The last test calls the HTTP
 * utilities directly and reads the status of unsuccessful replies through an HttpHandler that
 * keeps the reply.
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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.WebviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.ChooseDateActivity;
import com.nt.qsdp.business.app.ui.boss.activity.ContractShopActivity;
import com.nt.qsdp.business.app.ui.boss.activity.IncomeAndExpensesActivity;
import com.nt.qsdp.business.app.ui.boss.activity.LoveDonateRecordActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.AboutUsActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.CashDepositActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.CashDepositRecordFragment;
import com.nt.qsdp.business.app.ui.boss.activity.account.ChannelJoinInActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.PaymentActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.PlatformUsefeeActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.MonthChooseDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.YearSelectDialog;
import com.nt.qsdp.business.app.ui.boss.fragment.ContractShopFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.FundManageFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.LoveDonateRecordFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.MyOwnFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.SettleDetailFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.WithDrawDetailFragment;
import com.nt.qsdp.business.app.util.httputil.MerchantPaymentHttpUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.Views.click;
import static com.nt.qsdp.business.app.Views.idle;
import static com.nt.qsdp.business.app.Views.waitFor;

/** The boss's funds and account, from a boss login, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FundsTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    /** The fund tab adds up the shop's settlements, cash-outs and charity; the button follows the certification. */
    @Test
    public void fundTabShowsTheShopsSumsAndItsCertification() throws Exception {
        // The server is started before the login so the shop's bank row can be taken out of the
        // state before any screen loads it.
        TestServer.start();
        // The removed row is kept in bank so the same object can be put back later in this test.
        JSONObject bank = TestServer.server.find("shopBanks", "shopid", "1001");
        TestServer.server.data.getJSONArray("shopBanks").remove(bank);
        // With no bank row for shop 1001, the fund tab loads as if no card were bound.
        View fund = fundTab(bossAt("1001"));
        assertEquals("未结算\n260.00", text(fund, R.id.tv_unsettled));
        assertEquals("已结算\n1140.50", text(fund, R.id.tv_settled));
        assertEquals("打款中\n300.00", text(fund, R.id.tv_settling));
        assertEquals("累积善款(元)\n99.00", text(fund, R.id.tv_accumulateMoney));
        assertEquals("我的流水转化(元)\n29.00", text(fund, R.id.tv_flowTransform));
        // neither verified nor a bank card: the button asks for both
        assertEquals("安全认证", text(fund, R.id.rtv_safeCertification));
        // The first tap comes while the boss is neither verified nor has a card, so the sheet is
        // expected to offer both actions.
        click(fund.findViewById(R.id.rtv_safeCertification));
        Dialog safe = ShadowDialog.getLatestDialog();
        assertEquals("去认证", text(safe, R.id.rtv_goIdentify));
        assertEquals("去绑定", text(safe, R.id.rtv_bindingBankCard));
        safe.dismiss();

        // Marking boss 1 as real_check "1" and restoring the bank row covers both conditions, so
        // after a refresh the button is expected to change its text.
        TestServer.server.find("bosses", "id", "1").put("real_check", "1");
        TestServer.server.data.getJSONArray("shopBanks").add(bank);
        ((SmartRefreshLayout) fund.findViewById(R.id.srl_fund)).autoRefresh();
        // The refresh answers asynchronously, so the button text is polled until it reads 自动结算
        // rather than read at once.
        assertTrue(TestServer.idleUntil(() -> text(fund, R.id.rtv_safeCertification).equals("自动结算")));
        click(fund.findViewById(R.id.rtv_safeCertification));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.word_tv).contains("“Ｔ＋７”周期自动结算"));
    }

    /** The ledger of the chosen days, all kinds and then settlements only. */
    @Test
    public void ledgerListsTheChosenDaysSettlementsAndCashOuts() throws Exception {
        // ledgerOfToday has already waited for the three rows of today before these checks run.
        IncomeAndExpensesActivity ledger = ledgerOfToday(bossAt("1001"));
        // Settlements total 400.00 and cash-outs 500.00 over the three rows; the first row is the
        // single 500 cash-out, shown as -500.0.
        assertEquals("结算 400.00    兑现 500.00", text(ledger.getWindow().getDecorView(), R.id.tv_incomeAndExpenses));
        assertEquals("所有店铺", text(ledger.getWindow().getDecorView(), R.id.tv_shop));
        RecyclerView rows = ledger.findViewById(R.id.rv_incomeAndExpenses);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("黑钻兑现至建行尾号1234", text(rows.getChildAt(0), R.id.tv_detailTitle));
        assertEquals("-500.0", text(rows.getChildAt(0), R.id.tv_incomeExpCount));
        assertEquals("[T+7结算]", text(rows.getChildAt(1), R.id.tv_incomeExpType));

        // Opens the type and shop filter dialog; its type list is filled asynchronously, hence
        // waitFor on the 结算收入 entry.
        click(ledger.findViewById(R.id.tv_expenseType));
        Dialog choose = ShadowDialog.getLatestDialog();
        View settled = waitFor(choose.findViewById(R.id.rv_type), R.id.tv_typeName, "结算收入");
        click(settled);
        RecyclerView shops = choose.findViewById(R.id.rv_store);
        // Confirming is done only after the shop list in the same dialog has an adapter, so the
        // choice is made once the dialog has loaded.
        assertTrue(TestServer.idleUntil(() -> shops.getAdapter() != null));
        click(choose.findViewById(R.id.tv_makeSure));
        // With only settlements chosen, the cash-out total drops to 0.00 and the 500 cash-out row
        // leaves the list, so three rows become two.
        assertTrue(TestServer.idleUntil(() -> text(ledger.getWindow().getDecorView(), R.id.tv_incomeAndExpenses)
                .equals("结算 400.00    兑现 0.00")));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("结算收入", text(ledger.getWindow().getDecorView(), R.id.tv_expenseType));
    }

    /** A settlement from a ledger row, and as a settlement notification opens it. */
    @Test
    public void settlementDetailShowsTheDaysIncomeLessRefunds() throws Exception {
        MainActivity main = bossAt("1001");
        IncomeAndExpensesActivity ledger = ledgerOfToday(main);
        // Opens the ledger row tied to settlement 3001, which shows its detail in a dialog rather
        // than a new screen.
        click(waitFor(ledger.findViewById(R.id.rv_incomeAndExpenses), R.id.rl_incomeExp, "3001"));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("结算详情", text(detail, R.id.tv_dialogTitle));
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_settleShop).equals("好味小馆(西湖店)")));
        // The consumption day is seven days before today, matching the [T+7结算] tag on that row.
        assertEquals(LocalDate.now().minusDays(7).toString(), text(detail, R.id.tv_consumeTime));
        // 356.00 of income less 44.00 of refunds is 312.00, the figure the notification view below
        // shows as +312.0.
        assertEquals("356.00", text(detail, R.id.tv_pointIncome));
        assertEquals("44.00", text(detail, R.id.tv_consumeRefund));
        assertFalse(detail.findViewById(R.id.tv_cashBank).isShown());

        // This is the second way in, as a settlement notification would open it, showing
        // SettleDetailFragment on the main screen.
        main.showSettleDetail("3001");
        View settle = view(main, SettleDetailFragment.class);
        assertTrue(TestServer.idleUntil(() -> text(settle, R.id.tv_blackDrillIncome).equals("+312.0")));
        assertEquals(LocalDate.now() + " 02:00:00", text(settle, R.id.tv_settleTime));
        click(settle.findViewById(R.id.tv_contactService));
        // The contact link is expected to start a tel: intent, read from the application's queue
        // of started activities.
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** A cash-out from a ledger row, and as a withdrawal notification opens it. */
    @Test
    public void cashOutDetailShowsItsStatusAndCard() throws Exception {
        MainActivity main = bossAt("1001");
        IncomeAndExpensesActivity ledger = ledgerOfToday(main);
        // Cash-out 4001 is the finished one, the same 500 row at the top of the ledger.
        click(waitFor(ledger.findViewById(R.id.rv_incomeAndExpenses), R.id.rl_incomeExp, "4001"));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("兑现详情", text(detail, R.id.tv_dialogTitle));
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_pointStatus).equals("提现资金到账,完成")));
        assertEquals("中国建设银行", text(detail, R.id.tv_cashBank));
        assertEquals("6217000010001234", text(detail, R.id.tv_cashcard));

        // Withdrawal 4002 is still being paid out; its 300.00 is the amount the fund tab shows
        // under 打款中.
        main.showWithDrawDetail("4002");
        View withdraw = view(main, WithDrawDetailFragment.class);
        assertTrue(TestServer.idleUntil(() -> text(withdraw, R.id.tv_withdrawAmount).equals("300.00")));
        assertEquals("审核通过，放款中", text(withdraw, R.id.tv_withdrawStatus));
        // The arrow image is expected to be hidden for this status.
        assertFalse(withdraw.findViewById(R.id.iv_rightImg).isShown());
        assertEquals(LocalDate.now().minusDays(2) + " 09:30:00", text(withdraw, R.id.tv_cashTime));
        click(withdraw.findViewById(R.id.tv_contactService));
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Recreated (as on rotation), the ledger shows the open cash-out again and the fund tab its safe-setting sheet, a tap on which only closes it. */
    @Test
    public void openDialogsShowTheSameDataWhenTheScreenIsRecreated() throws Exception {
        MainActivity main = bossAt("1001");
        IncomeAndExpensesActivity ledger = ledgerOfToday(main);
        click(waitFor(ledger.findViewById(R.id.rv_incomeAndExpenses), R.id.rl_incomeExp, "4001"));
        // recreate rebuilds the activity as a rotation would, and idle lets the rebuilt screen
        // settle before the dialog is looked up again.
        ledger.recreate();
        idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        // The amount is checked at once, while the bank name is polled, because only the bank name
        // is expected to arrive by request after recreation.
        assertEquals("-500.0", text(detail, R.id.tv_point));
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_cashBank).equals("中国建设银行")));

        // The fund tab is found again through the main activity's fragments, because the earlier
        // view reference is not kept in this test.
        click(view(main, FundManageFragment.class).findViewById(R.id.rtv_safeCertification));
        main.recreate();
        idle();
        Dialog safe = ShadowDialog.getLatestDialog();
        assertTrue(safe.isShowing());
        assertEquals("去认证", text(safe, R.id.rtv_goIdentify));
        // Here the bank row was not removed, so the sheet says the card is bound but still offers
        // verification.
        assertEquals("已绑定", text(safe, R.id.rtv_bindingBankCard));
        click(safe.findViewById(R.id.rtv_goIdentify));
        assertFalse(safe.isShowing());
    }

    /** The love-fund records of a month under their dates, by tab; an empty month says so; donate opens the web page. */
    @Test
    public void loveFundRecordsByMonthAndKind() throws Exception {
        View fund = fundTab(bossAt("1001"));
        click(fund.findViewById(R.id.rtv_seeCharity));
        // The charity link starts LoveDonateRecordActivity; build checks the started class and
        // builds it from that intent.
        LoveDonateRecordActivity love = build(LoveDonateRecordActivity.class);
        // Each tab is a LoveDonateRecordFragment whose loveType argument carries its title;
        // loveList waits until the one for 流水转化 has a view.
        RecyclerView turnover = loveList(love, "流水转化");
        assertTrue(TestServer.idleUntil(() -> turnover.getAdapter().getItemCount() == 3));
        // The first row of the list is a date header, not a record, which is why it carries
        // tv_donateTime.
        assertEquals(LocalDate.now().toString(), text(turnover.getChildAt(0), R.id.tv_donateTime));
        assertEquals("现金流水 1200.0", text(turnover.getChildAt(1), R.id.tv_donataCount1));
        assertEquals("+12.0", text(turnover.getChildAt(1), R.id.tv_donataCount2));
        assertEquals("黑钻流水转化", text(turnover.getChildAt(2), R.id.tv_recordType));

        ((TabLayout) love.findViewById(R.id.tl_record)).getTabAt(1).select();
        // The second tab's fragment is looked up only after selecting it, since its view is
        // awaited like the first.
        RecyclerView donations = loveList(love, "黑钻捐赠");
        assertTrue(TestServer.idleUntil(() -> donations.getAdapter().getItemCount() == 2));
        assertEquals("+50.0", text(donations.getChildAt(1), R.id.tv_donataCount2));

        // create_time starts with yyyy-MM-dd, so the first seven characters give the yyyy-MM month
        // of record 6005, the form chooseMonth parses.
        String month = row("lovefund", "id", "6005").getString("create_time").substring(0, 7);
        chooseMonth(love, month);
        assertEquals(month, text(love.getWindow().getDecorView(), R.id.tv_recordTime));
        // Choosing that month reloads the list, and the second row changes from +50.0 to +20.0.
        assertTrue(TestServer.idleUntil(() -> text(donations.getChildAt(1), R.id.tv_donataCount2).equals("+20.0")));
        // 2000-01 is the lowest month the chooser allows and is expected to hold no records.
        chooseMonth(love, "2000-01");
        // The empty-state text sits two levels above the list, on the page that holds both.
        View page = (View) donations.getParent().getParent();
        assertTrue(TestServer.idleUntil(() -> page.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, donations.getVisibility());
        // the month applies to the other tab too
        ((TabLayout) love.findViewById(R.id.tl_record)).getTabAt(0).select();
        View turnoverPage = (View) turnover.getParent().getParent();
        assertTrue(TestServer.idleUntil(() -> turnoverPage.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE));

        click(fund.findViewById(R.id.iv_donation));
        WebviewActivity web = build(WebviewActivity.class);
        // The donation page's address is built from the qsdp.api.base system property, so the test
        // runs against whatever base that property names.
        assertEquals(System.getProperty("qsdp.api.base") + "/businesslove/toShopDonatePublic", loadedUrl(web.findViewById(R.id.bw_webview)));
        // (?s) lets the dot match line breaks, so the shop name and 99.00, the 累积善款 figure from
        // the fund tab, may sit on different lines of the page.
        assertTrue(fetched(web.findViewById(R.id.bw_webview)).matches("(?s).*好味小馆\\(西湖店\\).*99\\.00.*"));
    }

    /** Ticking an unsigned shop and applying moves it to "signing", in the replacement and on the tabs. */
    @Test
    public void shopsAreSignedUpForTheContract() throws Exception {
        // iv_myblackcardShop on the 我的 tab opens the contract screen.
        click(myTab(bossAt("1001")).findViewById(R.id.iv_myblackcardShop));
        ContractShopActivity contract = build(ContractShopActivity.class);
        // Contract pages are ContractShopFragments told apart by their type argument: 1 unsigned,
        // 2 signing, 3 signed, as used below.
        View unsigned = contractPage(contract, 1);
        RecyclerView shops = unsigned.findViewById(R.id.rv_notContract);
        assertTrue(TestServer.idleUntil(() -> shops.getChildCount() == 1));
        assertEquals("好味小馆(秦淮店)", text(shops.getChildAt(0), R.id.tv_shopName));
        TabLayout tabs = contract.findViewById(R.id.tl_contractShop);
        tabs.getTabAt(1).select();
        View signingPage = contractPage(contract, 2);
        // The signing page is expected to show only its empty text and no apply button.
        assertTrue(TestServer.idleUntil(() -> signingPage.findViewById(R.id.tv_noShop).isShown()));
        assertEquals("暂无签约中店铺", text(signingPage, R.id.tv_noShop));
        assertFalse(signingPage.findViewById(R.id.rtv_goContract).isShown());
        tabs.getTabAt(0).select();
        // After switching back to the unsigned tab, settle lets pending requests finish before the
        // apply button is tapped.
        TestServer.settle();
        click(unsigned.findViewById(R.id.rtv_goContract));
        // Applying with nothing ticked only shows a toast and opens no dialog.
        assertEquals("请勾选店铺", ShadowToast.getTextOfLatestToast());

        shops.getChildAt(0).findViewById(R.id.cb_notContractShop).performClick();
        click(unsigned.findViewById(R.id.rtv_goContract));
        Dialog apply = ShadowDialog.getLatestDialog();
        // The apply dialog is expected to list just the ticked shop.
        assertEquals("好味小馆(秦淮店)", text(((RecyclerView) apply.findViewById(R.id.rv_chooseShop)).getChildAt(0), R.id.tv_shopName));
        apply.findViewById(R.id.tv_goContract).performClick();
        // Applying before ticking the agreement is refused with a toast, so the dialog stays
        // usable for the next steps.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.tv_agreement).performClick();
        WebviewActivity agreement = build(WebviewActivity.class);
        assertEquals(System.getProperty("qsdp.api.base") + "/shop/toShopContract", loadedUrl(agreement.findViewById(R.id.bw_webview)));
        // The agreement page is fetched with the session cookie and is expected to name the shop
        // being applied for.
        assertTrue(fetched(agreement.findViewById(R.id.bw_webview)).contains("好味小馆(秦淮店)"));
        apply.findViewById(R.id.cb_agreement).performClick();
        apply.findViewById(R.id.tv_goContract).performClick();

        // Once the application succeeds, the unsigned list is empty and its empty text shows in
        // place of the list.
        assertTrue(TestServer.idleUntil(() -> text(unsigned, R.id.tv_noShop).equals("暂无未签约店铺")));
        assertTrue(unsigned.findViewById(R.id.tv_noShop).isShown());
        assertFalse(shops.isShown());
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_within24).contains("24小时内"));
        // The change is checked in the state itself too: the contract row for shop 1002 carries
        // flag 1.
        assertEquals("1", row("contracts", "shopid", "1002").getString("flag"));
        tabs.getTabAt(1).select();
        RecyclerView signing = signingPage.findViewById(R.id.rv_contracting);
        assertTrue(TestServer.idleUntil(() -> signing.getChildCount() == 1));
        assertEquals("好味小馆(秦淮店)", text(signing.getChildAt(0), R.id.tv_shopName));
        tabs.getTabAt(2).select();
        RecyclerView signed = contractPage(contract, 3).findViewById(R.id.rv_contracted);
        assertTrue(TestServer.idleUntil(() -> signed.getChildCount() == 1));
        // The signed tab lists the contract already present in the state, identified by its invite
        // code.
        assertEquals("QS8A1001", text(signed.getChildAt(0), R.id.tv_inviteCode));
    }

    /** Shops applied for are no longer chosen: the next apply asks for a tick, and doesn't send them again. */
    @Test
    public void appliedShopsAreNotChosenForTheNextApply() throws Exception {
        View my = myTab(bossAt("1001"));
        // A third shop of boss 1 is added straight into the state, so the unsigned tab lists two
        // shops: 1002 and 1003.
        JSONObject third = new JSONObject();
        third.put("id", "1003");
        third.put("boss_id", "1");
        third.put("shop_name", "好味小馆(鼓楼店)");
        TestServer.server.data.getJSONArray("shops").add(third);
        click(my.findViewById(R.id.iv_myblackcardShop));
        View unsigned = contractPage(build(ContractShopActivity.class), 1);
        RecyclerView shops = unsigned.findViewById(R.id.rv_notContract);
        // Two rows are expected: the added shop and shop 1002.
        assertTrue(TestServer.idleUntil(() -> shops.getChildCount() == 2));
        shops.getChildAt(0).findViewById(R.id.cb_notContractShop).performClick();
        click(unsigned.findViewById(R.id.rtv_goContract));
        Dialog apply = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.cb_agreement).performClick();
        apply.findViewById(R.id.tv_goContract).performClick();
        // The applied shop leaves the list; one row remains.
        assertTrue(TestServer.idleUntil(() -> shops.getChildCount() == 1));

        // The remaining shop was never ticked, so a second apply must show the tick prompt instead
        // of sending anything.
        click(unsigned.findViewById(R.id.rtv_goContract));
        assertEquals("请勾选店铺", ShadowToast.getTextOfLatestToast());
    }

    /** Each shop's deposit with its balance, and a shop's payments and deductions. */
    @Test
    public void depositShowsBalancesAndDeductions() throws Exception {
        CashDepositActivity deposit = depositList(bossAt("1001"));
        RecyclerView shops = deposit.findViewById(R.id.rv_cashDeposit);
        // waitFor returns the deduction button tied to shop 1001; the checks then take row 0 as
        // that shop's row.
        View west = waitFor(shops, R.id.rtv_deductRecord, "1001");
        View westRow = shops.getChildAt(0);
        assertEquals("1000.00", text(westRow, R.id.tv_payCashDeposit));
        // The 856.00 balance against a 1000.00 deposit leaves 144.00 to top up, the amount the
        // payment screen shows in the next test.
        assertEquals("856.00", text(westRow, R.id.tv_cashDepositBalance));
        assertEquals("956.00", text(shops.getChildAt(1), R.id.tv_cashDepositBalance));

        click(west);
        // The deduction records open in CashDepositRecordFragment on the same activity, not in a
        // new screen.
        RecyclerView records = view(deposit, CashDepositRecordFragment.class).findViewById(R.id.rv_cashDepositRecord);
        assertTrue(TestServer.idleUntil(() -> records.getChildCount() == 3));
        assertEquals("订单退款", text(records.getChildAt(0), R.id.tv_recordType));
        assertEquals("-30.0", text(records.getChildAt(0), R.id.tv_recordCount));
        assertEquals("保证金补足", text(records.getChildAt(2), R.id.tv_recordType));
        assertEquals("+1000.0", text(records.getChildAt(2), R.id.tv_recordCount));
        click(records.getChildAt(0).findViewById(R.id.rl_record));
        // A record's details are shown in a dialog's standard message view, including its order
        // number.
        assertTrue(text(ShadowDialog.getLatestDialog(), android.R.id.message).contains("订单号：20261215000006"));
    }

    /** Topping up the deposit through Alipay creates the order, which stays unpaid. */
    @Test
    public void depositTopUpEndsUnpaid() throws Exception {
        CashDepositActivity deposit = depositList(bossAt("1001"));
        click(waitFor(deposit.findViewById(R.id.rv_cashDeposit), R.id.rtv_complementeCashDeposit, "1001"));
        PaymentActivity pay = build(PaymentActivity.class);
        // 1000.00 paid less 856.00 balance gives the 144.0 shown on the confirm button.
        assertEquals("确认补足  ￥144.0", text(pay.getWindow().getDecorView(), R.id.rtv_makeSurePay));
        assertTrue(((android.widget.RadioButton) pay.findViewById(R.id.rb_zhifubao)).isChecked());
        // Counting the type 1 orders first lets the new order be picked out as the first one
        // beyond that count.
        int before = orders("1").size();
        click(pay.findViewById(R.id.rtv_makeSurePay));
        // No Alipay payment completes here, so the screen is expected to toast 支付失败.
        assertTrue(TestServer.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject order = orders("1").get(before);
        assertEquals("1001", order.getString("shopid"));
        assertEquals("144.00", order.getString("money"));
        assertEquals("alipay", order.getString("channel"));
        // Flag 0 marks the order as unpaid; the deposit records stay at five.
        assertEquals("0", order.getString("flag"));
        assertEquals(5, state().getJSONArray("depositRecords").size());
    }

    /** The platform fee for the chosen years through WeChat Pay; no WeChat is installed, so it stays unpaid. */
    @Test
    public void platformFeeForChosenYearsEndsUnpaid() throws Exception {
        // Grid position 1 of the 我的 tab is the platform fee entry; 0 is the deposit, 2 the partner
        // form and 3 about us.
        click(gridItem(myTab(bossAt("1001")), 1));
        PlatformUsefeeActivity fees = build(PlatformUsefeeActivity.class);
        View payButton = waitFor(fees.findViewById(R.id.rv_platformUseFee), R.id.rtv_pay, "1001");
        // The pay button's parent is the row that holds the fee and its expiry date.
        View feeRow = (View) payButton.getParent();
        assertEquals("365.00", text(feeRow, R.id.tv_platformUseFeeYear));
        // The fee expired three days ago.
        assertEquals(LocalDate.now().minusDays(3).toString(), text(feeRow, R.id.tv_expiryTime));
        click(payButton);
        PaymentActivity pay = build(PaymentActivity.class);
        // The payment screen starts at one year.
        assertEquals("1", text(pay.getWindow().getDecorView(), R.id.tv_payYears));
        click(pay.findViewById(R.id.ll_payYears));
        Dialog years = ShadowDialog.getLatestDialog();
        ((NumberPicker) years.findViewById(R.id.np_year)).setValue(3);
        // Three years at 365.00 a year gives 1095.00, shown as ￥1095.0 on the button.
        years.findViewById(R.id.tv_makeSure).performClick();
        assertEquals("确认缴费  ￥1095.0", text(pay.getWindow().getDecorView(), R.id.rtv_makeSurePay));

        int before = orders("2").size();
        pay.findViewById(R.id.rb_weixin).performClick();
        click(pay.findViewById(R.id.rtv_makeSurePay));
        // The order is awaited until it carries a prepay_id, the step the WeChat request reaches
        // even though no payment follows.
        assertTrue(TestServer.idleUntil(() -> orders("2").size() > before && orders("2").get(before).containsKey("prepay_id")));
        JSONObject order = orders("2").get(before);
        assertEquals("1095.00", order.getString("money"));
        assertEquals("3", order.getString("year"));
        assertEquals("wxpay", order.getString("channel"));
        assertEquals("0", order.getString("flag"));
    }

    /** The partner form is the merchant site's page; the page can close the screen. */
    @Test
    public void channelPartnerFormOpens() throws Exception {
        click(gridItem(myTab(bossAt("1001")), 2));
        ChannelJoinInActivity join = build(ChannelJoinInActivity.class);
        com.tencent.smtt.sdk.WebView web = join.findViewById(R.id.bw_joinIn);
        // The partner form is loaded from a fixed merchant address, not from qsdp.api.base.
        assertEquals("http://merchant.example/shopApply/toApply", loadedUrl(web));
        assertEquals(R.id.ll_drawer, ((View) web.getParent()).getId());
        // The X5 WebView wraps a platform WebView, so the shadow of that view exposes the
        // JavaScript interface registered as client.
        Object client = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("client");
        java.lang.reflect.Method call = client.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective call reach call(String, String) even when the
        // interface's class is not public.
        call.setAccessible(true);
        // A closePage message from the page is expected to finish the screen.
        call.invoke(client, "closePage", "");
        assertTrue(join.isFinishing());
    }

    /** About us shows the app's version and dials customer service. */
    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        click(gridItem(myTab(bossAt("1001")), 3));
        AboutUsActivity about = build(AboutUsActivity.class);
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_toolTitle));
        assertEquals("版本号 v1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        click(about.findViewById(R.id.tv_contactService));
        // The contact link starts a dial intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** The month chooser gives "yyyy-MM" within 2000-2099, the year chooser 1-10; cancel gives nothing. */
    @Test
    public void monthAndYearChoosersKeepTheirRanges() {
        // Any started activity will do as the dialogs' host; about us is used as a plain one.
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        // chosen::add collects what each dialog passes to its callback, in order, so cancelled
        // dialogs show up as missing entries.
        MonthChooseDialog monthDialog = new MonthChooseDialog(activity, chosen::add);
        NumberPicker year = monthDialog.findViewById(R.id.np_year);
        NumberPicker month = monthDialog.findViewById(R.id.np_month);
        assertEquals(2000, year.getMinValue());
        assertEquals(2099, year.getMaxValue());
        assertEquals(1, month.getMinValue());
        assertEquals(12, month.getMaxValue());
        // format pads to two digits where needed and adds the unit: 3 gives 03月.
        assertEquals("2031年", monthDialog.format(2031));
        assertEquals("03月", monthDialog.format(3));
        year.setValue(2099);
        month.setValue(3);
        monthDialog.findViewById(R.id.tv_makeSure).performClick();
        // A cancelled month dialog adds nothing to chosen.
        new MonthChooseDialog(activity, chosen::add).findViewById(R.id.tv_cancel).performClick();

        YearSelectDialog yearDialog = new YearSelectDialog(activity, chosen::add);
        NumberPicker years = yearDialog.findViewById(R.id.np_year);
        assertEquals(1, years.getMinValue());
        assertEquals(10, years.getMaxValue());
        // Confirming before any change passes the default, the minimum of 1.
        yearDialog.findViewById(R.id.tv_makeSure).performClick();
        years.setValue(10);
        yearDialog.findViewById(R.id.tv_makeSure).performClick();
        new YearSelectDialog(activity, chosen::add).findViewById(R.id.tv_cancel).performClick();
        // Four confirms and two cancels leave three entries: 2099-03 from the month dialog, then 1
        // and 10 from the year dialog.
        assertEquals(java.util.Arrays.asList("2099-03", 1, 10), chosen);
    }

    /** The replacement checks contracts and payment orders against the boss's shops, the amounts and the orders' state. */
    @Test
    public void contractsAndPaymentOrdersAreCheckedAgainstTheState() throws Exception {
        // Only the login is needed; the calls below go straight to the HTTP utilities.
        bossAt("1001");
        assertEquals("203", status(h -> MyownHttpUtil.applyContract("1001", h)));
        assertEquals("435", status(h -> MyownHttpUtil.applyContract("2001", h)));
        assertEquals("203", status(h -> MerchantPaymentHttpUtil.shopEnsureOrder("1001", "100", h)));
        assertEquals("435", status(h -> MerchantPaymentHttpUtil.shopEnsureOrder("2001", "144", h)));
        // 4015 is 365 times 11 years, above the 1 to 10 the year chooser offers; 730 for 2 years
        // below is accepted.
        assertEquals("203", status(h -> MerchantPaymentHttpUtil.shopPlatFormOrder("1002", "4015", 11, h)));
        JSONObject[] reply = new JSONObject[1];
        // This request is expected to succeed, so its reply is read directly rather than through
        // status.
        MerchantPaymentHttpUtil.shopPlatFormOrder("1002", "730", 2, answer(reply));
        assertTrue(TestServer.idleUntil(() -> reply[0] != null));
        String orderno = JSONObject.parseObject(reply[0].getString("result")).getString("orderno");
        // The order stores the amount with two decimals: 730 becomes 730.00.
        assertEquals("730.00", row("payOrders", "orderno", orderno).getString("money"));

        // An unknown order number, a wrong order type and a WeChat request are each expected to
        // come back with their own status.
        assertEquals("170", status(h -> MerchantPaymentHttpUtil.aliPayAppPay("nope", "2", h)));
        assertEquals("170", status(h -> MerchantPaymentHttpUtil.aliPayAppPay(orderno, "1", h)));
        assertEquals("118", status(h -> MerchantPaymentHttpUtil.weixinAppPay(orderno, "JSAPI", "2", h)));
        JSONObject order = row("payOrders", "orderno", orderno);
        // The flag is set to 1 only for the one request that follows and reset in finally, since
        // the row is shared state and later steps read it again.
        try {
            order.put("flag", "1");
            assertEquals("171", status(h -> MerchantPaymentHttpUtil.aliPayAppPay(orderno, "2", h)));
        } finally {
            order.put("flag", "0");
        }
        // None of the refused payment calls set a channel on the order.
        assertNull(order.getString("channel"));
    }

    // ---- helpers ----

    /** Logs in as the boss and picks the shop on the shop list the main screen opens with. */
    private static MainActivity bossAt(String shopid) throws Exception {
        // Login type 2 signs in with the BOSS account.
        MainActivity main = Flows.login(2);
        click(waitFor(main.findViewById(R.id.rv_shopList), R.id.rl_shop, shopid));
        // settle lets the requests started by choosing the shop finish before the caller goes on.
        TestServer.settle();
        return main;
    }

    /**
     * Opens the fund tab and waits until the settled figure is filled in, so callers read loaded
     * values.
     */
    private static View fundTab(MainActivity main) throws Exception {
        main.findViewById(R.id.fl_statistics).performClick();
        View fund = view(main, FundManageFragment.class);
        assertTrue(TestServer.idleUntil(() -> !text(fund, R.id.tv_settled).isEmpty()));
        return fund;
    }

    /**
     * Opens the 我的 tab and returns its fragment's view, waiting only for the view to exist.
     */
    private static View myTab(MainActivity main) throws Exception {
        main.findViewById(R.id.fl_manage).performClick();
        return view(main, MyOwnFragment.class);
    }

    /** The entry of the 我的 grid at that position. */
    private static View gridItem(View mine, int position) throws Exception {
        // waitFor finds the grid item by its position, given as a string.
        return waitFor(mine.findViewById(R.id.rv_myown), R.id.rll_myownItem, String.valueOf(position));
    }

    /**
     * Opens the deposit list from grid position 0 of the 我的 tab and builds the screen the app
     * starts.
     */
    private static CashDepositActivity depositList(MainActivity main) throws Exception {
        click(gridItem(myTab(main), 0));
        return build(CashDepositActivity.class);
    }

    /** The ledger (资金 tab, 收支明细) narrowed to today on the date screen. */
    private static IncomeAndExpensesActivity ledgerOfToday(MainActivity main) throws Exception {
        click(fundTab(main).findViewById(R.id.rtv_seePayDetail));
        IncomeAndExpensesActivity ledger = build(IncomeAndExpensesActivity.class);
        View screen = ledger.getWindow().getDecorView();
        // The first totals must arrive before the date is changed, so the later wait sees the
        // reload for today and not the first load.
        assertTrue(TestServer.idleUntil(() -> !text(screen, R.id.tv_incomeAndExpenses).isEmpty()));
        click(ledger.findViewById(R.id.tv_chooseDate));
        // ChooseDateActivity is not driven; its start is only checked, and the ledger is handed
        // the result it would return.
        Intent choose = Flows.next(ChooseDateActivity.class);
        String today = LocalDate.now().toString();
        shadowOf(ledger).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("startTime", today).putExtra("endTime", today));
        // Today-to-today is shown as today至today; the wait also requires the three rows of today's
        // data.
        assertTrue(TestServer.idleUntil(() -> text(screen, R.id.tv_detailTime).equals(today + "至" + today)
                && ((RecyclerView) ledger.findViewById(R.id.rv_incomeAndExpenses)).getAdapter().getItemCount() == 3));
        return ledger;
    }

    /**
     * The result is kept in an array because the lambda can only capture effectively final locals.
     */
    private static RecyclerView loveList(LoveDonateRecordActivity love, String tab) throws Exception {
        View[] page = new View[1];
        // The search is repeated under idleUntil until the tab's fragment exists and has its view.
        assertTrue(TestServer.idleUntil(() -> (page[0] = page(love, LoveDonateRecordFragment.class, "loveType", tab)) != null));
        return page[0].findViewById(R.id.rv_love);
    }

    /**
     * Returns the contract page of that type once its fragment has a view, failing if it never
     * does.
     */
    private static View contractPage(ContractShopActivity contract, int type) throws Exception {
        View[] page = new View[1];
        assertTrue(TestServer.idleUntil(() -> (page[0] = page(contract, ContractShopFragment.class, "type", type)) != null));
        return page[0];
    }

    /** The view of the pager's fragment whose argument has that value. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type, String key, Object value) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Every fragment of the given type is expected to carry arguments; a null value never
            // matches, because equals is called on value.
            if (type.isInstance(fragment) && fragment.getView() != null && value.equals(fragment.getArguments().get(key))) {
                return fragment.getView();
            }
        }
        // null tells the callers' polling loops to keep waiting.
        return null;
    }

    private static void chooseMonth(LoveDonateRecordActivity love, String month) {
        // The date text opens the month chooser, which is then driven through its pickers.
        click(love.findViewById(R.id.tv_chooseDate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(Integer.parseInt(month.substring(0, 4)));
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(Integer.parseInt(month.substring(5)));
        // For 2000-01, substring(0, 4) gives 2000 and substring(5) gives 1 before confirming.
        dialog.findViewById(R.id.tv_makeSure).performClick();
    }

    /** Builds the screen the app started last, checking it is of that class. */
    private static <T extends Activity> T build(Class<T> type) throws Exception {
        // Flows.next checks the started class; building from that intent hands its extras to the
        // new screen.
        return Robolectric.buildActivity(type, Flows.next(type)).setup().get();
    }

    /**
     * Waits for a fragment of that class to have a view and returns it.
     */
    private static View view(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        View[] found = new View[1];
        assertTrue(TestServer.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The loop does not stop at a match, so when several fragments qualify the last
                // one listed wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static String loadedUrl(com.tencent.smtt.sdk.WebView web) {
        // The X5 view is cast to its wrapped platform WebView to read the last URL the shadow
        // recorded.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /** The page the web view loaded, asked for as the web view does: with the session cookie it was given. */
    private static String fetched(com.tencent.smtt.sdk.WebView web) throws Exception {
        // The page is fetched again over HTTP, because the shadowed WebView does not render
        // content.
        String url = loadedUrl(web);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .header("Cookie", android.webkit.CookieManager.getInstance().getCookie(url)).build();
        // try-with-resources closes the response; the status must be 200 before the body is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Dialog is not a View, so it needs its own overload with the same cast.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The replacement's state. */
    private static JSONObject state() {
        // The JSON object that TestServer's server holds, which tests read and edit in place.
        return TestServer.server.data;
    }

    private static JSONObject row(String table, String key, String value) {
        // Delegates to TestServer's find for one row of a table by a key and value.
        return TestServer.server.find(table, key, value);
    }

    /** The payment orders of that type (1 deposit, 2 platform fee), oldest first. */
    private static List<JSONObject> orders(String ordertype) throws ReflectiveOperationException {
        // Array order is kept, so callers can index into the list by an earlier count.
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = state().getJSONArray("payOrders");
        for (int i = 0; i < all.size(); i++) {
            if (ordertype.equals(all.getJSONObject(i).getString("ordertype"))) {
                rows.add(all.getJSONObject(i));
            }
        }
        return rows;
    }

    /** The status the replacement answers to a request. */
    private static String status(Consumer<HttpHandler> request) throws Exception {
        JSONObject[] reply = new JSONObject[1];
        // The request's reply arrives later, so it is collected by the handler and awaited below.
        request.accept(answer(reply));
        assertTrue(TestServer.idleUntil(() -> reply[0] != null));
        // Only unsuccessful replies are expected here; a successful one fails the assertion.
        assertFalse(reply[0].getBoolean("success"));
        return reply[0].getString("status");
    }

    /**
     * Writes each reply into slot 0 of the given array, where callers poll for it.
     */
    private static HttpHandler answer(JSONObject[] reply) {
        return new HttpHandler() {
            // Unsuccessful replies also arrive here, carrying success false and a status.
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                reply[0] = jsonObject;
            }

            // Errors are dropped and leave the slot null, so a waiting caller fails on its
            // idleUntil assertion.
            @Override
            public void requestError(String result) {
            }
        };
    }
}
