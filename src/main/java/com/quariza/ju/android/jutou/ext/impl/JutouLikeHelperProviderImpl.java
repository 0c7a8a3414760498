/*
 * Keeps the like (collect) buttons on list items in step with the user's server-side collection
 * list. init queries that list. updateStatus fills each button's tag with a UserCollectionItem
 * built from the bound JuItemSummary and checks the button when the item is already collected. A
 * click goes through toggleLike, which defers the action until login, then adds or removes the
 * item through UserCollectBusiness, showing a one-time tip dialog first. mNetListener applies each
 * response: pending adds wait in mItemMap until the server confirms, then move into
 * mUserCollectList, and the adapter is refreshed.
 */
package com.quariza.ju.android.jutou.ext.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.Toast;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.jui.sparkbutton.SparkButton;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionResult;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PreferenceHelper;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.ju.android.injectproviders.IJutouLikeHelperProvider;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class JutouLikeHelperProviderImpl implements
        IJutouLikeHelperProvider {
    public UserCollectBusiness mUserCollectBusiness;//用于请求收藏相关的接口的业务类
    public BaseRecyclerAdapter mAdapter;
    public Context mContext;
    /**
     * Keys are item.id; the response handlers read the same value back as request.juId.
     */
    public LongSparseArray<UserCollectionItem> mItemMap = new LongSparseArray<>();//存放将要往后台添加的临时收藏数据
    public List<UserCollectionItem> mUserCollectList;//将从后台返回的收藏数据
    /**
     * View whose click was deferred until login; the next successful collection query replays it
     * and clears it.
     */
    public View tempView;
    /**
     * Extras from init; toggleLikeAction reads pagerPos and categoryName from them for tracking.
     */
    private Bundle args;

    @Override
    public void init(Context context, Object object, Bundle extras) {
        mContext = context;
        // The response handlers use mAdapter to refresh rows, so a BaseRecyclerAdapter is expected
        // here.
        if (object instanceof BaseRecyclerAdapter) {
            mAdapter = (BaseRecyclerAdapter) object;
        }
        args = extras;
        // Holds the same list object as JuCollectionHelper, so changes made here are shared with
        // it.
        mUserCollectList = JuCollectionHelper.mUserCollectList;
        if (this.mUserCollectBusiness == null) {
            // Expects the context to be a JuActivity; otherwise the cast throws
            // ClassCastException.
            this.mUserCollectBusiness = new UserCollectBusiness(mContext, (JuActivity) mContext);
        }
        // Loads the current collection list; the 953 response fills mUserCollectList and refreshes
        // the adapter.
        mUserCollectBusiness.queryUserCollectMsg(mNetListener);
    }

    @Override
    public boolean showLike() {
        return true;
    }

    private ILoginListener loginListener = new LikeLoginListener(this);

    @Override
    public void layout(View view) {
        // Every click on a like view goes to toggleLike, which chooses between add and remove from
        // the view's tag.
        view.setOnClickListener(new LikeClickListener(this));
    }

    @Override
    public void updateStatus(View like, Object model,int posInList) {
        if (model != null && model instanceof JuItemSummary) {
            JuItemSummary juItemSummary = (JuItemSummary) model;
            // The tag object is reused across rebinds, so it describes the item currently bound,
            // and toggleLikeAction later reads it.
            UserCollectionItem collectionItem = (UserCollectionItem) like.getTag();
            if (collectionItem == null) {
                collectionItem = new UserCollectionItem();
                like.setTag(collectionItem);
            }
            // Missing ids become 0, while a non-numeric string makes Long.parseLong throw
            // NumberFormatException.
            collectionItem.itemId = juItemSummary.baseinfo.itemId == null ? 0 : Long.parseLong(juItemSummary.baseinfo.itemId);
            collectionItem.id = juItemSummary.baseinfo.juId == null ? 0 : Long.parseLong(juItemSummary.baseinfo.juId);
            collectionItem.onlineStartTime = juItemSummary.baseinfo.ostime == null ? 0 : Long.parseLong(juItemSummary.baseinfo.ostime);
            collectionItem.shortName = StringUtil.isEmpty(juItemSummary.name.shortName) ? "" : juItemSummary.name.shortName;
            collectionItem.posInList = posInList;//记录收藏项在list中的位置
            // Membership uses List.contains, so it depends on UserCollectionItem's equals.
            if (containsCollectItem(collectionItem)) {
                if (like instanceof SparkButton) {
                    ((SparkButton) like).setChecked(true);
                }
            } else {
                if (like instanceof SparkButton) {
                    ((SparkButton) like).setChecked(false);
                }
            }
        }
    }

    // 收藏相关请求的回调：953查询收藏，951添加收藏，952删除收藏
    public INetListener mNetListener = new INetListener() {
        @Override
        public void onUIBefore(int requestID, Object inParams) throws GenericException {
            //do nothing
        }

        @Override
        public void onUITaskEnd(int requestID, Object inParams) throws GenericException {
            //do nothing
        }

        @Override
        public void onException(int requestID, Object inParams, GenericException ge) {
            // A failed add drops its pending entry; a failed remove has no local state to undo,
            // and query failures are ignored.
            if (requestID == 951) {
                Request request = (Request) inParams;
                long itemId = request.juId;
                mItemMap.remove(itemId);
                Toast.makeText(AppContext.getApplication(), ge.toString(), Toast.LENGTH_SHORT).show();
            } else if (requestID == 952) {
                Toast.makeText(AppContext.getApplication(), ge.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(int requestID, MtopResponse rsp, BaseOutDo obj, Object inParams) throws GenericException {
            if (requestID == 953) {//查询收藏信息
                UserCollectionResult result = (UserCollectionResult) obj.getData();
                // Replaces the shared list's contents in place, so other holders of the same list
                // see the new data.
                setUserCollectList(result.itemList);
                mAdapter.notifyDataSetChanged();

                // Replays the click deferred by toggleLike now that the list is current, so the
                // add-or-remove choice uses fresh data.
                if (tempView != null) {
                    toggleLikeAction(tempView);
                    tempView = null;
                }
            } else if (requestID == 951) {
                UserTrackUtils.commitSuccess(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue());
                Request request = (Request) inParams;
                long juId = request.juId;
                int posInList = request.posInList;
                // addCollection or LikeConfirmListener stored this entry under the same ju id
                // before the request went out.
                UserCollectionItem item = mItemMap.get(juId);
                item = item.clone();
                mUserCollectList.add(item);
                mItemMap.remove(juId);
                // A known row is refreshed on its own with a non-null payload, which RecyclerView
                // passes to a partial bind; a negative position falls back to a full refresh.
                if (posInList >= 0) {
                    mAdapter.notifyItemChanged(posInList, new Object());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Passes the confirmed item to JuCollectionHelper; a NumberFormatException from it
                // is logged, and the list and adapter changes above still stand.
                try {
                    JuCollectionHelper manager = new JuCollectionHelper(mContext, item.itemId, item.id, item.onlineStartTime, item.shortName);
                    manager.handleAddCollection();
                } catch (NumberFormatException e) {
                    Logger.e("ItemBaseAdapter", e);
                }
            } else if (requestID == 952) {
                com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request request = (com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request) inParams;
                long itemId = request.juId;
                // The lookup is by ju id because the delete request carries only that id; if the
                // item is no longer in the list, nothing changes.
                UserCollectionItem item = findCollectItem(itemId);
                if (item != null) {
                    mUserCollectList.remove(item);
                    mAdapter.notifyDataSetChanged();
                    try {
                        JuCollectionHelper manager = new JuCollectionHelper(mContext, item.itemId, item.id, item.onlineStartTime, item.shortName);
                        manager.handleDeleteCollection();
                    } catch (NumberFormatException e) {
                        Logger.e("ItemBaseAdapter", e);
                    }
                }
            }
        }

        @Override
        public void onError(int requestID, MtopResponse rsp, Object inParams) throws GenericException {
            // Errors without request parameters are ignored, since the ju id of the pending entry
            // comes from them.
            if (inParams != null) {
                if (requestID == 951) {
                    UserTrackUtils.commitFail(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue(), JUTPermanceParam.ERROR_30028.getValue(), JUTPermanceParam.ERROR_30028_MSG.getValue());
                    Request request = (Request) inParams;
                    long itemId = request.juId;
                    if (rsp != null) {
                        UserCollectionItem oItem = mItemMap.get(itemId);
                        oItem = oItem == null ? null : oItem.clone();
                        // Any other error code only discards the pending entry below, without
                        // marking the item as collected.
                        if (oItem != null && "FAIL_BIZ_REPEAT_COLLECT".equals(rsp.retCode)) {//收藏已存在，也清除掉现在的临时项
                            mUserCollectList.add(oItem);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // The pending entry is removed for every failure code, including the repeat
                    // case above.
                    mItemMap.remove(itemId);
                    // Shows the server's message when there is a response, else a fixed fallback
                    // text.
                    Toast.makeText(AppContext.getApplication(), rsp == null ? "添加失败" : rsp.getRetMsg(), Toast.LENGTH_SHORT).show();
                } else if (requestID == 952) {
                    Toast.makeText(AppContext.getApplication(), rsp == null ? "取消失败" : rsp.getRetMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    public void toggleLike(View like) {
        // Without login, the click is parked in tempView; LikeLoginListener then re-queries the
        // list and the 953 response replays the click.
        if (!LoginManager.hasLogin()) {
            ToastUtil.showShortToast(mContext, "要先登录哦");
            LoginManager.login(loginListener, 0);
            tempView = like;
        } else {
            toggleLikeAction(like);
        }
    }

    public void toggleLikeAction(View like) {
        // A view that updateStatus has not yet bound has no tag, so the click does nothing.
        UserCollectionItem pItem = (UserCollectionItem) like.getTag();
        if (pItem != null) {
            if (this.mUserCollectBusiness == null) {
                this.mUserCollectBusiness = new UserCollectBusiness(mContext, (JuActivity) mContext);
            }
            // The choice is made from the local list, so an add still awaiting its response counts
            // as not collected.
            if (!mUserCollectList.contains(pItem)) {//说明没有收藏，这里是要收藏
                addCollection(like, pItem);
                if (like instanceof SparkButton) {
                    ((SparkButton) like).playAnimation();
                }
            } else {//说明已经收藏了，这里是要取消收藏的
                removeCollection(like, pItem);
            }
            // Without extras, tracking uses page position 0 and an empty category name; with
            // extras, missing keys give 0 and null.
            Integer pagerPos = args != null ? args.getInt("pagerPos") : 0;
            String categoryName = args != null ? args.getString("categoryName") : "";

            UserTrackHelper.click(like, TrackBuilder2.make(UTCtrlParam.JT_LIST_LIKE)
                            .add(ParamType.PARAM_ITEM_ID.name, pItem.itemId)
                            .add(ParamType.PARAM_ACTION.name, mUserCollectList.contains(pItem) ? "unlike" : "like")
                            .add(ParamType.PARAM_TITLE.name, categoryName)
                            .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                            .add(ParamType.PARAM_POS.name, pItem.posInList)
                            .add(UserTrackHelper.updateNextAndGetClickParams(pItem.trackParams))
                    , true);
        }
    }

    // 设置要显示的收藏数据,一次设置全部
    public void setUserCollectList(ArrayList<UserCollectionItem> userCollectList) {
        // A null list leaves the current contents as they were instead of clearing them.
        if (userCollectList != null) {
            mUserCollectList.clear();
            mUserCollectList.addAll(userCollectList);
        }
    }

    // 添加收藏的处理
    protected void addCollection(final View view, UserCollectionItem item) {
        // First add only: the tip is shown and only its positive button, through
        // LikeConfirmListener, sends the request. The shown flag is saved right away, so the tip
        // does not appear again even if that button is never tapped.
        if (!hasShownAddTip()) {
            JuDialog confirmDialog = new JuDialog(view.getContext());
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setCustomMessage("商品开团前将提醒您购买哦!");
            confirmDialog.setPositiveButton("我知道了", new LikeConfirmListener(this, item));
            confirmDialog.show();
            SharedPreferences.Editor editor = PreferenceHelper.get(mContext, "SP_SETTING").edit();
            editor.putBoolean("detail_first_display_shou_cang", true);
            // commit writes synchronously; the remove path uses apply, which writes in the
            // background.
            editor.commit();
        } else {
            // The pending copy is registered before sending so the success and error handlers can
            // find it by item.id.
            mItemMap.put(item.id, item.clone());
            this.mUserCollectBusiness.insertUserCollectMsg(item, mNetListener);
        }
    }


    // 从收藏中删除商品的处理
    protected void removeCollection(View view, UserCollectionItem item) {
        if (!hasShownRemoveTip()) {
            JuDialog confirmDialog = new JuDialog(view.getContext());
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setCustomMessage("取消收藏会同时取消开团提醒哦!");
            confirmDialog.setPositiveButton("我知道了", new UnlikeConfirmListener(this, item));
            confirmDialog.show();
            SharedPreferences.Editor editor = PreferenceHelper.get(mContext, "SP_SETTING").edit();
            editor.putBoolean("detail_first_cancel_shou_cang", true);
            editor.apply();
        } else {
            // Removal keeps no pending state; the 952 response looks the item up by id in
            // mUserCollectList.
            mUserCollectBusiness.deleteUserCollectMsg(item.id, mNetListener);
        }
    }

    // 是否提示过添加收藏的弹框了
    private boolean hasShownAddTip() {
        return PreferenceHelper.getBoolean(mContext, "SP_SETTING", "detail_first_display_shou_cang", false);
    }

    // 是否提示过取消收藏的弹框了
    private boolean hasShownRemoveTip() {
        return PreferenceHelper.getBoolean(mContext, "SP_SETTING", "detail_first_cancel_shou_cang", false);
    }

    // 根据聚划算活动的id查看内容是否有收藏项
    protected UserCollectionItem findCollectItem(long juId) {
        // Linear scan that returns the first item whose id matches, or null for a null or empty
        // list.
        if (mUserCollectList != null && mUserCollectList.size() != 0) {
            int size = mUserCollectList.size();
            for (int i = 0; i < size; i++) {
                UserCollectionItem item = mUserCollectList.get(i);
                if (item.id == juId) {
                    return item;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public boolean containsCollectItem(UserCollectionItem item) {
        // False while the shared list has not been set.
        return mUserCollectList != null && mUserCollectList.contains(item);
    }
}
