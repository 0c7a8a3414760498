package com.taobao.ju.android.life;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.view.SelectCityActivity;
import com.taobao.jusdk.model.CityItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The embedded version's city chooser, reached by its route tmall://go/ju/city_chooser. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    private static SelectCityActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("tmall://go/ju/city_chooser?city=杭州");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), started.getComponent().getClassName());
        SelectCityActivity chooser = Robolectric.buildActivity(SelectCityActivity.class, started).setup().visible().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        return chooser;
    }

    private static List<String> cities(SelectCityActivity chooser) {
        ListAdapter adapter = ((StickyListHeadersListView) chooser.findViewById(R.id.jhs_SelectCity_list_citys)).getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((CityItem) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void listsTheServersCitiesByPinyinAndHandsBackTheOnePicked() throws Exception {
        SelectCityActivity chooser = open();
        // 长沙 and 重庆 sort under C by their place-name readings
        List<String> names = cities(chooser);
        assertEquals(names.toString(), 6, names.size());
        assertEquals("北京", names.get(0));
        assertTrue(names.toString(), names.indexOf("长沙") < names.indexOf("广州") && names.indexOf("重庆") < names.indexOf("广州"));

        ((EditText) chooser.findViewById(R.id.jhs_SelectCity_et_city)).setText("HZ");
        assertEquals("[杭州]", cities(chooser).toString());

        StickyListHeadersListView list = (StickyListHeadersListView) chooser.findViewById(R.id.jhs_SelectCity_list_citys);
        list.getWrappedList().performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("杭州", shadowOf(chooser).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void aSearchWithASpaceBetweenTheInitialsFindsTheCity() throws Exception {
        SelectCityActivity chooser = open();
        ((EditText) chooser.findViewById(R.id.jhs_SelectCity_et_city)).setText("b j");
        assertEquals("[北京]", cities(chooser).toString());
    }
}
