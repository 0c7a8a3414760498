/*
 * Runs the order-confirmation page. onCreate builds query parameters from the launching intent and
 * wraps them with the shared TradeEngine in a QueryKey. It then starts the build-order request
 * through an injected QueryClient, inflates the layout and shows a progress view while the request
 * runs. Results from screens this page opens return through onActivityResult, which hands address
 * data to AddressHelper, reruns the build-order query, or rebuilds the parameters with location
 * extras and queries again; request codes it does not match go to the injected navigator.
 * onDestroy cancels the query clients that were obtained, and the touch dispatcher hides the
 * keyboard when a tap lands outside the focused EditText.
 */
package com.taobao.tao.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.event.EventRegistrar;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.tao.purchase.network.BuildOrderParams;
import com.taobao.tao.purchase.network.BuildOrderQueryListener;
import com.taobao.tao.purchase.network.QueryKey;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.resources.R;
import com.taobao.tao.purchase.ui.PurchaseView;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.Map;

/**
 * Activity of purchase
 */
public class PurchaseCoreActivity extends FragmentActivity{

    /**
     * Created in onCreate only after setContentView, because it works on the inflated layout;
     * onActivityResult later passes bridge data to it for request code 2.
     */
    public PurchaseView viewBuilder;

    /**
     * Created with the activity so it exists before onCreate. The same engine goes into every
     * QueryKey and every AddressHelper.dealWithAddress call.
     */
    public TradeEngine buyEngine = new TradeEngine();

    /**
     * Set in onCreate and replaced by reBuildOrderWithAddressInfo on every rebuild; request codes
     * 1001/1002 update its address id in place.
     */
    public QueryKey queryKey;

    public boolean firstFrontTracked = true;

    /**
     * hook called at the very start of onCreate, before injection
     */
    protected void onNew(){

    }

    /**
     * Filled in by ExternalInjector.inject; used as the fallback for unmatched activity results
     * and to open the wait-to-pay URL.
     */
    @ExternalInject
    public InjectedProvider<NavigateProtocol> navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before injection, so a subclass override of onNew cannot use navigator or any query
        // client provider yet.
        onNew();

        // Must come before the build-order request below, which calls buildOrderQueryClient.get()
        // on the injected provider.
        ExternalInjector.inject(this);

        super.onCreate(savedInstanceState);

        /*
         * mark the start of build order loading
         */
        ProfilerFacade.watchBuildOrderLoadStart();

        /*
         * generate query key and value
         */
        ProfilerFacade.watchBuildOrderInitStart();
        ProfilerFacade.watchBuildOrderRequestStart();
        // The same intent is parsed again in reBuildOrderWithAddressInfo, so both requests start
        // from identical base parameters.
        Map<String, String> queryParams = BuildOrderParams.makeBuildOrderParams(getIntent());
        queryKey = new QueryKey(queryParams, buyEngine);

        /*
         * query remote interface
         */
        String domain = queryKey.getDomain();
        String name = queryKey.getBuildOrderApiName();
        String version = queryKey.getBuildOrderVersion();
        buildOrderListener = new BuildOrderQueryListener(this);
        // The request is started before the layout is set, so the network call and view inflation
        // overlap.
        buildOrderQueryClient.get().initQuery(this, domain, name, version, queryParams, buildOrderListener).executeQuery();

        /*
         * set theme and generate view
         */
        setTheme(R.style.Purchase_Activity);
        // setTheme has to precede setContentView; Android applies a theme only to views inflated
        // after it is set.
        setContentView(R.layout.purchase_activity);
        /*
         * build the view
         */
        viewBuilder = new PurchaseView(this);

        /*
         * add loading view
         */
        viewBuilder.viewFrame.showProgressView("buildOrder");

        // Paired with EventBus2.destroy(this) in onDestroy, which releases what is tied to this
        // activity.
        EventRegistrar.run(this);

