/*
 * Drives the like (collect) buttons in an item list, keeping each button's checked state in step
 * with the user's collected items and sending add and remove requests through UserCollectBusiness.
 * init loads the collected list. updateStatus stamps each button with a UserCollectionItem tag and
 * sets its checked state. A click goes through toggleLike, which forces a login first when needed.
 * Every request reports back to the single netListener, which is the only place collectList grows
 * or shrinks, so the list reflects server replies; inserts in flight are tracked in pendingItems
 * to block repeat taps.
 */
package com.taobao.ju.android.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.Toast;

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
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.injectproviders.IJutouLikeHelperProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class JuLikeHelper implements IJutouLikeHelperProvider {

    private Context context;
    private BaseRecyclerAdapter adapter;
    public UserCollectBusiness mUserCollectBusiness;
    /**
     * After init this is the static JuCollectionHelper.mUserCollectList, so it is shared with
     * other holders of that list. Membership is tested with List.contains, which relies on
     * UserCollectionItem's equals.
     */
    private List<UserCollectionItem> collectList;
    private Bundle bundle;
    /**
     * The button clicked while logged out; it is replayed once login succeeds and the list has
     * reloaded, and dropped on login failure or cancel.
     */
    private View pendingView;
    /**
     * Clones of items whose insert request is in flight, keyed by item id. toggleLikeAction
     * ignores taps on an id found here, and the insert callbacks read and remove the entry;
     * deletes are not recorded.
     */
    private LongSparseArray<UserCollectionItem> pendingItems = new LongSparseArray<>();

    @Override
    public void init(Context context, Object dataAdpater, Bundle bundle) {
        this.context = context;
        if (dataAdpater instanceof BaseRecyclerAdapter) {
            adapter = (BaseRecyclerAdapter)dataAdpater;
        }
        this.bundle = bundle;
        collectList = JuCollectionHelper.mUserCollectList;
        if (mUserCollectBusiness == null) {
            // The context is cast to JuActivity, so it must be an activity of that type or a
            // ClassCastException follows.
            mUserCollectBusiness = new UserCollectBusiness(context, (JuActivity) context);
        }
        // Loads the collected items at once; the reply arrives as task 953, which replaces
        // collectList and refreshes the adapter.
        mUserCollectBusiness.queryUserCollectMsg(netListener);
    }

    @Override
    public boolean showLike() {
        return true;
    }

    @Override
    public void layout(View likeBtn) {
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike(v);
            }
        });
    }

    @Override
    public void updateStatus(View likeBtn, Object data, int posInList) {
        if (data != null && data instanceof JuItemSummary) {
            JuItemSummary itemSummary = (JuItemSummary)data;
            // The tag object stays on the view across rebinds, so its fields are overwritten in
            // place for each new item.
            UserCollectionItem cTag = (UserCollectionItem)likeBtn.getTag();
            if (cTag == null) {
                cTag = new UserCollectionItem();
                likeBtn.setTag(cTag);
            }
            // Null ids become 0, while non-numeric text makes Long.parseLong throw uncaught; for
            // example itemId "12345" gives 12345.
            cTag.itemId = itemSummary.baseinfo.itemId == null?0:Long.parseLong(itemSummary.baseinfo.itemId);
            cTag.id = itemSummary.baseinfo.juId == null?0:Long.parseLong(itemSummary.baseinfo.juId);
            cTag.onlineStartTime = itemSummary.baseinfo.ostime != null?Long.parseLong(itemSummary.baseinfo.ostime):0L;
            cTag.shortName = StringUtils.isEmpty(itemSummary.name.shortName)?"":itemSummary.name.shortName;
            cTag.posInList = posInList;
            // Checked state reflects only items already in collectList, so an insert still pending
            // shows unchecked.
            if (containsCollectItem(cTag)) {
                if (likeBtn instanceof SparkButton) {
                    ((SparkButton)likeBtn).setChecked(true);
                }
            } else {
                if (likeBtn instanceof SparkButton) {
                    ((SparkButton)likeBtn).setChecked(false);
                }
            }
        }
    }

    public void toggleLike(View likeBtn) {
        // When logged out, the click is parked in pendingView; after login the list is reloaded
        // and the 953 callback replays it.
        if (!LoginManager.hasLogin()) {
            ToastUtil.showShortToast(context, "要先登录哦");
            LoginManager.login(loginListener, 0);
            this.pendingView = likeBtn;
        }else {
            toggleLikeAction(likeBtn);
        }
    }

    public void toggleLikeAction(View likeBtn) {
        final UserCollectionItem cTag = (UserCollectionItem)likeBtn.getTag();
        if(cTag != null) {
            if(mUserCollectBusiness == null) {
                mUserCollectBusiness = new UserCollectBusiness(this.context, (JuActivity)context);
            }

            // An insert for this id is already in flight, so a second tap is dropped rather than
            // sending a duplicate request.
            if (pendingItems.indexOfKey(cTag.id) >= 0) {
                return;
            }
            // Absent from collectList means a like, present means an unlike; the animation plays
            // on the like path before any confirm or server reply.
            if(!this.collectList.contains(cTag)) {
                this.addCollection(likeBtn, cTag);
                if (likeBtn instanceof SparkButton) {
                    ((SparkButton)likeBtn).playAnimation();
                }
            } else {
                this.removeCollection(likeBtn, cTag);
            }

            Bundle param = bundle;
            // Without a bundle the pager position is 0 and the category name empty; a bundle
            // lacking the keys gives 0 and null.
            Integer pagerPos = param != null ? param.getInt("pagerPos"):0;
            String categoryName = param != null ? param.getString("categoryName"):"";
            // collectList changes only in the network callbacks, so here it still reflects the
            // state before the click: an absent item reports "like", a present one "unlike".
            JuUserTrack.click(likeBtn, TrackBuilder2.make(UTCtrlParam.JT_LIST_LIKE)
                    .add(ParamType.PARAM_ITEM_ID.getName(), cTag.itemId)
                    .add(ParamType.PARAM_ACTION.getName(), !this.collectList.contains(cTag)?"like":"unlike")
                    .add(ParamType.PARAM_TITLE.getName(), categoryName)
                    .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                    .add(ParamType.PARAM_POS.getName(), cTag.posInList)
                    .add(JuUserTrack.updateNextAndGetClickParams(cTag.trackParams)), true);
        }
    }

    /**
     * Refills the list in place instead of replacing the reference, so every holder of the shared
     * list sees the new items; null leaves it unchanged.
     */
    public void setUserCollectList(ArrayList<UserCollectionItem> tmpList) {
        if(tmpList != null) {
            this.collectList.clear();
            this.collectList.addAll(tmpList);
        }
    }

    protected void addCollection(View view, final UserCollectionItem item) {
        // The flag reads false until the tip has been shown once, so only the first add shows a
        // confirm dialog; later adds send the request directly.
        boolean mFirstShowAdd = this.shouldShowAddTip();
        if(!mFirstShowAdd) {
            JuDialog dialog = new JuDialog(view.getContext());
            dialog.setTitle("温馨提示");
            dialog.setCustomMessage("商品开团前将提醒您购买哦!");
            dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A clone is stored because the tag is overwritten when the button is rebound
                    // to another item; the success callback needs the values from the moment of
                    // the click.
                    pendingItems.put(item.id, item.clone());
                    mUserCollectBusiness.insertUserCollectMsg(item, netListener);
                }
            });
            // The flag is saved as soon as the dialog appears, whether or not the user confirms;
            // the insert is sent only from the positive button.
            dialog.show();
            Context context1 = context;
            SharedPreferences prefs = PrefsUtil.get(context1, "SP_SETTING");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("detail_first_display_shou_cang", true);
            editor.commit();

        }else {
            pendingItems.put(item.id, item.clone());
            this.mUserCollectBusiness.insertUserCollectMsg(item, this.netListener);
        }

    }

    protected void removeCollection(View view, final UserCollectionItem item) {
        // Same one-time tip scheme as addCollection under its own flag; the delete request carries
        // only the item id.
        boolean mFirstShowCancel = this.shouldShowCancelTip();
        if(!mFirstShowCancel) {
            JuDialog dialog = new JuDialog(view.getContext());
            dialog.setTitle("温馨提示");
            dialog.setCustomMessage("取消收藏会同时取消开团提醒哦!");
            dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUserCollectBusiness.deleteUserCollectMsg(item.id, netListener);
                }
            });
            dialog.show();
            Context context1 = context;
            SharedPreferences prefs = PrefsUtil.get(context1, "SP_SETTING");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("detail_first_cancel_shou_cang", true);
            editor.apply();
        } else {
            this.mUserCollectBusiness.deleteUserCollectMsg(item.id, this.netListener);
        }
    }

    private boolean shouldShowAddTip() {
        return PrefsUtil.getBoolean(context, "SP_SETTING", "detail_first_display_shou_cang", Boolean.valueOf(false));
    }

    private boolean shouldShowCancelTip() {
        return PrefsUtil.getBoolean(context, "SP_SETTING", "detail_first_cancel_shou_cang", Boolean.valueOf(false));
    }

    /**
     * Linear search by id for the delete callback, whose request holds only the id; returns null
     * for a null or empty list or no match.
     */
    protected UserCollectionItem findItemById(long id) {
        if(this.collectList != null && this.collectList.size() != 0) {
            int len = this.collectList.size();

            for (int i = 0; i < len; ++i) {
                UserCollectionItem item = this.collectList.get(i);
                if (item.id == id) {
                    return item;
                }

            }

            return null;
        } else {
            return null;
        }
    }

    public boolean containsCollectItem(UserCollectionItem item) {
        return this.collectList != null?this.collectList.contains(item):false;
    }

    private ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onLoginSuccess(int from) {
            // The list is reloaded before the parked click is replayed, so the like/unlike choice
            // uses the logged-in user's data.
            if (mUserCollectBusiness == null) {
                mUserCollectBusiness = new UserCollectBusiness(context, (JuActivity) context);
            }
            mUserCollectBusiness.queryUserCollectMsg(netListener);
        }

        @Override
        public void onLoginFailed() {
            pendingView = null;
        }

        @Override
        public void onLoginCancel() {
            pendingView = null;
        }
    };

    // task ids: 951 insert, 952 delete, 953 query
    private INetListener netListener = new INetListener() {
        @Override
        public void onException(int taskId, Object requestData, GenericException exep) {
            // Removing the failed insert from pendingItems lets the item be tapped again.
            if (taskId == 951) {
                long id = ((Request) requestData).juId;
                pendingItems.remove(id);
                Toast.makeText(AppHolder.getApplication(), exep.toString(), Toast.LENGTH_SHORT).show();
            } else if (taskId == 952) {
                Toast.makeText(AppHolder.getApplication(), exep.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(int taskId, MtopResponse response, Object requestData) {
            // Without request data the id cannot be recovered, so the error is ignored, with no
            // toast.
            if (requestData == null) {
                return;
            }
            if (taskId == 951) {
                UserTrackUtils.commitFail(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue(), JUTPermanceParam.ERROR_30028.getValue(), JUTPermanceParam.ERROR_30028_MSG.getValue());
                final long id = ((Request) requestData).juId;
                if (response != null) {
                    UserCollectionItem item = pendingItems.get(id);
                    item = item == null ? null : item.clone();
                    // The server says the item is already collected, so the snapshot is added
                    // locally to match and all rows are refreshed.
                    if (item != null && "FAIL_BIZ_REPEAT_COLLECT".equals(response.getRetCode())) {//already collected
                        collectList.add(item);
                        adapter.notifyDataSetChanged();
                    }
                }
                pendingItems.remove(id);
                Toast.makeText(AppHolder.getApplication(), response != null ? response.getRetMsg() : "添加失败", Toast.LENGTH_SHORT).show();
            } else if (taskId == 952) {
                Toast.makeText(AppHolder.getApplication(), response != null ? response.getRetMsg() : "取消失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(int taskId, MtopResponse response, BaseOutDo outDo, Object requestData) {
            if (taskId == 953) {
                UserCollectionResult data = (UserCollectionResult) outDo.getData();
                setUserCollectList(data.itemList);
                adapter.notifyDataSetChanged();
                // Replays the click parked by toggleLike now that the list is current; pendingView
                // is cleared first so a later query result cannot repeat it.
                if (pendingView != null) {
                    View view = pendingView;
                    pendingView = null;
                    toggleLikeAction(view);
                }
            } else if (taskId == 951) {
                //收藏成功打点
                UserTrackUtils.commitSuccess(JUTPermanceParam.JU_TOU.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue());
                Request request = (Request) requestData;
                long id = request.juId;
                int pos = request.posInList;
                UserCollectionItem item = pendingItems.get(id).clone();
                collectList.add(item);
                pendingItems.remove(id);
                // A position below 0 means no known row, so the whole list refreshes; otherwise
                // only that row is rebound, with a payload.
                if (pos > -1) {
                    adapter.notifyItemChanged(pos, new Object());
                } else {
                    adapter.notifyDataSetChanged();
                }
                // A NumberFormatException from the add handling is logged and does not undo the
                // collection already recorded.
                try {
                    JuCollectionHelper utsHelper = new JuCollectionHelper(context, item.itemId,
                            item.id, item.onlineStartTime, item.shortName);
                    utsHelper.handleAddCollection();
                } catch (NumberFormatException e) {
                    Logger.e("ItemBaseAdapter", e);
                }
            } else if (taskId == 952) {
                long id = ((com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request) requestData).juId;
                // The full item is looked up by id; if collectList no longer holds it, nothing
                // changes.
                UserCollectionItem item = findItemById(id);
                if (item != null) {
                    collectList.remove(item);
                    adapter.notifyDataSetChanged();
                    try {
                        JuCollectionHelper utsHelper = new JuCollectionHelper(context, item.itemId,
                                item.id, item.onlineStartTime, item.shortName);
                        utsHelper.handleDeleteCollection();
                    } catch (NumberFormatException e) {
                        Logger.e("ItemBaseAdapter", e);
                    }
                }
            }
        }

        @Override
        public void onUIBefore(int taskId, Object requestData) throws GenericException {

        }

        @Override
        public void onUITaskEnd(int taskId, Object requestData) throws GenericException {

        }
    };

}
