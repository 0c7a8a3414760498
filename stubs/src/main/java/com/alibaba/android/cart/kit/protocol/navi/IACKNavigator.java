// Stand-in for the cart kit's navigation protocol (com.alibaba.android.cart.kit.protocol.navi.IACKNavigator): the host
// app opens urls and the kit's pages (by Page id) for the cart.
package com.alibaba.android.cart.kit.protocol.navi;

import android.content.Context;
import android.os.Bundle;

public interface IACKNavigator {

    interface Page {
        int SKU = 1;
        int DETAIL = 2;
        int SHOP = 3;
        int ORDER = 4;
    }

    boolean openUrl(Context context, String url, Bundle extras);

    boolean openUrlForResult(Context context, String url, int requestCode, Bundle extras);

    boolean openPage(Context context, int pageId, Bundle extras);
}
