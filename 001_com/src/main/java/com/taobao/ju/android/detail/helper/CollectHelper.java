/*
 * Adds or removes the current item from the user's collect list on the server, then reflects the
 * outcome in the shared ItemDetailTO and in local storage. insertCollectorMsg and deleteCollectMsg
 * parse ids from itemDetail and send a request through a lazily created UserCollectBusiness. Their
 * INetEventAdapter callbacks drive the CollectCallback: onOperationBefore first, then
 * onCollectStateChanged followed by onOperationEnd. Success handlers flip itemDetail.isCollected,
 * update a lazily built JuCollectionHelper and post a CollectMsgEvent on the EventBus; failures
 * post a failure message and report to user tracking. itemDetail is dereferenced without a null
 * check, so the constructor must receive a non-null detail.
 */
package com.taobao.ju.android.detail.helper;

import android.content.Context;
import android.content.res.Resources;

import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.callback.CollectCallback;
import com.taobao.ju.android.detail.event.CollectMsgEvent;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CollectHelper {

    private static final String TAG = CollectHelper.class.getSimpleName();
    private ItemDetailTO itemDetail;
    private Context context;
    private CollectCallback callback;
    /**
     * Created on the first insert or delete call and reused by every later request from this
     * helper.
     */
    private UserCollectBusiness collectBusiness;
    /**
     * Built once by ensureCollectionManager from the item's ids at that moment, so later changes
     * to itemDetail's ids are not picked up.
     */
    private JuCollectionHelper collectionManager;
    
    public CollectHelper(Context context, ItemDetailTO detail, CollectCallback callback) {
        super();
        this.context = context;
        this.itemDetail = detail;
        this.callback = callback;
    }

    /**
     * When both ids parse to 0, no request is sent and no callback fires; one non-zero id is
     * enough, e.g. juId 0 with itemId 123 still sends. isCollected is read only in the onException
     * branch, to choose the failure message.
     */
    public void insertCollectorMsg(final boolean isCollected){
        if (collectBusiness == null) {
            collectBusiness = new UserCollectBusiness(context, null);
        }
        long juId = NumberUtils.parseLong(itemDetail.juId);
        long itemId = NumberUtils.parseLong(itemDetail.itemId);
        if (juId!=0 || itemId!=0) {
            collectBusiness.insertUserCollectMsg(juId, itemId,
                new INetEventAdapter() {
    
                    @Override
                    public void onUIBefore(int responseCode, Object param) throws GenericException {
                        callback.onOperationBefore();
                    }
    
                    @Override
                    public void onSuccess(int responseCode, MtopResponse mtopResponse, BaseOutDo outDo, Object param)
                            throws GenericException {
                        // Marks the item collected, posts the success message and saves the
                        // collection locally before the success is tracked.
                        handleCollectResult(true);
                        UserTrackUtils.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue());
                    }
    
                    @Override
                    public void onException(int responseCode, Object param, GenericException exception) {
                        // A not-logged-in failure shows a toast and starts login instead of
                        // posting a failure message. The listener passed here does nothing on any
                        // login outcome, so the insert is not re-sent after login.
                        if (exception instanceof JuNotLogonException) {
                            ToastUtil.showShortToast(context, "要先登录哦");
                            LoginManager.login(loginListener, 9530);
                        } else {
                            showCollectResult(false, isCollected);
                        }
                        // Both exception branches report the same 30009 failure to tracking.
                        UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue(), JUTPermanceParam.ERROR_30009.getValue(),
                                JUTPermanceParam.ERROR_30009_MSG.getValue());
                    }
    
                    @Override
                    public void onError(int responseCode, MtopResponse mtopResponse, Object param)
                            throws GenericException {
                        // Posts the failure message but leaves itemDetail.isCollected unchanged.
                        showCollectResult(false, false);
                        UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.COLLECT_REMIND.getValue(), JUTPermanceParam.ERROR_30009.getValue(),
                                JUTPermanceParam.ERROR_30009_MSG.getValue());
                    }
    
                    @Override
                    public void onUITaskEnd(int responseCode, Object param) {
                        // The state-change notification comes before onOperationEnd, and this
                        // callback is the same whether the request succeeded or failed.
                        callback.onCollectStateChanged();
                        callback.onOperationEnd();
                    }
    
                });
        }
    }

    /**
     * On success, the wording depends on the has_entered_shou_cang preference. On failure the same
     * fail string is used whether isCollected is true or false. The message is delivered to
     * subscribers as a CollectMsgEvent on the context's EventBus.
     */
    private void showCollectResult(boolean isSuccess, boolean isCollected) {
        Resources resources=context.getResources();
        String msg;
        if (isSuccess) {
            if(!hasEnteredShoucangTip()){
                msg = resources.getString(DetailResources.string.jhs_detail_insert_collect_success_no_shoucang);
            }else{
                msg = resources.getString(DetailResources.string.jhs_detail_insert_collect_success_entered_shoucang);
            }
        } else {
            if (isCollected) {
                msg = resources.getString(DetailResources.string.jhs_detail_insert_collect_fail);
            } else {
                msg = resources.getString(DetailResources.string.jhs_detail_insert_collect_fail);
            }
        }
        CollectMsgEvent msgEvent = new CollectMsgEvent();
        msgEvent.msg = msg;
        EventBus.getInstance(context).postEvent(msgEvent);
    }
    
    private boolean hasEnteredShoucangTip(){
        // Defaults to false when the key was never written, so a fresh install gets the
        // _no_shoucang success message.
        return PrefsUtil.getBoolean(context, "SP_SETTING", "has_entered_shou_cang", false);
    }

    /**
     * Passed to LoginManager.login when an insert fails for lack of login; all three outcomes are
     * ignored here.
     */
    private ILoginListener loginListener = new ILoginListener() {

        @Override
        public void onLoginSuccess(int requestCode) {
        }

        @Override
        public void onLoginFailed() {
        }

        @Override
        public void onLoginCancel() {
        }
    };
    
    

    /**
     * @param isSuccess 是否收藏成功
     */
    private void handleCollectResult(boolean isSuccess) {
        // The flag is set before showCollectResult, so the message and the local save see the new
        // state. A NumberFormatException during the local save is only logged and does not undo
        // the flag.
        if (isSuccess) {
            itemDetail.isCollected = true;
            showCollectResult(true, itemDetail.isCollected);
            // 把收藏的属性节目保存到本地
            try {
                ensureCollectionManager();
                collectionManager.handleAddCollection();
            } catch (NumberFormatException e) {
                Logger.e(TAG, e);
            }
        } else {
            itemDetail.isCollected = false;
            showCollectResult(false, itemDetail.isCollected);
        }
    }

    /**
     * Creates the helper at most once, using the application context rather than the helper's own
     * context, together with the parsed ids, onlineStartTime and shortName.
     */
    private void ensureCollectionManager() {
        if(collectionManager==null){
            long titemId = NumberUtils.parseLong(itemDetail.itemId);
            long juId = NumberUtils.parseLong(itemDetail.juId);
            collectionManager = new JuCollectionHelper(context.getApplicationContext(), titemId,juId, itemDetail.onlineStartTime,
                    itemDetail.shortName);
        }
    }
    
    /**
     * 取消收藏后的回调处理
     * @param isSuccess 是否取消成功
     */
    private void handleCancelResult(boolean isSuccess) {
        // Mirrors handleCollectResult: success clears the flag and deletes the local copy, failure
        // sets the flag back to true.
        if(isSuccess){
            itemDetail.isCollected=false;
            showCancelResult(true, itemDetail.isCollected);
            // 从保存收藏到本地删除
            try {
                ensureCollectionManager();
                collectionManager.handleDeleteCollection();
            } catch (NumberFormatException e) {
                Logger.e(TAG, e);
            }
        }else{
            itemDetail.isCollected=true;
            showCancelResult(false, itemDetail.isCollected);
        }
    }
    
    /**
     * 展示取消收藏的结果
     * @param isSuccess true:取消收藏成功 false:取消收藏失败
     * @param isCollected 当前是否仍处于收藏状态
     */
    private void showCancelResult(boolean isSuccess, boolean isCollected) {
        Resources resources=context.getResources();
        // Every branch below overwrites this value; the message depends only on isSuccess.
        String msg = "";
        if (isSuccess) {
            if (isCollected) {
                msg = resources.getString(DetailResources.string.jhs_detail_delete_collect_success);
            } else {
                msg = resources.getString(DetailResources.string.jhs_detail_delete_collect_success);
            }
        } else {
            if (isCollected) {
                msg = resources.getString(DetailResources.string.jhs_detail_delete_collect_fail);
            } else {
                msg = resources.getString(DetailResources.string.jhs_detail_delete_collect_fail);
            }
        }
        CollectMsgEvent msgEvent = new CollectMsgEvent();
        msgEvent.msg = msg;
        
        EventBus.getInstance(context).postEvent(msgEvent);
    }
    
    /**
     * Only juId is sent, so when juId parses to 0 nothing happens, even if itemId is set, unlike
     * insertCollectorMsg.
     */
    public void deleteCollectMsg(){
        if (collectBusiness == null) {
            collectBusiness = new UserCollectBusiness(context, null);
        }
        
        long juId = NumberUtils.parseLong(itemDetail.juId);
        if (juId!=0) {
            collectBusiness.deleteUserCollectMsg(juId,
            new INetEventAdapter() {
    
                @Override
                public void onUIBefore(int responseCode, Object param) throws GenericException {
                    callback.onOperationBefore();
                }
    
                @Override
                public void onSuccess(int responseCode, MtopResponse mtopResponse, BaseOutDo outDo, Object param)
                        throws GenericException {
                    handleCancelResult(true);
                    UserTrackUtils.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.CANCEL_COLLECT_REMIND.getValue());
                }
    
                @Override
                public void onException(int responseCode, Object param, GenericException exception) {
                    // This branch only records the 30035 failure; it posts no message, prompts no
                    // login and leaves isCollected unchanged.
                    UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.CANCEL_COLLECT_REMIND.getValue(), JUTPermanceParam.ERROR_30035.getValue(),
                            JUTPermanceParam.ERROR_30035_MSG.getValue());
                }
    
                @Override
                public void onError(int responseCode, MtopResponse mtopResponse, Object param)
                        throws GenericException {
                    // Posts the cancel-failure message; isCollected is left as it was.
                    showCancelResult(false, false);
                    UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.CANCEL_COLLECT_REMIND.getValue(), JUTPermanceParam.ERROR_30035.getValue(),
                            JUTPermanceParam.ERROR_30035_MSG.getValue());
                }
    
                @Override
                public void onUITaskEnd(int responseCode, Object param) {
                    callback.onCollectStateChanged();
                    callback.onOperationEnd();
                }
            });
        }
    }
}
