/*
 * Shows a category's item list for one city. onCreate reads the category, city, area, distance and
 * sort values from the launching intent, fills in defaults, builds a custom title view and passes
 * the values to a JuItemListFragment as its arguments. The base class calls initActionBar after
 * onCreate, and that puts the title view into the action bar. The fragment reports category or
 * city changes through LifeCategoryListener, which calls reFreshTitle, and onRetry asks the same
 * fragment to reload.
 */
package com.taobao.ju.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.activity.base.JuPluginBaseActivity;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.JuItemListFragment;
import com.taobao.ju.android.compat.util.text.StringUtils2;
import com.taobao.ju.android.ui.JuActionBar;
import com.taobao.ju.android.url.UrlType;

public class LifeActivity extends JuPluginBaseActivity {

    public static final String TAG = "LifeActivity";

    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ID = "category_id";
    public static final String CITY_NAME = "city_name";

    public static final String AREA_ID = "area_id";
    public static final String DISTANCE = "distance";
    public static final String NEED_POSITION = "need_position";
    public static final String SORT_TYPE = "sort_type";
    public static final String SORT_NAME = "sort_name";
    public static final String REVERSES = "reverses";

    private String mCid;
    private String mCname;
    private String mCityName;

    private String mSortType;
    private String mSortName;

    private String mReverses;

    private View mTitleContentView;
    private TextView mCategroyView;
    private TextView mCustomView;

    private LayoutInflater mInflater;
    private Long         mAreaId;
    private Integer      distance;

    private JuItemListFragment mItemListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the base class's default layout, and this call replaces
        // it with the life list layout.
        setContentView(R.layout.jhs_ac_life_item_list);

        Intent intent = getIntent();

        mCid = intent.getStringExtra(CATEGORY_ID);
        mCname = intent.getStringExtra(CATEGORY_NAME);

        mCityName = intent.getStringExtra(CITY_NAME);
        // A missing area or distance extra becomes 0 before boxing, so these two fields are never
        // null after onCreate.
        mAreaId = intent.getLongExtra(AREA_ID,0L);
        distance = intent.getIntExtra(DISTANCE, 0);

        mSortType = intent.getStringExtra(SORT_TYPE);
        mSortName = intent.getStringExtra(SORT_NAME);

        mReverses = intent.getStringExtra(REVERSES);

        mInflater = LayoutInflater.from(getApplicationContext());

        // An empty category id becomes "-1", so the fragment's option string reads
        // "frontCatId:-1;". A missing city, or the literal text "null", falls back to a fixed
        // default city.
        if(StringUtils2.isEmpty(mCid))mCid = "-1";
        if(StringUtils2.isEmpty(mCityName) || "null".equalsIgnoreCase(mCityName))mCityName = "上海";

        initTitleView();
        reFreshTitle(mCname,mCityName);

        // On recreation the fragment manager restores the list fragment, so none is built here:
        // the restored one is taken back and given its category listener again.
        if(savedInstanceState == null){
            initFragment();
            replaceFragment();
        }else{
            mItemListFragment = (JuItemListFragment)getSupportFragmentManager().findFragmentById(R.id.jhs_life_content);
            if(mItemListFragment != null)mItemListFragment.setCategoryChangeListener(new LifeCategoryListener(this));
        }
        
    }

    @Override
    protected void onResume(){
        super.onResume();
    }


    /**
     * Called from the base onPostCreate, after onCreate has read mCname and built the title view,
     * which goes into the action bar here.
     */
    @Override
    protected void initActionBar(Bundle savedInstanceState){
        JuActionBar.init(this)
                .hideTitle()
                .refreshSubTitle(mCname)
                .addView(mTitleContentView);
    }


    /**
     * The view is inflated with no parent and attachToRoot false, so it stays unattached until
     * initActionBar adds it. The city text view has its compound drawables cleared.
     */
    private void initTitleView(){
        mTitleContentView = mInflater.inflate(R.layout.jhs_ac_life_title,null,false);

        mCategroyView = (TextView)mTitleContentView.findViewById(R.id.jhs_title_cat);
        mCustomView = (TextView)mTitleContentView.findViewById(R.id.jhs_title_textview);

        mCustomView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * LifeCategoryListener also calls this when the list fragment changes category. An empty name
     * shows a fixed default label, and an empty city keeps the city read in onCreate.
     */
    public void reFreshTitle(String cname,String city){
        if(!StringUtils2.isEmpty(cname)){
            mCategroyView.setText(cname);
        }else{
            mCategroyView.setText("生活");
        }

        if(!StringUtils2.isEmpty(city)){
            mCustomView.setText(city);
        }else{
            mCustomView.setText(mCityName);
        }
    }

    private void initFragment(){


        Bundle args = new Bundle();
        args.putInt("extra_block_flags", 8);
        // The list type travels as the enum ordinal, so the fragment has to read it back against
        // the same ItemListType order.
        args.putInt("listType",ItemListType.LIFE.ordinal());
        args.putString("categoryName",mCname);
        args.putString("sortName",mSortName);
        args.putString("reverses",mReverses);

        args.putString("city",mCityName);
        args.putLong("areaId",mAreaId);
        args.putInt("distance",distance);

        // The category id is packed into one option string; for example, id 123 gives
        // "frontCatId:123;".
        args.putString("optString","frontCatId:" + mCid + ";");
        args.putString("pageUrl", UrlType.getUrlByClazz(this.getClass()));

        mItemListFragment = JuItemListFragment.createNewInstance(args);
        mItemListFragment.setCategoryChangeListener(new LifeCategoryListener(this));
    }

    @Override
	public void onRetry() {
    	dismissNoDataTip();
    	// Null only when a restore brought back no list fragment. Then only the tip is dismissed.
    	if(mItemListFragment != null)mItemListFragment.loadData(true);
    }


 
    private void replaceFragment(){
        // Detach, replace and attach run on the same fragment in one transaction that places it in
        // jhs_life_content. commit is asynchronous, so the fragment is not yet attached when
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().detach(mItemListFragment).replace(R.id.jhs_life_content,mItemListFragment).attach(mItemListFragment).commit();
    }



}
