/*
 * Feeds the home ViewPager one fragment per category and decides what each tab gets: a LuaView
 * page or a web page when the category carries an acturl, otherwise a native HomeListFragment. A
 * URL added through addDegradeUrl sends its tab back to the native list. Because getItemPosition
 * returns POSITION_NONE, the notifyDataSetChanged that follows makes the pager treat every current
 * page as changed and ask getItem again. destroyAble returns true for a LuaView page only once its
 * acturl is on that degrade list.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.model.wvprops.TabWindVaneProps;
import com.taobao.ju.android.luaview.JuLuaViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的tab滑动切换adapter.
 */
public class HomeTabAdapter extends HomeTabAbstractAdapter {
    private List<CategoryMO> mCategoryList;
    private Context mContext;
    /**
     * acturl values whose tab must fall back to the native list; null until the first
     * addDegradeUrl.
     */
    private List<String> mDegradeUrls;//落地页降级列表
    public void setCategoryList(List<CategoryMO> categoryList) {
        this.mCategoryList = categoryList;
        notifyDataSetChanged();
    }

    public HomeTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    /**
     * Returns null when the category list is null or the position is out of range.
     */
    @Override
    public Fragment getItem(int position) {
        CategoryMO cateModel = null;
        if(mCategoryList != null && position >= 0 && position < mCategoryList.size()) {
            cateModel = mCategoryList.get(position);
        }
        if (cateModel == null) {
            return null;
        }
        // acturl stays the degrade key and the web page target, and the intercepted form only
        // picks the fragment type; if the interceptor returns null, the raw acturl is used.
        if (null != cateModel.extend && !TextUtils.isEmpty(cateModel.extend.acturl) && !hasDegrade(cateModel.extend.acturl)) {//lua 和h5都是用的acturl
            String acturl = cateModel.extend.acturl;
            String url = UrlIntercepter.intercept(acturl);
            if (url == null) {
                url = acturl;
            }
            boolean isLuaView = false;
            if (url != null) {
                // Lowercasing makes the match case-insensitive, so a URL containing Go/Ju/LuaView
                // also opens a LuaView page.
                isLuaView = url.toLowerCase().contains("go/ju/luaview");
            }

            if (isLuaView) {
                return newInstanceLuaView(url, acturl);
            } else {
                // The web page loads the raw acturl, not the intercepted url.
                return newInstanceWebView(acturl);
            }

        } else {
            return newInstanceRecyclerToday(position, cateModel);
        }
    }
    
    /**
     * LuaView fragments return true only when their degrade_key is on the degrade list; one
     * without arguments or without that key returns false, and every other fragment returns true.
     */
    @Override
    public boolean destroyAble(Fragment fragment) {
        if(fragment instanceof JuLuaViewFragment) {
            Bundle bundle = fragment.getArguments();
            if(bundle != null) {
                String key = bundle.getString("degrade_key", "");
                if(!TextUtils.isEmpty(key) && hasDegrade(key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        // The tab count follows the category list; a null list shows no tabs.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CategoryMO categoryModel = null;
        if(mCategoryList != null && position >= 0 && position < mCategoryList.size()) {
            categoryModel = mCategoryList.get(position);
        }
        // A null list or an out-of-range position gives an empty title.
        return (categoryModel == null)?"":categoryModel.name;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    private JuLuaViewFragment newInstanceLuaView(String url, String acturl) {
        Bundle arguments = new Bundle();
        arguments.putString("uri", url);
        //首页布局不需要下拉刷新
        arguments.putBoolean("lv_disable_pullrefresh", true);
        // Stored so that destroyAble can later match this page against the degrade list.
        arguments.putString("degrade_key", acturl);
        arguments.putBoolean("lv_in_home_page", true);
        // Parameters are filled from acturl first and from url after it.
        if (!TextUtils.isEmpty(acturl)) {
            BundleUtil.fillParamToBundle(acturl, arguments);
        }
        if (!TextUtils.isEmpty(url)) {
            BundleUtil.fillParamToBundle(url, arguments);
        }
        return JuLuaViewFragment.newInstance(arguments);
    }
    

    private JuTabWebViewFragment newInstanceWebView(String url) {
        TabWindVaneProps props = new TabWindVaneProps();
        props.url = url;
        props.disableActionBarAction = true;
        return JuTabWebViewFragment.newInstance(props);
    }


    private JuFragment newInstanceRecyclerToday(int position, CategoryMO cateModel) {
        Bundle arguments = new Bundle();
        ItemListType listType = ItemListType.TODAY;
        String cateId = cateModel.cid;
        String optString = cateModel.optStr;
        arguments.putInt("extra_block_flags", 2);
        arguments.putSerializable("BUNDLE_KEY_CATEGORY", cateModel);
        arguments.putInt("listType", listType.ordinal());
        arguments.putString("categoryId", cateId);
        arguments.putString("optString", optString);
        arguments.putBoolean("isFromTodayActivity", false);
        //控制是否能够下拉刷新
        arguments.putBoolean("disablepull", false);
        arguments.putBoolean("disableTips", true);
        arguments.putString("categoryName", cateModel.name);
        arguments.putBoolean("showjutoubtn", true);
        arguments.putString("pageName", cateModel.name);
        arguments.putString("pageKey", cateModel.name);
        // A null cid or "-1" uses the all-category locations; any other cid is appended to the
        // location names, so cid 12 gives JU_MAIN_CAT_12 and JU_MAIN_BOTTOM_CAT_12.
        // location_bottom is the key BoxFooterItem reads to override location.
        if (cateId != null && !"-1".equals(cateId)) {
            arguments.putString("location", "JU_MAIN_CAT_" + cateId);
            arguments.putString("location_bottom", "JU_MAIN_BOTTOM_CAT_" + cateId);
            arguments.putString("version", "1.0");
        } else {
            arguments.putString("location", "JU_MAIN_ALL_V5");
            arguments.putString("location_bottom", "JU_MAIN_ALL_BOTTOM");
            arguments.putString("version", "1.0");
        }
        arguments.putInt("pageIndex", position);
        arguments.putInt("positionInViewPager", position);
        // Reads a dimension through mContext, so the adapter must be built with a non-null context
        // before any pages are created.
        arguments.putInt("decoration_space", mContext.getResources().getDimensionPixelSize(R.dimen.jhs_home_item_margin_goods));
        HomeListFragment todayFragment = new HomeListFragment();
        todayFragment.setArguments(arguments);
        return todayFragment;
    }
    
    /**
     * Reporting every page as gone means any notifyDataSetChanged, from setCategoryList or
     * addDegradeUrl, marks all pages as changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    
    private boolean hasDegrade(String keyString) {
        if (mDegradeUrls != null) {
            for (String key : mDegradeUrls) {
                if (TextUtils.equals(keyString, key)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * A duplicate key is appended again but does not change what hasDegrade returns.
     */
    public void addDegradeUrl(String degradeKey) {
        if (mDegradeUrls == null) {
            mDegradeUrls = new ArrayList<>();
        }
        mDegradeUrls.add(degradeKey);
        this.notifyDataSetChanged();
    }
}
