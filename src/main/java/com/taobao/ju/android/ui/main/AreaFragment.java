/*
 * Side panel for filtering by area or distance. On creation it marks the stored choice from
 * CityUtil and loads the city's areas through GetAreasTask, whose results feed lvAreas and whose
 * clicks go to AreaItemClickListener. Distance clicks mark one option and report it through the
 * support callback. Each time the panel is shown again, it re-reads the city from support and
 * reloads the areas.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.utils.CityUtil;
import com.taobao.ju.android.utils.StringUtils;

/**
 * 地域侧边做选择
 * 
 */
public class AreaFragment extends Fragment {
	/**
	 * Tag under which the panel is added; MainActivity looks it up by this tag to decide whether
	 * Back should close it.
	 */
	public static final String TAG_AREA_FRAGMENT = "tag_area_fragment";
	
	private TextView tvAll, tvOneKm, tvThreeKm, tvFiveKm;

	ListView lvAreas;
	ViewGroup vgAreas;
	private ViewGroup vgDistance;
	String cityName;
	AreaFragment$AreaFragmentSupport support;
	
	/**
	 * Values passed to onDistanceSelected; checkSelected compares the stored distance against the
	 * strings "1", "3" and "5", so these must stay in step.
	 */
	public static final int AREA_DISTANCE_1_KM = 1;
	public static final int AREA_DISTANCE_3_KM = 3;
	public static final int AREA_DISTANCE_5_KM = 5;
	
	/**
	 * Limits the area load in onActivityCreated to the first call; later loads come from
	 * onHiddenChanged.
	 */
	private boolean init = true;
	
	public AreaFragment(){
		Log.v("fragment", "fragment");
	}

	/**
	 * Sets cityName directly on the new instance rather than through an arguments bundle.
	 */
	public static AreaFragment getInstance(String cityName) {
		AreaFragment areaFragment = new AreaFragment();
		areaFragment.cityName = cityName;
		return areaFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_area, null);
		
		vgDistance = (ViewGroup) rootView.findViewById(R.id.vg_distance);
		tvAll = (TextView) rootView.findViewById(R.id.tv_all);
		tvAll.setOnClickListener(onClickListener);
		tvOneKm = (TextView) rootView.findViewById(R.id.tv_1km);
		tvOneKm.setOnClickListener(onClickListener);
		tvThreeKm = (TextView) rootView.findViewById(R.id.tv_3km);
		tvThreeKm.setOnClickListener(onClickListener);
		tvFiveKm = (TextView) rootView.findViewById(R.id.tv_5km);
		tvFiveKm.setOnClickListener(onClickListener);
		
		vgAreas = (ViewGroup) rootView.findViewById(R.id.vg_area);
		lvAreas = (ListView) rootView.findViewById(R.id.llv_area);
		lvAreas.setOnItemClickListener(onItemClickListener);
		
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Marks run before the area request is fired, so the highlights reflect stored state while
		// the list loads.
		checkSelected();
		if(init){
			init = false;
			getAreasInCity();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if(support != null){
				// Without a support object, the previously held cityName is reused for the reload.
				cityName = support.getCurCity();
			}
			getAreasInCity();
		}
	}

	private void checkSelected() {
		// 地区
		CityUtil.getCityName(JuApp.getInstance());
		String areaId = CityUtil.getAreaId(JuApp.getInstance());

		// 距离
		CityUtil.getDistanceName(JuApp.getInstance());
		String distance = CityUtil.getDistance(JuApp.getInstance());

		// Clears all four marks first, so at most one is set below.
		setTextViewRightDrawable(tvAll, 0);
		setTextViewRightDrawable(tvOneKm, 0);
		setTextViewRightDrawable(tvThreeKm, 0);
		setTextViewRightDrawable(tvFiveKm, 0);
		// A stored distance takes priority: "3" marks only the 3 km option, and an unmatched value
		// such as "2" marks none. With no distance, "all" is marked only if no area id is stored
		// either.
		if (!StringUtils.isEmpty(distance)) {
			if ("1".equals(distance))
				setTextViewRightDrawable(tvOneKm, R.drawable.area_selected);
			else if ("3".equals(distance))
				setTextViewRightDrawable(tvThreeKm, R.drawable.area_selected);
			else if ("5".equals(distance))
				setTextViewRightDrawable(tvFiveKm, R.drawable.area_selected);
		} else {//默认全部
			if(StringUtils.isEmpty(areaId)) setTextViewRightDrawable(tvAll, R.drawable.area_selected);
		}
		
		//地址不为空，則显示距離
		if(StringUtils.isEmpty(JuApp.getAppEnv().getLocation().longitude) || StringUtils.isEmpty(JuApp.getAppEnv().getLocation().latitude)){
			vgDistance.setVisibility(View.GONE);	
		} else {
			vgDistance.setVisibility(View.VISIBLE);			
		}
	}

	/**
	 * A resId of 0 removes all four compound drawables; any other id is placed on the right at its
	 * intrinsic size.
	 */
	final void setTextViewRightDrawable(TextView tv, int resId) {
        if (resId == 0){
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(resId) ,null);
        }
    }
	
	/**
	 * Each case marks exactly one option, clears the other three, and notifies support if set;
	 * clicks on other ids do nothing.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_all:
				setTextViewRightDrawable(tvAll, R.drawable.area_selected);
				setTextViewRightDrawable(tvOneKm, 0);
				setTextViewRightDrawable(tvThreeKm, 0);
				setTextViewRightDrawable(tvFiveKm, 0);
				if(support != null) support.onAllSelected();
				break;
			case R.id.tv_1km:
				setTextViewRightDrawable(tvAll, 0);
				setTextViewRightDrawable(tvOneKm, R.drawable.area_selected);
				setTextViewRightDrawable(tvThreeKm, 0);
				setTextViewRightDrawable(tvFiveKm, 0);
				if(support != null) support.onDistanceSelected(AREA_DISTANCE_1_KM);
				break;
			case R.id.tv_3km:
				setTextViewRightDrawable(tvAll, 0);
				setTextViewRightDrawable(tvOneKm, 0);
				setTextViewRightDrawable(tvThreeKm, R.drawable.area_selected);
				setTextViewRightDrawable(tvFiveKm, 0);
				if(support != null) support.onDistanceSelected(AREA_DISTANCE_3_KM);
				break;
			case R.id.tv_5km:
				setTextViewRightDrawable(tvAll, 0);
				setTextViewRightDrawable(tvOneKm, 0);
				setTextViewRightDrawable(tvThreeKm, 0);
				setTextViewRightDrawable(tvFiveKm, R.drawable.area_selected);
				if(support != null) support.onDistanceSelected(AREA_DISTANCE_5_KM);
				break;
			}
		}

	};

	private AdapterView.OnItemClickListener onItemClickListener = new AreaItemClickListener(this);
	
	/**
	 * Hands this fragment to GetAreasTask and fires it on the host activity.
	 */
	private void getAreasInCity(){
		new GetAreasTask(this).fire(getActivity());
	}

	/**
	 * Must be set before clicks are to be reported; until then, selections only change the marks.
	 */
	public void setSupport(AreaFragment$AreaFragmentSupport support) {
		this.support = support;
	}

}
