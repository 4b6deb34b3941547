// Stand-in for the Gprinter SDK (com.gprinter): result codes of the printer service.
package com.gprinter.command;

public class GpCom {

    /** 服务方法返回的是这里的序号 */
    public enum ERROR_CODE {
        SUCCESS, FAILED, TIMEOUT, DEVICE_ALREADY_OPEN, PORT_IS_NOT_OPEN
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case TIMEOUT:
                return "超时";
            case DEVICE_ALREADY_OPEN:
                return "设备已打开";
            case PORT_IS_NOT_OPEN:
                return "端口未打开";
            default:
                return "失败";
        }
    }
}
