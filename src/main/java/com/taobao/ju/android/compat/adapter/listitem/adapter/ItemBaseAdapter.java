/*
 * Backs a sticky-header list with three sections in a fixed order: ZaoWanShi items, brand rows
 * with an optional "more" row, then deal items. getCount, getItem and getItemViewType each map a
 * list position into these sections by subtracting section sizes, so they all depend on
 * getBrandCount giving the same answer. Items can be shown at once with addData, or queued with
 * appendData and shown when scrolling stops. Requesting FEATURE_COLLECT makes the adapter share
 * the application's collection list, which a network listener updates from its responses. Headers
 * group item rows by their online start time.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import api.mtop.ju.service.UserCollectService;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.ju.usercollect.insertusercollectmsg.Request;
import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.UserCollectionResult;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 商品adapter类
 */
public class ItemBaseAdapter extends BrandItemAdapter implements StickyListHeadersAdapter {

	/**
	 * Bit flag for mFlags. Several features can be combined with bitwise OR.
	 */
	public static final int FEATURE_COLLECT = 0x0001; //收藏功能
	protected int mFlags = 0;

	/**
	 * Flags are ORed in, so earlier features stay on. FEATURE_COLLECT assigns the application's
	 * list object itself, not a copy, so later changes through setUserCollectList or the net
	 * listener are visible to every holder of JuApp's list.
	 */
	public void requestFeature(int flags){
		mFlags |= flags;

		if (hasFeature(FEATURE_COLLECT)) {
			mIsJutou = true;
			mUserCollectList = JuApp.getApp().mUserCollectList;
			initUserCollectList();
		}

	}
	public void removeFeature(int flags) {
		// Clears only the given bits. The collection list and mIsJutou set by requestFeature are
		// left as they are.
		mFlags &= ~flags;
	}

	public boolean hasFeature(int flags) {
		// True only when every requested bit is set. For example, with mFlags 0x0001,
		// hasFeature(0x0003) is false, and hasFeature(0) is always true.
		return (mFlags & flags) == flags;
	}

	// 管理聚屯的类
	protected UserCollectService mUserCollectBusiness;

	protected ArrayList<UserCollectionItem> mUserCollectList;

	private Bundle mParamsFromFragment;

	public static final int VIEW_TYPE_JUITEM = 0x0000;

	public static final int VIEW_TYPE_BRAND = 0x0001;

	public static final int VIEW_TYPE_BRAND_MORE = 0x0002; // 品牌更多按钮

	public static final int VIEW_TYPE_ZWS_HEAD = 0x0003; // ZWS标题

	public static final int VIEW_TYPE_JUITEM_HEAD = 0x0004; // JUITEM标题

	protected View.OnClickListener mClickListener;

	public boolean isShowTodayTitle = false;

	public boolean isShowAllBrand = false;

	 /**
	  * Items queued by appendData. They are moved into mData only in onScrollStateChanged, so rows
	  * do not shift while the list is moving.
	  */
	 protected List<JuItemSummary> mPenddingData = new ArrayList<JuItemSummary>();

	protected List<JuItemSummary> mData;

	protected List<BrandModel> mBrandData;

	protected List<JuItemSummary> mZaoWanShiData;
	protected List<JuItemSummary> mZwsExcludeFirstData;

	public BrandModel mBrandMore; // 折叠

	protected AdapterView.OnItemClickListener mOnItemClickListener;

	private UTLoadPointCallback mUTLoadPointCallback;

	public String picurl;

	/**
	 * mData and mBrandData start as empty lists. mZaoWanShiData stays null until addZaoWanShiData
	 * gets a non-null list.
	 */
	public ItemBaseAdapter(Activity context,final Bundle parms, UTLoadPointCallback utLoadPointCallback) {
		super(context);
		mParamsFromFragment = parms;
		mUTLoadPointCallback = utLoadPointCallback;
		mData = new ArrayList<JuItemSummary>();
		mBrandData = new ArrayList<BrandModel>();
	}

	public void setShowAllBrand(boolean isShowAllBrand) {
		this.isShowAllBrand = isShowAllBrand;
	}

	public List<JuItemSummary> getData() {
		return mData;
	}

