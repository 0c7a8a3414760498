package com.taobao.ju.android.h5;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.ju.android.R;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.h5.params.WebPageParams;
import com.taobao.ju.android.ui.common.JuWindVaneActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.login4android.api.Login;

import localserver.LocalServer;
import mtopsdk.common.util.LocalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: the webview route opens JuWindVaneActivity, and the page's JS bridge calls reach the app's plugins. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static ActivityController<JuWindVaneActivity> screen;

    private static WebView openPage(String route) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Robolectric.buildActivity(TabMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();

        JuNavigator.from(app).toUri(route);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JuWindVaneActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(JuWindVaneActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return screen.get().mWindVaneFragment.webView;
    }

    /** What the page's window.WindVane.call does: a prompt of the call's hybrid:// url. */
    private static String call(WebView web, String call) {
        JsPromptResult result = new JsPromptResult(done -> { });
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), call, "", result));
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void aPageFromTheRouteCallsTheDeviceInfoPlugin() {
        WebView web = openPage("jhs://go/ju/webview?url=" + Uri.encode("http://localhost/h5/act.html"));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://localhost/h5/act.html"));

        String answer = call(web, "hybrid://TBDeviceInfo:7/getInfo?%7B%7D");
        assertTrue(answer, answer.startsWith("window.WindVane&&window.WindVane.onSuccess(\"7\","));
        assertTrue(answer, answer.contains(EnvConfig.TTID));
        assertTrue(answer, answer.contains("HY_SUCCESS"));
    }

    /** The app's own page may switch the network layer's https; another host's page is refused and changes nothing. */
    @Test
    public void onlyTheAppsOwnPagesSwitchHttps() {
        WebView own = openPage("jhs://go/ju/webview?url=" + Uri.encode("http://localhost/h5/act.html"));
        assertTrue(call(own, "hybrid://JHSNative:21/setHttpsStatus").contains("onSuccess(\"21\""));
        assertFalse(LocalConfig.getInstance().enableSsl);
        call(own, "hybrid://JHSNative:22/setHttpsStatus");
        assertTrue(LocalConfig.getInstance().enableSsl);

        WebView other = openPage("https://help.example/markets/app-mic-setup");
        assertTrue(call(other, "hybrid://JHSNative:23/setHttpsStatus").contains("onFailure(\"23\""));
        assertTrue(LocalConfig.getInstance().enableSsl);
    }

    /** Signed in, the app's own page gets the session id in its url; a page on another host gets none. */
    @Test
    public void theSessionIdGoesOnlyToTheAppsOwnPages() {
        Login.signIn("reader", "secret");
        String own = new WebPageParams().decorateUrl(null, "http://localhost/h5/act.html");
        assertTrue(own, own.contains("sid=" + Login.getSid()));
        String other = new WebPageParams().decorateUrl(null, "https://help.example/markets/app-mic-setup");
        assertTrue(other, other.contains("ttid=") && !other.contains("sid="));

        WebView web = openPage("https://help.example/markets/app-mic-setup");
        assertFalse(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("sid="));
    }

    @Test
    public void aPageAskingForTheNetworkTypeGetsIt() {
        WebView web = openPage("jhs://go/ju/webview?url=" + Uri.encode("http://localhost/h5/act.html"));
        String answer = call(web, "hybrid://JHSNative:13/getNetworkType?%7B%7D");
        assertTrue(answer, answer.startsWith("window.WindVane&&window.WindVane.onSuccess(\"13\","));
        assertTrue(answer, answer.contains("\\\"type\\\":"));
    }

    @Test
    public void aWebUrlOpensTheWebScreenWhereUnknownCallsFailAndOtherPromptsAreLeftToThePage() {
        // The home's microphone help hands its https page to JuNavigator.
        WebView web = openPage("https://help.example/markets/app-mic-setup");
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://help.example/markets/app-mic-setup"));
        assertTrue(call(web, "hybrid://NoSuchPlugin:8/run?%7B%7D").contains("onFailure(\"8\",\"{\\\"ret\\\":\\\"HY_NO_HANDLER\\\"}\")"));
        assertTrue(call(web, "hybrid://TBDeviceInfo:9/noSuchMethod").contains("onFailure(\"9\""));
        assertFalse(shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "your name?", "", new JsPromptResult(done -> { })));
    }

    @Test
    public void aPageThatCalledTheAppEventPluginHearsTheAppBecomeActiveAgainWithItsWaitingData() {
        WebView web = openPage("jhs://go/ju/webview?url=" + Uri.encode("http://localhost/h5/act.html"));
        call(web, "hybrid://WVAppEvent:3/listen");

        screen.pause();
        ((IWVWebView) web).setDataOnActive("{\"from\":\"push\"}");
        screen.resume();
        String event = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"WV.Event.APP.Active\"") && event.contains("push"));
        assertEquals(null, ((IWVWebView) web).getDataOnActive());
    }

    @Test
    public void aPagesShareCallOffersThePanelWhoseQrCodeHoldsItsLink() throws Exception {
        WebView web = openPage("jhs://go/ju/webview?url=" + Uri.encode("http://localhost/h5/act.html"));
        String link = "http://localhost/h5/act.html?from=share";
        call(web, "hybrid://JHSNative:5/showShareDialog?" + Uri.encode("{\"title\":\"秋季上新\",\"text\":\"好货五折\",\"url\":\"" + link + "\"}"));

        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        View target = find(panel, "二维码");
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();

        ImageView qr = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.jhs_jui_qr_share_img);
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(code).getText());
    }

    /** A page's mtop call (the mtop client's WindVane plugin) gets the gateway's answer; a call that needs a session
     * while nobody is signed in fails with the gateway's refusal. */
    @Test
    public void aPagesMtopCallGetsTheGatewaysAnswerOrItsRefusal() throws Exception {
        LocalServer.get().store().put("misc", "act_banner", "autumn.png");
        WebView web = openPage("jhs://go/ju/webview?url=" + Uri.encode("http://localhost/h5/act.html"));

        call(web, "hybrid://MtopWVPlugin:11/send?" + Uri.encode("{\"api\":\"mtop.ju.config.miscdata.gets\",\"v\":\"1.0\","
                + "\"param\":{\"param\":\"[{\\\"group\\\":\\\"act\\\",\\\"key\\\":\\\"banner\\\"}]\"}}"));
        String answer = answerTo(web, "11");
        assertTrue(answer, answer.startsWith("window.WindVane&&window.WindVane.onSuccess(\"11\","));
        assertTrue(answer, answer.contains("autumn.png") && answer.contains("SUCCESS"));

        call(web, "hybrid://MtopWVPlugin:12/send?" + Uri.encode("{\"api\":\"mtop.ju.config.miscdata.gets\",\"v\":\"1.0\",\"ecode\":1,\"param\":{}}"));
        answer = answerTo(web, "12");
        assertTrue(answer, answer.startsWith("window.WindVane&&window.WindVane.onFailure(\"12\",") && answer.contains("FAIL_SYS_SESSION_EXPIRED"));
    }

    /** The page's callback for the call with this id, once the gateway's answer is back on the main thread. */
    private static String answerTo(WebView web, String id) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && js.contains("(\"" + id + "\",")) {
                return js;
            }
            Thread.sleep(20);
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
