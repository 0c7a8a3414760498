/*
 * Backs the category ViewPager. For each CategoryMO set through setCategoryList, getItem builds
 * one of three pages: a Lua view page or a web page when the category has an activity url,
 * otherwise a native CategoryListFragment. Urls recorded by addDegradeUrl are excluded from that
 * choice, so a degraded tab falls back to the native list. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged makes the pager rebuild its pages and pick up a new
 * list or a new degraded url.
 */
package com.taobao.ju.android.category;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.homepage.HomeTabAbstractAdapter;
import com.taobao.ju.android.h5.model.wvprops.TabWindVaneProps;
import com.taobao.ju.android.luaview.JuLuaViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the fragment for each category tab.
 */
public class CategoryTabAdapter extends HomeTabAbstractAdapter {

    /**
     * Activity urls whose tabs must be shown as native lists; null until the first addDegradeUrl
     * runs, and it may hold duplicates.
     */
    List<String> mDegradeUrls;

	/**
	 * Replacing the list also triggers a full page rebuild through getItemPosition.
	 */
	public void setCategoryList(List<CategoryMO> categoryList) {
        mCategoryList = categoryList;
        notifyDataSetChanged();
    }

	private List<CategoryMO> mCategoryList;

    Activity mContext;

	public CategoryTabAdapter(FragmentManager fragmentManager, Activity context){
		super(fragmentManager);
		mContext = context;
	}

	/**
	 * Returns null for an index out of range, a null list or a null entry.
	 */
	public String getCategoryId(int index) {
		String cid = null;
		CategoryMO category = null;
		if (mCategoryList != null && index >= 0 && index < mCategoryList.size()) {
			category = mCategoryList.get(index);
			if (category != null) {
				cid = category.cid;
			}
		}
		return cid;
	}

	public CategoryMO getCategoryByIndex(int index) {
		CategoryMO category = null;
		if (mCategoryList != null && index >= 0 && index < mCategoryList.size()) {
			category = mCategoryList.get(index);
		}
		return category;
	}