	public List<BrandModel> getBrandData() {
		return mBrandData;
	}

	public List<JuItemSummary> getZaoWanShiData() {
		return mZaoWanShiData;
	}

	/**
	 * Unlike reset, this notifies observers and keeps the ZaoWanShi data, the listeners and the
	 * pending queue.
	 */
	public void clear() {
		mBrandData.clear();
		mData.clear();
		isLast = false;
		notifyDataSetChanged();
	}

	public void clearData(){
		mData.clear();
		notifyDataSetChanged();
	}
    public void setBrandMore(BrandModel more){
        mBrandMore = more;
    }
	/**
	 * Duplicates are dropped through List.contains, so BrandModel's equals decides what counts as
	 * the same brand. The "more" count uses the incoming list's size, not the merged size: 8
	 * incoming brands give itemCount 8 - 5 = 3.
	 */
	public void addBrandData(List<BrandModel> data){
        if(data != null && data.size() > 0){
            Iterator<BrandModel> it = data.iterator();
            while(it.hasNext()){
                BrandModel itemNew = it.next();
                if(!mBrandData.contains(itemNew)){
                    mBrandData.add(itemNew);
                }
            }
            if(mBrandMore != null && data.size()>BRAND_DEFAULT_SHOW_NUM){
                mBrandMore.itemCount = data.size()-BRAND_DEFAULT_SHOW_NUM;
            }
            notifyDataSetChanged();
        }
	}

	/**
	 * A null list removes the section entirely, and getDayAndNightCount then returns 0. A non-null
	 * list replaces the old contents rather than appending to them.
	 */
	public void addZaoWanShiData(List<JuItemSummary> data) {
		if (data == null) {
			mZaoWanShiData = null;
			mZwsExcludeFirstData = null;
			return;
		}
		if (mZaoWanShiData == null) {
			mZaoWanShiData = new ArrayList<JuItemSummary>();
		}
		mZaoWanShiData.clear();
		if (mZwsExcludeFirstData != null) {
			mZwsExcludeFirstData.clear();
		}
		if (data != null) {
			mZaoWanShiData.addAll(data);
			mZwsExcludeFirstData = getZwsExludeFirstData(data);
		}
		notifyDataSetChanged();
	}

	public List<JuItemSummary> getZwsExcludeFirstData() {
		return mZwsExcludeFirstData;
	}
	/**
	 * Returns a new list of every element after index 0. An empty or one-element input gives an
	 * empty list.
	 */
	public List<JuItemSummary> getZwsExludeFirstData(List<JuItemSummary> data) {
		List<JuItemSummary> subData = new ArrayList<JuItemSummary>();
		for (int i = 0; i < data.size(); i++) {
			if (i != 0) {
				subData.add(data.get(i));
			}
		}
		return subData;
	}

	/**
	 * Shows the new items immediately, without the duplicate check that appendData applies.
	 */
	public void addData(List<JuItemSummary> data){
        if(mData == null) {
            mData = new ArrayList<JuItemSummary>();
        }
		mData.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The section order here must match getItem and getItemViewType. ZaoWanShi rows come
		// first, then brand rows, then items.
		return getDayAndNightCount() + getBrandCount() + getItemCount();
	}

	public int getDayAndNightCount() {
		return (mZaoWanShiData == null ? 0 : mZaoWanShiData.size());
	}

	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	public int getBrandCount() {

		// A single brand whose itemCount is 0 hides the whole brand section.
		if (mBrandData  != null && mBrandData.size() == 1 && mBrandData.get(0).itemCount == 0) {
			return 0;
		}

		int size = (mBrandData == null ? 0 : mBrandData.size());

		// When collapsed, five brands are shown plus one "more" row. For example, 8 brands give 6
		// rows, while 8 brands with isShowAllBrand set give 8 rows.
		if (!isShowAllBrand && size > BRAND_DEFAULT_SHOW_NUM) {
			return (BRAND_DEFAULT_SHOW_NUM + 1); // 打开品牌更多
		} else {
			return size;
		}

	}

	public int getColor() {
		return hasFeature(FEATURE_COLLECT) ? mJutouColor : mColor;
	}

    public static final int BRAND_DEFAULT_SHOW_NUM = 5;

