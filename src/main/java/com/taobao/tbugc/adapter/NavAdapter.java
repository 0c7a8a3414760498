/*
 * Routes UGC navigation through the Nav router: both methods attach the bundle as extras and open
 * the URL, and the second also asks for a result under the given request code.
 */
package com.taobao.tbugc.adapter;

import android.content.Context;
import android.os.Bundle;

import com.taobao.android.nav.Nav;
import com.taobao.android.ugc.adapter.INavAdapter;

public class NavAdapter implements INavAdapter {


    @Override
    public void navigation(Context context, String url, Bundle bundle) {
        Nav.from(context).withExtras(bundle).toUri(url);
    }

    @Override
    public void navigationForResult(Context context, String url, Bundle bundle, int requestCode) {
        Nav.from(context).withExtras(bundle).forResult(requestCode).toUri(url);
    }
}
