/*
 * Drives a Bluetooth receipt-printer settings screen: it starts and binds the GpPrintService,
 * scans for nearby devices, pairs with and opens a port to the one the user taps, and prints a
 * fixed test receipt. onContentPrint must run before anything else in onCreate, because it assigns
 * bluetoothAdapter and registers the receivers. Discovery results arrive through receiver and are
 * added to bluetoothDeviceList, which the list adapter displays. A tap in the list pairs the
 * device or opens its port on a worker thread, and the outcome returns to the main thread through
 * handler and connect(). The name of the connected printer is kept in SpUtil under
 * "connectPrinterName", so it can be shown again on the next launch and left out of scan results.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.gprinter.service.GpPrintService;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.BuleToothListAdapter;
import com.nt.qsdp.business.app.event.PrintEvent;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ProgressDialogUtil;
import com.nt.qsdp.business.app.util.ResultCode;
import com.nt.qsdp.business.app.util.SpUtil;
import com.nt.qsdp.business.app.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 打印设置界面.
 */

public class PrinterSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.cb_bluetooth)
    CheckBox cbBluetooth;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rl_bluetoothStatus)
    RelativeLayout rlBluetoothStatus;
    @BindView(R.id.tv_noPrinter)
    TextView tvNoPrinter;
    @BindView(R.id.tv_connectPrinter)
    TextView tvConnectPrinter;
    @BindView(R.id.rtv_disconnect)
    RadiusTextView rtvDisconnect;
    @BindView(R.id.rl_connectPrinter)
    RelativeLayout rlConnectPrinter;
    @BindView(R.id.tv_printTest)
    TextView tvPrintTest;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Set up in onCreate and used only to lay out rvPrinter vertically.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed to requestPermissions when a scan needs location access; onRequestPermissionsResult
     * starts discovery when the matching grant comes back.
     */
    private final int MY_PERMISSION_REQUEST_CONSTANT = 200;  //定位权限-搜索蓝牙
    /**
     * Marks a permission request made while switching Bluetooth off, so that
     * onRequestPermissionsResult finishes the shutdown instead of starting a scan.
     */
    private final int MY_PERMISSION_REQUEST_CONSTANT2 = 201; //定位权限-关闭蓝牙
    /**
     * Request code that mBroadcastReceiver checks for, to turn a status query into a readable
     * status toast.
     */
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;
    private static final int REQUEST_PRINT_LABEL = 0xfd;
    /**
     * Passed to queryPrinterStatus by the test-print button; the service echoes it back as
     * "printer.request_code", and a status of 0 then starts sendReceipt.
     */
    private static final int REQUEST_PRINT_RECEIPT = 0xfc;
    /**
     * The same list object is handed to the adapter and later passed again through setNewData, so
     * changing it in place changes what the screen shows.
     */
    private List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    private BuleToothListAdapter arrayAdapter;

    private ProgressDialog pdSearch;
    /**
     * Kept so onDestroy can unbind the same connection that startService() bound.
     */
    private PrinterServiceConnection conn = null;
    private String TAG = "PrinterSettingActivity";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against this
        // layout.
        setContentView(R.layout.activity_printer_setting);
        ButterKnife.bind(this);
        tvToolTitle.setText("打印设置");
        tvPrintTest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        onContentPrint();

        linearLayoutManager = new LinearLayoutManager(this);
        rvPrinter.setHasFixedSize(true);
        rvPrinter.setLayoutManager(linearLayoutManager);
        rvPrinter.setItemAnimator(new DefaultItemAnimator());
        // The activity is passed in as the third argument; its onClick later reads the tapped
        // device from the clicked view's tag.
        arrayAdapter = new BuleToothListAdapter(R.layout.item_printer_list, bluetoothDeviceList, this);
        rvPrinter.setAdapter(arrayAdapter);


        // A non-empty saved name means a printer was connected earlier, so the connected row and
        // the test-print link are shown at once.
        String name = (String) SpUtil.getInstance().get("connectPrinterName");
        if (bluetoothAdapter.isEnabled()) {
            cbBluetooth.setChecked(true);
            cbBluetooth.setText("已开启");
            if (!TextUtils.isEmpty(name)) {
                rlConnectPrinter.setVisibility(View.VISIBLE);
                tvPrintTest.setVisibility(View.VISIBLE);
                tvConnectPrinter.setText(name);
            } else {
                rlConnectPrinter.setVisibility(View.GONE);
                tvPrintTest.setVisibility(View.GONE);
            }

            // A scan starts only when Bluetooth is already on; otherwise the STATE_ON branch of
            // receiver starts one after the user switches it on.
            searchBuleTooth();
        } else {
            cbBluetooth.setChecked(false);
            cbBluetooth.setText("点击开启");
            rlConnectPrinter.setVisibility(View.GONE);
            tvPrintTest.setVisibility(View.GONE);
        }
        // The switch drives the radio itself. Turning it on calls enable() and waits for the
        // STATE_ON broadcast to begin scanning; turning it off disables the radio and clears the
        // saved printer.
        cbBluetooth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//开启蓝牙
                    // The switch is ignored until onServiceConnected has set mGpService, so it
                    // does nothing while the service is still binding.
                    if (mGpService == null) {
                        return;
                    }
                    if (bluetoothAdapter == null) {
                        Toast.makeText(PrinterSettingActivity.this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                        cbBluetooth.setChecked(false);
                        cbBluetooth.setText("点击开启");
                        return;
                    }
                    // enable() returns false when the request is refused. The receiver is
                    // registered before the adapter finishes turning on so that the STATE_ON
                    // broadcast is caught.
                    if (bluetoothAdapter.enable()) {
                        // mReceiverTag keeps receiver from being registered twice and lets the
                        // unregister calls below run only when it is registered.
                        if (!mReceiverTag) {
                            mReceiverTag = true;
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(BluetoothDevice.ACTION_FOUND);
                            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                            filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
                            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                            PrinterSettingActivity.this.registerReceiver(receiver, filter);
                        }

                    } else {
                        cbBluetooth.setChecked(false);
                        cbBluetooth.setText("点击开启");
                        ToastUtil.showToast("不允许蓝牙开启");
                    }
                } else {//关闭蓝牙
                    cbBluetooth.setChecked(false);
                    cbBluetooth.setText("点击开启");
                    tvNoPrinter.setVisibility(View.VISIBLE);
                    // Without location permission the shutdown is postponed: the request code 201
                    // result handler finishes it once permission is granted, and turns the switch
                    // back on if it is denied.
                    if (Build.VERSION.SDK_INT >= 6.0 && PermissionChecker.lacksPermissions(PrinterSettingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ActivityCompat.requestPermissions(PrinterSettingActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CONSTANT2);
                    } else {
                        bluetoothAdapter.cancelDiscovery();
                        bluetoothAdapter.disable();
                        if (mReceiverTag) {
                            mReceiverTag = false;
                            unregisterReceiver(receiver);
                        }
                        rvPrinter.setVisibility(View.GONE);
                        rlConnectPrinter.setVisibility(View.GONE);
                        tvPrintTest.setVisibility(View.GONE);
                        // Clearing the saved name means the next launch shows no connected
                        // printer, and a later scan no longer filters that printer out.
                        SpUtil.getInstance().put("connectPrinterName", "");//置空链接的打印机
                    }
                }
            }
        });
    }

    /**
     * Assigned in onContentPrint from getDefaultAdapter(); every method below reads it only after
     * that call.
     */
    private BluetoothAdapter bluetoothAdapter;
    private boolean mReceiverTag = false;   // 广播接受者标识
    /**
     * Set and cleared only by PrinterServiceConnection. It stays null until the bind completes,
     * which is why the switch and the test-print button check it first.
     */
    GpService mGpService = null;

    /**
     * Starts the print service, caches the default adapter, registers the discovery receiver only
     * when Bluetooth is already on, and always registers mBroadcastReceiver for the three printer
     * actions. onDestroy undoes these registrations.
     */
    private void onContentPrint() {
        startService();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            if (!mReceiverTag) {
                mReceiverTag = true;
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothDevice.ACTION_FOUND);
                filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                this.registerReceiver(receiver, filter);
            }
        }
        // mBroadcastReceiver is registered here with no guard, and onDestroy unregisters it once.
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.real.status"));
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.receipt.response"));
        registerReceiver(this.mBroadcastReceiver, new IntentFilter("action.device.label.response"));
    }

    /**
     * Starting the service as well as binding it lets it keep running after unbindService in
     * onDestroy. BIND_AUTO_CREATE creates it if it is not yet running.
     */
    private void startService() {
        Intent intent = new Intent(this, GpPrintService.class);
        startService(intent); // 启动打印服务
        conn = new PrinterServiceConnection();
        bindService(intent, conn, BIND_AUTO_CREATE); // bindService
    }

    @OnClick({R.id.rl_back, R.id.tv_printTest, R.id.rtv_disconnect, R.id.iv_refresh})
    public void onViewClick(View view) {
        // Leaving by the back arrow posts a PrintEvent, just as onBackPressedSupport does, so
        // subscribers hear about both ways out.
        if (view.getId() == R.id.rl_back) {//返回
            Bus.getDefault().post(new PrintEvent());
            finish();
        } else if (view.getId() == R.id.tv_printTest) {//测试打印
            if (mGpService == null) {
                Toast.makeText(PrinterSettingActivity.this, "服务正在开启", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Only a command type of 0 is handled as receipt mode. The status query runs
                // asynchronously and its answer comes back to mBroadcastReceiver tagged with
                // REQUEST_PRINT_RECEIPT.
                if (mGpService.getPrinterCommandType(1) == 0) {
                    mGpService.queryPrinterStatus(1, 1000, REQUEST_PRINT_RECEIPT);
                } else {
                    Toast.makeText(PrinterSettingActivity.this, "Printer is not receipt mode", Toast.LENGTH_SHORT).show();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.rtv_disconnect) {//断开连接
            if (mGpService != null) {
                try {
                    mGpService.closePort(1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            rlConnectPrinter.setVisibility(View.GONE);
            tvPrintTest.setVisibility(View.GONE);
            SpUtil.getInstance().put("connectPrinterName", "");//置空链接的打印机
            bluetoothAdapter.cancelDiscovery();
            if (!bluetoothAdapter.isEnabled()) {
                if (bluetoothAdapter.enable()) {
                    if (!mReceiverTag) {
                        mReceiverTag = true;
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(BluetoothDevice.ACTION_FOUND);
                        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
                        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                        PrinterSettingActivity.this.registerReceiver(receiver, filter);
                    }
                } else {
                    cbBluetooth.setChecked(false);
                    cbBluetooth.setText("点击开启");
                    ToastUtil.showToast("不允许蓝牙开启");
                }
            } else {
                // The list is emptied before scanning so that stale entries do not stay next to
                // fresh ACTION_FOUND results.
                bluetoothDeviceList.clear();
                rvPrinter.setVisibility(View.VISIBLE);
                searchBuleTooth();
            }
        } else if (view.getId() == R.id.iv_refresh) {//刷新
            if (!mReceiverTag) {
                mReceiverTag = true;
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothDevice.ACTION_FOUND);
                filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                PrinterSettingActivity.this.registerReceiver(receiver, filter);
            }
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.cancelDiscovery();
                bluetoothDeviceList.clear();
                arrayAdapter.setNewData(bluetoothDeviceList);
                rvPrinter.setVisibility(View.VISIBLE);
                searchBuleTooth();
            }
        }
    }

    /**
     * Handles a tap on a printer row. An unpaired device is paired first, and the port is opened
     * later from the BOND_BONDED broadcast. An already paired device has its port opened directly
     * on a worker thread. A device in any other bond state is ignored.
     */
    @Override
    public void onClick(View v) {
        final BluetoothDevice device = (BluetoothDevice) v.getTag();
        // Kept in a field because the bond-state receiver and connect() need the tapped device
        // after this method has returned.
        bluetoothDevice = new SoftReference<BluetoothDevice>(device);
        // Discovery is cancelled before pairing or connecting, because an ongoing scan competes
        // for the radio.
        bluetoothAdapter.cancelDiscovery();
        int bondState = device.getBondState();
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                try {
                    // createBond is invoked by reflection. Success and failure show up only as
                    // ACTION_BOND_STATE_CHANGED broadcasts, and any exception here is just
                    // printed.
                    Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                    createBondMethod.invoke(device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BluetoothDevice.BOND_BONDED:
                ProgressDialogUtil.showLoading(PrinterSettingActivity.this, "获取服务...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //蓝牙连结
                        int rel = 0;
                        try {
                            // Every service call in this class passes 1 as its first argument, so
                            // the port opened here is the one that the status query and
                            // sendEscCommand use.
                            rel = mGpService.openPort(1, 4, device.getAddress(), 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // The int result is used as an ordinal index into
                        // GpCom.ERROR_CODE.values().
                        GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
                        errorCode = r;
                        int i = 0;
                        // While openPort keeps reporting SUCCESS, the port is opened again once a
                        // second, up to six times (i = 0 to 5). For example, SUCCESS and then
                        // DEVICE_ALREADY_OPEN ends with i = 1, which connect() treats as
                        // connected. Six SUCCESS results in a row end with i = 6, which asks the
                        // user to tap again. An exception skips i++, so that attempt repeats.
                        while (errorCode == GpCom.ERROR_CODE.SUCCESS && i <= 5) {
                            try {
                                Thread.sleep(1000);
                                rel = mGpService.openPort(1, 4, device.getAddress(), 0);
                                r = GpCom.ERROR_CODE.values()[rel];
                                errorCode = r;
                                i++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // errorCode is written before the message is sent, so connect() on the
                        // main thread reads the result of the last attempt. Code 112 is the only
                        // one handler acts on.
                        Message message = new Message();
                        message.what = 112;
                        message.obj = i;
                        handler.sendMessage(message);
                    }
                }).start();
                break;
        }
    }

    /**
     * The location permission is checked before startDiscovery. When it is missing, the scan
     * resumes in onRequestPermissionsResult under code 200.
     */
    private void searchBuleTooth() {
        if (Build.VERSION.SDK_INT >= 6.0 && PermissionChecker.lacksPermissions(PrinterSettingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(PrinterSettingActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CONSTANT);
        } else {
            bluetoothAdapter.startDiscovery();  // 开始搜索
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CONSTANT:
                // A denied or cancelled request (empty results) leaves the scan unstarted, and
                // nothing tells the user.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {   //已授权
                    bluetoothAdapter.startDiscovery();  // 开始搜索
                }
                break;
            case MY_PERMISSION_REQUEST_CONSTANT2:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {   //已授权
                    // Completes the switch-off that the checkbox listener postponed while it
                    // waited for permission.
                    bluetoothAdapter.disable();
                    bluetoothAdapter.cancelDiscovery();
                    if (mReceiverTag) {
                        mReceiverTag = false;
                        unregisterReceiver(receiver);
                    }
                    rvPrinter.setVisibility(View.GONE);
                    rlConnectPrinter.setVisibility(View.GONE);
                    tvPrintTest.setVisibility(View.GONE);
                    SpUtil.getInstance().put("connectPrinterName", "");//置空链接的打印机
                } else {
                    cbBluetooth.setChecked(true);
                    cbBluetooth.setText("已开启");
                }
                break;
        }
    }


    private SoftReference<BluetoothDevice> bluetoothDevice;
    /**
     * Written by the connect worker threads and read by connect() after message 112 arrives.
     */
    private GpCom.ERROR_CODE errorCode;
    /**
     * Created without a Looper argument while the activity is being constructed, so its messages
     * run on that thread and connect() can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 112) {
                connect((Integer) msg.obj);
            }
        }
    };

    /**
     * index is the retry count from the worker thread. Counts up to 5 with DEVICE_ALREADY_OPEN
     * mean the printer is connected. Counts up to 5 with any other code show that code's error
     * text. A count of 6 closes the dialog and asks the user to try again.
     */
    private void connect(int index) {
        if (index <= 5) {
            if (errorCode == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {
                ProgressDialogUtil.dismiss(PrinterSettingActivity.this);
                ToastUtil.showToast("成功");
                try {
                    // The port is opened once more after the retry loop has seen
                    // DEVICE_ALREADY_OPEN; this call's result is not checked.
                    mGpService.openPort(1, 4, bluetoothDevice.get().getAddress(), 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                rlConnectPrinter.setVisibility(View.VISIBLE);
                tvPrintTest.setVisibility(View.VISIBLE);
                String name = bluetoothDevice.get().getName();
                String address = bluetoothDevice.get().getAddress();
                int deviceClass = bluetoothDevice.get().getBluetoothClass().getDeviceClass();
                tvConnectPrinter.setText(name);
                // Saving the name lets onCreate restore the connected row later, and lets
                // ACTION_FOUND leave this printer out of future scan lists.
                SpUtil.getInstance().put("connectPrinterName", name);//存入链接打印机的蓝牙名
                bluetoothDeviceList.remove(bluetoothDevice);
                if (bluetoothDeviceList.size() == 0) {
                    tvNoPrinter.setVisibility(View.VISIBLE);
                    rvPrinter.setVisibility(View.GONE);
                } else {
                    tvNoPrinter.setVisibility(View.GONE);
                    rvPrinter.setVisibility(View.VISIBLE);
                }
                // Removes the connected printer from the list by address. The break right after
                // remove() ends the loop before iterator.next() is called again on the list that
                // was just changed.
                Iterator<BluetoothDevice> iterator = bluetoothDeviceList.iterator();//连接之后将该打印机从适配器中移除
                while (iterator.hasNext()) {
                    BluetoothDevice next = iterator.next();
                    if (TextUtils.equals(address, next.getAddress())) {
                        bluetoothDeviceList.remove(next);
                        break;
                    }
                }
                arrayAdapter.setNewData(bluetoothDeviceList);
            } else {
                ProgressDialogUtil.dismiss(PrinterSettingActivity.this);
                Toast.makeText(PrinterSettingActivity.this, GpCom.getErrorText(errorCode), Toast.LENGTH_SHORT).show();
            }
        } else {
            ProgressDialogUtil.dismiss(PrinterSettingActivity.this);
            ToastUtil.showToast("请重新点击连接");
        }


    }

    /**
     * Handles discovery, pairing and radio state. Found printers fill the list, a finished pairing
     * starts the same port-open retry as onClick, and STATE_ON starts a fresh scan.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {    //查找设备
                //找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int deviceClass = device.getBluetoothClass().getDeviceClass();
                // Only devices whose Bluetooth class equals 1664 are listed; everything else found
                // is ignored.
                if (deviceClass == 1664) {// 打印机类设备
                    if (bluetoothDeviceList.size() == 0) {
                        bluetoothDeviceList.add(device);
                    } else {
                        // Duplicates are detected by address, because one scan can report the same
                        // device more than once.
                        boolean has = false;
                        for (int i = 0; i < bluetoothDeviceList.size(); i++) {
                            if (TextUtils.equals(bluetoothDeviceList.get(i).getAddress(), device.getAddress())) {
                                has = true;
                            }
                        }
                        if (!has) {
                            bluetoothDeviceList.add(device);
                        }
                    }
                    // Removes the first entry whose name matches the saved connected printer. For
                    // example, if "P1" is saved and a device named "P1" is found, it is added
                    // above and removed here.
                    String name = (String) SpUtil.getInstance().get("connectPrinterName");
                    for (int i = 0; i < bluetoothDeviceList.size(); i++) {
                        if (TextUtils.equals(bluetoothDeviceList.get(i).getName(), name)) {
                            bluetoothDeviceList.remove(i);
                            break;
                        }
                    }
                    if (bluetoothDeviceList.size() == 0) {
                        tvNoPrinter.setVisibility(View.VISIBLE);
                        rvPrinter.setVisibility(View.GONE);
                    } else {
                        tvNoPrinter.setVisibility(View.GONE);
                        rvPrinter.setVisibility(View.VISIBLE);
                    }

                    arrayAdapter.setNewData(bluetoothDeviceList);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A tap only stores bluetoothDevice before pairing begins, so the BOND_BONDED
                // branch opens the port of that tapped device, not necessarily the device in this
                // broadcast.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        // The current dialog is closed before a new one is shown, so the pairing
                        // and connecting messages replace each other.
                        ProgressDialogUtil.dismiss(PrinterSettingActivity.this);
                        ProgressDialogUtil.showLoading(PrinterSettingActivity.this, "配对中...");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        ProgressDialogUtil.dismiss(PrinterSettingActivity.this);
                        if (bluetoothDevice == null || bluetoothDevice.get() == null) {
                            break;
                        }
                        ProgressDialogUtil.showLoading(PrinterSettingActivity.this, "获取服务...");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //蓝牙连结
                                int rel = 0;
                                try {
                                    // The same retry scheme as in onClick: keep reopening while
                                    // the result is SUCCESS, at most six more times, then hand the
                                    // count to connect() through message 112.
                                    rel = mGpService.openPort(1, 4, bluetoothDevice.get().getAddress(), 0);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
                                errorCode = r;
                                int i = 0;
                                while (errorCode == GpCom.ERROR_CODE.SUCCESS && i <= 5) {
                                    try {
                                        Thread.sleep(1000);
                                        rel = mGpService.openPort(1, 4, bluetoothDevice.get().getAddress(), 0);
                                        r = GpCom.ERROR_CODE.values()[rel];
                                        errorCode = r;
                                        i++;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                Message message = new Message();
                                message.what = 112;
                                message.obj = i;
                                handler.sendMessage(message);
                            }
                        }).start();
                        break;
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {//手机蓝牙系统开关状态改变
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                    // Both the switch and the disconnect button lead here after enable() succeeds.
                    // Clearing the list and searching again gives a fresh scan each time the radio
                    // comes up.
                    case BluetoothAdapter.STATE_ON:
                        Log.d("aaa", "STATE_ON 手机蓝牙开启");
                        cbBluetooth.setChecked(true);
                        cbBluetooth.setText("已开启");
                        bluetoothDeviceList.clear();
                        rvPrinter.setVisibility(View.VISIBLE);
                        searchBuleTooth();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("aaa", "STATE_OFF 手机蓝牙关闭");
                        break;
                }
            }
        }
    };

    /**
     * Publishes the bound service through mGpService, and resets it to null when the connection
     * drops, so the null checks elsewhere cover a lost service.
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into the GpService proxy that all the print calls
            // go through.
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the Bluetooth request: on OK it rescans, on cancel it resets the switch to off.
        switch (requestCode) {
            case ResultCode.BULETOOTH:
                if (resultCode == Activity.RESULT_OK) {
                    bluetoothDeviceList.clear();
                    rvPrinter.setVisibility(View.VISIBLE);
                    searchBuleTooth();
                } else if (resultCode == RESULT_CANCELED) {//不允许开启蓝牙
                    cbBluetooth.setChecked(false);
                    cbBluetooth.setText("点击开启");
                    ToastUtil.showToast("不允许蓝牙开启");
                }
                break;
        }
    }

    /**
     * 发送指令打印小票
     */
    private void sendReceipt() {
        // Builds a fixed sample receipt as ESC/POS commands in order: initialize, centered title,
        // header fields, a three-column item table, totals, a QR code and a closing line. The
        // result goes to the service as one Base64 string.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndLineFeed();

        /** 打印文字 */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);// 设置为倍高倍宽
        esc.addText("轻奢点评\n"); // 打印文字
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addText("测试电商服务中心(销售单)\n"); // 打印文字

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("时间:");
        // Every field row sets the motion units before the absolute position, because the library
        // counts the position in those units; the value 7 is reused on every row.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 6);
        esc.addText("2017-03-12 10:23:13"); // 打印文字

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("订单:");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 6);
        esc.addText("4000020170312102313"); // 打印文字

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("地址:");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 3);
        esc.addText("示例市示例区示例路1号 8楼"); // 打印文字

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("商品");
        // The table header and each item row place their columns at positions 8 and 12, so values
        // line up under 数量 and 单价. Keep the same offsets in all rows.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 8);
        esc.addText("数量");
        esc.addSetAbsolutePrintPosition((short) 12);
        esc.addText("单价");
        // Each row switches back to left alignment before the line feed, so the next row starts
        // left-aligned.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("商品1");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 8);
        esc.addText("5");
        esc.addSetAbsolutePrintPosition((short) 12);
        esc.addText("2.0");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("商品2");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 8);
        esc.addText("1");
        esc.addSetAbsolutePrintPosition((short) 12);
        esc.addText("1.0");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("商品3");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 8);
        esc.addText("8");
        esc.addSetAbsolutePrintPosition((short) 12);
        esc.addText("3.0");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("总计:");
        // The totals rows use position 11 for their value column.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 11);
        esc.addText("20.00");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("实收:");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 11);
        esc.addText("100.00");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("找零:");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 11);
        esc.addText("80.00");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        /* 打印二维码 */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addText("指令方式二维码");
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中

        // These QR settings must come before addStoreQRCodeData and addPrintQRCode, since the
        // printer applies them to the data stored next.
        esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);// 设置纠错等级
        esc.addSelectSizeOfModuleForQRCode((byte) 8);// 设置qrcode模块大小
        esc.addStoreQRCodeData("www.baidu.com");// 设置qrcode内容
        esc.addPrintQRCode();// 打印QRCode
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addText("谢谢惠顾，欢迎下次光临\n");
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndLineFeed();

        Vector<Byte> datas = esc.getCommand(); // 发送数据
        // The command bytes are flattened and Base64-encoded, because sendEscCommand takes a
        // String.
        byte[] bytes = GpUtils.ByteTo_byte(datas);
        String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
        int rs;
        try {
            rs = mGpService.sendEscCommand(1, sss);
            // The returned int is used as an ordinal into ERROR_CODE. Any result other than
            // SUCCESS is shown as a toast, and a RemoteException is only printed.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives status replies from the print service. The request code in the extras says who
     * asked: MAIN_QUERY_PRINTER_STATUS gets a readable status toast, and REQUEST_PRINT_RECEIPT
     * prints the test receipt when the status is 0.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // 打印机状态消息
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("TAG", action);
            if (action.equals("action.device.real.status")) {

                // 业务逻辑的请求码，对应哪里查询做哪里的处理
                int requestCode = intent.getIntExtra("printer.request_code", -1);
                // 判断请求码，是否是打印机状态
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {
                    // A missing status extra defaults to 16, which the checks below report as a
                    // query timeout.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str;
                    if (status == 0) {
                        str = "打印机正常";
                    } else {
                        str = "打印机 ";
                        // Each set bit adds one phrase. For example, status 3 sets bits 1 and 2,
                        // which gives "打印机 脱机缺纸"; status 0 is reported as normal.
                        if ((byte) (status & 1) > 0) {
                            str += "脱机";
                        }
                        if ((byte) (status & 2) > 0) {
                            str += "缺纸";
                        }
                        if ((byte) (status & 4) > 0) {
                            str += "打印机开盖";
                        }
                        if ((byte) (status & 8) > 0) {
                            str += "打印机出错";
                        }
                        if ((byte) (status & 16) > 0) {
                            str += "查询超时";
                        }
                    }
                    //接口Toast出来
                    ToastUtil.showToast("打印机：1 状态：" + str);
                    // 判断请求码，是否是查询打印小票机状态
                } else if (requestCode == REQUEST_PRINT_RECEIPT) {
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    // Only a status of 0 sends the receipt; any other value shows one generic
                    // error toast.
                    if (status == 0) {
                        sendReceipt();//发起打印
                    } else {
                        ToastUtil.showToast("query printer status error");
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Posts the same PrintEvent as the back arrow, so the system back key notifies subscribers
        // too.
        Bus.getDefault().post(new PrintEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in startService(); the service stays running because it was
        // also started.
        unbindService(conn); // unBindService
        // The mReceiverTag check avoids unregistering a receiver that is not registered, which
        // Android rejects with an exception.
        if (mReceiverTag) {
            mReceiverTag = false; // 注销广播
            PrinterSettingActivity.this.unregisterReceiver(receiver);
        }
        // mBroadcastReceiver is assigned when the activity is created and registered in
        // onContentPrint, so this check passes every time.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (bluetoothAdapter != null)

        {
            // A scan still running would continue after the screen closes, so it is cancelled
            // here.
            bluetoothAdapter.cancelDiscovery();
        }
        System.gc(); // 回收
    }
}
