/*
 * Drives the order page: it turns the order response bytes into components through the activity's
 * BuyEngine, shows them in a ListView through an injected adapter, and answers the engine's
 * linkage callbacks. Parsing, submit-data generation and adjust requests run on AsyncTask's thread
 * pool. Showing results, the address tip and the frame views happens back on the UI thread.
 * buildView must succeed once before reloadData or linkage handling can work, because that is
 * where the adapter is created and where this object becomes the engine's linkage delegate. A
 * floating address bar appears once the address row has scrolled past the top, unless float tips
 * are showing.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.helper.GoodsListEntryController;
import com.taobao.android.purchase.protocol.inject.helper.ProfileReporter;
import com.taobao.android.purchase.protocol.inject.helper.ViewInjector;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.login4android.api.Login;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.R;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;
import com.taobao.tao.purchase.network.AdjustOrderListener;
import com.taobao.tao.purchase.network.CreateOrderListener;
import com.taobao.tao.purchase.network.OrderParams;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageNotification;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面组件树的维护
 */
public class PurchaseOrderView implements LinkageDelegate {

    /**
     * Cast from the constructor's Context. It supplies the BuyEngine, query keys, cached listeners
     * and query client holders used below.
     */
    private PurchaseCoreActivity activity;
    private PurchaseAbstractAdapter adapter;
    public PurchaseViewFrame viewFrame;
    private ListView listView;
    /**
     * The list that buildView last gave the adapter. scrollToComponent and the phone-number saving
     * before submit read it.
     */
    private List<Component> components;

    private LinearLayout addressTipLayout;
    private TextView addressTipText;
    private BridgeComponent bridgeComponent;
    private AdjustOrderCallback adjustOrderCallback;
    /**
     * True while a non-hidden float tips component is shown. While true, scrolling never brings up
     * the address tip.
     */
    private boolean floatTipsVisible = false;

    /**
     * Records that scrolling showed the address tip. The flag stays true while float tips hide the
     * view, so buildView can show the tip again once float tips are gone.
     */
    private boolean addressTipShown = false;
    /**
     * Adapter index of the first AddressComponent, or -1 when there is none. A value of -1 stops
     * onScroll from ever showing the tip.
     */
    private int addressComponentPosition = -1;

    /**
     * Read by dealWithNoAddress, which does nothing when this yields null.
     */
    @ExternalInject
    public ProviderHolder<NavigateProtocol> navigator;

