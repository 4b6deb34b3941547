/*
 * Runs the merchant app's main screen. It checks the saved login, then builds a three-tab bottom
 * bar whose icons, labels and fragments depend on the user type stored in UserPreference (0, 1 or
 * 2), and shows secondary fragments in the drawer container for shop switching, held orders,
 * analysis, settlement and real-name screens. onCreate must finish its login and shop checks
 * before initView, initData and selectTab(0), because later code relies on the drawables and the
 * MainFragment these create. Replies from MainHttpUtil and OperateHttpUtil, and events from the
 * Bus, refresh the header, the message badge and MainFragment. onBackPressedSupport closes the
 * secondary fragments in a fixed order before it lets the app exit.
 */
package com.nt.qsdp.business.app;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.bean.HeadUpdateBean;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.account.StaffShopAccount;
import com.nt.qsdp.business.app.bean.order.OrderBean;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.event.InfoNotificationEvent;
import com.nt.qsdp.business.app.event.PrintEvent;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;
import com.nt.qsdp.business.app.jpush.LocalBroadcastManager;
import com.nt.qsdp.business.app.jpush.MyReceiver;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.InfoNotificationActivity;
import com.nt.qsdp.business.app.ui.MyCaptureActivity;
import com.nt.qsdp.business.app.ui.boss.activity.BankCardActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.FundManageFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.HangOrderFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.MyOwnFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.RealNameSystemFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.SettleDetailFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.ShopListFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.WithDrawDetailFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.BusinessTimeFragment;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.HelpActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.MerchandiseManageListActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.PrinterSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.RoomDeskManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.ServiceSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.StaffManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.AccountFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsAnalysisFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsRankFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.MainFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.OrderAnalysisFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.StatisticsFragment;
import com.nt.qsdp.business.app.ui.staff.dialog.StaffSettingPop;
import com.nt.qsdp.business.app.ui.staff.fragment.StaffInfoNotificationFragment;
import com.nt.qsdp.business.app.ui.staff.fragment.StaffOrderListFragment;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.SpUtil;
import com.nt.qsdp.business.app.util.TTSUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.squareup.picasso.Picasso;

import rx.functions.Action1;

/**
 * 类名：主页面
 */
public class MainActivity extends BaseActivity {

