package com.taobao.ugc.rate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.task.Coordinator;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.factory.ComponentFactory;
import com.taobao.ugc.rate.component.ImpressionComponent2;
import com.taobao.ugc.rate.component.RatingComponent;
import com.taobao.ugc.rate.widget.RatingGroup;
import com.taobao.ugc.rate.widget.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start's rate-module step registers the rating page's components: the UGC factory builds them by the page data's types. */
@RunWith(RobolectricTestRunner.class)
public class RateComponentsTest {

    private AndroidContext page;
    private JSONObject published;

    @Before
    public void start() throws Exception {
        RuntimeEnvironment.getApplication();
        // The start's steps run one after another on the coordinator's single thread: wait for them.
        Coordinator.getDefaultThreadPoolExecutor().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(20, TimeUnit.SECONDS);
        page = new AndroidContext() {
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            public ViewGroup getParentView() {
                return null;
            }

            public List<Component> getRootComponents() {
                return new ArrayList<>();
            }

            public String getTrackId() {
                return null;
            }
        };
    }

    @Test
    public void aRequiredStarRatingIsPublishedOnceChosen() {
        assertNull(ComponentFactory.newInstance("noSuchType", page));
        Component rating = ComponentFactory.newInstance("rateStar", page);
        assertTrue(rating instanceof RatingComponent);
        Fields fields = new Fields("{\"title\":\"描述相符\",\"isNeeded\":true,\"starCount\":5,\"starTipMap\":{\"4\":\"好\"}}");
        rating.setContext(fields);

        assertFalse(rating.isValid());
        assertEquals("请给描述相符打分", ShadowToast.getTextOfLatestToast());

        RatingGroup stars = rating.getView().findViewById(R.id.rate_rating_group);
        stars.getChildAt(3).performClick();
        assertTrue(rating.isValid());
        rating.publish(listener());
        assertEquals(4, fields.json.getIntValue("starValue"));
        assertNotNull(published);
    }

    @Test
    public void impressionTagsAreChosenUpToTheLimit() {
        Component impression = ComponentFactory.newInstance("impressionWord", page);
        assertTrue(impression instanceof ImpressionComponent2);
        Fields fields = new Fields("{\"maxChoose\":2,\"minChoose\":1,\"labels\":[{\"id\":\"a\",\"desc\":\"快\"},{\"id\":\"b\",\"desc\":\"好\"},{\"id\":\"c\",\"desc\":\"省\"}]}");
        impression.setContext(fields);
        assertFalse(impression.isValid());

        TagFlowLayout tags = impression.getView().findViewById(R.id.rate_ugc_flowlayout);
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        tags.getChildAt(1).performClick();
        assertEquals("最多只能选择2个印象", ShadowToast.getTextOfLatestToast());
        assertTrue(impression.isValid());

        impression.publish(listener());
        assertNotNull(published);
        List<String> chosen = new ArrayList<>();
        for (Object tag : fields.json.getJSONArray("selectedLabels")) {
            chosen.add(JSON.parseObject(JSON.toJSONString(tag)).getString("desc"));
        }
        chosen.sort(null);
        assertEquals(List.of("快", "省"), chosen);
    }

    @Test
    public void aRadioContainerBuildsItsChoicesAndPublishesOnceAllHave() {
        Fields container = new Fields("{}");
        Fields service = new Fields("{\"title\":\"物流服务\",\"isNeeded\":true,\"optionNum\":1,\"optionList\":[{},{}]}");
        Fields extras = new Fields("{\"title\":\"附加\",\"optionNum\":2,\"optionList\":[{},{},{}]}");
        service.type = extras.type = "rateRadio";
        container.children.add(service);
        container.children.add(extras);
        Component radios = ComponentFactory.newInstance("radioContainer", page);
        radios.setContext(container);

        assertFalse(radios.isValid());
        assertEquals("物流服务为必选项", ShadowToast.getTextOfLatestToast());
        ViewGroup rows = radios.getView().findViewById(R.id.rate_ugc_radioContainer);
        assertEquals(2, rows.getChildCount());
        ViewGroup serviceOptions = rows.getChildAt(0).findViewById(R.id.rate_ugc_radio_container);
        serviceOptions.getChildAt(1).performClick();
        assertTrue(radios.isValid());

        final int[] successes = new int[1];
        radios.publish(new OnPublishListener() {
            public void onSuccess(JSONObject data) {
                successes[0]++;
            }

            public void onError(String msg) {
            }
        });
        assertEquals(1, successes[0]);
        assertEquals(1, service.json.getJSONArray("optionList").getJSONObject(1).getIntValue("isChecked"));
        assertEquals(0, service.json.getJSONArray("optionList").getJSONObject(0).getIntValue("isChecked"));
        assertEquals(3, extras.json.getJSONArray("optionList").size());
    }

    @Test
    public void aVideoGuideWhoseStyleHasNoTextColourShowsItsTip() {
        Component guide = ComponentFactory.newInstance("videoGuide", page);
        guide.setContext(new Fields("{\"desc\":\"拍段视频\",\"nativeStyle\":{\"maxLines\":2,\"textColor\":\"\"}}"));
        TextView tips = guide.getView().findViewById(com.taobao.ugc.R.id.ugc_video_guide_tips);
        assertEquals("拍段视频", tips.getText().toString());
        assertEquals(View.VISIBLE, guide.getView().getVisibility());
    }

    private OnPublishListener listener() {
        published = null;
        return new OnPublishListener() {
            public void onSuccess(JSONObject data) {
                published = new JSONObject();
            }

            public void onError(String msg) {
            }
        };
    }

    /** The page data of one component, as the UGC engine hands it over. */
    static class Fields implements IComponentContext {
        final JSONObject json;
        final List<IComponentContext> children = new ArrayList<>();
        String type;

        Fields(String fields) {
            json = JSON.parseObject(fields);
        }

        public JSONObject getFields() {
            return json;
        }

        public void mergeDataJSONObject(JSONObject data) {
            json.putAll(data);
        }

        public String getId() {
            return "c1";
        }

        public String getType() {
            return type;
        }

        public JSONObject getDataJSONObject() {
            return null;
        }

        public JSONObject getStyleJSONObject() {
            return null;
        }

        public boolean getPrepose() {
            return false;
        }

        public String getPreposeUrl() {
            return null;
        }

        public Object getWrapper() {
            return null;
        }

        public String getStyleJSONString() {
            return null;
        }

        public List<IComponentContext> getChildrenContext() {
            return children;
        }

        public void addContext(IComponentContext context) {
        }
    }
}
