/*
 * Local-life tab that keeps the filters for its list: city, area id and name, distance, category
 * id and list tab, all passed to ItemListFragment.newInstanceLife on every load. The city comes
 * from a one-time intent extra, or from values stored by CityUtil followed by a GPS check. The
 * action bar toggles an AreaFragment panel, and its selection callbacks reset the filters, update
 * the title and reload. A city picked in another activity arrives in onActivityResult, is held in
 * mNewCityName, and is applied in onResume.
 */
package com.taobao.ju.android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.item.CategoryFragment;
import com.taobao.ju.android.ui.item.CategoryType;
import com.taobao.ju.android.ui.item.ItemListFragment;
import com.taobao.ju.android.utils.CityUtil;
import com.taobao.ju.android.utils.StringUtils;
import com.taobao.ju.android.widget.ChangeCityWindow;
import com.taobao.jusdk.model.CategoryMO;

public class Tab2Fragment extends MenuFragment implements AreaFragment.AreaFragmentSupport {
    Long mAreaId;
    String mAreaName;
    String mCityName;
    /**
     * Null means no distance filter; the values 1, 3 and 5 map to title strings in setTitle.
     */
    private Integer distance;
    private TextView mCustomView;
    private View mTitleContentView;
    private AreaFragment areaFragment;
    private Handler handler = new Handler();
    private Long mCid;
    /**
     * A city waiting to be applied; onResume compares it with mCityName and then clears it.
     */
    private String mNewCityName;

