package com.taobao.weapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ju.wireless.module.search.adapter.juimpl.JuOreoAdapterWeappMtopRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The WeApp engine renders a page protocol into views, its texts bound to the data pool and its conditions applied. */
@RunWith(RobolectricTestRunner.class)
public class WeAppEngineTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aProtocolRendersItsViewTreeWithTheDataPoolsValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeAppEngine engine = new WeAppEngine(activity);
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("title", "Deals of the day");
        String protocol = "{\"page\":\"deals\",\"view\":{\"type\":\"linearLayout\",\"subViews\":["
                + "{\"type\":\"textView\",\"dataBinding\":{\"value\":\"$title\"}},"
                + "{\"type\":\"textView\",\"dataBinding\":{\"value\":\"fixed\"}}]}}";

        View root = engine.renderWithProtocol(protocol, extra);
        ShadowLooper.idleMainLooper();

        assertNotNull(root);
        List<String> shown = new ArrayList<String>();
        texts(root, shown);
        assertTrue(shown.toString(), shown.contains("Deals of the day"));
        assertTrue(shown.toString(), shown.contains("fixed"));
        assertEquals("deals", engine.getProtocol().page);
    }

    @Test
    public void aValueWrittenUnderTheDataPrefixShowsWhereItsBindingReads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeAppEngine engine = new WeAppEngine(activity);
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("title", "Deals of the day");
        View root = engine.renderWithProtocol("{\"page\":\"deals\",\"view\":{\"type\":\"textView\",\"dataBinding\":{\"value\":\"$title\"}}}", extra);
        ShadowLooper.idleMainLooper();

        engine.putToDataPool("$data.title", "Flash sale");
        engine.getRootComponent().refreshView();
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<String>();
        texts(root, shown);
        assertEquals("[Flash sale]", shown.toString());
    }

    private static List<String> render(String flag) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("flag", flag);
        String protocol = "{\"page\":\"deals\",\"view\":{\"type\":\"textView\",\"dataBinding\":{\"value\":\"normal\"},"
                + "\"conditions\":[{\"type\":\"==\",\"left\":\"$flag\",\"right\":\"yes\",\"dataBinding\":{\"value\":\"flagged\"}}]}}";
        View root = new WeAppEngine(activity).renderWithProtocol(protocol, extra);
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<String>();
        texts(root, shown);
        return shown;
    }

    @Test
    public void aConditionThatHoldsAppliesItsBindings() {
        assertEquals("[flagged]", render("yes").toString());
        assertEquals("[normal]", render("no").toString());
    }

    @Test
    public void aTabViewShowsItsTitlesWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String protocol = "{\"page\":\"deals\",\"view\":{\"type\":\"simpleTabView\","
                + "\"headerView\":{\"dataBinding\":{\"array\":[{\"title\":\"Today\"},{\"title\":\"Tomorrow\"}]}},"
                + "\"subViews\":[{\"type\":\"textView\",\"dataBinding\":{\"value\":\"a\"}},"
                + "{\"type\":\"textView\",\"dataBinding\":{\"value\":\"b\"}}]}}";
        View root = new WeAppEngine(activity).renderWithProtocol(protocol, new HashMap<String, Object>());
        ShadowLooper.idleMainLooper();
        TextView title = label(root, "Tomorrow");
        assertNotNull(title);
        title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(String.valueOf(title.getMeasuredHeight()), title.getMeasuredHeight() >= title.getLineHeight());
    }

    @Test
    public void aComponentQueryThatFailsAfterTheLibraryIsDestroyedIsDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeAppEngine engine = new WeAppEngine(activity);
        final boolean[] failed = new boolean[1];
        engine.setNetworkRequestAdapter(new JuOreoAdapterWeappMtopRequest(activity) {
            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                super.onError(requestType, response, context);
                failed[0] = true;
            }
        });
        engine.asyncRenderWithComponentType("deals_banner", new HashMap<String, Object>());
        engine.getWeAppComponentLibraryManager().destroy();
        for (int i = 0; i < 100 && !failed[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(failed[0]);
    }

    private static TextView label(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = label(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
