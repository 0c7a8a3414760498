/*
 * Shows brand categories fetched over the network as a tabbed pager, with one tab per returned
 * option. onActivityCreated creates the business helper, wires the pager and its indicator, then
 * fetches categories unless a list is already held. The fetch callback stores the options in
 * mBrandCategory, which the inner adapter reads for page count, titles and option strings, and
 * then tells both adapter and indicator to refresh. Loading, no-data and no-network states use the
 * tip methods inherited from JuFragment, and the isInLoading flag stops a second fetch while one
 * is pending.
 */
package com.taobao.ju.android.compat.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.x;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.business.OptionBusiness;
import api.mtop.ju.model.option.get.Option;

import com.alibaba.akita.util.LogUtil;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar.JuActionBarMode;
import com.taobao.ju.android.compat.ui.indicator.ICustomTab;
import com.taobao.ju.android.compat.ui.indicator.UnderLineTabPageIndicator;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.util.ExpireTime;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class Tab3Fragment extends JuFragment {
	
	/**
	 * Assigned in initLayout from the inflated view, so getCurrentItemBrandFragment must not be
	 * called before onActivityCreated has run.
	 */
	ViewPager mTabPager;
	UnderLineTabPageIndicator indicator;
	/**
	 * List fragment used by loadData; reused across calls unless refresh is true, and cleared in
	 * onDestroy.
	 */
	private ItemBrandFragment mBrandList = null;
	BrandPagerAdapter adapter;
	
	/**
	 * Options from the last successful fetch; null or empty makes loadPreCheck fetch again and
	 * makes the adapter report zero pages.
	 */
	ArrayList<Option> mBrandCategory;
	
	/**
	 * Set when a fetch starts and cleared on success or in onUITaskEnd; while true, loadCategory
	 * returns without doing anything.
	 */
	boolean isInLoading;
	boolean isSuccess;
	
	private OptionBusiness optionBusiness;
	
	private String displayName;
	
	public Tab3Fragment() {
		 LogUtil.v(TAG, "fragment");
    }
	
	private final String TAG = "BrandFragment";

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned view is not attached here.
        View v = inflater.inflate(R.layout.jhs_frag_tab3_brand, null);
        return v;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBusiness();
        initLayout();
        // Order matters: initLayout needs getView(), and the fetch callback started by
        // loadPreCheck uses the adapter and indicator that initLayout sets up.
        loadPreCheck();
    }
    
    private void loadPreCheck() {
    	// A fetch starts only when no options are held; a non-empty list from an earlier fetch is
    	// kept as is.
    	if(mBrandCategory == null || mBrandCategory.size() <= 0) {
    		 if (!AndroidUtil.networkStatusOK(getActivity())) {
  	            showNoNetwork();  
  	      } else {
  	    	  loadCategory();
  	      }
    	}
    }
    
    private void initBusiness(){
    	if(optionBusiness == null){
    		optionBusiness = new OptionBusiness(getActivity(), null);
    	}
    }
    
    /**
     * Does work only while the fragment is added; a new list fragment is built when none exists or
     * refresh is true, otherwise the existing one is reused.
     */
    private void loadData(String optStr, boolean refresh){
    	try {
			if (isAdded()) {
				dismissNoDataTip();
			    if (mBrandList == null || refresh) {
			    	mBrandList = ItemBrandFragment.newInstance(optStr, 0);
			    	// The child list uses this fragment's image loader with animation enabled.
			    	mBrandList.setOutterImageLoader(getJuImageLoader(true));
			    }
			    getChildFragmentManager().a().d(mBrandList)
			    .b(R.id.jhs_brand_content, mBrandList).e(mBrandList).b();
			}
    	} catch (Exception e){
    		
    	}
    }
    
    @Override
    public void onJuActionBarUpdate(JuActionBar juActionBar) {
        juActionBar.setMode(JuActionBarMode.MODE_LEFT_TEXT_RIGHT);
        // The title is read from resources once and then cached in displayName.
        if(displayName == null){
        	displayName = getResources().getString(R.string.jhs_brand);
        }
        juActionBar.setTitle(displayName);
        juActionBar.getRightContainer().setVisibility(View.GONE);
    }

    
    private void initLayout() {
    	mTabPager = (ViewPager)getView().findViewById(R.id.jhs_pager);
    	indicator = (UnderLineTabPageIndicator)getView().findViewById(R.id.jhs_indicator);
    	// The adapter survives view recreation; only the pager and indicator lookups are redone.
    	if (adapter ==null){
    		 adapter  = new BrandPagerAdapter(getChildFragmentManager());
    	}
    	      
        mTabPager.setAdapter(adapter);
        // Bound after setAdapter so the indicator can read the pager's page count and titles.
        indicator.setViewPager(mTabPager);
        indicator.setOnCustomTabClickListener(new UnderLineTabPageIndicator.OnCustomTabClickListener(){
			@Override
			public void OnTabClicked(int position, ICustomTab tab) {

			}       	
        });
       
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageSelected(int position) 	{}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
					{
				 
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
        });        
	}

    private void loadCategory() {
		// A call made while a fetch is pending is ignored.
		if (isInLoading) {

		} else if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
			showNoNetwork();
		} else {
			showLoading();
			isInLoading = true;
			// The options request is made with a 30-minute ExpireTime.
			ExpireTime expireTime = new ExpireTime(30L,TimeUnit.MINUTES);
			if(optionBusiness == null){
				optionBusiness = new OptionBusiness(getActivity(), null);
			}
			 optionBusiness.getOptions(expireTime, new INetListener() {

	                @Override
	                public void onUIBefore(int reqType, Object reqContext) throws GenericException {
	                }

	                @Override
	                public void onException(int reqType, Object reqContext, GenericException e) {
	                    // Only request type 855 leads to the no-data tip; other types leave the
	                    // screen unchanged.
	                    if (reqType == 855) {
	                        showNoData();
	                    }
	                }

	                @SuppressWarnings("unchecked")
	                @Override
	                public void onSuccess(int reqType, MtopResponse response, BaseOutDo data, Object reqContext) throws GenericException {
	                    if (data != null && data.getData() != null) {
	                        ArrayList<Option> md = (ArrayList<Option>) data.getData();
	                        // At least two options are required: a list of size 1, for example,
	                        // goes to showNoData instead of building tabs.
	                        if (md != null && md.size() > 1) {
	                            isInLoading = false;
	                            isSuccess = true;
	                            mBrandCategory = md;
	                            // Both refreshes re-read mBrandCategory, so the assignment above
	                            // must come first.
	                            adapter.notifyDataSetChanged();
	                            indicator.notifyDataSetChanged();
	                            dismissNoDataTip();
	                        } else {
	                            showNoData();
	                        }
	                    } else {
	                        showNoData();
	                    }
	                }


	                @Override
	                public void onError(int reqType, MtopResponse response, Object reqContext) throws GenericException {
	                    if (reqType == 855) {
	                        // For type 855, a network error shows the no-network tip and any other
	                        // error shows no-data.
	                        if (response != null && response.isNetworkError()) {
	                            showNoNetwork();
	                        } else {
	                            showNoData();
	                        }
	                    }
	                }

	                @Override
	                public void onUITaskEnd(int reqType, Object reqContext) throws GenericException {
	                	// Clearing the flag at the end of each request task lets onRetry fetch
	                	// again after a failure.
	                	isInLoading = false;
	                }
	            });

		}
	}
     
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBrandCategory = null;
        mBrandList = null;
    }
    
    public void backPolicy() {
        getCurrentItemBrandFragment().backPolicy();

    }
    
    /**
     * Asks the adapter for the object at the pager's current page; the cast relies on getItem
     * building only ItemBrandFragment pages.
     */
    public ItemBrandFragment  getCurrentItemBrandFragment(){
    	int page = mTabPager.getCurrentItem();
    	return (ItemBrandFragment)adapter.instantiateItem(mTabPager,page);
    }
    
    @Override
    public void onRetry() {
    	// A retry goes straight to loadCategory, which checks isInLoading and the network itself.
    	loadCategory();
    }
    
    /**
     * Every page is derived from the enclosing fragment's mBrandCategory.
     */
    class BrandPagerAdapter extends  x{
    	private ArrayList<Fragment> fragments = new  ArrayList<Fragment>();
    	
    	public BrandPagerAdapter(FragmentManager fm){
    		super(fm);
    	}
    	
		@Override
		public Fragment getItem(int position) {
			// Each page gets its option's optStr and its index, and getItem returns whatever
			// setCategoryName returns.
			ItemBrandFragment itemBrandFragment = ItemBrandFragment.newInstance(getOptStr(position), position);						
			return itemBrandFragment.setCategoryName((String)getPageTitle(position));
		}
		
		@Override	
		public CharSequence getPageTitle(int position) {	
			// Gives "" when there is no list or the position is past its end; with 3 options,
			// position 3 yields an empty title.
			return  mBrandCategory != null && position < mBrandCategory.size()? mBrandCategory.get(position).displayName : "";
		}
		
		public String getOptStr(int position) {	
			return mBrandCategory != null && position < mBrandCategory.size()? mBrandCategory.get(position).optStr : "";
		}
		
		@Override
		public int getCount() {
			// No list means zero pages.
			return mBrandCategory == null ? 0 : mBrandCategory.size();

		}
		
		 public void unregisterDataSetObserver(DataSetObserver observer) {
			 // Null observers are not passed to the superclass.
			 if (observer != null) {
		            super.unregisterDataSetObserver(observer);
		        }
		    }
		 /**
		  * If saving state throws, null is returned instead.
		  */
		 public Parcelable saveState() {
		        Parcelable state = null;
		        try {
					state = super.saveState();
				} catch (Exception e) {
				}
		        return state;
		    }
		
    }
    
    @Override
    public void updateActionBar() {
    	// Returns early only when the fragment is both detached and not visible.
    	if (isDetached() && !isVisible()) {
    		return;
    	}
    	// This override replaces the base updateActionBar, so onResume sets the left title and the
    	// title drawable through a local ActionBarAdapter and does not call onJuActionBarUpdate;
    	// the local adapter shadows the pager adapter field.
    	ActionBarAdapter adapter = new ActionBarAdapter(getActivity());
    	adapter.setHomeButtonEnabled(false);
    	adapter.setTitleDrawable(R.drawable.jhs_main_topbar_title);
    	adapter.setTitle(IAliActionBar.ActionBarPosition.LEFT, "品牌团");
    }
    
}
