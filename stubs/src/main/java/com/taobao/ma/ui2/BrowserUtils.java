// Stand-in for the scan SDK's browser helper (com.taobao.ma.ui2.BrowserUtils): opens a url in the phone's browser.
package com.taobao.ma.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class BrowserUtils {

    private BrowserUtils() {
    }

    static void openAnUrlByBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
