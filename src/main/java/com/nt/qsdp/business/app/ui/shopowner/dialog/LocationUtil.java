/*
 * Builds a three-column province, city and district picker over CityBean rows read from the local
 * cities database, and reports the confirmed choice as one "province,city,district" string to the
 * Action1 given at construction. The constructor loads the provinces, the cities of the first
 * province and the districts of the first city, then wires the wheel listeners. A province change
 * reloads the cities and the first city's districts, and a city change reloads the districts. The
 * name lists feed the wheels, while the matching bean lists are indexed by the confirmed wheel
 * positions, so every reload refreshes both together. setLocation preselects all three wheels from
 * a free-text address.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.nt.qsdp.business.app.util.DBUtil;
import com.nt.qsdp.business.app.view.wheelview.OptionsPickerView;
import com.nt.qsdp.business.app.view.wheelview.bean.CityBean;
import com.nt.qsdp.business.app.view.wheelview.lib.WheelView;
import com.nt.qsdp.business.app.view.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LocationUtil {
	
	private static WheelView provinceWheelView;
	private static WheelView cityWheelView;
	private static WheelView districtWheelView;
	public OptionsPickerView locationPicker = null;
	/**
	 * Each name list is kept index-aligned with the bean list below it, except that an empty query
	 * leaves one blank name, so the wheel still has a row while the bean list stays empty.
	 */
	private ArrayList<String> provinceList = new ArrayList<String>();
	private ArrayList<CityBean> provinceCityBeanList = new ArrayList<CityBean>();
	private ArrayList<String> cityList = new ArrayList<String>();
	private ArrayList<CityBean> cityCityBeanList = new ArrayList<CityBean>();
	private ArrayList<String> districtList = new ArrayList<String>();
	private ArrayList<CityBean> districtCityBeanList = new ArrayList<CityBean>();
	
	private Action1<String> action1;

	/**
	 * The value 2 hides the district wheel; any other value shows all three wheels.
	 */
	private int flag;

	/**
	 * The picker is built right away, so the cities database must already be readable; action1
	 * later receives the confirmed text on the Android main thread.
	 */
	public LocationUtil(Context context, int flag, Action1<String> action1){
		this.action1 = action1;
		this.flag = flag;
		initLocationPicker(context);
	}
	
	/**
	 * At least one province, and at least one city under the first province, must exist, because
	 * get(0) on an empty bean list throws IndexOutOfBoundsException. Cities must load before
	 * districts, since the district query takes its parent id from cityCityBeanList.
	 */
	private void initLocationPicker(Context context) {
		if(locationPicker == null){
			locationPicker = new OptionsPickerView<String>(context);
			addProvince();
			addCityList(provinceCityBeanList.get(0).getId() + "");
			addDistrict(cityCityBeanList.get(0).getId() + "");
			locationPicker.setPicker(provinceList, cityList, districtList);
			provinceWheelView = locationPicker.getProvinceWheelView();
			cityWheelView = locationPicker.getCityWheelView();
			districtWheelView = locationPicker.getDistrictWheelView();
			// Hiding changes only visibility: districts are still loaded, and onOptionsSelect
			// still reads districtCityBeanList.
			if (flag == 2) {
				districtWheelView.setVisibility(View.GONE);
			}
			locationPicker.setTitle("城市选择");
			locationPicker.setCyclic(false, false, false);
			locationPicker.setSelectOptions(0, 0, 0);
			locationPicker.setOnoptionsSelectListener(onOptionsSelectListener);
			registerListener();
		} else {
			addCityList(provinceCityBeanList.get(0).getId() + "");
			addDistrict(cityCityBeanList.get(0).getId() + "");
			locationPicker.setPicker(provinceList, cityList, districtList);
		}
	}
	/**
	 * 根据地址字符串显示地址
	 * @param address
	 */
	public void setLocation(String address) {
		// Matching is by substring: at each level, the first bean in list order whose name occurs
		// anywhere in the address wins, and each level searches only the list loaded by the level
		// above. For example, if the province at index 4 matches, its cities replace the city
		// lists and indexoneItem becomes 4. If no city name then matches, indextwoItem stays 0 and
		// the districts of city 0 stay loaded.
		if(TextUtils.isEmpty(address))
			return;
		int indexoneItem = 0;//省的item
        int indextwoItem = 0;//市的item
        int indexThreeItem = 0;//区的item
        for (int i = 0; i < provinceCityBeanList.size(); i++){
        	//遍历省，拿到存在的省的item
            if (address.contains(provinceCityBeanList.get(i).getName())){
				// This reloads the city names and beans together, along with the districts of the
				// first city, so the wheels match the beans used by onOptionsSelect.
				addCityList(provinceCityBeanList.get(i).getId() + "");
				addDistrictOfCity(0);
	                indexoneItem = i;
                break;
            }
        }
        // If no province matched, this searches whatever city list is currently loaded, while the
        // province index stays 0.
        for (int j = 0; j < cityCityBeanList.size(); j++){
        	//从市集合拿市的item
            if (address.contains(cityCityBeanList.get(j).getName())){
            	addDistrict(cityCityBeanList.get(j).getId() + "");
    	        indextwoItem = j;
                break;
            }
        }
        for (int k = 0; k < districtCityBeanList.size(); k++){
        	//从区集合拿区的item
            if (address.contains(districtCityBeanList.get(k).getName())){
                indexThreeItem = k;
                break;
            }
        }
        // The city and district lists were just replaced, so those two wheels get new adapters
        // before the selection is applied; the province wheel keeps its items.
        locationPicker.setInitPicker(cityWheelView,
				locationPicker.setCityAdapter(cityList), 0);
        locationPicker.setInitPicker(districtWheelView,
				locationPicker.setDistrictAdapter(districtList), 0);
        locationPicker.setSelectOptions(indexoneItem, indextwoItem, indexThreeItem);
		
	}

	public void show(){
		if (locationPicker != null) {
			locationPicker.show();
		}
	}
	
	public void dismiss(){
		if (locationPicker != null) {
			locationPicker.dismiss();
		}
	}
	
	/**
	 * Appends without clearing, so it runs once per picker; provinceList stays index-aligned with
	 * the provinceCityBeanList set by the query.
	 */
	private ArrayList<String> addProvince(){
		ArrayList<CityBean> cityBeanList = getprovinceCityBeanList();
		for (CityBean cityBean : cityBeanList) {
			provinceList.add(cityBean.getName());
		}
		return provinceList;
	}
	
	/**
	 * Refills cityList in place, and the query replaces cityCityBeanList with a new list object,
	 * which cityListener detects by identity. A province with no cities yields one blank name and
	 * an empty bean list.
	 */
	private ArrayList<String> addCityList(String code){
		cityList.clear();
		ArrayList<CityBean> cityBeanList = getcityCityBeanList(code);
		for (CityBean cityBean : cityBeanList) {
			cityList.add(cityBean.getName());
		}
		if (cityList.size() == 0) {
			cityList.add("");
		}
		return cityList;
	}
	
	/**
	 * Same pattern as addCityList, keyed by a city id and filling the district lists.
	 */
	private ArrayList<String> addDistrict(String code){
		districtList.clear();
		ArrayList<CityBean> cityBeanList = getdistrictCityBeanList(code);
		for (CityBean cityBean : cityBeanList) {
			districtList.add(cityBean.getName());
		}
		if (districtList.size() == 0) {
			districtList.add("");
		}
		return districtList;
	}
	
	/**
	 * Loads the districts of the city at index. If that city does not exist, for example index 0
	 * after a province with no cities, it sets an empty bean list and one blank name, so
	 * onOptionsSelect reports no district.
	 */
	private void addDistrictOfCity(int index) {
		if (cityCityBeanList.size() > index) {
			addDistrict(cityCityBeanList.get(index).getId() + "");
		} else {
			districtCityBeanList = new ArrayList<CityBean>();
			districtList.clear();
			districtList.add("");
		}
	}
	
	/**
	 * last_index starts at 0, matching the initial selection, so only a move to a different
	 * province reloads; the city and district wheels are then rebuilt and reset to item 0.
	 */
	private OnItemSelectedListener provinceListener = new OnItemSelectedListener() {
		private int last_index = 0;
		@Override
		public void onItemSelected(int index) {
			if(last_index != index){
				
				addCityList(provinceCityBeanList.get(index).getId() + "");
				// A province with no cities gets an empty district column.
				addDistrictOfCity(0);
				last_index = index;
				if (locationPicker == null || cityList == null || cityList.size() == 0) {
					return;
				}
				locationPicker.setInitPicker(cityWheelView,
						locationPicker.setCityAdapter(cityList), 0);
				locationPicker.setInitPicker(districtWheelView,
						locationPicker.setDistrictAdapter(districtList), 0);
			}
		}
	};
	
	private OnItemSelectedListener cityListener = new OnItemSelectedListener() {
		// This starts at -1, so the first callback, even for index 0, reloads districts. The value
		// is paired with the city bean list it was read from, so picking the same index in a new
		// province still reloads.
		private int last_index = -1;
		private ArrayList<CityBean> last_list = null;
		@Override
		public void onItemSelected(int index) {
			if(last_index != index || last_list != cityCityBeanList){
				addDistrictOfCity(index);
				last_index = index;
				last_list = cityCityBeanList;
				if (locationPicker == null || districtList == null || districtList.size() == 0) {
					return;
				}
				locationPicker.setInitPicker(districtWheelView,
						locationPicker.setDistrictAdapter(districtList), 0);
			}
		}
	};
	
	/**
	 * options1 indexes the provinces; city and district are looked up only when their bean lists
	 * are non-empty, so a province P with no cities reports "P,,". Observable.just with
	 * observeOn(mainThread) posts the call to action1 onto the main thread instead of running it
	 * inline.
	 */
	private OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
		@Override
		public void onOptionsSelect(int options1, int option2, int options3) {
			CityBean provinceCityBean_indx = provinceCityBeanList.get(options1);
			CityBean cityCityBean_indx = null;
			if (cityCityBeanList.size() != 0)
				cityCityBean_indx = cityCityBeanList.get(option2);
			CityBean districtCityBean_indx = null;
			if (districtCityBeanList.size() != 0)
				districtCityBean_indx = districtCityBeanList.get(options3);
			CharSequence tx = (provinceCityBean_indx.getName() + "," 
					+ (cityCityBean_indx == null ? "" : cityCityBean_indx.getName()) + "," 
							+ (districtCityBean_indx == null ? "" : districtCityBean_indx.getName()));
			Observable.just(tx.toString())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(action1);
		}
	};
	
	/**
	 * The wheel fields must already be taken from the picker before this runs.
	 */
	private void registerListener() {
		provinceWheelView.setOnItemSelectedListener(provinceListener);
		cityWheelView.setOnItemSelectedListener(cityListener);
		locationPicker.setOnoptionsSelectListener(onOptionsSelectListener);
	}
	
	/**
	 * Province rows are matched with an empty parent argument; the result replaces
	 * provinceCityBeanList.
	 */
	private ArrayList<CityBean> getprovinceCityBeanList() {
		QueryBuilder qb = new QueryBuilder<>(CityBean.class);
		qb.where("parent = ? ", new String[] { "" });
		provinceCityBeanList = (ArrayList<CityBean>) DBUtil.getCitiesDataUtil().query(qb);
		return provinceCityBeanList;
	}
	/**
	 * Returns the child rows of parentId. Each call assigns a new list object, which the identity
	 * check in cityListener relies on.
	 */
	private ArrayList<CityBean> getcityCityBeanList(String parentId) {
		QueryBuilder qb = new QueryBuilder<>(CityBean.class);
		qb.where("parent = ?", new String[] { parentId });
		cityCityBeanList = (ArrayList<CityBean>) DBUtil.getCitiesDataUtil().query(qb);
		return cityCityBeanList;
	}
	private ArrayList<CityBean> getdistrictCityBeanList(String parentId) {
		QueryBuilder qb = new QueryBuilder<>(CityBean.class);
		qb.where("parent = ? ", new String[] { parentId });
		districtCityBeanList = (ArrayList<CityBean>) DBUtil.getCitiesDataUtil().query(qb);
		return districtCityBeanList;
	}

}
