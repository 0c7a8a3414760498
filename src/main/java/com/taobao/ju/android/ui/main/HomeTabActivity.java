/*
 * Hosts one tab page inside a fragment container, with the page chosen by a URL taken from the
 * launching intent. onCreate reads the url, title, index and optional track extras before calling
 * super, and uses a default home URL when no url is given. It then adds a fragment built from the
 * SPM-annotated URL, tagged with the raw URL, unless a fragment with that tag already exists.
 * onBackPressed finds that fragment by the same tag and lets it handle back first. The tracking
 * page name is the track id when one was supplied.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.util.PageUtil;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.tabbar.Tab;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.server.JTrackParams;

@UIUrl(urls = { "jhs://go/ju/tab" })
public class HomeTabActivity extends JuActivity {

    // This raw URL, without SPM parameters, is the fragment tag that both onCreate and
    // onBackPressed look up.
    private String mUrl;
    private String mTitle;
    // 被激活后停留的tab位置
    private int mTabIndex;
    private String mTrackId;
    private String mTrackName;

    public void backPolicy() {

    }

    /**
     * 重复点击用于用户行为跟踪
     */
    private void doubleClickForUserTrack(Tab tab, View titleTab) {
        TrackBuilder builder = TrackBuilder.make(UTCtrlParam.TABBAR);
        builder.add(ParamType.PARAM_ACTION.getName(), "doubleClick");
        // Without a tab, the event carries only the action, with no URL or double-click
        // parameters.
        if (tab != null) {
            builder.add(ParamType.PARAM_URL.getName(), tab.getUrl())
                    .add(JTrackParams.getDoubleClickParams(tab.getTrackParams()));
        }
        UserTrack.click(titleTab, builder, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        if (mUrl == null) {
            mUrl = "jhs://go/ju/today_home";
        }
        mTabIndex = getIntent().getIntExtra("index", 0);
        if(getIntent().hasExtra("_trackId")){
            mTrackId = getIntent().getStringExtra("_trackId");
        }
        if(getIntent().hasExtra("_trackName")){
            mTrackName = getIntent().getStringExtra("_trackName");
        }
        // The intent extras are stored before the base class onCreate runs.
        super.onCreate(savedInstanceState);
        String spmUrl = SpmUtil.addSpm(mUrl, getIntent());
        // 未添加过该tab对应的fragment时才创建
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        if (fragment == null) {
            fragment = PageUtil.createFragmentByUrl(spmUrl);
            // createFragmentByUrl can return null, and then nothing is added.
            // commitAllowingStateLoss lets the add proceed even after state has been saved.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.jhs_fl_content, fragment, mUrl).commitAllowingStateLoss();
            }
        }
    }
    @Override
    public AppForeground.Listener createAppForegroundListener() {
        return super.createDefaultAppForegroundListener();
    }
    @Override
    public void autoRefreshWhenBecomeForeground() {
        // Nothing to do .
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        // The activity's default back handling runs only when no fragment is found, the fragment
        // is not a JuTabWebViewFragment, or its onBackPressed returns false.
        if(fragment == null || !(fragment instanceof JuTabWebViewFragment) || !((JuTabWebViewFragment) fragment).onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    public String getPageName() {
        // Without a _trackId extra, the page name is the simple class name, "HomeTabActivity".
        return mTrackId != null ? mTrackId : this.getClass().getSimpleName();
    }
}