        ProfilerFacade.watchBuildOrderInitEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProfilerFacade.commitEnterPageEvent(this,getFrom());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ProfilerFacade.commitLeavePageEvent(this,getFrom());
    }

    /**
     * Each query has a listener field paired with an injected client provider; only the
     * build-order pair is started here, but all three providers are cancelled in onDestroy.
     */
    public QueryListener buildOrderListener;
    @ExternalInject
    public InjectedProvider<QueryClient> buildOrderQueryClient;

    public QueryListener createOrderListener;
    @ExternalInject
    public InjectedProvider<QueryClient> createOrderQueryClient;

    public QueryListener adjustOrderListener;
    @ExternalInject
    public InjectedProvider<QueryClient> adjustOrderQueryClient;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        /*
         * cancel query clients
         */
        if (buildOrderQueryClient.got){
            // Only providers whose got flag is set are cancelled, so get() is never called in
            // onDestroy for a client this page never used.
            buildOrderQueryClient.get().cancelQuery();
        }
        if (createOrderQueryClient.got){
            createOrderQueryClient.get().cancelQuery();
        }
        if (adjustOrderQueryClient.got){
            adjustOrderQueryClient.get().cancelQuery();
        }

        ProfilerFacade.dump();
        // Runs last, after the profiler dump and after every query is cancelled.
        EventBus2.destroy(this);
    }

    /**
     * Written only through setInstallmentPickerPanelShowState and read only through
     * isInstallmentPickerPanelShown.
     */
    private boolean mIsIntallmentPanelShown = false; //分期数选择面板是否显示

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 52, RESULT_OK passes the returned address into the engine and result
        // 772 closes the page with a toast; any other result does nothing, but the return still
        // stops the navigator from seeing it.
        if (requestCode == 52){
            if (resultCode == Activity.RESULT_OK) {
                AddressHelper.dealWithAddress(data, buyEngine);
            } else if (resultCode == 772) {
                /*
                 * close the page
                 */
                finish();
                /*
                 * show tips
                 */
                PurchaseUtils.showToast("\u7f3a\u5c11\u6536\u8d27\u5730\u5740\uff0c\u65e0\u6cd5\u5b8c\u6210\u4e0b\u5355", this);
            }
            return;
        }

        if (requestCode == 69){
            if (resultCode == Activity.RESULT_OK) {
                // Reruns the client set up in onCreate with its original parameters; it does not
                // build a new QueryKey.
                buildOrderQueryClient.get().executeQuery();
            } else {
                finish();
                PurchaseUtils.showToast("\u7f3a\u5c11\u6536\u8d27\u5730\u5740\uff0c\u65e0\u6cd5\u5b8c\u6210\u4e0b\u5355", this);
            }
            return;
        }

        // Both codes must match; for example request 2 with result 0 falls through every later
        // check and ends at navigator.onActivityResult.
        if (requestCode == 2 && resultCode == 1){
            String result = data.getStringExtra("data");
            if (result != null){
                viewBuilder.setBridgeInfo(result);
            }
            return;
        }

        if (requestCode == 1002 || requestCode == 1001){
            if (data != null && (data.hasExtra("lon") || data.hasExtra("lat") || data.hasExtra("addressid"))){
                if (data.hasExtra("addressid")){
                    // The address id goes into queryKey before the engine update, and only when an
                    // "addressid" extra exists; an intent with only "lon" or "lat" updates the
                    // engine alone.
                    queryKey.setAddressId(data.getStringExtra("addressid"));
                }
                AddressHelper.dealWithAddress(data,buyEngine);
            }
            return;
        }

        if (requestCode == 1004 || requestCode == 1003) {
            // Any result code is accepted here, and a null intent makes
            // reBuildOrderWithAddressInfo close the page.
            reBuildOrderWithAddressInfo(data);
            return;
        }

        navigator.get().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Closes the page unless data has a full coordinate pair or an address id. Otherwise it merges
     * them into the "exParams" JSON and sends a fresh build-order request with a new QueryKey and
     * listener.
     */
    private void reBuildOrderWithAddressInfo(Intent data) {
        if (data == null){
            finish();
            return;
        }
        String lon = null;
        if (data.hasExtra("lon")){
            lon = data.getStringExtra("lon");
        }

        String lat = null;
        if (data.hasExtra("lat")){
            lat = data.getStringExtra("lat");
        }

        String addressId = null;
        if (data.hasExtra("addressid")) {
            addressId = data.getStringExtra("addressid");
        }

        // Example: lon "120.1", lat "" and no address id finishes the page; lon "120.1" with lat
        // "30.2" goes on, and so does an address id alone.
        if ((TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) && TextUtils.isEmpty(addressId)) {
            finish();
            return;
        }

        // Starts from the launching intent's parameters, not from the current queryKey, so each
        // rebuild is based on the original request.
        Map<String,String> params = BuildOrderParams.makeBuildOrderParams(getIntent());
        String exParams = params.get("exParams");
        JSONObject exParamsJSON = null;
        if (exParams != null) {
            exParamsJSON = JSON.parseObject(exParams);
        } else {
            exParamsJSON = new JSONObject();
        }
        JSONObject orderLocationExParams = null;
        // An existing "life_order_location" object is reused, so keys already in it survive and
        // only the ones below are overwritten.
        if (exParamsJSON.containsKey("life_order_location")) {
            orderLocationExParams = exParamsJSON.getJSONObject("life_order_location");
        } else {
            orderLocationExParams = new JSONObject();
            exParamsJSON.put("life_order_location", orderLocationExParams);
        }
        // Checks null rather than empty, so with an address id present an empty "lon" extra is
        // still written as "".
        if (lon != null) {
            orderLocationExParams.put("longitude", lon);
        }
        if (lat != null) {
            orderLocationExParams.put("latitude", lat);
        }
        if (lon != null && lat != null) {
            // Example: lon "120.1" and lat "30.2" give "120.1,30.2".
            exParamsJSON.put("wdksgll", lon + "," + lat);
        }

        if (addressId != null) {
            orderLocationExParams.put("addressId", addressId);
            exParamsJSON.put("wdk_addressId", addressId);
        }

        // Replaces the original "exParams" string with the merged JSON, serialised again.
        params.put("exParams", exParamsJSON.toJSONString());

        queryKey = new QueryKey(params, buyEngine);
        String domain = queryKey.getDomain();
        String name = queryKey.getBuildOrderApiName();
        String version = queryKey.getBuildOrderVersion();
        buildOrderListener = new BuildOrderQueryListener(this);
        // Reuses the same injected client, re-initialised with the new parameters and listener
        // before executing.
        buildOrderQueryClient.get().initQuery(this, domain, name, version, params, buildOrderListener).executeQuery();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, and the event is always passed on to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if(v!=null) {
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager
                                .hideSoftInputFromWindow(v.getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false only when v is an EditText and the touch falls strictly inside its window
     * rectangle; every non-EditText view yields true. Example: an EditText at left 100, top 200,
     * 300 wide and 50 high keeps the keyboard for a touch at (150, 220) but hides it at (100,
     * 220), because the edges fail the strict comparisons.
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] leftTop = { 0,0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Recorded after super.onBackPressed; onBackClicked records the same event after calling
        // finish.
        ProfilerFacade.commitClickBackButtonEvent();
    }

    /**
     * Because super is not called, the view hierarchy and fragment state are not put into outState
     * either, and onCreate rebuilds everything from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // instance state is intentionally not saved
    }

    /**
     * get the referrer
     * @return the "purchase_from" extra, 3 if absent
     */
    public int getFrom(){
        return this.getIntent().getIntExtra("purchase_from", 3);
    }

    /**
     * url of the wait-to-pay order list, empty by default
     */
    protected String waitToPayUrl() {
        return "";
    }

    /**
     * whether queueing is downgraded, false by default
     */
    public boolean isQueueDowngrade(){
        return false;
    }

    /**
     * opens the wait-to-pay order list and closes this page
     */
    public void gotoWaitToPayOrderList() {
        // Both the provider and its value are checked, but finish runs whether or not a URL was
        // opened.
        if(navigator!=null&&navigator.get()!=null){
            navigator.get().openUrl(this, waitToPayUrl());
        }
        finish();
    }

    public void onBackClicked(View view){
        finish();
        ProfilerFacade.commitClickBackButtonEvent();
    }

    public void setInstallmentPickerPanelShowState(boolean isShown) {
        mIsIntallmentPanelShown = isShown;
    }

    public boolean isInstallmentPickerPanelShown() {
        return mIsIntallmentPanelShown;
    }
}