    /**
     * Only action added to the IntentFilter in registerMessageReceiver, so MyReceiver gets just
     * local broadcasts sent with this exact string.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.nt.qsdp.business.app.MESSAGE_RECEIVED_ACTION";
    /**
     * Request code passed with MyCaptureActivity from the search-order entry, so a result-handling
     * method can tell which launch returned.
     */
    private static final int REQUSET_SCAN_CODE = 111;		//扫码请求码
    /**
     * Obtained once in onCreate and passed to every showFragment call, so it must be set before
     * any tab or overlay is shown.
     */
    public FragmentManager fragmentManager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_titleTxt)
    TextView tvTitleTxt;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.riv_shopPic)
    RoundedImageView rivShopPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_mainContent)
    FrameLayout flMainContent;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.ll_bottomTab)
    LinearLayout llBottomTab;
    @BindView(R.id.fl_operate)
    FrameLayout flOperate;
    @BindView(R.id.fl_statistics)
    FrameLayout flStatistics;
    @BindView(R.id.fl_manage)
    FrameLayout flManage;
    @BindView(R.id.drawer)
    RelativeLayout drawer;
    /**
     * Loaded through Treasure in onCreate. Its type, login flag, shop and boss fields drive nearly
     * every branch below.
     */
    private UserPreference userPreference;//偏好设置
    /**
     * Shared by all the show and back methods. It is passed to showFragment as is, and only
     * showWithDrawDetail and onBackPressedSupport begin a fresh transaction into it.
     */
    private FragmentTransaction fragmentTransaction;
    // 底部tab按钮
    private BitmapDrawable tabOneBlue, tabOneGrey, tabTwoBlue, tabTwoGrey, tabThreeBlue, tabThreeGrey;
    /**
     * Index of the tab selectTab last chose (0, 1 or 2). onViewClick reads it so that the same
     * header tap does different things on different tabs.
     */
    private int tabIndex = 0;
    private MainFragment mainFragment;//主页面
    private ShopListFragment shopListFragment;//商家列表
    private WithDrawDetailFragment withDrawDetailFragment;//资金管理提现明细
    private SettleDetailFragment settleDetailFragment;//资金管理结算明细
    private StatisticsFragment statisticsFragment;  //商家统计
    private OrderAnalysisFragment orderAnalysisFragment;  //订单分析
    private FundManageFragment fundManageFragment;//资金管理
    private MyOwnFragment myOwnFragment;//我的
    private HangOrderFragment hangOrderFragment; //挂单
    private RealNameSystemFragment realNameSystemFragment;  //实名认证
    private GoodsAnalysisFragment goodsAnalysisFragment;  //点菜分析
    private GoodsRankFragment goodsRankFragment;  //商品排行
    private AccountFragment accountFragment; //帐户管理
    private BusinessTimeFragment businessTimeFragment; //营业时间
    private StaffOrderListFragment staffOrderListFragment;//员工订单列表
    private StaffInfoNotificationFragment staffInfoNotificationFragment; //员工信息通知
    private BossLoginInfo bossLoginInfo; //老板登录信息
    private ShopBean shopBean; //商家实体类
    private OrderBean orderBean; //订单实体类
    private OrderDetailBean orderDetailBean; //订单详情实体类
    /**
     * Set only by setShopBean. When true, backing out of the shop list returns to MainFragment
     * instead of running the default back action.
     */
    public boolean isGoback = false;  //是否返回

    /**
     * 重新连接小票打印机
     *
     * @param printEvent
     */
    @BusReceiver
    public void onEvent(PrintEvent printEvent) {
        // The printer name comes from SpUtil. The label shows it only when the name is non-empty
        // and Bluetooth is on; a stored name with Bluetooth off still counts as unconnected.
        String connectPrinterName = (String) SpUtil.getInstance().get("connectPrinterName");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (connectPrinterName != null && !connectPrinterName.equals("") && bluetoothAdapter.isEnabled()) {
            // Writes straight into MainFragment's view, so this relies on selectTab(0) having
            // already created mainFragment.
            mainFragment.rtvUnconnecteEquipment.setText(connectPrinterName);
        } else {
            mainFragment.rtvUnconnecteEquipment.setText("当前未连接小票打印设备");
        }
    }

    /**
     * 商家信息
     *
     * @param headUpdateBean
     */
    @BusReceiver
    public void onEvent(HeadUpdateBean headUpdateBean) {
        // Keeps the cached boss info in step with the new picture, so a later selectTab(2) reloads
        // the updated head image and not the old one.
        bossLoginInfo.shop_account.setHeadpic(headUpdateBean.getImgPath());
        Picasso.get().load(headUpdateBean.getImgPath())
                .placeholder(R.mipmap.ic_default_head)//图片加载出来前，显示的图片
                .error(R.mipmap.ic_default_head)//图片加载失败后，显示的图片
                .into(rivShopPic);
        tvTitleTxt.setText(headUpdateBean.getName());
    }

    /**
     * 首页消息通知
     *
     * @param infoNotificationEvent
     */
    @BusReceiver
    public void onEvent(InfoNotificationEvent infoNotificationEvent) {
        // A flag of 1 shows the badge with empty text. Any other value hides it, the same way
        // noReadMessageCount handles a zero count.
        if (infoNotificationEvent.getFlag() == 1) {
            bgaivMessage.showTextBadge("");
        } else {
            bgaivMessage.hiddenBadge();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before the Bus registration and everything else, because event
        // handlers and initView touch the bound views.
        ButterKnife.bind(this);
        Bus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        userPreference = Treasure.get(this, UserPreference.class);
        // The badge view is looked up by hand rather than through ButterKnife. This happens before
        // registerMessageReceiver and initView, which load an icon into it.
        bgaivMessage = (BGABadgeImageView) findViewById(R.id.bgaiv_message);
        registerMessageReceiver();
        // getLoginStatus returns a Boolean, so null is checked first. A null or false value sends
        // the user to LoginActivity.
        if (userPreference.getLoginStatus() != null && userPreference.getLoginStatus()) {
            //判断是不是 老板并且没有店家信息
            if (userPreference.getType() == 2 && userPreference.getShopBean() == null) {
                if (shopListFragment == null) {
                    shopListFragment = new ShopListFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAuto", true);
                shopListFragment.setArguments(bundle);
                showFragment(fragmentManager, fragmentTransaction, shopListFragment, R.id.drawer);
            } else if (userPreference.getType() == 2 || userPreference.getType() == 0) {
                shopBean = userPreference.getShopBean();
                // Type 2 with a null shop is caught by the first branch, so in practice only type
                // 0 reaches this reset. It clears the login flag and returns before initView, so
                // no tab is built for a screen that is finishing.
                if (shopBean == null) {//缓存被清空
                    userPreference.setLoginStatus(false);//退出登录
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                }
                // Sends the chosen shop id to the server. Its success callback then refreshes
                // MainFragment data and the unread badge.
                setBossSessionShopid(shopBean);
            }
            // Read for every user type. Only the type 2 paths in selectTab and
            // onEvent(HeadUpdateBean) use it, and they expect a non-null shop_account.
            bossLoginInfo = userPreference.getBoss();
            initView();
            initData();
            selectTab(0);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
    /**
     * Held so that the receiver registered below keeps a reference. onDestroy unregisters it.
     */
    private MyReceiver myReceiver;
    /**
     * 注册MessageReceiver
     */
    public void registerMessageReceiver() {
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // Sets the filter priority to SYSTEM_HIGH_PRIORITY. The receiver registers on the
        // application context, not on the activity.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(BaseApplication.baseApplication.getApplicationContext()).registerReceiver(myReceiver, filter);
        // The speech engine starts now, so that it is ready when the first pushed message is read out.
        TTSUtils.getInstance();
    }
    /**
     * 初始化view
     */
    private void initView() {
        int phoneWidth = AppUtils.getScreanWidth();
        int phoneHeight = AppUtils.getScreanHeight();
        // Each user type gets its own icon set, labels and top-right icon. The type must be 0, 1
        // or 2 here, or the six drawables stay null and the setBounds calls below throw.
        if (userPreference.getType() == 0) {
            tabOneBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_operate_blue, null);
            tabOneGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_operate_grey, null);
            tabTwoBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_statistics_blue, null);
            tabTwoGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_statistics_grey, null);
            tabThreeBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_manage_blue, null);
            tabThreeGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_manage_grey, null);
            tvOperate.setText("经营");
            tvStatistics.setText("统计");
            tvManage.setText("管理");
            Picasso.get().load(R.mipmap.ic_message).into(bgaivMessage);
        } else if (userPreference.getType() == 2) {
            tabOneBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_operate_blue, null);
            tabOneGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_operate_grey, null);
            tabTwoBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_fund_blue, null);
            tabTwoGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_fund_grey, null);
            tabThreeBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_myown_blue, null);
            tabThreeGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_myown_grey, null);
            tvOperate.setText("店铺");
            tvStatistics.setText("资金");
            tvManage.setText("我的");
            Picasso.get().load(R.mipmap.ic_message).into(bgaivMessage);
        } else if (userPreference.getType() == 1) {
            tabOneBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_operate_blue, null);
            tabOneGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_operate_grey, null);
            tabTwoBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_order_blue, null);
            tabTwoGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_order_grey, null);
            tabThreeBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_message_blue, null);
            tabThreeGrey = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_message, null);
            tvOperate.setText("经营");
            tvStatistics.setText("订单");
            tvManage.setText("信息");
            Picasso.get().load(R.mipmap.ic_staff_setting).into(bgaivMessage);
        }
        // setCompoundDrawables draws using each drawable's bounds, so these must be set first or
        // the icons do not show. For a 1080×1920 screen, every icon becomes (int)(1080×0.051)=55
        // by (int)(1920×0.028)=53 pixels.
        tabOneBlue.setBounds(0, 0, (int) (phoneWidth * 0.051), (int) (phoneHeight * 0.028));
        tabOneGrey.setBounds(0, 0, (int) (phoneWidth * 0.051), (int) (phoneHeight * 0.028));
        tabTwoBlue.setBounds(0, 0, (int) (phoneWidth * 0.051), (int) (phoneHeight * 0.028));
        tabTwoGrey.setBounds(0, 0, (int) (phoneWidth * 0.051), (int) (phoneHeight * 0.028));
        tabThreeBlue.setBounds(0, 0, (int) (phoneWidth * 0.051), (int) (phoneHeight * 0.028));
        tabThreeGrey.setBounds(0, 0, (int) (phoneWidth * 0.051), (int) (phoneHeight * 0.028));
    }

    /**
     * 初始化店铺头像和名称
     */
    private void initData() {
        // Types 0 and 1 take the header image and name from the stored user's shop_account, and
        // the relative img path is prefixed with the media host. For type 2 the header is filled
        // later by selectTab(0) from shopBean.
        if (userPreference.getType() == 0 || userPreference.getType() == 1) {
            StaffShopAccount staffShopAccount = userPreference.getUser().shop_account;
            Picasso.get().load(TextUtils.concat("http://www.media-host.example:90/", staffShopAccount.img).toString()).into(rivShopPic);
            tvTitleTxt.setText(staffShopAccount.shopname);
        } else {
            userPreference.getType();
        }
    }

    /**
     * 设置登陆后返回的店铺信息
     */
    private void setBossSessionShopid(final ShopBean shopBean) {
        // The success branch parses the "map" object. It turns its goodsType array into a
        // List<String> and stores that list's toString form as the order type: for example
        // ["1","2"] is stored as "[1, 2]". It then reloads MainFragment's sales data and invite
        // code, the fund bank data when the fund tab exists, and the unread count. A failed reply
        // shows the mapped status text, and requestError leaves the screen unchanged.
        MainHttpUtil.setBossSessionShopid(shopBean.getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (response.getBoolean("success")) {
                    JSONObject jsonObjectMap = JSONObject.parseObject(response.getString("map"));
                    String goodsType = JSONArray.parseArray(jsonObjectMap.getString("goodsType"), String.class).toString();
                    userPreference.setOrderType(goodsType);//设置店铺订单
                    // Called on mainFragment without a null check, so the reply must arrive after
                    // selectTab(0) has created it.
                    mainFragment.sellDataAndGoodsAnalyze();
                    mainFragment.getShopInviteCode();
                    if (fundManageFragment != null) {
                        fundManageFragment.bossGetMoneyLoveBank();
                    }
                    noReadMessageCount();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    /**
     * 获取未读消息数量
     */
    private void noReadMessageCount() {
        // Fetches the unread message count. Any count above 0 shows the badge and 0 or less hides
        // it; a reply with success false changes nothing.
        MainHttpUtil.noReadMessageCount(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (response.getBoolean("success")) {
                    JSONObject jsonObjectMap = JSONObject.parseObject(response.getString("map"));
                    int messageCount = jsonObjectMap.getInteger("messageCount");
                    if (messageCount > 0) {
                        bgaivMessage.showTextBadge("");
                    } else {
                        bgaivMessage.hiddenBadge();
                    }
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    /**
     * 控件点击
     *
     * @param view
     */
    @OnClick({2131297549, 2131296815, 2131296331, 2131296561})
    public void onViewClick(View view) {
        // The shop picture, title and more icon share one action, chosen by the current tab. For
        // type 2, tab 2 opens PersonalCenterActivity and tab 0 opens the shop list with isAuto
        // false, so the user can pick a shop by hand. Other combinations do nothing.
        if (view.getId() == R.id.tv_titleTxt || view.getId() == R.id.riv_shopPic || view.getId() == R.id.iv_more) {
            if (tabIndex == 2 && userPreference.getType() == 2) {
                startActivity(new Intent(this, PersonalCenterActivity.class));//个人中心
            } else if (tabIndex == 0 && userPreference.getType() == 2) {
                if (shopListFragment == null) {
                    shopListFragment = new ShopListFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAuto", false);
                shopListFragment.setArguments(bundle);
                showFragment(fragmentManager, fragmentTransaction, shopListFragment, R.id.drawer);
            }
        } else if (view.getId() == R.id.fl_hangOrder || view.getId() == R.id.bt_hangOrderStaff) {//收银--挂单
            // The fragment is created once and reused, and it opens over the drawer. The status
            // bar colour set next is put back to white when back closes this fragment in
            // onBackPressedSupport.
            if (hangOrderFragment == null) {
                hangOrderFragment = new HangOrderFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, hangOrderFragment, R.id.drawer);
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffefeff6), 0);
        } else if (view.getId() == R.id.iv_realnameIdentify) { //实名认证
            // Passes 2 as the origin. The fragment later calls realNameBack, and that value picks
            // which fragment reappears on back.
            goRealNameSystemFragment(2);
        } else if (view.getId() == R.id.iv_bankCard) {//银行卡
            startActivity(new Intent(this, BankCardActivity.class));
        } else if (view.getId() == R.id.bgaiv_message) {//消息通知
            // Types 2 and 0 open the notification list. Type 1 has the settings icon here instead
            // (see initView), so it gets a popup whose callback logs out when it reports 2.
            if (userPreference.getType() == 2 || userPreference.getType() == 0) {
                startActivity(new Intent(this, InfoNotificationActivity.class));
            } else if (userPreference.getType() == 1) {
                new StaffSettingPop(this, new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 2) {
                            HttpUtil.getInstance().exit();
                        }
                    }
                }).showAsDropDown(view);
            }
        } else if (view.getId() == R.id.et_searchOrder) {//搜索订单入口
            // Opens MyCaptureActivity with isScan false and waits for a result under
            // REQUSET_SCAN_CODE.
            Intent intent = new Intent(this, MyCaptureActivity.class);
            intent.putExtra("isScan", false);
            startActivityForResult(intent, REQUSET_SCAN_CODE);
        } else if (view.getId() == R.id.et_searchOrder) {//搜索订单入口
            Intent intent = new Intent(this, MyCaptureActivity.class);
            intent.putExtra("isScan", false);
            startActivityForResult(intent, REQUSET_SCAN_CODE);
        } else if (view.getId() == R.id.rtv_orderAnalysis) {//经营--订单分析
            if (orderAnalysisFragment == null) {
                orderAnalysisFragment = new OrderAnalysisFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, orderAnalysisFragment, R.id.drawer);
        } else if (view.getId() == R.id.rtv_clickView) {//经营--点菜分析
            if (goodsAnalysisFragment == null) {
                goodsAnalysisFragment = new GoodsAnalysisFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, goodsAnalysisFragment, R.id.drawer);
        } else if (view.getId() == R.id.tv_goodsRankDetail) {//点菜分析--商品排行详情
            if (goodsRankFragment == null) {
                goodsRankFragment = new GoodsRankFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, goodsRankFragment, R.id.drawer);
        } else if (view.getId() == R.id.ll_order) {//订单详情
            // Uses the orderBean that setClickOrder stored, so setClickOrder must run before
            // ll_order is clicked. Order type "8" opens OrderPreviewActivity. Any other type opens
            // OrderDetailActivity for a result with request code 3.
            if (!TextUtils.equals("8", orderBean.getOrder_type())) {//非点菜
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_no", orderBean.getOrder_no());
                startActivityForResult(intent, 3);
            } else {//点菜
                Intent intent = new Intent(this, OrderPreviewActivity.class);
                intent.putExtra("orderNo", orderBean.getOrder_no());
                startActivity(intent);
            }
        }
    }

    /**
     * 店铺管理
     *
     * @param position
     */
    public void clickShopManage(int position) {
        // Maps a shop-management list position to a screen. 0 opens the business-time fragment, 1
        // to 6 start activities, and 7 logs out through HttpUtil. Any other position does nothing.
        if (position == 0) {
            if (businessTimeFragment == null) {
                businessTimeFragment = new BusinessTimeFragment();
            }
            // Uses the NotHide variant. That matches onBackPressedSupport, which only removes this
            // fragment and shows nothing in its place.
            showFragmentNotHide(fragmentManager, fragmentTransaction, businessTimeFragment, R.id.drawer);
        } else if (position == 1) {
            Intent intent = new Intent(this, ServiceSettingActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent(this, PrinterSettingActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            Intent intent = new Intent(this, StaffManageActivity.class);
            startActivity(intent);
        } else if (position == 4) {
            Intent intent = new Intent(this, MerchandiseManageListActivity.class);
            startActivity(intent);
        } else if (position == 5) {
            Intent intent = new Intent(this, RoomDeskManageActivity.class);
            startActivity(intent);
        } else if (position == 6) {
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
        } else if (position == 7) {
            HttpUtil.getInstance().exit();
        }
    }

    /**
     * Reuses one RealNameSystemFragment and replaces its arguments on each call. The "from" value
     * tells it where it was opened from, and realNameBack later hands it back here.
     */
    public void goRealNameSystemFragment(int from) {
        if (realNameSystemFragment == null) {
            realNameSystemFragment = new RealNameSystemFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        realNameSystemFragment.setArguments(bundle);
        showFragment(fragmentManager, fragmentTransaction, realNameSystemFragment, R.id.drawer);
    }

    /**
     * 资金管理获取结算详情
     *
     * @param settle_id
     */
    public void showSettleDetail(String settle_id) {
        // Reuses one fragment and puts the settlement id in its arguments before showing it over
        // the drawer.
        if (settleDetailFragment == null) {
            settleDetailFragment = new SettleDetailFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("settle_id", settle_id);
        settleDetailFragment.setArguments(bundle);
        showFragment(fragmentManager, fragmentTransaction, settleDetailFragment, R.id.drawer);
    }

    /**
     * 资金管理获取提现详情
     *
     * @param withDraw_id
     */
    public void showWithDrawDetail(String withDraw_id) {
        // Unlike the other overlays, this builds its own transaction. It adds the fragment to
        // rl_mainContent the first time and only shows it after that, and nothing else is hidden.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (withDrawDetailFragment == null) {
            withDrawDetailFragment = new WithDrawDetailFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("withDraw_id", withDraw_id);
        withDrawDetailFragment.setArguments(bundle);
        if (withDrawDetailFragment.isAdded()) {
            fragmentTransaction.show(withDrawDetailFragment);
        } else {
            fragmentTransaction.add(R.id.rl_mainContent, withDrawDetailFragment);
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
        // activity state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 获取订单详情接口
     *
     * @param order_no  订单号
     */
    public void showOrderDetail(String order_no) {
        // The order is always fetched from the server, even when a matching OrderBean is held.
        shopGetOrderdetail(order_no);
    }

    /**
     * 请求订单详情接口
     * @param order_no  订单号
     */
    public void shopGetOrderdetail(String order_no) {
        // On success the "result" object is parsed into orderDetailBean. Type "8" opens
        // OrderPreviewActivity and any other type opens OrderDetailActivity, both with a plain
        // startActivity rather than the code-3 result used in onViewClick. A failed reply shows
        // the mapped status text.
        OperateHttpUtil.shopGetOrderdetail(order_no, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (response.getBoolean("success")) {
                    orderDetailBean = JSONObject.parseObject(response.getString("result"), OrderDetailBean.class);
                    if (!TextUtils.equals("8", orderDetailBean.getType())) {//非点菜
                        Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                        intent.putExtra("order_no", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    } else {//点菜
                        Intent intent = new Intent(MainActivity.this, OrderPreviewActivity.class);
                        intent.putExtra("orderNo", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }
            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 底部tab点击监听
     *
     * @param v 视图
     */
    public void tabClick(View v) {
        // Maps the three bottom-tab frames to indices 0, 1 and 2. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.fl_operate: // 经营
                selectTab(0);
                break;
            case R.id.fl_statistics: // 统计
                selectTab(1);
                break;
            case R.id.fl_manage: // 管理
                selectTab(2);
                break;
        }
    }

    /**
     * 选择对应下标的tab，更换对应的界面和顶部UI
     *
     * @param tabIndex 对应下标
     */
    private void selectTab(int tabIndex) {
        // Stored first so that onViewClick sees the new tab even if one of the branches below
        // returns early or throws.
        this.tabIndex = tabIndex;
        switch (tabIndex) {
            case 0:
                // Only type 2 gets a down-triangle beside the title and a clickable title, which
                // is how the shop list is reached. The drawable is a local variable that shadows
                // the field, so the tab-two icon from initView is unchanged.
                if (userPreference.getType() == 2) {//老板
                    tvTitleTxt.setEnabled(true);
                    BitmapDrawable tabTwoBlue = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_triangle_down_blue, null);
                    tabTwoBlue.setBounds(0, 0, (int) (AppUtils.getScreanWidth() * 0.03), (int) (AppUtils.getScreanHeight() * 0.01));
                    tvTitleTxt.setCompoundDrawables(null, null, tabTwoBlue, null);
                    tvTitleTxt.setCompoundDrawablePadding(20);
                }
                // Tab 0 always restores the shop picture and title. This undoes the plain text
                // title that type 1 tabs 1 and 2 switch to.
                tvToolTitle.setVisibility(View.GONE);
                rivShopPic.setVisibility(View.VISIBLE);
                tvTitleTxt.setVisibility(View.VISIBLE);
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                }
                showFragment(fragmentManager, fragmentTransaction, mainFragment, R.id.fl_mainContent);
                ivMore.setVisibility(View.GONE);
                // shopBean is set only for types 0 and 2 with a saved shop. When it is null the
                // header keeps what initData put there.
                if (shopBean != null) {
                    Picasso.get().load(TextUtils.concat("http://www.media-host.example:90/", shopBean.getImg()).toString())
                            .placeholder(R.mipmap.ic_placeholder)             //图片加载出来前，显示的图片
                            .error(R.mipmap.ic_placeholder_error)             //图片加载失败后，显示的图片
                            .into(rivShopPic);
                    tvTitleTxt.setText(shopBean.getShop_name());
                }
                // The size is read as pixels from the dimension resource and turned back into a
                // dip-based value by DisplayUtil before setTextSize. The other tabs use the sp_19
                // resource the same way.
                tvTitleTxt.setTextSize(DisplayUtil.px2dip(getResources().getDimension(R.dimen.sp_16)));
                break;
            case 1: // 统计
                // For type 0, tab 1 only swaps the fragment, so the header from tab 0 stays.
                if (userPreference.getType() == 0) {//店主
                    if (statisticsFragment == null) {
                        statisticsFragment = new StatisticsFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, statisticsFragment, R.id.fl_mainContent);
                } else if (userPreference.getType() == 1) {
                    // Type 1 hides the shop header and shows a plain title instead. Returning to
                    // tab 0 reverses this.
                    tvToolTitle.setVisibility(View.VISIBLE);
                    rivShopPic.setVisibility(View.GONE);
                    tvTitleTxt.setVisibility(View.GONE);
                    tvToolTitle.setText("订单");
                    if (staffOrderListFragment == null) {
                        staffOrderListFragment = new StaffOrderListFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, staffOrderListFragment, R.id.fl_mainContent);
                } else if (userPreference.getType() == 2) {
                    if (fundManageFragment == null) {
                        fundManageFragment = new FundManageFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, fundManageFragment, R.id.fl_mainContent);
                    // For type 2 the header becomes a fixed "资金管理" label. The title is disabled
                    // and its triangle removed, so header taps on this tab do nothing.
                    Picasso.get().load(R.mipmap.ic_love_bank).into(rivShopPic);
                    ivMore.setVisibility(View.GONE);
                    tvTitleTxt.setTextSize(DisplayUtil.px2dip(getResources().getDimension(R.dimen.sp_19)));
                    tvTitleTxt.setText("资金管理");
                    tvTitleTxt.setEnabled(false);
                    tvTitleTxt.setCompoundDrawables(null, null, null, null);
                }
                break;
            case 2: // 管理
                if (userPreference.getType() == 0) {//店主
                    if (accountFragment == null) {
                        accountFragment = new AccountFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, accountFragment, R.id.fl_mainContent);
                } else if (userPreference.getType() == 1) {//员工
                    tvToolTitle.setVisibility(View.VISIBLE);
                    rivShopPic.setVisibility(View.GONE);
                    tvTitleTxt.setVisibility(View.GONE);
                    tvToolTitle.setText("信息通知");
                    if (staffInfoNotificationFragment == null) {
                        staffInfoNotificationFragment = new StaffInfoNotificationFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, staffInfoNotificationFragment, R.id.fl_mainContent);
                } else if (userPreference.getType() == 2) {
                    if (myOwnFragment == null) {
                        myOwnFragment = new MyOwnFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, myOwnFragment, R.id.fl_mainContent);
                    // bossLoginInfo is the value read in onCreate. When it is null a default head
                    // and a login prompt are shown instead.
                    if (bossLoginInfo != null) {
                        Picasso.get().load(bossLoginInfo.shop_account.getHeadpic())
                                .placeholder(R.mipmap.ic_default_head)//图片加载出来前，显示的图片
                                .error(R.mipmap.ic_default_head)//图片加载失败后，显示的图片
                                .into(rivShopPic);
                        tvTitleTxt.setText(bossLoginInfo.shop_account.getPickname());
                    } else {
                        Picasso.get().load(R.mipmap.ic_default_head)
                                .placeholder(R.mipmap.ic_default_head)//图片加载出来前，显示的图片
                                .error(R.mipmap.ic_default_head)//图片加载失败后，显示的图片
                                .into(rivShopPic);
                        tvTitleTxt.setText("登录/注册");
                    }
                    // The more icon is visible only on this type 2 tab, where a header tap opens
                    // PersonalCenterActivity.
                    ivMore.setVisibility(View.VISIBLE);
                    tvTitleTxt.setTextSize(DisplayUtil.px2dip(getResources().getDimension(R.dimen.sp_19)));
                    tvTitleTxt.setEnabled(true);
                    tvTitleTxt.setCompoundDrawables(null, null, null, null);
                }
                break;
        }
        // Called for every index, including one no case handles.
        setTabStyle(tabIndex);
    }

    /**
     * Assigned in onCreate through findViewById, not ButterKnife. The Bus handlers, initView and
     * the unread-count callback all use it.
     */
    BGABadgeImageView bgaivMessage;

    /**
     * 切换tab的时候，设置底部导航按钮颜色
     *
     * @param selectedIndex 当前选择的下标
     */
    private void setTabStyle(int selectedIndex) {
        // The selected tab gets its blue icon and the colour resource color_ff3da0f1, and the
        // others get grey icons and color_ff333333. It relies on the six drawables initView
        // prepared with bounds.
        switch (selectedIndex) {
            case 0: // 经营
                tvOperate.setCompoundDrawables(null, tabOneBlue, null, null);
                tvStatistics.setCompoundDrawables(null, tabTwoGrey, null, null);
                tvManage.setCompoundDrawables(null, tabThreeGrey, null, null);
                tvOperate.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff3da0f1, null));
                tvStatistics.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff333333, null));
                tvManage.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff333333, null));
                break;
            case 1: // 统计
                tvOperate.setCompoundDrawables(null, tabOneGrey, null, null);
                tvStatistics.setCompoundDrawables(null, tabTwoBlue, null, null);
                tvManage.setCompoundDrawables(null, tabThreeGrey, null, null);
                tvOperate.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff333333, null));
                tvStatistics.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff3da0f1, null));
                tvManage.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff333333, null));
                break;
            case 2: // 管理
                tvOperate.setCompoundDrawables(null, tabOneGrey, null, null);
                tvStatistics.setCompoundDrawables(null, tabTwoGrey, null, null);
                tvManage.setCompoundDrawables(null, tabThreeBlue, null, null);
                tvOperate.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff333333, null));
                tvStatistics.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff333333, null));
                tvManage.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ff3da0f1, null));
                break;
        }
    }

    @Override
    public boolean swipeBackPriority() {
        // Always returns false for this activity.
        return false;
    }

    /**
     * 重写返回逻辑
     */
    @Override
    public void onBackPressedSupport() {
        //管理二级页面返回
        fragmentTransaction = fragmentManager.beginTransaction();
        // Secondary fragments are checked in this fixed order, and only the first visible one is
        // handled. The shop list goes back to MainFragment when a shop was picked (isGoback);
        // otherwise the default back runs. Either way the reference is cleared, so the next open
        // builds a fresh ShopListFragment.
        if (shopListFragment != null && shopListFragment.isVisible()) {
            if (isGoback) {
                fragmentTransaction.show(mainFragment).remove(shopListFragment);
            } else {
                super.onBackPressedSupport();
            }
            shopListFragment = null;
        } else if (hangOrderFragment != null && hangOrderFragment.isVisible()) {//收银--挂单
            // Closing the held-order fragment also restores the white status bar set when it
            // opened.
            fragmentTransaction.show(mainFragment).remove(hangOrderFragment);
            StatusBarUtil.setColor(this, Color.WHITE, 0);
        } else if (settleDetailFragment != null && settleDetailFragment.isVisible()) {
            fragmentTransaction.show(staffInfoNotificationFragment).remove(settleDetailFragment);
        } else if (withDrawDetailFragment != null && withDrawDetailFragment.isVisible()) {
            fragmentTransaction.show(staffInfoNotificationFragment).remove(withDrawDetailFragment);
        } else if (goodsRankFragment != null && goodsRankFragment.isVisible()) {//商品排行页面
            // The goods-rank check comes before goods analysis, so backing out of the rank screen
            // returns to the analysis screen and not straight to statistics.
            fragmentTransaction.show(goodsAnalysisFragment).remove(goodsRankFragment);
        } else if (goodsAnalysisFragment != null && goodsAnalysisFragment.isVisible()) {
            fragmentTransaction.show(statisticsFragment).remove(goodsAnalysisFragment);
        } else if (orderAnalysisFragment != null && orderAnalysisFragment.isVisible()) {
            fragmentTransaction.show(statisticsFragment).remove(orderAnalysisFragment);
        } else if (businessTimeFragment != null && businessTimeFragment.isVisible()) {
            fragmentTransaction.remove(businessTimeFragment);
        } else if (realNameSystemFragment != null && realNameSystemFragment.isVisible()) {
            // The stored realNameBack value picks the fragment to show again: 2 returns to the
            // "my" fragment and 1 to fund management. Any other value, including the initial 0,
            // removes nothing.
            if (realNameBack == 2) {
                fragmentTransaction.show(myOwnFragment).remove(realNameSystemFragment);
            } else if (realNameBack == 1) {
                fragmentTransaction.show(fundManageFragment).remove(realNameSystemFragment);
            }
        } else {
            // With no secondary fragment visible, the default back runs only when
            // AppUtils.isFastClick(1000) is true. Otherwise a toast asks the user to press again.
            if (AppUtils.isFastClick(1000)) {
                super.onBackPressedSupport();
            } else {
                ToastUtil.showToast("再按一次退出应用");
            }
        }
        // Runs on every path, even when the default back already ran and the transaction is empty.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 老板接口 点击切换店铺回调
     *
     * @param shopBean
     */
    public void setShopBean(ShopBean shopBean) {
        // Only the id, image and name are copied into preferences. A restart then skips the
        // automatic shop list in onCreate, because a saved shop now exists.
        this.shopBean = shopBean;
        userPreference.setShopBean(new ShopBean(shopBean.getId(), shopBean.getImg(), shopBean.getShop_name()));
        // Tells the server which shop is now active, which refreshes MainFragment data and the
        // badge.
        setBossSessionShopid(shopBean);
        Picasso.get().load(TextUtils.concat("http://www.media-host.example:90/", shopBean.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)          //图片加载出来前，显示的图片
                .into(rivShopPic);
        tvTitleTxt.setText(shopBean.getShop_name());
        // Lets the next back press on the shop list return to MainFragment instead of running the
        // default back action.
        isGoback = true;
    }

    /**
     * Must be called before an ll_order click, which reads orderBean without a null check.
     */
    public void setClickOrder(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * Origin value handed over by realNameBack and read by onBackPressedSupport. It keeps its last
     * value between calls.
     */
    private int realNameBack;

    // 实名认证返回标识
    public void realNameBack(int from) {
        // The value is stored before the back handling runs, because onBackPressedSupport reads it
        // to choose the fragment to show again.
        this.realNameBack = from;
        onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops Bus events from reaching views this activity no longer owns.
        Bus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(BaseApplication.baseApplication.getApplicationContext()).unregisterReceiver(myReceiver);
        myReceiver = null;
        // The TTS singleton is released only when getInstance returns one.
        if (TTSUtils.getInstance() != null) {
            TTSUtils.getInstance().release();
        }
        // The fragment references are cleared so the finished activity stops holding them.
        statisticsFragment = null;
        orderAnalysisFragment = null;
        fundManageFragment = null;
        myOwnFragment = null;
        shopListFragment = null;
        hangOrderFragment = null;
        realNameSystemFragment = null;
        goodsAnalysisFragment = null;
        goodsRankFragment = null;
        staffOrderListFragment = null;
        settleDetailFragment = null;
        withDrawDetailFragment = null;
        staffInfoNotificationFragment = null;
        businessTimeFragment = null;
    }
}
