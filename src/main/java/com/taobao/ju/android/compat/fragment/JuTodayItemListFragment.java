/*
 * Shows a paged item list for one category tab inside a parent Tab1Fragment, adding sort controls
 * and an optional ZaoWanShi block on top of the inherited list behaviour. onCreate reads a
 * serialized CategoryMO from the arguments and derives the brand list from it. getItemList then
 * loads the ZaoWanShi block, the first brand and the items. The items come from the category's
 * extend.api endpoint, a sorted today request or the superclass request. Requests go through
 * mLoader when it is set, otherwise through business objects created on first use that call back
 * into this fragment; a loaded instance stays registered with its parent tab until onDestroy.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.option.get.Option;
import api.mtop.ju.model.option.get.Request;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.alibaba.akita.util.AkitaLog;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.ui.item.ItemHeaderLinearLayout;
import unnamed.SwitchConfig;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.jusdk.model.CountList;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.jusdk.util.ServerTimeOffset;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Implements the header callback so that sort taps on the list header land in call().
 */
public class JuTodayItemListFragment extends JuItemListFragment implements ItemHeaderLinearLayout.Callback {

    private static final String TAG = "JuTodayItemListFragment";
    /**
     * Argument key for the CategoryMO; onCreate, the log lines and getTodayItemList all
     * dereference mCategoryMO, so the bundle must carry one under this key.
     */
    public static final String BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY";
    /**
     * Brand models converted from the category's children; loadBrandData calls size() on it
     * directly, so it relies on onCreate having filled it.
     */
    List<BrandModel> mBrandList;
    private CategoryMO mCategoryMO;
    /**
     * First option of the ZaoWanShi options response; its extend supplies the ZAO and WAN time
     * windows and picurl, and picurl is read again when the items arrive.
     */
    protected Option mZaoWanShiOption;
    private int mSortType = 0;//0:默认，1：销量，2：价格

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while reading arguments is caught here and finishes the host activity; for
        // example, a missing key leaves mCategoryMO null, so the log line throws and the activity
        // closes.
        try {
            Bundle bundle = this.getArguments();
            if(bundle != null) {
                if(bundle.containsKey(BUNDLE_KEY_CATEGORY)) {
                    mCategoryMO = (CategoryMO)bundle.getSerializable(BUNDLE_KEY_CATEGORY);
                    mBrandList = OptionConverter.translateCategoryToBrand(mCategoryMO.children);
                }
            }
            AkitaLog.w(TAG, "类目fragment的onCreate:"+mCategoryMO.name+" , parent: "+getParentFragment());
            // Registers with the parent tab as a loaded child; onDestroy removes it again, so the
            // two must stay paired.
            if(getParentFragment() != null && getParentFragment() instanceof Tab1Fragment) {
                ((Tab1Fragment)getParentFragment()).addLoadedChild(this);

            }
        }catch(Exception e) {
            Log.e(TAG, ""+e.getMessage());
            Activity activity = getActivity();
            if(activity != null) {
                activity.finish();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getParentFragment() != null && getParentFragment() instanceof Tab1Fragment) {
            ((Tab1Fragment)getParentFragment()).removeLoadedChild(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AkitaLog.w(TAG, "类目fragment的onActivityCreated:"+mCategoryMO.name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRefreshLayout.setHeaderSource(1);
        // The sort header comes from the layout inflated by the superclass, and registering this
        // fragment as its callback routes sort taps to call().
        ItemHeaderLinearLayout headerContainer = (ItemHeaderLinearLayout)view.findViewById(R.id.jhs_item_sort_container);
        headerContainer.setCallback(this);
        return view;
    }

    @Override
    public void call(int sortType, View view) {
        // A new sort restarts paging at page 1 with 30 items per page, and passes
        // clickAddSearchLog as true so the request carries this fragment for search logging.
        mSortType = sortType;
        addListSortClickPoint(view, sortType);
        mCurrPage = 1;
        mPageSize = 30;
        getTodayItemListByType(sortType, true);
    }

    /**
     * Maps sortType to the same field and order strings the request uses: 0 gives default and an
     * empty target, 1 gives soldCount/down, and 2 gives activityPrice/up; any other value sends
     * both as null.
     */
    private void addListSortClickPoint(View view, int sortType) {
        String target = null;
        String detail = null;
        if (sortType == 0) {
            detail = "default";
            target = "";
        } else if (sortType == 1) {
            detail = "soldCount";
            target = "down";
        } else if (sortType == 2) {
            detail = "activityPrice";
            target = "up";
        }

        UTExtSender.click(view,
                JParamBuilder.make(UTCtrlParam.JRT_LIST_SORT)
                        .add(ParamType.PARAM_SORT_TYPE.getName(), target)
                        .add(ParamType.PARAM_TITLE.getName(), detail)
                        .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                        .add(ParamType.PARAM_LIST_TYPE.getName(), getListType()));
    }
    /**
     * Only updates the stored sort and the highlighted button, if mSortView exists; it does not
     * reload the list.
     */
    public void restoreSortType(int sortType) {
        mSortType = sortType;
        if(mSortView != null) {
            mSortView.selectSort(mSortType);
        }
    }

    private void getTodayItemListByType(int sortType, boolean clickAddSearchLog) {
        // Clears the last-item flag so that paging can continue after the list is reloaded in the
        // new order.
        mIsLastItem = false;
        if(mLoader != null) {
            mLoader.getTodayItemListByType(mOptString, mCurrPage, mPageSize, this, mIsClearData, sortType, clickAddSearchLog);
        }else {
            if (mOptionItemBusiness == null) {
                mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
            }
            // The fragment argument is non-null only for user-initiated sorts; loads started from
            // getTodayItemList pass null.
            JuTodayItemListFragment fragment = null;
            if (clickAddSearchLog) {
                fragment = this;
            }
            // A sortType other than 0, 1 or 2 sends no request on this path.
            if (sortType == 0) {
                mOptionItemBusiness.getSortedOptionItems(Request.OptionType.Today.getplatformId(),
                        mOptString, mCurrPage, mPageSize, "default", "", fragment, this);
            } else if (sortType == 1) {
                mOptionItemBusiness.getSortedOptionItems(Request.OptionType.Today.getplatformId(),
                        mOptString, mCurrPage, mPageSize, "soldCount", "down", fragment, this);
            } else if (sortType == 2) {
                mOptionItemBusiness.getSortedOptionItems(Request.OptionType.Today.getplatformId(),
                        mOptString, mCurrPage, mPageSize, "activityPrice", "up", fragment, this);
            }
        }
    }

    @Override
    protected void getItemList() {
        // Order matters only in that all three start requests: the block request first, then the
        // brand header from the first brand, then the item page.
        loadZaoWanShi();
        loadBrandData();
        getTodayItemList();
    }
    public void loadBrandData() {
        // An empty brand list or a null first entry skips the brand header.
        if(mBrandList.size() != 0) {
            BrandModel model = mBrandList.get(0);
            if(model != null){
                super.loadBrandData(model);
            }
        }
    }

    private void getTodayItemList() {
        boolean isRecommend = false;
        // A category whose extend carries a non-empty api is fetched from that api instead, and
        // the current sort is ignored.
        if(mCategoryMO.extend != null && !StringUtils2.isEmpty(mCategoryMO.extend.api)) {
            isRecommend = true;
        }
        if(isRecommend) {
            if(mLoader != null){
                mLoader.getRecommendOptionItems(mCategoryMO.extend.api, mCurrPage, mPageSize, this, mIsClearData);

            }else {
                if(mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(getActivity(), this);
                }
                mOptionItemBusiness.getOptionItemsByApi(mCategoryMO.extend.api, mCurrPage, mPageSize, null, this);
            }
        }else {
            // Only TODAY list types use the sorted request; other types fall back to the
            // superclass loading.
            if(mItemListType == ItemListType.TODAY) {
                getTodayItemListByType(mSortType,false);
            }else {
                super.getItemList();
            }
        }
    }

    @Override
    protected void setZaoWanShiData(List<JuItemSummary> zaoWanShiDataTemp){
        mAdapter.addZaoWanShiData(zaoWanShiDataTemp);
    }

    // 今日上新只在"全部" tab 显示早晚市
    private void loadZaoWanShi() {
        // The block is requested only while the adapter holds no block data or a clearing refresh
        // is under way, so ordinary page loads do not refetch it.
        if("全部".equals(mCategoryName) && (mAdapter.getZaoWanShiData() == null || mIsClearData)) {
            if(mOptionBusiness == null) {
                mOptionBusiness = new OptionBusiness(getActivity(), null);
            }
            mOptionBusiness.getOptions(Request.OptionType.ZaoWanShi.getplatformId(),new INetListener(){
                // Compares time of day only: for the period "10:00:00-12:00:00" and a server time
                // of 11:30:00 the result is true. Both bounds are exclusive, so exactly 10:00:00
                // gives false. A period that does not split into exactly two parts, or that fails
                // to parse, also gives false.
                private boolean checkIsGetZaoWanShiData(String period) {

                    boolean isGetZaoWanShiData = false;
                    if (!TextUtils.isEmpty(period)) {
                        long serverTime = ServerTimeOffset.getLocalServTime();

                        // Formatting the server time and parsing it back with the same "HH:mm:ss"
                        // pattern drops the date, so that it compares on the same footing as the
                        // parsed period bounds.
                        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                        String time = dateFormat.format(new Date(serverTime));
                        try {

                            Date serverDate = dateFormat.parse(time);
                            String[] arrayPeriod = period.split("-");
                            if(arrayPeriod == null || arrayPeriod.length != 2) {
                                return false;
                            }
                            Date begin = dateFormat.parse(arrayPeriod[0]);
                            Date end = dateFormat.parse(arrayPeriod[1]);

                            if (serverDate.after(begin) && serverDate.before(end)) {
                                isGetZaoWanShiData = true;
                            }

                        } catch (Exception e) {
                            AkitaLog.e(TAG, "error", e);
                        }
                    }

                    return isGetZaoWanShiData;

                }

                @Override
                public void onException(int what, Object pTag, GenericException exp) {

                }

                @Override
                public void onSuccess(int invokeKey, MtopResponse response,
                                      BaseOutDo data, Object tag) throws GenericException {
                    // This single listener serves both requests: the 860 branch handles the option
                    // list, and the getOptionItems call below passes the listener again, so its
                    // ModelResponse arrives in the 903 branch.
                    if (data != null) {
                        if(invokeKey == 860) {
                            ArrayList<Option> zaoWanShiOptions = (ArrayList<Option>)data.getData();
                            if(zaoWanShiOptions != null) {
                                // Only the first option counts; an empty list resets
                                // mZaoWanShiOption to null and nothing further happens.
                                mZaoWanShiOption = zaoWanShiOptions.size() == 0 ? null : zaoWanShiOptions.get(0);
                                if(mZaoWanShiOption != null) {
                                    String zaoTime = mZaoWanShiOption.extend != null ? mZaoWanShiOption.extend.ZAO : "";
                                    String wanTime = mZaoWanShiOption.extend != null ? mZaoWanShiOption.extend.WAN : "";
                                    boolean ifGetZaoWanShiData = checkIsGetZaoWanShiData(zaoTime) || checkIsGetZaoWanShiData(wanTime);
                                    // Outside both the ZAO and WAN windows, an empty list is
                                    // cached in the loader for this pager position and no items
                                    // are requested.
                                    if(!ifGetZaoWanShiData) {
                                        if(mLoader != null) {
                                            mLoader.cacheZwsData(mPosInViewpager, new ArrayList<JuItemSummary>(), null);
                                        }
                                        return;
                                    }
                                    // The remote switch defaults to true when the key is absent.
                                    boolean isZaoWanShiSwitchOn = SwitchConfig.ConfigManager.getInstance().getBoolean("ZaoWanShi", true);
                                    if(isZaoWanShiSwitchOn){
                                        if(mZaoWanShiOption.extend != null && !TextUtils.isEmpty(mZaoWanShiOption.extend.picurl)){
                                            mAdapter.picurl = mZaoWanShiOption.extend.picurl;
                                        }
                                        // The tab is checked again because the response arrives
                                        // later. A block request also needs a clearing refresh or
                                        // an existing, empty block list; a null block list with no
                                        // clear pending does not pass.
                                        boolean rule = "全部".equals(mCategoryName);
                                        if(rule){
                                            rule = mIsClearData || (mAdapter.getZaoWanShiData() != null && mAdapter.getZaoWanShiData().size() == 0);
                                        }
                                        if(rule){
                                            if(mZaoWanShiOption != null){
                                                String realId = mZaoWanShiOption.optStr;
                                                if(!TextUtils.isEmpty(realId)) {
                                                    if(mOptionItemBusiness == null) {
                                                        mOptionItemBusiness = new OptionItemBusiness(getActivity(), JuTodayItemListFragment.this);
                                                    }
                                                    // Requests page 1 with 20 items for the option's
                                                    // optStr and passes this listener, so the items
                                                    // return to onSuccess.
                                                    mOptionItemBusiness.getOptionItems(Request.OptionType.ZaoWanShi.getplatformId(), realId, 1, 20, null, this);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }else if(invokeKey == 903) {
                            ModelResponse zaoWanShiResponse = (ModelResponse)data.getData();
                            if(zaoWanShiResponse != null) {
                                CountList<JuItemSummary> list = zaoWanShiResponse.model;
                                // Copies the response's track parameters onto every item before
                                // the items reach the adapter.
                                JuItemSummary.setAllTrackParams(list, zaoWanShiResponse.trackParams);
                                setZaoWanShiData(list);
                                if(mLoader != null) {
                                    // picurl falls back to null when the option or its extend is
                                    // missing, and the loader caches it with the items by pager
                                    // position.
                                    String picUrl = mZaoWanShiOption != null && mZaoWanShiOption.extend != null ? mZaoWanShiOption.extend.picurl : null;
                                    mLoader.cacheZwsData(mPosInViewpager, list, picUrl);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(int what, MtopResponse msg, Object pTag) {

                }

                @Override
                public void onUIBefore(int key, Object pTag)
                        throws GenericException {

                }

                @Override
                public void onUITaskEnd(int key, Object pTag)
                        throws GenericException {

                }
            });
        }
    }

    @Override
    public boolean refreshData() {
        // Only a refresh that the superclass reports as successful sends the "today_list_refresh"
        // broadcast, which setPackage limits to this app's own package.
        boolean refreshFlag = super.refreshData();
        if(refreshFlag){
            AkitaLog.w(TAG, "刷新成功。。");
            if(getActivity() != null) {
                Intent intent = new Intent("today_list_refresh");
                intent.setPackage(getActivity().getPackageName());
                getActivity().sendBroadcast(intent);
            }
        }
        return  refreshFlag;
    }

    @Override
    public boolean addUTListLoadPoint(View view, JTrackParams jTrackParams) {
        // Reports the list-load tracking point only when this fragment is the parent pager's
        // current page; off-screen pages, and any fragment without a Tab1Fragment parent, return
        // false.
        if(getParentFragment() instanceof Tab1Fragment) {
            if (((Tab1Fragment) getParentFragment()).getCurrentItem() == mPosInViewpager) {
                return super.addUTListLoadPoint(view, jTrackParams);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes pageUrl and fromListType into the caller's own bundle before attaching it; the caller
     * must already have put a CategoryMO under BUNDLE_KEY_CATEGORY.
     */
    public static JuTodayItemListFragment createNewInstance(Bundle bundle) {
        bundle.putString("pageUrl", UrlType.getUrlByClazz(Tab1Fragment.class));
        bundle.putString("fromListType", ItemListType.TODAY.getTitle());
        JuTodayItemListFragment fragment = new JuTodayItemListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
