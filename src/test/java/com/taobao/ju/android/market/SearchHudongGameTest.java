package com.taobao.ju.android.market;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.JuInitManager;
import com.taobao.ju.android.R;
import com.taobao.ju.android.category.CategoryTabFragment;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.InteractMarket;
import com.taobao.ju.android.interaction.InteractionService;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.search.view.SearchActivity;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A marketing game from the start: a searched word that the server has a hudong game for pops the game's page. */
@RunWith(RobolectricTestRunner.class)
public class SearchHudongGameTest {

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aSearchedWordWithAGamePopsTheGamesPage() throws InterruptedException {
        LocalServer.get().store().put("hudong", "layers", JSONArray.parseArray("[{\"gameType\":\"17\",\"authCode\":\"登山杖\","
                + "\"model\":{\"actionTrait\":\"1\",\"actionData\":{\"url\":\"http://localhost/hudong/stick.html\",\"times\":1}}}]"));
        final List<String> popped = new ArrayList<String>();
        Application app = RuntimeEnvironment.getApplication();
        // A new process: the start's singletons begin afresh (Robolectric keeps statics between tests).
        ReflectionHelpers.setStaticField(JuInitManager.class, "sInstance", ReflectionHelpers.callConstructor(JuInitManager.class));
        ReflectionHelpers.setStaticField(InteractMarket.class, "instance", null);
        // Android's part: the service that the action names answers the bind.
        Intent bind = new Intent().setAction(IInteractSDKProvider.SERVICE_INTERACT_SDK).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, InteractionService.class),
                Robolectric.setupService(InteractionService.class).onBind(bind));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                popped.add(intent.getStringExtra("event"));
            }
        }, new IntentFilter("com.alibaba.poplayer.PopLayer.action.POP"));
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        // What the application's first-activity callback calls (JuAppExt keeps the JVM's first application).
        JuInitManager.getInstance().startInitDelay();

        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The start's first tasks bind the interaction service in the background.
        for (int i = 0; i < 100 && PopLayerService.getBinder() == null; i++) {
            settle(100);
        }
        assertNotNull("the start bound the interaction service", PopLayerService.getBinder());
        ((TabBar) main.findViewById(R.id.jhs_tbMain)).clickTab(1);
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        HomeTabActivity tab = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().visible().get();
        settle(600);
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryTabFragment) {
                f.getView().findViewById(R.id.jhs_category_top_search_btn).performClick();
            }
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle(600);
        ((EditText) search.findViewById(R.id.jhs_et_search_text)).setText("登山杖");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle(1500);

        assertEquals(1, popped.size());
        String uuid = popped.get(0).substring("poplayer://".length());
        assertTrue(PopLayerService.getConfigPoplayerByUuid(uuid).contains("http://localhost/hudong/stick.html"));
    }
}
