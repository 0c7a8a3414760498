/*
 * Backs a sticky-header list whose rows form three bands in order: the mZaoWanShiData items, then
 * brands, then the regular items in mData. Brands collapse to five rows plus a mBrandMore row
 * unless isShowAllBrand is set. getCount, getItem, getItemViewType and getView all use the same
 * band arithmetic, so a change to one band's size must stay consistent across them. Batches passed
 * to appendData are deduplicated by juId and held as pending until the list reports an idle
 * scroll. The collect feature, enabled through requestFeature, syncs the user's collection list at
 * most hourly and routes add and cancel requests through one shared network listener that keeps
 * mUserCollectList current.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionResult;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.ui.item.BrandItemAdapter;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 利用ViewType实质加载不同的列表Item
 *
 */
public class ItemBaseAdapter extends BrandItemAdapter implements StickyListHeadersAdapter {

    // 默认品牌显示数目
    public static final int BRAND_DEFAULT_SHOW_NUM = 5;

    /**
     * getItemViewType here yields only JUITEM, BRAND and BRAND_MORE. All five values must stay
     * below getViewTypeCount (5), because ListView uses view types as indices into its recycler.
     */
    public static final int VIEW_TYPE_JUITEM = 0;
    public static final int VIEW_TYPE_BRAND = 1;
    public static final int VIEW_TYPE_BRAND_MORE = 2;
    public static final int VIEW_TYPE_ZWS_HEAD = 3;
    public static final int VIEW_TYPE_JUITEM_HEAD = 4;

    /**
     * Bit set of enabled features. hasFeature tests that every bit of the mask is present, and
     * requestFeature and removeFeature OR and clear bits without touching other features.
     */
    protected int mFlags = 0; // 标识信息, 按位存储Feature
    public static final int FEATURE_COLLECT = (1 << 0); // 收藏功能标识


    public boolean isShowTodayTitle = false;

    public boolean isShowAllBrand = false; // 是否显示全部品牌，TRUE显示全部

    /**
     * Items accepted by appendData but not yet shown. onScrollStateChanged moves them into mData
     * on an idle scroll, and reset drops them.
     */
    protected List<JuItemSummary> mPenddingData = new ArrayList<JuItemSummary>();

    // 聚集功能相关数据
    protected ArrayList<UserCollectionItem> mUserCollectList;
    /**
     * Created lazily by initUserCollectList, and only while the user is logged in. The add and
     * cancel collection paths call it directly.
     */
    protected UserCollectBusiness mUserCollectBusiness;
    protected INetListener mNetListener;// 网络请求的返回监听器
    /**
     * Maps juId to the item whose add-collection request is in flight. handleAddCollection and
     * AddCollectOnclickListener put the entry before sending the request. The success, error and
     * exception callbacks for id 951 remove it, and only the success callback reads it to learn
     * which item to add.
     */
    HashMap<Long, UserCollectionItem> mItemMap = new HashMap<Long, UserCollectionItem>();
    // 点击收藏按钮的监听器
    protected View.OnClickListener mClickListener;

    // 点击事件监听器
    protected AdapterView.OnItemClickListener mOnItemClickListener;

    // 列表是否显示到最后一条
    protected boolean isLast;

    /**
     * Row shown after the first five brands when the brand band is collapsed. addBrandData stores
     * the number of hidden brands in its itemCount.
     */
    public BrandModel mBrandMore;

    public String picurl;

    protected List<JuItemSummary> mZaoWanShiData;
    protected List<JuItemSummary> mData;
    protected List<BrandModel> mBrandData;

    private UTLoadPointCallback mUTLoadPointCallback;

    /**
     * Arguments handed over by the creating screen. getParamFromBundle reads them, and they are
     * never modified here.
     */
    private Bundle mParamsFromFragment;

    /**
     * Starts mData and mBrandData as empty lists so the count and getter methods work before any
     * data arrives. mZaoWanShiData stays null until addZaoWanShiData is called.
     */
    public ItemBaseAdapter(Activity context, Bundle passParameterBundle, UTLoadPointCallback utLoadPointCallback) {
        super(context);
        mParamsFromFragment = passParameterBundle;
        mUTLoadPointCallback = utLoadPointCallback;
        mData = new ArrayList<JuItemSummary>();
        mBrandData = new ArrayList<BrandModel>();
    }

