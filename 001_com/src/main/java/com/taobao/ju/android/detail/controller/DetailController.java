/*
 * Coordinates the item detail screen. It starts two concurrent requests, a node-bundle request
 * through WdetailRequestClient and an item request through ItemRequester, and their listeners
 * store each result in a field and post message 105 or 106 to a main-looper Handler. handleMessage
 * sets a readiness flag per result and calls applyDetailData only once both are set; when
 * EnvConfig.noju is on, it applies the node bundle alone. applyDetailData merges the item data
 * into the node bundle, builds a DetailBundle and either lays out the native page or replaces the
 * page group with a web fragment. After a native layout it posts 102 and 103 to build the bottom
 * views and the SKU panel, and the panel reports user actions back through skuNotifyListener,
 * which turns them into event-bus posts. The first startDataRequest call must pass isCreate true,
 * because only that path creates helper and mFragmentManager; the refresh paths reset state and
 * call it again with false.
 */
package com.taobao.ju.android.detail.controller;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.style.ThemeManager;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.factory.impl.ViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.adapter.ControlTracker;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.model.constant.DetailConstants;
import com.taobao.android.detail.sdk.event.ActionAliasParser;
import com.taobao.android.detail.sdk.event.basic.NotifyActionEvent;
import com.taobao.android.detail.sdk.event.chart.SkuChoiceEvent;
import com.taobao.android.detail.sdk.event.jhsbase.BuyEvent;
import com.taobao.android.detail.sdk.event.jhsbase.TradeEventPrimary;
import com.taobao.android.detail.sdk.event.jhsbase.TradeEventSecondary;
import com.taobao.android.detail.sdk.event.params.JoinParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.model.node.DetailModel;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.main.MainRequestParams;
import com.taobao.android.detail.sdk.structure.DetailBundle;
import com.taobao.android.detail.sdk.structure.StructureBuilder;
import com.taobao.android.detail.sdk.vmodel.secondary.SecondaryBaseViewModel;
import com.taobao.android.trade.event.EventBusInstance;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.detail.DetailHandlerRegistry;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.biz.DetailEnvironment;
import com.taobao.ju.android.detail.biz.ItemRequester;
import com.taobao.ju.android.detail.event.AreaChangedEvent;
import com.taobao.ju.android.detail.helper.DetailMainPage;
import com.taobao.ju.android.detail.labels.CountDownFormatter;
import com.taobao.ju.android.detail.labels.DeviceInfo;
import com.taobao.ju.android.detail.model.IntentParamModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.request.WdetailRequestClient;
import com.taobao.ju.android.detail.subscriber.ItemDetailSubscriberRegistry;
import com.taobao.ju.android.detail.widget.GalleryPopupWindow;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.params.WebParams;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.style.SkuColorStyle;
import com.taobao.tao.sku.style.SkuStyleManager;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;
import com.taobao.tao.sku.view.H5SkuFragment;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * <pre>
 *
 * 详情Activity的Controller
 *
 * 1.请求Model，Controller才持有
 * 2.请求回来的Atom数据，也由Controller操作
 * 3.Activity只负责页面本身的框架操作
 *
 * </pre>
 */
public class DetailController implements Handler.Callback {

    /**
     * Set by wDetailRequest to the listener of the latest node-bundle request.
     */
    protected MtopRequestListener<DetailNodeBundle> requestListener;

    private ItemDetailActivity activity;
    private IntentParamModel paramModel;

    /**
     * Last DetailBundle passed to refreshLayout or rebuildLayout.
     */
    public DetailBundle mMainStructure;// 主数据结果集
    /**
     * Wrapper built by StructureBuilder from the node bundle. It is null from startDataRequest
     * until an apply step runs, and while null, getItemId returns an empty string.
     */
    public DetailModel mNodeBundleWrapper;
    /**
     * Raw node-bundle result, stored by wdetailListener before it posts 105 so the handler can
     * read it.
     */
    private DetailNodeBundle nodeBundle;

    private ItemDetailTO itemDetail; // 请求轻API返回的数据

    /**
     * Set by message 106 (item request). Both flags are cleared in startDataRequest and must both
     * be true before applyDetailData runs.
     */
    private boolean detailReady = false;// 轻API是否请求返回
    /**
     * Set by message 105 (node-bundle request).
     */
    private boolean itemReady = false;// 重API是否请求返回
    /**
     * Once true, later handleDegradeUrl calls with fromDetail true return at once. Nothing in this
     * class sets it back to false, so a refresh cannot open a second web page from detail data.
     */
    private boolean h5Opened = false;
    /**
     * Makes sure only the first failure of a request round switches the page to an error state.
     * startDataRequest clears it.
     */
    private boolean noDataShown = false;

    /**
     * Created only by startDataRequest with isCreate true. Several methods check it for null, but
     * reset and goToCommentPage do not.
     */
    private DetailMainPage helper;// 帮助类


    private EventBusInstance eventBus;
    private RelativeLayout pageGroup;
    private FrameLayout pageContent;


    /**
     * Built lazily by createSkuFragment. reset and removeFragments clear it so the next message
     * 103 builds a panel bound to the current skuModel.
     */
    public BaseSkuFragment mSkuFragment;// 购买SKU
    public FragmentManager mFragmentManager;
    public GalleryPopupWindow mGalleryPopupWindow;

    /**
     * Rebuilt by initSkuModel on each native layout and reset in place by areaChangedrefresh.
     */
    public NewSkuModel skuModel;

    /**
     * Kept so the previous bottom bar can be destroyed before it is replaced, and again in
     * destroy.
     */
    public BaseViewHolder2 mBottombarViewHolder;// 底部栏的holder

