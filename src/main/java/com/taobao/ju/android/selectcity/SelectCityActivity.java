/*
 * Lets the user pick a city from a list and returns it to the caller under the "selected_city"
 * extra with RESULT_OK; the back key and back button return RESULT_CANCELED. The name passed in as
 * "city_name" marks the previous choice, both in the list adapter and in the located-city row.
 * City data comes from a cache first and from a network request otherwise. An IndexView scrolls
 * the list and, through the shared Handler, asks this activity to pop up the touched letter, which
 * then schedules a delayed hide message.
 */
package com.taobao.ju.android.selectcity;

import android.app.Activity;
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
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.jusdk.model.CityItem;

import java.util.ArrayList;

/**
 * 城市选择
 */
public class SelectCityActivity extends JuActivity implements AdapterView.OnItemClickListener {
    public static final int ID = 3;
    private static final String TAG = "SelectCityActivity";
    private EditText mEtCity;
    private ListView cityListView;
    CityAdapter mCityAdapter;
    private String mLastCityName;
    TextView indexAlphabet;

    Animation out;
    Animation.AnimationListener animListener = new HideIndexAnimationListener(this);

    public static final int MSG_INDEX_ALPHABET_SHOW = 1;
    public static final int MSG_INDEX_ALPHABET_HIDE = 2;
    /**
     * Receives MSG_INDEX_ALPHABET_SHOW from IndexView and the delayed MSG_INDEX_ALPHABET_HIDE
     * posted by showIndexAlphabet.
     */
    private Handler handler = new IndexHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city);
        mLastCityName = getIntent().getStringExtra("city_name");
        initViews();
    }

    private void initViews() {
        initActionBar();
        setCurrentView();

        mEtCity = (EditText)findViewById(R.id.SelectCity_et_city);
        cityListView = (ListView)findViewById(R.id.SelectCity_list_citys);
        indexAlphabet = (TextView)findViewById(R.id.SelectCity_tv_index_alphabet);
        mEtCity.addTextChangedListener(watcher);
        // setListView runs before the adapter is set below, so IndexView finds no adapter yet and
        // resolves its SectionIndexer on the first touch.
        IndexView indexView = (IndexView)findViewById(R.id.SelectCity_indexView);
        indexView.setListView(cityListView);
        indexView.setHandler(handler);

        out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        out.setAnimationListener(animListener);

        mCityAdapter = new CityAdapter(this, cityListView, mLastCityName);
        cityListView.setAdapter(mCityAdapter);
        cityListView.setLayoutAnimation(CityUtils.createLayoutAnimation(-0.8f, 500, 0.1f));
        cityListView.setOnItemClickListener(this);

        requestCity();
    }

    private void requestCity() {
        // show progress bar
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);

        // try to get from cache first and check if need to get from network
        ArrayList<CityItem> cities = CityUtils.getCachedCities(this);
        // A null or empty cache counts as a miss, and only then is the network request made.
        if (cities != null && cities.size() > 0) {
            Log.d(TAG, "get city list from cache.");
            // hide progress bar
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
            mCityAdapter.setCities(cities);
        } else {
            CityUtils.requestCities(this, new CityRequestCallback(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED);
            goBack();
            return true;
        }
        return false;
    }

    private void initActionBar() {

        JuActionBar mJuActionBar = this.getJuActionBar();
        mJuActionBar.setTitle("选择城市");
        mJuActionBar.setLeftButton(R.drawable.icon_navbar_back, "", new BackClickListener(this));
    }

    private void setCurrentView() {
        ImageView symbol = (ImageView)findViewById(R.id.selectCity_tv_symbol);
        TextView city = (TextView)findViewById(R.id.selectCity_tv_city);
        String cityString = JuApp.getInstance().getLocationCityName();

        // An empty location falls back to "无法定位". The check mark is shown only when the previous
        // choice equals the located name, and it keeps its layout default when no previous name
        // was passed.
        city.setText(TextUtils.isEmpty(cityString) ? "无法定位" : cityString);
        if (!TextUtils.isEmpty(mLastCityName)) {
            if (mLastCityName.equals(cityString)) {
                symbol.setVisibility(View.VISIBLE);
            } else {
                symbol.setVisibility(View.GONE);
            }
        }
        // The raw located name, which may be empty, is handed to the click listener.
        city.setOnClickListener(new CurrentCityClickListener(this, cityString));
    }

    /**
     * Field initializers run before onCreate, so watcher is already set when initViews registers
     * it.
     */
    TextWatcher watcher = new CityTextWatcher(this);

    private void goBack() {
        finish();
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out);
    }


    final void showIndexAlphabet(String showStr) {
        indexAlphabet.setVisibility(View.VISIBLE);
        indexAlphabet.setText(showStr);
        // Cancelling the pending hide before re-posting it means a drag across letters keeps the
        // label visible until 500 ms after the last letter change.
        handler.removeMessages(MSG_INDEX_ALPHABET_HIDE);
        handler.sendEmptyMessageDelayed(MSG_INDEX_ALPHABET_HIDE, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityItem city = (CityItem)mCityAdapter.getItem(position);
        // A null item finishes without setting a result; otherwise the launching intent is
        // returned with the chosen name added.
        if (city == null) {
            finish();
        } else {
            String name = city.getName();
            setResult(Activity.RESULT_OK, getIntent().putExtra("selected_city", name));
            finish();
        }
    }
}
