/*
 * Runs the order-confirmation page. In onCreate it builds request parameters from the launching
 * intent, pairs them with the shared SdkContext in a QueryKey, and starts the build-order query
 * through the injected client before setting the theme and layout and showing a progress view.
 * onActivityResult routes sub-screen results: it updates the engine's address, re-runs the
 * build-order query, passes bridge data to the view, or hands the result to the injected
 * navigator. Page enter and leave events and back presses are reported to PurchaseProfiler, and
 * finish cancels query clients before closing.
 */
package com.taobao.tao.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.event.PurchaseEvents;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.network.BuildOrderListener;
import com.taobao.tao.purchase.network.BuildOrderParams;
import com.taobao.tao.purchase.network.QueryKey;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.res.PurchaseResources;
import com.taobao.tao.purchase.ui.PurchaseView;
import com.taobao.tao.purchase.ui.widget.ImageLoader2;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.engine.SdkContext;

import java.util.Map;

public class PurchaseCoreActivity extends Activity {
    // 查询queryKey
    public QueryKey queryKey;

    /**
     * Created with the activity, so the same engine instance is later shared with QueryKey and
     * AddressHelper.
     */
    public SdkContext buyEngine = new SdkContext();
    public PurchaseView viewBuilder;
    /**
     * Only buildOrderListener is assigned in this class; the other two are left for other code to
     * set.
     */
    public QueryListener buildOrderListener, createOrderListener, adjustOrderListener;

    @ExternalInject
    public Injected<QueryClient> buildOrderQueryClient, createOrderQueryClient, adjustOrderQueryClient;

    @ExternalInject
    public Injected<NavigateProtocol> navigator;

    public PurchaseCoreActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Injection runs in the constructor, so the @ExternalInject fields are filled before
        // onCreate calls buildOrderQueryClient.get().
        Injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PurchaseProfiler.watchBuildOrderLoadStart();
        PurchaseProfiler.watchBuildOrderInitStart();
        PurchaseProfiler.watchBuildOrderRequestStart();

        Map<String, String> params = BuildOrderParams.makeBuildOrderParams(getIntent());

        queryKey = new QueryKey(params, buyEngine);
        String domain = queryKey.getDomain();
        String api = queryKey.getBuildOrderApiName();
        String version = queryKey.getBuildOrderVersion();
        buildOrderListener = new BuildOrderListener(this);
        // The build-order request is issued before the theme and layout are applied, with the
        // activity handed to its listener.
        buildOrderQueryClient.get().initQuery(this, domain, api, version, params, buildOrderListener).executeQuery();

        // The theme has to be set before setContentView for it to apply to the inflated layout.
        setTheme(PurchaseResources.Styles.Purchase_Activity);
        setContentView(PurchaseResources.Layouts.purchase_activity);
        viewBuilder = new PurchaseView(this);

        viewBuilder.viewFrame.showProgressView();

        PurchaseEvents.run();

        PurchaseProfiler.watchBuildOrderInitEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PurchaseProfiler.commitEnterPageEvent(this, getFrom());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PurchaseProfiler.commitLeavePageEvent(this, getFrom());
    }

    @Override
    public void finish() {
        // Checks got before calling get(), so a client that was never fetched is left alone.
        if (buildOrderQueryClient.got) {
            buildOrderQueryClient.get().cancelQuery();
        }
        if (createOrderQueryClient.got) {
            createOrderQueryClient.get().cancelQuery();
        }
        if (adjustOrderQueryClient.got) {
            adjustOrderQueryClient.get().cancelQuery();
        }
        ImageLoader2.clear();

        PurchaseProfiler.dump();

        // Cleanup runs before super.finish, while the activity's state is still intact.
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A request 52 that does not return RESULT_OK fails this test and falls through to the
        // navigator branch at the end.
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            AddressHelper.dealWithAddress(data, buyEngine);
        } else if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) {
                // Re-runs the query already configured in onCreate, with the same parameters.
                buildOrderQueryClient.get().executeQuery();
            } else {
                // Any result other than OK closes the page and shows a toast saying the order
                // cannot be placed without a shipping address.
                finish();
                PurchaseHelper.showToast("缺少收货地址，无法完成下单");
            }
        } else if (requestCode == 2 && resultCode == 1) {
            String dataStr = data.getStringExtra("data");
            if (dataStr != null) {
                viewBuilder.setBridgeInfo(dataStr);
            }
        } else {
            // Catches every other result, including request 52 without OK and request 2 with a
            // result other than 1.
            navigator.get().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Each new touch hides the soft keyboard and clears focus; the event is still passed on
        // below, so views receive it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                view.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PurchaseProfiler.commitClickBackButtonEvent();
    }

    /**
     * Takes a View so that a view's click handler can call it; unlike onBackPressed, it records
     * the event after finish.
     */
    public void onBackClicked(View v) {
        finish();
        PurchaseProfiler.commitClickBackButtonEvent();
    }

    public int getFrom() {
        // Returns 3 when the intent has no purchase_from extra.
        return getIntent().getIntExtra("purchase_from", 3);
    }
}
