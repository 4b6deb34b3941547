/*
 * Bottom dialog for writing the reply to one comment and sending it to the server. Confirming
 * sends a new reply when the comment has no reply text yet, and an update otherwise. On a
 * successful response, the text goes to action1 and the dialog closes. A failed response shows a
 * toast built from the returned status and leaves the dialog open.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.comment.CommentBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.CommentUtil;
import com.nt.qsdp.business.app.util.InputMethodUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

public class ReplyCommentDialog extends BaseLibDialog implements View.OnClickListener{


    private RadiusEditText ret_reply;
    private TextView tv_makeSure;
    private Action1<String> action1;
    private CommentBean commentBean;

    /**
     * commentBean supplies the comment id and any existing reply, which decides between a new
     * reply and an update; action1 gets the text only after the server reports success.
     */
    public ReplyCommentDialog(@NonNull Context context, CommentBean commentBean, Action1<String> action1) {
        super(context);
        this.action1 = action1;
        this.commentBean = commentBean;
        initView();
    }


    private void initView() {
        ret_reply = (RadiusEditText) findViewById(R.id.ret_reply);
        tv_makeSure = (TextView) findViewById(R.id.tv_makeSure);

        tv_makeSure.setOnClickListener(this);

        // Sets the base dialog's dark color to fully transparent, with an alpha of 0.
        setDarkColor(Color.parseColor("#00000000"));

        // Posted so the keyboard request runs once the edit text is attached to the dialog window,
        // not while the constructor is still running.
        ret_reply.post(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.showSoftInput(ret_reply);
            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_reply_comment;
    }

    /**
     * -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT: full width, with the height of the
     * content.
     */
    @Override
    protected float getWidth() {
        return -1;
    }

    @Override
    protected float getHeight() {
        return -2;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_makeSure) {
            // A null or empty existing reply means no reply has been sent yet.
            if (TextUtils.isEmpty(commentBean.getRe_comment()))
                reComment(commentBean.id, ret_reply.getText().toString());
            else
                updateComment(commentBean.id, ret_reply.getText().toString());
        }
    }


    /**
     * Empty text shows a toast and sends nothing. requestError has an empty body, so after a
     * transport error the dialog stays open with no message.
     */
    public void updateComment(String commentID, String comment) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showToast("请输入评价内容");
            return;
        }
        CommentUtil.updateComment(commentID, comment, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    action1.call(comment);
                    ReplyCommentDialog.this.dismiss();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String paramString) {
            }

        });
    }

    /**
     * Same flow as updateComment, but calls CommentUtil.reComment to create the first reply.
     */
    public void reComment(String commentID, String comment) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showToast("请输入评价内容");
            return;
        }
        CommentUtil.reComment(commentID, comment, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    action1.call(comment);
                    ReplyCommentDialog.this.dismiss();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String paramString) {
            }

        });
    }
}