    /**
     * Created once on the main looper in startDataRequest. Every message code used by this class
     * is handled in handleMessage.
     */
    private Handler handler;// 消息监听

    private TextView bottomBarAboveText;
    private View pintuanToast;
    private Animation pintuanShowAnim;
    private Animation pintuanHideAnim;

    /**
     * Maps the SKU panel's notify codes to actions: 1 buys, 2 adds to cart, 3 and 4 only close the
     * panel, 6 reports an area change and 8 forwards a named action. Any other code is ignored.
     */
    public SkuOutsideNotifyListener skuNotifyListener = new SkuOutsideNotifyListener() {

        @Override public void notify(int type, Object data) {
            switch (type) {
                case 1:
                    // 购买
                    if (skuModel != null) {

                        // Buy has three cases. In hot-kill state it posts a BuyEvent and closes
                        // the panel; in hot-prepare state it only closes the panel; otherwise it
                        // posts TradeEventSecondary with buy join params and leaves the panel
                        // open.
                        if (mNodeBundleWrapper.isHot() && mNodeBundleWrapper.isHotKillState()) {
                            NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
                            Map<String, String> buyParams = skuModel.getBuyParams();
                            TradeParams tradeParams = new TradeParams(tradeVO, buyParams);
                            EventBus.post(activity, new BuyEvent(tradeParams));

                            if (mSkuFragment != null) {
                                mSkuFragment.hideAsDialog(mFragmentManager);
                            }
                        } else if (mNodeBundleWrapper.isHot() && mNodeBundleWrapper.isHotPrepare()) {
                            if (mSkuFragment != null) {
                                mSkuFragment.hideAsDialog(mFragmentManager);
                            }

                        } else {

                            // This branch posts through the bus instance rather than the static
                            // helper and does nothing if no instance is found.
                            EventBusInstance eventBus = EventBus.getInstance(activity);
                            if (eventBus != null) {
                                JoinParams joinParams = buildBuyParams();
                                TradeEventSecondary event = new TradeEventSecondary(joinParams);
                                eventBus.postEvent(event);
                            }
                        }
                    }

                    break;
                case 2:
                    // 加入购物车
                    if (mSkuFragment != null) {
                        mSkuFragment.hideAsDialog(mFragmentManager);
                    }
                    if (skuModel != null) {
                        JoinParams joinParams = buildCartParams();
                        TradeEventPrimary event = new TradeEventPrimary(joinParams);
                        EventBus.post(activity, event);
                    }
                    break;
                case 3:
                    if (mSkuFragment != null) {
                        mSkuFragment.hideAsDialog(mFragmentManager);
                    }
                    break;
                case 4:
                    if (mSkuFragment != null) {
                        mSkuFragment.hideAsDialog(mFragmentManager);
                    }
                    break;
                case 6:
                    // 区域变化
                    if (data instanceof Bundle) {
                        // Only a Bundle that carries an areaId key produces AreaChangedEvent;
                        // other data is dropped.
                        Bundle keyAndValue = (Bundle) data;
                        if (keyAndValue.containsKey("areaId")) {
                            String currentAreaId = keyAndValue.getString("areaId");
                            AreaChangedEvent event = new AreaChangedEvent(currentAreaId);
                            EventBus.post(activity, event);
                        }
                    }


                    break;
                case 8:
                    if (data instanceof NotifyActionModel) {
                        NotifyActionModel actionModel = (NotifyActionModel) data;

                        // parseActionAlias returns -1 for an unknown alias, and those actions are
                        // not posted.
                        int actionId = ActionAliasParser.parseActionAlias(actionModel.action);
                        if (-1 != actionId) {
                            EventBus.post(activity, new NotifyActionEvent(actionId, actionModel.version));
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Callbacks for the item request started by juDetailRequest. onUIBefore and onUITaskEnd only
     * delegate to the base adapter.
     */
    private INetEventAdapter juNetAdapter = new INetEventAdapter() {

        @Override public void onUIBefore(int reqType, Object data) throws GenericException {
            super.onUIBefore(reqType, data);
        }

        @Override public void onUITaskEnd(int reqType, Object data) {
            super.onUITaskEnd(reqType, data);
        }

        @Override
        public void onSuccess(int reqType, MtopResponse response, BaseOutDo resultObj, Object atilData) throws GenericException {
            // Stores the payload, then posts 106 so that merging happens in handleMessage on the
            // main looper rather than inside this callback.
            itemDetail = (ItemDetailTO) resultObj.getData();

            /**
             * 参数中没有聚划算id时，用返回实体中的聚划算id补上.
             */
            if (itemDetail != null) {
                // Example: a request made by item id with no ju id receives the ju id from the
                // response, so a later juDetailRequest in a refresh takes the ju-id branch.
                if (TextUtils.isEmpty(paramModel.getJuId())) {
                    paramModel.setJuId(itemDetail.juId);
                }
            }

            handler.sendEmptyMessage(106);
            UserTrackUtils.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.DETAIL_DATA.getValue());
        }

        @Override public void onException(int reqType, Object data, GenericException e) {
            // Only the first failure of a round chooses between the no-network page and the
            // no-data page; later failures only record the tracking failure.
            if (!noDataShown) {
                if (!NetworkUtil.isNetWorkAvailable()) {
                    activity.showNoNetwork();
                } else {
                    activity.showNoData();
                }
                noDataShown = true;
            }
            UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.DETAIL_DATA.getValue(),
                    JUTPermanceParam.ERROR_30008.getValue(), JUTPermanceParam.ERROR_30008_MSG.getValue());
        }

        @Override public void onError(int reqType, MtopResponse response, Object data) throws GenericException {
            if (!noDataShown) {
                // An API-locked response shows the traffic-limit page. It is checked before
                // network availability, so it wins even when the network is also down.
                if (null != response && response.isApiLockedResult()) {
                    activity.showTrafficLimit();
                } else if (!NetworkUtil.isNetWorkAvailable()) {
                    activity.showNoNetwork();
                } else {
                    activity.showNoData();
                }
                noDataShown = true;
            }

            UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.DETAIL_DATA.getValue(),
                    JUTPermanceParam.ERROR_30008.getValue(), JUTPermanceParam.ERROR_30008_MSG.getValue());
        }
    };


    /**
     * Raw-typed listener for the node-bundle request, so both callbacks receive Object and cast
     * it.
     */
    private MtopRequestListener<DetailNodeBundle> wdetailListener = new MtopRequestListener() {
        @Override public void onFailure(Object errMsg) {
            // The failure object is cast to MtopResponse; handleFailure skips the dialog when it
            // is null but still records the tracking failure.
            MtopResponse mtopResponse = (MtopResponse) errMsg;
            handleFailure(mtopResponse);

        }

        @Override public void onSuccess(Object dataObj) {
            handleSuccess((DetailNodeBundle) dataObj);
        }

        public void handleSuccess(DetailNodeBundle nodeBundle) {
            Logger.d("DetailController", nodeBundle.toString());

            // Writes the outer field, not the shadowing parameter, so handleMessage can read the
            // bundle when 105 arrives.
            DetailController.this.nodeBundle = nodeBundle;
            handler.sendEmptyMessage(105);
            UserTrackUtils.commitSuccess(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.IMAGE_TEXT_DETAIL.getValue());
        }

        public void handleFailure(MtopResponse mtopResponse) {
            if (mtopResponse != null) {
                String msg = mtopResponse.getRetMsg();
                // An empty server message is replaced by a fixed default text.
                if (TextUtils.isEmpty(msg)) {
                    msg = "获取商品信息失败";
                }
                // The alert and the no-data page are skipped once the activity is finishing.
                if (!activity.isFinishing()) {
                    JuDialog.showAlert(activity, "提示", msg);

                    if (!noDataShown) {
                        activity.showNoData();
                        noDataShown = true;
                    }
                }
            }
            UserTrackUtils.commitFail(JUTPermanceParam.JU_DETAIL.getValue(), JUTPermanceParam.IMAGE_TEXT_DETAIL.getValue(),
                    JUTPermanceParam.ERROR_30007.getValue(), JUTPermanceParam.ERROR_30007_MSG.getValue());
        }
    };


    /**
     * Only stores references and initializes DetailEnvironment with the application; no request
     * starts until startDataRequest.
     */
    public DetailController(ItemDetailActivity activity, IntentParamModel paramModel) {
        this.activity = activity;
        this.paramModel = paramModel;
        DetailEnvironment.init(DetailAdapterManager.getApplication());
    }

    public void setParameterModel(IntentParamModel paramModel) {
        this.paramModel = paramModel;
    }

    /**
     * Merges item data into the node bundle and picks what to show. It returns without changes if
     * either input is null, and any exception is logged and swallowed, leaving the page as it was.
     */
    private void applyDetailData(DetailNodeBundle detailNodeBundle, ItemDetailTO itemDetail) {
        if (detailNodeBundle == null) {
            return;
        }
        if (itemDetail == null) {
            return;
        }

        try {
            // When true, juItemUrl and an empty ju id no longer send the user to a web page, and
            // the native layout path is tried instead.
            boolean isSupAll = MiscDataUtil.isNonJhsSupport();

            // Records the item in history together with its end time formatted as a date string.
            JuAppState.getInstance().addHistoryItemId(itemDetail.itemId,
                    CountDownFormatter.convertDateToString(new Date(itemDetail.onlineEndTime), "yyyy-MM-dd HH:mm:ss"));

            detailNodeBundle.setExtendData(itemDetail);

            ArrayList<String> getimages = detailNodeBundle.itemNode.images;

            // Picks images: item pictures when there are any, otherwise the node bundle's own
            // list. Example: itemPics [a, b] with empty juItemUrl gives [a, b], and the same
            // pictures with a non-empty juItemUrl keep the original list.
            detailNodeBundle.itemNode.images = (itemDetail.itemPics == null || itemDetail.itemPics.size() <= 0) ? getimages : itemDetail.itemPics;

            if (!TextUtils.isEmpty(itemDetail.juItemUrl)) {
                detailNodeBundle.itemNode.images = getimages;
            }

            // A static flag, so it is set again before each build and also affects any other
            // StructureBuilder use.
            StructureBuilder.useNewGallery = false;

            DetailBundle detailBundle = new StructureBuilder().init(activity).makeStructure(detailNodeBundle);

            String itemId = "";
            if (paramModel != null && !TextUtils.isEmpty(paramModel.getItemId())) {
                itemId = paramModel.getItemId();
            }
            activity.dismissNoDataTip();
            mNodeBundleWrapper = detailBundle.nodeBundleWrapper;

            /** 1.若url不为空,则跳h5 **/

            if (!TextUtils.isEmpty(itemDetail.juItemUrl) && !isSupAll) {
                // Branch order: a juItemUrl opens a web page; otherwise, with a valid wrapper, an
                // empty ju id opens a web page built from the item id, a degrade URL opens that
                // URL, and only then is the native page laid out; without a wrapper, an item id
                // opens a hybrid page; with neither, message 104 closes the activity.
                handleDegradeUrl(itemDetail.juItemUrl, true);

            }
            /** 2.若juid为空，则跳wap详情页 **/
            else if (detailBundle != null && detailBundle.nodeBundleWrapper != null && detailBundle.nodeBundleWrapper.nodeBundle != null) {

                if (TextUtils.isEmpty(itemDetail.juId) && !isSupAll) {
                    String url = "https://deals.example/m/jusp/alone/detailwap/mtp.htm?item_id=" + paramModel.getItemId();
                    // The built URL is passed through StrategyCenter's formalizer before it is
                    // opened.
                    url = anet.channel.strategy.StrategyCenter.getInstance().getFormalizeUrl(url);
                    handleDegradeUrl(url, true);
                }

                // 如果降级url不为空，则跳转url
                else {
                    String url = mNodeBundleWrapper.getDegradeUrl();
                    if (!TextUtils.isEmpty(url)) {
                        handleDegradeUrl(url, true);
                    }
                    else {

                        // The theme is initialized before refreshLayout so that views built during
                        // layout use it.
                        ThemeManager.getInstance().init(mNodeBundleWrapper.getThemeType());

                        refreshLayout(detailBundle);

                        // The SKU model is built after layout. Messages 102 and 103 are both
                        // posted without delay to the same looper, so bottom views are built
                        // before the SKU panel.
                        initSkuModel(mNodeBundleWrapper.nodeBundle);

                        if (handler != null) {
                            handler.sendEmptyMessage(102);
                            if (mNodeBundleWrapper.hasSkuPage()) {
                                handler.sendEmptyMessage(103);
                            }
                        }

                        // recents 页效果
                        activity.showRecentsTip();

                        /* 性能统计 */
                        UserTrackUtils.utPerfEnd("JuDetail");

                        // The warning dialog appears only on this native path, not on any web
                        // fallback.
                        showJddWarning();
                    }
                }

            } else if (!TextUtils.isEmpty(itemId)) {
                // The hybrid page URL is a shared constant plus the item id and hybrid=true.
                String url = DetailConstants.NAV_URL_DETAIL[2] + "?id=" + itemId + "&hybrid=true";
                handleDegradeUrl(url, true);
            } else {
                if (handler != null) {
                    // Message 104 finishes the activity when no content and no item id are
                    // available.
                    handler.sendEmptyMessage(104);
                }
            }

        } catch (Exception e) {
            Logger.e("DetailController", e);
        }
    }

    /**
     * A dialog with only a confirm button is shown when a group id was passed in and the item
     * carries non-empty warning text.
     */
    private void showJddWarning() {

        // 如果在团详情那么弹出风险提示
        if (!TextUtils.isEmpty(paramModel.getGroupId()) && !TextUtils.isEmpty(itemDetail.jddWarningText)) {
            JuDialog jddWarigDialog = new JuDialog(activity);
            jddWarigDialog.setCustomMessage(itemDetail.jddWarningText);
            jddWarigDialog.setPositiveButton("确定", null);
            jddWarigDialog.show();
        }
    }

    /**
     * Used when EnvConfig.noju is on. It follows the same layout steps as the native branch of
     * applyDetailData, but has no item data merge, no juItemUrl or ju-id fallback, no history
     * record and no warning dialog.
     */
    private void applyNodeBundle(DetailNodeBundle detailNodeBundle) {
        if (detailNodeBundle == null) {
            return;
        }

        try {
            DetailBundle detailBundle = new StructureBuilder().init(activity).makeStructure(detailNodeBundle);

            String itemId = "";
            if (paramModel != null && !TextUtils.isEmpty(paramModel.getItemId())) {
                itemId = paramModel.getItemId();
            }
            activity.dismissNoDataTip();
            mNodeBundleWrapper = detailBundle.nodeBundleWrapper;

            String url = mNodeBundleWrapper.getDegradeUrl();

            // 如果降级url不为空，则跳转url
            if (!TextUtils.isEmpty(url)) {
                handleDegradeUrl(url, true);
            }
            else {

                ThemeManager.getInstance().init(mNodeBundleWrapper.getThemeType());

                refreshLayout(detailBundle);

                initSkuModel(mNodeBundleWrapper.nodeBundle);

                if (handler != null) {
                    handler.sendEmptyMessage(102);
                    if (mNodeBundleWrapper.hasSkuPage()) {
                        handler.sendEmptyMessage(103);
                    }
                }

                // recents 页效果
                activity.showRecentsTip();

                /* 性能统计 */
                UserTrackUtils.utPerfEnd("JuDetail");
            }

        } catch (Exception e) {
            Logger.e("DetailController", e);
        }
    }


    /**
     * 加载H5
     *
     * @param url
     * @param fromDetail 为true时，H5只打开一次
     */
    private void handleDegradeUrl(String url, boolean fromDetail) {
        // Opens url in a web fragment inside the page group. A false fromDetail bypasses the
        // once-only guard, and every call in this class passes true.
        if (h5Opened) {
            if (fromDetail) {
                return;
            }
        }
        h5Opened = true;

        String getUrl;
        try {
            // An empty url falls back to an item page built from the item id.
            if (TextUtils.isEmpty(url)) {
                getUrl = "https://items.example/i" + paramModel.getItemId() + ".htm";
            }
            else {
                getUrl = url;
            }

            Uri getUri = Uri.parse(getUrl);
            Uri.Builder builder = getUri.buildUpon();
            // Uri.Builder writes the key with an empty value, giving "juignorewap=". The catch
            // block builds the same suffix by hand, choosing "&" or "?" depending on whether a
            // query is already present.
            builder.appendQueryParameter("juignorewap", "");
            getUrl = builder.toString();

        } catch (Exception e) {
            Logger.e("DetailController", e);
            getUrl = "https://items.example/i" + paramModel.getItemId() + ".htm";
            getUrl = getUrl + (getUrl.contains("?") ? "&" : "?") + "juignorewap=";
        }


        WebParams params = new WebParams();
        params.url = getUrl;
        params.fromDetail = fromDetail;
        params.needsUpdateActionBar = false;
        params.itemId = paramModel.getItemId();
        JuWindVaneFragment fragment = JuWindVaneFragment.newInstance(params);
        Bundle mBundle = fragment.getArguments();
        // The item id is also put in the fragment arguments under the key spelled "ITME_ID".
        mBundle.putString("ITME_ID", paramModel.getItemId());
        fragment.setArguments(mBundle);

        activity.getJuActionBar().setBackgroundResource(DetailResources.DrawableResource.jhs_bg_topbar);


        activity.getJuActionBar().setBottomDividerVisible(View.VISIBLE);
        // 设置pagegroup的外边距
        ViewGroup getView = (ViewGroup) activity.findViewById(DetailResources.IdResource.pagegroup);
        if (getView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getView.getLayoutParams();
            // The top margin equals the action bar height so the web content starts below the bar.
            // If the bar has not been laid out yet, getHeight returns 0.
            layoutParams.topMargin = activity.getJuActionBar().getHeight();
            getView.setLayoutParams(layoutParams);
        }

        if (!activity.isFinishing()) {
            if (activity.findViewById(DetailResources.IdResource.pagegroup) != null) {
                // commitAllowingStateLoss avoids an exception if this runs after the activity
                // saved its state. Replacing the page group drops the native page's fragment
                // content, and the title is then cleared.
                activity.getSupportFragmentManager().beginTransaction().replace(DetailResources.IdResource.pagegroup, fragment).commitAllowingStateLoss();

                activity.getJuActionBar().getCenter().setText("");
            }
        }
    }


    private void showBottomBar(SecondaryBaseViewModel baseViewModel) {
        if (baseViewModel == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        RelativeLayout bottomBarLayout = (RelativeLayout) activity.findViewById(DetailResources.IdResource.jhs_detail_bottombar_layout);
        // The old holder is destroyed before its views are removed. A new holder is kept only when
        // the layout exists.
        if (mBottombarViewHolder != null) {
            mBottombarViewHolder.onDestroy();
        }
        if (bottomBarLayout != null) {
            if (bottomBarLayout.getChildCount() > 0) {
                bottomBarLayout.removeAllViews();
            }
            // The factory picks the holder type for the view model; makeView runs before bindData,
            // then the bar is added at full width.
            BaseViewHolder2<SecondaryBaseViewModel> holder = ViewHolderFactory.getInstance().makeBottomBarViewHolder(activity, baseViewModel);
            View barView = holder.makeView(baseViewModel);
            holder.bindData(baseViewModel);
            bottomBarLayout.addView(barView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            mBottombarViewHolder = holder;
        }
    }

    private void showPintuanToast() {
        pintuanToast = activity.findViewById(DetailResources.IdResource.jhs_detail_pintuan_toast);
        TextView toastText = (TextView) activity.findViewById(DetailResources.IdResource.jhs_detail_pintuan_toast_text);
        toastText.setText(itemDetail.juDuoDuo.pinInfoContent);

        JuImageView toastIcon = (JuImageView) activity.findViewById(DetailResources.IdResource.jhs_detail_pintuan_toast_icon);
        if (!TextUtils.isEmpty(itemDetail.juDuoDuo.pinInfoIcon)) {
            toastIcon.setImageUrl(itemDetail.juDuoDuo.pinInfoIcon);
            toastIcon.setVisibility(View.VISIBLE);
        }

        // Both animations are loaded here, so startGonePintuanAnimation must not run before this
        // method.
        pintuanShowAnim = AnimationUtils.loadAnimation(activity, DetailResources.AnimResource.jhs_detail_pintuan_toast_alpha_in);
        pintuanHideAnim = AnimationUtils.loadAnimation(activity, DetailResources.AnimResource.jhs_detail_pintuan_toast_alpha_out);
        startShowPintuanAnimation();
    }

    public void startShowPintuanAnimation() {
        pintuanToast.startAnimation(pintuanShowAnim);
        pintuanToast.setVisibility(View.VISIBLE);
        if (handler != null) {
            // Display time in milliseconds. Example: 0 or a negative value becomes 3000, and 5000
            // stays 5000; message 109 then hides the toast.
            long duration = itemDetail.juDuoDuo.pinInfoShowTime;
            if (duration <= 0) {// 容错
                duration = 3000;
            }
            handler.sendEmptyMessageDelayed(109, duration);
        }

    }

    public void startGonePintuanAnimation() {
        // The hide animation starts and the view is set GONE at the same moment.
        pintuanToast.startAnimation(pintuanHideAnim);
        pintuanToast.setVisibility(View.GONE);

    }

    public void setBottomBarAboveTxt(String txt) {
        bottomBarAboveText = (TextView) activity.findViewById(DetailResources.IdResource.jhs_detail_bottombar_above_txt);
        // Null or empty text hides the line above the bottom bar.
        if (!TextUtils.isEmpty(txt)) {
            bottomBarAboveText.setVisibility(View.VISIBLE);
            bottomBarAboveText.setText(txt);
        } else {
            bottomBarAboveText.setVisibility(View.GONE);
        }
    }

    /**
     * 主要往图层里面后退一步，包括sku浮层
     */
    public boolean onPanelKeyDown(int keyCode, KeyEvent event) {

        // 判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键点击埋点
            ControlTracker.ctrlClicked(activity, "Back");

            // Handles the back key only. An open SKU panel consumes it first, then the fragment
            // back stack pops one entry. It returns false when paramModel is null or nothing was
            // consumed, which lets the activity handle the key; the back click is tracked in every
            // case.
            boolean result = false;
            if (paramModel != null) {
                // 如果sku页面开着，关闭它
                if (mSkuFragment != null && mSkuFragment.onBackPressed()) {
                    result = true;
                }
                // 如果图层栈里面还有图层，后退一步
                else if (mFragmentManager != null && mFragmentManager.getBackStackEntryCount() > 0) {
                    mFragmentManager.popBackStack();
                    result = true;
                }
            }

            return result;
        }
        return false;
    }


    public DetailModel getModel() {
        return mNodeBundleWrapper;
    }

    public ItemDetailTO getJuDetailModel() {
        return itemDetail;
    }

    public DetailNodeBundle getNodeBundle() {
        return nodeBundle;
    }

    /**
     * 直接根据模型来刷新
     *
     * @param mainStructure
     */
    public void refreshLayout(DetailBundle mainStructure) {
        // Needs helper, so it does nothing before startDataRequest has run with isCreate true.
        if (activity == null || helper == null || mainStructure == null) {
            return;
        }

        this.mMainStructure = mainStructure;
        if (this.mMainStructure.contents != null) {
            helper.refreshLayout(this.mMainStructure);
        }

        if (null != this.mMainStructure.bottomBarViewModel) {
            showBottomBar(this.mMainStructure.bottomBarViewModel);
        }

        // The group-buy toast is shown on every refresh whose item carries toast content.
        if (itemDetail != null && itemDetail.juDuoDuo != null && !TextUtils.isEmpty(itemDetail.juDuoDuo.pinInfoContent)) {
            showPintuanToast();
        }
    }

    public String getItemId() {
        return mNodeBundleWrapper == null ? "" : mNodeBundleWrapper.getItemId();
    }

    public IntentParamModel getParameterModel() {
        return paramModel;
    }

    public void goToCommentPage(Object targetNode) {
        helper.goToCommentPage(targetNode);
    }

    /*重置所有*/
    public void reset() {
        // Clears request data and the SKU panel reference but not skuModel or the handler. It
        // requires helper to exist.
        itemDetail = null;
        nodeBundle = null;
        mNodeBundleWrapper = null;
        mSkuFragment = null;
        helper.resetView();
    }


    public void createSkuFragment() {
        // Does nothing while a panel already exists or before skuModel is built.
        if (mSkuFragment == null) {
            if (skuModel != null) {
                // The H5 or native panel is chosen by the model and wired to skuNotifyListener.
                mSkuFragment = skuModel.isH5Sku() ? H5SkuFragment.newDialogInstance(activity) : MainSkuFragment.newDialogInstance(activity);
                mSkuFragment.setSkuModel(skuModel);
                mSkuFragment.setSkuOutsideNotifyListener(skuNotifyListener);
                // Sets a global SKU color style each time a panel is created.
                SkuStyleManager.setColorStyle(new SkuColorStyle(3));
            }
        }
    }


    private void initSkuModel(DetailNodeBundle detailNodeBundle) {
        if (detailNodeBundle != null) {
            // A new model replaces the old one. Both listeners post a SkuChoiceEvent on any
            // property or service change, and one event is posted right away so subscribers get
            // the initial choice.
            skuModel = new NewSkuModel(detailNodeBundle);
            skuModel.registerPropValueChangedListener(new NewSkuModel.PropValueChangedListener() {

                @Override public void onPropValueIdChanged(List<String> selection) {
                    SkuChoiceEvent event = new SkuChoiceEvent(skuModel.getSkuChoiceVO());
                    EventBus.post(activity, event);
                }
            });

            skuModel.registerServiceIdChangedListener(new NewSkuModel.ServiceIdChangedListener() {

                @Override public void onServiceIdChanged(List<String> selection) {
                    SkuChoiceEvent event = new SkuChoiceEvent(skuModel.getSkuChoiceVO());
                    EventBus.post(activity, event);
                }
            });

            SkuChoiceEvent event = new SkuChoiceEvent(skuModel.getSkuChoiceVO());
            EventBus.post(activity, event);
        }
    }

    /**
     * Same as buildCartParams except for using the buy parameter map; both require skuModel to be
     * non-null.
     */
    private JoinParams buildBuyParams() {
        NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
        Map<String, String> buyParams = skuModel.getBuyParams();
        TradeParams tradeParams = new TradeParams(tradeVO, buyParams);
        boolean isJhsJoin = skuModel.isJhsJoin();

        JoinParams joinParams = new JoinParams(tradeParams, isJhsJoin);
        return joinParams;
    }

    private JoinParams buildCartParams() {
        NewSkuModel.SkuTradeVO tradeVO = skuModel.getTradeVO();
        Map<String, String> cartParams = skuModel.getCartParams();
        TradeParams tradeParams = new TradeParams(tradeVO, cartParams);
        boolean isJhsJoin = skuModel.isJhsJoin();

        JoinParams joinParams = new JoinParams(tradeParams, isJhsJoin);
        return joinParams;
    }

    /*开始请求*/
    public void startDataRequest(boolean isCreate, Map<String, String> params) {

        /** 1.清除前后历史数据 **/
        nodeBundle = null;
        // Clears the previous round's results and readiness flags so the two responses of this
        // round are merged only with each other.
        mNodeBundleWrapper = null;
        itemDetail = null;

        itemReady = false;
        detailReady = false;

        activity.showEmpty(DetailResources.DrawableResource.jhs_detail_empty_bg);
        // Shows the empty placeholder and re-arms the first-failure handling for this round.
        noDataShown = false;

        /** 2.消息初始化 **/
        if (handler == null) {
            // Created once and bound to the main looper whatever thread calls this, then
            // registered under "detail_handler".
            handler = new Handler(Looper.getMainLooper(), this);
            DetailHandlerRegistry.initDetailHandler("detail_handler", handler);
        }

        /** 3.重API、轻API并发请求 **/
        wDetailRequest(wdetailListener, params);
        // Both requests run in parallel and may finish in either order; handleMessage waits for
        // both.
        juDetailRequest(juNetAdapter);


        /** 4.第一次才会执行的步骤 **/
        if (isCreate) {
            // 先页面初始化
            activity.delayedCreate();
            // When this runs on the main thread, messages 105 and 106 cannot be handled until this
            // method returns, so helper exists before any layout.
            eventBus = EventBus.getInstance(activity);
            ItemDetailSubscriberRegistry.run(activity);

            pageGroup = (RelativeLayout) activity.findViewById(DetailResources.IdResource.pagegroup);
            // The content frame is looked up inside the page group, which must already be inflated
            // by delayedCreate.
            pageContent = (FrameLayout) pageGroup.findViewById(DetailResources.IdResource.jhs_detail_pagecontent);
            mFragmentManager = activity.getSupportFragmentManager();

            helper = new DetailMainPage(activity, pageContent);
            helper.registerActionBarReference(activity.getJuActionBar());
            helper.buildMainFrame();
        }
    }

    /**
     * 重API请求
     *
     * @param listener
     */
    public WdetailRequestClient wDetailRequest(MtopRequestListener<DetailNodeBundle> listener, Map<String, String> exParameter) {
        if (listener == null) {
            return null;
        }
        this.requestListener = listener;
        HashMap<String, String> parameter = new HashMap<String, String>();
        if (exParameter != null) {
            // Extra parameters are copied first, so the device fields below replace any keys of
            // the same name. Example: an extra phoneType is replaced by Build.MODEL.
            parameter.putAll(exParameter);
        }
        parameter.put("cpuCore", "" + DeviceInfo.getNumCores(activity));
        parameter.put("cpuMaxHz", DeviceInfo.getCpuFrequence(activity));
        parameter.put("phoneType", android.os.Build.MODEL);
        parameter.put("osVersion", android.os.Build.VERSION.SDK_INT + "");
        parameter.put("soVersion", "2.0");


        MainRequestParams model = new MainRequestParams(paramModel.getItemId(), parameter);
        // Returns the client after execute. With a null listener, no request is made and null is
        // returned.
        WdetailRequestClient wdetailClient = new WdetailRequestClient(activity.getApplicationContext(), model, DetailAdapterManager.getTTID(), listener);
        wdetailClient.execute();
        return wdetailClient;
    }

    /**
     * 轻API请求
     */
    public void juDetailRequest(INetEventAdapter listener) {
        /** 1.若传入聚id，则按该id去请求 **/
        ItemRequester itemRequester = new ItemRequester(activity.getApplicationContext(), null);

        /** 2.若传入聚id为空，则按商品id请求，聚id返回 **/

        if ((!StringUtils.isEmpty(paramModel.getJuId()))
                && (!"null".equals(paramModel.getJuId()))) {
            // groupId不为空时带上groupId请求
            if (!StringUtils.isEmpty(paramModel.getGroupId())) {
                // The ju id is preferred over the item id, and the literal string "null" counts as
                // missing; a group id is added when present. Callbacks go to juNetAdapter. If both
                // ids are missing, no request is made, so detailReady stays false and the merge
                // never runs.
                itemRequester.getItemByJuId(Long.valueOf(NumberUtils.parseLong(paramModel.getJuId())), paramModel.getGroupId(),
                        juNetAdapter);
            } else {
                itemRequester.getItemByJuId(Long.valueOf(NumberUtils.parseLong(paramModel.getJuId())), juNetAdapter);
            }
        } else if ((!StringUtils.isEmpty(paramModel.getItemId()))
                && (!"null".equals(paramModel.getItemId()))) {
            if (!StringUtils.isEmpty(paramModel.getGroupId())) {
                itemRequester.getItemById(Long.valueOf(NumberUtils.parseLong(paramModel.getItemId())), paramModel.getGroupId(), juNetAdapter);
            } else {
                itemRequester.getItemById(Long.valueOf(NumberUtils.parseLong(paramModel.getItemId())), juNetAdapter);
            }
        }
    }


    public Handler getHandler() {
        return handler;
    }


    @Override public boolean handleMessage(Message msg) {
        if (msg == null) return false;
        // Messages arriving while the activity is finishing are dropped with false; every other
        // message, including unknown codes, returns true.
        if (activity != null && activity.isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case 104:
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                break;

            case 102:
                initBottomViews();
                break;
            case 103:
                createSkuFragment();
                break;
            case 101:
                activity.popTipView(false);
                break;
            case 105:// 重API返回
                // Example: if 106 arrives first, detailReady becomes true without a merge; when
                // 105 follows, both flags are set and applyDetailData runs. With noju, the node
                // bundle is applied alone and item data is ignored.
                itemReady = true;
                if (EnvConfig.noju) {
                    applyNodeBundle(nodeBundle);
                    break;
                }
                // itemReady was just set, so only detailReady decides whether to merge.
                if (itemReady && detailReady) {
                    // 修改扩展属性,以及,活动id,高级数据
                    applyDetailData(nodeBundle, itemDetail);
                }
                break;
            case 106:// 轻API返回
                detailReady = true;
                // With noju, 106 only records readiness because 105 already handles layout.
                if (!EnvConfig.noju) {
                    if (itemReady && detailReady) {
                        // 修改扩展属性,以及,活动id,高级数据
                        applyDetailData(nodeBundle, itemDetail);
                    }
                }
                break;
            case 107:
                // 107 tries a local refresh first; 108 always refreshes from the network with no
                // extra parameters.
                refeshDetailInfo();
                break;
            case 108:
                refreshDetailInfoByNet(null);
                break;
            case 109:
                startGonePintuanAnimation();
                break;
            default:
                break;

        }
        return true;
    }

    private void initBottomViews() {
        if (helper != null) helper.initMainBottomViews();
    }

    /**
     * 直接根据模型来刷新
     *
     * @param mainStructure
     */
    public void rebuildLayout(DetailBundle mainStructure) {
        // Unlike refreshLayout, it needs neither activity nor helper to show the bottom bar and
        // never shows the group-buy toast.
        if (mainStructure == null) {
            return;
        }

        this.mMainStructure = mainStructure;
        if (helper != null && this.mMainStructure.contents != null) {
            helper.refreshLayout(this.mMainStructure);
        }

        if (null != this.mMainStructure.bottomBarViewModel) {
            showBottomBar(this.mMainStructure.bottomBarViewModel);
        }

    }

    public void areaChangedrefresh(DetailNodeBundle nodeBundle) {
        if (nodeBundle == null || itemDetail == null) {
            return;
        }
        // Cart stays enabled only if both the earlier item data and the new trade node allow it.
        // Example: true and false gives false, and once false it stays false on later area
        // changes.
        itemDetail.canAddCart &= nodeBundle.tradeNode.isCartEnable;
        nodeBundle.setExtendData(itemDetail);
        // Images are replaced by the item pictures without the empty check used in
        // applyDetailData.
        nodeBundle.itemNode.images = itemDetail.itemPics;
        DetailBundle bundle = new StructureBuilder().init(activity).makeStructure(nodeBundle);
        if (bundle != null) {
            mNodeBundleWrapper = bundle.nodeBundleWrapper;
            ThemeManager.getInstance().init(mNodeBundleWrapper.getThemeType());
            rebuildLayout(bundle);
            if (skuModel != null) {
                // The existing model is reset with the new bundle and handed back to an open
                // panel, so selections follow the new area.
                skuModel.reset(mNodeBundleWrapper.nodeBundle);
            }

            if (mSkuFragment != null) {
                mSkuFragment.setSkuModel(skuModel);
            }

        }
    }


    /**
     * 无需网络刷新且商品展示状态为0时，直接用本地数据刷新；否则按网络刷新。
     */
    public void refeshDetailInfo() {
        if (itemDetail == null || nodeBundle == null || nodeBundle.tradeNode == null) {
            return;
        }
        if (JuAppState.getInstance().isDetailNotNeedNetRefresh() && itemDetail.itemDisplayStatus == 0) {
            // The local path applies only when no network refresh is needed and the display status
            // is 0. It sets status 1, clears the activity price text and forces buying on, then
            // reruns applyDetailData on the stored data.
            itemDetail.itemDisplayStatus = 1;
            itemDetail.activityPriceText = "";
            // removeFragments clears mSkuFragment, so the 103 posted during the merge builds a new
            // panel.
            removeFragments();
            helper.resetView();
            nodeBundle.tradeNode.isBuyEnable = true;
            applyDetailData(nodeBundle, itemDetail);
        } else {
            refreshDetailInfoByNet(null);
        }
    }

    /**
     * 通过网络来刷新详情
     */
    public void refreshDetailInfoByNet(Map<String, String> params) {
        // Drops fragments and state, then restarts both requests with isCreate false, which keeps
        // helper, the handler and the fragment manager. Null params send only the device fields.
        removeFragments();
        reset();
        setParameterModel(paramModel);
        startDataRequest(false, params);
    }

    /**
     * 移除所有Fragment
     */
    private void removeFragments() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    // Each fragment is removed in its own transaction.
                    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
        // Runs the queued removals at once so the next layout sees an empty fragment manager. It
        // must run on the main thread.
        activity.getSupportFragmentManager().executePendingTransactions();
        mSkuFragment = null;
    }


    /**
     * 页面销毁
     */
    public void destroy() {
        // 取消注册
        if (eventBus != null) {
            // Tears down in order: event bus, handler listeners and pending messages (including a
            // scheduled 109), helper, bottom bar, SKU model, views and image loader state.
            eventBus.destroy();
            eventBus = null;
        }

        // 消息移除
        if (handler != null) {
            // The handler is removed from the login listeners before its queue is cleared.
            DetailAdapterManager.getLogin().deleteLoadedListener(handler);
            handler.removeCallbacksAndMessages(null);
        }

        if (helper != null) {
            helper.destroy();
        }

        if (mBottombarViewHolder != null) {
            mBottombarViewHolder.onDestroy();
        }

        if (skuModel != null) {
            skuModel.destroy();
        }

        if (pageContent != null) {
            pageContent.removeAllViews();
        }

        if (pageGroup != null) {
            pageGroup.removeAllViews();
        }

        ImageLoaderHelper.getInstance().destory(activity);
    }

    /**
     * 页面恢复
     */
    public void resume() {
        // Forwards resume to helper when the page has been built.
        if (helper != null) {
            helper.resume();
        }
    }

    /**
     * 页面停止
     */
    public void stop() {
        try {
            // Any exception while dismissing the gallery popup is ignored so that helper.stop and
            // the image release still run.
            if (mGalleryPopupWindow != null) {
                boolean popShowing = mGalleryPopupWindow.isShowing();
                if (popShowing) {
                    mGalleryPopupWindow.dismiss();
                }
            }
        } catch (Exception e) {
        }
        if (helper != null) {
            helper.stop();
        }
        // Releases images held by the loader for this activity when the page stops.
        ImageLoaderHelper.getLoader(activity).releaseImg();
    }


}
