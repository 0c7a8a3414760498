/*
 * Lets the user pick a city from a searchable list with sticky headers and an alphabet index, and
 * returns the chosen name through the result intent's city extra. The current location city is
 * shown at the top and can be picked the same way. The city list comes from a cache when it has
 * entries and from a network request otherwise. The index bar posts letter messages to the
 * handler, which shows a letter overlay and fades it out 500 ms after the last letter.
 */
package com.taobao.ju.android.life.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.jusdk.model.CityItem;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.adapter.CityListAdapter;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import com.taobao.ju.android.common.locate.LocationUtils;
import com.taobao.ju.android.life.util.CityListUtil;
import com.taobao.ju.android.sdk.utils.IntentExtraUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import unnamed.TrackUtils;
import unnamed.UTParamBuilder;

/**
 * 选择城市页
 */
@UIUrl(urls = "tmall://go/ju/city_chooser")
public class SelectCityActivity extends JuActivity implements
		AdapterView.OnItemClickListener {

	private static final String TAG = "SelectCityActivity";
	public static final int ID = 3;

	// 搜索
	private EditText mEtCity;

	// 城市列表

	private StickyListHeadersListView cityListView;

	/**
	 * Passed in by the caller, used to mark the location city and handed to the adapter.
	 */
	private String mLastCityName; // 用来表示当前页面所显示的城市

	// 城市数据适配器
	CityListAdapter mCityAdapter;

	TextView indexAlphabet;

	Animation out;

	// 搜索框的监听器
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

			// Each edit sends the whole current text to the adapter's fuzzy search.
			String keyWords = s.toString();
			mCityAdapter.fuzzySearch(keyWords);

		}
	};

	Animation.AnimationListener animListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The fade-out leaves the view at full opacity when it ends, so the overlay is set to
			// GONE here to keep it hidden.
			indexAlphabet.setVisibility(View.GONE);
		}
	};

	public static final int MSG_INDEX_ALPHABET_SHOW = 1;
	public static final int MSG_INDEX_ALPHABET_HIDE = 2;

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {

			switch (msg.what) {
			case MSG_INDEX_ALPHABET_SHOW:
				// The index bar is expected to put the letter as a String in msg.obj.
				String alpha = (String) msg.obj;
				showIndexAlphabet(alpha);
				break;

			case MSG_INDEX_ALPHABET_HIDE:

				// Uses the fade-out animation created in initViews, whose listener hides the
				// overlay when it ends.
				indexAlphabet.startAnimation(out);

				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_select_city);

		mLastCityName = IntentExtraUtil.getStringExtra(getIntent(),
				ParamType.PARAM_CITY.getName());

		initViews();
	}

	public void initViews() {
		setCurrentView();

		mEtCity = (EditText) findViewById(R.id.jhs_SelectCity_et_city);
		cityListView = (StickyListHeadersListView) findViewById(R.id.jhs_SelectCity_list_citys);
		indexAlphabet = (TextView) findViewById(R.id.jhs_SelectCity_tv_index_alphabet);
		mEtCity.addTextChangedListener(watcher);
		IndexView indexBar = (IndexView) findViewById(R.id.jhs_SelectCity_indexView);
		indexBar.setListView(cityListView);
		indexBar.setHandler(handler);

		// The animation and its listener are set up before the adapter and data, so a hide message
		// from the index bar always finds them.
		out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		out.setAnimationListener(animListener);

		// The adapter must exist before requestCity, because both the cache branch and the network
		// callback add items to it.
		mCityAdapter = new CityListAdapter(this, cityListView, mLastCityName);
		cityListView.setAdapter(mCityAdapter);
		cityListView.setLayoutAnimation(CityListUtil.getCascadeAnimationController(-0.8f,
				500, 0.1f));
		cityListView.setOnItemClickListener(this);

		requestCity();
		hideActionBar();
	}

	/**
	 * 获取城市列表信息
	 */
	private void requestCity() {
		findViewById(R.id.jhs_progress_bar).setVisibility(View.VISIBLE);
		// 从缓存中获取城市信息
		final ArrayList<CityItem> results = CityListUtil.getDataFromCache(this);
		// An empty cached list counts as a miss and falls through to the network.
		if (results != null && results.size() > 0) {// 缓存中有城市信息
			JuLog.d(TAG, "get city list from cache.");
			findViewById(R.id.jhs_progress_bar).setVisibility(View.GONE);
			mCityAdapter.addItems(results);
		} else {
			CityListUtil.requestCity(this, new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					// The progress bar is hidden even when the callback brings no list, so a
					// failed request does not leave it spinning.
					findViewById(R.id.jhs_progress_bar).setVisibility(
							View.GONE);
					if (msg != null) {
						final ArrayList<CityItem> results = (ArrayList<CityItem>) msg.obj;
						if (results != null) {
							JuLog.d(TAG, "get city list from net.");
							mCityAdapter.addItems(results);
						}
					}
					return true;
				}
			});
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns RESULT_CANCELED and consumes the key; other keys return false without
		// calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_CANCELED);
			goBack();
			return true;
		}

		return false;
	}

	private void setCurrentView() {
		ImageView tvSymbel = (ImageView) findViewById(R.id.jhs_selectCity_tv_symbol);

		TextView tvCity = (TextView) findViewById(R.id.jhs_selectCity_tv_city);

		final String gpsCity = LocationUtils.getGpsCity();
		// A placeholder string is shown when no location city is known.
		tvCity.setText(TextUtils.isEmpty(gpsCity) ? "无法定位" : gpsCity);

		// The check mark shows only when the caller's city equals the location city; with no
		// caller city, the layout's default visibility stays.
		if (!TextUtils.isEmpty(mLastCityName)) {
			if (mLastCityName.equals(gpsCity)) {
				tvSymbel.setVisibility(View.VISIBLE);
			} else {
				tvSymbel.setVisibility(View.GONE);
			}
		}

		tvCity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the location row returns gpsCity as the city extra on the launching
				// intent.
				setResult(Activity.RESULT_OK,
						getIntent().putExtra(ParamType.PARAM_CITY.getName(),
								gpsCity));
				TrackUtils.clickCtrl(v,
						UTParamBuilder.of(
								UTCtrlParam.SHTCityChoose_BTN_CityCancel)
								.build());
				finish();
			}
		});

	}

	private void goBack() {
		finish();
	}

	void showIndexAlphabet(String s) {
		indexAlphabet.setVisibility(View.VISIBLE);
		indexAlphabet.setText(s);
		// Removing the pending hide message restarts the 500 ms timer on each letter, so the
		// overlay stays up while the user drags along the index.
		handler.removeMessages(MSG_INDEX_ALPHABET_HIDE);
		handler.sendEmptyMessageDelayed(MSG_INDEX_ALPHABET_HIDE, 500);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		CityItem city = (CityItem) mCityAdapter.getItem(position);
		// A position with no city finishes without setting a result.
		if (city == null) {
			finish();
		} else {
			setResult(Activity.RESULT_OK,
					getIntent().putExtra(ParamType.PARAM_CITY.getName(),
							city.getName()));
			TrackUtils.clickCtrl(arg1, createListUTParamBuilder(position, city));
			finish();
		}
	}

	/**
	 * Records the tapped position and city name for click tracking.
	 */
	private UTParamBuilder createListUTParamBuilder(int position, CityItem city) {
		return UTParamBuilder.of(UTCtrlParam.SHTCityChoose_LIST)
				.put(ParamType.PARAM_POS.getName(), position)
				.put(ParamType.PARAM_TITLE.getName(), city.getName()).build();
	}

}
