/*
 * Lets the user pick a goods item's first-level specification and, when it has children, a
 * second-level one, then shows the matching price and stored cart count and writes count changes
 * to local storage. The constructor stores the spec list, goods bean and close callback. onCreate
 * binds the views, restores the last stored selection and count, and wires the two grids and the
 * add/delete button. The grids set the shared fields mPosition, sPosition, goodspecs1 and
 * goodspecs2, and the button reads them to build the key of the row it saves. Closing by the icon
 * reports 1 through action1 before the dialog is dismissed.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.SpecificationsAdapter;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.Goodspecs;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.AnimShopButton;
import com.nt.qsdp.business.app.view.IOnAddDelListener;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import java.util.List;

import rx.functions.Action1;

public class SpecificationsDialog extends BaseLibDialog implements View.OnClickListener {

    /**
     * goodspecsList must hold at least one entry, because onCreate reads index mPosition from it
     * (0 when nothing matches) without checking its size.
     */
    public SpecificationsDialog(@NonNull Context context, List<Goodspecs> goodspecsList, GoodsBean goodsBean, Action1<Integer> action1) {
        super(context);
        this.goodspecsList = goodspecsList;
        this.goodsBean = goodsBean;
        this.action1 = action1;
    }

    private ImageView iv_closeDialog;
    private TextView tv_goodsName;
    private TextView tv_price;
    private TextView tv_specificateOne;
    private TextView tv_specificateTwo;
    private RecyclerView rv_specificateOne;
    private RecyclerView rv_specificateTwo;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager2;
    private SpecificationsAdapter specificationsAdapter;
    private SpecificationsAdapter specificationsAdapter2;

    private AnimShopButton asb_cardButton;

    private int mPosition = 0;// 当前选中的位置
    private int sPosition = 0;// 当前选中的规格
    /**
     * goodspecs1 is the selected first-level spec. goodspecs2 is the selected child of it, or null
     * when goodspecs1 has no children; the add/delete handlers test it to choose whose id keys the
     * row.
     */
    private Goodspecs goodspecs1, goodspecs2;

    List<Goodspecs> goodspecsList;
    GoodsBean goodsBean;

    private Action1<Integer> action1;

    /**
     * Everything here reads goodsBean and goodspecsList, so they must be set, through the
     * constructor or setValue, before the dialog is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iv_closeDialog = (ImageView) findViewById(R.id.iv_closeDialog);
        tv_goodsName = (TextView) findViewById(R.id.tv_goodsName);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_specificateOne = (TextView) findViewById(R.id.tv_specificateOne);
        tv_specificateTwo = (TextView) findViewById(R.id.tv_specificateTwo);
        rv_specificateOne = (RecyclerView) findViewById(R.id.rv_specificateOne);
        rv_specificateTwo = (RecyclerView) findViewById(R.id.rv_specificateTwo);
        asb_cardButton = (AnimShopButton) findViewById(R.id.asb_cardButton);

        // Both grids lay out their options three per row and grow vertically. Each RecyclerView
        // gets its own manager, because a layout manager serves only one view.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_specificateOne.setHasFixedSize(true);
        rv_specificateTwo.setHasFixedSize(true);
        rv_specificateOne.setLayoutManager(staggeredGridLayoutManager);
        rv_specificateTwo.setLayoutManager(staggeredGridLayoutManager2);

        tv_goodsName.setText(goodsBean.getGoodsName());

        iv_closeDialog.setOnClickListener(this);

        // These are the rows stored under this goods id. Only the first row restores the initial
        // selection and count, so when several are stored the one returned first wins.
        List<GoodsBean> list = LiteOrmUtils.queryGoodsTypeBeansByGoodsId(goodsBean.getId());
        if (list != null && list.size() > 0) {
            // Finds the first-level spec whose id equals the stored first specification id. With
            // no match mPosition stays 0 and the first entry is used.
            for (int i = 0; i < goodspecsList.size(); i++) {
                if (TextUtils.equals(goodspecsList.get(i).getId(), list.get(0).getFirst_specification_id())) {
                    mPosition = i;
                    break;
                }
            }
            goodspecs1 = goodspecsList.get(mPosition);
        } else {
            goodspecs1 = goodspecsList.get(mPosition);
        }
        // A parent with children shows the second grid, restores the stored child and shows that
        // child's price. Without children the first row gets the fixed label, the second grid is
        // hidden and the parent's own price is shown.
        if (goodspecsList.get(mPosition).getSpecs() != null && goodspecsList.get(mPosition).getSpecs().size() != 0) {
            tv_specificateTwo.setVisibility(View.VISIBLE);
            rv_specificateTwo.setVisibility(View.VISIBLE);
            if (list != null && list.size() > 0) {
                // The child is matched the same way; with no match sPosition stays 0.
                for (int i = 0; i < goodspecs1.getSpecs().size(); i++) {
                    if (TextUtils.equals(goodspecs1.getSpecs().get(i).getId(), list.get(0).getSecond_specification_id())) {
                        sPosition = i;
                        break;
                    }
                }
                // The count comes from the first stored row whether or not its ids matched a spec.
                asb_cardButton.setCount(list.get(0).getGoodsCount());
            } else {
                asb_cardButton.setCount(0);
            }
            goodspecs2 = goodspecs1.getSpecs().get(sPosition);
            tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs2.getPrice())));
        } else {
            tv_specificateOne.setText("规格");
            tv_specificateTwo.setVisibility(View.GONE);
            rv_specificateTwo.setVisibility(View.GONE);
            if (list != null && list.size() > 0) {
                asb_cardButton.setCount(list.get(0).getGoodsCount());
            } else {
                asb_cardButton.setCount(0);
            }
            tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs1.getPrice())));
        }


        // An adapter is built only if it does not exist yet, and it receives the initially
        // selected index along with its list.
        if (specificationsAdapter == null) {
            specificationsAdapter = new SpecificationsAdapter(R.layout.item_specifications, goodspecsList, mPosition);
        }
        rv_specificateOne.setAdapter(specificationsAdapter);
        if (specificationsAdapter2 == null) {
            // When the selected parent has no children, this list may be null or empty; the second
            // grid is hidden in that case.
            specificationsAdapter2 = new SpecificationsAdapter(R.layout.item_specifications, goodspecsList.get(mPosition).getSpecs(), sPosition);
        }
        rv_specificateTwo.setAdapter(specificationsAdapter2);

        // Tapping a first-level spec moves the selection and refreshes the price and the count
        // stored for the new key. It then reloads the second grid with the new children and sets
        // that grid's click handling again.
        specificationsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a new first spec keeps the old sPosition, so the same child index is
                // reused under the new parent when that parent has enough children.
                mPosition = position;
                specificationsAdapter.setmPosition(position);
                specificationsAdapter.notifyDataSetChanged();
                goodspecs1 = goodspecsList.get(mPosition);

                // With no children, goodspecs2 is cleared so that add and delete fall back to the
                // parent's id and name. The lookup key becomes goods id plus parent id.
                if (goodspecsList.get(mPosition).getSpecs() == null || goodspecsList.get(mPosition).getSpecs().size() == 0) {
                    tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs1.getPrice())));
                    tv_specificateTwo.setVisibility(View.GONE);
                    rv_specificateTwo.setVisibility(View.GONE);
                    goodspecs2 = null;
                    // This key matches the tempId the add handler writes. For example, goods id
                    // "12" with spec id "3" gives "123".
                    List<GoodsBean> list1 = LiteOrmUtils.queryGoodsTypeBeansByTempId(goodsBean.getId() + goodspecs1.getId());
                    if (list1 != null && list1.size() > 0) {
                        asb_cardButton.setCount(list1.get(0).getGoodsCount());
                    } else {
                        asb_cardButton.setCount(0);
                    }
                } else {
                    // If the new parent has fewer children than sPosition + 1, the first child is
                    // selected instead.
                    if (goodspecs1.getSpecs().size() < sPosition + 1) {
                        sPosition = 0;
                        specificationsAdapter2.setmPosition(0);
                    }
                    // The key is goods id plus child id, so it finds rows saved while this child
                    // was selected.
                    goodspecs2 = goodspecs1.getSpecs().get(sPosition);
                    List<GoodsBean> list1 = LiteOrmUtils.queryGoodsTypeBeansByTempId(goodsBean.getId() + goodspecs2.getId());
                    if (list1 != null && list1.size() > 0) {
                        asb_cardButton.setCount(list1.get(0).getGoodsCount());
                    } else {
                        asb_cardButton.setCount(0);
                    }
                    if (goodspecsList.get(mPosition).getSpecs().size() >= sPosition + 1) {
                        tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs2.getPrice())));
                    } else {
                        tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs1.getSpecs().get(0).getPrice())));

                    }

                }

                // Requests a redraw so the button shows the count just set.
                asb_cardButton.postInvalidate();
                // Loads the new parent's children; the list may be null or empty when the grid is
                // hidden.
                specificationsAdapter2.setNewData(goodspecs1.getSpecs());
                // The handling is set again with the same steps as the handler registered after
                // this block. It reads goodspecs1 at tap time, so it always follows the current
                // parent.
                specificationsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                        sPosition = position1;
                        specificationsAdapter2.setmPosition(position1);
                        specificationsAdapter2.notifyDataSetChanged();
                        goodspecs2 = goodspecs1.getSpecs().get(sPosition);
                        tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs2.getPrice())));
                        List<GoodsBean> list = LiteOrmUtils.queryGoodsTypeBeansByTempId(goodsBean.getId() + goodspecs2.getId());
                        if (list != null && list.size() > 0) {
                            asb_cardButton.setCount(list.get(0).getGoodsCount());
                        } else {
                            asb_cardButton.setCount(0);
                        }
                        asb_cardButton.postInvalidate();
                    }

                });
            }


        });


        // The initial second-level handling selects the tapped child, shows its price and loads
        // the count stored under goods id plus child id. goodspecs1 is read at tap time, so the
        // tap resolves against the current parent.
        specificationsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sPosition = position;
                specificationsAdapter2.setmPosition(position);
                specificationsAdapter2.notifyDataSetChanged();
                goodspecs2 = goodspecs1.getSpecs().get(sPosition);
                tv_price.setText(AppUtils.twoDecimal(Double.valueOf(goodspecs2.getPrice())));

                List<GoodsBean> list = LiteOrmUtils.queryGoodsTypeBeansByTempId(goodsBean.getId() + goodspecs2.getId());
                if (list != null && list.size() > 0) {
                    asb_cardButton.setCount(list.get(0).getGoodsCount());
                } else {
                    asb_cardButton.setCount(0);
                }
                asb_cardButton.postInvalidate();
            }
        });


        //提示范围不扩大
        asb_cardButton.setIgnoreHintArea(false);
        //设置点击事件
        asb_cardButton.setOnAddDelListener(new IOnAddDelListener() {

            // Runs after the button's count rises. It copies the current selection onto goodsBean
            // and saves the bean under tempId = goods id + spec id, using the child's id when a
            // child is selected and the parent's otherwise. With names "Large" and "Hot", spec_cnt
            // becomes "LargeHot".
            @Override
            public void onAddSuccess(int count) {
                goodsBean.setFirst_specification_id(goodspecs1.getId());
                if (goodspecs2 != null) {
                    goodsBean.setSecond_specification_id(goodspecs2.getId());
                    // Each name part is gated on its own name: an empty name adds nothing to
                    // spec_cnt.
                    goodsBean.setSpec_cnt((TextUtils.isEmpty(goodspecs1.getName()) ? "" : goodspecs1.getName()) + (TextUtils.isEmpty(goodspecs2.getName()) ? "" : goodspecs2.getName()));
                    goodsBean.setSpec_id(goodspecs2.getId());
                } else {
                    goodsBean.setSpec_cnt(goodspecs1.getName());
                    goodsBean.setSpec_id(goodspecs1.getId());
                }
                // The spec price is read back from the displayed text, so tv_price must hold text
                // that Double.parseDouble accepts, or this line throws.
                goodsBean.setSpecification_price(Double.parseDouble(tv_price.getText().toString()));
                // The cart and held orders price a row by its price: the stored row takes this
                // spec's price, while the menu's goodsBean keeps its own.
                Double price = goodsBean.getPrice();
                goodsBean.setPrice(goodsBean.getSpecification_price());
                goodsBean.setGoodsCount(count);
                // This must follow setSpec_id above, because the key concatenates that value.
                goodsBean.setTempId(goodsBean.getId()+goodsBean.getSpec_id());
                LiteOrmUtils.updateGoods(goodsBean,true);
                goodsBean.setPrice(price);
            }

            // Only the maximum-count failure is shown to the user, as a toast about the limit of
            // 99; other failure types pass silently.
            @Override
            public void onAddFailed(int count, FailType failType) {
                if (failType == FailType.COUNT_MAX) {
                    ToastUtil.showTopToast("最多添加99个商品");
                }
            }

            // Like add, the spec id of the current selection keys the row.
            @Override
            public void onDelSuccess(int count) {
                goodsBean.setFirst_specification_id(goodspecs1.getId());
                if (goodspecs2 != null) {
                    goodsBean.setSecond_specification_id(goodspecs2.getId());
                    goodsBean.setSpec_cnt((TextUtils.isEmpty(goodspecs1.getName()) ? "" : goodspecs1.getName()) + (TextUtils.isEmpty(goodspecs2.getName()) ? "" : goodspecs2.getName()));
                    goodsBean.setSpec_id(goodspecs2.getId());
                } else {
                    goodsBean.setSpec_cnt(goodspecs1.getName());
                    goodsBean.setSpec_id(goodspecs1.getId());
                }
                // The price is read back from the shown text, as in add.
                goodsBean.setSpecification_price(Double.parseDouble(tv_price.getText().toString()));
                // As in add: the stored row takes this spec's price, the menu's goodsBean keeps its own.
                Double price = goodsBean.getPrice();
                goodsBean.setPrice(goodsBean.getSpecification_price());
                goodsBean.setGoodsCount(count);
                // A count of zero hands the keyed bean to deleteGoodsBean; any other count goes to
                // updateGoods with false instead of add's true.
                if (count==0){
                    goodsBean.setTempId(goodsBean.getId()+goodsBean.getSpec_id());
                    LiteOrmUtils.deleteGoodsBean(goodsBean);
                }else {
                    goodsBean.setTempId(goodsBean.getId()+goodsBean.getSpec_id());
                    LiteOrmUtils.updateGoods(goodsBean,false);
                }
                goodsBean.setPrice(price);

            }


            // Delete failures are ignored.
            @Override
            public void onDelFaild(int count, FailType failType) {
            }
        });

    }



    /**
     * The close icon is the only view given this listener. It reports 1 to action1 before
     * dismissing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_closeDialog) {
            action1.call(1);
            dismiss();
        }
    }



    /**
     * The dialog is 80% of the screen width, and its height wraps the content.
     */
    @Override
    protected float getWidth() {
        return DisplayUtil.getScreanWidth() * 0.80f;
    }


    @Override
    protected float getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_specifications;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }


    /**
     * This replaces only the two fields. The views are filled from them in onCreate, so only
     * values set before onCreate runs are displayed.
     */
    public void setValue(List<Goodspecs> goodspecsList, GoodsBean goodsBean) {
        this.goodspecsList = goodspecsList;
        this.goodsBean = goodsBean;
    }

    /**
     * Touching outside does not close this dialog, so the close icon, which calls action1, is the
     * visible way out.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
