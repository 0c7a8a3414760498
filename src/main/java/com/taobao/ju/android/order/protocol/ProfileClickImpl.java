/*
 * Order-kit tracking marked for injection into OrderLog. onClick sends a control name with
 * optional arguments to TBS as a button click. enterPage sets the UT page name, adding a "Page_"
 * prefix when it is missing. onExposure sends a custom UT event named after the current page.
 * Exceptions from the UT calls in enterPage and onExposure are logged, not thrown.
 */
package com.taobao.ju.android.order.protocol;

import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.order.track.OrderLog;
import com.taobao.order.protocol.ProfileClickProtocol;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

@Implementation(injectType = InjectType.STATIC, target = OrderLog.class)
public class ProfileClickImpl implements ProfileClickProtocol {

    private static final String LOG_TAG = ProfileClickImpl.class.getSimpleName();

    /**
     * 订单日志打点
     *
     * @param array 埋点参数数据数组
     */
    @Override
    public void onClick(String[] array) {
        if (array == null) {
            return;
        }
        // The first element is the control name and the rest are its arguments; for example
        // ["btnPay","123"] sends btnPay with ["123"]. An empty name drops the click, and an empty
        // array sends nothing.
        if (array.length == 1) {
            if (!TextUtils.isEmpty(array[0])) {
                TBS.Adv.ctrlClicked(CT.Button, array[0]);
            }
        } else if (array.length > 1) {
            if (!TextUtils.isEmpty(array[0])) {
                String[] params = new String[array.length - 1];
                System.arraycopy(array, 1, params, 0, array.length - 1);
                if (params.length > 0) {
                    TBS.Adv.ctrlClicked(CT.Button, array[0], params);
                } else {
                    TBS.Adv.ctrlClicked(CT.Button, array[0]);
                }
            }
        }
    }

    /**
     * 页面埋点入口函数
     *
     * @param context  页面本身
     * @param pageName 页面名称
     */
    @Override
    public void enterPage(Object context, String pageName) {
        // A null or empty name becomes "Page_"; "OrderList" becomes "Page_OrderList", and "Page_X"
        // is kept as it is.
        if (TextUtils.isEmpty(pageName)) {
            pageName = "";
        }
        if (!pageName.startsWith("Page_")) {
            pageName = "Page_".concat(pageName);
        }

        try {
            UTAnalytics.getInstance().getDefaultTracker().updatePageName(context, pageName);
        } catch (Exception e) {
            Logger.e(LOG_TAG, e);
        }
    }

    @Override
    public void onExposure(String[] data) {
        try {
            if (data != null && data.length > 0){
                // The event name is the current page name joined to data[0], for example
                // "Page_Order" plus "_show"; only the first element is used.
                String pageName = UTPageHitHelper.getInstance().getCurrentPageName();
                final UTHitBuilders.UTCustomHitBuilder trackerBuilder = 
                        new UTHitBuilders.UTCustomHitBuilder(pageName + data[0]);
                trackerBuilder.setEventPage(pageName);
                UTAnalytics.getInstance().getDefaultTracker().send(trackerBuilder.build());
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, e);
        }
    }
}
