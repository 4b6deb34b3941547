/*
 * Robolectric tests that drive the goods-management screens through their real views and check
 * both what the screens show and the rows that TestServer holds afterwards. Each test logs in
 * through Flows, reaches MerchandiseManageListActivity through openGoodsManage, and acts on rows,
 * menus, drawers, dialogs and popups. It then waits with TestServer.idleUntil until the screen or
 * the server data reaches the expected state. Every activity built here goes through open, which
 * records its controller in the shared screens list so that closeScreens can destroy it after the
 * test. Reading helpers find views by text or tag, and find server rows in the goods, goodsTypes
 * and goodsSpus tables of TestServer.server.data.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsBasicInfoActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsLabelActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsOtherAttributesActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GraphicTextDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.MerchandiseManageListActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.MPermission;

import org.junit.After;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.Views.byTag;
import static com.nt.qsdp.business.app.Views.byText;
import static com.nt.qsdp.business.app.Views.idle;
import static com.nt.qsdp.business.app.Views.texts;

/** Goods management, part 1: the goods lists by label, shelf state, basic info with its unit, channel and labels, attributes and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GoodsManageTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Counter for album picks. JUnit builds a new instance for each test, so it restarts at 0
     * there. The first picked Uri ends in /1 and the second in /2, which keeps every registered
     * content stream apart.
     */
    private int photos;

    @Before
    public void grantCamera() throws Exception {
        // TestServer starts before any screen is built, because every flow below loads from it.
        // The permission is granted on the application so that each activity built later sees it
        // already held.
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
    }

    @After
    public void closeScreens() throws Exception {
        // closes this test's screens, so that they no longer answer the bus
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Reverse order destroys the newest screen first. For example, a detail screen goes
            // before the list that opened it, and the list goes before the main screen.
            screens.get(i).destroy();
        }
        // Because the list is static, leaving it filled would make the next test's @After destroy
        // these controllers a second time.
        screens.clear();
    }

    @Test
    public void goodsAreListedByLabel() throws Exception {
        // Flows.login(0) with type 0 takes the fl_manage branch of openGoodsManage.
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        TabLayout tabs = list.findViewById(R.id.tl_shopList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Tab 0 is 全部, so index 2 selected further down is 凉菜.
        assertEquals(Arrays.asList("全部", "热菜", "凉菜", "饮品"), titles);
        // names reads only the page that is shown, which is 全部 at this point.
        assertEquals(Arrays.asList("宫保鸡丁", "鱼香肉丝", "拍黄瓜", "柠檬茶"), names(list));
        // a stock of 10 or less is shown in red
        TextView stock = row(list, "鱼香肉丝").findViewById(R.id.tv_goodStock);
        assertEquals("库存:8", stock.getText().toString());
        // The colour is compared with the resource value, so changing color_ffff0000 changes what
        // counts as red here.
        assertEquals(list.getResources().getColor(R.color.color_ffff0000), stock.getCurrentTextColor());

        // Selecting a tab loads that label's page. idleUntil polls until the page holds only 拍黄瓜,
        // instead of reading it before the load ends.
        tabs.getTabAt(2).select();
        assertTrue(TestServer.idleUntil(() -> names(list).equals(Arrays.asList("拍黄瓜"))));
        assertEquals("上架中", ((TextView) row(list, "拍黄瓜").findViewById(R.id.tv_goodStatus)).getText().toString());
    }

    @Test
    public void editMenuTakesGoodsOffTheShelfAndBack() throws Exception {
        MainActivity main = Flows.login(0);
        MerchandiseManageListActivity list = openGoodsManage(main, 0);
        editMenu(list, "宫保鸡丁", "下架商品");
        assertTrue(TestServer.idleUntil(() -> "已下架".equals(status(list, "宫保鸡丁"))));
        // delflag "2" is the stored form of 已下架, and it is read straight from the server row.
        assertEquals("2", goods("101").getString("delflag"));
        // it leaves the ordering menu (开单 on the 经营 tab)
        main.findViewById(R.id.fl_operate).performClick();
        idle();
        main.findViewById(R.id.fl_openBill).performClick();
        View menu = open(OpenBillActivity.class).getWindow().getDecorView();
        // Waiting for the 热菜 type proves that the menu has loaded before its goods are checked.
        assertTrue(TestServer.idleUntil(() -> byText(menu, R.id.bga_typeName, "热菜") != null));
        byText(menu, R.id.bga_typeName, "热菜").performClick();
        assertTrue(TestServer.idleUntil(() -> byText(menu, R.id.tv_goodsName, "鱼香肉丝") != null));
        // The null check comes only after 鱼香肉丝 has shown on the same 热菜 page. This separates "left
        // out" from "not loaded yet".
        assertNull(byText(menu, R.id.tv_goodsName, "宫保鸡丁"));

        // A second 下架商品 on a goods item that is already off the shelf is answered with a toast,
        // and the status stays 已下架.
        editMenu(list, "宫保鸡丁", "下架商品");
        assertEquals("此商品已是下架状态", ShadowToast.getTextOfLatestToast());
        editMenu(list, "宫保鸡丁", "上架商品");
        assertTrue(TestServer.idleUntil(() -> "上架中".equals(status(list, "宫保鸡丁"))));
        // Putting the item back on the shelf writes delflag "1".
        assertEquals("1", goods("101").getString("delflag"));
        editMenu(list, "宫保鸡丁", "上架商品");
        assertEquals("此商品已是上架状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managerAddsGoodsWithPicturesUnitLabelsAndChannel() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        GoodsBasicInfoActivity add = newGoods(list);
        takePhoto(add);
        pickPhoto(add);
        // One taken and one picked photo give 3 tiles: two pictures plus the add tile, which is
        // always last.
        assertEquals(3, tileCount(add));
        // The labels are checked in the order 热菜, 凉菜, so the screen shows "热菜,凉菜" and typeids is
        // stored as "1,2". The unit 盘 is stored as unitid "7".
        fillBasicInfo(add, "酸辣土豆丝", "18", "16", "15", "盘", "美食点餐", "热菜", "凉菜");
        save(add);
        assertTrue(TestServer.idleUntil(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        JSONObject added = goodsNamed("酸辣土豆丝");
        assertEquals("1001", added.getString("shopId"));
        assertEquals("1,2", added.getString("typeids"));
        assertEquals("7", added.getString("unitid"));
        assertEquals("盘", added.getString("unit"));
        // Type "0" goes with the shop of login 0; the boss's shop in the last test stores "3".
        assertEquals("0", added.getString("type"));
        assertEquals(18.0, added.getDoubleValue("price"), 0.001);
        // Discounts are stored as differences from the price: 18 - 16 = 2.0 for members and 18 -
        // 15 = 3.0 for plus members.
        assertEquals(2.0, added.getDoubleValue("dis_member"), 0.001);
        assertEquals(3.0, added.getDoubleValue("dis_plusmember"), 0.001);
        // Both picture fields must name a file that TestServer actually received.
        assertTrue(uploads().containsKey(added.getString("img")));
        assertTrue(uploads().containsKey(added.getString("img_1")));
        // With only two pictures, the third picture field is sent as an empty string.
        assertEquals("", added.getString("img_2"));
        // the list reloads with it, under 全部 and under both labels
        assertTrue(TestServer.idleUntil(() -> names(list).contains("酸辣土豆丝")));
        // every label's page reloads too; a user picks the tab once they have
        TestServer.settle();
        ((TabLayout) list.findViewById(R.id.tl_shopList)).getTabAt(2).select();
        // The wait's result is not asserted, so on a timeout the next assertEquals fails with the
        // actual name list in its message.
        TestServer.idleUntil(() -> names(list).equals(Arrays.asList("拍黄瓜", "酸辣土豆丝")));
        assertEquals(Arrays.asList("拍黄瓜", "酸辣土豆丝"), names(list));
    }

    @Test
    public void editLoadsTheItemAndSavesTheChange() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        // one-decimal prices whose double differences have a tail: 32.2 - 2.2 is 30.000000000000004
        goods("102").put("price", 32.2);
        goods("102").put("dis_member", 2.2);
        goods("102").put("dis_plusmember", 4.2);
        // editBasicInfo waits for two tiles, so the loaded picture and the add tile are both
        // present before any field is read.
        GoodsBasicInfoActivity edit = editBasicInfo(list, "鱼香肉丝");
        assertEquals("编辑商品", text(edit, R.id.tv_toolTitle));
        assertEquals("鱼香肉丝", text(edit, R.id.et_goodsName));
        assertEquals("32.2", text(edit, R.id.ret_originalPrice));
        // Worked example: the member price is shown as price minus discount. 32.2 - 2.2 displays
        // as "30.0", without the double's tail.
        assertEquals("30.0", text(edit, R.id.ret_memberPrice));
        // Likewise, 32.2 - 4.2 displays as "28.0".
        assertEquals("28.0", text(edit, R.id.ret_plusMemberPrice));
        assertEquals("份", text(edit, R.id.tv_chooseUnit));
        assertEquals("热菜", text(edit, R.id.tv_chooseGoodsLable));
        assertEquals("美食点餐", text(edit, R.id.tv_goodsChannel));

        // the user replaces the picture
        tile(edit, 0).findViewById(R.id.iv_deleteGoodsImg).performClick();
        idle();
        pickPhoto(edit);
        ((EditText) edit.findViewById(R.id.et_goodsName)).setText("鱼香肉丝(大份)");
        ((EditText) edit.findViewById(R.id.et_goodsDescribe)).setText("微辣");
        ((EditText) edit.findViewById(R.id.ret_originalPrice)).setText("36");
        ((EditText) edit.findViewById(R.id.ret_memberPrice)).setText("29.7");
        // The member price 29.7 is saved against the new price 36.
        save(edit);
        assertTrue(TestServer.idleUntil(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JSONObject changed = goods("102");
        assertEquals("鱼香肉丝(大份)", changed.getString("goodsName"));
        assertEquals(36.0, changed.getDoubleValue("price"), 0.001);
        // The delta is 0, so the stored discount must equal the double 6.3 exactly, not merely lie
        // close to 36 - 29.7.
        assertEquals(6.3, changed.getDoubleValue("dis_member"), 0);
        // The unit was not touched, so unitid stays "1" (份).
        assertEquals("1", changed.getString("unitid"));
        // The replacement picture was uploaded, so its stored path starts with upload/.
        assertTrue(changed.getString("img").startsWith("upload/"));
        assertTrue(TestServer.idleUntil(() -> names(list).contains("鱼香肉丝(大份)")));
    }

    // an edit that leaves the pictures alone sends them again, as loaded from the backend
    @Test
    public void editKeepsThePicturesItLoaded() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        GoodsBasicInfoActivity edit = editBasicInfo(list, "宫保鸡丁");
        ((EditText) edit.findViewById(R.id.et_goodsName)).setText("宫保鸡丁(大份)");
        ((EditText) edit.findViewById(R.id.ret_originalPrice)).setText("42");
        save(edit);
        assertTrue(TestServer.idleUntil(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.idleUntil(() -> names(list).contains("宫保鸡丁(大份)")));

        // Reopening goes through the renamed row, so the list must already have reloaded.
        GoodsBasicInfoActivity reopened = editBasicInfo(list, "宫保鸡丁(大份)");
        assertEquals("宫保鸡丁(大份)", text(reopened, R.id.et_goodsName));
        // The typed "42" comes back formatted as a double, "42.0".
        assertEquals("42.0", text(reopened, R.id.ret_originalPrice));
        // The untouched picture path is still one TestServer holds, which shows the loaded path
        // was sent back unchanged.
        assertTrue(uploads().containsKey(goods("101").getString("img")));
    }

    // the checks before saving, in their order; the replacement refuses a member price above the price
    @Test
    public void basicInfoIsCheckedBeforeSaving() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        GoodsBasicInfoActivity add = newGoods(list);
        // On an empty form, only the first check's toast appears; each later step fills in just
        // enough to reach the next check.
        assertSaveSays(add, "请输入商品名称");
        ((EditText) add.findViewById(R.id.et_goodsName)).setText("凉拌木耳");
        assertSaveSays(add, "请输入商品描述");
        ((EditText) add.findViewById(R.id.et_goodsDescribe)).setText("爽口");
        assertSaveSays(add, "请上传商品图片");
        // Five picks give six tiles: five pictures plus the add tile at index 5.
        for (int i = 0; i < 5; i++) {
            pickPhoto(add);
        }
        assertSaveSays(add, "请输入商品价格");
        ((EditText) add.findViewById(R.id.ret_originalPrice)).setText("12");
        assertSaveSays(add, "请选择商品单位");
        chooseUnit(add, "份");
        assertSaveSays(add, "请选择商品标签");
        chooseLabels(add, "凉菜");
        assertSaveSays(add, "请输入商品排序");
        ((EditText) add.findViewById(R.id.ret_inputGoodsSort)).setText("9");
        assertSaveSays(add, "请选择商品渠道");
        // the shop offers three channels
        assertEquals(Arrays.asList("美食点餐", "生活购买", "黑卡购买"), chooseChannel(add, "生活购买"));
        // a sixth picture is refused
        tile(add, 5).findViewById(R.id.iv_goodsImg).performClick();
        assertEquals("最多上传5张图片", ShadowToast.getTextOfLatestToast());

        // The goods count is read before the refused save, so the assertion further down can prove
        // that no row was added.
        int before = state().getJSONArray("goods").size();
        ((EditText) add.findViewById(R.id.ret_memberPrice)).setText("15");
        save(add);
        assertTrue(TestServer.idleUntil(() -> "新增表数据失败".equals(ShadowToast.getTextOfLatestToast())));
        // After a refused save the screen stays open, unlike the successful saves that wait for
        // isFinishing.
        assertFalse(add.isFinishing());
        assertEquals(before, state().getJSONArray("goods").size());
    }

    @Test
    public void unitListIsSearchedLocally() throws Exception {
        GoodsBasicInfoActivity add = newGoods(openGoodsManage(Flows.login(0), 0));
        add.findViewById(R.id.tv_chooseUnit).performClick();
        View drawer = add.findViewById(R.id.rl_drawer);
        // The drawer loads all 7 units before the search is tried.
        assertTrue(TestServer.idleUntil(() -> texts(drawer, R.id.tv_unit).size() == 7));
        EditText search = drawer.findViewById(R.id.ret_searchUnit);
        search.setText("杯");
        // Filtering runs on the IME search action, not while typing, so setText alone would leave
        // the list unchanged.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(Arrays.asList("杯"), texts(drawer, R.id.tv_unit));
        search.setText("");
        // Clearing the text brings back all 7 units. It is polled because restoring the list may
        // post work.
        assertTrue(TestServer.idleUntil(() -> texts(drawer, R.id.tv_unit).size() == 7));
        search.setText("杯");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        byText(drawer, R.id.tv_unit, "杯").performClick();
        idle();
        assertEquals("杯", text(add, R.id.tv_chooseUnit));
        // After the pick, no 杯 row may remain findable in the drawer.
        assertNull(byText(add.findViewById(R.id.rl_drawer), R.id.tv_unit, "杯"));
    }

    @Test
    public void labelsAreAddedAndRenamed() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        listMenu(list, "标签管理");
        GoodsLabelActivity labels = open(GoodsLabelActivity.class);
        View root = labels.getWindow().getDecorView();
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_goodsLableName, "热菜") != null));
        // The count text sits in the same row as the label name, which is found as the parent of
        // the name's TextView.
        assertEquals("2个商品", ((TextView) ((View) byText(root, R.id.tv_goodsLableName, "热菜").getParent())
                .findViewById(R.id.tv_lableGoodsCount)).getText().toString());

        labels.findViewById(R.id.iv_addLable).performClick();
        idle();
        // iv_addLable opens a LabelDialog. An empty name is refused before any request is sent.
        assertLabelDialogSays("", "商品标签不能为空");
        // Nine characters, one over the limit of 8, are refused.
        assertLabelDialogSays("一二三四五六七八九", "商品标签长度不超过8");
        assertLabelDialogSays("特价", "新增成功");
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_goodsLableName, "特价") != null));
        JSONObject label = labelNamed("特价");
        // The new label carries the shop id 1001 of the shop that login 0 lands in.
        assertEquals("1001", label.getString("shopid"));

        ((View) byText(root, R.id.tv_goodsLableName, "特价").getParent()).performClick();
        idle();
        assertLabelDialogSays("今日特价", "修改成功");
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_goodsLableName, "今日特价") != null));
        assertEquals("今日特价", labelNamed("今日特价").getString("name"));
        // Renaming keeps the label's id, so it is an update and not a new row.
        assertEquals(label.getString("id"), labelNamed("今日特价").getString("id"));
    }

    @Test
    public void otherAttributesAreChangedAndSaved() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        editMenu(list, "柠檬茶", "其他信息");
        GoodsOtherAttributesActivity attributes = open(GoodsOtherAttributesActivity.class);
        View root = attributes.getWindow().getDecorView();
        // the template of the item (奶茶果汁): 是否含糖 and 容量 are set, 冷热 is not
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.cb_spuName, "容量") != null));
        assertTrue(((android.widget.RadioButton) byText(root, R.id.rb_option1, "是")).isChecked());
        assertTrue(((android.widget.RadioButton) byText(root, R.id.rb_option2, "热饮")).isChecked());
        // the yes/no pairs only in the list's rows, and no top-bar icon
        assertEquals(Arrays.asList("是", "冷饮"), texts(root, R.id.rb_option1));
        assertFalse(root.findViewById(R.id.iv_rightImg).isShown());
        View capacity = (View) byText(root, R.id.cb_spuName, "容量").getParent();
        assertEquals("500ml", ((EditText) capacity.findViewById(R.id.ret_spuValue)).getText().toString());

        byText(root, R.id.rb_option1, "冷饮").performClick();
        // Switching the sugar pair to 否 leaves no entry for it in the saved values checked below.
        byText(root, R.id.rb_option2, "否").performClick();
        ((EditText) capacity.findViewById(R.id.ret_spuValue)).setText("700ml");
        root.findViewById(R.id.rtv_saveAndSubmit).performClick();
        assertTrue(TestServer.idleUntil(attributes::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // spuValues is a TreeMap keyed by spu_id string, so the order is lexicographic: "6" before
        // "7". An id "10" would sort before "6".
        assertEquals("{6=冷饮, 7=700ml}", spuValues("104").toString());
    }

    @Test
    public void attributeTemplateIsChosenByShopType() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        editMenu(list, "拍黄瓜", "其他信息");
        GoodsOtherAttributesActivity attributes = open(GoodsOtherAttributesActivity.class);
        View root = attributes.getWindow().getDecorView();
        idle();
        // tv_rightText opens the chooser of shop types, starting from the top level.
        attributes.findViewById(R.id.tv_rightText).performClick();
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopType, "餐饮美食") != null));
        byText(root, R.id.tv_shopType, "餐饮美食").performClick();
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopType, "中餐") != null));
        // back goes up a level
        shownFragment(attributes).getView().findViewById(R.id.rl_back).performClick();
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopType, "休闲娱乐") != null));
        idle();
        byText(root, R.id.tv_shopType, "餐饮美食").performClick();
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopType, "中餐") != null));
        byText(root, R.id.tv_shopType, "中餐").performClick();
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopType, "川菜") != null));
        // 川菜 is a leaf, so tapping it shows that template's attributes instead of another level.
        byText(root, R.id.tv_shopType, "川菜").performClick();

        // the template's attributes, all unchecked
        assertTrue(TestServer.idleUntil(() -> shownFragment(attributes).getView().findViewById(R.id.cb_spuName) != null));
        View templateView = shownFragment(attributes).getView();
        // 更改模板 only on the item's own attributes
        assertFalse(templateView.findViewById(R.id.tv_rightText).isShown());
        // The template has two yes/no rows, 是否辣 and 荤素, in that order.
        assertEquals(Arrays.asList("是否辣", "荤素"), texts(templateView, R.id.tv_optionTitle));
        byText(templateView, R.id.rb_option1, "是").performClick();
        View ingredient = (View) byText(templateView, R.id.cb_spuName, "主要食材").getParent();
        // A text attribute only counts once its checkbox is ticked, which is why cb_spuName is
        // clicked before the value is typed.
        ingredient.findViewById(R.id.cb_spuName).performClick();
        ((EditText) ingredient.findViewById(R.id.ret_spuValue)).setText("黄瓜");
        templateView.findViewById(R.id.rtv_saveAndSubmit).performClick();
        assertTrue(TestServer.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("{1=是, 3=黄瓜}", spuValues("103").toString());
        // Saving under a template also moves the goods item to the chosen shop type, stored as
        // spu_shop_type_id "111".
        assertEquals("111", goods("103").getString("spu_shop_type_id"));
        // back (the device's key) to the item's own attribute screen, reloaded with the new template
        attributes.onBackPressed();
        idle();
        View first = shownFragment(attributes).getView();
        assertTrue(TestServer.idleUntil(() -> byText(first, R.id.cb_spuName, "主要食材") != null));
        assertEquals("黄瓜", ((EditText) ((View) byText(first, R.id.cb_spuName, "主要食材").getParent())
                .findViewById(R.id.ret_spuValue)).getText().toString());
    }

    @Test
    public void detailTextAndPicturesAreSaved() throws Exception {
        MerchandiseManageListActivity list = openGoodsManage(Flows.login(0), 0);
        editMenu(list, "宫保鸡丁", "图文详情");
        GraphicTextDetailActivity detail = open(GraphicTextDetailActivity.class);
        WebView editor = detail.findViewById(R.id.cre_richEditor);
        // the editor page has loaded, as the WebView reports on a device
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // nothing written yet: the save is refused and the screen stays
        detail.findViewById(R.id.tv_rightText).performClick();
        // An editor with no content saves nothing and answers 参数存在空值.
        assertTrue(TestServer.idleUntil(() -> "参数存在空值".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.isFinishing());

        View buttons = detail.findViewById(R.id.rv_richButtonList);
        for (int i = 0; i < 2; i++) {
            // The tag from AppFlag.richEditorButton.get(1) marks the font-size button. Two taps
            // reach size 7, as the last script shows.
            byTag(buttons, R.id.iv_graphicImg, AppFlag.richEditorButton.get(1)).performClick();
        }
        assertEquals("RE.setFontSize('7');", lastScript(editor).replace("javascript:", ""));
        byTag(buttons, R.id.iv_graphicImg, AppFlag.richEditorButton.get(1)).performClick();
        // A third tap past the maximum is refused with a toast and sends no new size.
        assertEquals("已达最大值", ShadowToast.getTextOfLatestToast());

        // The tag from get(0) marks the picture button, which opens the same photo popup as the
        // basic-info screen.
        byTag(buttons, R.id.iv_graphicImg, AppFlag.richEditorButton.get(0)).performClick();
        choosePhoto(detail, R.id.tv_selectFromAlbum);
        assertTrue(TestServer.idleUntil(() -> lastScript(editor).contains("RE.insertImage('upload/")));
        // Worked example: "javascript:RE.insertImage('upload/a.jpg','img');" becomes
        // "upload/a.jpg". The regex keeps what lies between the first quotes after insertImage(.
        String path = lastScript(editor).replaceAll(".*insertImage\\('([^']*)'.*", "$1");
        assertTrue(uploads().containsKey(path));

        // the editor reports its content as its script does on every change
        String html = "<b>招牌菜</b><br><img src=\"" + path + "\" alt=\"img\">";
        // Content reaches the screen only through this callback URL, with the HTML percent-encoded
        // by Uri.encode.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
        detail.findViewById(R.id.tv_rightText).performClick();
        assertTrue(TestServer.idleUntil(detail::isFinishing));
        assertEquals("更新图文详情成功", ShadowToast.getTextOfLatestToast());
        // The stored detail must equal the HTML exactly, tags and picture path included.
        assertEquals(html, goods("101").getString("goods_detail"));
    }

    // Done when: the boss adds an item with everything in his second shop, edits it and takes it off the shelf
    @Test
    public void bossAddsEditsAndShelvesGoodsInHisShop() throws Exception {
        MainActivity main = Flows.login(2);
        // openGoodsManage with type 2 opens the shop row first; that shop has a single goods item.
        MerchandiseManageListActivity list = openGoodsManage(main, 2);
        assertEquals(Arrays.asList("红烧牛肉面"), names(list));
        GoodsBasicInfoActivity add = newGoods(list);
        takePhoto(add);
        // A single photo, so the later edit expects two tiles.
        fillBasicInfo(add, "牛肉炒饭", "26", "24", "22", "份", "生活购买", "主食");
        save(add);
        assertTrue(TestServer.idleUntil(add::isFinishing));
        assertTrue(TestServer.idleUntil(() -> names(list).contains("牛肉炒饭")));
        JSONObject added = goodsNamed("牛肉炒饭");
        // The goods item lands in shop 1002, not in the 1001 shop of login 0.
        assertEquals("1002", added.getString("shopId"));
        assertEquals("3", added.getString("type"));
        // and on the shop's ordering menu
        main.findViewById(R.id.fl_openBill).performClick();
        View menu = open(OpenBillActivity.class).getWindow().getDecorView();
        assertTrue(TestServer.idleUntil(() -> byText(menu, R.id.bga_typeName, "主食") != null));
        byText(menu, R.id.bga_typeName, "主食").performClick();
        assertTrue(TestServer.idleUntil(() -> byText(menu, R.id.tv_goodsName, "牛肉炒饭") != null));

        // attributes through a template
        editMenu(list, "牛肉炒饭", "其他信息");
        GoodsOtherAttributesActivity attributes = open(GoodsOtherAttributesActivity.class);
        View root = attributes.getWindow().getDecorView();
        idle();
        attributes.findViewById(R.id.tv_rightText).performClick();
        // The chooser is walked level by level, waiting for each level to load before tapping it.
        for (String level : new String[]{"餐饮美食", "中餐", "浙菜"}) {
            assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_shopType, level) != null));
            byText(root, R.id.tv_shopType, level).performClick();
        }
        assertTrue(TestServer.idleUntil(() -> byText(shownFragment(attributes).getView(), R.id.rb_option1, "是") != null));
        byText(shownFragment(attributes).getView(), R.id.rb_option1, "是").performClick();
        shownFragment(attributes).getView().findViewById(R.id.rtv_saveAndSubmit).performClick();
        // Waiting for exactly one stored value proves that the save has reached TestServer.
        assertTrue(TestServer.idleUntil(() -> spuValues(added.getString("id")).size() == 1));
        assertEquals("{8=是}", spuValues(added.getString("id")).toString());

        // the detail text
        editMenu(list, "牛肉炒饭", "图文详情");
        GraphicTextDetailActivity detail = open(GraphicTextDetailActivity.class);
        WebView editor = detail.findViewById(R.id.cre_richEditor);
        // No onPageFinished here: the content callback alone is enough for this save to go
        // through.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode("<p>粒粒分明</p>"));
        detail.findViewById(R.id.tv_rightText).performClick();
        assertTrue(TestServer.idleUntil(detail::isFinishing));
        assertEquals("<p>粒粒分明</p>", goods(added.getString("id")).getString("goods_detail"));

        // the edit
        editMenu(list, "牛肉炒饭", "基本信息");
        GoodsBasicInfoActivity edit = open(GoodsBasicInfoActivity.class);
        // Both the name and the picture must have loaded before editing, since deleting tile 0
        // earlier would hit the add tile.
        assertTrue(TestServer.idleUntil(() -> "牛肉炒饭".equals(text(edit, R.id.et_goodsName)) && tileCount(edit) == 2));
        // "24.0" is the member price typed as 24 when the goods item was added.
        assertEquals("24.0", text(edit, R.id.ret_memberPrice));
        tile(edit, 0).findViewById(R.id.iv_deleteGoodsImg).performClick();
        idle();
        takePhoto(edit);
        ((EditText) edit.findViewById(R.id.et_goodsName)).setText("黄牛肉炒饭");
        save(edit);
        assertTrue(TestServer.idleUntil(edit::isFinishing));
        assertTrue(TestServer.idleUntil(() -> names(list).contains("黄牛肉炒饭")));
        // The rename is checked in the stored row, not only in the list.
        assertEquals("黄牛肉炒饭", goods(added.getString("id")).getString("goodsName"));

        // off the shelf
        editMenu(list, "黄牛肉炒饭", "下架商品");
        assertTrue(TestServer.idleUntil(() -> "已下架".equals(status(list, "黄牛肉炒饭"))));
        assertEquals("2", goods(added.getString("id")).getString("delflag"));
    }

    // ---- the steps a user takes ----

    /** Builds the screen the app has just started. */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // The intent is the one Flows.next returns for the screen class, as started by the screen
        // before it.
        return open(screen, Flows.next(screen));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out on return.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recording the controller is what lets closeScreens destroy the screen after the test.
        screens.add(controller);
        return controller.get();
    }

    /** Taps 商品管理 in the shop-manage grid: T0 on the 管理 tab, T2 on the 店铺 tab after picking his shop 1002. */
    private static MerchandiseManageListActivity openGoodsManage(MainActivity main, int type) throws Exception {
        View root = main.getWindow().getDecorView();
        // Type 2 taps the row of its shop, found as the parent of the shop name's TextView.
        if (type == 2) {
            ((View) byText(root, R.id.tv_shopName, "好味小馆(秦淮店)").getParent()).performClick();
        } else {
            main.findViewById(R.id.fl_manage).performClick();
        }
        // The grid entry tagged 4 only appears once the grid has loaded, so it is polled before
        // the tap.
        assertTrue(TestServer.idleUntil(() -> byTag(root, R.id.rll_shopManage, 4) != null));
        byTag(root, R.id.rll_shopManage, 4).performClick();
        MerchandiseManageListActivity list = open(MerchandiseManageListActivity.class);
        // Returns only once the shown page has at least one name, so a shop with no goods would
        // fail here.
        assertTrue(TestServer.idleUntil(() -> !names(list).isEmpty()));
        return list;
    }

    /** The list's top-right menu (ClassificationPop). */
    static void listMenu(MerchandiseManageListActivity list, String entry) {
        list.findViewById(R.id.iv_rightImg).performClick();
        idle();
        // The menu is the newest popup the application shadow has seen; each entry is found by a
        // tag equal to its text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        byTag(menu.getContentView(), R.id.ll_goodsMenu, entry).performClick();
        idle();
    }

    private static GoodsBasicInfoActivity newGoods(MerchandiseManageListActivity list) throws Exception {
        listMenu(list, "新增商品");
        GoodsBasicInfoActivity add = open(GoodsBasicInfoActivity.class);
        // The idle lets posted work run before the screen is checked.
        idle();
        assertEquals("新增商品", text(add, R.id.tv_toolTitle));
        // The add screen hides the top-right icon.
        assertFalse(add.findViewById(R.id.iv_rightImg).isShown());
        return add;
    }

    /** The edit menu of a row (GoodsEditDialog). */
    private static void editMenu(MerchandiseManageListActivity list, String name, String entry) {
        row(list, name).findViewById(R.id.tv_goodEdit).performClick();
        idle();
        // The menu is the newest dialog, and each entry carries its text as tag.
        Dialog dialog = ShadowDialog.getLatestDialog();
        byTag(dialog.getWindow().getDecorView(), R.id.ll_goodEditItem, entry).performClick();
        idle();
    }

    /** The edit menu's 基本信息, once the item and its picture have loaded. */
    private static GoodsBasicInfoActivity editBasicInfo(MerchandiseManageListActivity list, String name) throws Exception {
        editMenu(list, name, "基本信息");
        GoodsBasicInfoActivity edit = open(GoodsBasicInfoActivity.class);
        // Two tiles means one loaded picture plus the add tile; a goods item with more pictures
        // would never match.
        assertTrue(TestServer.idleUntil(() -> tileCount(edit) == 2));
        return edit;
    }

    /**
     * Fills the fields in screen order, then unit, labels and channel. The description becomes the
     * name plus "，现点现做", and the sort value is always "5".
     */
    private static void fillBasicInfo(GoodsBasicInfoActivity screen, String name, String price, String member, String plus,
                                      String unit, String channel, String... labels) throws Exception {
        ((EditText) screen.findViewById(R.id.et_goodsName)).setText(name);
        ((EditText) screen.findViewById(R.id.et_goodsDescribe)).setText(name + "，现点现做");
        ((EditText) screen.findViewById(R.id.ret_originalPrice)).setText(price);
        ((EditText) screen.findViewById(R.id.ret_memberPrice)).setText(member);
        ((EditText) screen.findViewById(R.id.ret_plusMemberPrice)).setText(plus);
        ((EditText) screen.findViewById(R.id.ret_inputGoodsSort)).setText("5");
        chooseUnit(screen, unit);
        chooseLabels(screen, labels);
        chooseChannel(screen, channel);
    }

    /** The unit list in the drawer. */
    private static void chooseUnit(GoodsBasicInfoActivity screen, String unit) throws Exception {
        // The idle lets a drawer opened earlier settle before another is opened.
        idle();
        screen.findViewById(R.id.tv_chooseUnit).performClick();
        View drawer = screen.findViewById(R.id.rl_drawer);
        // Waits until the wanted unit is listed, not just until some unit appears.
        assertTrue(TestServer.idleUntil(() -> byText(drawer, R.id.tv_unit, unit) != null));
        byText(drawer, R.id.tv_unit, unit).performClick();
        idle();
        // The chosen unit must show on the screen's own field.
        assertEquals(unit, text(screen, R.id.tv_chooseUnit));
    }

    /** The channel list in the drawer; answers the channels it offered. */
    private static List<String> chooseChannel(GoodsBasicInfoActivity screen, String channel) throws Exception {
        idle();
        screen.findViewById(R.id.tv_goodsChannel).performClick();
        View drawer = screen.findViewById(R.id.rl_drawer);
        assertTrue(TestServer.idleUntil(() -> byText(drawer, R.id.tv_channel, channel) != null));
        // The list is captured before the pick, while the drawer still shows every channel.
        List<String> channels = texts(drawer, R.id.tv_channel);
        byText(drawer, R.id.tv_channel, channel).performClick();
        idle();
        assertEquals(channel, text(screen, R.id.tv_goodsChannel));
        return channels;
    }

    /** The labels in pick mode: GoodsLabelActivity(from=1) hands the checked labels back. */
    private static void chooseLabels(GoodsBasicInfoActivity screen, String... labels) throws Exception {
        idle();
        screen.findViewById(R.id.tv_chooseGoodsLable).performClick();
        // The same intent must be handed back to receiveResult for the screen to match the result
        // to its request.
        Intent request = Flows.next(GoodsLabelActivity.class);
        GoodsLabelActivity pick = open(GoodsLabelActivity.class, request);
        View root = pick.getWindow().getDecorView();
        // Only the first label is awaited, since all labels load together. At least one label must
        // be given, because labels[0] is read.
        assertTrue(TestServer.idleUntil(() -> byText(root, R.id.tv_goodsLableName, labels[0]) != null));
        for (String label : labels) {
            ((View) byText(root, R.id.tv_goodsLableName, label).getParent()).findViewById(R.id.cb_chooseLable).performClick();
        }
        pick.findViewById(R.id.rtv_makeSure).performClick();
        idle();
        assertTrue(pick.isFinishing());
        // The pick screen's result is handed to the basic-info screen by hand, with the code and
        // intent it finished with.
        shadowOf(screen).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Worked example: labels 热菜 and 凉菜 must show as "热菜,凉菜".
        assertEquals(String.join(",", labels), text(screen, R.id.tv_chooseGoodsLable));
    }

    /** Taps the add tile and takes a photo: the camera writes it where it was asked to. */
    private void takePhoto(GoodsBasicInfoActivity screen) throws Exception {
        // The add tile is always last, so tiles - 1 is the tile to tap; the count must then grow
        // by one.
        int tiles = tileCount(screen);
        tile(screen, tiles - 1).findViewById(R.id.iv_goodsImg).performClick();
        choosePhoto(screen, R.id.tv_takePhoto);
        assertEquals(tiles + 1, tileCount(screen));
    }

    /** Taps the add tile and picks a photo from the album. */
    private void pickPhoto(GoodsBasicInfoActivity screen) throws Exception {
        int tiles = tileCount(screen);
        tile(screen, tiles - 1).findViewById(R.id.iv_goodsImg).performClick();
        choosePhoto(screen, R.id.tv_selectFromAlbum);
        assertEquals(tiles + 1, tileCount(screen));
    }

    /** Chooses in SelectPicPopupWindow and answers the camera's or the album's intent as Android does. */
    private void choosePhoto(Activity screen, int choice) throws Exception {
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        // The screen must have started an activity for result, and its intent decides which answer
        // is given.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        if (choice == R.id.tv_takePhoto) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            // The camera intent must carry EXTRA_OUTPUT, as a camera needs somewhere to write.
            Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertNotNull(output);
            // The JPEG goes into CameraUtil.imageFile, where the app reads the photo back, and the
            // result carries no data.
            try (OutputStream out = new FileOutputStream(com.nt.qsdp.business.app.util.CameraUtil.imageFile)) {
                out.write(jpeg());
            }
            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_PICK, started.intent.getAction());
            // Each pick gets a fresh Uri from the photos counter, and the shadow resolver serves
            // the JPEG for it.
            Uri photo = Uri.parse("content://media/external/images/media/" + (++photos));
            shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(photo));
        }
        // The idle lets the screen process the result and add its tile before the caller counts
        // tiles.
        idle();
    }

    private static void save(GoodsBasicInfoActivity screen) {
        // Idling first runs pending posts, so the tap sees every field just set.
        idle();
        screen.findViewById(R.id.rtv_saveAndSubmit).performClick();
    }

    private static void assertSaveSays(GoodsBasicInfoActivity screen, String toast) {
        save(screen);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Idling after each refusal keeps its work from running into the next check's tap.
        idle();
    }

    /** Types into the open LabelDialog, confirms, and checks the toast. */
    private static void assertLabelDialogSays(String name, String toast) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ret_lable)).setText(name);
        dialog.findViewById(R.id.tv_makeSure).performClick();
        // The toast is polled, because a successful add or rename answers only after TestServer
        // responds.
        assertTrue(TestServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---- reading the screen ----

    /** The names on the list page shown. */
    private static List<String> names(MerchandiseManageListActivity list) {
        View page = page(list);
        // An empty list stands for "not loaded yet", so callers can poll it in idleUntil without
        // null checks.
        return page == null ? new ArrayList<>() : texts(page, R.id.tv_goodName);
    }

    private static View page(MerchandiseManageListActivity list) {
        ViewPager pager = list.findViewById(R.id.vp_shopList);
        Fragment fragment = list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_shopList + ":" + pager.getCurrentItem());
        // Null until that page's fragment has been added.
        return fragment == null ? null : fragment.getView();
    }

    private static View row(MerchandiseManageListActivity list, String name) {
        // The name must be on the page shown; the row is the parent of its name TextView.
        return (View) byText(page(list), R.id.tv_goodName, name).getParent();
    }

    private static String status(MerchandiseManageListActivity list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.tv_goodStatus)).getText().toString();
    }

    /** The number of picture tiles of the basic-info screen, the add tile last. */
    private static int tileCount(GoodsBasicInfoActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_goodsImgs)).getAdapter().getItemCount();
    }

    /** A picture tile, scrolled into view. */
    private static View tile(GoodsBasicInfoActivity screen, int position) {
        RecyclerView strip = screen.findViewById(R.id.rv_goodsImgs);
        // Tiles off screen have no view holder until the strip scrolls to them and lays out during
        // idle.
        strip.scrollToPosition(position);
        idle();
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment shownFragment(GoodsOtherAttributesActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment, or null when none is shown.
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private static String lastScript(WebView editor) {
        String script = shadowOf(editor).getLastEvaluatedJavascript();
        // Gives "" before any script has run, so contains and replace can be called straight away.
        return script == null ? "" : script;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static byte[] jpeg() {
        // A 16 by 16 bitmap compressed at quality 90 gives a small but decodable JPEG for both the
        // camera and the album.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    // ---- reading the replacement's state ----

    private static JSONObject state() {
        // The tables are read live: each call sees what the latest request wrote.
        return TestServer.server.data;
    }

    private static Map<String, byte[]> uploads() {
        // Maps stored paths to bytes, so containsKey checks that a path named in a row was
        // uploaded.
        return TestServer.server.files;
    }

    private static JSONObject goods(String id) throws Exception {
        return row("goods", "id", id);
    }

    private static JSONObject goodsNamed(String name) throws Exception {
        return row("goods", "goodsName", name);
    }

    private static JSONObject labelNamed(String name) throws Exception {
        return row("goodsTypes", "name", name);
    }

    private static JSONObject row(String table, String key, String value) throws Exception {
        JSONArray rows = state().getJSONArray(table);
        // Returns the first row whose key matches. Worked example: goods("101") scans goods for id
        // "101".
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(rows.getJSONObject(i).getString(key))) {
                return rows.getJSONObject(i);
            }
        }
        // A missing row fails with its table, key and value, for example "no goods row with id
        // 999".
        throw new AssertionError("no " + table + " row with " + key + " " + value);
    }

    /** The attribute values a goods item has set, by attribute id. */
    private static Map<String, String> spuValues(String goodsId) throws Exception {
        // The TreeMap orders by spu_id string, and its toString gives the "{6=冷饮, 7=700ml}" form
        // the tests compare. If one item holds two rows with the same spu_id, the later row wins.
        Map<String, String> values = new java.util.TreeMap<>();
        JSONArray rows = state().getJSONArray("goodsSpus");
        for (int i = 0; i < rows.size(); i++) {
            if (goodsId.equals(rows.getJSONObject(i).getString("goods_id"))) {
                values.put(rows.getJSONObject(i).getString("spu_id"), rows.getJSONObject(i).getString("spu_value"));
            }
        }
        return values;
    }
}