	@Override
	public Object getItem(int position) {

		// Trace with 2 ZaoWanShi items and 8 collapsed brands (brandCount 6): positions 0–1 are
		// ZaoWanShi items, 2–6 are brands 0–4, 7 is mBrandMore, and position 8 onward maps to
		// mData index position − 8.
		int dayAndNightCount  = getDayAndNightCount();
		if(position < dayAndNightCount) {
			return mZaoWanShiData.get(position);
		}

		int brandCount = getBrandCount();
		if (position < dayAndNightCount + brandCount) {
			if (position == (dayAndNightCount + brandCount - 1) && !isShowAllBrand && brandCount > BRAND_DEFAULT_SHOW_NUM) {
				return mBrandMore;
			} else {
				return mBrandData.get(position - dayAndNightCount);
			}
		} else {
			return mData.get(position - dayAndNightCount - brandCount);
		}
	}

	@Override
	public long getItemId(int position) {
		int size = (mBrandData == null ? 0 : mBrandData.size());
		// Both branches return position, so the id is the row's current position whatever the
		// brand count.
		return position < size ? position : position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int dayAndNightCount  = getDayAndNightCount();
		int brandCount = getBrandCount();
		// Only brand rows build a view here, through BrandItemAdapter. Every other position
		// returns null from this method.
		if (position >= 0 && position < dayAndNightCount) {
			return null;
		} else if (position >= dayAndNightCount && position < dayAndNightCount + brandCount) {
			return getBrandView(position, view, parent);
		}
		return null;
	}

	 /**
	  * Items are only queued here, not shown. Duplicates are checked by juId against mData only,
	  * not against items already pending. When mData is empty, every item is queued without any
	  * check.
	  */
	 public void appendData(List<JuItemSummary> data) {
		 List<JuItemSummary> oldData = mData;
		 if (oldData == null || oldData.size() <= 0) {
			 mPenddingData.addAll(data);
		 } else {
			 Iterator<JuItemSummary> itItem = data.iterator();
			 while (itItem.hasNext()) {
				 JuItemSummary itemNew = itItem.next();
				 Iterator<JuItemSummary> itOld = oldData.iterator();

				 boolean hasSameId = false;
				 while (itOld.hasNext()) {
					 JuItemSummary itemOld = itOld.next();
					 if (itemNew.juId.longValue() == itemOld.juId.longValue()) {
						 hasSameId = true;
						 break;
					 }
				 }
				 if (hasSameId == false) {
					 mPenddingData.add(itemNew);
				 } else {
					 if(AppConfig.isDebug) {
						 String message = "Duplicated item, juId --> " + itemNew.juId;
					 }
				 }
			 }
		 }
	 }

	public boolean hasPenddingDataNotShowing() {
		return (mPenddingData.size() > 0);
	}

	protected View getBrandView(int position, View view, ViewGroup parent) {
		return super.getView(position, view, parent);
	}

	@SuppressWarnings("unused")
	protected View createView() {
		return null;
	}

	@Override
	public void initViewTypes() {
		mBrandType = VIEW_TYPE_BRAND;
		mBtnType = VIEW_TYPE_BRAND_MORE;
	}

	public int getViewTypeCount() {
		// Must cover every value getItemViewType can return. The five constants run from 0 to 4,
		// as the list's view recycling requires.
		return 5;
	}

	public int getItemViewType(int position) {

		int dayNightCount = getDayAndNightCount();
		int brandCount = getBrandCount();

		// b is the position of the last brand row, and b + 1 is the first item row, which gets the
		// item header type. With no ZaoWanShi rows and no brands, b is −1, so position 0 becomes
		// VIEW_TYPE_JUITEM_HEAD.
		int b = dayNightCount + brandCount -1;
        if (position >= dayNightCount && position <= b) {
	        if (position == b && !isShowAllBrand && getBrandCount() > BRAND_DEFAULT_SHOW_NUM) {
				return VIEW_TYPE_BRAND_MORE;
			}
			return VIEW_TYPE_BRAND;
		} else {
			// Only position 0 of the ZaoWanShi section gets the header type. Its later rows fall
			// through to VIEW_TYPE_JUITEM unless they equal b + 1.
			if (dayNightCount > 0 && position == 0) {
				return VIEW_TYPE_ZWS_HEAD;
			} else if (position == b + 1) {
				return VIEW_TYPE_JUITEM_HEAD;
			}
			return VIEW_TYPE_JUITEM;
		}
	}

