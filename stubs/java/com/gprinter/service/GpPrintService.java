// Stand-in for the Gprinter SDK (com.gprinter): the Bluetooth printer service. No printer can be
// reached here, so it stands in for one: it remembers the opened ports, reports an open port as
// ready (status 0, via the "action.device.real.status" broadcast), speaks ESC commands, and keeps
// every command payload it is sent (Base64 of the ESC/POS bytes) in SENT for a test to read.
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GpPrintService extends Service {
    /** 已打开的端口：打印机序号 -> 设备地址 */
    public static final Map<Integer, String> OPEN_PORTS = Collections.synchronizedMap(new HashMap<Integer, String>());
    /** 收到的每条指令（Base64） */
    public static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            if (OPEN_PORTS.containsKey(printerId)) {
                return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
            }
            OPEN_PORTS.put(printerId, deviceName);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            OPEN_PORTS.remove(printerId);
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout, int requestCode) {
            Intent intent = new Intent("action.device.real.status");
            intent.putExtra("printer.request_code", requestCode);
            // 0 正常；端口未打开按脱机（1）回答
            intent.putExtra("action.printer.real.status", OPEN_PORTS.containsKey(printerId) ? 0 : 1);
            sendBroadcast(intent);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return 0;
        }

        @Override
        public int sendEscCommand(int printerId, String data) {
            if (!OPEN_PORTS.containsKey(printerId)) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            SENT.add(data);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
