/*
 * Shows a two-pane screen: a left list of regions and a right list of desks and rooms under sticky
 * headers, both filled from one server response. getOrderDeskAndRoom keeps one entry per distinct
 * name as the region list and orders the right list region by region. It runs on creation and
 * again whenever an AddOrEditAreaEvent or AddOrEditRoomDeskEvent arrives on the bus. Scrolling the
 * right list moves the left selection, and tapping a region scrolls the right list to that
 * region's first item. Region management and add/edit forms open as fragments in rl_drawer, and
 * back closes them before leaving.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.RegionAdapter;
import com.nt.qsdp.business.app.adapter.mine.RoomAndDeskManageAdapter;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;
import com.nt.qsdp.business.app.event.AddOrEditAreaEvent;
import com.nt.qsdp.business.app.event.AddOrEditRoomDeskEvent;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.TopLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sing.sticky.StickyRecyclerHeadersDecoration;

/**
 * Passed to both adapters when they are built; onClick expects the clicked view's tag to hold its
 * DeskAndRoomVo.
 */
public class RoomDeskManageActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.rv_region)
    RecyclerView rvRegion;
    @BindView(R.id.rv_deskRoom)
    RecyclerView rvDeskRoom;
    @BindView(R.id.rtv_regionManage)
    RadiusTextView rtvRegionManage;
    @BindView(R.id.rtv_addDeskRoom)
    RadiusTextView rtvAddDeskRoom;

    private RegionAdapter regionAdapter;
    private RoomAndDeskManageAdapter roomAndDeskManageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TopLayoutManager topLayoutManager;
    private FragmentManager fragmentManager;
    /**
     * Shared by every show method and onBackPressedSupport, each of which begins a new transaction
     * here and commits it before returning.
     */
    private FragmentTransaction fragmentTransaction;

    private DeskRoomAreaFragment deskRoomAreaFragment;
    private AddOrEditAreaFragment addOrEditAreaFragment;
    private AddOrEditRoomDeskFragment addOrEditRoomDeskFragment;
    /** 下次刷新时是否需要重新添加headersDecoration */
    private boolean isAdd = true;
    /**
     * Counts how many times headers were attached on the isAdd path; 0 means the first attach,
     * which removes nothing.
     */
    int iii = 0;

    /**
     * Index into regionList of the highlighted region, set from the right list's first visible
     * item or from a tapped region.
     */
    private int selection = 0;/** 默认第一行为选中的 */
    /**
     * 因为recyclerView滑动而选中pos，和点击左侧item选中的pos标识
     * clickSelection只有在点击左侧item时有值，在滑动右侧recyclerView时为常量-1，此时以selection为准，否则相反
     */
    private int clickSelection = 0;

    /**
     * Raw parsed result of the last successful load, in server order and with repeated names.
     */
    private List<DeskAndRoomVo> deskRoomTempList = new ArrayList<>();
    private List<DeskAndRoomVo> regionList = new ArrayList<>();/** 所有桌台模式 */
    private List<DeskAndRoomVo> deskAndRoomVoList = new ArrayList<>();/** 所有桌台模式，带typeId，用于添加header */

    @BusReceiver
    public void onEvent(AddOrEditAreaEvent addOrEditAreaEvent){
        // An area changed, so the next load goes through the branch that rebuilds the item
        // decorations.
        isAdd = true;
        getOrderDeskAndRoom();
    }
    @BusReceiver
    public void onEvent(AddOrEditRoomDeskEvent addOrEditRoomDeskEvent){
        // A desk or room changed, so only the data is reloaded and the current decorations are
        // kept.
        isAdd = false;
        getOrderDeskAndRoom();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_desk_manage);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both adapters are given regionList and deskAndRoomVoList themselves, so later loads change
     * the adapters' data by refilling these lists in place.
     */
    private void initView(){
        tvToolTitle.setText("桌号/房间号");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        fragmentManager = getSupportFragmentManager();
        topLayoutManager = new TopLayoutManager(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvRegion.setHasFixedSize(true);
        rvRegion.setLayoutManager(linearLayoutManager);
        rvRegion.setItemAnimator(new DefaultItemAnimator());
        regionAdapter = new RegionAdapter(R.layout.item_region,regionList,this);
        rvRegion.setAdapter(regionAdapter);

        rvDeskRoom.setHasFixedSize(true);
        // This instance lays out rvDeskRoom and is the one read by the scroll listener and
        // reattached by setRightEmpty.
        topLayoutManager = new TopLayoutManager(this);
        rvDeskRoom.setLayoutManager(topLayoutManager);
        rvDeskRoom.setItemAnimator(new DefaultItemAnimator());
        //添加item间距
        rvDeskRoom.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                (int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // The spacing decoration added just above stays at index 0 until the first header attach
        // in getOrderDeskAndRoom.
        roomAndDeskManageAdapter = new RoomAndDeskManageAdapter(R.layout.item_room_desk,deskAndRoomVoList,this);
        rvDeskRoom.setAdapter(roomAndDeskManageAdapter);

        //header
        rvDeskRoom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                // Clamped because a negative position is returned when no child is laid out.
                int firstVisibleItemPosition = topLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition < 0) {
                    firstVisibleItemPosition = 0;
                }
                // Checked after clamping so that get(0) is never called on an empty list.
                if(deskAndRoomVoList.size() == 0){
                    return;
                }
                DeskAndRoomVo deskAndRoomVo = deskAndRoomVoList.get(firstVisibleItemPosition);
                // Maps the first visible item to its region by typeid. For example, if item 7 has
                // typeid 3 and regionList[2] has typeid 3, region 2 is highlighted.
                selection = getPosition(regionList,deskAndRoomVo.getTypeid());
                regionAdapter.setSelection(selection);
            }

            /** 界面停留在左右边界时，判断左侧列表滑动到的位置 */
            @Override public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when a drag starts or scrolling stops. At the bottom the list cannot scroll
                // further, so the first visible item may belong to an earlier region than the one
                // tapped or the last one.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE){
                    View view = rvDeskRoom.getChildAt(rvDeskRoom.getChildCount() - 1);
                    // 获取RecyclerView最后一个Item的position
                    int adapterPosition = rvDeskRoom.getChildLayoutPosition(view);
                    // 如果到达底部，则选中左侧最后一个item，否则以滑动之后的为准
                    if (adapterPosition == deskAndRoomVoList.size() - 1) {
                        // clickSelection is not -1 right after a region tap, so the tapped region
                        // keeps the highlight once; after that, reaching the end highlights the
                        // last region.
                        if(clickSelection != -1){
                            regionAdapter.setSelection(clickSelection);
                            clickSelection = -1;
                        }else {
                            regionAdapter.setSelection(regionList.size() - 1);
                        }
                    }else {
                        // Any scroll that does not end at the bottom drops the pending tapped
                        // selection.
                        clickSelection = -1;
                    }
                }

            }
        });
        getOrderDeskAndRoom();

    }

    @OnClick({R.id.rl_back, R.id.rtv_regionManage,R.id.rtv_addDeskRoom})
    public void onViewClick(View view){
        if(view.getId() == R.id.rl_back){
            finish();
        }else if(view.getId() == R.id.rtv_regionManage){
            showDeskRoomAreaFragment("管理区域",0);
        }else if(view.getId() == R.id.rtv_addDeskRoom){
            // An empty DeskAndRoomVo is passed for adding, while onClick passes an existing item
            // that has a non-empty id.
            showAddOrEditRoomDeskFragment(new DeskAndRoomVo());
        }
    }

    @Override public void onClick(final View v) {
        DeskAndRoomVo deskAndRoomVo = (DeskAndRoomVo) v.getTag();
        if(v.getId() == R.id.tv_regionName){
            // The tag must equal an element of regionList; a -1 from indexOf would make
            // regionList.get throw on the next line.
            selection= regionList.indexOf(deskAndRoomVo);
            // Remembered so onScrollStateChanged can keep this region highlighted if the scroll
            // ends at the bottom.
            clickSelection = selection;
            // Scrolls to the first item in deskAndRoomVoList whose typeid matches the tapped
            // region.
            smoothMoveToPosition(rvDeskRoom, getPosition(deskAndRoomVoList,regionList.get(selection).getTypeid()));
        }else if(v.getId() == R.id.rl_roomDesk){
            // Items with an empty id are not opened for editing.
            if(!TextUtils.isEmpty(deskAndRoomVo.getId())){
                showAddOrEditRoomDeskFragment(deskAndRoomVo);
            }
        }
    }

    private void getOrderDeskAndRoom(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("type","1");
        OperateHttpUtil.getOrderDeskAndRoom("1", new HttpHandler() {
            @Override public void requestSuccess(final JSONObject jsonObject) {
                // On success both shared lists are cleared and refilled in place before setNewData
                // hands them to the adapters.
                if(jsonObject.getBoolean("success")){
                    regionList.clear();
                    deskAndRoomVoList.clear();
                    // The result field is parsed as a JSON array of DeskAndRoomVo.
                    deskRoomTempList = JSONArray.parseArray(jsonObject.getString("result"),DeskAndRoomVo.class);
                    regionList.addAll(deskRoomTempList);
                    //去重
                    for(int i = 0; i < regionList.size() ; i++){
                        // j runs from the end down to i+1, so removing index j shifts only
                        // elements already compared. For example, names [A,B,A,C,B] become
                        // [A,B,C], keeping the first occurrence of each name.
                        for(int j = regionList.size()-1; j > i; j--){
                            if(TextUtils.equals(regionList.get(i).getName(),regionList.get(j).getName())){
                                regionList.remove(j);
                            }
                        }
                    }
                    regionAdapter.setNewData(regionList);
                    // Groups the right list by region: for each name in regionList order, every
                    // raw item with that name is appended. This keeps a region's items together;
                    // for example, raw [A1,B1,A2] becomes [A1,A2,B1].
                    for(int i=0;i<regionList.size();i++){
                        for(int j=0;j<deskRoomTempList.size();j++){
                            if(TextUtils.equals(regionList.get(i).getName(), deskRoomTempList.get(j).getName())){
                                deskAndRoomVoList.add(deskRoomTempList.get(j));
                            }
                        }
                    }
                    // Built on every success but attached only on the isAdd path.
                    StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(roomAndDeskManageAdapter);
                    /**
                     * （1）一开始进入activity的时候，rvDeskRoom没有headersDecoration，这时添加headersDecoration;
                     * （2）新建桌台的时候，先删掉已有的ItemDecoration再添加headersDecoration，
                     *      然后把第一个ItemDecoration换成新的间距ItemDecoration。
                     * （3）编辑桌台的时候，不需要添加headersDecoration，直接将数据添加至adapter
                     */
                    if(isAdd){
                        // First attach: the spacing decoration from initView stays at index 0 and
                        // the headers go after it.
                        if(iii == 0){
                            rvDeskRoom.addItemDecoration(headersDecoration);
                        }else {
                            try {
                                // Removes decorations from the front until one is left; that one
                                // is dropped below once the headers are added.
                                while(rvDeskRoom.getItemDecorationCount() > 1){
                                    rvDeskRoom.removeItemDecorationAt(0);
                                }
                            }catch (Exception e){

                            }
                            // Starting from [spacing, headers], the loop leaves [headers]. Adding
                            // gives [headers, headers2], removing index 0 gives [headers2], and a
                            // fresh spacing decoration is appended, so each rebuild ends with one
                            // header decoration and one spacing decoration.
                            rvDeskRoom.addItemDecoration(headersDecoration);
                            if(iii >0){
                                rvDeskRoom.removeItemDecorationAt(0);
                                rvDeskRoom.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
                            }
                        }
                        // Cleared so that a later desk or room event, which also leaves it false,
                        // keeps the current decorations; iii records this attach.
                        isAdd = false;
                        iii++;
                        roomAndDeskManageAdapter.setNewData(deskAndRoomVoList);
                    }else {
                        // Both paths hand the cleared and refilled deskAndRoomVoList to the
                        // adapter so it is notified of the change.
                        roomAndDeskManageAdapter.setNewData(deskAndRoomVoList);
                    }
                }else {
                    /** 删除第一个ItemDecoration，下次刷新时重新添加 */
                    if(!isAdd){
                        // When success is false, the decoration at index 0 is removed and isAdd is
                        // set, so the next successful load goes through the rebuild branch.
                        rvDeskRoom.removeItemDecorationAt(0);
                        isAdd = true;
                    }
                    // Empty views are set on both adapters; the shared lists are not cleared on
                    // this path.
                    setLeftEmpty(regionAdapter,rvRegion);
                    setRightEmpty(roomAndDeskManageAdapter,rvDeskRoom);
                }
            }
            @Override public void requestError(String errorMsg) {

            }
        });
    }
    /*** 手动调用挪动recycleview的位置 */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // movePosition is the target's index among the attached children. For example, with
            // firstItem 10 and position 13 it is child 3, and scrolling by that child's top offset
            // brings it to the top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollToPosition(position);
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Linear search for the first element with the given typeid, returning its index, or 1 when
     * none matches. For example, typeids [5,5,8] with typeId 8 give 2, and typeId 9 gives 1.
     */
    public int getPosition(List<DeskAndRoomVo> deskAndRoomVos,int typeId) {
        int position = 1;
        for (int i = 0; i < deskAndRoomVos.size(); i++) {
            if (typeId == deskAndRoomVos.get(i).getTypeid()) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * One fragment instance is reused: new arguments are set on every call, then it is shown if
     * already added, or added to rl_drawer otherwise.
     */
    public void showDeskRoomAreaFragment(String from,int typeId) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (deskRoomAreaFragment == null) {
            deskRoomAreaFragment = new DeskRoomAreaFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("typeId", typeId);
        deskRoomAreaFragment.setArguments(bundle);
        if (deskRoomAreaFragment.isAdded()) {
            fragmentTransaction.show(deskRoomAreaFragment);
        } else {
            fragmentTransaction.add(R.id.rl_drawer, deskRoomAreaFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, and
        // the change is lost if the activity is then recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showAddOrEditAreaFragment(DeskAndRoomVo deskAndRoomVo) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (addOrEditAreaFragment == null) {
            addOrEditAreaFragment = new AddOrEditAreaFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("deskAndRoomVo", deskAndRoomVo);
        addOrEditAreaFragment.setArguments(bundle);
        if (addOrEditAreaFragment.isAdded()) {
            // The area list is hidden only when the form is shown again; on its first add the form
            // is placed into rl_drawer over the list.
            fragmentTransaction.show(addOrEditAreaFragment).hide(deskRoomAreaFragment);
        } else {
            fragmentTransaction.add(R.id.rl_drawer, addOrEditAreaFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showAddOrEditRoomDeskFragment(DeskAndRoomVo deskAndRoomVo) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (addOrEditRoomDeskFragment == null) {
            addOrEditRoomDeskFragment = new AddOrEditRoomDeskFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("deskAndRoomVo", deskAndRoomVo);
        addOrEditRoomDeskFragment.setArguments(bundle);
        if (addOrEditRoomDeskFragment.isAdded()) {
            fragmentTransaction.show(addOrEditRoomDeskFragment);
        } else {
            fragmentTransaction.add(R.id.rl_drawer, addOrEditRoomDeskFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * addOrEditRoomDeskFragment must already have been created by showAddOrEditRoomDeskFragment,
     * since the field starts out null.
     */
    public void setNewTypeId(DeskAndRoomVo deskAndRoomVo){
        addOrEditRoomDeskFragment.setNewType(deskAndRoomVo);
    }

    private void setLeftEmpty(BaseQuickAdapter baseQuickAdapter,RecyclerView recyclerView){
        // Inflated with the list's parent so it gets layout params, but not attached there,
        // because the adapter shows it.
        baseQuickAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_no_region, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setAdapter(baseQuickAdapter);
        // The empty view is shown with a fresh plain LinearLayoutManager; the right list keeps
        // topLayoutManager, which the scroll listener reads.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setRightEmpty(BaseQuickAdapter baseQuickAdapter,RecyclerView recyclerView){
        baseQuickAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_no_room_desk, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setAdapter(baseQuickAdapter);
        recyclerView.setLayoutManager(topLayoutManager);
    }
    /**
     * Back closes one layer at a time: an open area form is removed and the area list shown again,
     * or else the area list is removed, or else the desk/room form. Only when none of them is
     * visible does the activity handle back itself.
     */
    @Override public void onBackPressedSupport() {
        fragmentTransaction = fragmentManager.beginTransaction();
        if(addOrEditAreaFragment != null && addOrEditAreaFragment.isVisible()){
            fragmentTransaction.remove(addOrEditAreaFragment).show(deskRoomAreaFragment);
        }else if(deskRoomAreaFragment != null && deskRoomAreaFragment.isVisible()){
            fragmentTransaction.remove(deskRoomAreaFragment);
        }else if(addOrEditRoomDeskFragment != null && addOrEditRoomDeskFragment.isVisible()){
            fragmentTransaction.remove(addOrEditRoomDeskFragment);
        }else {
            super.onBackPressedSupport();
        }
        // Also committed after super handles back, and in that case the transaction holds no
        // operations.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
