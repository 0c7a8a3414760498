package com.taobao.ju.android.bulldozer;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.ju.android.bulldozer.core.ColorParser;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.Theme;
import com.taobao.ju.android.bulldozer.net.Request;
import com.taobao.ju.android.bulldozer.plugin.DaXuanFengUtils;
import com.taobao.ju.android.bulldozer.plugin.GuaiDianToastView;
import com.taobao.ju.android.bulldozer.ui.EmptyView;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.util.Map;

/**
 * <pre>
 * 描 述：JU平台化： Bulldozer 页面容器 - 控制类
 * 1、处理工具栏，
 * 2、容器控制
 * </pre>
 */
public class BulldozerView extends FrameLayout {

    private EmptyView mEmpty;
    private BulldozerViewPager mPager;
    private BulldozerPopup mPop;
    /**
     * Scene identifier passed to every frame load; init sets it before the first request.
     */
    private String sceneId;
    /**
     * Entry registered in ContextInfoHelper under this view's context; destroy uses it to run the
     * page's lifecycle callbacks.
     */
    private ContextInfoHelper.PageContextInfo mHelper;
    private BroadcastReceiver mReceiver;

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

    /**
     * Must run after the child views exist, since it looks them up by id and casts them. The info
     * is registered before the first request so that ContextInfoHelper lookups for this context
     * return this page's url, spm and name.
     */
    public void init(FragmentManager fm, String url, String pageName, String spm, String sceneId, Map<String, String> args) {
        mHelper = new ContextInfoHelper.PageContextInfo(getContext(), url, pageName, spm, args);
        ContextInfoHelper.put(getContext(), mHelper);
        this.sceneId = sceneId;

        mPager = (BulldozerViewPager) findViewById(R.id.jhs_bulldozer_page);
        // The tab view is handed to the pager, which binds it to itself in its own init.
        mPager.init(fm, (BulldozerNav) findViewById(R.id.jhs_bulldozer_tab));

        mPop = (BulldozerPopup) findViewById(R.id.jhs_bulldozer_popup);

        mEmpty = (EmptyView) findViewById(R.id.jhs_bulldozer_empty);
        // A retry reloads without the loading state, because request() passes false.
        mEmpty.setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void onRetry() {
                request();
            }
        });

        // Only this first load shows the loading state in the empty view.
        request(true);

        mReceiver = new BroadcastReceiver() {
            // shows a toast when a popup broadcast is addressed to this page
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                String json = intent.getStringExtra("json");
                String targetPageName = intent.getStringExtra("pageName");

                // Both the action and the target page name must match. The page name comes from
                // ContextInfoHelper, which gives "Bulldozer" when no entry is registered for the
                // context.
                if (TextUtils.equals(action, "com.taobao.ju.bulldozer.showPopup") && TextUtils.equals(targetPageName, ContextInfoHelper.getPageName(getContext()))) {

                    if (!TextUtils.isEmpty(json)) {
                        showToast(json);
                    }
                }
            }
        };

        //只接收本应用内的广播
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter("com.taobao.ju.bulldozer.showPopup"));
    }

    private void showToast(String content) {
        // Does nothing until init has set up the pager. The toast receives the pager's current
        // frame, which stays null until the first successful load.
        if (mPager != null) {
            //render toast view
            GuaiDianToastView toast = (GuaiDianToastView) findViewById(R.id.jhs_bulldozer_toast);
            toast.show(content, mPager.frame);
        }
    }

    /**
     * Passing true shows the loading state first; request() passes false and leaves the current
     * view as it is.
     */
    public void request(boolean showLoading) {
        if (showLoading) {
            mEmpty.showLoading();
        }
        Request.loadFrame(getContext(), sceneId, new Request.OnLoad<Request.FrameResponse>() {
            @Override
            public void success(Request.FrameResponse data) {
                Frame frame = data.getFrame();

                if (null != frame) {
                    DaXuanFengUtils.filterFrame(getContext(), frame);

                    mEmpty.hide();
                    mPager.setData(frame);

                    checkStyle(frame);

                    // A non-empty bucket name from the response updates the page's spm and its
                    // cache; an empty one keeps the cached name.
                    if (!TextUtils.isEmpty(frame.abTestBucketName)) {
                        ContextInfoHelper.updateAbTestBucketName(getContext(), frame.abTestBucketName);
                    }
                } else if (mPager == null || mPager.frame == null || mPager.frame.pages == null || mPager.frame.pages.isEmpty()) {
                    mEmpty.showNoData();
                }
            }

            @Override
            public void fail() {
                // Same rule as a null frame: a failed refresh leaves already loaded pages in
                // place.
                if (mPager == null || mPager.frame == null || mPager.frame.pages == null || mPager.frame.pages.isEmpty()) {
                    mEmpty.showNoData();
                }
            }
        });
    }

    /**
     * With exactly one page the tab bar is hidden and the pager moves to the top. With zero pages,
     * several pages or a null page list, the tab bar shows and the pager sits 40 dp below it.
     */
    private void checkStyle(Frame frame) {
        if (null != frame && null != frame.pages && frame.pages.size() == 1) {
            findViewById(R.id.jhs_bulldozer_tab).setVisibility(GONE);
            MarginLayoutParams mlp = (MarginLayoutParams) mPager.getLayoutParams();
            mlp.topMargin = 0;
            mPager.setLayoutParams(mlp);
        } else {
            findViewById(R.id.jhs_bulldozer_tab).setVisibility(VISIBLE);
            MarginLayoutParams mlp = (MarginLayoutParams) mPager.getLayoutParams();
            int topMargin = DisplayUtils.dip2px(getContext(), 40f);
            mlp.topMargin = topMargin;
            mPager.setLayoutParams(mlp);
        }

        if (null != frame) {
            Theme theme = frame.getTheme();
            // A top-to-bottom gradient needs both ends set; otherwise the single pageBackground
            // colour is used.
            if (!TextUtils.isEmpty(theme.pageBackgroundStart) && !TextUtils.isEmpty(theme.pageBackgroundEnd)) {
                int startColor = ColorParser.parseColor(theme.pageBackgroundStart);
                int endColor = ColorParser.parseColor(theme.pageBackgroundEnd);
                setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor}));
            } else {
                setBackgroundDrawable(new ColorDrawable(ColorParser.parseColor(theme.pageBackground)));
            }

            Context c = getContext();
            // The title and logo are set only when the frame has a title and the view's context is
            // itself a JuActivity; a wrapped context fails the instanceof check.
            if (!TextUtils.isEmpty(frame.title) && c instanceof JuActivity) {
                JuActivity host = (JuActivity) c;
                ProviderHolder<IActionBarProvider> providerHolder = host.getActionBarProvider();
                if (providerHolder != null) {
                    IActionBarProvider provider = providerHolder.get();
                    if (provider != null) {
                        ActionBarHelper actionBar = host.getJuActionBar();
                        provider.setTitle(host, actionBar, frame.title);
                        Drawable logo = getResources().getDrawable(R.drawable.jhs_bulldozer_logo);
                        provider.setLogo(host, actionBar, logo);
                    }
                }
            }
        }
    }

    public void request() {
        request(false);
    }

    /**
     * Returns true only when a visible popup was hidden, meaning the back press was used to close
     * it.
     */
    public boolean onBackPressed() {
        boolean hasPop = false;
        if (null != mPop && mPop.getVisibility() == VISIBLE) {
            mPop.hide();
            hasPop = true;
        }
        return hasPop;
    }

    /**
     * Runs and clears the lifecycles registered for this page, then unregisters the receiver added
     * in init.
     */
    public void destroy() {
        if (mHelper != null) {
            mHelper.destroyLifecycles();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
}
