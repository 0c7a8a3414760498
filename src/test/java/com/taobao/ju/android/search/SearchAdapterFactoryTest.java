package com.taobao.ju.android.search;

import android.content.Intent;
import android.net.Uri;

import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.adapter.taobaoimpl.TaobaoBizConfigAdapter;
import com.tmall.wireless.module.search.adapter.taobaoimpl.TbOreoAdapterWeappMtopRequest;
import com.tmall.wireless.module.search.xbase.activity.SearchBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search module's screens pick their adapter factory: a search url that the app's interceptor
 * marked as its own (searchType=juapp) takes the factory named in the AdapterFactory extra, any
 * other search type the Taobao one, whose adapters the screens then get.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAdapterFactoryTest {

    private static final String JU_FACTORY = "com.ju.wireless.module.search.adapter.juimpl.JuAdapterFactory";

    @Test
    public void aJuappSearchTakesTheNamedFactoryAndAnotherSearchTheTaobaoOne() {
        String url = UrlInterceptor.intercept("jhs://go/ju/tm_search?q=tea");
        Intent juapp = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("AdapterFactory", JU_FACTORY);
        Robolectric.buildActivity(SearchBaseActivity.class, juapp).create();
        assertEquals(JU_FACTORY, AdapterFactoryLoader.getAdapterFactoryList().get(0));

        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("jhs://go/ju/tm_search?q=tea&searchType=tmall"));
        Robolectric.buildActivity(SearchBaseActivity.class, other).create();
        assertEquals(AdapterFactoryLoader.TAOBAO_ADAPTER_FACTORY, AdapterFactoryLoader.getAdapterFactoryList().get(0));
        // The Taobao factory is found by that name and serves the screens' adapters.
        assertTrue(AdapterFactoryLoader.getAdapter(BizConfigAdapter.class) instanceof TaobaoBizConfigAdapter);
        AdapterFactoryLoader.getAdapterFactoryList().remove(AdapterFactoryLoader.TAOBAO_ADAPTER_FACTORY);
        AdapterFactoryLoader.refreshAdapter();
    }

    /** The network adapter that search registers holds no screen: a failed send-request action still shows its toast. */
    @Test
    public void aFailedSendRequestWithoutAScreenShowsItsToast() {
        new TbOreoAdapterWeappMtopRequest(RuntimeEnvironment.getApplication())
                .onError(0, null, new SendRequestActionExecutor.SendRequestActionContext());
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
    }
}