    public PurchaseOrderView(Context context) {
        InjectHelper.inject(this);
        // The context must be a PurchaseCoreActivity whose layout already holds the list and the
        // address tip views, because listeners are attached to them straight away.
        activity = (PurchaseCoreActivity) context;
        viewFrame = new PurchaseViewFrame(context);
        listView = (ListView) activity.findViewById(R.id.lv_content);
        addressTipLayout = (LinearLayout) activity
                .findViewById(R.id.ll_float_address);
        addressTipText = (TextView) activity
                .findViewById(R.id.tv_float_address);
        addressTipLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != listView) {
                    // Jumping to row 6 first keeps the smooth scroll to the top short. From row
                    // 40, for example, the animation covers six rows instead of forty.
                    if (listView.getFirstVisiblePosition() > 6) {
                        listView.setSelection(6);
                    }
                    listView.smoothScrollToPosition(0);
                    ProfileReporter.addressFloatTipHasBeenClick();
                }
            }
        });

        // This listener is the only place where scrolling shows or hides the address tip.
        listView.setOnScrollListener(scrollListener);
    }

    /**
     * serviceRecovering only changes which title the failure dialog shows.
     */
    public void buildView(final byte[] data, final boolean serviceRecovering) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // behind them on the serial executor.
        new AsyncTask<Void, Void, List<Component>>() {
            @Override
            protected List<Component> doInBackground(Void... params) {
                return loadComponents(params);
            }

            @Override
            protected void onPostExecute(List<Component> components) {
                showComponents(components);
            }

            // Runs on the worker thread and returns null for every failure: bytes that do not
            // decode to JSON, no data object, or a parse that yields no components.
            protected List<Component> loadComponents(Void... params) {
                ProfileReporter.watchBuildOrderRefreshStart();
                List<Component> components = null;

                JSONObject jsonResult = null;

                try {
                    // 开始解析data
                    String orderString;
                    // Any Throwable here, including one from a null array, leaves jsonResult null,
                    // and that leads to the failure dialog.
                    orderString = new String(data, "utf-8");
                    jsonResult = JSONObject.parseObject(orderString);
                } catch (Throwable e) {
                    // 预期错误，解析失败，data不是Json
                    jsonResult = null;
                }

                if (jsonResult != null) {
                    // 从data中获取数据
                    JSONObject jsonObject = jsonResult.getJSONObject("data");
                    // 得到全部的数据
                    if (jsonObject != null) {
                        BuyEngine buyEngine = activity.buyEngine;
                        // The rules are registered on the engine before each parse.
                        GoodsListEntryController.registerRules(buyEngine);

                        List<Component> parsedComponents = buyEngine.parse(jsonObject);
                        // 解析组件
                        if (parsedComponents != null && !parsedComponents.isEmpty()) {
                            // The frame reads its order-level components from the engine here, on
                            // the worker thread, before the list is reordered for display.
                            viewFrame.populateComponents(buyEngine);
                            components = reorderComponents(parsedComponents);
                        }
                    }
                }
                return components;

            }

            // Runs on the UI thread with the worker's result. The progress view is dismissed on
            // both the failure and success paths.
            protected void showComponents(List<Component> components) {
                viewFrame.dismissProgressView();
                // A null list ends the build. The profile timers are closed, and confirming the
                // dialog finishes the activity, so no adapter is created and no linkage delegate
                // is set.
                if (components == null) {
                    // 解析失败后的处理
                    ProfileReporter.watchBuildOrderRefreshEnd();
                    ProfileReporter.watchBuildOrderLoadEnd();

                    final AlertDialog dialog = new AlertDialog(
                            PurchaseOrderView.this.activity);
                    if (serviceRecovering) {
                        dialog.setTitle("服务即将恢复");
                    } else {
                        dialog.setTitle("购买失败");
                    }
                    dialog.setMessage("前方拥挤，亲稍等再试试");
                    dialog.setOnConfirmButtonClickListener(new AlertDialog.ConfirmButtonClickListener() {

                        @Override
                        public void onClick(AlertDialog d) {
                            d.dismissDialog();
                            if (null != activity) {
                                activity.finish();
                            }
                        }
                    });
                    dialog.showDialog();
                    return;
                }

                // Page properties go to analytics only when the value stored under the current
                // user id equals "1". The page type then depends on whether the engine holds a
                // help-shopping submit component.
                if (null != activity
                        && null != activity.buyEngine) {
                    // 判断是否子女代付
                    SharedPreferences preferences = activity.getSharedPreferences("family", Context.MODE_PRIVATE);
                    String key = "social_oldPeople_" + Login.getUserId();
                    String value = preferences.getString(key, "");
                    if (TextUtils.equals(value, "1")) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("socialRelation", "old");
                        if (null != activity.buyEngine.getComponentByTag(ComponentTag.HELP_SHOPPING_SUBMIT, null)) {
                            map.put("orderPageType", "familypay");
                        } else {
                            map.put("orderPageType", "normal");
                        }
                        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, map);
                    }
                }

                // 准备地址浮动条
                Component component = PurchaseOrderView.this.activity.buyEngine
                        .getComponentByTag(ComponentTag.ADDRESS, null);
                // The tip text is filled in here, but the tip only becomes visible through
                // scrolling.
                if (component != null) {
                    // The cast assumes the component under the ADDRESS tag is an AddressComponent.
                    AddressComponent addressComponent = (AddressComponent) component;
                    setAddressTip(addressComponent);
                }

                PurchaseOrderView.this.components = components;
                // The adapter is created once from ViewInjector and attached to the list. Later
                // builds only swap its data source and notify it.
                if (PurchaseOrderView.this.adapter == null) {
                    PurchaseOrderView.this.adapter = ViewInjector
                            .getPurchaseAdapter(PurchaseOrderView.this.activity);
                    if (PurchaseOrderView.this.adapter == null) {
                        // There is no fallback adapter, so a null one stops the build with an
                        // exception.
                        throw new RuntimeException("adapter is null");
                    }
                    PurchaseOrderView.this.adapter
                            .setDataSource(PurchaseOrderView.this.components);
                    PurchaseOrderView.this.listView
                            .setAdapter(PurchaseOrderView.this.adapter);
                } else {
                    PurchaseOrderView.this.adapter
                            .setDataSource(PurchaseOrderView.this.components);
                    PurchaseOrderView.this.adapter.notifyDataSetChanged();
                }
                // 根据新的组件数据源，找到地址的位置
                addressComponentPosition = findAddressComponentIndex();

                // 设置数据，和布局
                viewFrame.reloadData();
                // addressComponentPosition is found only after the adapter holds the new list,
                // because findAddressComponentIndex reads the adapter. With no float tips, the
                // list loses its bottom padding, and a tip that scrolling had shown is made
                // visible again.
                if (null == viewFrame.getFloatTipsComponent()) {
                    floatTipsVisible = false;
                    listView.setPadding(0, 0, 0, 0);
                    // 浮动条恢复正常的时候，需要判断地址浮动条是否显示，如果显示则再显示出来
                    if (addressTipShown) {
                        addressTipLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A float tips component with HIDDEN status leaves the flag, the padding and
                    // the address tip as they were. Otherwise the list gets 42dp of bottom padding
                    // and the address tip is hidden, while addressTipShown keeps its value.
                    if (viewFrame.getFloatTipsComponent().getStatus() != ComponentStatus.HIDDEN) {
                        floatTipsVisible = true;
                        addressTipLayout.setVisibility(View.GONE);
                        listView.setPadding(0, 0, 0,
                                dpToPx(PurchaseOrderView.this.activity, 42));
                    }
                }
                // The engine's linkage callbacks reach respondToLinkage only from this point,
                // after a successful build has put an adapter in place.
                PurchaseOrderView.this.activity.buyEngine
                        .setLinkageDelegate(PurchaseOrderView.this);

                // A pending callback runs once, after the new components are shown. It is then
                // cleared so a later build does not repeat it.
                if (adjustOrderCallback != null) {
                    adjustOrderCallback.execute();
                    adjustOrderCallback = null;
                }
                ProfileReporter.watchBuildOrderRefreshEnd();
                ProfileReporter.watchBuildOrderLoadEnd();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Needs a prior successful buildView, since the adapter is created there.
     */
    public void reloadData() {
        adapter.notifyDataSetChanged();
        viewFrame.reloadData();
    }

    /**
     * When the structure changed, the engine's current output is reordered and handed to the
     * adapter before both the list and the frame are refreshed.
     */
    public void reloadData(boolean isAdjustStructer) {
        if (isAdjustStructer) {
            List<Component> newList = activity.buyEngine
                    .getContext().getOutput();
            newList = reorderComponents(newList);
            adapter.setDataSource(newList);
        }
        this.reloadData();
    }

    /**
     * Every list shown goes through this same reordering, both at build time and after structural
     * refreshes.
     */
    private List<Component> reorderComponents(List<Component> components) {
        return GoodsListEntryController.reorderComponent(activity, components);
    }

    /**
     * A null tag takes the normal path, not the help-shopping one.
     */
    public void executeCreateOrder() {
        executeCreateOrder(null);
    }

    public void executeCreateOrder(String tag) {

        // The tag only chooses which click event is reported and which progress key is used.
        // Validation and submission are the same for every tag.
        if (TextUtils.equals(tag, ComponentTag.HELP_SHOPPING_SUBMIT.desc)) {
            ProfileReporter.commitClickHelpShoppingConfirmButtonEvent();
        } else {
            if (null != activity.buyEngine.getComponentByTag(ComponentTag.HELP_SHOPPING_SUBMIT, null)) {
                ProfileReporter.commitClickMyselConfirmButtonEvent();
            } else {
                ProfileReporter.commitClickConfirmButtonEvent(activity.buyEngine);
            }
        }

        // Validation runs on the UI thread before any background work. An invalid result scrolls
        // to the component, may show a toast and records a local trace, then returns without
        // submitting.
        final ValidateResult validation = activity.buyEngine.validate();
        if (!validation.isValid()) {
            scrollToComponent(validation.getInvalidComponent());
            String errorMsg = validation.getErrorMsg();
            if (!TextUtils.isEmpty(errorMsg)) {
                PurchaseUtils.showToast(errorMsg, activity);
            } else {
                // When there is no error message, a toast appears only for an invalid town-remind
                // component.
                if (TextUtils.equals(validation.getInvalidComponent().getTag(), ComponentTag.TOWN_REMIND.toString())) {
                    PurchaseUtils.showToast("请确认收货信息", activity);
                }
            }

            // 添加本地校验落地页的跟踪信息
            JSONObject result = new JSONObject();
            // errorMsg may be null or empty here. It is put into the trace as is.
            result.put("msg", errorMsg);
            PurchaseUtils.startFrontTrace(activity, "createOrderLocal", "800003", "create本地校验出错", result, validation.getInvalidComponent());
            return;
        } else {
            ProfileReporter.watchCreateOrderLoadStart();
            // The help-shopping tag gets its own progress key. Every other tag, including null,
            // uses createOrder.
            viewFrame.showProgressView(TextUtils.equals(tag, ComponentTag.HELP_SHOPPING_SUBMIT.desc) ?
                    "createHelpPay" : "createOrder");
            // 子线程实现Json的解析和生成操作
            new AsyncTask<Void, Void, String>() {
                /**
                 * 生成交易数据
                 */
                @Override
                protected String doInBackground(Void... params) {
                    return generateSubmitData(params);
                }

                @Override
                protected void onPostExecute(String result) {
                    // 提交订单
                    this.submitOrder(result);
                }

                // Returns null when the activity is gone, which makes submitOrder only dismiss the
                // progress view.
                protected String generateSubmitData(Void... params) {
                    String syncRequestData = null;
                    if (null == activity) {
                        return null;
                    }
                    // Phone numbers are saved from the components field before the engine builds
                    // the zipped submit payload.
                    PurchaseUtils.saveCellPhoneNum(activity, components);
                    ProfileReporter.watchCreateOrderGenerateStart();
                    syncRequestData = activity.buyEngine
                            .generateFinalSubmitDataWithZip();
                    ProfileReporter.watchCreateOrderGenerateEnd();
                    return syncRequestData;
                }

                protected void submitOrder(String data) {
                    // A finishing activity gets no request.
                    if (null == activity || activity.isFinishing()) {
                        return;
                    }
                    if (null == data) {
                        viewFrame.dismissProgressView();
                    } else {
                        ProfileReporter.watchCreateOrderRequestStart();
                        String domain = activity.queryKey.getDomain();
                        String apiName = activity.queryKey.getCreateOrderApiName();
                        String version = activity.queryKey.getCreateOrderVersion();
                        Map<String, String> paramMap = OrderParams.makeCreateOrderParams(activity, data);

                        // The create-order listener is made once and cached on the activity, so
                        // later submits reuse it.
                        QueryListener listener = activity.createOrderListener;
                        if (listener == null) {
                            listener = new CreateOrderListener(activity);
                            activity.createOrderListener = listener;
                        }
                        // When the holder yields no client, no request is sent.
                        QueryClient createClient = activity.createOrderQueryClient.get();
                        if (createClient != null) {
                            createClient.initQuery(activity, domain, apiName, version, paramMap, listener)
                                    .executeQuery();
                        }
                    }
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

    /**
     * Matches by identity, not equals, and scrolls three rows past the invalid row in the
     * direction of travel. With 20 rows and the invalid row at 10, a first visible row of 2
     * targets 13, and a first visible row of 12 targets 7. An invalid row at 2 with first visible
     * row 5 targets 0. When i + 3 reaches the end, it targets i itself.
     */
    private void scrollToComponent(Component component) {
        // Nothing scrolls before the first build or with an empty list.
        if (null == components || components.isEmpty()) {
            return;
        }
        int componentCount = components.size();
        for (int i = 0; i < componentCount; i++) {
            Component each = components.get(i);
            if (each == component) {
                int position = i;
                if (listView.getFirstVisiblePosition() < i) {
                    if (i + 3 < componentCount) {
                        position = i + 3;
                    }
                } else {
                    if (i - 3 > 0) {
                        position = i - 3;
                    } else {
                        position = 0;
                    }
                }
                listView.smoothScrollToPosition(position);
                return;
            }
        }
    }

    /**
     * 定义组件交互
     * 
     * @param linkage
     */
    @Override
    public void respondToLinkage(final LinkageNotification linkage) {
        // REFRESH reloads the views and rebuilds the adapter list only when the structure changed.
        // ORDER submits using the trigger's tag and is ignored without a trigger. Any other action
        // sends an adjust-order request for the trigger.
        if (linkage.getLinkageAction() == LinkageAction.REFRESH) {
            reloadData(linkage.isRefreshStructure());
            return;
        } else {
            if (linkage.getLinkageAction() == LinkageAction.ORDER) {
                if (null != linkage.getTrigger()) {
                    executeCreateOrder(linkage.getTrigger().getTag());
                }
                return;
            } else {
                // The progress view is shown on the UI thread before the background task starts.
                viewFrame.showProgressView("buildOrder");
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        return this.requestAdjustOrder(params);
                    }

                    // Runs entirely on the worker thread, including starting the query. It relies
                    // on the activity and its adjust query holder being present.
                    protected Void requestAdjustOrder(Void... params) {
                        BuyEngine buyEngine = activity.buyEngine;

                        Component trigger = linkage.getTrigger();

                        // The request data is built for the trigger component, which is also
                        // handed to the listener below.
                        String data = buyEngine.generateAsyncRequestDataWithZip(trigger);

                        String domain = activity.queryKey.getDomain();
                        String apiName = activity.queryKey.getAdjustOrderApiName();
                        String version = activity.queryKey.getAdjustOrderVersion();
                        Map<String, String> paramMap = OrderParams.makeAdjustOrderParams(data);

                        // The cached listener is cast to AdjustOrderListener before use. A new one
                        // is made and cached when none exists.
                        QueryListener listener = activity.adjustOrderListener;
                        if (listener == null) {
                            listener = new AdjustOrderListener(activity);
                            activity.adjustOrderListener = listener;
                        }
                        ((AdjustOrderListener) listener)
                                .setAdjustComponent(trigger);

                        activity.adjustOrderQueryClient.get().initQuery(activity, domain, apiName, version,
                                paramMap, listener).executeQuery();

                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }

    /**
     * Reads the view's real visibility, which can differ from addressTipShown while float tips
     * keep the tip hidden.
     */
    public boolean isAddressTipShow() {
        if (addressTipLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Setting the flag here lets buildView restore the tip after float tips have hidden it.
     */
    public void showAddressTip() {
        addressTipLayout.setVisibility(View.VISIBLE);
        addressTipShown = true;
        ProfileReporter.addressFloatTipHasBeenShow();
    }

    public void hideAddressTip() {
        addressTipLayout.setVisibility(View.GONE);
        addressTipShown = false;
    }

    /**
     * Joins the non-null address parts after the label, with no separators. When there is no
     * selected option, the previous text is kept.
     */
    public void setAddressTip(AddressComponent addressComponent) {
        StringBuilder tipStr = new StringBuilder();
        // 准备地址浮动条的信息
        AddressOption option = (AddressOption) addressComponent
                .getSelectedOption();
        if (option != null) {
            String countryName = option.getCountryName();
            String provinceName = option.getProvinceName();
            String cityName = option.getCityName();
            String areaName = option.getAreaName();
            String townName = option.getTownName();
            String addressDetail = option.getAddressDetail();

            tipStr.append("收货地址：");
            if (countryName != null) {
                tipStr.append(countryName);
            }
            if (provinceName != null) {
                tipStr.append(provinceName);
            }
            if (cityName != null) {
                tipStr.append(cityName);
            }
            if (areaName != null) {
                tipStr.append(areaName);
            }
            if (townName != null) {
                tipStr.append(townName);
            }
            if (addressDetail != null) {
                tipStr.append(addressDetail);
            }
            addressTipText.setText(tipStr.toString());
        }
    }

    /**
     * Hides the tip when the first visible row is the address row, and shows it once that row has
     * scrolled above the top, if an address exists and float tips are not showing. Example: with
     * the address at 2, first visible 3 shows the tip and returning to 2 hides it. Rows 0 and 1
     * leave it unchanged.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 判断不同的滚动状态,显示或隐藏地址浮动条
            if (firstVisibleItem == addressComponentPosition) {
                if (isAddressTipShow()) {
                    hideAddressTip();
                }
            } else {
                if (!isAddressTipShow()) {
                    if (addressComponentPosition >= 0 && firstVisibleItem > addressComponentPosition && !floatTipsVisible) {
                        showAddressTip();
                    }
                }
            }

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    // 获取地址组件所在的位置
    private int findAddressComponentIndex() {
        // Before the first build there is no adapter, so the position is -1.
        if (null == adapter) {
            return -1;
        }
        int componentCount = adapter.getCount();
        for (int i = 0; i < componentCount; i++) {
            // If there are several AddressComponents, the first one wins.
            Component item = (Component) adapter.getItem(i);
            if (item instanceof AddressComponent) {
                return i;
            }
        }
        return -1;
    }

    private int dpToPx(Context ctx, int dp) {
        // Uses scaledDensity, so the result also follows the font scale. Adding 0.5 rounds the
        // value: 42dp at a scale of 2.75 gives 115.5 + 0.5 = 116.
        float scale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dp * scale + 0.5);
    }

    /**
     * Nothing is shown when the navigator yields null. The url becomes the dialog message.
     * Cancelling finishes the activity, and confirming hands over to AddressUtils.
     */
    public void dealWithNoAddress(String url) {
        if (navigator.get() != null) {
            final AlertDialog dialog = new AlertDialog(activity);
            dialog.setTitle("请先设置收货地址");
            dialog.setMessage(url);
            dialog.setErrorCode("");
            dialog.setOnCancelButtonClickListener(new AlertDialog.CancelButtonClickListener() {

                @Override
                public void onClick(AlertDialog d) {
                    d.dismissDialog();
                    if (null != activity) {
                        activity.finish();
                    }
                }
            });
            dialog.setOnConfirmButtonClickListener(new AlertDialog.ConfirmButtonClickListener() {

                @Override
                public void onClick(AlertDialog d) {
                    d.dismissDialog();
                    if (null != activity) {
                        AddressUtils.dealWithNoAddress(activity,
                                navigator.get());
                    }
                }
            });
            dialog.showDialog();
        }

    }

    /**
     * The info reaches the stored bridge component only once. The reference is then cleared, so
     * later calls do nothing until setBridgeComponent is called again.
     */
    public void setBridgeInfo(String inputInfo) {
        if (bridgeComponent != null) {
            bridgeComponent.setInfo(inputInfo);
            bridgeComponent = null;
        }
    }

    public void setBridgeComponent(
            BridgeComponent bridgeComponent) {
        this.bridgeComponent = bridgeComponent;
    }

    /**
     * Kept until the next successful buildView runs it. A failed build leaves it pending.
     */
    public void setAdjustOrderCallback(AdjustOrderCallback adjustOrderCallback) {
        this.adjustOrderCallback = adjustOrderCallback;
    }

    /**
     * 帮他付列表曝光统计
     */
    public void showHelpPayerExprose() {
        // Only reports the exposure event and does not change any view.
        ProfileReporter.showHelpPayersExposure();
    }
}
