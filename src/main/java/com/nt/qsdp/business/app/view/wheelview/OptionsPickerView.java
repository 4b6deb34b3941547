/*
 * Shows three independent wheels, each backed by its own ArrayWheelAdapter, and reports their
 * chosen indices to a listener on submit. The constructor inflates the options layout into the
 * base class's contentContainer and routes the outside area, submit and cancel views to onClick.
 * Only init looks up the wheel views, so setPicker has to run before setSelectOptions, setLabels,
 * setCyclic or the wheel getters; until then those fields are null. setCityAdapter and
 * setDistrictAdapter let callers change a level's items after setup.
 */
package com.nt.qsdp.business.app.view.wheelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.wheelview.adapter.ArrayWheelAdapter;
import com.nt.qsdp.business.app.view.wheelview.lib.WheelView;
import com.nt.qsdp.business.app.view.wheelview.view.BasePickerView;

import java.util.ArrayList;

/**
 * 条件选择器
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    /**
     * Submit and cancel share one click listener, and these tags tell them apart in onClick.
     */
    private final static String TAG_SUBMIT = "submit";
    private final static String TAG_CANCEL = "cancel";
    
    private WheelView provinceWheelView;
    private ArrayWheelAdapter provinceAdapter;
    private WheelView cityWheelView;
    private ArrayWheelAdapter cityAdapter;
    private WheelView districtWheelView;
    private ArrayWheelAdapter districtAdapter;

    private OnOptionsSelectListener optionsSelectListener;
    private TextView tvTitle;
    //选项选择器
    private View optionspicker,tv_submit,tv_cancel;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        // -----确定和取消按钮
        viewOut.setOnClickListener(this);
        tv_submit=findViewById(R.id.tv_submit);
        tv_submit.setTag(TAG_SUBMIT);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_cancel.setTag(TAG_CANCEL);
        tv_submit.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tvTitle= (TextView) findViewById(R.id.tvTitle);

        optionspicker=findViewById(R.id.optionspicker);
    }

    /**
     * A null wheel is skipped, so a level missing from the layout is simply left unset.
     */
    public void setInitPicker(WheelView wv,ArrayWheelAdapter adapter,int current) {
        if (wv == null)
            return;
        wv.setAdapter(adapter);// 设置Adapter
        wv.setCurrentItem(current);//初始化时显示的数据
    }

    /**
     * Adapters are created only while they are null, so a second call keeps the first lists. Each
     * call still reruns init, which resets every wheel to index 0.
     */
    public void setPicker(ArrayList<T> optionsItems1,ArrayList<T> optionsItems2,ArrayList<T> optionsItems3){
        if (provinceAdapter==null){
            provinceAdapter = new ArrayWheelAdapter(optionsItems1);
        }
        if (cityAdapter==null){
            cityAdapter = new ArrayWheelAdapter(optionsItems2);
        }
        if (districtAdapter==null){
            districtAdapter = new ArrayWheelAdapter(optionsItems3);
        }
        init(optionspicker);
    }
    /**
     * 不联动情况下
     * @param optionspicker
     */
    void init(View optionspicker){
        // The wheels are looked up again on each init and rebound to the current adapters.
        provinceWheelView = (WheelView) optionspicker.findViewById(R.id.options1);
        setInitPicker(provinceWheelView,provinceAdapter,0);

        cityWheelView = (WheelView) optionspicker.findViewById(R.id.options2);
        setInitPicker(cityWheelView,cityAdapter,0);

        districtWheelView = (WheelView) optionspicker.findViewById(R.id.options3);
        setInitPicker(districtWheelView,districtAdapter,0);
    }

    /**
     * 设置选中的item位置
     * @param option1
     * @param option2
     * @param option3
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        // The indices go straight to the wheels, which only exist after setPicker.
        provinceWheelView.setCurrentItem(option1);
        cityWheelView.setCurrentItem(option2);
        districtWheelView.setCurrentItem(option3);
    }


    /**
     * Label 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // TextUtils.isEmpty also accepts null, so setLabels("km", null, "") gives "km", "" and "".
        provinceWheelView.setLabel(TextUtils.isEmpty(label1) ? "" : label1);
        cityWheelView.setLabel(TextUtils.isEmpty(label2) ? "" : label2);
        districtWheelView.setLabel(TextUtils.isEmpty(label3) ? "" : label3);
    }

    /**
     * 设置是否循环滚动
     * @param cyclic1 第一级
     * @param cyclic2 第二级
     * @param cyclic3 第三级
     */
    public void setCyclic(boolean cyclic1,boolean cyclic2,boolean cyclic3){
        provinceWheelView.setCyclic(cyclic1);
        cityWheelView.setCyclic(cyclic2);
        districtWheelView.setCyclic(cyclic3);
    }

    @Override
    public void onClick(View v) {
        // The outside area is matched by id and dismisses the picker before any tag is read.
        // viewOut comes from BasePickerView.
        if (viewOut.getId()==v.getId()){
            dismiss();
            return;
        }
        // Any tagged view other than cancel is treated as submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)){
            dismiss();
            return;
        }
        // Only the indices are reported, so callers map them back to their own lists. Without a
        // listener, submit just dismisses.
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(
                    provinceWheelView.getCurrentItem(),
                    cityWheelView.getCurrentItem(),
                    districtWheelView.getCurrentItem());
        }
        dismissing=false;
        dismiss();
    }


    /**
     * The indices arrive in wheel order: first, second, third.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public WheelView getProvinceWheelView() {
        return provinceWheelView;
    }

    public WheelView getCityWheelView() {
        return cityWheelView;
    }

    /**
     * An existing adapter has its items replaced in place. A newly created adapter is returned but
     * not attached to any wheel here.
     */
    public ArrayWheelAdapter setCityAdapter(ArrayList<T> cityList) {
        if (cityAdapter==null){
            cityAdapter=new ArrayWheelAdapter(cityList);
        }else {
            cityAdapter.setItems(cityList);
        }
        return cityAdapter;
    }

    public WheelView getDistrictWheelView() {
        return districtWheelView;
    }

    /**
     * This works the same way as setCityAdapter, but for the third level.
     */
    public ArrayWheelAdapter setDistrictAdapter(ArrayList<T> districtList) {
        if (districtAdapter==null){
            districtAdapter=new ArrayWheelAdapter(districtList);
        }else {
            districtAdapter.setItems(districtList);
        }
        return districtAdapter;
    }

    /**
     * tvTitle is found in the constructor, so the title can be set before setPicker.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
