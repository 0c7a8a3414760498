// Stand-in for the order SDK's navigation protocol (not in the tree): the app joins its implementation, the order
// screens open urls and native pages through it.
package com.taobao.order.protocol;

import android.content.Context;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;

public interface NavigateProtocol extends Definition {
    void openUrl(Context context, String url);

    void openUrl(Context context, String url, Bundle bundle);

    void openNativePage(Context context, String action);

    void openNativePage(Context context, String action, Bundle extras);
}
