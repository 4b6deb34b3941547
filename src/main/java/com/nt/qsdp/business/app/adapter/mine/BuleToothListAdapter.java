/*
 * Lists BluetoothDevice entries with an icon chosen by device class and the device name. Each row
 * has a connect button that carries its device as its tag and shares one click listener.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BuleToothListAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    private List<BluetoothDevice> bluetoothDeviceList;
    private View.OnClickListener onClickListener;

    public BuleToothListAdapter(int layoutResId, @Nullable List<BluetoothDevice> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.bluetoothDeviceList = data;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {

        // The device class value picks one of four icons: the listed values go to the printer,
        // phone and computer icons, as the comments below note. Every other value falls through to
        // the generic icon. All four icons are local resources loaded through Picasso.
        int deviceTypeId = item.getBluetoothClass().getDeviceClass();

        if (deviceTypeId == 1664) {
            //表示蓝牙设备--打印机
            Picasso.get().load(R.mipmap.ic_type_printer).into((ImageView) helper.getView(R.id.iv_printer));
        } else if (deviceTypeId == 524 || deviceTypeId == 516 ||
                deviceTypeId == 520 || deviceTypeId == 532 ||
                deviceTypeId == 528 || deviceTypeId == 512) {
            //表示蓝牙设备--手机
            Picasso.get().load(R.mipmap.ic_type_phone).into((ImageView) helper.getView(R.id.iv_printer));
        } else if (deviceTypeId == 260 || deviceTypeId == 272 ||
                deviceTypeId == 268 || deviceTypeId == 276 ||
                deviceTypeId == 264 || deviceTypeId == 256 ||
                deviceTypeId == 280) {
            //表示蓝牙设备--电脑
            Picasso.get().load(R.mipmap.ic_type_pc).into((ImageView) helper.getView(R.id.iv_printer));
        } else {
            //其他蓝牙设备
            Picasso.get().load(R.mipmap.ic_type_other).into((ImageView) helper.getView(R.id.iv_printer));
        }

        helper.setText(R.id.tv_printerName, item.getName());

        // The tag is reset on every bind, so a recycled row's button always hands the listener the
        // device currently shown.
        helper.getView(R.id.rtv_connect).setTag(item);
        helper.getView(R.id.rtv_connect).setOnClickListener(onClickListener);
    }

}
