/*
 * Receives the order engine's result for a degraded order. An H5 result with a non-empty URL and
 * an available navigator opens the URL and finishes act; otherwise the held cells are rendered
 * natively through detailPage.renderCells. Native URL results go to the base callback unchanged.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.order.common.AbsOrderCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.TemplateItem;

import java.util.List;
import java.util.Map;

class OrderUrlHandler extends AbsOrderCallback {
    final OrderDetailPage detailPage;
    /**
     * Raw list of the cells given to invoke, kept for the native fallback render.
     */
    final List cells;

    OrderUrlHandler(OrderDetailPage page, Activity activity, IActivityHelper helper, List cells) {
        super(activity, helper);
        detailPage = page;
        this.cells = cells;
    }

    @Override
    public void onNativeUrl(TemplateItem item, StorageComponent order, Map<String, String> extra) {
        super.onNativeUrl(item, order, extra);
    }

    @Override
    public void onH5(TemplateItem item, String url, boolean forceShowNavBar) {
        if (detailPage.mNavigate != null) {
            if (!TextUtils.isEmpty(url)) {
                NavigateProtocol navigateProtocol = detailPage.mNavigate.get();
                if (navigateProtocol != null) {
                    navigateProtocol.openUrl(act, url);
                    act.finish();
                    return;
                }
            }
        }
        detailPage.renderCells(cells);
    }
}
