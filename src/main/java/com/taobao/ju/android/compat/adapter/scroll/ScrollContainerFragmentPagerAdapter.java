/*
 * Serves one list fragment per category from a CategoryLoader to a paging container, and finds
 * existing pages by the tag "FragmentStatePagerAdapter" plus the position. getItem builds each
 * fragment with arguments derived from the category and the two flags set by setFromTodayActivity
 * and setReTui, so those setters and setCategoryLoader must run before pages are created. A load
 * or refresh requested for a position whose fragment does not exist yet is kept in mNeedUpdatePos.
 * instantiateItem replays it as a load once the fragment appears. refreshRecommend and isRecommend
 * find pages by comparing the category name with CATEGORY_NAME.
 */
package com.taobao.ju.android.compat.adapter.scroll;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.base.FixedFragmentStatePagerAdapter;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.JuTodayItemListFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.ui.scroll.log.ScrollLogger;
import com.taobao.ju.android.compat.ui.scroll.interfaces.IconPagerAdapter;
import com.taobao.ju.android.compat.util.category.CategoryLoader;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用ViewPager界面切换的适配器
 */
public class ScrollContainerFragmentPagerAdapter extends FixedFragmentStatePagerAdapter implements IconPagerAdapter {

    /**
     * Source of categories; until it is set, getCount is 0 and every position maps to a null
     * category.
     */
    private CategoryLoader mCategoryLoader;
    
    /**
     * Used to look fragments up by tag; the lookup, load and refresh methods check it for null
     * first and then do nothing, or return null, false or -1.
     */
    private FragmentManager mFragmentManager;
    
    private Context mContext;
    
    public static final int PAGE_OFFSET_SIZE = 4;
    
    private boolean isFromTodayActivity;
    private boolean isReTui;
    
    /**
     * Category name that isRecommend and refreshRecommend look for.
     */
    private static final String CATEGORY_NAME = "推荐";
         
  /**
   * Tags of positions whose load or refresh was requested before their fragment existed; each tag
   * is stored at most once and removed when instantiateItem delivers it.
   */
  private List<String> mNeedUpdatePos = new ArrayList<String>();

