/*
 * Renders an order detail screen from a storage component and a list of order cells into a
 * ListView, with the first operation cell pulled out into a separate bottom bar. invoke either
 * hands control to a degrade event, which may open an H5 page and close the activity, or calls
 * updateUi directly. After the cells are rendered, updateUi starts two asynchronous requests. The
 * logistics reply writes its last transit message into a logistics cell. The recommendation reply
 * is turned into rows of two items on the adapter, and the first reply chains a second request.
 * The ScrollChildHelper methods report the list's scroll position and forward scrolls to it.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.SplitJoinRuleImpl;
import com.taobao.android.order.kit.component.biz.OperateHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.cainiao.logistic.LogisticHelper;
import com.taobao.cainiao.logistic.business.LogisticBusiness;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.cainiao.logistic.response.model.LogisticTransitObject;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.RecommendBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.order.provider.RecommendViewProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsDefaultEventCallback;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.adapter.OrderDetailAdapter;
import com.taobao.order.list.widget.ScrollChildHelper;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class OrderDetailHelper implements ScrollChildHelper{

    /**
     * Tag passed to JuLog when building the recommendation request parameters or the chained
     * request fails.
     */
    public static final String TAG = OrderDetailHelper.class.getSimpleName();
    /**
     * Filled by InjectEngine.inject in the constructor; read only in the degrade callback to open
     * the H5 url.
     */
    @ExternalInject
    public Lazy<NavigateProtocol> mNavigate;

    @ExternalInject
    public Lazy<IRequestHolderClient> mHolderClient;
    private ListView mListView;
    private Activity mAct;
    private OrderDetailAdapter mAdapter;
    private IActivityHelper mActHelper;
    /**
     * Set by invoke before anything else runs; updateUi, asyncGetLogistics and
     * processLogisticsInfo all read it, so they need invoke to have been called with a non-null
     * component.
     */
    private StorageComponent mStorageComponent;
    /**
     * Receives the paired recommendation rows and is handed to the adapter after each
     * recommendation response.
     */
    IRecommendHolder mRecommendHolder = new RecommendViewProvider();
    private CellHolderIndexImp mViewHolderIndex = CellHolderIndexImp.INSTANCE;
    /**
     * Created on the first updateUi that finds an operation cell and reused afterwards, so the bar
     * view is added to the bottom layout only once.
     */
    private OperateHolder mBottomBarHolder;
    /**
     * Injection runs first so the Lazy fields exist before any callback reads them. The activity's
     * content view must already contain order_detail_lv, because the ListView is looked up here
     * and later calls use it directly.
     */
    public OrderDetailHelper(Activity act, IActivityHelper helper) {
        InjectEngine.inject(this);
        mAct = act;
        mActHelper = helper;
        mListView = ((ListView) mAct.findViewById(R.id.order_detail_lv));
        mAdapter = new OrderDetailAdapter(mActHelper.getNameSpace());
        mAdapter.setSplitJoinRule(new SplitJoinRuleImpl());
        mAdapter.setDataChangeListener(new AbsRecommendAdapter.OnDataChangeListener() {
			@Override
			public void onChange() {
			}
		});
    }

    public void invoke(StorageComponent component, List<OrderCell> orderCells){
        // A null component or null cell list makes the call do nothing, and the previous component
        // stays in place.
        if (component != null && orderCells != null) {
            this.mStorageComponent = component;
            // When a degrade event is triggered, rendering is left to the event callback instead
            // of happening here.
            if (!isNeedDegrade(mStorageComponent, orderCells)) {
                updateUi(orderCells);
            }
        }
    }


    /**
     * 更新UI
     *
     * @param orderCells
     */
    public void updateUi(List<OrderCell> orderCells) {
        // 处理底部按钮区域数据
        LinearLayout operateRootView = ((LinearLayout) mAct.findViewById(R.id.rl_action_bottomBar));
        // Only the first ORDER_OP cell is taken for the bottom bar; any later ones remain in the
        // list and go to the adapter.
        OrderCell operateCell = null;
        for (int i = 0; i < orderCells.size(); i++) {
            OrderCell cell = orderCells.get(i);
            if (orderCells.get(i).getCellType() == CellType.ORDER_OP) {
                operateCell = cell;
                break;
            }
        }

        if (operateCell != null) {
            operateRootView.setVisibility(View.VISIBLE);

            if (mBottomBarHolder == null) {
                // The holder is looked up by the cell type's desc string and cast to
                // OperateHolder, so that key must map to an OperateHolder.
                mBottomBarHolder = (OperateHolder) mViewHolderIndex.createView(operateCell.getCellType().desc, mAct);
                mBottomBarHolder.setEventNameSpace(mActHelper.getNameSpace());
                View btnView = mBottomBarHolder.makeView(operateRootView);
                operateRootView.addView(btnView);
            }
            mBottomBarHolder.bindData(operateCell);
            // Removing the cell keeps it out of the ListView rows; note that this changes the
            // caller's list itself.
            orderCells.remove(operateCell);
        } else {
            operateRootView.setVisibility(View.GONE);
        }
        mAdapter.setData(orderCells);
        // Each HOLDER cell that carries a logistics holder component fires its own request, always
        // for the same main order id, so two such cells mean two identical requests.
        for (int i = 0;i < orderCells.size();i++) {
            OrderCell cell = orderCells.get(i);
            if (cell.getCellType() == CellType.HOLDER) {
                LogisticsHolderComponent holderComponent = (LogisticsHolderComponent) cell.getComponent(ComponentType.BIZ
                        , ComponentTag.LOGISTICS_HOLDER);
                if (holderComponent != null) {
                    asyncGetLogistics(mStorageComponent.getMainOrderId());           
                }
            }
        }
        
        
        try {
        	String subitemId = "";
        	// The cast is inside the try, so a list of another type is caught and logged instead
        	// of crashing. Only the first sub item id is used.
        	ArrayList<String> subItemIds = (ArrayList<String>)mStorageComponent.getSubAuctionIds();
        	if (subItemIds != null && subItemIds.size() > 0) {
        		subitemId = subItemIds.get(0);
        	}
			JSONObject o = new JSONObject();
			o.put("count", "4");
			// The first-stage request is sent only when there is an item id. requestType 1352
			// marks this first stage, and mINetListener chains the 1353 request from it.
			if (!TextUtils.isEmpty(subitemId)) {
				o.put("itemId", subitemId);
        		asyncGetRecommand("wlOrderDetailCol", o.toString(), 1352);
			}
    	} catch (Exception ex) {
    		JuLog.e(TAG, ex);
    	}
        
        // The adapter is attached only after its data and the requests are set up.
        mListView.setAdapter(mAdapter);
    }
    
    /**
     * Returns true only when the component asks for degrade, has a non-empty order type and yields
     * a basic info template; the event is then fired and the caller skips updateUi.
     */
    private boolean isNeedDegrade(StorageComponent component, List<OrderCell> orderCells) {
        boolean need = false;
        if (component != null) {
            if (component.getNeedDegrade() && !TextUtils.isEmpty(component.getOrderType())) {
                TemplateItem basicInfo = Tools.getBasicInfoByDetail(component);
                if (basicInfo != null) {
                    OrderEngine.getInstance().triggerEvent(mAct, basicInfo, component,
                            new AbsDefaultEventCallback(mAct, mActHelper) {
                                @Override
                                public void onNativeUrl(BasicInfo basicInfo, StorageComponent curComponent,
                                        Map<String, String> map) {
                                    super.onNativeUrl(basicInfo, curComponent, map);
                                }

                                @Override
                                public void onH5(BasicInfo basicInfo, String url, boolean isJsBridge) {
                                    // With a usable url and navigator the page opens and the
                                    // activity finishes. Otherwise the screen falls back to the
                                    // normal native render with the captured cells.
                                    if (mNavigate != null && !TextUtils.isEmpty(url)) {
                                        NavigateProtocol protocol = mNavigate.get();
                                        if (protocol != null) {
                                            protocol.openUrl(mAct, url);
                                            mAct.finish();
                                            return;
                                        }
                                    }
                                    updateUi(orderCells);

                                }
                            });
                    need = true;
                }


            }
        }
        return need;
    }
    
    /**
     * Only success is handled; on a system or business error the logistics cell simply keeps its
     * previous contents.
     */
    private IRemoteBaseListener listener = new IRemoteBaseListener() {
        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        }

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            processLogisticsInfo(baseOutDo);
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {

        }
    };

    private void asyncGetLogistics(String orderId) {
        // Putting the literal first makes the comparison null-safe: a null archive flag counts as
        // not archived.
        boolean isArch = "true".equals(mStorageComponent.getArchive());
        LogisticBusiness business = new LogisticBusiness(mAct, orderId, isArch, listener);
        business.getLogisticR(null, EnvConfig.TTID);
    }
    
    
    /**
     * Reads only the first bag and takes the last entry of its transit list. Any response of
     * another type, or an empty bag or transit list, changes nothing.
     */
    public void processLogisticsInfo(BaseOutDo baseOutDo) {
        if (baseOutDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
            List<LogisticBagObject> lstBags = LogisticHelper.getBagList((MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) baseOutDo);
            if (lstBags != null && !lstBags.isEmpty() && lstBags.size() > 0) {
                ArrayList<LogisticTransitObject> transitObjects = lstBags.get(0).transitList;
                int transitSize = transitObjects.size();
                if (transitSize > 0) {
                    LogisticTransitObject logisticTransitObject = transitObjects.get(transitSize - 1);
                    if (logisticTransitObject != null) {
                        // Looks through the adapter's current cells, the ones set by updateUi
                        // after the bottom-bar cell was removed.
                        List<OrderCell> orderCell = mAdapter.getOrderData();
                        LogisticsHolderComponent component = null;
                        for (int i = 0;i < orderCell.size();i++) {
                            OrderCell cell = orderCell.get(i);
                            if (cell != null) {
                                // Only the first LOGISTICS cell is updated; the method returns
                                // right after refreshing the list, so later LOGISTICS cells are
                                // left as they were.
                                if (cell.getCellType() == CellType.LOGISTICS) {
                                    component = (LogisticsHolderComponent) cell.getComponent(ComponentType.BIZ
                                            , ComponentTag.LOGISTICS_HOLDER);
                                    if (component == null) {
                                        component = new LogisticsHolderComponent(null);
                                    }
                                    component.setMessage(logisticTransitObject.message);
                                    component.setTime(logisticTransitObject.time);
                                    // Binding the stored component to the cell before
                                    // notifyDataSetChanged lets the redrawn row use it.
                                    cell.setStorageComponent(mStorageComponent);
                                    mAdapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    } 
                }
            }
        }
    }


    // 猜你喜欢
    public void asyncGetRecommand(String position, String params, int requestType) {
        // position selects the recommendation slot, params is the JSON string, and requestType is
        // passed back to mINetListener so it can tell the stages apart.
        RecommendBusiness recommendBusiness = new RecommendBusiness(mAct, null);
        recommendBusiness.getRecommendItems(position, params, mINetListener, requestType);
    }


    private INetListener mINetListener = new INetListener() {

        @Override
        public void onUITaskEnd(int requestType, Object reqContext) throws GenericException {

        }

        @Override
        public void onUIBefore(int requestType, Object reqContext) throws GenericException {

        }

        // A response is used only when both its data and the data's model list are non-null;
        // otherwise nothing is shown and no performance record is committed.
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object reqContext)
                throws GenericException {
            if (baseOutDo.getData() != null && ((RecommendData) baseOutDo.getData()).model != null) {
                RecommendData responseData = (RecommendData) baseOutDo.getData();
                processRecommendInfo(responseData);
                addUTListLoadPoint(responseData);
                // Only the 1352 stage chains the next request. The 1353 request carries only a
                // count, and its own success does not chain again, so one updateUi leads to at
                // most two recommendation requests.
                if (requestType == 1352) {
                    try {
                        JSONObject o = new JSONObject();
                        o.put("count", "4");
                        // 请求异步返回推荐
                        asyncGetRecommand("wlOrderDetailPers", o.toString(), 1353);
                    } catch (Exception ex) {
                        JuLog.e(TAG, ex);
                    }
                }
                JUTPerformance.commitSuccess(JUTPermanceParam.JU_MY.getValue(),
                        JUTPermanceParam.ORDER_DETAIL.getValue());
            }
        }

        @Override
        public void onException(int requestType, Object reqContext, GenericException exception) {

        }

        @Override
        public void onError(int requestType, MtopResponse response, Object reqContext) throws GenericException {
            // Each failed recommendation request commits a failure record with the 30020 error
            // code and message.
            JUTPerformance.commitFail(JUTPermanceParam.JU_MY.getValue(),
                    JUTPermanceParam.ORDER_DETAIL.getValue(), JUTPermanceParam.ERROR_30020.getValue(),
                    JUTPermanceParam.ERROR_30020_MSG.getValue());
        }

    };

    public void processRecommendInfo(RecommendData data) {
        // An empty model returns early, but a null model is not checked here.
        if (data == null || data.model.size() == 0 || mAdapter == null || mAct == null) {
            return;
        }
        ArrayList<JuItemSummary> dataList = data.model;
        for (JuItemSummary item : dataList) {
            // Merges the list-level track params into each item's own params, so exposure and
            // click tracking carry both.
            item.trackParams = JTrackParams.addAll(data.trackParams, item.trackParams);
        }
        ArrayList<RecommendItem> lst = new ArrayList<RecommendItem>();
        RecommendItem title = new RecommendItem();
        // A title row (type 0) is added only when there is a title and more than one item.
        if (!TextUtils.isEmpty(data.title) && dataList.size() > 1) {
            title.data = data.title;
            title.type = 0;
            lst.add(title);
        }

        // Items are paired into rows of type 1, and an odd last item is dropped. For example, 5
        // items give 5 / 2 = 2 rows, with indices 0–1 and 2–3, and item 4 is not shown.
        for (int i = 0; i < dataList.size() / 2; i++) {
            ArrayList<JuItemSummary> realList = new ArrayList<JuItemSummary>();
            RecommendItem vo = new RecommendItem();
            realList.add(dataList.get(i * 2));
            realList.add(dataList.get(i * 2 + 1));
            vo.data = realList;
            vo.type = 1;
            lst.add(vo);
            // Called once for each row with that row's pair of items.
            mRecommendHolder.setOriginData(realList);
        }
        // Each response builds a fresh row list and hands it to the holder, then the list is
        // redrawn.
        mRecommendHolder.setData(lst);
        mAdapter.setRecommendData(mRecommendHolder);
        mAdapter.notifyDataSetChanged();    
    }

    protected void addUTListLoadPoint(RecommendData recommendData) {
        if (recommendData != null) {
            JTrackParams trackParams = recommendData.trackParams;
            // Records the list-load event with the response's exposure parameters, attached to the
            // ListView.
            JParamBuilder builder = JParamBuilder.make(UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST_LOAD)
                    .add(JTrackParams.getExposeParams(trackParams));
            JUT.click(mListView, builder, true);
        }
    }
    
    
    @Override
    public View getRootView() {
        return mListView;
    }

    @Override
    public boolean canScroll() {
        return true;
    }

    @Override
    public void childScrollBy(int x, int y) {
        // Only the vertical offset is used, scrolled smoothly over 10 ms; x is ignored.
        mListView.smoothScrollBy(y, 10);
    }

    @Override
    public void scrollToPos(int parentPos, boolean isScrollUp) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * True only when position 0 is the first visible row and its top edge sits exactly at the
     * list's top. An empty list has no child and returns false.
     */
    @Override
    public boolean reachTop() {
        int index = mListView.getFirstVisiblePosition();
        if (index == 0) {
            View firstItem = mListView.getChildAt(0);
            if (firstItem != null) {
                return firstItem.getTop() == 0;
            }
        }
        return false;
    }

    @Override
    public boolean reachBottom() {
        // For an empty list, getLastVisiblePosition and getCount() - 1 are both -1, but
        // getChildAt(-1) is null, so the method returns false.
        int lastItem = mListView.getLastVisiblePosition();
        if (lastItem == mListView.getCount() - 1) {
            View lastView = mListView.getChildAt(mListView.getChildCount() - 1);
            // Counts as the bottom when the last row is visible and its bottom edge is within the
            // list's height.
            if (lastView != null && lastView.getBottom() <= mListView.getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getScrollRange() {
        // Uses the measured height, which is 0 before the list's first measure pass.
        return mListView.getMeasuredHeight();
    }
    
}
