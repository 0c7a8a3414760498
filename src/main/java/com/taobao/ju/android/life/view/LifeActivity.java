/*
 * Second-level life-service list screen. It reads category, sort, area and distance from the
 * intent and the city from LocationPrefs, and fills in defaults. It sets the action-bar title and
 * back button, then hosts a LifeRecyclerFragment in jhs_life_content, configured through a Bundle.
 * The fragment reports category changes back so the title follows them, and onRetry asks it to
 * reload.
 */
package com.taobao.ju.android.life.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.jubiz.common.R;

import unnamed.LocationPrefs;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;
import com.taobao.ju.android.sdk.utils.JuLog;
import unnamed.PageUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.android.common.usertrack.TrackFacade;

/**
 * 生活服务(二级页面)
 */
@UIUrl(urls = {"tmall://go/ju/life_all"})
public class LifeActivity extends JuActivity {

    public static final String TAG = "LifeActivity";

    private TextView mCustomView,mCategroyView;
    private View mTitleContentView;
    private LayoutInflater mInflater;

    // View
    private LifeRecyclerFragment mItemListFragment;
    // Data
    private String mCid;
    private String mCname;
    private String mCityName;
    private Long mAreaId;
    private Integer distance;
    private String mSortName;
    private String mReverses;


     // 排序
    private String mSortType;
    // Intent extra keys come from ParamType names, so the screens that build the intent use the
    // same strings.
    public static final String CATEGORY_ID = ParamType.PARAM_CATEGORY_ID.getName();
    public static final String CATEGORY_NAME = ParamType.PARAM_CATEGORY_NAME.getName();
    public static final String CITY_NAME = ParamType.PARAM_CITY.getName();
    public static final String SORT_TYPE = ParamType.PARAM_SORT.getName();
    public static final String SORT_NAME = ParamType.PARAM_SORT_NAME.getName();
    public static final String REVERSES = ParamType.PARAM_REVERSES.getName();
    public static final String AREA_ID = ParamType.PARAM_AREA.getName();
    public static final String DISTANCE = ParamType.PARAM_DISTANCE.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_life_item_list);

        // parameters from intent 处理入参
        Intent intent = getIntent();
        // Any failure reading extras logs, finishes the activity and returns before any UI is set
        // up.
        if (intent != null) {
            try{
                this.mCid = intent.getStringExtra(CATEGORY_ID);//前台id
                this.mCname = intent.getStringExtra(CATEGORY_NAME);
                // The city comes from saved prefs, not from the intent.
                this.mCityName = LocationPrefs.getLastCity(this);
                // Missing area and distance default to 0.
                this.mAreaId = intent.getLongExtra(AREA_ID,0);
                this.distance = intent.getIntExtra(DISTANCE,0);
                this.mSortType = intent.getStringExtra(SORT_TYPE);
                this.mSortName = intent.getStringExtra(SORT_NAME);
                this.mReverses = intent.getStringExtra(REVERSES);
            }catch (Exception e){
                JuLog.e("Extra",e);
                finish();
                return;
            }
        }
        mInflater = LayoutInflater.from(getApplicationContext());
        if(StringUtil.isEmpty(mCid)){
            mCid = "-1";// 显示全部条目
        }
        // An empty city, or the literal text "null" in any case, falls back to 上海.
        if(StringUtil.isEmpty(mCityName) || "null".equalsIgnoreCase(mCityName)){
            mCityName = "上海";
        }

        // onJuActionBarUpdate replaces only a null name with 生活. reFreshTitle, called right after,
        // also replaces an empty one.
        this.onJuActionBarUpdate(this.getJuActionBar());
        reFreshTitle(mCname,mCityName);

        // JuActivity saves no state, so after a rotation or a restore the fragment manager gives
        // back no list fragment: it is built whenever the container holds none.
        if (getSupportFragmentManager().findFragmentById(R.id.jhs_life_content) == null) {
            initFragment();
            replaceFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        // for CustomView
        ProviderHolder<IActionBarProvider> actionBarProvider = getActionBarProvider();
        if( actionBarProvider!=null && actionBarProvider.get()!=null) {
            String title = mCname == null ? "生活" : mCname;
            actionBarProvider.get().setTitle(this, juActionBar,title);
            actionBarProvider.get().showBack(this, juActionBar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back finishes the activity first, then records the click.
                    finish();
                    TrackFacade.click(
                            v,
                            TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_BACK));
                }
            });
        }
    }

    /**
     * 初始化view 暂时不用自定义view
     */
    private void initTitleView() {
        mTitleContentView = mInflater.inflate(R.layout.jhs_ac_life_title, null, false);// 页面自定义title布局
        mCategroyView = (TextView) mTitleContentView.findViewById(R.id.jhs_title_cat);
        mCustomView = (TextView) mTitleContentView.findViewById(R.id.jhs_title_textview);
        // Clears all compound drawables, so the title text shows no icons.
        mCustomView.setCompoundDrawables(null,null,null,null);

    }

   /**
     * 刷新actionbar的title
     *
     * @param title
     * @param cityName
     */
    void reFreshTitle(String title, String cityName) {
        if(TextUtils.isEmpty(title)){
            title = "生活";
        }
        ProviderHolder<IActionBarProvider> actionBarProvider = getActionBarProvider();
        if( actionBarProvider!=null && actionBarProvider.get()!=null) {
            actionBarProvider.get().setTitle(this, getJuActionBar(),title);
        }
    }

    /**
     * 初始化二级页面ListFragment
     */
    private void initFragment() {
        // 传list参数
        Bundle args = new Bundle();
        // The list type is passed as the enum's ordinal, not its name.
        args.putInt("listType", ItemListType.LIFE_ALL.ordinal());
        args.putString("categoryId", mCid);
        args.putString("categoryName", mCname);

        args.putString("sortName", mSortName);
        args.putString("reverses", mReverses);
        args.putString("city", mCityName);
        args.putLong("areaId", mAreaId);
        args.putInt("distance", distance);
        // With the default category this gives "frontCatId:-1;".
        args.putString("optString", "frontCatId:" + mCid + ";");
        args.putString("pageUrl", PageUtil.getPageUrl(getClass()));
        mItemListFragment = LifeRecyclerFragment.createNewInstance(args);

        // 类目变化时刷新标题
        mItemListFragment.setCategoryChangeListener(new LifeRecyclerFragment.OnCategoryChangeListener() {
            @Override
            public void onCategoryChange(String catName, String cityName) {
                reFreshTitle(catName,cityName);
            }
        });

    }

    /**
     * 载入二级页面ListFragment
     */
    private void replaceFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Detach, replace and attach are done in one transaction; allowing state loss keeps a late
        // commit from throwing.
        fragmentTransaction.detach(mItemListFragment).replace(R.id.jhs_life_content, mItemListFragment).attach(mItemListFragment)
                .commitAllowingStateLoss();
    }

    // Hides the no-data tip, then reloads the list fragment when there is one.
    @Override public void onRetry() {
        dismissNoDataTip();
        // mItemListFragment is set only when onCreate built a new fragment. After a restore it
        // stays null, so a retry only hides the tip.
        if (mItemListFragment != null) {
            mItemListFragment.loadList();
        }
    }

}
