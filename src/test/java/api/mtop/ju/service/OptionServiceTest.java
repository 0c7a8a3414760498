package api.mtop.ju.service;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old SDK's option service asks the server for a channel's options and hands the bound answer to its listener. */
@RunWith(RobolectricTestRunner.class)
public class OptionServiceTest {

    @Test
    public void aChannelsOptionsReachTheListener() throws InterruptedException {
        final List<String> heard = new ArrayList<String>();
        final List<Object> options = new ArrayList<Object>();
        INetListener listener = new INetListener() {
            public void onUIBefore(int requestType, Object reqContext) {
                heard.add("before");
            }

            public void onError(int requestType, MtopResponse o, Object reqContext) {
                heard.add("error " + (o == null ? null : o.getRetCode()));
            }

            public void onException(int requestType, Object reqContext, GenericException e) {
                heard.add("exception");
            }

            public void onSuccess(int requestType, MtopResponse o, BaseOutDo baseOutDo, Object reqContext) {
                heard.add("success " + requestType);
                options.add(baseOutDo.getData());
            }

            public void onUITaskEnd(int requestType, Object reqContext) {
                heard.add("end");
            }
        };

        new OptionService(RuntimeEnvironment.getApplication(), null).getOptionUniversalCategory("4400", listener);
        for (int i = 0; i < 50 && !heard.contains("end"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("[before, success " + OptionService.GET_OPTION_UNIVERSAL_CATEGORY + ", end]", heard.toString());
        assertTrue(options.get(0) instanceof List);
        assertFalse(((List<?>) options.get(0)).isEmpty());
    }
}
