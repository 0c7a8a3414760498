/*
 * Routes URL-bearing intents to this activity and hosts a page fragment built from that URL.
 * tryRouteToLuaView reads the URL from the intent's data or PARAM_URL extra. If
 * UrlHelper.intercept returns non-null, it starts this activity with the URL as an extra and
 * finishes the caller. During initData, initFragment reads the URL again, builds a fragment
 * through PageUtil and places it in the jhs_fg_content container, or finishes when no fragment
 * results. Back presses and getHandler delegate to mFragment according to its type.
 */
package com.taobao.ju.android.compat.luaview.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.juplugin.JuPluginBaseActivity;
import com.taobao.ju.android.compat.fragment.JuWVUCWebViewFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.luaview.JuLuaViewFragment;
import com.taobao.ju.android.compat.url.UIUrl;
import com.taobao.ju.android.compat.url.UrlHelper;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

@UIUrl(urls = {"taobao://go/ju/luaview"})
public class LuaViewActivity extends JuPluginBaseActivity implements IJPageTrackProvider {
    // Set only by initFragment; stays null when there is no URL or no fragment, which
    // onBackPressed and getHandler both tolerate.
    Fragment mFragment;
    // When activity is null or intercept returns null, nothing happens and the caller stays open.
    public static void tryRouteToLuaView(Activity activity, Intent intent) {
        if (activity != null) {
            String url = getUrlFromIntent(intent);
            boolean shouldStartLuaViewActivity = false;
            if (url != null) {
                if (UrlHelper.intercept(url) != null) {
                    shouldStartLuaViewActivity = true;
                }
            }
            if (shouldStartLuaViewActivity) {
                Intent newActivityIntent = new Intent(activity, LuaViewActivity.class);
                // The new intent carries no data URI, so getUrlFromIntent in the new activity
                // takes the extra branch.
                newActivityIntent.putExtra(ParamType.PARAM_URL.getName(), url);
                activity.startActivity(newActivityIntent);
                // The caller is closed so this page takes its place in the back stack.
                activity.finish();
            }
        }
    }

    // A data URI wins over the extra and is trimmed; the extra is returned untrimmed. Returns null
    // for a null intent or when neither is present.
    private static String getUrlFromIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            String url = null;
            if (uri != null) {
                url = uri.toString().trim();
            } else if (intent.hasExtra(ParamType.PARAM_URL.getName())) {
                url = intent.getStringExtra(ParamType.PARAM_URL.getName());
            }
            return url;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_fragment_container);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        String url = getUrlFromIntent(getIntent());
        if (url != null) {
            // Falls back to the raw URL when addIsTabParams yields null.
            String tabUrl = UrlHelper.addIsTabParams(url);
            mFragment = PageUtil.createFragmentByUrl(this, tabUrl == null ? url : tabUrl);
            if (mFragment != null) {
                getSupportFragmentManager()
                        .a()
                        .b(R.id.jhs_fg_content, mFragment)
                        .e(mFragment)
                        .c();
                return;
            }
        }
        // Reached when there is no URL or PageUtil returned no fragment, so the activity closes
        // instead of showing an empty container.
        finish();
    }

    @Override
    public String getPageName() {
        Fragment fragment = null;
        if (getSupportFragmentManager() != null) {
            // Queries the fragment currently in the container rather than mFragment.
            fragment = getSupportFragmentManager().a(R.id.jhs_fg_content);
        }
        // Uses the base page name when the container is empty or its fragment is not a provider.
        return fragment instanceof IJPageTrackProvider ? ((IJPageTrackProvider) fragment).getPageName() : super.getPageName();
    }

    @Override
    public void onBackPressed() {
        if (mFragment instanceof JuWVUCWebViewFragment) {
            // A false return means the fragment did not consume the press, so the activity's
            // default back handling runs.
            boolean superBackPress = !((JuWVUCWebViewFragment) mFragment).onBackPressed();
            if (superBackPress) {
                super.onBackPressed();
            }
        } else if (mFragment instanceof JuLuaViewFragment) {
            boolean superBackPress = !((JuLuaViewFragment) mFragment).onBackPressed();
            if (superBackPress) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    // Returns null for any other fragment type, and before initFragment has set one.
    public Handler getHandler() {
        if (mFragment != null && mFragment instanceof JuWVUCWebViewFragment) {
            return ((JuWVUCWebViewFragment) mFragment).getHandler();
        }
        return null;
    }
}
