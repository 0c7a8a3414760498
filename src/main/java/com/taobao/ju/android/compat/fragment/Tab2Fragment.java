/*
 * Shows an item list set up as the LIFE list type for one city and keeps that city in step with
 * the user's choice and location checks. The constructor fixes the arguments, onCreate picks the
 * city, and getItemList loads items for mCity through OptionItemBusiness. The city changes in two
 * ways: SelectCityActivity returns a choice to onActivityResult, or checkGPSCity finds a different
 * current city and mCityChangedListener asks the user to confirm. Both paths set mCity, reload
 * with loadData(true), save the area, clear mDistance and refresh the title.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.Toast;

import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.aliadapter.impl.ActionBarAdapter;
import com.taobao.aliadapter.impl.CityLocationRequest;
import com.taobao.aliadapter.interfaces.IAliActionBar.ActionBarPosition;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.SelectCityActivity;
import com.taobao.ju.android.compat.activity.WebViewActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.common.util.city.CityChangedListener;
import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.Properties;

public class Tab2Fragment extends JuItemListFragment {

    /**
     * Last city returned by the picker; updatePageProps prefers it over mCity.
     */
    private String mNewCityName;
	private final String TAG = "Tab2Fragment";
	ActionBarAdapter mActionBarAdapter;

	public static final int DEF_PAGE_SIZE = 30;
	private View mFooter;
	private View mTitleContentView;
	private OptionItemBusiness mOptionItemBusiness;

	/**
	 * Every instance builds the same fixed arguments. The list type is stored as an ordinal, so
	 * reordering ItemListType changes the value passed.
	 */
	public Tab2Fragment() {
		super();
		
		Bundle bundle = new Bundle();

		bundle.putInt("extra_block_flags", 22);
		bundle.putString("extra_banner_type", "LIFE");
		bundle.putString("extra_block_title", "热门推荐");
		
		bundle.putBoolean("notAutoLoad", true);
        bundle.putString("pageUrl", UrlType.getUrlByClazz(Tab2Fragment.class));
        bundle.putInt("listType", ItemListType.LIFE.ordinal());
        bundle.putString("pageName", "Life");
        bundle.putString("pageKey", "LIFE");
        bundle.putString("location", "TAOBAO_LIFE_ALL");
        bundle.putString("version", "1.0");
        
        setArguments(bundle);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read once and then overwritten with an empty string, so a later onCreate on
        // the same intent falls back to the saved city.
        Intent intent = getActivity().getIntent();
        if(intent!=null){
            mCity = intent.getStringExtra("tab_2_city_name");
            intent.putExtra("tab_2_city_name", "");
        }
        
        if (TextUtils.isEmpty(mCity)) {
			mCity = getCity();
		}
        
        // Sets mPageSize to 30 after super.onCreate, replacing whatever value it held before.
        mPageSize = DEF_PAGE_SIZE;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	checkGPSCity();
    }
    
    @Override
    protected void getItemList() {
    	// The business object is created once and reused; each call loads for the current mCity,
    	// so changing mCity before loading changes the result.
    	if (mOptionItemBusiness == null) {
			mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
		}
    	mOptionItemBusiness.load(mCity, this);
    }
    
	@Override
	protected void addFooter() {
		// The footer is inflated once and kept, so later addFooter calls add the same view again;
		// its height comes from a dimension resource.
		if (mFooter == null) {
			mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.jhs_frag_life_footer, null);
			mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(R.dimen.jhs_life_footer_height)));		
			
			mFooter.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra(WebViewActivity.LAUNCH_KEY_URL, UrlType.LIFE_MORE_COUPON);
					startActivity(intent);
				}
			});
		}

		mListView.addFooterView(mFooter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with data is handled. An empty or missing selected_city shows a toast and
		// starts a location check instead of changing the city.
		if(data != null && resultCode == Activity.RESULT_OK){
		    String city = data.getStringExtra("selected_city");
		    if(!TextUtils.isEmpty(city)){
		        mNewCityName = city;
		        // Picking the city already shown does nothing, so there is no reload.
		        if(!mNewCityName.equals(mCity)){
		            mCity = mNewCityName;
		            loadData(true);
		            CityLocator.saveSelectedArea(getActivity(),mNewCityName,null,null);
		            //distance 清空，会重新loaddata的distance
		            mDistance = null;
		            setTitle();
		        }
		    }else{
		        Toast.makeText(getActivity(), "正在获取当前GPS位置...", Toast.LENGTH_SHORT).show();
		        checkGPSCity();
		    }
		}
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar actionBar) {
		actionBar.setMode(JuActionBar.JuActionBarMode.MODE_LEFT_CUSTOMVIEW_RIGHT);
		// The title view is built and attached only the first time; later updates find
		// mTitleContentView already set.
		if (mTitleContentView == null) {
			initTitleView();
			actionBar.setCenterCustomView(mTitleContentView);
			setTitle();
		}

	}
	
	private void initTitleView() {
		mTitleContentView = mInflater.inflate(R.layout.jhs_frag_life_title, null, false);
		mTitleContentView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v != null) {
				    startSelectCityPage(v);
				}
			}

		});
	}
	
	/**
	 * Tracks the click, then opens the picker with the current city and the button's spm under
	 * request code 0. onActivityResult handles the result without checking that code.
	 */
	public void startSelectCityPage(View v){

	    JParamBuilder trackParamBuilder = JParamBuilder.make(UTCtrlParam.SHT_BTN_City).markAsButton();
	    UTExtSender.click(v, trackParamBuilder);

	    Intent intent = new Intent(getActivity(), SelectCityActivity.class);
	    intent.putExtra("city_name", mCity);
	    SpmUtil.addSpm(intent, trackParamBuilder.getSpm());
	    startActivityForResult(intent,0);
	}
	
	/**
	 * Sends the city as a page property, preferring a picker choice over mCity; nothing is sent
	 * when both are empty.
	 */
	@Override
    public void updatePageProps() {
        Properties pp = new Properties();
        if(!StringUtils2.isEmpty(mNewCityName)){
            pp.put(ParamType.PARAM_CITY.getName(), mNewCityName);
        }else if(!StringUtils2.isEmpty(mCity)){
            pp.put(ParamType.PARAM_CITY.getName(), mCity);
        }
        if(pp.size()>0){
            UTExtSender.update(this, pp);
        }
        
    }
	
    /**
     * Does nothing until updateActionBar has created mActionBarAdapter. The left text is the city
     * plus a down triangle, or a fixed label when no city is known.
     */
    public void setTitle() {
        if (getActivity() != null && mActionBarAdapter != null) {
            if(!StringUtils2.isEmpty(mCity)){
                mActionBarAdapter.setText(ActionBarPosition.LEFT, mCity + " \u25BC");
            }else{
                mActionBarAdapter.setText(ActionBarPosition.LEFT, "生活 \u25BC");
            }
        }

	}
	
	 public String getCity() {
	        return CityLocator.getLastCity(getActivity());
	    }
	
	public void checkGPSCity() {
		checkGPSCity(getActivity(), mCity, mCityChangedListener);
    }

    /**
     * Looks up the city on a new thread and posts the result through a Handler bound to the
     * calling thread's looper, so this must be called from a looper thread. The listener fires
     * only when a non-empty city differs from a non-null oldCity. A CityLocationRequest runs at
     * most once a minute, based on the time stored in the locate_time preferences.
     */
    public void checkGPSCity(final Context context, final String oldCity,
            final CityChangedListener cityChangeListener) {
        final Handler mHandler = new Handler();
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                double lat = 0;
                double lon = 0;
                final String cityName;
                cityName = CityLocator.getCurrentCity(lat, lon, context);
                if (!TextUtils.isEmpty(cityName)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (oldCity != null && !cityName.equals(oldCity)) {
                                if (cityChangeListener != null) {
                                    cityChangeListener.OnCityChanged(cityName);
                                }
                            }
                        }
                    });
                }

            }
        });
        th.start();
        //每隔1分钟进行一次刷新
        final SharedPreferences locate = getActivity().getSharedPreferences("locate_time", 0);
        long time = locate.getLong("time", 0);
        // Example: a response stored 45 seconds ago gives 45000 ms, not above 60000, so no request
        // is made; with no stored time the default 0 makes the gap large and a request is sent.
        boolean isLocate = (System.currentTimeMillis() - time) > 60000;
        if (isLocate) {
            new CityLocationRequest().request(new CityLocationRequest.CityLocationCallback() {
                @Override
                public void onCityLocationResponse(String code) {
                    // The time is stored when the response callback runs, not when the request is
                    // sent.
                    locate.edit().putLong("time", System.currentTimeMillis()).commit();
                }
            });
        }
    }
    
    
    /**
     * Asks before switching to the detected city; the neutral button closes the dialog with no
     * change. Once the fragment is detached, no dialog is shown.
     */
    public CityChangedListener mCityChangedListener = new CityChangedListener() {
        @Override
        public void OnCityChanged(final String cityName) {
            if(isDetached()){
                return;
            }
            
            
            new AlertDialog.Builder(mContext)
            .setMessage("当前检测到地理位置有变化，改为["+cityName+"]城市?")
            .setNeutralButton("取消", null)
            .setPositiveButton("改为"+cityName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UTExtSender.click(mContext, UTCtrlParam.SHT_BTN_city_prcity91);
                    // Does the same update as a picker choice in onActivityResult: set mCity,
                    // reload, retitle and save the area.
                    mCity = cityName;
                    loadData(true);
                    setTitle();
                    CityLocator.saveSelectedArea(getActivity(),cityName,null,null);
                    //distance 清空，会重新loaddata的distance
                    mDistance = null;
                    
                }
            }).show();
            
        }
            
    };
	
	/**
	 * Builds a new ActionBarAdapter unless the fragment is both detached and not visible. The
	 * adapter is hidden with setVisible(false) but keeps the city text and a left click that opens
	 * the picker, and setTitle depends on it existing.
	 */
	@Override
	public void updateActionBar() {
		if (!isDetached() || isVisible()) {
			mActionBarAdapter = new ActionBarAdapter(getActivity());
			if(!StringUtils2.isEmpty(mCity)){
			    mActionBarAdapter.setText(ActionBarPosition.LEFT, mCity + " \u25BC");
			}else{
			    mActionBarAdapter.setText(ActionBarPosition.LEFT, "生活 \u25BC");
			}
			mActionBarAdapter.setVisible(false);
			mActionBarAdapter.setBackground(R.drawable.jhs_main_topbar_title);
			
			mActionBarAdapter.setClickListener(ActionBarPosition.LEFT, new OnClickListener() {

				@Override
				public void onClick(View view) {
					if (view != null) {
	                    startSelectCityPage(view);
	                }
				}

			});
		}
	}

}