    /**
     * 增加Feature
     */
    public void requestFeature(int mask) {
        // The collect setup below runs whenever the collect bit is set after the OR, so a later
        // call with an unrelated mask repeats it.
        mFlags |= mask;
        if (hasFeature(FEATURE_COLLECT)) {
            mIsJutou = true;
            // 以下跟登录有关系的
            mUserCollectList = JuCollectionHelper.mUserCollectList;
            initUserCollectList();
        }
    }

    /**
     * 删除Feature
     */
    public void removeFeature(int mask) {
        // Only clears bits. Collect state that requestFeature set up, such as mIsJutou and the
        // shared list, stays in place.
        mFlags &= (~mask);
    }

    /**
     * 是否拥有某个Feature
     */
    public boolean hasFeature(int mask) {
        // A mask of 0 always passes. A multi-bit mask passes only if all of its bits are set.
        return (mFlags & mask) == mask;
    }

    /**
     * 设置是否需要显示缺省的品牌，如果初始化为true,将显示全部品牌
     */
    public void setShowAllBrand(boolean isShowAllBrand) {
        this.isShowAllBrand = isShowAllBrand;
    }

    public List<JuItemSummary> getData() {
        return mData;
    }

    public List<BrandModel> getBrandData() {
        return mBrandData;
    }

    /**
     * @return 早晚市品
     */
    public List<JuItemSummary> getZaoWanShiData() {
        return mZaoWanShiData;
    }

    /**
     * Drops brands and items and resets isLast, then refreshes. The mZaoWanShiData band and
     * pending items survive; reset removes those too.
     */
    public void clear() {
        mBrandData.clear();
        mData.clear();
        isLast = false;
        notifyDataSetChanged();
    }

    /**
     * 清除数据 for 刷新
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setBrandMore(BrandModel brandModel) {
        mBrandMore = brandModel;
    }

    /**
     * Skips brands already present according to BrandModel equality, and does nothing, not even a
     * refresh, for a null or empty batch.
     */
    public void addBrandData(List<BrandModel> data) {
        // 去除重复的数据
        if (data != null && data.size() > 0) {
            for (BrandModel model : data) {
                if (!mBrandData.contains(model)) {
                    mBrandData.add(model);
                }
            }

            // The hidden count comes from the incoming batch size, not from mBrandData. For
            // example, a batch of 8 gives itemCount 8 - 5 = 3.
            if (mBrandMore != null && data.size() > BRAND_DEFAULT_SHOW_NUM)
                mBrandMore.itemCount = data.size() - BRAND_DEFAULT_SHOW_NUM;
            notifyDataSetChanged();
        }
    }

    protected List<JuItemSummary> mZwsExcludeFirstData;

    /**
     * 拼接早晚市品数据
     *
     */
    public void addZaoWanShiData(List<JuItemSummary> data) {

        // A null list removes the whole band, so getDayAndNightCount becomes 0.
        if (data == null) {
            mZaoWanShiData = null;
            mZwsExcludeFirstData = null;
        } else {
            if (mZaoWanShiData == null) {
                mZaoWanShiData = new ArrayList<JuItemSummary>();
            }

            // Replaces rather than appends: the previous contents are discarded before the new
            // batch is copied in.
            mZaoWanShiData.clear();

            if (mZwsExcludeFirstData != null) {
                // Clearing first also empties any list a caller got earlier from
                // getZwsExcludeFirstData, because a new list object replaces the field on the next
                // line.
                mZwsExcludeFirstData.clear();
            }

            mZaoWanShiData.addAll(data);
            mZwsExcludeFirstData = getZwsExludeFirstData(data);

            notifyDataSetChanged();
        }
    }

    public List<JuItemSummary> getZwsExcludeFirstData() {
        return mZwsExcludeFirstData;
    }

