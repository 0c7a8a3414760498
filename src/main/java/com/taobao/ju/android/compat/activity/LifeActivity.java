/*
 * List page for one category: intent extras with fallback values become the arguments of a
 * JuItemListFragment placed in R.id.jhs_life_content. On first creation the fragment is built and
 * added. After recreation the existing fragment is found again in that container. Either way it
 * gets a CategoryChangeListener. The action bar title falls back to a default text when no
 * category name is given.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.taobao.aliadapter.actionbar.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.juplugin.JuPluginBaseActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.JuItemListFragment;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.android.sdk.utils.StringUtils2;

public class LifeActivity extends JuPluginBaseActivity {

    public static final String TAG = "LifeActivity";

    private ActionBarAdapter actionBar;
    private JuItemListFragment itemListFragment;

    private LayoutInflater layoutInflater;

    private String categoryId;
    private String categoryName;
    private String city;
    private Long areaId;

    private String sortType;
    private String sortName;
    private String reverses;

    private Integer distance;

    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CITY_NAME = "city_name";
    public static final String CK = "ck";
    public static final String AREA_ID = "area_id";
    public static final String NEED_POSITION = "need_position";

    public static final String SORT_TYPE = "sort_type";
    public static final String SORT_NAME = "sort_name";
    public static final String REVERSES = "reverses";
    public static final String DISTANCE = "distance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_life_item_list);

        Intent intent = getIntent();
        // With no intent, none of the fields are set and no list fragment is created.
        if(intent != null) {
            categoryId = intent.getStringExtra(CATEGORY_ID);
            categoryName = intent.getStringExtra(CATEGORY_NAME);
            // The ck extra wins. Otherwise the last located city is used, and an empty value or
            // the text "null" becomes 上海.
            city = TextUtils.isEmpty(intent.getStringExtra(CK)) ? CityLocator.getLastCity(this): intent.getStringExtra(CK);
            // Defaults are 0 for both when the extras are absent.
            areaId = intent.getLongExtra(AREA_ID, 0L);
            distance = intent.getIntExtra(DISTANCE, 0);
            sortType = intent.getStringExtra(SORT_TYPE);
            sortName = intent.getStringExtra(SORT_NAME);
            reverses = intent.getStringExtra(REVERSES);
            layoutInflater = LayoutInflater.from(getApplicationContext());

            if (StringUtils2.isEmpty(categoryId)) {
                // "-1" is the category id when none was passed, giving "frontCatId:-1;" in the
                // list parameters.
                categoryId = "-1";
            }

            if (StringUtils2.isEmpty(city) || "null".equalsIgnoreCase(city)) {
                city = "上海";
            }

            setActionBarTitle(categoryName);

            // Only on first creation. After recreation the restored list fragment is taken back
            // and given its category listener again.
            if (savedInstanceState == null) {
                // Must run before the next call, which adds the fragment this one builds.
                registerForegroundListener();
                initFloatViews();
            } else {
                itemListFragment = (JuItemListFragment) getSupportFragmentManager().a(R.id.jhs_life_content);
                if (itemListFragment != null) {
                    itemListFragment.setCategoryChangeListener(new CategoryChangeListener(this));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void registerForegroundListener() {
        Bundle params = new Bundle();
        // Every field read here must already be set from the intent, because the fragment gets
        // these values only as creation arguments.
        params.putInt("extra_block_flags", 8);
        params.putInt("listType", ItemListType.LIFE.ordinal());
        params.putString("categoryName", categoryName);
        params.putString("sortName", sortName);
        params.putString("reverses", reverses);
        params.putString("city", city);
        params.putLong("areaId", areaId);
        params.putInt("distance", distance);
        // For example, categoryId "12" gives "frontCatId:12;".
        params.putString("optString", "frontCatId:" + categoryId+";");
            params.putString("pageUrl", UrlType.getUrlByClazz(this.getClass()));

        itemListFragment = JuItemListFragment.createNewInstance(params);
        itemListFragment.setCategoryChangeListener(new CategoryChangeListener(this));
    }

    private void initFloatViews() {
        // Commits a transaction that places the list fragment built by registerForegroundListener
        // in R.id.jhs_life_content. It needs that fragment to be non-null.
        getSupportFragmentManager().a().d(itemListFragment)
                .b(R.id.jhs_life_content, itemListFragment).e(itemListFragment).b();
    }

    @Override
    public void onRetry() {
        // The tip is removed before reloading, so the list can show again. A missing fragment
        // means only the tip is removed.
        removeNoDataTip();
        if (itemListFragment != null) {
            itemListFragment.loadData(true);
        }
    }

    public void setActionBarTitle(String title) {
        // Does nothing until initActionBar has created the adapter.
        if (actionBar != null) {
            if (!StringUtils2.isEmpty(title)) {
                actionBar.setTitle(IAliActionBar.ActionBarPosition.LEFT, title);
            } else {
                // An empty or null title falls back to 生活.
                actionBar.setTitle(IAliActionBar.ActionBarPosition.LEFT, "生活");
            }
        }
    }

    @Override
    protected void initActionBar() {
        actionBar = new ActionBarAdapter(this);
        actionBar.setTitleDrawable(R.drawable.jhs_main_topbar_title);
        actionBar.setTitle(IAliActionBar.ActionBarPosition.LEFT, categoryName);
    }
}