	@Override
	public void onScrollStateChanged(ListView view, int scrollState) {
		// 0: 滚动停止
		if (scrollState == 0) {
			if (mPenddingData.size() > 0) {
				// The pending list is added first and cleared after the notify. Clearing it
				// earlier would lose the queued items.
				mData.addAll(mPenddingData);
				notifyDataSetChanged();
				mPenddingData.clear();
			}
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * Used by the header methods to turn a row position into an mData index. Here one row holds
	 * one item.
	 */
	public int getCloumnCount() {
		return 1;
	}

	protected INetListener mNetListener;

	protected void setupCollectListener() {}

	/**
	 * Creates the listener once and reuses it. mItemMap holds items that are waiting for a 951
	 * response, keyed by juId. Each 951 outcome, whether success, error or exception, removes that
	 * entry. Only success copies it into mUserCollectList.
	 */
	private void ensureNetListener() {
		if (mNetListener == null) {
			mNetListener = new INetListener() {
				public void onSuccess(int reqCode, MtopResponse response, BaseOutDo baseOutDo, Object obj) throws GenericException {
					if (reqCode == 951) {
						//收藏聚屯成功
						UserCollectionItem itemNew = mItemMap.get(((Request)obj).getJuId()).clone();
						mUserCollectList.add(itemNew);
						mItemMap.remove(((Request)obj).getJuId());
						notifyDataSetChanged();
					} else if (reqCode == 952) {
						// 删除聚屯成功
						long juId = ((api.mtop.ju.model.ju.usercollect.deleteusercollectmsg.Request)obj).getJuId();
						UserCollectionItem itemTemp = getUserCollectionItemFromList(juId);
						if (itemTemp != null) {
							mUserCollectList.remove(itemTemp);
							notifyDataSetChanged();
						}
					} else if (reqCode == 953) {
						// 获取收藏列表成功
						UserCollectionResult collectResult = (UserCollectionResult) baseOutDo.getData();
						setUserCollectList(collectResult.itemList);
						notifyDataSetChanged();
					}
				}

				public void onError(int reqCode, MtopResponse mtopResponse, Object obj) throws GenericException {
					if (reqCode == 951) {
						mItemMap.remove(((Request)obj).getJuId());
					}
				}

				public void onException(int reqCode, Object obj, GenericException e) {
					if(reqCode == 951) {
						mItemMap.remove(((Request)obj).getJuId());
					}
				}

				public void onUIBefore(int reqCode, Object obj) throws GenericException {
				}

				public void onUITaskEnd(int reqCode, Object obj) throws GenericException {
				}
			};
		}
	}

	/**
	 * Static, so the sync time is shared by every adapter instance rather than kept per adapter.
	 */
	HashMap<Long, UserCollectionItem> mItemMap = new HashMap<Long, UserCollectionItem>();
	static long mLastCollectSyncTime = 0;
	/**
	 * Linear scan that returns the first entry whose id equals juId. It returns null when the list
	 * is null, empty or has no match.
	 */
	protected UserCollectionItem getUserCollectionItemFromList(long juId) {
		if(mUserCollectList == null || mUserCollectList.size() == 0) return null;

		UserCollectionItem collectItem = null;
		int size = mUserCollectList.size();
		for (int i = 0; i < size; ++i) {
			collectItem = mUserCollectList.get(i);
			if (collectItem.id == juId) { return collectItem; }
		}
		return null;
	}

	/**
	 * Replaces the contents of the list in place, so mUserCollectList must already be set by
	 * requestFeature(FEATURE_COLLECT). A null argument leaves the current list unchanged.
	 */
	public void setUserCollectList(ArrayList<UserCollectionItem> list) {
		if(list != null) {
			mUserCollectList.clear();
			mUserCollectList.addAll(list);
		}
	}

	// init 数据
	protected void initUserCollectList() {}

	/**
	 * Null observers are ignored, so the superclass only ever receives non-null ones.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	class HeaderHolder {
		TextView timeText;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderHolder holder;
		if (convertView == null) {
			holder = new HeaderHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_shoucang_list_header, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.jhs_tv_time);
			convertView.setTag(holder);
		} else {
			holder = (HeaderHolder) convertView.getTag();
		}
		// The header text comes from onlineStartTime of the first item in the row. Early/late and
		// brand rows come before the items, so they are skipped.
		int index = getCloumnCount() * (position - getDayAndNightCount() - getBrandCount());
		holder.timeText.setText(index >= 0 && index < mData.size() ? getTimeString(mData.get(index).onlineStartTime) : "");
		return convertView;
	}

	/**
	 * Calendar months are 0-based, hence the + 1. The year is omitted for the current year. For
	 * example, 9:07 on 5 March of this year gives "03月05日 09:07开团".
	 */
	private String getTimeString(Long collectTime) {
		Calendar collectCal = Calendar.getInstance();
		collectCal.setTimeInMillis(collectTime);
		int collectYear = collectCal.get(Calendar.YEAR);
		int collectMo = collectCal.get(Calendar.MONTH);
		int collectD = collectCal.get(Calendar.DAY_OF_MONTH);
		int collectH = collectCal.get(Calendar.HOUR_OF_DAY);
		int collectMi = collectCal.get(Calendar.MINUTE);

		String month = format(collectMo + 1);
		String day = format(collectD);
		String hour = format(collectH);
		String minute = format(collectMi);

		Calendar rightCal = Calendar.getInstance();
		int year = rightCal.get(Calendar.YEAR);
		if (year == collectYear) { return month + "月" + day + "日" + " " + hour + ":" + minute + "开团"; }
		return collectYear + "年" +month  + "月" + day + "日" + " " + hour + ":" + minute + "开团";
	}

	private String format(int i) {
		// Pads single digits to two characters. For example, 7 becomes "07" and 12 stays "12".
		return (i < 10) ? ("0" + i) : ("" + i);
	}

	@Override
	public long getHeaderId(int position) {
		// 获得分组id
		int index = getCloumnCount() * (position - getDayAndNightCount() - getBrandCount());
		// Item rows that share an onlineStartTime get the same id, so they share one header. Rows
		// outside mData fall back to their own position.
		return mData != null && index >= 0 && index < mData.size() ? mData.get(index).onlineStartTime : position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public ItemAdapterFactory.AdapterType getAdapterType() {
		return ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
	}

	/**
	 * Unlike clear, this does not notify observers. It also drops the ZaoWanShi data, the click
	 * listener, the tracking callback and any pending items.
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

	protected void handleAddCollection(View myView,UserCollectionItem userCollectionItem) {
	}

	protected void handleCancelCollection(final View view, UserCollectionItem userCollectionItem) {
	}

	private boolean checkAddCollectionDialogHasShown(){
		return false;
	}

	private boolean checkCancelCollectionDialogHasShown(){
		return false;
	}

	public Object getParamFromBundle(String paramName){
		// Returns null when no bundle was given or the key is absent.
		return mParamsFromFragment != null && mParamsFromFragment.containsKey(paramName)? mParamsFromFragment.get(paramName):null;
	}

	public void setUTLoadPointCallback(UTLoadPointCallback utLoadPointCallback){
		this.mUTLoadPointCallback = utLoadPointCallback;
	}

	public void addUTListLoadPoint(final View convertView, final JuItemSummary juItemSummary) {
		// The parameters are cleared only when the callback reports success. A failed report
		// therefore leaves them in place, so a later call can try again.
		if(mUTLoadPointCallback != null && juItemSummary != null && juItemSummary.transientTrackParams != null && !juItemSummary.transientTrackParams.isEmpty()){
			boolean isOk = mUTLoadPointCallback.addUTListLoadPoint(convertView, juItemSummary.transientTrackParams);
			if(isOk)juItemSummary.transientTrackParams.clear();
		}
	}
	protected boolean isLast;
	/**
	 * Observers are notified only when the flag becomes true. Setting it to false changes no rows
	 * until the next notify.
	 */
	public void setLast(boolean isLast){
		this.isLast = isLast;
		if(this.isLast){
			notifyDataSetChanged();
		}
	}
}
