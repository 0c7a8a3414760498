/*
 * Takes payment extras and either starts a payment activity with a signed order string or opens a
 * payment link. In the first case it waits for a local success or failure broadcast to decide
 * where to go next. onCreate copies the intent extras into a shared Bundle that every later step
 * reads, and route picks the branch. launchPay registers the receiver before starting the payment
 * screen. The receiver finishes this activity and passes the broadcast to handlePayResult, which
 * either sends an order-list refresh broadcast or navigates to a return URL.
 */
package com.taobao.ju.android.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.sdk.util.IntentUtils;

@UIUrl(urls = "jhs://go/ju/pay_activity")
public class PayActivity extends Activity {

    /**
     * Starts as an empty Bundle so that finish, which reads it through isPaySuccess, still works
     * when onCreate exits early on a null intent.
     */
    private Bundle extras = new Bundle();

    /**
     * Kept so onDestroy can unregister it if no payment broadcast arrived before the activity is
     * destroyed.
     */
    private BroadcastReceiver payReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        extras = IntentUtils.getExtras(intent);
        route();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        if (payReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
            payReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * The signed string wins over the link: with both extras present, the payment activity is
     * launched; with neither, the activity just closes.
     */
    private void route() {
        if (hasSignStr()) {
            startAlipayPay();
        } else if (hasAlipayUrl()) {
            openAlipayUrl();
        } else {
            finish();
        }
    }

    private void startAlipayPay() {
        String alipayOrderInfo = extras.getString("signStr");
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction("com.alipay.mobilepay.android");
        // A missing signStr becomes an empty string, though route only reaches here after
        // hasSignStr returned true.
        intent.putExtra("order_info", alipayOrderInfo == null ? "" : alipayOrderInfo);
        launchPay(intent);
    }

    /**
     * No receiver is registered on this path, so the activity finishes right after handing the
     * link to the navigator.
     */
    private void openAlipayUrl() {
        String alipayURL = extras.getString("alipayURL");
        JuNavigator.from(this).toUri(alipayURL);
        finish();
    }

    /**
     * 是否有alipay签名串
     */
    private boolean hasSignStr() {
        return !TextUtils.isEmpty(extras.getString("signStr"));
    }

    /**
     * 是否有alipay链接
     */
    private boolean hasAlipayUrl() {
        return !TextUtils.isEmpty(extras.getString("alipayURL"));
    }

    /**
     * 拉起支付
     */
    private void launchPay(Intent intent) {
        // Registering before startActivity means a result broadcast from the payment screen cannot
        // arrive before the receiver is listening.
        registerPayReceiver();
        startActivity(intent);
    }

    private void registerPayReceiver() {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.app.pay.ACTION_PAY_SUCCESS");
        intentFilter.addAction("com.alipay.android.app.pay.ACTION_PAY_FAILED");
        manager.registerReceiver(payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters first so a second success or failure broadcast is ignored; finish
                // only marks the activity as finishing, so handlePayResult still runs afterwards.
                manager.unregisterReceiver(this);
                finish();
                handlePayResult(intent);
            }
        }, intentFilter);
    }

    private void handlePayResult(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        GoodsListEntryController goodsListEntryController = new GoodsListEntryController(intent);
        if (extras == null) {
            return;
        }
        String successBackURL = extras.getString("backURL");
        String faildBackURL = extras.getString("unSuccessUrl");
        // Success uses backURL and failure uses unSuccessUrl; any other action does nothing.
        if (TextUtils.equals(action, "com.alipay.android.app.pay.ACTION_PAY_SUCCESS")) {
            navigateAfterPay(successBackURL, null);
        } else if (TextUtils.equals(action, "com.alipay.android.app.pay.ACTION_PAY_FAILED")) {
            navigateAfterPay(faildBackURL, goodsListEntryController);
        }
    }

    private void navigateAfterPay(String navigateURL, GoodsListEntryController goodsListEntryController) {
        // With the broadcast flag set, only the refresh broadcast is sent and no URL is opened.
        if (extras.getBoolean("broadcast", false)) {
            sendOrderRefreshBroadcast(PayActivity.this);
        } else {
            // An empty or missing return URL falls back to the orders page.
            if (TextUtils.isEmpty(navigateURL)) {
                navigateURL = getOrdersUrl();
                openUri(navigateURL);
            } else {
                openUri(navigateURL);
            }
        }
    }

    private void openUri(String uri) {
            JuNavigator.from(this).toUri(uri);
    }

    private String getOrdersUrl() {
        String ordersUrl = "jhs://go/ju/my_orders";
        return ordersUrl;
    }

    private boolean isPaySuccess() {
        String result = extras.getString("result");
        // Only the exact strings "1" or "true" count as success; "True" or "yes" leave the result
        // unset.
        return "1".equals(result) || "true".equals(result);
    }

    @Override
    public void finish() {
        if (isPaySuccess()) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    public static void sendOrderRefreshBroadcast(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction("action_order_list_refresh");
            intent.putExtra("key_order_list_need_refresh", true);
            // Limited to this app's package and sent through LocalBroadcastManager, so only
            // receivers in this process see it.
            intent.setPackage(activity.getPackageName());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }
}
