/*
 * Shows comments of one level in pages. Pull-to-refresh restarts at page 1, and load-more fetches
 * the next page while it does not pass totalPages. The level comes from the arguments and from
 * setLevel, which triggers the load while on page 1. onClick receives views tagged with their
 * row's CommentBean: edit and reply open a dialog whose callback writes the reply into the row,
 * image taps open a preview of that comment's images, and a row tap opens the comment detail
 * screen.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shouye.CommentListAdapter;
import com.nt.qsdp.business.app.bean.comment.CommentBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.dialog.ReplyCommentDialog;
import com.nt.qsdp.business.app.util.CommentUtil;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;
import com.nt.qsdp.business.app.view.preview.PreviewImgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CommentListFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;
    private CommentListAdapter commentListAdapter;
    private LinearLayoutManager linearLayoutManager;
    Unbinder unbinder;
    private List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * Comment level sent with each request; for "4", a reply reloads the list instead of editing
     * the row in place.
     */
    private String level;
    /**
     * Page of the last request, starting at 1. Page 1 replaces the adapter data and later pages
     * append to it.
     */
    private int currentIndex=1;
    /**
     * Taken from the last successful response and 0 before it. Load-more with no response yet
     * therefore reports no more data: the index goes 1→2, and 0>=2 fails.
     */
    private int totalPages;
    private CommentManageActivity activity;
    private ReplyCommentDialog dialog;
    /**
     * Rebuilt on each image tap from the tapped comment's img0 to img3.
     */
    private ArrayList<String> imageLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists are recreated here because onDestroyView sets them to null.
        commentBeanList = new ArrayList<>();
        imageLists = new ArrayList<>();
        level = getArguments().getString("level");
        srlComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the adapter data instead of
                // appending.
                currentIndex=1;
                commentBeanList = new ArrayList<>();
                getCommentListNew();
            }
        });
        srlComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages 3, index 2 becomes 3 and that page is requested. Index
                // 3 becomes 4, 3>=4 fails, the index goes back to 3 and no-more-data is shown.
                // finishLoadMore(300) ends the indicator after 300 ms, whatever the response.
                currentIndex++;
                if (totalPages>=currentIndex){
                    getCommentListNew();
                    srlComment.finishLoadMore(300);
                }else {
                    currentIndex--;
                    srlComment.finishLoadMoreWithNoMoreData();
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setItemAnimator(new DefaultItemAnimator());
        rvComment.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_fff4f4f4)));
        commentListAdapter = new CommentListAdapter(R.layout.item_comment, commentBeanList, CommentListFragment.this);
        rvComment.setAdapter(commentListAdapter);
    }

    /**
     * Requests page currentIndex of the current level. The refresh indicator is finished with the
     * success flag before the body is read.
     */
    private void getCommentListNew() {
        CommentUtil.getCommentListNew(level, currentIndex, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (srlComment != null) {
                    srlComment.finishRefresh(response.getBoolean("success"));
                }
                if (response.getBoolean("success")){
                    // result arrives as a JSON string and is parsed once for items and again for
                    // totalPages.
                    commentBeanList = JSONArray.parseArray(JSONObject.parseObject(response.getString("result")).getString("items"), CommentBean.class);
                    totalPages = JSONObject.parseObject(response.getString("result")).getInteger("totalPages");
                    if (commentBeanList != null && commentBeanList.size() > 0) {
                        if (currentIndex == 1) {
                            commentListAdapter.setNewData(commentBeanList);
                        } else {
                            commentListAdapter.addData(commentBeanList);
                        }
                    }else if (currentIndex == 1){
                        // An empty or missing page replaces the shown data only on page 1.
                        commentListAdapter.setNewData(commentBeanList);
                    }
                }else{
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {
                if (srlComment != null) {
                    srlComment.finishRefresh(false);
                }
                // A failed load-more steps back one page, so the next attempt asks for the same
                // page: a failure at page 3 leaves 2, and the next load-more requests 3 again.
                if (currentIndex > 1) {
                    currentIndex--;
                }
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The host must be CommentManageActivity, or this cast throws.
        activity = (CommentManageActivity) getActivity();
        if (activity==null){
            return;
        }
        CommentBean commentBean = (CommentBean) v.getTag();
        if (v.getId()==R.id.tv_modify){
            dialog = new ReplyCommentDialog(activity, commentBean, new Action1<String>() {
                @Override
                public void call(String o) {
                    // The tapped view's parent is the reply bar; the reply text inside rl_reply is
                    // found from there and set to the text the dialog returns.
                    RelativeLayout replyBar = (RelativeLayout) v.getParent();
                    View reply = replyBar.findViewById(R.id.rl_reply);
                    TextView tvReply = (TextView) reply.findViewById(R.id.tv_replyComment);
                    tvReply.setText(o);
                }
            });
            dialog.show();
        }else if (v.getId()==R.id.tv_reply){
            dialog = new ReplyCommentDialog(activity, commentBean, new Action1<String>() {
                @Override
                public void call(String o) {
                    // For level "4" the list is reloaded at the current page index. Otherwise the
                    // reply area is shown, the reply button hidden and the reply text filled in.
                    if (level.equals("4")){
                        getCommentListNew();
                    }else {
                        RelativeLayout replyBar = (RelativeLayout) v.getParent();
                        View reply = replyBar.findViewById(R.id.rl_reply);
                        reply.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                        RelativeLayout replyBarNew = (RelativeLayout) v.getParent();
                        View replyNew = replyBarNew.findViewById(R.id.rl_reply);
                        TextView tvReply = (TextView) replyNew.findViewById(R.id.tv_replyComment);
                        tvReply.setText(o);
                    }
                }
            });
            dialog.show();
        }else if (v.getId()==R.id.iv_img0||v.getId()==R.id.iv_img1||v.getId()==R.id.iv_img2||v.getId()==R.id.iv_img3){
            imageLists.clear();
            // The image view carries its index under R.id.previewIndex. Only non-null img0 to img3
            // are added, in that order: with img0 and img2 set, the list holds two entries and
            // img2 is at position 1.
            int previewIndex = (int) v.getTag(R.id.previewIndex);
            if (commentBean.img0!=null){
                imageLists.add(TextUtils.concat("http://images.shop.example:90/", commentBean.img0).toString());
            }
            if (commentBean.img1!=null){
                imageLists.add(TextUtils.concat("http://images.shop.example:90/", commentBean.img1).toString());
            }
            if (commentBean.img2!=null){
                imageLists.add(TextUtils.concat("http://images.shop.example:90/", commentBean.img2).toString());
            }
            if (commentBean.img3!=null){
                imageLists.add(TextUtils.concat("http://images.shop.example:90/", commentBean.img3).toString());
            }
            goPreview(previewIndex);
        }else if (v.getId()==R.id.rl_comment){
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra("comment_id", commentBean.id);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转预览页
     *
     * @param position
     */
    public void goPreview(int position) {
        // Opens the preview at position, with imageLists as onClick filled it just before.
        Intent intent = new Intent(getActivity(), PreviewImgActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("data", imageLists);
        startActivity(intent);
    }

    /**
     * Reloads only while on page 1. After load-more has moved the index past 1, a new level loads
     * nothing until refresh, and later pages use the new level.
     */
    public void setLevel(String replyLevel){
        this.level=replyLevel;
        if (currentIndex==1){
            getCommentListNew();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commentBeanList != null) {
            commentBeanList.clear();
        }
        imageLists.clear();
        // Both lists become null here; onViewCreated creates new ones for the next view.
        commentBeanList = null;
        imageLists=null;
        unbinder.unbind();
    }
}
