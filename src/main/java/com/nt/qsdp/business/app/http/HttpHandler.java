package com.nt.qsdp.business.app.http;

import com.alibaba.fastjson.JSONObject;

public interface HttpHandler {
    /**
     * 请求成功
     *
     * @param jsonObject
     */
    void requestSuccess(JSONObject jsonObject);

    /**
     * 请求失败
     *
     * @param result
     */
    void requestError(String result);
}
