/*
 * Adapts a RecyclerDataSource of keyed sections (headers, footers, mixed data) to a RecyclerView.
 * View-holder creation goes to RecyclerViewHolderFactory, and binding is delegated to each
 * holder's own onBindViewHolder, which receives this adapter. The data mutators change mItemData
 * and then notify the view; changes made through the object returned by getData() are not
 * notified. An optional collect feature is turned on by requestFeature(FEATURE_COLLECT). It syncs
 * the user's collection list at most hourly and sends add and cancel requests whose replies come
 * back through one lazily built INetListener, while pending adds wait in mItemMap until that
 * listener resolves them.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionResult;
import com.taobao.ju.android.common.ui.AlertUtils;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.item.recycler.RecyclerDataMap;
import com.taobao.ju.android.ui.item.recycler.RecyclerDataSource;
import com.taobao.ju.android.ui.item.recycler.RecyclerItemType;
import com.taobao.ju.android.ui.item.recycler.RecyclerViewHolderFactory;
import com.taobao.ju.android.common.util.CollectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

  /**
   * Bit flag for mFlags; features are combined with OR, so each feature needs its own bit.
   */
  public static final int FEATURE_COLLECT = 0x01;
  public static final String TAG = BaseRecyclerAdapter.class.getName();
  /**
   * Set of requested feature bits, changed only by requestFeature and removeFeature.
   */
  private int mFlags = 0;

  protected Context mContext;
  private Bundle mArguments;

  /**
   * Read by BaseRecyclerView.getHeaderViewHolder; this class never assigns it, so it stays null
   * unless something else sets it.
   */
  protected BaseRecyclerViewHolder mHeaderViewHolder;

  protected UTLoadPointCallback mUTLoadPointCallback;

  /**
   * One listener shared by all add and cancel collection requests, built on first use by
   * ensureNetListener.
   */
  INetListener mNetListener;
  UserCollectBusiness mUserCollectBusiness;
  /**
   * Static, so the hourly sync throttle in initUserCollectList is shared by every adapter
   * instance; it starts at 0, so the first check always passes.
   */
  static long mLastCollectSyncTime;
  /**
   * Null until setupCollectListener runs.
   */
  public View.OnClickListener mCollectClickListener;
  /**
   * Taken from the app-wide list in requestFeature; while it is null, containsCollectItem returns
   * false.
   */
  ArrayList<UserCollectionItem> mUserCollectList;
  /**为了报名的时候可以找到该item**/
  HashMap<Long, UserCollectionItem> mItemMap = new HashMap<Long, UserCollectionItem>();

  /**
   * Keyed by adapter position, not view type, so a registered style stays with its position when
   * items shift.
   */
  private Map<Integer, BaseViewStyle> mViewStyles = new HashMap<Integer, BaseViewStyle>();

  /**
   * Side data that does not affect item positions or counts; mItemData below defines both.
   */
  protected RecyclerDataMap mExtraData = new RecyclerDataMap();
  protected RecyclerDataSource mItemData = new RecyclerDataSource();

  /**
   * Args and callback may be null; when the collect feature is used, the context must be a
   * JuActivity for the cast in initUserCollectList.
   */
  public BaseRecyclerAdapter(Context context, Bundle args, UTLoadPointCallback utCallback) {
    this.mContext = context;
    this.mArguments = args;
    this.mUTLoadPointCallback = utCallback;
    // Stable ids are declared, and getItemId supplies the position itself as the id.
    setHasStableIds(true);
  }

  public BaseRecyclerAdapter(Context context) {
    this(context, null, null);
  }

  public BaseRecyclerAdapter(Context context, Bundle args) {
    this(context, args, null);
  }

  @Override
  public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return RecyclerViewHolderFactory.createViewHolder(this, parent, viewType);
  }

  @Override
  public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
    // A bind request for a position outside the current count, for example after the data shrank,
    // is ignored.
    if(position >= 0 && position < getItemCount()){
      holder.onBindViewHolder(this, position);
    }
  }

  @Override
  public int getItemCount() {
    return mItemData.getItemCount();
  }

  public int getMixItemCount() {
    return mItemData.getMixItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // The type comes from the RecyclerItemType that the data source assigns to the position, and
    // onCreateViewHolder receives it back as viewType.
    return mItemData.getRecyclerItemType(position).getViewType();
  }

  /**
   * 获得子view样式
   * @param position
   * @return BaseViewStyle
   */
  public BaseViewStyle getViewStyle(int position) {
    // Returns null for a position that was never registered.
    return mViewStyles == null ? null : mViewStyles.get(position);
  }

  /**
   * 注册adapter位置的子view
   * @param position
   * @param viewStyle
   */
  public void registViewStyle(int position, BaseViewStyle viewStyle) {
    if (mViewStyles == null) {
      mViewStyles = new HashMap<Integer, BaseViewStyle>();
    }
    mViewStyles.put(position, viewStyle);
  }

  public RecyclerItemType getRecyclerItemType(int position){
    return mItemData.getRecyclerItemType(position);
  }

  public Object getItem(int position) {
    return mItemData.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    // The id equals the position, so an item's id changes when earlier items are inserted or
    // removed.
    return position;
  }

  /**
   * Empty hook that subclasses can override.
   */
  public void onScrollStateChanged(BaseRecyclerView recyclerView, int state){}

  public List getMixData() {
    return mItemData.getMixData();
  }

  public boolean isEmpty(){
    return mItemData.isEmpty();
  }

  public void addHeaderData(Object data){
    // Each of these mutators calls notifyDataSetChanged, which rebinds every visible row instead
    // of animating the single change.
    mItemData.addHeaderData(data);
    notifyDataSetChanged();
  }

  public void addFooterData(Object data){
    mItemData.addFooterData(data);
    notifyDataSetChanged();
  }

  public void updateMixData(Object data){
    mItemData.updateMixData(data);
    notifyDataSetChanged();
  }

  public void addData(String key, Object data){
    mItemData.addData(key, data);
    notifyDataSetChanged();
  }

  public void reset(){
    // The count is read before clearing; after mItemData.clear() it would be the new, smaller size
    // and the removal notice would cover too few rows.
    int count = getItemCount();
    mItemData.clear();
    mExtraData.clear();
    mUTLoadPointCallback = null;
    // With the arguments dropped, getParamFromBundle and getArguments return null after a reset.
    mArguments = null;
    notifyItemRangeRemoved(0, count);
  }

  public void clearItemData(String key){
    // The size is read before clearing for the same reason as in reset; an empty section sends no
    // notification.
    int size = mItemData.getItemCount(key);
    mItemData.clear(key);
    if(size > 0){
      notifyDataRemoved(mItemData.getItemStart(key), size);
    }
  }
  public void clearItemData(){
    int count = getItemCount();
    mItemData.clear();
    notifyDataRemoved(0, count);
  }
  public void clearExtraData(String key){
    // Extra data does not change positions, so no notification is needed.
    mExtraData.clear(key);
  }

  @Override
  public void onViewRecycled(BaseRecyclerViewHolder holder) {
    super.onViewRecycled(holder);
    if(holder != null){
      holder.onRecycled();
    }
  }

  /**
   * 请求特定的功能，如FEATURE_COLLECT
   * 
   * @param feature
   */
  public void requestFeature(int feature) {
    // OR keeps any features requested earlier.
    mFlags |= feature;
    // This runs whenever the collect bit is set after the OR, so requesting some other feature
    // later also reloads the list and may start another sync.
    if (hasFeature(FEATURE_COLLECT)) {
      mUserCollectList = JuApp.getApp().getUserCollectionItems();
      initUserCollectList();
    }
  }

  /**
   * 移除BaseAdapter不需要的功能，如FEATURE_COLLECT
   * 
   * @param feature 需要移除的特定的功能
   */
  public void removeFeature(int feature) {
    // Only the given bits are cleared; the collection list and listeners set up earlier stay in
    // place.
    mFlags &= ~feature;
  }

  /**
   * 判断是否具备特定的功能
   * 
   * @param feature 要判断的特定的功能
   * @return true 是包含 false为不包含
   */
  public boolean hasFeature(int feature) {
    // Every bit of feature must be set: with mFlags 0x01, hasFeature(0x01) is true and
    // hasFeature(0x03) is false, and hasFeature(0) is always true.
    return (mFlags & feature) == feature;
  }

  /**
   * 初始化收藏按钮事件监听
   */
  public void setupCollectListener() {
    if (mCollectClickListener == null) {
      // One listener is reused for all rows, so repeated calls do not allocate.
      mCollectClickListener = new LikeClickListener(this);
    }
  }

  public boolean containsCollectItem(UserCollectionItem item) {
    // Matching uses UserCollectionItem.equals through List.contains.
    return (mUserCollectList != null && mUserCollectList.contains(item));
  }

  /**
   * Must run before any add or cancel request, because those requests pass mNetListener.
   */
  final void ensureNetListener() {
    if (mNetListener == null) {
      mNetListener = new INetListener() {
        @Override
        public void onUITaskEnd(int serviceId, Object mtopRequest) throws GenericException {

        }

        @Override
        public void onUIBefore(int serviceId, Object mtopRequest) throws GenericException {

        }

        @Override
        public void onSuccess(int serviceId, MtopResponse response, BaseOutDo data, Object mtopRequest)
            throws GenericException {
          // 953: 查询收藏列表
          if (serviceId == 953) {
            UserCollectionResult result = (UserCollectionResult) data.getData();
            setUserCollectList(result.itemList);
            notifyDataSetChanged();
          } else if (serviceId == 951) {
            // 951: 加收藏成功
            long id = ((com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request) mtopRequest)
                .getJuId();

            // Only adds started through handleAddCollection are parked in mItemMap; a success for
            // an id that is not parked is ignored.
            UserCollectionItem pending = mItemMap.get(id);
            if (pending == null) {
              return;
            }
            // A clone goes into the collection list, so the list holds its own object, separate
            // from the one the row passed in.
            UserCollectionItem item = pending.clone();

            //getUserCollections add item
            mUserCollectList.add(item);

            //refresh listview
            mItemMap.remove(id);
            notifyDataSetChanged();

            try {
              // A NumberFormatException from CollectionManager is only logged, so the list change
              // and refresh above still stand.
              new CollectionManager(mContext, item.itemId, item.id, item.onlineStartTime, item.shortName).handleAddCollection();
            } catch (NumberFormatException e) {
              Logger2.e("ItemBaseAdapter", e);
            }
          } else if (serviceId == 952) {
            // 952: 取消收藏成功
            long juId =
                ((com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request) mtopRequest).getJuId();

            // set user collection items remove juId
            final UserCollectionItem item = getUserCollectionItemFromList(juId);
            // The item is looked up by juId in the collection list; if it is absent, nothing
            // changes and no refresh is sent.
            if (item != null) {
              mUserCollectList.remove(item);

              // refresh listview
              notifyDataSetChanged();

              try {
                new CollectionManager(mContext, item.itemId, item.id, item.onlineStartTime, item.shortName)
                    .handleDeleteCollection();
              } catch (NumberFormatException e) {
                Logger2.e("ItemBaseAdapter", e);
              }
            }
          }
        }

        @Override
        public void onException(int serviceId, Object mtopRequest, GenericException exception) {
          // Only failed adds need cleanup: their parked entry is dropped so a later reply cannot
          // match it. Failed cancels leave all state unchanged.
          if (serviceId == 951) {
            // 取消加收藏
            long id = ((Request) mtopRequest).getJuId();

            mItemMap.remove(id);
          }
        }

        @Override
        public void onError(int serviceId, MtopResponse response, Object mtopRequest) throws GenericException {
          if (serviceId == 951) {
            // 取消加收藏
            long id = ((Request) mtopRequest).getJuId();

            mItemMap.remove(id);
          }
        }

      };
    }
  }

  /**
   * Linear search on the id field; returns the first match, or null when the list is null or
   * empty.
   */
  protected UserCollectionItem getUserCollectionItemFromList(long juId) {

    if ((mUserCollectList == null) || (mUserCollectList.size() == 0)) {
      return null;
    }

    int count = mUserCollectList.size();

    for (int i = 0; i < count; i++) {
      final UserCollectionItem item = mUserCollectList.get(i);

      if (item.id == juId) {
        return item;
      }
    }

    return null;
  }

  public void setUserCollectList(ArrayList<UserCollectionItem> lst) {
    // A null argument is ignored and the current contents are kept; otherwise the contents are
    // replaced in place, so the same list object is kept.
    if (lst != null) {
      mUserCollectList.clear();
      mUserCollectList.addAll(lst);
    }
  }

  /**
   * When logged in, this creates UserCollectBusiness once and queries the collection list unless
   * the last successful sync was under an hour ago. When logged out, it empties the app-wide list.
   */
  protected void initUserCollectList() {
    if (LoginHelper.hasLogin()) {
      if (mUserCollectBusiness == null) {
        mUserCollectBusiness = new UserCollectBusiness(mContext, (JuActivity) mContext);
      }
      final long now = System.currentTimeMillis();
      // 1小时内不用同步收藏列表数据
      if (now - mLastCollectSyncTime >= (1000l * 60 * 60)) {

        mUserCollectBusiness.queryUserCollectMsg(new INetListener() {

          @Override
          public void onUITaskEnd(int serviceId, Object mtopRequest) throws GenericException {

          }

          @Override
          public void onUIBefore(int serviceId, Object mtopRequest) throws GenericException {

          }

          @Override
          public void onSuccess(int serviceId, MtopResponse response, BaseOutDo data, Object mtopRequest)
              throws GenericException {
            // 设置此次同步收藏时间
            mLastCollectSyncTime = System.currentTimeMillis();

            UserCollectionResult result = (UserCollectionResult) data.getData();
            if (result != null && result.itemList != null) {
              // The app-wide list is replaced in place before the refresh.
              JuApp.getApp().getUserCollectionItems().clear();
              JuApp.getApp().getUserCollectionItems().addAll(result.itemList);
              notifyDataSetChanged();
            }
          }

          @Override
          public void onException(int serviceId, Object mtopRequest, GenericException exception) {

          }

          @Override
          public void onError(int serviceId, MtopResponse response, Object mtopRequest) throws GenericException {

          }
        });
      }
    } else {
      JuApp.getApp().getUserCollectionItems().clear();
    }
  }

  /**
   * The first time, only the dialog is shown, with an AddCollectionListener on its button, and no
   * request is sent on this path. After the flag is stored, the item is parked and the insert
   * request is sent.
   */
  protected void handleAddCollection(View v, final UserCollectionItem collectionItem) {

    if (!checkAddCollectionDialogHasShown()) {
      AlertUtils alert = new AlertUtils(v.getContext());
      alert.setTitle("温馨提示");
      alert.setCustomMessage("商品开团前将提醒您购买哦!");
      alert.setPositiveButton("我知道了", new AddCollectionListener(this, collectionItem));
      alert.show();

      // 保存已显示过的状态
      SharedPreferences.Editor editor = PreferenceUtil.get(mContext, "SP_SETTING").edit();
      editor.putBoolean("detail_first_display_shou_cang", true);
      // commit writes synchronously and returns whether the write succeeded.
      editor.commit();
    } else {
      ensureNetListener();
      // The item is parked before sending, so the success callback can find it by the request's
      // juId.
      mItemMap.put(collectionItem.id, collectionItem);
      // mUserCollectBusiness is created only in initUserCollectList while logged in, so that must
      // have run first.
      mUserCollectBusiness.insertUserCollectMsg(collectionItem.id, collectionItem.itemId, mNetListener);
    }

  }

  /**
   * Works like handleAddCollection but parks nothing; the success callback finds the item in
   * mUserCollectList instead.
   */
  protected void handleCancelCollection(View v, final UserCollectionItem collectionItem) {

    if (!checkCancelCollectionDialogHasShown()) {
      AlertUtils alert = new AlertUtils(v.getContext());
      alert.setTitle("温馨提示");
      alert.setCustomMessage("取消收藏会同时取消开团提醒哦!");
      alert.setPositiveButton("我知道了", new DeleteCollectionListener(this, collectionItem));
      alert.show();

      // 保存已显示过的状态
      SharedPreferences.Editor editor = PreferenceUtil.get(mContext, "SP_SETTING").edit();
      editor.putBoolean("detail_first_cancel_shou_cang", true);
      // apply queues the write asynchronously, unlike the commit used for the add dialog.
      editor.apply();
    } else {
      ensureNetListener();
      mUserCollectBusiness.deleteUserCollectMsg(collectionItem.id, mNetListener);
    }

  }

  private boolean checkAddCollectionDialogHasShown() {
    // Both flags default to false, so each dialog is shown until its flag has been stored.
    return PreferenceUtil.getBoolean(mContext, "SP_SETTING", "detail_first_display_shou_cang", false);
  }

  private boolean checkCancelCollectionDialogHasShown() {
    return PreferenceUtil.getBoolean(mContext, "SP_SETTING", "detail_first_cancel_shou_cang", false);
  }

  /**
   * 从Bundle参数里获取key对应的对象
   * 
   * @param key
   * @return
   */
  public Object getParamFromBundle(String key) {
    // Returns null when there is no bundle or the key is missing.
    return mArguments != null && mArguments.containsKey(key) ? mArguments.get(key) : null;
  }

  private void notifyDataChanged(int start, int size) {
    // Sizes above 1 send a range notice, exactly 1 sends a single-item notice, and 0 or negative
    // sends nothing.
    if (size > 1) {
      notifyItemRangeChanged(start, size);
    } else if (size == 1) {
      notifyItemChanged(start);
    }
  }

  private void notifyDataInserted(int start, int size) {
    if (size > 1) {
      notifyItemRangeInserted(start, size);
    } else if (size == 1) {
      notifyItemInserted(start);
    }
  }

  private void notifyDataRemoved(int start, int size){
    // Zero or negative sizes send nothing.
    if(size > 0){
      notifyItemRangeRemoved(start, size);
    }
  }

  public Context getContext() {
    return mContext;
  }

  public Bundle getArguments(){
    return mArguments;
  }

  public Object getFromArguments(String key){
    return mArguments != null?mArguments.get(key):null;
  }
  public <T> T getArgumentsAs(String key, Class<T> cls){
    try {
      return (T) (mArguments != null?mArguments.get(key):null);
    } catch (Exception e) {
      Logger2.e(TAG, e);
      return null;
    }
  }

  public int getHeaderPosition(){
    // Always 0 here, so headers are taken to sit at the top.
    return 0;
  }

  public int getFooterPosition(){
    // Last index, or -1 when the adapter is empty.
    return getItemCount() - 1;
  }

  public int getHeaderViewsCount(){
    return mItemData.getHeaderViewsCount();
  }

  public int getFooterViewsCount(){
    return mItemData.getFooterViewsCount();
  }

  public RecyclerDataSource getData() {
    // This is the live data source; edits made through it do not notify the view.
    return mItemData;
  }
  public RecyclerDataMap getExtraData(){
    return mExtraData;
  }
  public void setUTLoadPointCallback(UTLoadPointCallback utCallback) {
    this.mUTLoadPointCallback = utCallback;
  }
}
