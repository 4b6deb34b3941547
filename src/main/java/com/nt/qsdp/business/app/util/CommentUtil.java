/*
 * Wraps the backend's comment endpoints. Each static method builds a fresh HttpParams, fills it
 * with its request fields and posts it through the shared HttpUtil instance to a path under
 * /comment. Nothing is returned or stored here, and results reach the caller only through the
 * HttpHandler it passes in.
 */
package com.nt.qsdp.business.app.util;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class CommentUtil {
    public static void getCommentCount(HttpHandler httpHandler) {

        HttpParams params = new HttpParams();

        HttpUtil.getInstance().post("/comment/getCommentCount", params, httpHandler);
    }

    public static void getCommentList(String level, int currentPage, HttpHandler httpHandler) {

        HttpParams params = new HttpParams();
        // level must not be null. An empty string means no level filter, so the key is left out of
        // the request rather than sent empty.
        if (!level.equals("")) {
            params.put("level", level);
        }
        params.put("currentPage", currentPage);

        HttpUtil.getInstance().post("/comment/getCommentList", params, httpHandler);
    }

    public static void getCommentListNew(String level, int currentPage, HttpHandler httpHandler) {

        HttpParams params = new HttpParams();
        // Same rule as getCommentList: an empty level leaves out the filter. The two methods
        // differ only in endpoint path.
        if (!level.equals("")) {
            params.put("level", level);
        }
        params.put("currentPage", currentPage);

        HttpUtil.getInstance().post("/comment/getCommentListNew", params, httpHandler);
    }

    public static void getCommentDetail(String commentId, HttpHandler httpHandler) {

        HttpParams params = new HttpParams();
        // The request key is the lowercase commentid, not the camelCase name of the parameter.
        params.put("commentid", commentId);
        HttpUtil.getInstance().post("/comment/getCommentDetail", params, httpHandler);
    }

    public static void getCommentDetailNew(String commentId, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("commentid", commentId);
        HttpUtil.getInstance().post("/comment/getCommentDetailNew", params, httpHandler);
    }

    public static void updateComment(String id, String comment, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("comment", comment);
        HttpUtil.getInstance().post("/comment/updateComment", params, httpHandler);
    }

    public static void reComment(String id, String comment, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("comment", comment);
        HttpUtil.getInstance().post("/comment/reComment", params, httpHandler);
    }
}
