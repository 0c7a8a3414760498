/*
 * Shows a full-screen grid of desktop shortcuts loaded from DesktopShortcutUtil and animates it
 * in. A tapped shortcut's URL is handed to ActionViewReceiver, and then the activity closes.
 * initData and bindActions use the two views that initViews looks up, so initViews must run before
 * them or those fields are still null. Tapping the dimmed background acts like the back key.
 */
package com.taobao.ju.android.shortcut.desktop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.resource.shortcut.R;
import com.taobao.ju.android.service.ActionViewReceiver;
import com.taobao.ju.android.shortcut.desktop.model.DesktopShortcut;
import com.taobao.ju.android.shortcut.desktop.model.DesktopShortcutAdapter;
import com.taobao.ju.android.shortcut.desktop.util.DesktopShortcutUtil;
import com.taobao.ju.track.builder.ParamBuilder;
import com.taobao.verify.Verifier;

@UIUrl(urls = "jhs://go/ju/shortcut")
public class DesktopShortcutActivity extends JuActivity {

    /**
     * The backdrop behind the grid; it fades in on open and closes the screen when tapped.
     */
    private View mBackground;
    GridView mGridView;

    public DesktopShortcutActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_desktop_shortcut);
        hideActionBar();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mGridView = (GridView) findViewById(R.id.jhs_gv_shortcut);
        mBackground = findViewById(R.id.jhs_view_background);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The adapter treats a null list from loadDesktopShortcuts as empty, so the grid simply
        // shows no cells.
        DesktopShortcutAdapter adapter = new DesktopShortcutAdapter(this, DesktopShortcutUtil.loadDesktopShortcuts());
        mGridView.setAdapter(adapter);
        initAnimation();
    }

    private void initAnimation() {
        // Both animations start at once, so the backdrop fades while the grid scales in.
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.jhs_shortcut_alpha);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.jhs_shortcut_scale);
        mBackground.startAnimation(alphaAnimation);
        mGridView.startAnimation(scaleAnimation);
    }

    @Override
    protected void bindActions(Bundle savedInstanceState) {
        super.bindActions(savedInstanceState);
        //快捷方式item
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This goes through the adapter's getItem, which returns null for an out-of-range
                // position, hence the null checks below.
                DesktopShortcut shortcut = (DesktopShortcut) mGridView.getItemAtPosition(position);
                //添加埋点
                addUTShortcutButtonPoint(UTCtrlParam.SHORTCUT_ENTRY, view, position, shortcut != null ? shortcut.name : null);
                // A shortcut without a URL does nothing and leaves the grid open.
                if (shortcut != null && !TextUtils.isEmpty(shortcut.url)) {
                    // The intent targets ActionViewReceiver and carries the shortcut URL as its
                    // data for that receiver to dispatch.
                    Intent intent = new Intent(DesktopShortcutActivity.this, ActionViewReceiver.class);
                    // This is a substring test, so a home link with extra query parameters also
                    // clears the task.
                    if (shortcut.url.contains("jhs://go/ju/home")) {
                        //回到首页时清空当前任务栈
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    intent.setData(Uri.parse(shortcut.url));
                    startActivity(intent);
                    // Closing after launch keeps the back key from returning to this picker.
                    finish();
                }
            }
        });
        //背景
        mBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 添加桌面快捷方式点击埋点
     */
    final void addUTShortcutButtonPoint(UTCtrlParam utCtrlParam, View view, int position, String name) {
        mGridView.getItemAtPosition(position);
        UserTrack.click(view, ParamBuilder.make(utCtrlParam)
                        .add(ParamType.PARAM_TITLE.getName(), name)
                        .add(ParamType.PARAM_POS.getName(), position + 1)
                , false);
    }
}
