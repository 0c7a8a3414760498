/*
 * Puts a three-button filter bar (category, area, sort) into a page container and turns taps on it
 * into popup lists shown by JuLifePopUpWindowManager. addToPage seeds the filter fields from a
 * Bundle, inflates the bar and builds the manager around popupSelectedListener. A tap runs
 * onClick, then onTabClicked, then showPopupTable, which shows the mask, opens one popup and
 * highlights that button. A pick comes back through onPopupItemSelected, which updates the shared
 * filter fields, relabels the buttons and passes every current filter to the
 * OnCategoryChangeListener, while dismissal restyles all buttons as unselected and hides the mask.
 * Page lifecycle calls are forwarded to the manager.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.LifeItemSort;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.control.JuLifePopUpWindowManager;
import com.taobao.ju.android.life.control.JuLifePopUpWindowManager.PopWindowTable;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import unnamed.NumberUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.builder.TrackBuilder2;

public class SortTabBlock implements View.OnClickListener,PageBlock{
    private View tabView; 
    private JuLifePopUpWindowManager   popupManager;
    private OnPageBlockEventListener pageBlockEventListener;
    private OnCategoryChangeListener categoryChangeListener;
    
    /**
     * Filter state shared by the bundle, the popup callback and refreshTabTexts; a null name means
     * its button shows the default label.
     */
    private String city;
    private String categoryId;
    private String categoryName;
    private String areaName;
    /**
     * Stays null until an area is picked, because the bundle never sets it; an empty area value is
     * stored as 0.
     */
    private Long areaId;
    private String sortName;
    /**
     * Holds "up" or "down" once applySortName recognises a sort label; before that it holds
     * whatever the bundle supplied.
     */
    private String sortOrder;
    private String sortKey;
    private TextView categoryView;
    private TextView areaView;
    private TextView sortView;

	/**
	 * Looked up in the container rather than in the bar; it is shown while a popup is open and
	 * hidden again on dismiss.
	 */
	private View maskView;
	
	/**
	 * The listener receives the full filter set after each popup pick, and onDestroy clears it.
	 */
	public void setOnCategoryChangeListener(OnCategoryChangeListener listener){
		categoryChangeListener =  listener;
	}
    
    /**
     * Inflates the bar without attaching it, because addToPage inserts it, and routes all three
     * buttons to this onClick; refreshTabTexts dereferences the three label views, so it must run
     * only after they are found.
     */
    private View createTabView(Context context, ViewGroup container) {
        View root = LayoutInflater.from(context).inflate(R.layout.jhs_main_life_sorttab, container, false); 
        root.findViewById(R.id.jhs_main_lifeSort_firstButton).setOnClickListener(this);
        root.findViewById(R.id.jhs_main_lifeSort_secondButton).setOnClickListener(this);
        root.findViewById(R.id.jhs_main_lifeSort_thirdButton).setOnClickListener(this);

        categoryView = (TextView) root.findViewById(R.id.jhs_main_lifeSort_firstButton).findViewById(R.id.jhs_main_lifeSort_first_text);
        areaView = (TextView) root.findViewById(R.id.jhs_main_lifeSort_secondButton).findViewById(R.id.jhs_main_lifeSort_second_text);
        sortView = (TextView) root.findViewById(R.id.jhs_main_lifeSort_thirdButton).findViewById(R.id.jhs_main_lifeSort_third_text);
        
        refreshTabTexts();
        return root;
    }
    
    /**
     * A null name falls back to the default text, and sortName is passed through sortLabelFor, so
     * "soldCount" or "销量" both show "销量" while "默认" shows "排序".
     */
    private void refreshTabTexts() {
    	categoryView.setText(categoryName != null ? categoryName : "分类");
    	areaView.setText(areaName != null ? areaName: "区域");
    	sortView.setText(sortName != null ? sortLabelFor(sortName) : "排序");
    }
    @Override
    public void addToPage(ViewGroup container, Bundle bundle) {
    	// Bundle keys are read as they stand: the initial sort order comes from "reverses" and the
    	// category id from "optString"; a missing key leaves its field null, so the default label
    	// is shown.
    	city = bundle.getString("city");
    	categoryName=bundle.getString("categoryName");
    	sortName=bundle.getString("sortName");
    	sortOrder=bundle.getString("reverses");
    	categoryId=bundle.getString("optString");
        tabView = createTabView(container.getContext(), container);
        maskView = container.findViewById(R.id.jhs_mask);

        // Index 0 places the bar ahead of the container's existing children.
        container.addView(tabView,0);
        // popupSelectedListener is assigned by its field initializer at construction, so the
        // manager already gets a non-null callback here.
        popupManager = new JuLifePopUpWindowManager(true, popupSelectedListener);
        // Only a listener registered before addToPage is told that the block is ready.
        if (pageBlockEventListener !=null) {
            pageBlockEventListener.onDone(this, true);
        }
    }

    @Override
    public void onResume() {
        // Lifecycle calls can arrive before addToPage or after onDestroy, when the manager is
        // null, which is why each call is guarded.
        if (popupManager != null) {
            popupManager.onResume();
        }
    }
    
    @Override
    public void onPause() {
    }

    @Override
    public void onStop(){
    	if (popupManager != null) {
    		popupManager.onStop();
    	}
    }

    @Override
    public void onDestroy() {
    	if (popupManager != null) {
    		popupManager.onDestroy();
    	}
    	// With the manager null, later onResume and onStop calls do nothing, and dropping the
    	// listener stops any further filter reports.
    	popupManager = null;
    	categoryChangeListener = null;
    }

    @Override
    public void invalidate(Fragment fragment) {
    }

    @Override
    public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
    	pageBlockEventListener =  listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, and any other id is ignored.
        if (v.getId()==R.id.jhs_main_lifeSort_firstButton) {
            onTabClicked(PopWindowTable.CATEGORY_TABLE);            
        } else if (v.getId()==R.id.jhs_main_lifeSort_secondButton) {
            onTabClicked(PopWindowTable.AREAR_TABLE);            
        } else if (v.getId()==R.id.jhs_main_lifeSort_thirdButton) {
            onTabClicked(PopWindowTable.SORT_TABLE);            
        }
    }
    private void onTabClicked(PopWindowTable popWindowTable) {
        showPopupTable(popWindowTable,city);
    }
    
    
    /**
     * categoryPress is the drawable resource for the left icon, and the selected flag picks both
     * the text color and the pressed or normal right arrow; color and both icons are set on every
     * call, so no state from an earlier call remains.
     */
    private void styleTab(TextView softTabTextView, boolean selected, int categoryPress) {
       	Context context = tabView.getContext();
       	Drawable leftImg = context.getResources().getDrawable(categoryPress); 
        if (selected) {
            softTabTextView.setTextColor(context.getResources().getColor(R.color.jhs_lifeSortTabSelected));
            Drawable autorIcon =context.getResources().getDrawable(R.drawable.jhs_main_lifetoolbar_arrow_press);
            softTabTextView.setCompoundDrawablesWithIntrinsicBounds(leftImg, null, autorIcon, null);
        } else {
            Drawable autorIcon =context.getResources().getDrawable(R.drawable.jhs_main_lifetoolbar_arrow_nomal);
            softTabTextView.setTextColor(context.getResources().getColor(R.color.jhs_lifeSortTabUnSelected));
            softTabTextView.setCompoundDrawablesWithIntrinsicBounds(leftImg, null, autorIcon, null);
        }
    }

    
    /**
     * Passing null restyles all three tabs as unselected and opens nothing, which is how dismissal
     * resets the bar; a real tab opens only its own popup, passing its current label text, and
     * logs a "show" click under the same tracking control.
     */
    private void showPopupTable(PopWindowTable softTab, String extra) {
    	// The mask is shown even for the null reset call, so onPopwindowDismiss has to hide it
    	// afterwards.
    	maskView.setVisibility(View.VISIBLE);//遮罩显示
        if (softTab== PopWindowTable.CATEGORY_TABLE) {
            popupManager.show(PopWindowTable.CATEGORY_TABLE, tabView, null,categoryView.getText().toString());
            styleTab(categoryView,true,R.drawable.jhs_main_lifetoolbar_category_press);
            TrackFacade.click(categoryView, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_TAB).add(ParamType.PARAM_ACTION.getName(), "show"));
        } else {
            styleTab(categoryView,false,R.drawable.jhs_main_lifetoolbar_category_nomal);
        }
        if (softTab == PopWindowTable.AREAR_TABLE) {
            // Only the area popup receives extra, and onTabClicked fills it with the city read
            // from the bundle.
            popupManager.show(PopWindowTable.AREAR_TABLE, tabView, extra,areaView.getText().toString());
            styleTab(areaView,true,R.drawable.jhs_main_lifetoolbar_area_press);
            TrackFacade.click(areaView, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_TAB).add(ParamType.PARAM_ACTION.getName(), "show"));
        } else {
            styleTab(areaView,false,R.drawable.jhs_main_lifetoolbar_area_nomal);
        }
        if (softTab == PopWindowTable.SORT_TABLE) {
            styleTab(sortView,true,R.drawable.jhs_main_lifetoolbar_sort_press);
            popupManager.show(PopWindowTable.SORT_TABLE, tabView, null,sortView.getText().toString());
            TrackFacade.click(sortView, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_TAB).add(ParamType.PARAM_ACTION.getName(), "show"));
        } else {
            styleTab(sortView,false,R.drawable.jhs_main_lifetoolbar_sort_nomal);
        }
    }
    
    JuLifePopUpWindowManager.PopupWindowSelectedToFragment popupSelectedListener = new JuLifePopUpWindowManager.PopupWindowSelectedToFragment() {
        
        @Override
        public void OnItemSelectedToFragment(View v, PopWindowTable popWindowTable, int postion, Object obj, String namePath) {
            onPopupItemSelected(v, popWindowTable, postion, obj, namePath);
            
        }
        
        @Override
        public void onPopwindowDismiss() {
            // Reset first and hide second: showPopupTable always makes the mask visible, so
            // swapping these two lines would leave it showing.
            showPopupTable(null, null);
            maskView.setVisibility(View.GONE);
            
        }
    };
    
    /**
     * obj is decoded by popup type: a String id for area and category, and a LifeItemSort.Sort for
     * sort. For example, an area obj of "" gives areaId 0, while "12" gives 12 through
     * NumberUtil.parseLong. After any branch the labels are refreshed and the whole filter set,
     * including untouched filters, goes to the listener.
     */
    protected void onPopupItemSelected(View v, PopWindowTable popWindowTable, int postion, Object obj, String namePath) {
        String clickName=null;
        if (popWindowTable.equals(PopWindowTable.AREAR_TABLE)) {
        	if(StringUtil.isEmpty((String)obj)){
        		areaId=0L;
        	}else{
        		areaId = NumberUtil.parseLong((String)obj);
        	}
        	// Picking "全城" clears areaName, so the button returns to its default label while
        	// areaId keeps the parsed value.
        	areaName = namePath.equals("全城") ? null : namePath;
            TrackFacade.click(v, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_TAB_Area).add(ParamType.PARAM_OBJECT_ID.getName(), areaId).add(ParamType.PARAM_OBJECT_NAME.getName(), areaName).add(ParamType.PARAM_POS.getName(), postion));
        } else if (popWindowTable.equals(PopWindowTable.CATEGORY_TABLE)) {
            categoryId=(String)obj;
            // clickName is null at this point, so picking "全部" clears categoryName and the button
            // shows its default label.
            categoryName=namePath.equals("全部") ? clickName : namePath;
            TrackFacade.click(v, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_TAB_Cat).add(ParamType.PARAM_OBJECT_ID.getName(), categoryId).add(ParamType.PARAM_OBJECT_NAME.getName(), categoryName).add(ParamType.PARAM_POS.getName(), postion));
        } else if (popWindowTable.equals(PopWindowTable.SORT_TABLE)) {
           // Only the show text of the first order entry names the sort; applySortName then
           // derives sortKey and sortOrder from it.
           sortName=((LifeItemSort.Sort)obj).order.get(0).show;
           applySortName(sortName);
           TrackFacade.click(v, TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_TAB_Sort).add(ParamType.PARAM_OBJECT_NAME.getName(), sortName).add(ParamType.PARAM_POS.getName(), postion));
        }
        refreshTabTexts();
        if (categoryChangeListener != null) {
        	categoryChangeListener.onCategoryChange(categoryName, areaName, categoryId,areaId, sortKey, sortOrder);
        }
    }
    
    /**
     * Maps a sort label to a request key and direction: "销量" sorts down, and the other three
     * recognised labels sort up. An empty or unknown label leaves sortKey and sortOrder unchanged.
     */
    private void applySortName(String sortName){
    	if(!TextUtils.isEmpty(sortName)){
    		if("默认".equals(sortName)){
    			sortKey="default";
    			sortOrder="up";
    		}else if("距离".equals(sortName)){
    			sortKey="distance";
    			sortOrder="up";
    		}else if("折扣".equals(sortName)){
    			sortKey="discount";
    			sortOrder="up";
    		}else if("销量".equals(sortName)){
    			sortKey="soldCount";
    			sortOrder="down";
    		}
    	}
    }
    /**
     * Accepts either the key or the label for distance, discount and sales, so a bundle value
     * "distance" and a popup pick "距离" display the same; anything else, including "默认", falls back
     * to "排序".
     */
    private String sortLabelFor(String sortName) {
    	String sortLabel=null;
    	
    	if("distance".equals(sortName) || "距离".equals(sortName)){
    		sortLabel= "距离";
		}else if("discount".equals(sortName) || "折扣".equals(sortName)){
			sortLabel= "折扣";
		}else if("soldCount".equals(sortName) || "销量".equals(sortName)){
			sortLabel= "销量";
		}else{
			sortLabel= "排序";
		}
    	return sortLabel;
    }
    /**
     * Called after every popup pick with the complete filter set: a name is null for a default or
     * whole-list entry, and areaId is null until an area has been chosen.
     */
    public interface  OnCategoryChangeListener {
    	public void onCategoryChange(String categoryName, String areaName, String categoryId,Long areaId, String sortKey, String sortOrder);
    }
}
