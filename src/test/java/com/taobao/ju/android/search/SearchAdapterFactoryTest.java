package com.taobao.ju.android.search;

import android.content.Intent;
import android.net.Uri;

import com.ju.wireless.module.search.adapter.juimpl.JuOreoActWeappOpenUrl;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.tmall.wireless.datatype.TMStaRecord;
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

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** The app's open-url action takes the page's click tracking, with the action's effect values, to the page it opens. */
    @Test
    public void anOpenUrlActionCarriesTheClickTrackingToThePageItOpens() {
        String url = UrlInterceptor.intercept("jhs://go/ju/tm_search?q=tea");
        Intent juapp = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("AdapterFactory", JU_FACTORY);
        SearchBaseActivity page = Robolectric.buildActivity(SearchBaseActivity.class, juapp).setup().get();
        WeAppEnvironment.init(page.getApplication()); // as the page's WeApp engine starts
        WeAppActionDO open = new WeAppActionDO();
        open.param = new HashMap<String, Object>();
        open.param.put("url", "jhs://go/ju/home");
        open.param.put("effect", "{\"otherParam\":{\"pos\":\"3\"}}");
        new JuOreoActWeappOpenUrl().execute(new WeAppComponent(page, new WeAppComponentDO(), null, null, null), open);
        Intent next = shadowOf(page).getNextStartedActivity();
        TMStaRecord tracking = (TMStaRecord) next.getSerializableExtra("key_intent_sta_data_v2");
        assertNotNull("the opened page gets the tracking record", tracking);
        assertEquals("3", tracking.getOtherParamList().get("pos"));
    }
}
