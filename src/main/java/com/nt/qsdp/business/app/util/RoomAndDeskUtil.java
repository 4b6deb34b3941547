/*
 * Posts the given child account as the childAccount parameter to /gathering/getOrderDeskAndRoom
 * through the shared HttpUtil, and the reply is passed to the caller's HttpHandler.
 */
package com.nt.qsdp.business.app.util;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class RoomAndDeskUtil {
    public static void getOrderDeskAndRoom(String childAccount, HttpHandler httpHandler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("childAccount", childAccount);
        HttpUtil.getInstance().post("/gathering/getOrderDeskAndRoom", httpParams, httpHandler);

    }
}
