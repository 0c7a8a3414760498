/*
 * Shows a city-scoped web tab whose action bar carries the current city on the left and a refresh
 * icon on the right. onCreate seeds the city from the last stored one. onActivityCreated then
 * starts a background city check, plus a location request when the stored locate time is over a
 * minute old. A city picked in SelectCityActivity comes back through onActivityResult, which saves
 * it, rewrites the page URL's ck value and reloads the web view. The inherited mActionBarAdapter
 * is shared with the base class: updateActionBar creates it, and setTitle writes nothing until it
 * exists.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.aliadapter.impl.ActionBarAdapter;
import com.taobao.aliadapter.impl.CityLocationRequest;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.SelectCityActivity;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.common.util.city.CityChangedListener;
import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.StringUtils2;

/**
 * 生活－城市选择的tab页面.
 *
 */
public class JuLifeTabWebViewFragment extends JuTabWebViewFragment {

	public CityChangedListener mCityChangedListener = new LifeCityChangedListener(this);
	/**
	 * Current city, seeded in onCreate and shown as the left action-bar label; this class replaces
	 * it only when the picker returns a different non-empty city.
	 */
	protected String mCity;
	private LinearLayout mLifeTtileCityLayout;
	private TextView mTvTitle;
	private String mNewCityName;
	private View mTitleContentView;
    private TextView mCustomView;
    private String mActionBarTitle;
    
    public JuLifeTabWebViewFragment() {
    }
    
    public static JuLifeTabWebViewFragment newInstance(String tabUrl) {
        return newInstance(tabUrl, false);
    }
    
