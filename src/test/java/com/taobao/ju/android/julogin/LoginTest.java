package com.taobao.ju.android.julogin;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.ui.PlaceHolderActivity;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ResultActivity;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.ui.setting.SettingActivity;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.login4android.api.LoginActivity;
import com.taobao.login4android.api.aidl.ILogin;
import com.taobao.login4android.api.aidl.ITokenCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in: a screen that needs it asks through LoginManager, the login screen hosts LoginFragment. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final List<String> localActions = new ArrayList<String>();

    private TabMainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                localActions.add(intent.getAction());
            }
        }, new IntentFilter("com.ali.user.sdk.login.SUCCESS"));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                localActions.add(intent.getAction());
            }
        }, new IntentFilter("com.ali.user.sdk.login.FAIL"));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the login screen that the last Login.login started; returns its LoginFragment. */
    private static LoginActivity openLoginScreen() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void signIn(LoginActivity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.jhs_et_login_username)).setText(account);
        ((EditText) screen.findViewById(R.id.jhs_et_login_password)).setText(password);
        screen.findViewById(R.id.jhs_bt_login).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCartTabAsksForSignInAndLoginFragmentSignsIn() {
        TabMainActivity main = launch();
        TabBar tabBar = (TabBar) main.findViewById(R.id.jhs_tbMain);
        tabBar.clickTab(2);
        assertEquals(0, main.getTabHost().getCurrentTab());

        LoginActivity screen = openLoginScreen();
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof LoginFragment);
        signIn(screen, "jutester", "secret");

        assertTrue(screen.isFinishing());
        assertTrue(LoginManager.hasLogin());
        assertEquals("jutester", LoginManager.getNick());
        assertTrue(localActions.contains("com.ali.user.sdk.login.SUCCESS"));
        assertEquals(2, tabBar.getSelectedIndex());
    }

    /** The sign-in history keeps an account once: signing in with another type takes the place of its last one. */
    @Test
    public void anAccountSigningInWithAnotherTypeKeepsItsLatestSignInInTheHistory() {
        launch();
        LoginHistoryOperater history = new LoginHistoryOperater();
        assertTrue(history.updateHistory(new LoginHistory("jutester", 1000L, LoginHistory.TYPE_TAOBAO)));
        assertTrue(history.updateHistory(new LoginHistory("jutester", 2000L, LoginHistory.TYPE_ALIPAY)));

        LoginHistory latest = history.getLatestHistory();
        assertEquals(LoginHistory.TYPE_ALIPAY, latest.loginType);
        assertEquals(2000L, latest.loginTime);
        assertEquals(1, history.getHistoryList(null).size());
        history.close();
    }

    @Test
    public void theSettingsScreenLogsOutAndTheSessionEmpties() {
        launch();
        LoginManager.login();
        signIn(openLoginScreen(), "jutester", "secret");
        assertEquals("jutester", LoginManager.getNick());
        assertTrue(LoginManager.getUserIdLong() > 0);

        JuNavigator.from(RuntimeEnvironment.getApplication()).toUri("jhs://go/ju/settings");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.jhs_fl_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jhs_jui_dialog_positive).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(LoginManager.hasLogin());
        assertNull(LoginManager.getNick());
        assertNull(LoginManager.getSid());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theInjectedLoginProxyLogsOutRatherThanStartingALogin() {
        launch();
        LoginManager.login();
        signIn(openLoginScreen(), "jutester", "secret");

        unnamed.LoginProxy.logout();
        ShadowLooper.idleMainLooper();
        assertFalse(LoginManager.hasLogin());
    }

    @Test
    public void anSsoResultThatNoServerCanCheckFailsAndClosesTheResultScreen() {
        launch();
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("ssoToken", "t1");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(localActions.contains("com.ali.user.sdk.login.FAIL"));
        assertTrue(activity.isFinishing());
        assertFalse(LoginManager.hasLogin());
    }

    @Test
    public void theLoginServiceHandsOutTokensAndItsLogoutOpensTheLoginPage() throws Exception {
        launch();
        LoginManager.login();
        signIn(openLoginScreen(), "jutester", "secret");
        ILogin login = (ILogin) Robolectric.buildService(JuLoginService.class).create().get().onBind(new Intent());
        assertTrue(login.refreshCookies());
        assertTrue(CookieManager.getInstance().getCookie("https://taobao.com").contains("unb=" + LoginManager.getUserId()));
        final String[] token = new String[1];
        login.applyToken(new ITokenCallback() {
            public void onSucess(String value) {
                token[0] = value;
            }

            public void onFail(String errorCode, String errorMsg) {
                token[0] = errorCode;
            }
        });
        assertEquals(LoginManager.getLoginToken(), token[0]);

        login.logout(true);
        ShadowLooper.idleMainLooper();
        assertFalse(LoginManager.hasLogin());
        assertFalse(login.refreshCookies());
        openLoginScreen();
    }

    @Test
    public void theLoginScreenRefusesEmptyFieldsAndClosingItCancelsTheTabSwitch() {
        TabMainActivity main = launch();
        TabBar tabBar = (TabBar) main.findViewById(R.id.jhs_tbMain);
        tabBar.clickTab(2);
        LoginActivity screen = openLoginScreen();

        signIn(screen, "jutester", "");
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        signIn(screen, "", "");
        assertEquals("账号和密码都为空", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.hasLogin());

        screen.findViewById(R.id.jhs_btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(0, main.getTabHost().getCurrentTab());
    }

    @Test
    public void aRouteThatNeedsSignInOpensAfterSigningIn() {
        launch();
        JuNavigator.from(RuntimeEnvironment.getApplication()).toUri("jhs://go/ju/settings?_login=true");
        signIn(openLoginScreen(), "jutester", "secret");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        LoginManager.logout();
    }

    /** Opens the web check the way the login SDK does (an intent with the url and the token); returns its web view. */
    private static WebView openWebCheck(PlaceHolderActivity[] page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceHolderActivity.class)
                .putExtra("UrlKey", "https://login.m.taobao.com/check.htm?from=login").putExtra("UrlToken", "tok-1");
        page[0] = Robolectric.buildActivity(PlaceHolderActivity.class, intent).setup().get();
        return (WebView) ((ViewGroup) page[0].findViewById(R.id.relativeLayout_webview)).getChildAt(0);
    }

    @Test
    public void aWebCheckThatCallsTheBridgeSignsInByTokenAndCloses() {
        launch();
        PlaceHolderActivity[] page = new PlaceHolderActivity[1];
        WebView webView = openWebCheck(page);
        assertEquals("https://login.m.taobao.com/check.htm?from=login&callback=https://www.alipay.com/webviewbridge",
                shadowOf(webView).getLastLoadedUrl());

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://www.alipay.com/webviewbridge?action=quit"));
        assertTrue(LoginManager.hasLogin());
        assertEquals("tok-1", LoginManager.getNick());
        assertTrue(page[0].isFinishing());
    }

    @Test
    public void theWebCheckLeavesOtherPagesAndActionsToTheWebViewAndConfirmLoginTakesTheBridgesToken() {
        launch();
        PlaceHolderActivity[] page = new PlaceHolderActivity[1];
        WebView webView = openWebCheck(page);
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://login.m.taobao.com/next.htm?action=quit"));
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://www.alipay.com/webviewbridge?action=unknown"));
        assertFalse(page[0].isFinishing());

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://www.alipay.com/webviewbridge?action=mobile_confirm_login"));
        assertFalse(LoginManager.hasLogin());
        assertTrue(page[0].isFinishing());

        webView = openWebCheck(page);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://www.alipay.com/webviewbridge?action=mobile_confirm_login&token=h5-tok");
        assertEquals("h5-tok", LoginManager.getNick());
    }
}
