/*
 * Drives gifts in a live room. At construction it queries the creator's gift list and creates the
 * frame that shows gifts on screen. The list reply is filtered to gift types 0 and 1, indexed by
 * taskId in giftMap and written to a file cache. On an empty reply, an error or a system error,
 * the cached list is read on a background thread and filtered the same way. giftMap then links
 * incoming gift messages and the popup's send results to gift models. The host must forward
 * onResume, onPause and onDestroy.
 */
package com.taobao.ju.android.live.gift;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.live.gift.business.GiftListBusiness;
import com.taobao.ju.android.live.gift.business.GiftListResponse;
import com.taobao.ju.android.live.gift.ui.GiftPopupWindow;
import com.taobao.ju.android.live.gift.ui.GiftShowingFrame;
import com.taobao.ju.android.live.gift.viewmodel.GiftShowingModel;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;
import com.taobao.ju.android.live.model.LiveGiftMessage;
import com.taobao.ju.android.live.utils.ActionUtils;
import com.taobao.ju.android.live.utils.CommonUtils;
import com.taobao.ju.android.live.utils.TimerBus;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class GiftMainController implements GiftPopupWindow.OnSendGiftListener{
    private static final String tag = GiftMainController.class.getSimpleName();
    /**
     * Key under which the last successful list reply is written and from which every fallback path
     * reads it.
     */
    private final String cacheKey="GiftList";
    Context context;
    /**
     * giftList stays null until a reply or a cached list arrives. giftMap below is never cleared,
     * so entries from an earlier load remain, and a repeated taskId replaces the earlier model.
     */
    List<GiftViewModel> giftList;
    //保存礼物id和对应的一些信息
    HashMap<String,GiftViewModel> giftMap=new HashMap<>();
    private GiftPopupWindow popupWindow;
    private GiftShowingFrame showingFrame;
    //请求礼物列表的listener
    private IRemoteBaseListener remoteListener=new IRemoteBaseListener() {
        // Only GiftListResponse replies are handled; any other reply type is ignored. When data or
        // itemList is missing, the code falls back to the file cache, the same way the error paths
        // do.
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            if(baseOutDo instanceof GiftListResponse){
                GiftListResponse.GiftListObject responseData=(GiftListResponse.GiftListObject)((GiftListResponse)baseOutDo).getData();
                if(responseData==null||responseData.itemList==null){
                    //获取失败,尝试本地缓存
                    new AsyncTask(){
                        // Reads the cache off the main thread. Anything other than a
                        // GiftListObject, including nothing cached, yields null.
                        @Override
                        protected Object doInBackground(Object[] params) {
                            Object obj=CommonUtils.readObjectFromFileCache(context,cacheKey);
                            if(obj!=null&&obj instanceof GiftListResponse.GiftListObject){
                                return (GiftListResponse.GiftListObject)obj;
                            }
                            return null;
                        }

                        // onPostExecute runs on the main thread, so giftList, giftMap and the
                        // campaign fields are updated there.
                        @Override
                        protected void onPostExecute(Object o) {
                            GiftListResponse.GiftListObject obj=(GiftListResponse.GiftListObject)o;
                            if(obj!=null) {
                                // giftList is the same list object as obj.itemList, so the
                                // removals below edit the cached object's list itself.
                                giftList = obj.itemList;
                                mCampaignId = obj.campaignId;
                                mAppKey = obj.appKey;
                                if (giftList != null) {
                                    // Removes through the iterator rather than the list, which
                                    // avoids ConcurrentModificationException during the walk. For
                                    // example, types [0, 2, 1] leave two gifts, and both are put
                                    // in giftMap by taskId.
                                    Iterator<GiftViewModel> iterator = giftList.iterator();
                                    while (iterator.hasNext()) {
                                        GiftViewModel model = iterator.next();
                                        //只保留类型为0和1的礼物
                                        if (model.getGiftType() != 0 && model.getGiftType() != 1) {
                                            iterator.remove();
                                            continue;
                                        }
                                        giftMap.put(model.taskId, model);
                                    }
                                }
                                Log.e(tag, "load default gift list");
                            }
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // This logs as soon as the task is queued, before the cache read has finished.
                    Log.e(tag, "queryGiftList error!response null");
                }else {
                    // Same filtering as the cache paths, applied directly to the reply's own list.
                    giftList = responseData.itemList;
                    mCampaignId = responseData.campaignId;
                    mAppKey = responseData.appKey;
                    if (giftList != null) {
                        Iterator<GiftViewModel> iterator = giftList.iterator();
                        while (iterator.hasNext()) {
                            GiftViewModel model = iterator.next();
                            //只保留类型为0和1的礼物
                            if (model.getGiftType() != 0 && model.getGiftType() != 1) {
                                iterator.remove();
                                continue;
                            }
                            giftMap.put(model.taskId, model);
                        }
                    }
                    // Runs after filtering. Because giftList is responseData.itemList, the cached
                    // copy already holds only type 0 and type 1 gifts.
                    CommonUtils.writeObjectToFileCache(context,cacheKey, responseData);
                }
            }
        }

        // Any request error falls back to the cached list. The response code is logged only when
        // mtopResponse is present.
        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            new AsyncTask(){
                @Override
                protected Object doInBackground(Object[] params) {
                    Object obj=CommonUtils.readObjectFromFileCache(context,cacheKey);
                    if(obj!=null&&obj instanceof GiftListResponse.GiftListObject){
                        return (GiftListResponse.GiftListObject)obj;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    GiftListResponse.GiftListObject obj=(GiftListResponse.GiftListObject)o;
                    if(obj!=null) {
                        giftList = obj.itemList;
                        mCampaignId = obj.campaignId;
                        mAppKey = obj.appKey;
                        if (giftList != null) {
                            Iterator<GiftViewModel> iterator = giftList.iterator();
                            while (iterator.hasNext()) {
                                GiftViewModel model = iterator.next();
                                //只保留类型为0和1的礼物
                                if (model.getGiftType() != 0 && model.getGiftType() != 1) {
                                    iterator.remove();
                                    continue;
                                }
                                giftMap.put(model.taskId, model);
                            }
                        }
                        Log.e(tag, "load default gift list");
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            if(mtopResponse!=null)
                Log.e(tag, "queryGiftList error!error code:" + mtopResponse.getResponseCode());
        }

        // Handled exactly like onError; only the log message differs.
        @Override public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            new AsyncTask(){
                @Override protected Object doInBackground(Object[] params) {
                    Object obj=CommonUtils.readObjectFromFileCache(context,cacheKey);
                    if(obj!=null&&obj instanceof GiftListResponse.GiftListObject){
                        return (GiftListResponse.GiftListObject)obj;
                    }
                    return null;
                }

                @Override protected void onPostExecute(Object o) {
                    GiftListResponse.GiftListObject obj=(GiftListResponse.GiftListObject)o;
                    if(obj!=null) {
                        giftList = obj.itemList;
                        mCampaignId = obj.campaignId;
                        mAppKey = obj.appKey;
                        if (giftList != null) {
                            Iterator<GiftViewModel> iterator = giftList.iterator();
                            while (iterator.hasNext()) {
                                GiftViewModel model = iterator.next();
                                //只保留类型为0和1的礼物
                                if (model.getGiftType() != 0 && model.getGiftType() != 1) {
                                    iterator.remove();
                                    continue;
                                }
                                giftMap.put(model.taskId, model);
                            }
                        }
                        Log.e(tag, "load default gift list");
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            if (mtopResponse != null)
                Log.e(tag, "queryGiftList system error!error code:" + mtopResponse.getResponseCode());
        }
    };
    /**
     * Created lazily by queryGiftList and reused for every later query; destroyed in onDestroy.
     */
    private GiftListBusiness listBusiness;
    /** 活动编号 */
    public  String mCampaignId;
    /** 活动appKey */
    public String mAppKey;

    private String liveId;

    /** 当前主播的id */
    private String creatorId;


    /**
     * The list query starts here, keyed by creatorId. The popup is built only on the first
     * showGiftListWindow call.
     */
    public GiftMainController(Context context,String liveId,String creatorId ){
        this.context=context;
        this.creatorId=creatorId;
        this.liveId=liveId;
        queryGiftList(this.creatorId);
        showingFrame=new GiftShowingFrame(this.context);
    }

    public GiftShowingFrame getGiftShowingFrame(){
        return showingFrame;
    }

    //请求礼物列表
    public void queryGiftList(String id) {
        if (listBusiness == null) {
            listBusiness = new GiftListBusiness(remoteListener);
        }
        listBusiness.queryGiftList(id);
    }
    //显示礼物列表
    public void showGiftListWindow(){
        // Created once and registered with this controller as its send listener, so send results
        // come back to onSuccess and onError below.
        if(popupWindow==null){
            popupWindow=new GiftPopupWindow(context);
            popupWindow.setOnSendGiftListener(this);
        }
        // Reward parameters are set on every show, because mAppKey and mCampaignId stay null until
        // a list reply or a cached list has been applied.
        popupWindow.setRewardParams(liveId, creatorId, mAppKey, mCampaignId);
        popupWindow.show(giftList);
    }
    //隐藏礼物列表
    public void hideGiftListWindow(){
        if(popupWindow!=null)
            popupWindow.dismiss();
    }
    //收到礼物消息
    public void onReceivedGiftMessage(LiveGiftMessage msg) {
        if(msg==null){
            Log.e(tag, "receive null msg");
            return;
        }
        //不显示自己发送的礼物
        if(LoginHelper.getUserId().equals(msg.senderId+""))
            return;
        // Messages from the current user were dropped above, since onSuccess already shows that
        // user's own gift at once.
        if(showingFrame!=null) {
            GiftShowingFrame frame=showingFrame;
            GiftShowingModel viewModel=null;
            // For a taskId missing from giftMap, viewModel stays null, and null is still passed to
            // showGiftInQueue. For a known gift, combo comes from the message and the head image
            // url is derived from the sender id.
            if(giftMap.get(msg.taskId)!=null) {
                viewModel = new GiftShowingModel();
                viewModel.msgId=msg.msgId;
                viewModel.senderId = msg.senderId;
                viewModel.nick = msg.senderNick;
                viewModel.combo = msg.comboNum;
                viewModel.taskId = msg.taskId;
                viewModel.gift = giftMap.get(msg.taskId);
                viewModel.headUrl = ActionUtils.getHeadImageUrl(msg.senderId);
            }
            frame.showGiftInQueue(viewModel);
        }
    }
    /**
     * The popup is notified on resume but not on pause; showingFrame receives both calls.
     */
    public void onResume(){
        if(popupWindow!=null)
            popupWindow.onResume();
        if(showingFrame!=null)
            showingFrame.onResume();
    }
    public void onPause(){
        if(showingFrame!=null)
            showingFrame.onPause();
    }
    /**
     * Destroys the shared TimerBus instance first, then the list request and both views.
     * popupWindow and showingFrame are not set to null afterwards.
     */
    public void onDestroy(){
        TimerBus.getInstance().destroy();
        if(listBusiness!=null){
            listBusiness.destroy();
        }
        if(popupWindow!=null)
            popupWindow.onDestroy();
        if(showingFrame!=null)
            showingFrame.onDestroy();
    }

    /**
     * Called by the popup after a gift is sent. For a known gift the send count goes up, and free
     * gifts also call reduce. combo is that running total, so the third send of the same gift
     * shows combo 3. An unknown taskId only shows a short toast.
     */
    @Override
    public void onSuccess(String taskId) {
        GiftViewModel model=giftMap.get(taskId);
        if(model!=null){
            model.customGiftInfoModel.totalSendCount++;
            //免费礼物要算送出的最大数量
            if(model.isFree()) {
                model.customGiftInfoModel.reduce();
            }
            // The animation is skipped when the frame is not attached to a parent, but the count
            // has already gone up.
            if(showingFrame!=null&&showingFrame.isAttachToParent()) {
                GiftShowingModel viewModel=new GiftShowingModel();
                // The logged-in user id must parse as a long here, or Long.parseLong throws
                // NumberFormatException.
                viewModel.senderId=Long.parseLong(LoginHelper.getUserId());
                viewModel.headUrl= ActionUtils.getHeadImageUrl(viewModel.senderId);
                viewModel.gift=model;
                viewModel.taskId=taskId;
                viewModel.combo=model.customGiftInfoModel.totalSendCount;
                viewModel.nick= LoginHelper.getNick();
                showingFrame.showGiftImmediately(viewModel);
            }
        }else{
            Toast.makeText(context,"\u53d1\u9001\u6210\u529f",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every send failure shows the same short toast; the message argument is not displayed.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(context, "\u6253\u8d4f\u5931\u8d25,\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
    }
}
