/*
 * Reports order module clicks, page entries and exposures to TBS and the UT analytics tracker. The
 * three methods are independent and share only the log tag. Failures in page and exposure
 * reporting are caught and logged, not thrown.
 */
package com.taobao.ju.android.order.provider;

import android.text.TextUtils;

import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.order.protocol.ProfileClickProtocol;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;
import com.taobao.order.core.OrderInjectTarget;

@Implementation(injectType = InjectType.STATIC, target = OrderInjectTarget.class)
public class ProfileClickProvider implements ProfileClickProtocol {

    private static final String TAG = ProfileClickProvider.class.getSimpleName();

    @Override
    public void onClick(String[] args) {
        if (args == null) return;

        // args[0] is the control name. An empty first entry or an empty array sends nothing.
        if (args.length == 1 && !android.text.TextUtils.isEmpty(args[0])) {
            TBS.Adv.ctrlClicked(CT.Button, args[0]);
        } else if (args.length > 1 && !android.text.TextUtils.isEmpty(args[0])) {
            // The remaining entries become the parameters. For example, {"Pay", "id=1", "n=2"}
            // sends control "Pay" with params {"id=1", "n=2"}.
            String[] params = new String[args.length - 1];
            System.arraycopy(args, 1, params, 0, args.length - 1);

            if (params.length > 0) {
                TBS.Adv.ctrlClicked(CT.Button, args[0], params);
            } else {
                TBS.Adv.ctrlClicked(CT.Button, args[0]);
            }
        }
    }

    @Override
    public void enterPage(Object pageObject, String pageName) {
        // Null or empty becomes "", which then turns into "Page_". "OrderDetail" becomes
        // "Page_OrderDetail", and "Page_List" is kept as it is.
        if (TextUtils.isEmpty(pageName)) pageName = "";
        if (!pageName.startsWith("Page_")) {
            pageName = "Page_" + pageName;
        }
        try {
            UTAnalytics.getInstance().getDefaultTracker().updatePageName(pageObject, pageName);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    @Override
    public void onExposure(String[] args) {
        try {
            if (args != null && args.length > 0) {
                final String pageName = UTPageHitHelper.getInstance().getCurrentPageName();
                // Only args[0] is used. The event name is the current page name with args[0]
                // appended, so "Page_A" plus "_show" gives "Page_A_show".
                UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(pageName + args[0]);
                builder.setEventPage(pageName);
                UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }
}
