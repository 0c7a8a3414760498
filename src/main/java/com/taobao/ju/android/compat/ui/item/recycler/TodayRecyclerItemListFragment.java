/*
 * Specialises the list page for the today tab. It reads a category from the arguments and turns
 * its children into brands, then on each load fetches the first brand's block and the item list.
 * Items come from the category's own extend API when one is set, otherwise from the base loader.
 * The fragment registers and unregisters itself with a RecyclerTab1Fragment parent. It signals
 * other components with a package-scoped broadcast after a refresh starts, and records list-load
 * tracking only while it is the parent's current page.
 */
package com.taobao.ju.android.compat.ui.item.recycler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.mtop.ju.model.brand.BrandModel;

import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.ui.item.recycler.holder.BlockHeaderViewHolder;
import com.taobao.ju.android.compat.ui.main.recycler.RecyclerTab1Fragment;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.List;

/**
 * 类功能描述 新的商品列表页面
 *
 */
public class TodayRecyclerItemListFragment extends RecyclerItemListFragment {
    public static final String BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY";

    private CategoryMO mCategoryMO;
    private List<BrandModel> mBrandList;

    private static final String TAG = TodayRecyclerItemListFragment.class.getSimpleName();
    private boolean mPreviewFeatureEnabled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The category is read only when the key exists. Otherwise both mCategoryMO and mBrandList
        // stay null, so items use the base path and no brand block is loaded.
        Bundle args = getArguments();
        if (args != null && args.containsKey(BUNDLE_KEY_CATEGORY)){
            mCategoryMO = (CategoryMO) args.getSerializable(BUNDLE_KEY_CATEGORY);
            mBrandList = OptionConverter.translateCategoryToBrand(mCategoryMO.children);
        }

        if (getParentFragment() != null && getParentFragment() instanceof RecyclerTab1Fragment) {
            ((RecyclerTab1Fragment)getParentFragment()).addLoadedChild(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        mRefreshLayout.setHeaderSource(1);
    }

    @Override
    public void onDestroy() {
        if (mListView != null) {
            // The header holder is destroyed before the base onDestroy, which is where the list's
            // layout manager and decoration are removed.
            RecyclerView.ViewHolder temp = mListView.getHeaderViewHolder();

            if(temp != null && temp instanceof BlockHeaderViewHolder){
                BlockHeaderViewHolder holder = (BlockHeaderViewHolder) temp;

                holder.onDestroy();
            }
        }

        if (getParentFragment() != null && getParentFragment() instanceof RecyclerTab1Fragment) {
            ((RecyclerTab1Fragment)getParentFragment()).removeLoadedChild(this);
        }

        super.onDestroy();
    }

    @Override
    protected void getItemList() {
        // Brand data is requested before the items, on every load.
        loadBrandData();
        getTodayItemList();
    }

    private void getTodayItemList(){
        // The extend path is taken only when the category has an extend object with a non-empty
        // api. It uses mLoader when one is present, passing the current page number, the page size
        // and whether this load clears data. Without mLoader, it calls the business manager with a
        // null second argument.
        boolean extendCategory = mCategoryMO != null && mCategoryMO.extend != null && !StringUtils2.isEmpty(mCategoryMO.extend.api);

        if (extendCategory) {
            if (mLoader != null) {
                mLoader.getRecommendOptionItems(mCategoryMO.extend.api, mBusinessManager.getPageNo(), mBusinessManager.getPageSize(), this, mIsClearData);
            } else {
                mBusinessManager.getRecommendOptionItems(mCategoryMO.extend.api, null, this);
            }
        } else {
            super.getItemList();
        }
    }


    @Override
    public boolean refreshData() {
        // The broadcast goes out only when a load actually started (super returned true) and the
        // fragment is attached. setPackage keeps it inside this app.
        boolean b = super.refreshData();
        if(b && getActivity() != null){
            Intent intent = new Intent("today_list_refresh");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
        return b;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the first brand of the category is loaded. A null or empty list, or a null first entry,
     * loads nothing.
     */
    public void loadBrandData(){
        if (mBrandList == null || mBrandList.size() == 0){
            return;
        }

        BrandModel blockBrand = mBrandList.get(0);
        if (blockBrand != null) {
            super.loadBrandData(blockBrand);
        }
    }
    @Override
    public boolean addUTListLoadPoint(View view, JTrackParams params) {

        // Tracking is recorded only while the parent pager shows this fragment's position. It is
        // always skipped when there is no RecyclerTab1Fragment parent.
        if (getParentFragment() instanceof RecyclerTab1Fragment
                && ((RecyclerTab1Fragment)getParentFragment()).getCurrentItem() == mPosInViewpager
                ) {
            return super.addUTListLoadPoint(view, params);
        }
        return false;

    }

    public static TodayRecyclerItemListFragment createNewInstance(Bundle data) {
        // Writes page URL and list-type keys into the caller's bundle before attaching it, so data
        // must be non-null.
        data.putString("pageUrl", UrlType.getUrlByClazz(RecyclerTab1Fragment.class));
        data.putString("fromListType", ItemListType.TODAY.getTitle());
        TodayRecyclerItemListFragment fragment = new TodayRecyclerItemListFragment();
        fragment.setArguments(data);
        return fragment;
    }

}
