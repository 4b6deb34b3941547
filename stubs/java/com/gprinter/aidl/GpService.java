// Stand-in for the Gprinter SDK (com.gprinter): the AIDL interface of the printer service.
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    /** 打开端口，返回 GpCom.ERROR_CODE 的序号 */
    int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException;

    /** 关闭端口 */
    void closePort(int printerId) throws RemoteException;

    /** 查询状态，结果以广播 "action.device.real.status" 送回 */
    int queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException;

    /** 0 为 ESC（小票）指令，1 为 TSC（标签）指令 */
    int getPrinterCommandType(int printerId) throws RemoteException;

    /** data 为指令字节的 Base64，返回 GpCom.ERROR_CODE 的序号 */
    int sendEscCommand(int printerId, String data) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** 服务在本进程内，直接返回服务端的实现 */
        public static GpService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (GpService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
