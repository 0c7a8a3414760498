/*
 * Hosts the paged content, its tab bar, the title popup and an empty-state view, and loads their
 * data for one scene. init() must be called once the child views exist. It records the page name
 * and spm for this context in PageInfo, wires the pager to the tab bar and starts the first load.
 * A loaded frame replaces the pager's pages and sets the background color from its theme. A failed
 * or empty load shows the no-data state only when no pages are displayed yet.
 */
package com.taobao.ju.android.bulldozer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.bulldozer.core.ViewUtils2;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.Theme;
import com.taobao.ju.android.bulldozer.net.Request;
import com.taobao.ju.android.bulldozer.ui.EmptyView;
import com.taobao.ju.android.homepage.R;

public class BulldozerView extends FrameLayout {
    public BulldozerView(@NonNull Context context) {
        super(context);
    }

    public BulldozerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BulldozerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BulldozerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    BulldozerViewPager mPager;
    private BulldozerPopup mPop;
    private String sceneId;
    EmptyView mEmpty;

    public void init(FragmentManager fm, String pageName, String pageSpm, String sceneId) {
        // Registered first so that later lookups by this context, such as the search spm, find
        // this page's values.
        PageInfo.put(getContext(), new PageInfo(pageName, pageSpm));
        this.sceneId = sceneId;
        mPager = (BulldozerViewPager) findViewById(R.id.jhs_bulldozer_page);
        mPager.init(fm, (BulldozerNav) findViewById(R.id.jhs_bulldozer_tab));
        mPop = (BulldozerPopup) findViewById(R.id.jhs_bulldozer_popup);

        // 初始化空布局
        mEmpty = (EmptyView) findViewById(R.id.jhs_bulldozer_empty);
        mEmpty.setRetryListener(new RetryRequestListener(this));
        // The first load shows no loading indicator; only request(true) does.
        request();
    }

    public void request(boolean showLoading) {
        if (showLoading) {
            mEmpty.showLoading();
        }
        Request.loadFrame(getContext(), sceneId, new Request.OnLoad<Request.FrameResponse>() {

            @Override
            public void fail() {
                // A failure keeps pages already shown from an earlier load and falls back to the
                // no-data view only when there are none.
                if (mPager == null || mPager.frame == null || mPager.frame.pages == null || mPager.frame.pages.isEmpty()) {
                    mEmpty.showNoData();
                }
            }

            @Override
            public void success(Request.FrameResponse response) {
                Frame frame = response.getFrame();
                if (frame != null) {
                    mEmpty.hide();
                    Theme theme = frame.getTheme();
                    mPager.setData(frame, theme);
                    setBackgroundColor(ViewUtils2.parseColor(theme.pageBackground));
                } else {
                    if (mPager == null || mPager.frame == null || mPager.frame.pages == null || mPager.frame.pages.isEmpty()) {
                        mEmpty.showNoData();
                    }
                }
            }
        });
    }

    public void request() {
        request(false);
    }

    public boolean onBackPressed() {
        boolean handled = false;
        if (mPop != null && mPop.getVisibility() == View.VISIBLE) {
            mPop.hide();
            handled = true;
        }
        // True only when this call closed a visible popup, so the caller knows whether the back
        // press was consumed.
        return handled;
    }
}
