/*
 * Hosts the order-creation page. When the order-create degrade switch is on, it builds a URL from
 * the launch intent's order parameters and hands it off through a global event. Otherwise it loads
 * the native page through a page loader, which is unloaded on destroy.
 */
package com.taobao.ju.android.purchase;

import android.os.Bundle;

import com.taobao.android.purchase.kit.a_2;
import com.taobao.android.trade.event.e;
import com.taobao.ju.android.event.OpenUrlEvent;
import com.taobao.ju.android.common.SdkSwitchCache;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.utils.MemoryLeakFixer;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.network.k;

import java.util.Map;

public class JuPurchaseActivity extends PurchaseCoreActivity implements IJPageTrackProvider{

    private a_2 pageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SdkSwitchCache.getInstance().isOrderCreatePageDegrade()) {
            // degraded: open the order create page by url instead
            Map<String, String> params = k.makeBuildOrderParams(getIntent());
            // Each entry is appended as &key=value with values left unencoded; for example, params
            // {id=5} turn the base URL into base&id=5.
            StringBuilder builder = new StringBuilder(EnvConfig.getOrderCreateUrl());

            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }

            openUrl(builder.toString());
        } else {
            pageLoader = new a_2(this);

            pageLoader.load(null);
        }
    }

    private void openUrl(String url) {
        OpenUrlEvent event = new OpenUrlEvent();
        event.url = url;
        event.activity = this;
        // The event is flagged to finish this activity once the URL is opened, so the degraded
        // path does not leave this page open behind it.
        event.needFinishActivity = true;

        e.getInstance("global").postEvent(event);
    }

    @Override
    protected void onDestroy() {
        // pageLoader is set only on the native path, so it is null here when the page was
        // degraded.
        if(pageLoader != null){
            pageLoader.unload();
        }
        MemoryLeakFixer.fixSamsungEmojiMemoryLeak();
        super.onDestroy();
    }

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void updatePageProps() {

	}
}
