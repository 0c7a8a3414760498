/*
 * Hosts one CategoryTabFragment in the jhs_fl_content container and tags it with the "url" extra,
 * so back handling and foreground refresh can find that same instance later. On each start the
 * content is pushed below the status bar, and a backing view is painted there. Its color defaults
 * to translucent black unless setUserSetStatusBar overrides it. onResume and onPause toggle a flag
 * that gates forwarding tab clicks to the fragment. onResume also appends a stored spm value to
 * the launch Uri once and then deletes it from preferences.
 */
package com.taobao.ju.android.category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.TabClick;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * 聚分类act
 */
@UIUrl(urls = {"jhs://go/ju/tab"})
public class CategoryActivity extends JuActivity implements TabClick {
    // Stays "" unless the intent carries "_trackId". getStringExtra can still yield null there,
    // which is why getPageName checks for null.
    private String mTrackId = "";
    // Serves as the fragment tag in every lookup, so it is forced to non-null with "" as the
    // fallback.
    private String mUrl  = "";
    private Fragment mHomeTabFragment;
    private Uri mUri;
    /**
     * 系统状态栏颜色
     */
    private  int mStatusBarColor;
    /**
     * 用户外部设置状态栏
     */
    private boolean mUserSetStatusBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that onResume can add an spm query parameter to the launch Uri and report the
        // updated URL.
        mUri = getIntent().getData();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                mUrl = intent.getStringExtra("url");
                if (mUrl == null) {
                    mUrl = "";
                }
                if (intent.hasExtra("_trackId")) {
                    mTrackId = intent.getStringExtra("_trackId");
                }
            }
        } catch (Exception e) {
            // Any failure while reading extras ends the activity before a fragment is attached.
            e.printStackTrace();
            finish();
            return;
        }
        mStatusBarColor = Color.parseColor("#33000000");
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under the same tag, so it is
        // reused rather than added a second time.
        Fragment fragment = fm.findFragmentByTag(mUrl);
        if (fragment == null) {
            mHomeTabFragment = new CategoryTabFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.jhs_fl_content, mHomeTabFragment, mUrl);
            // Allowing state loss lets the add go through without throwing even if state was
            // already saved.
            ft.commitAllowingStateLoss();
        } else {
            mHomeTabFragment = fragment;
        }
    }

    public AppForeground.Listener createAppForegroundListener() {
        return super.createDefaultAppForegroundListener();
    }

    /**
     * 切换回来自动刷新
     */
    public void autoRefreshWhenBecomeForeground() {
        // Looks the fragment up by tag instead of using mHomeTabFragment, and refreshes only if it
        // is a CategoryTabFragment.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(mUrl);
        if (fragment != null && (fragment instanceof CategoryTabFragment)) {
            ((CategoryTabFragment) fragment).refreshData(false);
        }
    }

    @Override
    public void onBackPressed() {
        boolean consumed = true;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(mUrl);
        // A true return from the fragment means it handled back, so the default back runs only
        // when it returns false or is not a JuFragment.
        if (fragment instanceof JuFragment) {
            consumed = !((JuFragment) fragment).onBackPressed();
        }
        if (consumed) {
            super.onBackPressed();
        }
    }

    public String getPageName() {
        // Because mTrackId starts as "", the class name is used only when "_trackId" was present
        // but null.
        return this.mTrackId != null ? this.mTrackId : this.getClass().getSimpleName();
    }

    // Passing false ignores backgroundColor and restores the default. The color reaches the screen
    // on the next checkStatusBarAndConfig call, such as in onStart.
    public void setUserSetStatusBar(boolean mUserSetStatusBar, int backgroundColor) {
        this.mUserSetStatusBar = mUserSetStatusBar;
        if (this.mUserSetStatusBar) {
            this.mStatusBarColor = backgroundColor;
        } else {
            this.mStatusBarColor = Color.parseColor("#33000000");
        }
    }

    public void checkStatusBarAndConfig() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusHeight = DisplayUtils.getStatusBarHeight(this.getResources());
                ViewGroup contentView = (ViewGroup) this
                        .findViewById(R.id.jhs_fl_content);
                if (contentView != null) {
                    // The top margin equals the status bar height, so the content starts just
                    // below the bar. The cast requires the container's layout params to be
                    // FrameLayout params.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    lp.topMargin = statusHeight;
                    contentView.setLayoutParams(lp);
                }

                View statusBarBackgroundView = this.findViewById(R.id.jhs_category_act_status_bar_bg_view);
                // The backing view is created only on the first call. Later starts find it by id
                // and only recolor and show it.
                if (statusBarBackgroundView == null) {
                    statusBarBackgroundView = new FrameLayout(this);
                    statusBarBackgroundView.setId(R.id.jhs_category_act_status_bar_bg_view);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            statusHeight);
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).addView(statusBarBackgroundView, params);
                    }
                }
                statusBarBackgroundView.setBackgroundColor(mStatusBarColor);
                statusBarBackgroundView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the margin and backing color are reapplied after returning from
        // the background.
        this.hideActionBar();
        this.checkStatusBarAndConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isShow;
    @Override
    protected void onResume() {
        super.onResume();
        // True only between onResume and onPause, which lets onTabClick ignore clicks while the
        // activity is not in front.
        isShow = true;
        String firstPageIconSpm = SharedPreferencesUtil.getString(AppContext.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");
        // Acts only when the stored spm is valid and the activity was launched with a Uri.
        if (SpmUtil.isSpmValid(firstPageIconSpm) && mUri != null) {
            String curSpm = mUri.getQueryParameter("spm");
            // A valid spm already in the Uri is kept, and the stored value only fills in a missing
            // or invalid one.
            if (!SpmUtil.isSpmValid(curSpm)) {
                //mUri当中没有spm
                Uri.Builder builder = mUri.buildUpon();
                builder.appendQueryParameter("spm", firstPageIconSpm);
                mUri = builder.build();
                JUT.updatePageUrl(this, mUri.toString());
            }

            //跳一次之后,应该把Spm置为空
            SharedPreferences sp = SharedPreferencesUtil.get(AppContext.getApplication(), "SP_SETTING");
            SharedPreferences.Editor editor = sp.edit();
            // Removed whenever the outer check passed, even if the Uri already had an spm, so the
            // stored value applies to at most one resume. commit writes synchronously.
            editor.remove("FIRST_PAGE_ICON_SPM");
            editor.commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onTabClick() {
        // Forwarded only while the activity is resumed and the hosted fragment handles tab clicks.
        if (isShow && mHomeTabFragment instanceof TabClick) {
            ((TabClick) mHomeTabFragment).onTabClick();
        }
    }
}