	/**
	 * Returns 0 both for a match at the first tab and for no match, so an unknown or null id
	 * selects the first tab.
	 */
	public int getIndexByCategoryId(String categoryId) {
		int ret = 0;
		if (categoryId != null && mCategoryList != null && mCategoryList.size() > 0) {
			for (int i = 0; i < mCategoryList.size(); i++) {
				CategoryMO category = mCategoryList.get(i);
				if (category != null && category.cid != null && categoryId.equals(category.cid)) {
					ret = i;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Returns null when the position has no category. A category with a non-empty activity url
	 * that is not degraded gets a web or Lua page; anything else gets the native list.
	 */
	@Override
	public Fragment getItem(int position) {

		CategoryMO category = null;
		if (mCategoryList != null && position >= 0 && position < mCategoryList.size()) {
			category = mCategoryList.get(position);
		}

        final Fragment fragment;
		if (category == null) { // Category maybe null, which is error
            fragment = null;
        } else if (category.extend != null && !TextUtils.isEmpty(category.extend.acturl) && !hasDegrade(category.extend.acturl)) {
        	String aplusUrl = category.extend.acturl;
        	// The intercepted url only decides between Lua and web and feeds the Lua page; the web
        	// page and the degrade key keep the raw activity url.
        	String url = UrlIntercepter.intercept(aplusUrl);
        	if (url == null) {
        		url = aplusUrl;
        	}
        	// Case-insensitive check: for example a url containing "Go/Ju/LuaView" also selects
        	// the Lua page.
        	boolean useLuaview = (url != null && url.toLowerCase().contains("go/ju/luaview"));

        	// lua view page
        	if(useLuaview){
        		fragment = newInstanceLuaView(url, aplusUrl);
	        }else{
	        	fragment = newInstanceWebView(aplusUrl);
	        }
        } else {
            fragment = newInstanceRecyclerToday(position, category);
        }

		return fragment;
	}

	/**
	 * Lua pages are kept alive until their degrade_key is in the degraded list; a Lua page with no
	 * arguments or an empty key is never released. Every other fragment type may be destroyed.
	 */
	@Override
	public boolean destroyAble(Fragment object) {

		boolean result = true;

		// lua view page
		if(object instanceof JuLuaViewFragment) {
			final Bundle bundle = object.getArguments();
			if(bundle != null){
				String degradeKey = bundle.getString("degrade_key", "");
				if(!TextUtils.isEmpty(degradeKey) && hasDegrade(degradeKey)){
					result = true;
				} else{
					result = false;
				}
			}
			else
			{
				result = false;
			}

		}
		return result;
	}

	@Override
	public int getCount() {
		return mCategoryList == null ? 0 : mCategoryList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CategoryMO category = null;
		if (mCategoryList != null && position >= 0 && position < mCategoryList.size()) {
			category = mCategoryList.get(position);
		}
		return category == null ? "" : category.name;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	/**
	 * The raw activity url is stored as degrade_key so that degradeToNative and destroyAble can
	 * later match it against the degraded list.
	 */
	private JuLuaViewFragment newInstanceLuaView(String url, String aplusUrl){

		Bundle bundle = new Bundle();
		bundle.putString("uri", url);
		bundle.putBoolean("lv_disable_pullrefresh", true);
		bundle.putString("degrade_key", aplusUrl);
		bundle.putBoolean("lv_in_home_page", true);

		// 填充Aplus上报中的参数
		if(!TextUtils.isEmpty(aplusUrl)){
			BundleUtil.fillParamToBundle(aplusUrl, bundle);
		}
		// 填充url中的参数
		if(!TextUtils.isEmpty(url)){
			// Parameters from the resolved url are filled in after those from the activity url.
			BundleUtil.fillParamToBundle(url, bundle);
		}

		return JuLuaViewFragment.newInstance(bundle);
	}

	private JuTabWebViewFragment newInstanceWebView(String aplusUrl){
		final TabWindVaneProps webViewConfig = new TabWindVaneProps();
		webViewConfig.url = aplusUrl;
		webViewConfig.disableActionBarAction = true;

		return JuTabWebViewFragment.newInstance(webViewConfig);
	}

	/**
	 * Builds the native list page; the category itself is passed as a Serializable so the page
	 * needs no lookup.
	 */
	private JuFragment newInstanceRecyclerToday(int pos, CategoryMO category) {

        JuFragment fragment;

        Bundle bundle = new Bundle();

        ItemListType listType = ItemListType.CATEGORY;
		String cnId = category.cid;
        String optString = category.optStr;

        bundle.putInt("extra_block_flags", PageBlock.PAGEBLOCK_BOXSYS);
		bundle.putSerializable("BUNDLE_KEY_CATEGORY", category);
		bundle.putInt("listType", listType.ordinal());
		bundle.putString("categoryId", cnId);
		bundle.putString("optString", optString);
		bundle.putBoolean("isFromTodayActivity", false);
		bundle.putBoolean("disablepull", false);
        bundle.putBoolean("disableTips", true);
		bundle.putString("categoryName", category.name);
		bundle.putBoolean("showjutoubtn", true);
		bundle.putString("pageName", category.name);
		bundle.putString("pageKey", category.name);

		// A category id "12" gives location "JU_MAIN_CAT_12" and "JU_MAIN_BOTTOM_CAT_12"; a null
		// id or "-1" gets the shared all-category locations.
		if(cnId != null && !"-1".equals(cnId)){
            bundle.putString("location", "JU_MAIN_CAT_" + cnId);
			bundle.putString("location_bottom", "JU_MAIN_BOTTOM_CAT_" + cnId);
            bundle.putString("version", "1.0");
        }else{
            bundle.putString("location", "JU_MAIN_ALL_V5");
            bundle.putString("location_bottom", "JU_MAIN_ALL_BOTTOM");
            bundle.putString("version", "1.0");
        }
		bundle.putInt("pageIndex", pos);
		bundle.putInt("positionInViewPager", pos);
        bundle.putInt("decoration_space", mContext.getResources().getDimensionPixelSize(R.dimen.jhs_category_item_margin_goods));
        fragment = new CategoryListFragment();
		fragment.setArguments(bundle);
        return fragment;
	}

    /**
     * POSITION_NONE tells ViewPager that every page changed, so all pages are recreated on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Linear scan; TextUtils.equals treats two nulls as equal.
     */
    private boolean hasDegrade(String aplusUrl){
		if(mDegradeUrls != null){
			for(String url : mDegradeUrls){
				if(TextUtils.equals(aplusUrl, url)){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * May be called from any thread; the list and the refresh are touched only on the main thread,
	 * where ViewPager expects adapter changes.
	 */
	public void addDegradeUrl(final String aplusUrl){
		// record the degraded url on the main thread and rebuild the tabs
		new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
				if (mDegradeUrls == null) {
                    mDegradeUrls = new ArrayList<String>();
                }
                mDegradeUrls.add(aplusUrl);
                CategoryTabAdapter.this.notifyDataSetChanged();
			}
		});
	}

}
