/*
 * Shows a paged list of brands for one option string, fetched through OptionBusiness and loaded
 * page by page as the user nears the bottom, with pull-to-refresh on the surrounding layout.
 * asyncGetAddItems issues a request. The results arrive in the callbacks onSuccess_, onError_,
 * onException_ and onUITaskEnd_, which act only on request tag 854. Paging and view state live in
 * shared fields: mCurrentPage, isInLoading, isLastItem, mNetworkError and clear. Tapping a row
 * opens BrandDetailActivity, and both clicks and page loads send tracking events.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taobao.ju.android.common.business.OptionBusiness;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.option.get.Response;

import com.alibaba.akita.util.LogUtil;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.alibaba.akita.util.ToastUtil;
import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.task.ExceptionReportTask;
import com.taobao.ju.android.compat.activity.BrandDetailActivity;
import com.taobao.ju.android.compat.adapter.listitem.adapter.BrandItemAdapter;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.listview.NumberTipListView;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.base.exception.ExceptionExecutor;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 品牌列表
 */
public class ItemBrandFragment extends JuFragment {

    /**
     * Next page to request, starting at 1; it grows only when a non-empty page arrives in
     * onSuccess_, and onRetry resets it to 1.
     */
    int mCurrentPage = 1;
    /**
     * Sent as the page size with every request and also used to compute the tracking pager value.
     */
    private static int mPageSize = 20;
    protected NumberTipListView mListView;
    /**
     * Created once in onActivityCreated and kept when the view is rebuilt, so loaded rows survive;
     * it stays null until the first onActivityCreated.
     */
    DataItemAdapter mAdapter;
    PullRefreshLayout mRefreshLayout;
    private OptionBusiness optionBusiness;
    /**
     * Set only through newInstance; passed to requestBrandList and to the load tracking event.
     */
    private String optStr = null;
    String categoryName = null;

    @Override
    public IJuImageLoader getJuImageLoader(boolean downloadOnly) {
        return null;
    }

    /**
     * pagerPos becomes mTabIndex, which is used only in the tracking parameters.
     */
    public static ItemBrandFragment newInstance(String optStr, int pagerPos) {
        ItemBrandFragment f = new ItemBrandFragment();
        f.setOptStr(optStr);
        f.setTabIndex(pagerPos);
        return f;
    }

    public ItemBrandFragment setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    /**
     * Keeps the loaded brands in mData; clearItems and addAllItem both call notifyDataSetChanged
     * so the ListView redraws, and each item id is simply its position.
     */
    public class DataItemAdapter extends BrandItemAdapter {
        protected List<BrandModel> mData = new ArrayList<BrandModel>();

        public void clearItems() {
            mData.clear();
            this.notifyDataSetChanged();
        }

        public void addAllItem(List<BrandModel> items) {
            mData.addAll(items);
            notifyDataSetChanged();
        }

        public DataItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected void initViewTypes() {
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onScrollStateChanged(ListView view, int scrollState) {
        }
    }

    private void setOptStr(String optStr) {
        this.optStr = optStr;
    }

    private final String TAG = "BrandCategoryFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View root = (View) inflater.inflate(R.layout.jhs_item_list_fragment, container, false);
        mRefreshLayout = (PullRefreshLayout) root.findViewById(R.id.jhs_pulltorefresh_lv);
        mListView = (NumberTipListView) root.findViewById(R.id.jhs_listview);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setCacheColorHint(getActivity().getResources().getColor(R.color.jhs_transparent));
        Drawable divider = getActivity().getResources().getDrawable(R.color.jhs_transparent);
        mListView.setDivider(divider);
        mListView.setHeaderDividersEnabled(false);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mAdapter.onScrollStateChanged(mListView, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {

                if (isInLoading || isLastItem)// 正在加载或已加载完毕
                    return;

                // 接近列表底部时加载下一页
                if ((totalItemCount != 0) && (firstVisibleItem + visibleItemCount + 1 >= totalItemCount)
                        && (visibleItemCount != totalItemCount)
                        && AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
                    // Example: with 20 rows, 8 visible and the first visible at 11, 11+8+1=20 >=
                    // 20, so the page in mCurrentPage is requested; an empty list, or one that
                    // fits on screen entirely, never triggers this, and without network the scroll
                    // is silently ignored.
                    asyncGetAddItems(mCurrentPage, false);
                }

            }
        });
        mRefreshLayout.setOnRefreshListener(new BrandRefreshListener(this));

