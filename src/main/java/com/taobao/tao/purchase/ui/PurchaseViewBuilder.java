/*
 * Turns a build-order response into the purchase page's component list and reacts to the trade
 * engine's linkage events. buildView parses the response bytes off the main thread through the
 * activity's TradeEngine and reorders the resulting components. Back on the main thread it fills
 * the adapter, refreshes the view manager and registers this object as the engine's linkage
 * delegate, so linkage events only arrive after a successful build. respondToLinkage then picks a
 * local reload, an order submission through executeCreateOrder, or an asynchronous adjust-order
 * request. A floating address bar is shown or hidden by the list's scroll listener, using the
 * address row index recorded after each build.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.hooks.ComponentRules;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.purchase.protocol.inject.hooks.ViewInterceptorFacade;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.login4android.api.Login;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.network.AdjustOrderQueryListener;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.network.BuildOrderParams;
import com.taobao.tao.purchase.network.CreateOrderListener;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidationResult;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 此类负责根据获取到的buildOrder请求的数据构建页面
 * 联动逻辑和创建订单create order也由该类负责
 */
public class PurchaseViewBuilder implements LinkageDelegate {
    /**
     * Created on the first successful build from ViewInterceptorFacade and reused afterwards; both
     * reloadData overloads dereference it directly, so they are meant for use after a build has
     * succeeded.
     */
    public PurchaseAbstractAdapter adapter;
    /**
     * One-shot hook: run after the next successful buildView and then set to null, so each
     * assignment fires at most once.
     */
    public AdjustOrderCallback adjustOrderCallback;
    public List<Component> dataSource;//重排后的组件列表，来自CO引擎的解析结果
    public ListView listView;
    public PurchaseCoreActivity activity;//持有CO引擎的BuyEngine
    public PurchaseViewManager viewFrame;//负责浮层提示和进度条
    public BridgeComponent bridgeComponent;
    /**
     * True while the view manager's float-tips component exists and is not HIDDEN; while true the
     * scroll listener never shows the address bar.
     */
    public boolean isFloatTipShow = false;
    /**
     * Tracks the address bar state as set by showAddressTip and hideAddressTip; buildView reads it
     * to restore the bar when there is no float-tips component, whereas isAddressTipShow() reads
     * the view's real visibility.
     */
    public boolean isAddressTipShow = false;
    public LinearLayout llAddressTip;
    /**
     * Adapter position of the first AddressComponent, or -1 when there is none; -1 disables
     * showing the address bar, because the scroll listener requires a value of at least 0.
     */
    public int addressComponentIndex = -1;

    /**
     * Filled by InjectEngine.inject in the constructor; dealWithNoAddress shows nothing when get()
     * yields null.
     */
    @ExternalInject
    public Lazy<NavigateProtocol> navigator;

    private TextView addressTip;