    public ScrollContainerFragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryMO categoryMO = getCategoryMO(position);
        JuFragment retFragment = createItemList(position, categoryMO);
        return retFragment;
    }

    /**
     * Returns the fragment registered under this position's tag, or null if none is registered or
     * the manager is null.
     */
    public Fragment getItemAtPos(int pos) {
        return mFragmentManager != null ? mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + pos) : null;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int pos) {
        Fragment fragment = null;
        if (mFragmentManager != null) {
            fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + pos);
        }

        if (fragment == null) {
            fragment = (Fragment) super.instantiateItem(viewGroup, pos);
        }
        loadFailedData(pos, fragment);
        return fragment;
    }

    public void refreshData(int pos) {
        if (mFragmentManager != null) {// 当没有init的时候提前返回
            loadOrRefreshData(pos, true);
        }
    }

    /**
     * True only when the page at pos is a JuTodayItemListFragment whose category name equals
     * CATEGORY_NAME; a missing category counts as an empty name.
     */
    public boolean isRecommend(int pos) {
        if (mFragmentManager != null) {
            Fragment fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + pos);
            if (fragment instanceof JuTodayItemListFragment){
                JuTodayItemListFragment listFragment = (JuTodayItemListFragment) fragment;
                String cname = listFragment.getCategoryMO() != null ? listFragment.getCategoryMO().name : "";
                if (CATEGORY_NAME.equals(cname)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    
    /**
     * Refreshes every position below getCount; a position without a fragment is queued and later
     * gets a plain load instead of a refresh.
     */
    public void refreshAll(){
        for(int pos=0;pos<this.getCount();pos++) {
            this.refreshData(pos);
        }
    }
    

    /**
     * Position 2 is checked first, then every other position in order; the first
     * JuTodayItemListFragment named CATEGORY_NAME is refreshed and its page index returned,
     * otherwise -1. For example, if position 2 holds another category and the match sits at
     * position 0, the scan refreshes position 0 and returns that fragment's page index.
     */
    public int refreshRecommend() {
        if (mFragmentManager != null) {
            Fragment fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + 2);
            if (fragment instanceof JuTodayItemListFragment) {
                JuTodayItemListFragment listFragment = (JuTodayItemListFragment) fragment;
                String cname = listFragment.getCategoryMO() != null ? listFragment.getCategoryMO().name : "";
                if (CATEGORY_NAME.equals(cname)) {
                    loadOrRefreshData(true,listFragment);
                    ScrollLogger.d("FragmentStatePagerAdapter", "refresh1");
                    return listFragment.getPageIndex();
                }
            }
            
            for (int i = 0; i < this.getCount(); i++) {
                if (i == 2) {
                    continue;
                }
                Fragment f = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + i);
                if (f instanceof JuTodayItemListFragment) {
                    JuTodayItemListFragment l = (JuTodayItemListFragment) f;
                    String c = l.getCategoryMO() != null ? l.getCategoryMO().name : "";
                    if (CATEGORY_NAME.equals(c)) {
                        loadOrRefreshData(true, l);
                        ScrollLogger.d("FragmentStatePagerAdapter", "refresh2");
                        return l.getPageIndex();
                    }
                }
            }
        }
        return -1;
    }

    
    /**
     * Loads the page and both neighbours so adjacent pages already have data; a neighbour whose
     * fragment is not created yet is only queued.
     */
    public void loadData(int pos) {
        if (mFragmentManager != null) {// 当没有init的时候提前返回
            loadOrRefreshData(pos, false);
            loadOrRefreshData(pos - 1, false);
            loadOrRefreshData(pos + 1, false);
        }
    }

    public void removeAll() {
        if (mFragmentManager != null) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
    
    /**
     * A fragment found under the tag is acted on only if its own page index equals pos, so a
     * fragment holding another page is left alone; with no fragment, the tag is queued unless it
     * is already present.
     */
    private void loadOrRefreshData(int pos, boolean needRefresh) {
        Fragment f = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + pos);
        if (f != null ) {
            if (f instanceof JuTodayItemListFragment) {
                JuTodayItemListFragment s = (JuTodayItemListFragment) f;
                if (s.getPageIndex() == pos) {
                    loadOrRefreshData(needRefresh, s);
                }
            }
        }else if(mNeedUpdatePos != null && !mNeedUpdatePos.contains("FragmentStatePagerAdapter" + pos)){
            // remember the page so it loads once its fragment is instantiated
            mNeedUpdatePos.add("FragmentStatePagerAdapter" + pos);
        }
    }

    /**
     * false calls loadItemList on the fragment, true calls refreshData(true).
     */
    private void loadOrRefreshData(boolean refreshData, JuTodayItemListFragment s) {
        if (!refreshData) {
            s.loadItemList();
        }else{
          s.refreshData(true);
        }
    }

    /**
     * Returns null when no loader is set or the position is outside 0 to size() - 1, which makes
     * getItem return null and getPageTitle return an empty title.
     */
    private CategoryMO getCategoryMO(int position) {
        return mCategoryLoader != null && position >= 0 && position < mCategoryLoader.size() ? mCategoryLoader.getCategoryList().get(position) : null;
    }
    
    /**
     * Delivers a queued request for pos: the tag is removed first so the request runs once, and it
     * always becomes a load, even if a refresh queued it.
     */
    private void loadFailedData(int pos, Fragment fragment) {
      if(mNeedUpdatePos != null && mNeedUpdatePos.contains("FragmentStatePagerAdapter" + pos)){
          mNeedUpdatePos.remove("FragmentStatePagerAdapter"+pos);
          if(fragment instanceof JuTodayItemListFragment){
              loadOrRefreshData(false, (JuTodayItemListFragment)fragment);
          }
      }
  }

    @Override
    public int getIconResId(int index) {
        return 0;
    }


	@Override
	public int getCount() {		
		// Size of the loader's category list, 0 when the loader or its list is null.
		return mCategoryLoader != null && mCategoryLoader.getCategoryList() != null ? mCategoryLoader.getCategoryList().size() : 0;
	}


	@Override
	public CharSequence getPageTitle(int position) {
		CategoryMO categoryMO = getCategoryMO(position);
		final String name = categoryMO != null ? categoryMO.name : "";
		return name;
	}
    
    /**
     * This flag and the one from setReTui are read only when a page's fragment is created, so
     * changing them later affects only pages created afterwards.
     */
    public void setFromTodayActivity(boolean isFromTodayActivity) {
        this.isFromTodayActivity = isFromTodayActivity;
    }
    
    public void setReTui(boolean isReTui) {
        this.isReTui = isReTui;
    }
    
    public void setCategoryLoader(CategoryLoader categoryLoader) {
        this.mCategoryLoader = categoryLoader;
    }

    private JuFragment createItemList(final int currentPosition, final CategoryMO categoryMO) {
        // A null category gives no fragment, so such positions return null from getItem.
        if (categoryMO != null) {
        	return newInstanceToday(currentPosition, categoryMO);
        } else {
            return null;
        }
    }

    private JuFragment newInstanceToday(int position, CategoryMO categoryMO) {
        
        // categoryMO is non-null here because createItemList checks it. A category id of "-1" adds
        // block flags 7 and a header title picked by list type: with isReTui true,
        // isFromTodayActivity false and optStr "frontCatId:-1;", the type is RETUI, the id is "-1"
        // and the title is jhs_today_list_retui_desc.
        Bundle args = new Bundle();
        
        ItemListType itemListType = getListType(categoryMO);
        String categoryId = getCategoryId(categoryMO);
        String optStr = getOptStr(categoryMO);
        boolean isFromToday = getIsFromToday(categoryMO);
        args.putInt("listType", itemListType.ordinal());
        args.putString("categoryId", categoryId);
        args.putString("optString", optStr);
        args.putBoolean("isFromTodayActivity", isFromToday);
        args.putBoolean("disablepull", true);
        args.putBoolean("disableTips", true);
        args.putString("categoryName", categoryMO.name);
        args.putSerializable("BUNDLE_KEY_CATEGORY", categoryMO);
        args.putInt("BUNDLE_KEY_PAGEINDEX", position);
        args.putBoolean("BUNDLE_KEY_LAZYLOAD", true);
        if ("-1".equals(categoryId)) {
            args.putInt("extra_block_flags", 7);
            args.putString("extra_block_title", itemListType == ItemListType.RETUI ? mContext.getString(R.string.jhs_today_list_retui_desc) : mContext.getString(R.string.jhs_today_list_desc));
        }
        return JuTodayItemListFragment.createNewInstance(args);
    }
    
    private ItemListType getListType(CategoryMO categoryMO) {
        // With a category, isFromTodayActivity takes precedence and gives TODAY; otherwise the
        // optStr "frontCatId:-1;" gives RETUI when isReTui is set, and anything else gives TODAY.
        if(categoryMO == null && isReTui && !isFromTodayActivity) {
            return  ItemListType.RETUI;
        } 
        else if(categoryMO == null && !isReTui && !isFromTodayActivity) {
            return  ItemListType.TODAY;
        }
        else if(categoryMO != null && isFromTodayActivity) {
            return ItemListType.TODAY;
        }
        else if(categoryMO != null && "frontCatId:-1;".equals(categoryMO.optStr)) {
            return isReTui ? ItemListType.RETUI : ItemListType.TODAY;
        } 
        return ItemListType.TODAY;
    }
    
    private String getCategoryId(CategoryMO categoryMO) {
        // Same case order as getListType: the category's cid, except "-1" when the optStr is
        // "frontCatId:-1;", isReTui is set and isFromTodayActivity is not.
        if(categoryMO == null && isReTui && !isFromTodayActivity) {
            return  "-1";
        } 
        else if(categoryMO == null && !isReTui && !isFromTodayActivity) {
            return  "-1";
        }
        else if(categoryMO != null && isFromTodayActivity) {
            return categoryMO.cid;
        }
        else if(categoryMO != null && "frontCatId:-1;".equals(categoryMO.optStr)) {
            return  isReTui ? "-1" : categoryMO.cid;
        } 
        return categoryMO.cid;
    }
    
    private String getOptStr(CategoryMO categoryMO) {
        // Same case order; for a non-null category the result always equals its own optStr,
        // because the special case substitutes the very value it matched.
        if(categoryMO == null && isReTui && !isFromTodayActivity) {
            return  "frontCatId:-1;";
        } 
        else if(categoryMO == null && !isReTui && !isFromTodayActivity) {
            return  "frontCatId:-1;";
        }
        else if(categoryMO != null && isFromTodayActivity) {
            return categoryMO.optStr;
        }
        else if(categoryMO != null && "frontCatId:-1;".equals(categoryMO.optStr)) {
            return isReTui ? "frontCatId:-1;" : categoryMO.optStr;
        } 
        return categoryMO.optStr;
    }
    
    private boolean getIsFromToday(CategoryMO categoryMO) {
        // True only for a non-null category while isFromTodayActivity is set; every other case
        // returns false.
        if((categoryMO == null && isReTui && !isFromTodayActivity) || (categoryMO == null && !isReTui && !isFromTodayActivity)) {
            return false;
        }
        else if(categoryMO != null && isFromTodayActivity) {
            return isFromTodayActivity;
        }
        else if(categoryMO != null && "frontCatId:-1;".equals(categoryMO.optStr)) {
            return  false;
        } 
        return false;
    }

}
