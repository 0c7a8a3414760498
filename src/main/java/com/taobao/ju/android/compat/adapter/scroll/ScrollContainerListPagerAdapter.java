/*
 * Pages simple list views, one JuTodayListViewWrapper per category from a CategoryLoader, and
 * keeps them in mViews indexed by position. instantiateItem builds or reuses the view at a
 * position and adds it to the container. destroyItem removes it and clears its slot so it is
 * rebuilt next time, and refreshCurrent reloads whichever view was instantiated last. The category
 * loader and the two flags are read when a view is built, so they should be set before pages are
 * instantiated.
 */
package com.taobao.ju.android.compat.adapter.scroll;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.compat.fragment.JuTodayListViewWrapper;
import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;
import com.taobao.ju.android.compat.ui.scroll.log.ScrollLogger;
import com.taobao.ju.android.compat.ui.scroll.interfaces.IconPagerAdapter;
import com.taobao.ju.android.compat.util.category.CategoryLoader;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;
import java.util.List;

public class ScrollContainerListPagerAdapter extends PagerAdapter implements IconPagerAdapter {

    private CategoryLoader mCategoryLoader;
    
    /**
     * Views by position; a null entry is a slot never filled or one cleared by destroyItem.
     */
    private List<View> mViews = new ArrayList<View>();
    /**
     * Last view returned by instantiateItem, and the target of refreshCurrent.
     */
    private View mList;
    
    private Context mContext;
    
    private boolean isFromTodayActivity;
    private boolean isReTui;
         
    /**
     * Only the context is stored; every view is built with it.
     */
    public ScrollContainerListPagerAdapter(Context context, FragmentManager fragmentManager) {
        
        mContext = context;

    }

    /**
     * For a non-null category, a set isFromTodayActivity uses its cid and optStr. Otherwise the
     * optStr "frontCatId:-1;" with isReTui set uses "-1" and that optStr, and every other case
     * uses the category's own cid and optStr. A null category returns null.
     */
    private JuTodayListViewWrapper createItemList(CategoryMO categoryMO) {
        
        ScrollLogger.d("Tab1Fragment", "createItemList");
        
        if(categoryMO != null) {
            if(categoryMO == null && isReTui && !isFromTodayActivity) {
                return newInstanceToday("-1", "frontCatId:-1;", null, null, false);
            } 
            else if(categoryMO == null && !isReTui && !isFromTodayActivity) {
                return newInstanceToday("-1", "frontCatId:-1;", null, null, false);
            }
            else if(categoryMO != null && isFromTodayActivity) {
                return newInstanceToday(categoryMO.cid, categoryMO.optStr, null, null, isFromTodayActivity);
            }
            else if(categoryMO != null && "frontCatId:-1;".equals(categoryMO.optStr)) {
                return  isReTui ? newInstanceToday("-1", "frontCatId:-1;", null, null, false) : newInstanceToday(categoryMO.cid, categoryMO.optStr, null, null, false);
            } 
            return newInstanceToday(categoryMO.cid, categoryMO.optStr, null, null, false);
        }
        return null;
    }
    
    /**
     * Only cid and optStr reach the bundle handed to the wrapper.
     */
    private JuTodayListViewWrapper newInstanceToday(String cid, String optStr, String categoryName, String categoryMO, boolean isFromTodayActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("optString", cid);
        bundle.putString("queryType", optStr);
        
        return JuTodayListViewWrapper.createNewInstance(mContext, bundle);
    }

    private View createSimpleView(CategoryMO categoryMO) {
        TextView textView = new TextView(mContext);
        textView.setText(categoryMO.name);
        return textView;
    }
    
  /**
   * A null slot is rebuilt in place. For a position past the end, the list is padded with null
   * slots so the view lands at its own position.
   */
  public Object instantiateItem(ViewGroup container, int position) {
      if (position >= 0 && position < mViews.size()) {
          mList = mViews.get(position);
          if (mList == null) {
              mList = createItemList(getCategoryMO(position));
              mViews.set(position, mList);
          }

      } else {
          mList = createItemList(getCategoryMO(position));
          while (mViews.size() < position) {
              mViews.add(null);
          }
          mViews.add(mList);
      }

      container.addView(mList);

      return mList;
  }
  
  /**
   * Positions outside the list are ignored; the slot is set to null rather than removed so the
   * other views keep their indexes.
   */
  public void destroyItem(ViewGroup container, int position, Object object) {
      if (position >= 0 && position < mViews.size()) {
          container.removeView(mViews.get(position));
          mViews.set(position, null);

      }
  }
  
  /**
   * Identity check, since instantiateItem returns the view itself as the page key.
   */
  public boolean isViewFromObject(View view, Object object) {
      return view == object;
  }
  

    
    /**
     * Reloads only the last instantiated view through loadData(true); nothing happens before any
     * page has been instantiated.
     */
    public void refreshCurrent(BaseJuItemListFragment.OnDataLoadEndListener callback){
        if(mList != null && mList instanceof JuTodayListViewWrapper) {
            ((JuTodayListViewWrapper)mList).loadData(true);
        }
    }
    

    /**
     * Null when no loader is set or the position is out of range.
     */
    private CategoryMO getCategoryMO(int position) {
        return mCategoryLoader != null && position >= 0 && position < mCategoryLoader.size() ? mCategoryLoader.getCategoryList().get(position) : null;
    }

    /*
     * 获取iconId，如果没有用文字代替
     */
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
    
    public void setFromTodayActivity(boolean isFromTodayActivity) {
        this.isFromTodayActivity = isFromTodayActivity;
    }
    
    public void setReTui(boolean isReTui) {
        this.isReTui = isReTui;
    }
    
    public void setCategoryLoader(CategoryLoader categoryLoader) {
        this.mCategoryLoader = categoryLoader;
    }

}