    /**
     * The context must be a PurchaseCoreActivity whose layout holds lv_content, ll_float_address
     * and tv_float_address, because the cast and the listener setup run immediately.
     */
    public PurchaseViewBuilder(Context context){
        InjectEngine.inject(this);
        activity = (PurchaseCoreActivity)context;
        viewFrame = new PurchaseViewManager(context);
        listView = (ListView)activity.findViewById(R.id.lv_content);
        llAddressTip = (LinearLayout)activity.findViewById(R.id.ll_float_address);
        addressTip  = (TextView)activity.findViewById(R.id.tv_float_address);
        llAddressTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listView != null){
                    // When the list is far down, it first jumps to row 6, so the smooth scroll
                    // animates at most six rows: with row 20 first visible, the list jumps to 6
                    // and then glides to 0.
                    if(listView.getFirstVisiblePosition() > 6){
                        listView.setSelection(6);
                    }
                    listView.smoothScrollToPosition(0);
                    ProfileWrapper.addressFloatTipHasBeenClick();
                }
            }
        });
        listView.setOnScrollListener(scrollListener);
    }

    /**
     * isBuildOrder only changes the failure dialog's title; success handling is identical for both
     * kinds of response.
     */
    public void buildView(final byte[] responseData,final boolean isBuildOrder){
        AsyncTask<Void, Void, List<Component>> task = new AsyncTask<Void, Void, List<Component>>() {
            @Override
            protected List<Component> doInBackground(Void... params) {
                ProfileWrapper.watchBuildOrderRefreshStart();
                List<Component> list = null;
                JSONObject result;
                try {
                    // Any failure while decoding or parsing, including a null responseData, is
                    // caught and leaves result null, which ends in the failure dialog.
                    result = JSONObject.parseObject(new String(responseData, "utf-8"));
                } catch (Throwable t) {
                    result = null;
                }
                JSONObject data;
                if (result != null) {
                    data = result.getJSONObject("data");
                } else {
                    data = null;
                }
                if (data != null) {
                    TradeEngine buyEngine = activity.buyEngine;
                    // Rules are registered on the engine before each parse, so reorderComponent
                    // and the view interceptors see the current rule set.
                    ComponentRules.registerRules(buyEngine);
                    List<Component> output = buyEngine.parse(data);
                    // A null or empty parse result leaves list null, which is treated the same way
                    // as unreadable JSON or a missing "data" object.
                    if (output != null && !output.isEmpty()) {
                        viewFrame.populateComponents(buyEngine);
                        list = reorderComponent(output);
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<Component> data) {
                viewFrame.dismissProgressView();
                // A null list means the bytes, the "data" object or the parse produced nothing
                // usable; confirming the dialog finishes the activity.
                if (data == null) {
                    ProfileWrapper.watchBuildOrderRefreshEnd();
                    ProfileWrapper.watchBuildOrderLoadEnd();
                    AlertDialog dialog = new AlertDialog(activity);
                    if (isBuildOrder) {
                        dialog.setTitle("服务即将恢复");
                    } else {
                        dialog.setTitle("购买失败");
                    }
                    dialog.setMessage("前方拥挤，亲稍等再试试");
                    dialog.setOnConfirmButtonClickListener(new AlertDialog.ConfirmButtonClickListener() {
                        @Override
                        public void onClick(AlertDialog alertDialog) {
                            alertDialog.dismissDialog();
                            if(activity != null){
                                activity.finish();
                            }
                        }
                    });
                    dialog.showDialog();
                } else {
                    if(activity!=null && activity.buyEngine != null){
                        // The key is built per logged-in user; when the "family" preferences hold
                        // "1" for it, the page properties mark the social relation and report
                        // "familypay" if a help-shopping submit component exists, or "normal"
                        // otherwise.
                        String socailKey = "social_oldPeople_"+ Login.getUserId();
                        SharedPreferences spf = activity.getSharedPreferences("family",Context
                                .MODE_PRIVATE);
                        String mark = spf.getString(socailKey,"");
                        if(TextUtils.equals("1",mark)){
                            Map<String,String> map = new HashMap<String, String>();
                            map.put("socialRelation","old");
                            Component helpShoppingComponent = activity.buyEngine.getComponentByTag(
                                    ComponentTag.HELP_SHOPPING_SUBMIT, null);
                            if (helpShoppingComponent != null) {
                                map.put("orderPageType","familypay");
                            } else {
                                map.put("orderPageType","normal");
                            }
                            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity,map);
                        }
                    }
                    // The floating address text is rebuilt from the selected address option on
                    // every successful build.
                    final Component component = activity.buyEngine.getComponentByTag(
                            ComponentTag.ADDRESS, null);
                    if(component != null){
                        AddressComponent addressComponent = (AddressComponent)component;
                        setAddressTip(addressComponent);
                    }
                    dataSource = data;
                    if (adapter == null) {
                        adapter = ViewInterceptorFacade.getPurchaseAdapter(activity);
                        if (adapter == null) {
                            // A missing adapter is fatal: the exception is thrown on the main
                            // thread from onPostExecute.
                            throw new RuntimeException("adapter is null");
                        }
                        adapter.setDataSource(dataSource);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setDataSource(dataSource);
                        adapter.notifyDataSetChanged();
                    }
                    // Recomputed after the adapter receives the new list, because reordering may
                    // move the address row.
                    addressComponentIndex = recordAddressComponentIndex();
                    viewFrame.reloadData();

                    // A visible float tip hides the address bar and reserves 42dp of bottom
                    // padding. When the component exists but is HIDDEN, neither branch runs, so
                    // isFloatTipShow and the padding keep their earlier values.
                    if(viewFrame.getFloatTipsComponent() != null) {
                        if(viewFrame.getFloatTipsComponent().status != ComponentStatus.HIDDEN){
                            isFloatTipShow = true;
                            llAddressTip.setVisibility(View.GONE);
                            listView.setPadding(0, 0, 0, dp2px(activity, 42));
                        }
                    }else {
                        isFloatTipShow = false;
                        listView.setPadding(0, 0, 0, 0);
                        if(isAddressTipShow){
                            llAddressTip.setVisibility(View.VISIBLE);
                        }
                    }

                    // Registered only on success, so linkage events never reach a page that failed
                    // to build.
                    activity.buyEngine.setLinkageDelegate(PurchaseViewBuilder.this);

                    // Cleared after running so that a later refresh does not repeat the callback.
                    if(adjustOrderCallback!=null){
                        adjustOrderCallback.execute();
                        adjustOrderCallback = null;
                    }


                    ProfileWrapper.watchBuildOrderRefreshEnd();
                    ProfileWrapper.watchBuildOrderLoadEnd();
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /*
    局部刷新接口，不需要调用CO引擎接口生成构建订单数据
     */
    public void reloadData(){
        // Local refresh only: the engine's data is not regenerated, only redrawn through the
        // adapter and the view manager.
        adapter.notifyDataSetChanged();
        viewFrame.reloadData();
    }

    /**
     * With needReorder, the list is rebuilt from the engine's current context.output; the
     * dataSource field is not reassigned here, so scrollToInvalidComponent and saveCellPhoneNum
     * keep reading the list stored by buildView.
     */
    public void reloadData(boolean needReorder) {
        if(needReorder){
            List<Component> components = activity.buyEngine.context.output;
            List<Component> data = reorderComponent(components);
            adapter.setDataSource(data);
        }
        reloadData();
    }

    public List<Component> reorderComponent(List<Component> components){
        return ComponentRules.reorderComponent(activity,components);
    }

    /*
   创建订单
    */
    public void executeCreateOrder(){
        executeCreateOrder(null);
    }


    /**
     * lastTreeMark is the tag of the triggering component; it selects one of three click events
     * and, when it matches the help-shopping submit tag, the "createHelpPay" progress label.
     */
    public void executeCreateOrder(String lastTreeMark){
        if(TextUtils.equals(lastTreeMark, ComponentTag.HELP_SHOPPING_SUBMIT.desc)){
            ProfileWrapper.commitClickHelpShoppingConfirmButtonEvent();
        }else if(activity.buyEngine.getComponentByTag(ComponentTag.HELP_SHOPPING_SUBMIT,null) != null){
            ProfileWrapper.commitClickMyselConfirmButtonEvent();
        }else {
            ProfileWrapper.commitClickConfirmButtonEvent(activity.buyEngine);
        }
        // Validation is local and happens before any request; an invalid result scrolls,
        // optionally toasts and traces error code 800003 without contacting the server.
        ValidationResult vr = activity.buyEngine.validate();
        if (vr.isValid() == false) {
            scrollToInvalidComponent(vr.getInvalidComponent());
            String msg = vr.getErrorMsg();
            // The engine's message is preferred; if it is empty, only a TOWN_REMIND component gets
            // a fixed prompt, and other invalid components show no toast.
            if(!TextUtils.isEmpty(msg)){
                PurchaseUtils.showToast(msg, activity);
            }
            else if(TextUtils.equals(vr.getInvalidComponent().getTag(), ComponentTag.TOWN_REMIND.toString())){
                PurchaseUtils.showToast("请确认收货信息", activity);
            }
            JSONObject arg = new JSONObject();
            arg.put("msg", msg);
            PurchaseUtils.startFrontTrace(activity, "createOrderLocal", "800003","create本地校验出错", arg, vr.getInvalidComponent());
        } else {
            ProfileWrapper.watchCreateOrderLoadStart();
            viewFrame.showProgressView(TextUtils.equals(lastTreeMark,ComponentTag.HELP_SHOPPING_SUBMIT.desc) ?
                    "createHelpPay" : "createOrder"
            );
            AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    // A null activity yields null data, which onPostExecute also treats as a
                    // reason to stop.
                    if (activity == null) {
                        return null;
                    }
                    PurchaseUtils.saveCellPhoneNum(activity, dataSource);
                    ProfileWrapper.watchCreateOrderGenerateStart();
                    // Building the zipped submit payload runs on the worker thread, bracketed by
                    // the generate-start and generate-end profiling marks.
                    String data = activity.buyEngine.generateFinalSubmitDataWithZip();
                    ProfileWrapper.watchCreateOrderGenerateEnd();
                    return data;
                }

                @Override
                protected void onPostExecute(String data) {
                    // When the activity is gone or finishing, it returns without touching the
                    // progress view or sending anything.
                    if(activity == null || activity.isFinishing()){
                        return;
                    }
                    // No payload means no request; the progress view is dismissed so the page
                    // stays usable.
                    if (data == null) {
                        viewFrame.dismissProgressView();
                        return;
                    }

                    ProfileWrapper.watchCreateOrderRequestStart();
                    String domain = activity.queryKey.domain;
                    String api = activity.queryKey.getCreateOrderApiName();
                    String version = activity.queryKey.getCreateOrderVersion();
                    Map<String, String> params = BuildOrderParams.makeCreateOrderParams(activity, data);
                    // The listener is cached on the activity: it is created on first use and
                    // reused for later submissions.
                    QueryListener queryListener = activity.createOrderListener;
                    if (queryListener == null) {
                        queryListener = new CreateOrderListener(activity);
                        activity.createOrderListener = queryListener;
                    }
                    QueryClient queryClient = activity.createOrderQueryClient.get();
                    // The request is sent only when the activity's client provider yields a
                    // client; otherwise nothing is sent and the progress view is left as it is.
                    if (queryClient != null) {
                        queryClient.initQuery(activity, domain, api, version, params, queryListener).executeQuery();
                    }

                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Finds the component by identity, then overshoots by three rows in the scroll direction. With
     * length 12, top 2 and i 10, 13 is out of range, so it scrolls to 10; with top 15 and i 10 it
     * scrolls to 7; with top 5 and i 2 it clamps to 0.
     */
    private void scrollToInvalidComponent(Component invalidComponent) {
        if(dataSource == null || dataSource.isEmpty()){
            return;
        }
        int length = dataSource.size();
        for(int i=0;i<length;i++){
            if(dataSource.get(i) == invalidComponent){
                int delta = 3;
                int top = listView.getFirstVisiblePosition();
                if(top<i){
                    i = i + delta<length?i+delta:i;
                }else {
                    i = i - delta>0?i-delta:0;
                }
                listView.smoothScrollToPosition(i);
                break;
            }
        }
    }


    /*
       处理引擎联动：刷新、下单或异步调整订单
        */
    @Override
    public void respondToLinkage(final LinkageEvent linkageNotification) {
        // REFRESH reloads locally, and the event's structure flag decides whether the components
        // are reordered first.
        if(linkageNotification.getLinkageAction() == LinkageAction.REFRESH){
            reloadData(linkageNotification.isRefreshStructure());
        }else if(linkageNotification.getLinkageAction() == LinkageAction.ORDER){
            // An ORDER event without a trigger is ignored; otherwise the trigger's tag becomes
            // lastTreeMark.
            if(linkageNotification.getTrigger() != null) {
                executeCreateOrder(linkageNotification.getTrigger().getTag());
            }
        }else {
            // Every other action is handled as an adjust-order request: the progress view is
            // shown, and the request body is generated from the triggering component on a worker
            // thread.
            viewFrame.showProgressView("buildOrder");
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    TradeEngine buyEngine = activity.buyEngine;
                    Component component = linkageNotification.getTrigger();
                    String asyncRequestData = buyEngine.generateAsyncRequestDataWithZip(component);

                    String domain = activity.queryKey.domain;
                    String api = activity.queryKey.getAdjustOrderApiName();
                    String version = activity.queryKey.getAdjustOrderVersion();
                    Map<String, String> paramsMap = BuildOrderParams.makeAdjustOrderParams(asyncRequestData);
                    QueryListener queryListener = activity.adjustOrderListener;
                    if (queryListener == null) {
                        queryListener = new AdjustOrderQueryListener(activity);
                        activity.adjustOrderListener = queryListener;
                    }
                    ((AdjustOrderQueryListener) queryListener).adjustComponent = component;
                    QueryClient queryClient = activity.adjustOrderQueryClient.get();
                    queryClient.initQuery(activity, domain, api, version, paramsMap, queryListener).executeQuery();
                    return null;
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Reads the view's real visibility instead of the isAddressTipShow field.
     */
    public boolean isAddressTipShow(){
        return llAddressTip.getVisibility() == View.VISIBLE;
    }

    public void showAddressTip(){
        llAddressTip.setVisibility(View.VISIBLE);
        isAddressTipShow = true;
        ProfileWrapper.addressFloatTipHasBeenShow();
    }

    public void hideAddressTip(){
        llAddressTip.setVisibility(View.GONE);
        isAddressTipShow = false;
    }

    /**
     * Joins the non-null address parts with no separators after the label; when no option is
     * selected, the previous text stays.
     */
    public void setAddressTip(AddressComponent addressComponent){
        StringBuilder sb = new StringBuilder();
        AddressOption addressOption = addressComponent.getSelectedOption();
        if(addressOption != null) {
            String countryName = addressOption.getCountryName();
            String provinceName = addressOption.getProvinceName();
            String cityName = addressOption.getCityName();
            String areaName = addressOption.getAreaName();
            String townName = addressOption.getTownName();
            String addressDetail = addressOption.getAddressDetail();
            sb.append("收货地址：");
            if(countryName != null){
                sb.append(countryName);
            }
            if(provinceName != null){
                sb.append(provinceName);
            }
            if(cityName != null){
                sb.append(cityName);
            }
            if(areaName != null){
                sb.append(areaName);
            }
            if(townName != null){
                sb.append(townName);
            }
            if(addressDetail != null){
                sb.append(addressDetail);
            }
            addressTip.setText(sb.toString());
        }
    }

    /**
     * Scans in adapter order and returns the first AddressComponent's position, or -1 when there
     * is none or the adapter is not yet created.
     */
    public int recordAddressComponentIndex(){
        int index = -1;
        if(adapter != null){
            int size = adapter.getCount();
            for(int i=0;i<size;i++){
                Component component = (Component)adapter.getItem(i);
                if(component instanceof AddressComponent){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public  int dp2px(Context context, int dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses scaledDensity, so the user's font scale affects the result, and rounds half up:
        // 42dp at 2.75 gives 115.5 + 0.5, which is 116px.
        return (int) (dp * dm.scaledDensity + 0.5);
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The bar hides when the address row becomes the first visible row and shows once the
            // list scrolls past that row, provided no float tip is showing; while the first
            // visible row is above the address row, neither action is taken.
            if(firstVisibleItem == addressComponentIndex && isAddressTipShow()){
                hideAddressTip();
            }else if(!isAddressTipShow() && addressComponentIndex >= 0 && firstVisibleItem > addressComponentIndex && !isFloatTipShow){//地址组件出现在屏幕外
                showAddressTip();
            }
        }
    };

    /**
     * A null navigator skips the dialog entirely; cancelling finishes the activity, and confirming
     * hands the no-address case to AddressHelper with the navigator.
     */
    public void dealWithNoAddress(String errorMsg){
        if(navigator.get() == null){
            return;
        }
        AlertDialog dialog = new AlertDialog(activity);
        dialog.setTitle("请先设置收货地址");
        dialog.setMessage(errorMsg);
        dialog.setErrorCode("");
        dialog.setOnCancelButtonClickListener(new AlertDialog.CancelButtonClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog) {
                alertDialog.dismissDialog();
                //关闭界面
                if(activity != null){
                    activity.finish();
                }
            }
        });
        dialog.setOnConfirmButtonClickListener(new AlertDialog.ConfirmButtonClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog) {
                alertDialog.dismissDialog();
                //处理无地址情况
                if(activity != null){
                    AddressHelper.dealWithNoAddress(activity, navigator.get());
                }
            }
        });
        dialog.showDialog();
    }

    /**
     * One-shot delivery: the info goes to the pending bridge component, which is then cleared, so
     * repeated calls do nothing until the field is assigned again.
     */
    public void setBridgeInfo(String info) {
        if (bridgeComponent != null) {
            bridgeComponent.setInfo(info);
            bridgeComponent = null;
        }
    }

    public void showHelpPayerExprose(){
        ProfileWrapper.showHelpPayersExposure();
    }


}