        // On the first creation this makes the adapter and loads page 1 with clear=true; otherwise
        // it reattaches the kept adapter and shows the no-data view if nothing was loaded, without
        // fetching again.
        if (mAdapter == null) {
            mAdapter = new DataItemAdapter(getActivity());
            mListView.setAdapter(mAdapter);
            asyncGetAddItems(mCurrentPage, true);
        } else {
            mListView.setAdapter(mAdapter);
            if (mAdapter.getCount() == 0) {
                showNoData();
            }
        }
        // The first asyncGetAddItems call above runs before this line, which is why
        // asyncGetAddItems creates optionBusiness itself when it is still null.
        optionBusiness = new OptionBusiness(getActivity(), this);
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
    }

    // 加载一页数据，clear为true时替换现有数据
    public void asyncGetAddItems(final int page, final boolean clear) {

        // With no network, the no-network view appears only for a first load or a replacing
        // reload; a next-page request just returns, leaving isInLoading unchanged.
        if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
            if ((mAdapter == null) || clear) {
                showNoNetwork();
            }

            return;
        }

        // The loading view is shown only while the list is empty, so appending a page keeps the
        // current rows visible.
        if ((mAdapter == null) || mAdapter.isEmpty()) {
            showLoading();
        }

        // Blocks further scroll-triggered requests until onSuccess_, onError_ or onException_
        // clears it for tag 854; mNetworkError restarts as false for every request.
        isInLoading = true;
        mNetworkError = false;

        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(getActivity(), this);
        }
        optionBusiness.requestBrandList(optStr, page, mPageSize, this);
        // A single flag, read in onSuccess_ to decide whether the returned page replaces the rows
        // or is appended to them.
        this.clear = clear;

    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked row's brand supplies the code, name and track params for the detail
            // page, and the click is tracked before the page starts.
            BrandModel brandModel = (BrandModel) parent.getItemAtPosition(position);
            if (brandModel != null) {
                addUTListClickPoint(view, position, brandModel);
                Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
                intent.putExtra("brandcode", brandModel.code);
                intent.putExtra(ParamType.PARAM_BRAND_NAME.getName(), brandModel.name);
                intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), (Serializable) JTrackParams.getSerializableDetailExposeParams(brandModel.trackParams));
                PageUtil.startByIntent(getActivity(), intent);
            }
        }
    };

    boolean isInLoading = false;
    boolean isLastItem = false;
    private boolean clear;

    @Override
    protected void onSuccess_(int seq, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object attachment)
            throws GenericException {

        // Tracked before the null check, so even an empty response records a load; mCurrentPage is
        // not yet incremented here, so the event reports the page just requested.
        this.addUTListLoadPoint(mtopBaseOutDo);

        // A missing body counts as a network error; onUITaskEnd_ then shows the no-network view if
        // the list is still empty.
        if (mtopBaseOutDo == null) {
            mNetworkError = true;
            isInLoading = false;
            return;
        }

        super.onSuccess_(seq, mtopResponse, mtopBaseOutDo, attachment);

        // Only responses tagged 854 change the list; the other callbacks check the same tag.
        if (seq == 854) {
            isInLoading = false;

            ArrayList<BrandModel> items = OptionConverter.translateBrand((ArrayList) mtopBaseOutDo.getData());
            // If the fragment is detached, the result is dropped and mCurrentPage is not advanced.
            if (getActivity() != null) {
                if ((items != null) && (items.size() > 0)) {

                    // Example: page 1 returns rows, so mCurrentPage becomes 2 and the next scroll
                    // near the bottom asks for page 2.
                    mCurrentPage++;
                    // Old rows are cleared only once new rows have arrived, so a refresh keeps
                    // showing the previous list until then.
                    if (clear) {
                        mAdapter.clearItems();
                    }

                    mAdapter.addAllItem(items);

                } else if ((mAdapter != null) && (mAdapter.getCount() > 0)) {
                    // 已经加载到最后一页了
                    isLastItem = true;
                    // An empty page while rows are shown marks the end and stops further paging;
                    // an empty page on an empty list leaves isLastItem false, and onUITaskEnd_
                    // shows the no-data view instead.
                    ToastUtil.showShortToast(getActivity().getBaseContext(), "已经加载完毕");
                }
            }
        }
    }

    private boolean mNetworkError = false;

    @Override
    public void onUITaskEnd_(final int method, Object attachment) throws GenericException {

        super.onUITaskEnd_(method, attachment);
        // The refresh indicator is stopped at the end of every task, whatever its tag.
        mRefreshLayout.setRefreshing(false);

        if ((method == 854) && (getActivity() != null)) {

            try {
                // With rows present the no-data tip is dismissed; with none, mNetworkError chooses
                // between the no-network and no-data views, and any exception from these view
                // calls is only logged.
                if ((mAdapter != null) && (mAdapter.getCount() != 0)) {
                    if ((mAdapter != null) && (mAdapter.getCount() > 0)) {
                        dismissNoDataTip();
                    }
                } else {
                    if (mNetworkError == true) {
                        showNoNetwork();
                    } else {
                        showNoData();
                    }

                }
            } catch (Exception e) {
                LogUtil.i("ItemBrandFragment", "Error refresh Brand list");
            }

        }
    }

    @Override
    protected void onError_(int method, MtopResponse mtopResponse, Object attachment) throws GenericException {
        super.onError_(method, mtopResponse, attachment);

        if (method == 854) {
            isInLoading = false;
        }

        // Only a network-level failure sets mNetworkError; other errors leave it false, so
        // onUITaskEnd_ shows the no-data view for an empty list.
        if ((method == 854) && (mtopResponse.isNetworkError())) {
            mNetworkError = true;
        }
    }

    @Override
    protected void onException_(int method, Object attachment, GenericException exception) {
        super.onException_(method, attachment, exception);
        if (method == 854) {
            isInLoading = false;
        }
        // Every exception is reported, whatever its tag, by wrapping its message in a new
        // Exception.
        ExceptionExecutor.execute(new ExceptionReportTask(), new Exception(exception.getMessage()));
    }

    @Override
    public void onRetry() {
        // Restarts paging from page 1, re-enables end-of-list paging and replaces the current rows
        // once the reload succeeds.
        mCurrentPage = 1;
        isLastItem = false;
        asyncGetAddItems(1, true);
    }

    private int mSavePosition = 0;

    /**
     * Works as a toggle: when scrolled, it jumps to the top and remembers the position; when
     * already at the top, it returns to the saved one. Example: first visible row 35 →
     * setSelection(0) and 35 saved; the next call → restoreListPosition(35), which selects 36.
     */
    public void backPolicy() {
        if (mListView != null) {
            int position = mListView.getFirstVisiblePosition();
            if (position != 0) {
                backTop();
                mSavePosition = position;
            } else {
                if (mSavePosition >= 1) {
                    restoreListPosition(mSavePosition);
                }
            }
        }
    }

    int mTabIndex = 0;

    public void setTabIndex(int mTabIndex) {
        this.mTabIndex = mTabIndex;
    }

    public void backTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    private void restoreListPosition(int position) {
        if (mListView != null) {
            mListView.setSelection(position + 1);
        }
    }

    // ############################### UT add begin

    final void addUTListClickPoint(View view, int position, BrandModel wrapper) {
        // UT埋点
        JParamBuilder paramBuilder = JParamBuilder.make(UTCtrlParam.PPT_LIST);
        // Records the clicked position, brand name, category name, tab index and the brand's own
        // click track params.
        paramBuilder.add(ParamType.PARAM_POS.getName(), position);// 点击时位置
        paramBuilder.add(ParamType.PARAM_BRAND_NAME.getName(), wrapper == null ? null : wrapper.name);// 品牌名称
        paramBuilder.add(ParamType.PARAM_TITLE.getName(), categoryName);
        paramBuilder.add(ParamType.PARAM_PAGER_POS.getName(), mTabIndex);
        paramBuilder.add(JTrackParams.getClickParams(wrapper != null ? wrapper.trackParams : null));

        UTExtSender.click(view, paramBuilder.build());
    }

    // ############################### UT add end

    private void addUTListLoadPoint(BaseOutDo baseOutDo) {
        // Describes the page load with the option string, the pager built from mCurrentPage and
        // mPageSize, the category, the tab index and the response's track params when it is a
        // Response.
        JParamBuilder paramBuilder = JParamBuilder.make(UTCtrlParam.PPT_LIST_LOAD);
        paramBuilder.add(ParamType.PARAM_OPT_STRING.getName(), this.optStr);
        paramBuilder.add(ParamType.PARAM_PAGER.getName(), UTExtSender.getPager(mCurrentPage, mPageSize));
        paramBuilder.add(ParamType.PARAM_TITLE.getName(), categoryName);
        paramBuilder.add(ParamType.PARAM_PAGER_POS.getName(), mTabIndex);
        paramBuilder.add(JTrackParams.getExposeParams(baseOutDo instanceof Response ? ((Response) baseOutDo).getTrackParams() : null));

        UTExtSender.click(mListView, paramBuilder);
    }

}