    /**
     * Copies every element except index 0 into a new list. An empty list or a list of size 1 gives
     * an empty result, and the argument must be non-null.
     */
    public List<JuItemSummary> getZwsExludeFirstData(List<JuItemSummary> data) {
        List<JuItemSummary> resultData = new ArrayList<JuItemSummary>();

        final int size = data.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                resultData.add(data.get(i));
            }
        }

        return resultData;
    }

    /**
     * Appends straight into the visible data and refreshes, with no duplicate check and no pending
     * stage, unlike appendData.
     */
    public void addData(List<JuItemSummary> data) {

        if (mData == null) {
            mData = new ArrayList<JuItemSummary>();
        }

        mData.addAll(data);
        notifyDataSetChanged();
    }

    public int getDayAndNightCount() {
        return (mZaoWanShiData == null ? 0 : mZaoWanShiData.size());
    }

    public int getItemCount() {
        return (mData == null ? 0 : mData.size());
    }

    public int getBrandCount() {
        int count = 0;

        // A single brand whose itemCount is 0 shows no brand rows at all.
        if (null != mBrandData && mBrandData.size() == 1 && mBrandData.get(0).itemCount == 0) {
            count = 0;
        } else {
            count = (mBrandData == null) ? 0 : (mBrandData.size());

            // When collapsed, more than five brands become five brand rows plus one "more" row.
            // For example, 8 brands give 6 rows, while 5 brands give 5 rows and no "more" row.
            if (!isShowAllBrand && count > BRAND_DEFAULT_SHOW_NUM) {
                count = BRAND_DEFAULT_SHOW_NUM + 1;
            }
        }

        return count;
    }

    @Override
    public int getCount() {
        // Total rows are the sum of the three bands in display order. Every position maps back
        // into exactly one band in getItem.
        int count = getDayAndNightCount();

        int brandCount = getBrandCount();
        count += brandCount;

        count += getItemCount();

        return count;
    }

    public int getColor() {
        return hasFeature(FEATURE_COLLECT) ? mJutouColor : mColor;
    }

    @Override
    public Object getItem(int i) {
        // Example: 2 mZaoWanShiData items, 8 collapsed brands (brandCount 6) and 10 items give 18
        // rows. Positions 0–1 are mZaoWanShiData[0–1], 2–6 are mBrandData[0–4], 7 is mBrandMore,
        // and 8–17 are mData[0–9].
        int count = getDayAndNightCount();
        Object object = null;
        if (i < count) {
            object = mZaoWanShiData.get(i);
        } else {
            int brandCount = getBrandCount();
            if (i < count + brandCount) { // 显示的是品牌item
                // brandCount exceeds five only in the collapsed case, so the last brand row holds
                // mBrandMore exactly when getItemViewType reports VIEW_TYPE_BRAND_MORE.
                if ((i == count + brandCount - 1) && !isShowAllBrand && brandCount > BRAND_DEFAULT_SHOW_NUM) { // 最后后一个
                    object = mBrandMore;
                } else {
                    object = mBrandData.get(i - count);
                }
            } else {
                object = mData.get(i - count - brandCount);
            }
        }
        return object;
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id in either branch.
        if (i < (mBrandData == null ? 0 : mBrandData.size())) {
            return i;
        } else {
            return i;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only positions inside the brand band get a view from this method, through getBrandView
        // with the list position. Every other position returns null here.
        int count = getDayAndNightCount();
        int brandCount = getBrandCount();
        View v = null;
        if (i >= count && i < count + brandCount) { // 显示的是品牌item
            v = getBrandView(i, view, viewGroup);
        }
        return v;
    }

    /**
     * Checks each new item against mData by baseinfo.juId only. It does not check against the
     * pending list or against items earlier in the same batch, and an item with a null baseinfo or
     * juId is never counted as a duplicate.
     */
    public void appendData(List<JuItemSummary> data) {

        List<JuItemSummary> olds = mData;

        if (null != olds && olds.size() > 0) {

            boolean isDuplicated = false;
            for (JuItemSummary itemSummary : data) {

                isDuplicated = false;

                for (JuItemSummary juItemSummary : olds) {
                    // 判断唯一性
                    if (itemSummary.baseinfo != null && juItemSummary.baseinfo != null
                            && itemSummary.baseinfo.juId != null && itemSummary.baseinfo.juId.equals(juItemSummary.baseinfo.juId)) {
                        isDuplicated = true;
                        break;
                    }

                }

                // Accepted items wait in mPenddingData, so nothing appears until
                // onScrollStateChanged sees an idle scroll.
                if (!isDuplicated) {
                    mPenddingData.add(itemSummary);
                } else {
                    // baseinfo cannot be null here, because a duplicate match requires non-null
                    // baseinfo and juId on the new item.
                    if (EnvConfig.isDebug)
                        Log.i("BaseJuItemListFragment", "Duplicated item, juId --> " + itemSummary.baseinfo.juId);
                }
            }

        } else {
            // 原列表为空时, 全部加入待展示数据
            mPenddingData.addAll(data);
        }
    }

    public boolean hasPenddingDataNotShowing() {
        return mPenddingData.size() > 0;
    }

    /**
     * Passes the list position, not a brand index, to BrandItemAdapter.getView.
     */
    protected View getBrandView(int i, View view, ViewGroup viewGroup) {
        return super.getView(i, view, viewGroup);
    }

    /**************************************************************************
     * ----------增加Item的类型信息 [品牌Item] | [品牌查看更多Btn] | [常规的聚石塔Item]
     *********************************************************************************/

    protected View createView() {
        return null;
    }

    /**
     * 初始化品牌及查看更多按钮的ViewType
     */
    @Override
    protected void initViewTypes() {
        // 品牌和常规的Item分开类型显示, 一般在前面
        mBrandType = 1;
        // Brand rows use type 1 and the "more" button uses type 2, matching VIEW_TYPE_BRAND and
        // VIEW_TYPE_BRAND_MORE so both adapters agree on recycling.
        mBtnType = 2;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, including the head types 3 and 4
        // declared above.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // With no brands, brandEnd is count - 1, so no position falls in the brand branch. In the
        // 18-row example above, position 7 is BRAND_MORE, 2–6 are BRAND, and the rest are JUITEM,
        // including the mZaoWanShiData rows.
        int count = getDayAndNightCount();
        int brandEnd = count + getBrandCount() - 1;
        if (position >= count && position <= brandEnd) { // 品牌类型
            if (position == brandEnd && !isShowAllBrand && getBrandCount() > BRAND_DEFAULT_SHOW_NUM) {
                return VIEW_TYPE_BRAND_MORE;
            } else {
                return VIEW_TYPE_BRAND;
            }
        } else {
            return VIEW_TYPE_JUITEM;
        }
    }

    @Override
    public void onScrollStateChanged(ListView listView, int scrollState) {
        // 如果有等待数据没有展现则在滚动空闲状态时展现
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mPenddingData.size() > 0) {
            mData.addAll(mPenddingData);
            notifyDataSetChanged();
            mPenddingData.clear();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener midListener) {
        mOnItemClickListener = midListener;
    }

    /**
     * Header methods multiply the header index by this value to reach the item in mData. With 1
     * column, header i reads mData[i].
     */
    public int getColumnCount() {
        return 1;
    }

    /**
     * Builds one CollectLikeClickListener bound to this adapter on the first call and reuses it
     * afterwards.
     */
    protected void setupCollectListener() {
        if (mClickListener == null) {
            mClickListener = new CollectLikeClickListener(this);

        }
    }

    /**
     * One listener serves every collection request. It dispatches on the callback id, 951 for
     * insert and 952 for delete as the Request casts show, plus 953 for a full result, and it
     * reads the juId from the request object passed as arg.
     */
    void ensureNetListener() {
        if (mNetListener == null) {
            mNetListener = new INetListener() {
                @Override
                public void onUIBefore(int callbackid, Object arg) throws GenericException {

                }

                @Override
                public void onException(int callbackid, Object arg, GenericException exception) {
                    // A failed insert must drop its mItemMap entry, otherwise the stale item could
                    // be added if a later success for the same juId arrives.
                    if (callbackid == 951) { // 添加收藏
                        long id = ((com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request) arg).juId;
                        // 清理缓存
                        mItemMap.remove(id);
                    }
                }

                @Override
                public void onSuccess(int callbackid, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object arg) throws GenericException {
                    if (callbackid == 953) { // 初始化数据
                        // setUserCollectList ignores a null itemList, so the current list stays in
                        // that case.
                        UserCollectionResult userCollectionResult = (UserCollectionResult) baseOutDo.getData();
                        ItemBaseAdapter.this.setUserCollectList(userCollectionResult.itemList);
                        // 刷新
                        notifyDataSetChanged();

                    } else if (callbackid == 951) { // 添加收藏
                        long id = ((com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request) arg).juId;
                        UserCollectionItem item = mItemMap.get(id);
                        // No pending entry means the item was already handled, so the callback
                        // stops before touching the list.
                        if (item == null) {
                            return;
                        }
                        // A clone goes into the shared list, so later changes to the item held by
                        // the caller don't alter the stored entry.
                        UserCollectionItem newItem = item.clone();
                        // 添加到列表
                        mUserCollectList.add(newItem);
                        // 清缓存
                        mItemMap.remove(id);
                        // 跟新收藏
                        notifyDataSetChanged();
                        // 添加开团提醒
                        try {
                            // Passes the new item's ids, onlineStartTime and shortName to
                            // JuCollectionHelper.handleAddCollection. A NumberFormatException
                            // there is only logged, and the list update above stays.
                            JuCollectionHelper juCollectionHelper = new JuCollectionHelper(mContext, newItem.itemId, newItem.id,
                                    newItem.onlineStartTime, newItem.shortName);
                            juCollectionHelper.handleAddCollection();
                        } catch (NumberFormatException e) {
                            Logger.e("ItemBaseAdapter", e);
                        }
                    } else if (callbackid == 952) { // 删除收藏
                        long juId = ((com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request) arg).juId;
                        // Looks up by the item's id field. If no matching entry exists, the delete
                        // success changes nothing and triggers no refresh.
                        UserCollectionItem item = getUserCollectionItemFromList(juId);
                        if (item != null) {
                            mUserCollectList.remove(item);
                            notifyDataSetChanged();
                            // 取消开团提醒
                            try {
                                JuCollectionHelper juCollectionHelper = new JuCollectionHelper(mContext, item.itemId, item.id,
                                        item.onlineStartTime, item.shortName);
                                juCollectionHelper.handleDeleteCollection();
                            } catch (NumberFormatException e) {
                                Logger.e("ItemBaseAdapter", e);
                            }
                        }

                    }
                }

                @Override
                public void onError(int callbackid, MtopResponse mtopResponse, Object arg) throws GenericException {
                    // A server error for an insert is cleaned up the same way as an exception.
                    if (callbackid == 951) { // 添加收藏
                        long id = ((com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request) arg).juId;
                        // 清理缓存
                        mItemMap.remove(id);
                    }
                }

                @Override
                public void onUITaskEnd(int callbackid, Object arg) throws GenericException {
                }
            };
        }
    }

    /**
     * 根据id从收藏列表中查找收藏项
     */
    protected UserCollectionItem getUserCollectionItemFromList(long id) {
        // Linear scan that returns the first item with a matching id. A null or empty list gives
        // null.
        if (mUserCollectList == null || mUserCollectList.size() == 0) {
            return null;
        } else {
            int len = mUserCollectList.size();
            for (int i = 0; i < len; ++i) {
                UserCollectionItem item = mUserCollectList.get(i);
                if (item.id == id) {
                    return item;
                }
            }

            return null;
        }
    }

    /**
     * Replaces contents in place so the list object shared with JuCollectionHelper keeps its
     * identity. A null argument leaves the list untouched.
     */
    public void setUserCollectList(ArrayList<UserCollectionItem> arrayList) {
        if (arrayList != null) {
            mUserCollectList.clear();
            mUserCollectList.addAll(arrayList);
        }
    }

    /**
     * Static, so all adapter instances share one sync throttle. It is set only on a successful
     * query, so a failed query lets the next call try again.
     */
    static long mLastCollectSyncTime;

    protected void initUserCollectList() {
        if (LoginManager.hasLogin()) {
            if (mUserCollectBusiness == null) {
                // mContext must be a JuActivity here, or the cast throws.
                mUserCollectBusiness = new UserCollectBusiness(mContext, (JuActivity) mContext);
            }

            // Skips the query if the last successful sync was under one hour (3,600,000 ms) ago.
            // For example, a call 30 minutes after a sync returns early, while one 61 minutes
            // after it queries again.
            if (System.currentTimeMillis() - mLastCollectSyncTime < 3600000) {
                return;
            }

            mUserCollectBusiness.queryUserCollectMsg(new INetListener() {

                @Override
                public void onUIBefore(int callbackid, Object arg) throws GenericException {
                }

                @Override
                public void onException(int callbackid, Object arg, GenericException exception) {
                }

                @Override
                public void onSuccess(int callbackid, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object arg) throws GenericException {
                    mLastCollectSyncTime = System.currentTimeMillis();
                    UserCollectionResult userCollectionResult = (UserCollectionResult) baseOutDo.getData();
                    if (userCollectionResult != null && userCollectionResult.itemList != null) {
                        // Refills the static list in place, which is also mUserCollectList once
                        // the collect feature is on, and then refreshes rows.
                        JuCollectionHelper.mUserCollectList.clear();
                        JuCollectionHelper.mUserCollectList.addAll(userCollectionResult.itemList);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int callbackid, MtopResponse mtopResponse, Object arg) throws GenericException {
                }

                @Override
                public void onUITaskEnd(int callbackid, Object arg) throws GenericException {
                }
            });
        } else {
            // A logged-out user has the shared collection list emptied, and no query is made.
            JuCollectionHelper.mUserCollectList.clear();
        }

    }

    final ILoginListener mLoginStateListener = new UserCollectLoginListener(this);

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }

    }

    class HeaderHolder {
        TextView timeView;
    }

    @Override
    public View getHeaderView(int i, View convertView, ViewGroup viewGroup) {
        HeaderHolder holder;
        // Inflates the header layout only when no recycled view exists, and caches the TextView in
        // the view's tag for reuse.
        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_shoucang_list_header, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.jhs_tv_time);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        // A header index past the end of mData, or an item without baseinfo, falls back to time 0.
        JuItemSummary juItemSummary = mData != null && mData.size() > getColumnCount() * i ? mData.get(getColumnCount() * i) : null;
        // ostime is parsed as epoch milliseconds; a non-numeric value makes Long.parseLong throw.
        String timeString = getTimeString(Long.valueOf(juItemSummary != null && juItemSummary.baseinfo != null ? Long.parseLong(juItemSummary.baseinfo.ostime) : 0));

        holder.timeView.setText(timeString);
        return convertView;
    }

    // 时间格式： 2015年04月05日 10:00开团

    private String getTimeString(Long ostime) {
        // Uses the device's default time zone. Calendar.MONTH is zero-based, hence the +1 below.
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(ostime);

        int year, month, day, hourOfDay, minute;
        year = end.get(Calendar.YEAR);
        month = end.get(Calendar.MONTH);
        day = end.get(Calendar.DAY_OF_MONTH);
        hourOfDay = end.get(Calendar.HOUR_OF_DAY);
        minute = end.get(Calendar.MINUTE);
        String months, days, hourOfDays, minutes;
        months = format(month + 1);
        days = format(day);
        hourOfDays = format(hourOfDay);
        minutes = format(minute);

        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year is omitted when it equals the current year and prefixed with 年 otherwise.
        // Month, day, hour and minute are always two digits.
        return nowYear == year ? months + "月" + days + "日 " + hourOfDays + ":" + minutes + "开团" : year + "年" + months + "月" + days + "日 " + hourOfDays + ":" + minutes + "开团";
    }

    private String format(int i) {
        // Pads to two digits: 7 becomes "07" and 12 stays "12".
        return i < 10 ? "0" + i : "" + i;
    }

    @Override
    public long getHeaderId(int i) {
        long juId;
        // Returning the item's ostime as the header id lets consecutive items with the same start
        // time share one sticky header. Indexes beyond mData fall back to the index itself.
        if (mData != null && mData.size() > i) {
            JuItemSummary juItemSummary = mData.get(getColumnCount() * i);
            juId = juItemSummary != null && juItemSummary.baseinfo != null ? Long.parseLong(juItemSummary.baseinfo.ostime) : 0;
        } else {
            juId = i;
        }

        return juId;
    }

    public ItemAdapterFactory.AdapterType getAdapterType() {
        return ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Unlike clear, this also drops the mZaoWanShiData lists, pending items and both callbacks. It
     * does not refresh, and isShowAllBrand and the collection list stay as they are.
     */
    public void reset() {
        mBrandData.clear();
        mData.clear();
        isLast = false;
        mZaoWanShiData = null;
        mZwsExcludeFirstData = null;
        mOnItemClickListener = null;
        mUTLoadPointCallback = null;
        mPenddingData.clear();
    }

    protected void handleAddCollection(View receiver, UserCollectionItem item) {
        // On first use a notice dialog appears and the request is sent only when its button is
        // tapped. The flag is written right away, so later calls skip the dialog even if this one
        // is dismissed.
        if (!checkAddCollectionDialogHasShown()) {
            JuDialog dialog = new JuDialog(receiver.getContext());
            dialog.setTitle("温馨提示");
            dialog.setCustomMessage("商品开团前将提醒您购买哦!");
            dialog.setPositiveButton("我知道了", new AddCollectOnclickListener(item));
            dialog.show();

            SharedPreferences sp = PrefsUtil.get(mContext, "SP_SETTING");
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("detail_first_display_shou_cang", true);
            // commit writes synchronously, so the flag is stored before this method returns.
            editor.commit();
        } else {
            ensureNetListener();
            // The item is registered before the request so the id 951 success callback can find it
            // by juId.
            mItemMap.put(item.id, item);
            mUserCollectBusiness.insertUserCollectMsg(item.id, item.itemId, mNetListener);
        }
    }

    protected void handleCancelCollection(View receiver, UserCollectionItem item) {
        // Mirrors handleAddCollection with its own flag. The first cancel shows the notice and
        // sends the delete only from the dialog button.
        if (!checkCancelCollectionDialogHasShown()) {
            JuDialog dialog = new JuDialog(receiver.getContext());
            dialog.setTitle("温馨提示");
            dialog.setCustomMessage("取消收藏会同时取消开团提醒哦!");
            dialog.setPositiveButton("我知道了", new CancelcollectOnclickListener(item));
            dialog.show();

            SharedPreferences sp = PrefsUtil.get(mContext, "SP_SETTING");
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("detail_first_cancel_shou_cang", true);
            // apply writes asynchronously, unlike the commit used for the add flag.
            editor.apply();
        } else {
            ensureNetListener();
            mUserCollectBusiness.deleteUserCollectMsg(item.id, mNetListener);
        }

    }

    /**
     * Sends the insert deferred by the first-time dialog, following the same register-then-request
     * order as handleAddCollection.
     */
    private class AddCollectOnclickListener implements View.OnClickListener {
        private UserCollectionItem item;

        public AddCollectOnclickListener(UserCollectionItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View receiver) {
            ensureNetListener();
            mItemMap.put(item.id, item);
            mUserCollectBusiness.insertUserCollectMsg(item.id, item.itemId, mNetListener);
        }
    }

    private class CancelcollectOnclickListener implements View.OnClickListener {
        private UserCollectionItem item;

        public CancelcollectOnclickListener(UserCollectionItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View receiver) {
            ensureNetListener();
            mUserCollectBusiness.deleteUserCollectMsg(item.id, mNetListener);
        }
    }

    /**
     * Each flag defaults to false, which means its dialog has not been shown yet.
     */
    private boolean checkAddCollectionDialogHasShown() {
        return PrefsUtil.getBoolean(mContext, "SP_SETTING", "detail_first_display_shou_cang", false);
    }

    private boolean checkCancelCollectionDialogHasShown() {
        return PrefsUtil.getBoolean(mContext, "SP_SETTING", "detail_first_cancel_shou_cang", false);
    }

    /**
     * 设置已加载UT点
     */
    public void setUTLoadPointCallback(UTLoadPointCallback utLoadPointCallback) {
        mUTLoadPointCallback = utLoadPointCallback;
    }

    public Object getParamFromBundle(String key) {
        // Returns null both when no bundle was given and when the key is absent. A key stored with
        // a null value also yields null.
        if (mParamsFromFragment == null || !mParamsFromFragment.containsKey(key)) {
            return null;
        }
        return mParamsFromFragment.get(key);
    }

    public void addUTListLoadPoint(View tView, JuItemSummary juItemSummary) {
        if (mUTLoadPointCallback != null && juItemSummary != null) {
            if (juItemSummary.transientTrackParams != null && !juItemSummary.transientTrackParams.isEmpty()) {
                // The one-shot track params are cleared only when the callback reports success, so
                // a later call for the same item retries them.
                if (mUTLoadPointCallback.addUTListLoadPoint(tView, juItemSummary.transientTrackParams)) {
                    juItemSummary.transientTrackParams.clear();
                }
            }
        }
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
        // Setting true refreshes the list. Setting false only records the value.
        if (this.isLast == true) {
            notifyDataSetChanged();
        }
    }

}
