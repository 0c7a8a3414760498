/*
 * Builds the about screen from a data-bound layout. onCreate inflates the binding, sets it as the
 * content view, and then runs one setup step per section. The binding is created first because
 * every step writes to its views. The action bar gets a back button and a title. The header image
 * loads a remote picture and opens an internal debug route when tapped. The channel line and
 * version line are filled in, and three rows open fixed web pages through JuNavigator.
 */
package com.taobao.ju.android.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.R;
import com.taobao.ju.android.about.AboutBinding;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 关于Ju
 */
public class JuAboutActivity extends JuActivity {
    private static String TAG = JuAboutActivity.class.getSimpleName();

    private AboutBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then passed to setContentView. mDataBinding must be set
        // before any of the setup steps below, since each one dereferences it.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.jhs_ac_about, null, false);
        setContentView(mDataBinding.getRoot());

        setupActionBar();
        setupToutu();
        setupQudaoInfo();
        setupVersionInfo();
        setupCopyright();
        setupPrivacy();
        setupBizLicence();
    }

    private void setupActionBar() {
        ActionBarHelper bar = getJuActionBar();
        bar.getLeft().showBack(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The activity finishes before the click is tracked. JuUserTrack still receives
                // the clicked view.
                finish();
                JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.PUSHSETUP_BACK), false);
            }
        });
        bar.getCenter().setText(getString(R.string.jhs_myju_about_ju));
        bar.getCenter().setTextColor(0xff333333);
    }

    private void setupToutu() {
        mDataBinding.toutuIv.setImageUrl("https://img.cdn.example/tps/TB1Yb61OXXXXXcEXFXXXXXXXXXX-1125-900.png");

        mDataBinding.toutuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuNavigator.from(v.getContext()).toUri("jhs://go/ju/debug");
            }
        });
    }

    private void setupQudaoInfo() {
        String title = getResources().getString(R.string.jhs_about_qudao_title);
        // The channel text is the localized title with the value from JuTtidProvider.getTtid
        // appended directly after it, with no separator.
        mDataBinding.qudaoTv.setText(title + JuTtidProvider.getTtid());
    }

    private void setupVersionInfo() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = null;
            // If the package lookup throws NameNotFoundException, the stack trace is printed and
            // the version view keeps whatever text the layout gave it.
            info = manager.getPackageInfo(getPackageName(), 0x00004000);
            mDataBinding.versionTv.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setupCopyright() {
        // Each of the three link rows opens a fixed address in the same way, through JuNavigator
        // from the clicked view's context.
        mDataBinding.copyrightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuNavigator.from(v.getContext()).toUri("https://www.shop.example/m/apprule/mtp.htm");
            }
        });
    }

    private void setupPrivacy() {
        mDataBinding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuNavigator.from(v.getContext()).toUri("http://terms.cdn.example/legal-agreement/terms/privacy.html");
            }
        });
    }

    private void setupBizLicence() {
        mDataBinding.licenseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuNavigator.from(v.getContext()).toUri("https://page.shop.example/wow/act/sjzz?wh_biz=tm&wh_weex=true");
            }
        });
    }
}
