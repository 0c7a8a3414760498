/*
 * A pager adapter for the home tabs that turns each category into a page fragment. It builds a Lua
 * view or web view when the category carries an activity URL, and a native item list otherwise.
 * URLs passed to addDegradeUrl are treated as degraded, so their categories fall back to the list
 * fragment. getItemPosition reports every page as changed, so notifyDataSetChanged from
 * setCategories or addDegradeUrl makes the pager rebuild pages with the current choice.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.model.wvprops.TabWindVaneProps;
import com.taobao.ju.android.luaview.JuLuaViewFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResourceIds2;
import unnamed.BoxsysBlock;
import unnamed.BundleUtil;
import unnamed.FragmentManagerCompat;
import unnamed.UrlResolver;

public class HomeTabAdapter extends HomeTabAbstractAdapter {

    public HomeTabAdapter(FragmentManagerCompat fm, Context context) {
        super(fm);
        this.context = context;
    }

    private Context context;
    private List<CategoryMO> categories;
    /**
     * Original activity URLs whose pages should show the list fragment instead. addDegradeUrl
     * appends to it on the main thread.
     */
    public List<String> degradedUrls;

    public void setCategories(List<CategoryMO> mCategoryList) {
        categories = mCategoryList;
        notifyDataSetChanged();
    }

    public Fragment getItem(int position) {
        CategoryMO cate = null;
        // A missing list or an out-of-range position gives a null fragment.
        if (categories != null && position >= 0 && position < categories.size()) {
            cate = categories.get(position);
        }
        Fragment fragment = null;
        if (cate == null) {
            fragment = null;
        } else if (cate.extend != null && !TextUtils.isEmpty(cate.extend.acturl) && !isDegraded(cate.extend.acturl)) {
            String originalUrl = cate.extend.acturl;
            // A null result from the resolver means no redirect, so the original URL is used.
            String interceptUrl = UrlResolver.resolveRedirect(originalUrl);
            String actUrl = interceptUrl == null ? originalUrl : interceptUrl;
            // Only the resolved URL decides between Lua and web, matched case-insensitively. The
            // web fragment still loads the original URL.
            boolean isLua = actUrl != null && actUrl.toLowerCase().contains("go/ju/luaview");
            fragment = isLua ? createLuaFragment(actUrl, originalUrl) : createWebFragment(originalUrl);
        } else {
            fragment = createListFragment(position, cate);
        }
        return fragment;
    }

    @Override
    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @Override
    public boolean shouldKeepFragment(Fragment f) {
        // Non-Lua fragments are always kept. A Lua fragment is kept only when the original URL it
        // was built from is in degradedUrls.
        if (f instanceof JuLuaViewFragment) {
            Bundle bundle = f.getArguments();
            if (bundle != null) {
                String degradeUrl = bundle.getString("degrade_key", "");
                if (!TextUtils.isEmpty(degradeUrl) && isDegraded(degradeUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CategoryMO categoryMO = null;
        if (categories != null && position >= 0 && position < categories.size()) {
            categoryMO = categories.get(position);
        }
        return categoryMO == null ? "" : categoryMO.name;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    private JuLuaViewFragment createLuaFragment(String url, String orignalUrl) {
        Bundle data = new Bundle();
        data.putString("uri", url);
        data.putBoolean("lv_disable_pullrefresh", true);
        // Stores the original URL, not the resolved one, so shouldKeepFragment tests the same URL
        // that getItem checked with isDegraded.
        data.putString("degrade_key", orignalUrl);
        data.putBoolean("lv_in_home_page", true);
        if (!TextUtils.isEmpty(orignalUrl)) {
            BundleUtil.putOriginalUrlParams(orignalUrl, data);
        }
        // The resolved URL's parameters go into the same Bundle after the original URL's.
        if (!TextUtils.isEmpty(url)) {
            BundleUtil.putOriginalUrlParams(url, data);
        }

        return JuLuaViewFragment.newInstance(data);
    }

    private JuTabWebViewFragment createWebFragment(String url) {
        TabWindVaneProps props = new TabWindVaneProps();
        props.url = url;
        props.disableActionBarAction = true;
        return JuTabWebViewFragment.newInstance(props);
    }

    private JuFragment createListFragment(int pageIndex, CategoryMO cate) {
        Bundle data = new Bundle();
        ItemListType listType = ItemListType.TODAY;
        String categoryId = cate.cid;
        String optStr = cate.optStr;
        boolean isFromToday = false;
        data.putInt("extra_block_flags", 2);
        data.putSerializable("BUNDLE_KEY_CATEGORY", cate);
        data.putInt("listType", listType.ordinal());
        data.putString("categoryId", categoryId);
        data.putString("optString", optStr);
        data.putBoolean("isFromTodayActivity", isFromToday);
        data.putBoolean("disablepull", false);
        data.putBoolean("disableTips", true);
        data.putString("categoryName", cate.name);
        data.putBoolean("showjutoubtn", true);

        data.putString("pageName", cate.name);
        data.putString("pageKey", cate.name);
        // A null or "-1" id selects the shared all-categories location. Any other id is appended
        // to the per-category prefix; for example, id 12 gives mainCatKeyPrefix followed by 12.
        if (categoryId == null || "-1".equals(categoryId)) {
            data.putString("location", BoxsysBlock.mainAllKey);
            data.putString("version", BoxsysBlock.versionName);
        } else {
            data.putString("location", BoxsysBlock.mainCatKeyPrefix + categoryId);
            data.putString("version", BoxsysBlock.versionName);
        }
        // pageIndex and positionInViewPager both carry the adapter position.
        data.putInt("pageIndex", pageIndex);
        data.putInt("positionInViewPager", pageIndex);
        data.putInt("decoration_space", context.getResources().getDimensionPixelSize(AppResourceIds2.dimen.jhs_home_item_margin_goods));
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. Every existing page is treated as removed on each
        // notifyDataSetChanged, so getItem runs again and picks up category or degradation
        // changes.
        return -2;
    }

    private boolean isDegraded(String degradeUrl) {
        if (degradedUrls != null) {
            for (String url : degradedUrls) {
                // An exact, null-safe string match. A null list means nothing is degraded.
                if (TextUtils.equals(degradeUrl, url)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public void addDegradeUrl(final String degradeUrl) {
        // Posting to the main looper keeps the list change and the pager refresh on the UI thread,
        // whichever thread calls this. A URL added twice is stored twice.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (degradedUrls == null) {
                    degradedUrls = new ArrayList<>();
                }
                degradedUrls.add(degradeUrl);
                HomeTabAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
