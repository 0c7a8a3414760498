/*
 * City picker that shows the located city at the top, a sticky-header city list, a side index and
 * a text filter. The list comes from the CityDataHelper cache when it is non-empty, and otherwise
 * from a network request whose callback handles the result. Picking a list row returns RESULT_OK
 * with the name in the "selected_city" extra of the launching intent. The back key returns
 * RESULT_CANCELED. The index view and showIndexAlphabet share one handler that hides the letter
 * overlay after a delay.
 */
package com.taobao.ju.android.compat.activity;

import android.os.Bundle;
import android.os.Handler;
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

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.selectcity.CityDataHelper;
import com.taobao.ju.android.compat.adapter.selectcity.CityListAdapter;
import com.taobao.ju.android.compat.adapter.selectcity.IndexView;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.model.CityItem;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 选择城市界面
 */
public class SelectCityActivity extends JuActivity implements AdapterView.OnItemClickListener {
	private static final String TAG = "SelectCityActivity";
	/**
	 * Message codes for the handler that is given to IndexView; showIndexAlphabet schedules the
	 * hide code.
	 */
	public static final int MSG_INDEX_ALPHABET_SHOW = 1;
	public static final int MSG_INDEX_ALPHABET_HIDE = 2;
	/**
	 * 代表的是那个Activity
	 */
	public static final int ID = 3;
	/**
	 * Taken from the "city_name" extra; it is compared with the located city to show the marker
	 * and passed to the adapter.
	 */
	private String mLastCityName;

	private StickyListHeadersListView cityListView;
	TextView indexAlphabet;
	private EditText mEtCity;
	CityListAdapter mCityAdapter;
	TextWatcher watcher = new CityFilterWatcher(this);
	Animation.AnimationListener animListener = new FadeOutListener(this);
	/**
	 * Fade-out animation with FadeOutListener attached, loaded in initViews.
	 */
	Animation out;
	private Handler handler = new IndexMessageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_select_city);
		mLastCityName=getIntent().getStringExtra("city_name");
		this.initViews();
	}

	public void initViews() {
		this.setCurrentView();
		this.mEtCity = (EditText) findViewById(R.id.jhs_SelectCity_et_city);
		this.cityListView = (StickyListHeadersListView) findViewById(R.id.jhs_SelectCity_list_citys);
		this.indexAlphabet = (TextView) findViewById(R.id.jhs_SelectCity_tv_index_alphabet);
		this.mEtCity.addTextChangedListener(watcher);
		IndexView categoryView = (IndexView) findViewById(R.id.jhs_SelectCity_indexView);
		categoryView.setListView(cityListView);
		categoryView.setHandler(handler);
		out = AnimationUtils.loadAnimation(SelectCityActivity.this, android.R.anim.fade_out);
		out.setAnimationListener(animListener);
		// The adapter must exist before requestCity, because the cache path adds items to it
		// directly.
		this.mCityAdapter = new CityListAdapter(this, cityListView, mLastCityName);

		cityListView.setAdapter(mCityAdapter);
		cityListView.setLayoutAnimation(CityDataHelper.getCascadeAnimationController(
				-0.8f, 500,
				0.1f));
		cityListView.setOnItemClickListener(this);
		requestCity();
		hideActionBar();
	}

	private void requestCity() {
		// The progress bar is hidden here only on the cache path; on the network path it is left
		// to CityRequestCallback.
		this.findViewById(R.id.jhs_progress_bar).setVisibility(View.VISIBLE);
		ArrayList<CityItem> citys = CityDataHelper.getDataFromCache(SelectCityActivity.this);
		// A null or empty cache both fall through to the network request.
		if (null != citys && citys.size() > 0) {
			com.alibaba.akita.a.d.d(TAG, "get city list from cache.");
			this.findViewById(R.id.jhs_progress_bar).setVisibility(View.GONE);
			mCityAdapter.addItems(citys);
		} else {
			CityDataHelper.requestCity(this, new CityRequestCallback(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets RESULT_CANCELED before finishing. Every other key returns false without
		// calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			goBack();
			return true;
		}
		return false;
	}

	public void initActionBar() {
		JuActionBar bar = getJuActionBar();
		bar.setTitle("选择城市");
		bar.setLeftButton(R.drawable.jhs_icon_navbar_back, "", new BackClickListener(this));
	}

	private void setCurrentView() {
		ImageView placeHolder = (ImageView) findViewById(R.id.jhs_selectCity_tv_symbol);
		TextView cityView = (TextView) findViewById(R.id.jhs_selectCity_tv_city);
		String localeCity = JuApp.getApp().getLocaleCity();
		// An empty located city shows "无法定位" (unable to locate) instead.
		cityView.setText(TextUtils.isEmpty(localeCity) ? "无法定位" : localeCity);
		// The marker's visibility is changed only when a last city was passed in; otherwise it
		// keeps its layout default.
		if(!TextUtils.isEmpty(mLastCityName)){
			if(mLastCityName.equals(localeCity)){
				placeHolder.setVisibility(View.VISIBLE);
			}else{
				placeHolder.setVisibility(View.GONE);
			}
		}
		cityView.setOnClickListener(new LocaleCityClickListener(this, localeCity));
	}

	private void goBack() {
		this.finish();
	}

	/**
	 * Each call cancels the pending hide and reschedules it 500 ms later, so the letter disappears
	 * 500 ms after the last call.
	 */
	final void showIndexAlphabet(String text) {
		this.indexAlphabet.setVisibility(View.VISIBLE);
		this.indexAlphabet.setText(text);
		this.handler.removeMessages(MSG_INDEX_ALPHABET_HIDE);
		this.handler.sendEmptyMessageDelayed(MSG_INDEX_ALPHABET_HIDE, 500L);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityItem item = (CityItem) mCityAdapter.getItem(position);
		// A row with no item finishes without setting a result, so the caller sees the activity's
		// default result.
		if (item == null) {
			this.finish();
		} else {
			// The result data is the launching intent itself with the selected name added.
			setResult(RESULT_OK, getIntent().putExtra("selected_city", item.getName()));
			com.taobao.jusdk.usertrack.UTExtSender.click(view, JParamBuilder
					.make(UTCtrlParam.SHT_LIST).add(ParamType.PARAM_POS.getName(), position)
					.add(ParamType.PARAM_TITLE.getName(), item.getName()).build());
			this.finish();
		}
	}

}