    public static JuLifeTabWebViewFragment newInstance(String tabUrl, boolean waitRequest) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamType.PARAM_URL.getName(), tabUrl);
        bundle.putBoolean("disableActionBarAction", waitRequest);

        JuLifeTabWebViewFragment childFragment = new JuLifeTabWebViewFragment();
        childFragment.setArguments(bundle);

        return childFragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIsTabWebView = true;
		// An empty result makes the label fall back to 生活.
		mCity = CityLocator.getLastCity(getActivity());

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		checkGPSCity();
	}

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        actionBar.setMode(JuActionBar.JuActionBarMode.MODE_LEFT_CUSTOMVIEW_RIGHT);
        // mTitleContentView doubles as an initialised flag, so the custom title view is inflated,
        // installed and labelled only on the first update; later updates only reset the mode.
        if (mTitleContentView == null) {
            initTitleView();
            actionBar.setCenterCustomView(mTitleContentView);
            setTitle();
        }
    }

    private void initTitleView() {
        mTitleContentView = mInflater.inflate(R.layout.jhs_frag_life_title, null, false);
        mTitleContentView.setOnClickListener(new TitleViewClickListener(this));
    }

	/**
	 * Produces e.g. "Beijing ▼", or "生活 ▼" when mCity is empty; it does nothing before attach or
	 * before updateActionBar has created an adapter.
	 */
	final void setTitle() {
	    if (getActivity() == null || mActionBarAdapter == null) {
	        return;
	    }
	    
	    if (!StringUtils2.isEmpty(mCity)) {
	        mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, mCity + " ▼");
        } else {
            mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, "生活" + " " + "▼");
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any OK result with data counts as a city pick;
		// cancelled results are ignored.
		if (data != null && resultCode == Activity.RESULT_OK) {
			String city = data.getStringExtra("selected_city");
			if (!TextUtils.isEmpty(city)) {
				mNewCityName = city;
				if (!mNewCityName.equals(mCity)) {
					mCity = mNewCityName;
					// 如果城市变化了，则保存所选城市
					CityLocator.saveSelectedArea(getActivity(), mNewCityName, null, null);
					// 切换城市后的操作
					loadPageByUrl(city);
					setTitle();
				}
			} else {
				// An empty pick shows a locating toast and starts a new city check instead.
				Toast.makeText(getActivity(), getResources().getText(R.string.jhs_life_fragment_locating), Toast.LENGTH_SHORT).show();
				checkGPSCity();
			}
		}

	}

	/**
	 * 检查当前所在城市
	 */
	public void checkGPSCity() {
		checkGPSCity(getActivity(), mCity, mCityChangedListener);
	}

	public void checkGPSCity(Context ctx, String lastCity, CityChangedListener listener) {
		// new Handler() binds to the calling thread's Looper, so this must run on a looper thread
		// such as the main thread, which is where onActivityCreated and onActivityResult call it.
		Handler handler = new Handler();
		Thread thread = new Thread(new GpsCityRunnable(this, handler, lastCity, ctx, listener));
		thread.start();

		// Uses getActivity() rather than ctx, so this must be called while attached; ctx is passed
		// only to the runnable.
		SharedPreferences prefs = getActivity().getSharedPreferences("locate_time", Context.MODE_PRIVATE);
		long timestamp = prefs.getLong("time", 0);
		long current = System.currentTimeMillis();

		// The stored time defaults to 0, so the first run always locates. After that 1 * 60 * 1000
		// = 60000 ms must pass: a time stored 45000 ms ago skips the request, and one stored 61000
		// ms ago starts it.
		if ((current - timestamp) > (1 * 60 * 1000)) {
			// 距上次定位超过一分钟时重新定位
			CityLocationRequest req = new CityLocationRequest();
			req.locate(new LocateTimeCallback(this, prefs));
		}
	}

	/**
	 * 设置标题栏：左侧城市选择，右侧刷新按钮
	 */
	@Override
	public void updateActionBar() {
	    // Skips only when the fragment is both detached and not visible; either condition alone
	    // still rebuilds the bar.
	    if (isDetached() && !isVisible()) {
	        return;
	    }
	    
	    mActionBarAdapter = new ActionBarAdapter(getActivity());
		if(!StringUtils2.isEmpty(mCity)) {
			mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, mCity + " ▼");
		} else {
			mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, "生活" + " " + "▼");
		}
		mActionBarAdapter.setIcon(IAliActionBar.ActionBarPosition.RIGHT, R.drawable.abc_refresh);
		mActionBarAdapter.setClickListener(IAliActionBar.ActionBarPosition.RIGHT, new LifeRefreshListener(this));
		mActionBarAdapter.setDividerVisible(false);
		mActionBarAdapter.setBackground(R.drawable.jhs_main_topbar_title);
		mActionBarAdapter.setClickListener(IAliActionBar.ActionBarPosition.LEFT, new CitySelectClickListener(this));
	}
	
	/**
	 * Dropping page titles keeps the base class from overwriting the city label in the left slot.
	 */
	@Override
    public void updateTitle(WebView web, String title) {
        //Left title in Actionbar is fixed
        return;
    }

	/**
	 * Writes the rewritten URL back to url before loading, so later loads keep the city. When
	 * "?ck=" is present, everything after it is replaced: "page?ck=A&x=1" with city B becomes
	 * "page?ck=B". Otherwise "?ck=B" is appended, and an empty url does nothing.
	 */
	final void loadPageByUrl(String cityName) {
		if (!TextUtils.isEmpty(url)) {
			String newUrl = "";
			if (url.contains("?ck=")) {
				int index = url.indexOf("?ck=") + 4;
				newUrl = url.substring(0, index) + cityName;
			} else {
				newUrl = url + "?ck=" + cityName;
			}
			url = newUrl;
			webView.loadUrl(newUrl);
		}
	}

	/**
	 * 启动城市选择页面.
	 */
	final void startSelectCityPage(View refView) {
		// The current city goes out as "city_name"; the choice comes back in onActivityResult as
		// "selected_city".
		Intent intent = new Intent(getActivity(), SelectCityActivity.class);
		intent.putExtra("city_name", mCity);
		startActivityForResult(intent, 0);
		UTExtSender.click(refView, JParamBuilder.make(UTCtrlParam.SHT_BTN_City).build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	
}
