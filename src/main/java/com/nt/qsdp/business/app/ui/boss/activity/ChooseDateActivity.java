/*
 * Lets the user pick a statistics period and returns it to the calling screen as an activity
 * result. The period comes either from a grid of quick choices or from explicit start and end
 * dates. Quick items come from AppFlag.quickTimeList through QuickDateAdapter, and taps on them
 * arrive in onClick. The start and end fields share one CalendarDialog, whose callback fills
 * whichever field was tapped last, as recorded in tempView. The finish button checks both dates
 * before returning them.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.QuickDateAdapter;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.calendar.CalendarDialog;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

import rx.functions.Action1;

//选择日期
public class ChooseDateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_quickChoose)
    RecyclerView rvQuickChoose;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private QuickDateAdapter quickDateAdapter;
    /**
     * Value of the chooseDate extra, 0 when absent. Only 1 to 4 let this screen return a result;
     * any other value leaves it open after a choice.
     */
    private int chooseDate;
    private CalendarDialog calendarDialog;
    /**
     * The date view that opened the calendar; the callback reads its id to decide whether to fill
     * the start or the end field.
     */
    private View tempView;
    private String quickItem = "";
    /**
     * Zero means no date chosen yet, which the finish checks rely on.
     */
    private Long startLongTime = 0l;
    private Long endLongTime = 0l;
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolTitle.setText("统计时间选择");
        Picasso.get().
                load(R.mipmap.ic_back_blue_left).into(ivBack);
        // Quick items are laid out four per row in a vertically scrolling staggered grid.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rvQuickChoose.setHasFixedSize(true);
        rvQuickChoose.setItemAnimator(new DefaultItemAnimator());
        rvQuickChoose.setLayoutManager(staggeredGridLayoutManager);
        rvQuickChoose.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_17),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // This activity is passed in as the click listener; onClick below reacts to views with id
        // tv_quickItem and reads the item text from their tag.
        quickDateAdapter = new QuickDateAdapter(R.layout.item_quick_choose, AppFlag.quickTimeList, this);
        rvQuickChoose.setAdapter(quickDateAdapter);

        chooseDate = getIntent().getIntExtra("chooseDate",0);
    }

    @OnClick({R.id.tv_startTime,R.id.tv_endTime,R.id.tv_finish,R.id.rl_back})
    public void onViewClick(View view){
        if (view.getId() == R.id.tv_startTime||view.getId() == R.id.tv_endTime){
            // Must be set before the dialog opens, because the shared callback has no other way to
            // know which field it is filling.
            tempView = view;
            if (calendarDialog == null){
                // Built once and reused for both fields, so calendarAction1 is always the
                // callback.
                calendarDialog = new CalendarDialog(this,0,calendarAction1);
            }
            calendarDialog.show();
        }else if (view.getId() == R.id.tv_finish){
            // The order check runs first. With start at day 10 and end at day 9, the order toast
            // fires. If either date is still 0, this test is skipped and the empty-date toast
            // below fires instead.
            if (endLongTime!=0&&startLongTime!=0&&endLongTime<startLongTime){
                ToastUtil.showToast("结束时间不能小于开始时间");return;
            }
            if (startLongTime == 0||endLongTime==0){
                ToastUtil.showToast("开始时间或结束时间不能为空");return;
            }
            // Explicit dates go back as the yyyy-MM-dd strings from the calendar, with isQuick
            // false so the caller can tell them from a quick choice.
            if (chooseDate == 1||chooseDate == 2||chooseDate == 3||chooseDate == 4){
                Intent intent = new Intent();
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("isQuick",false);
                setResult(RESULT_OK, intent);
                finish();
            }
        }else if (view.getId() == R.id.rl_back){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_quickItem) {
            quickItem = (String) v.getTag();
            // The adapter is told the chosen item so it can mark it. The result carries only the
            // item text with isQuick true, with no start or end time.
            quickDateAdapter.setQuickDate(quickItem);
            if (chooseDate == 1||chooseDate == 2||chooseDate == 3||chooseDate == 4){
                Intent intent = new Intent();
                intent.putExtra("quickItem",quickItem);
                intent.putExtra("isQuick",true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    // the chosen date is stored as its millisecond value plus one day
    private Action1<List<String>> calendarAction1 = new Action1<List<String>>() {
        @Override
        public void call(List<String> strings) {
            // An empty list from the calendar changes nothing.
            if (strings.size() > 0 ) {
                if (tempView.getId() == R.id.tv_startTime){
                    startTime = strings.get(0);
                    tvStartTime.setText(startTime);
                    // If parsing fails, the text view still shows the new date, but the
                    // millisecond value keeps its previous value. On a first pick it therefore
                    // stays 0 and finish refuses.
                    try {
                        startLongTime = AppUtils.getDateToString(strings.get(0),"yyyy-MM-dd").getTime()+86400*1000l;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    endTime = strings.get(0);
                    tvEndTime.setText(endTime);
                    try {
                        endLongTime = AppUtils.getDateToString(strings.get(0),"yyyy-MM-dd").getTime()+86400*1000l;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (quickDateAdapter!=null){
            quickDateAdapter = null;
        }
    }
}