    private ChangeCityWindow mChangeCityWindow;
    private Long mNewAreaId;
    /**
     * The list tab index passed into each new list fragment.
     */
    int mCurrentTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getJuActivity().getIntent();
        if (null != intent) {
            mCityName = intent.getStringExtra("tab_2_city_name");
            // The extra is blanked after it is read, so a later onCreate with the same intent
            // falls back to the stored city.
            intent.putExtra("tab_2_city_name", "");
        }
        // A city from the intent drops any area filter; otherwise the stored city and area are
        // used and a GPS check runs.
        if (!TextUtils.isEmpty(mCityName)) {
            mAreaName = null;
            mAreaId = null;
        } else {
            mCityName = CityUtil.getCity(getActivity());
            mAreaName = CityUtil.getArea(getActivity());
            String areaId = CityUtil.getAreaId(getActivity());
            if (!TextUtils.isEmpty(areaId)) {
                mAreaId = Long.valueOf(areaId);
            }
            checkGPSCity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending city is applied only when it differs. The area id is cleared, the list
        // reloads, and the pending value is reset so later resumes do not reload again.
        if (!TextUtils.isEmpty(mNewCityName) && !mNewCityName.equals(mCityName)) {
            mCityName = mNewCityName;
            mAreaId = null;
            loadAllItemsPreCheck();
            mNewCityName = null;
        }
        setTitle();
        if (mItemlistFragment != null) {
            // Resumes scrolling that may have been stopped when the menu or area panel opened.
            mItemlistFragment.stopScroll(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mItemlistFragment) {
            mItemlistFragment.dismissFloatTabWindow();
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionbar) {
        actionbar.setMode(ActionBarMode.MODE_LEFT_CUSTOMVIEW_RIGHT);
        // The title view is built and installed only the first time; later calls only reset the
        // mode and the actions.
        if (mTitleContentView == null) {
            initTitleView();
            actionbar.setCustomView(mTitleContentView);
        }
        actionbar.addLeftAction("分类", new CategoryActionClick(this));
        actionbar.addRightAction("区域", new AreaActionClick(this));
    }

    /**
     * Area mode stops list scrolling and replaces the actions with change-city and cancel.
     */
    private void setAreaModeActionBar(JuActionBar actionbar) {
        if (null != mItemlistFragment) {
            mItemlistFragment.stopScroll(true);
            mItemlistFragment.dismissFloatTabWindow();
        }
        actionbar.addLeftAction("切换城市", new ChangeCityClick(this));
        actionbar.addRightAction("取消", new CancelAreaClick(this));
    }

    /**
     * showContent runs first. On the first call the area fragment is created and shown; after
     * that, each call hides it when it is visible and shows it otherwise. Each branch detaches,
     * replaces and attaches the fragment so its view is rebuilt in ll_area, and it swaps the
     * action bar between area mode and normal mode. ScrollToTopTask runs 100 ms after the commit.
     */
    public void toggleArea() {
        showContent();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (areaFragment == null) {
            areaFragment = AreaFragment.getInstance(mCityName);
            areaFragment.setSupport(this);
            ft.detach(areaFragment)
                    .replace(R.id.ll_area, areaFragment, "tag_area_fragment")
                    .attach(areaFragment)
                    .show(areaFragment);
            setAreaModeActionBar(getJuActivity().getJuActionBar());
        } else {
            if (!areaFragment.isHidden() && areaFragment.isVisible()) {
                ft.detach(areaFragment)
                        .replace(R.id.ll_area, areaFragment, "tag_area_fragment")
                        .attach(areaFragment)
                        .hide(areaFragment);
                onJuActionBarUpdate(getJuActivity().getJuActionBar());
            } else {
                ft.detach(areaFragment)
                        .replace(R.id.ll_area, areaFragment, "tag_area_fragment")
                        .attach(areaFragment)
                        .show(areaFragment);
                setAreaModeActionBar(getJuActivity().getJuActionBar());
            }
        }
        ft.commitAllowingStateLoss();
        Runnable scrollTask = new ScrollToTopTask(Tab2Fragment.this);
        handler.postDelayed(scrollTask, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled. A non-empty city is held as pending; if it
        // is new, it is stored through CityUtil, the filters are cleared and the title updates,
        // while the reload waits for onResume. An empty city starts a GPS lookup instead.
        if (data != null && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("selected_city");
            if (!TextUtils.isEmpty(city)) {
                mNewCityName = city;
                if (!mNewCityName.equals(mCityName)) {
                    CityUtil.setCity(getActivity(), mNewCityName, null, null);
                    mAreaName = null;
                    mAreaId = null;
                    mNewAreaId = null;
                    distance = null;
                    setTitle();
                }
            } else {
                Toast.makeText(getActivity(), "正在获取当前GPS位置...", Toast.LENGTH_SHORT)
                        .show();
                checkGPSCity();
            }
        }
    }

    @Override
    public void loadAllItems() {

        // Built with no neighbouring category names. This uses commit() rather than
        // commitAllowingStateLoss(), and the listeners are set after the commit is queued.
        mItemlistFragment = ItemListFragment.newInstanceLife(mCid, mCityName,
                mAreaId, distance, null, null, mCurrentTab);
        getFragmentManager().beginTransaction()
                .replace(R.id.ll_main_content, mItemlistFragment)
                .commit();
        mItemlistFragment.setonChangeCategoryListener(mCategoryFragment);
        mItemlistFragment.setOnNoDatasListener(this);
        mItemlistFragment.setOnTabChangeListener(new TabChangeListener(this));
    }

    @Override
    public void loadCategoryData() {
        mCategoryFragment = CategoryFragment.newInstance(this, CategoryType.Life);
        FragmentManager fgManager = getFragmentManager();
        FragmentTransaction fgTransaction = fgManager.beginTransaction();
        fgTransaction.detach(mCategoryFragment);
        fgTransaction.replace(R.id.menu_view, mCategoryFragment);
        fgTransaction.attach(mCategoryFragment);
        fgTransaction.commitAllowingStateLoss();
    }

    @Override
    public void refreshItemList() {
        super.refreshItemList();
        if (mCategoryFragment != null) {
            CategoryMO category = mCategoryFragment.getCurrentCategory();
            // The category id comes from the current category. The title is updated before the new
            // list replaces the old one, and the field is assigned only after the transaction is
            // queued.
            mCid = category.cid;
            setTitle();
            ItemListFragment fragment = ItemListFragment.newInstanceLife(
                    mCid,
                    mCityName,
                    mAreaId,
                    distance,
                    mCategoryFragment.getPriorCategoryName(),
                    mCategoryFragment.getNextCategoryName(),
                    mCurrentTab
            );
            fragment.setOnNoDatasListener(this);
            fragment.setonChangeCategoryListener(mCategoryFragment);
            fragment.setOnTabChangeListener(new TabChangeListener(this));
            getFragmentManager().beginTransaction()
                    .replace(R.id.ll_main_content, fragment)
                    .attach(fragment)
                    .commitAllowingStateLoss();
            mItemlistFragment = fragment;
        }
    }

    /**
     * The title is the category description, a space, then the place. Distances 1, 3 and 5 use
     * their string resources, and any other distance keeps the city. With no distance, a non-empty
     * area name is used, or else the city. For example, distance 3 gives the description plus the
     * 3km string.
     */
    final void setTitle() {
        String areaName = mCityName;
        if (null != distance) {
            switch (distance) {
                case 1:
                    areaName = getResources().getString(
                            R.string.area_distance_1km);
                    break;
                case 3:
                    areaName = getResources().getString(
                            R.string.area_distance_3km);
                    break;
                case 5:
                    areaName = getResources().getString(
                            R.string.area_distance_5km);
                    break;
                default:
                    break;
            }
        } else {
            if (!StringUtils.isEmpty(mAreaName)) {
                areaName = mAreaName;
            }
        }
        String title = mCategoryFragment.getCurrentCategoryDesc() + " "
                + areaName;
        mCustomView.setText(title);
    }

    private void checkGPSCity() {
        CityUtil.locate(getActivity(), mCityName, new GpsCityCallback(this));
    }

    private void initTitleView() {
        // The title icon is hidden, and the text view is kept in mCustomView for setTitle.
        mTitleContentView = mInflater.inflate(R.layout.frag_tab2_title, null, false);
        ImageView ivTitleIcon = (ImageView) mTitleContentView
                .findViewById(R.id.title_icon);
        ivTitleIcon.setVisibility(View.GONE);
        mCustomView = (TextView) mTitleContentView
                .findViewById(R.id.title_textview);
        mCustomView.setTextColor(getResources().getColor(R.color.WhiteSmoke));
        BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_droparrow);
    }

    public void backTop() {
        if (mItemlistFragment != null) {
            mItemlistFragment.backTop2();
        }
    }

    /**
     * Clears every area and distance filter before updating the title and reloading the list for
     * the whole city.
     */
    @Override
    public void onAllSelected() {
        toggleArea();
        mAreaId = null;
        mAreaName = null;
        distance = null;
        setTitle();
        loadAllItemsPreCheck();
    }

    /**
     * A distance replaces any area filter, so the area id and name are cleared before the reload.
     */
    @Override
    public void onDistanceSelected(int distance) {
        toggleArea();
        mAreaId = null;
        mAreaName = null;
        this.distance = distance;
        setTitle();
        loadAllItemsPreCheck();
    }

    /**
     * The distance is cleared first, and the reload happens only when the area id changes. A
     * non-numeric areaId makes Long.valueOf throw; that exception is swallowed, so nothing reloads
     * even though the distance is already null.
     */
    @Override
    public void onAreaSelected(String areaId, String areaName) {
        toggleArea();
        try {
            distance = null;
            if (mAreaId == null || !mAreaId.equals(Long.valueOf(areaId))) {
                mAreaId = Long.valueOf(areaId);
                mAreaName = areaName;
                setTitle();
                loadAllItemsPreCheck();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getCurCity() {
        return mCityName;
    }

    @Override
    protected void reSizeContent() {
        // After the base resize, a visible area panel is given the same width as the content,
        // taken from resizeWidth.
        super.reSizeContent();
        if (null != areaFragment && !areaFragment.isHidden() && areaFragment.getView() != null) {

            ViewGroup.LayoutParams params = areaFragment.getView()
                    .getLayoutParams();
            params.width = resizeWidth;
            areaFragment.getView().setLayoutParams(params);
        }
    }

    @Override
    public ItemListType getItemListType() {
        // LIFE makes showContent always use a left-keep of 0.
        return ItemListType.LIFE;
    }

}
