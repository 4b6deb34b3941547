/*
 * Shows the shop's rating summary (score, good and bad comment counts drawn as progress bars) and
 * builds the tabbed comment list once a count request succeeds. onCreate binds the views, sets the
 * title and back icon, then calls getCommentCount. Its success callback fills the header, rebuilds
 * the three tab types, and only then creates the pager adapter and links the TabLayout to the
 * ViewPager, so the tabs stay empty until a successful response arrives. onDestroy drops the list,
 * adapter and pager references and clears the static AppUtils.tabLayouts.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.shouye;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.CommentListViewPagerAdapter;
import com.nt.qsdp.business.app.bean.account.TitleType;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CommentUtil;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评价管理界面
 * */
public class CommentManageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;

    //评分
    @BindView(R.id.tv_score)
    TextView tvScore;
    //好评进度条
    @BindView(R.id.pb_praise)
    ProgressBar pbPraise;
    //差评进度条
    @BindView(R.id.pb_negative)
    ProgressBar pbNegative;
    //好评统计
    @BindView(R.id.tv_praiseCount)
    TextView tvPraiseCount;
    //差评统计
    @BindView(R.id.tv_negativeCount)
    TextView tvNegativeCount;
    //TabLayout评论类型列表
    @BindView(R.id.tl_commentList)
    TabLayout tlCommentList;
    //ViewPager评论列表
    @BindView(R.id.vp_commentList)
    ViewPager vpCommentList;

    private CommentListViewPagerAdapter commentListViewPagerAdapter;

    /**
     * Tab descriptors handed to the pager adapter; list order is tab order, and each entry's id
     * ("", "1" or "4") is what that tab's page receives.
     */
    private List<TitleType> types=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_manage);
        // Binding must follow setContentView because the lookups search the inflated layout; until
        // it runs every @BindView field is null.
        ButterKnife.bind(this);

        tvToolTitle.setText("评价管理");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);

        getCommentCount();
    }

    /**
     * Only the back area is wired; it goes through onBackPressedSupport rather than finishing
     * directly.
     */
    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.onBackPressedSupport();
                break;
        }
    }

    /**
     * Fetches the counts through CommentUtil; on success the result map must hold score as a
     * String and goodNum, badNum, totalComment and unComment as Integer, since the casts and
     * unboxing throw on any other type or a missing key.
     */
    public void getCommentCount() {
        CommentUtil.getCommentCount(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (vpCommentList == null) {
                    return;
                }
                if (json.getBoolean("success")) {
                    Map shopMap = (Map) json.get("result");
                    String score = (String) shopMap.get("score");
                    int goodNum = (Integer) shopMap.get("goodNum");
                    int badNum = (Integer) shopMap.get("badNum");
                    int totalComment = (Integer) shopMap.get("totalComment");
                    int unComment = (Integer) shopMap.get("unComment");

                    // Passes the score and the suffix line to AppUtils.getSpan with sizes 55 and
                    // 13 and two colour resources, so one TextView shows both parts.
                    tvScore.setText(AppUtils.getSpan(score, "\n满分5分", 55,
                            13,R.color.color_fff8a120, R.color.color_ff666666));
                    tvPraiseCount.setText("好评" + goodNum + "条");
                    tvNegativeCount.setText("差评" + badNum + "条");
                    // Both bars share totalComment as their maximum, so each shows its share: with
                    // 20 comments, 15 good and 2 bad, the praise bar is 75% full and the negative
                    // bar 10%.
                    pbPraise.setMax(totalComment);
                    pbPraise.setProgress(goodNum);
                    pbNegative.setMax(totalComment);
                    pbNegative.setProgress(badNum);

                    // Clearing first keeps repeated successful calls from appending a second set
                    // of tabs.
                    types.clear();
                    TitleType typeAll = new TitleType();
                    typeAll.setName("全部(" + totalComment + ")");
                    typeAll.setId("");
                    types.add(0, typeAll);
                    TitleType typeBad = new TitleType();
                    typeBad.setName("差评(" + badNum + ")");
                    typeBad.setId("1");
                    types.add(1, typeBad);
                    TitleType typeUn = new TitleType();
                    typeUn.setName("未回复(" + unComment + ")");
                    typeUn.setId("4");
                    types.add(2, typeUn);

                    // The value given to AppUtils.reflex is screen width divided by tab count and
                    // then by 12, e.g. 1080 px over 3 tabs gives 30.
                    AppUtils.reflex(tlCommentList, DisplayUtil.getScreanWidth() / types.size() / 12);

                    // The adapter is created here rather than in onCreate because it needs the
                    // filled types list.
                    commentListViewPagerAdapter =
                            new CommentListViewPagerAdapter(getSupportFragmentManager(), types);
                    vpCommentList.setAdapter(commentListViewPagerAdapter);

                    vpCommentList.setCurrentItem(0);
                    // The limit equals the tab count, so all three pages stay alive when switching
                    // tabs.
                    vpCommentList.setOffscreenPageLimit(types.size());
                    // Called after setAdapter so the TabLayout can build its tabs from the
                    // adapter's pages.
                    tlCommentList.setupWithViewPager(vpCommentList);

                } else {
                    // A non-success response maps its status code to a message and shows it as a
                    // toast.
                    ToastUtil.showToast(ReturnStatusUtil
                            .getReturnValue(json.getString("status")));
                }
            }

            // Network errors are ignored: the header keeps its layout defaults and no tabs appear.
            @Override
            public void requestError(String errMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // References are released after super.onDestroy; AppUtils.tabLayouts is static, so it is
        // cleared here as well.
        types.clear();
        types=null;
        commentListViewPagerAdapter=null;

        vpCommentList.destroyDrawingCache();
        vpCommentList=null;

        AppUtils.tabLayouts=null;
        System.gc();
    }

}
