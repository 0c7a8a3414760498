package com.garletra.android.framework.agent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The FIDO agent's page bridges hand a page's request to the agent and its answer to the page's callback (with no
 * FIDO service on the phone, the answer is NOT_INSTALLED). */
@RunWith(RobolectricTestRunner.class)
public class FidoBridgeTest {
    private static final String PAGE = "http://localhost/h5/pay.html";
    private static final String REQUEST = "{\"Op\":\"OSTP\"}";
    private final List<String> evaluated = new ArrayList<>();

    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.setOrigin(PAGE);
        return params;
    }

    /** The scripts evaluated once count of them have come, or after five seconds. */
    private List<String> evaluated(int count) throws InterruptedException {
        for (int i = 0; i < 250 && evaluated.size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return evaluated;
    }

    @Test
    public void theChromiumBridgeAnswersTheRequestToItsCallback() throws Exception {
        FIDOSDKChromium bridge = new FIDOSDKChromium(RuntimeEnvironment.getApplication(), params());
        bridge.setJSEvaulator(evaluated::add);
        bridge.process(REQUEST, "fido.onResult", PAGE);

        String js = evaluated(1).isEmpty() ? null : evaluated.get(0);
        assertTrue(js, js != null && js.startsWith("javascript:fido.onResult('") && js.contains("NOT_INSTALLED"));
    }

    @Test
    public void aCallbackThatIsNoFunctionNameIsNotRun() throws Exception {
        FIDOSDKWebKit bridge = new FIDOSDKWebKit(RuntimeEnvironment.getApplication(), params());
        bridge.setJSEvaulator(evaluated::add);
        bridge.process("", REQUEST, "fido.onResult()");
        bridge.process("", REQUEST, "fido.onResult");

        evaluated(2);
        assertEquals(evaluated.toString(), 1, evaluated.size());
        assertTrue(evaluated.get(0), evaluated.get(0).startsWith("javascript:fido.onResult('"));
    }
}
