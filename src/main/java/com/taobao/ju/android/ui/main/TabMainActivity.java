/*
 * Runs the main screen as a TabActivity whose TabHost embeds one activity per Tab held by the
 * TabBar, with each tab's intent resolved from the tab's URL. onCreate inflates the layout and
 * wires tab clicks, the stage manager and the tabs, then shows a chain of privacy-policy dialogs
 * until agreement is stored in preferences. Tab clicks go through onTabSelected, which may defer a
 * switch until a login finishes through LoginCallback. Tab data refreshes come from onResume or a
 * local broadcast and pass through checkAndUpdateTabbar, where a pending stage overlay can take
 * over first. Optional injected providers add layout, back-key, poplayer and page-tracking
 * behaviour, and each call into them is guarded by a null check.
 */
package com.taobao.ju.android.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.TabClick;
import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.animation.AnimUtil;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.ui.IDrawerContainer;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractConfig;
import com.taobao.ju.android.injectproviders.IJuMainActBackProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.injectproviders.IPoplayerExtraProvider;
import com.taobao.ju.android.injectproviders.ITabMainExtraProvider;
import com.taobao.ju.android.injectproviders.IUT2001Provider;
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.tabbar.MiscDataUpdatePolicy;
import com.taobao.ju.android.tabbar.Tab;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.tabbar.TabbarDataManager;
import com.taobao.ju.android.tabbar.TabbarModel;
import com.taobao.ju.android.tabbar.showstage.IStageOverlay;
import com.taobao.ju.android.tabbar.showstage.ShowStageManager;
import com.taobao.ju.android.ui.atmosphere.AtmosphereLayer;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.param.UTParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.onlinemonitor.OnLineMonitorApp;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新品框架的Tab入口Activity
 */
@UIUrl(urls = "jhs://go/ju/home")
public class TabMainActivity extends TabActivity implements IDrawerContainer, IJActivityNotTrack, IJPageTrackProvider {

    private static final String[] REQUIRED_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Filled by InjectHelper.inject in the constructor. The holder and the provider it wraps are
     * both treated as possibly null, so every use goes through hasTabMainExtraProvider; onDestroy
     * also sets this holder to null.
     */
    @ExternalInject
    public ProviderHolder<ITabMainExtraProvider> tabMainExtraProvider;

    @ExternalInject
    public ProviderHolder<IJuMainActBackProvider> juMainActBackProvider;

    @ExternalInject
    public ProviderHolder<IPoplayerExtraProvider> poplayerExtraProvider;

    @ExternalInject
    public ProviderHolder<IUT2001Provider> ut2001Provider;

    private TabBar tabBar;
    /**
     * Bundle key read by setupTabs when a saved state is passed. onSaveInstanceState writes
     * nothing, so on restore getInt finds no entry and returns 0.
     */
    private final String currentTabIndexKey = "mCurrentTabIndex";
    /**
     * Index of the tab shown in the TabHost. It is -1 before setupTabs runs, which sets it to 0
     * before clicking the initial tab; after that it changes only in onTabSelected and
     * LoginCallback.onLoginSuccess.
     */
    private int currentTabIndex = -1;
    /**
     * spm query parameter of the launching URI, or null when the intent has no data. onTabSelected
     * saves it to preferences only on clicks that happen before the first onResume.
     */
    private String spmParam;
    /**
     * True until the end of the first onResume. It separates the launch pass from later resumes:
     * no tab-bar recheck, the notification report is scheduled, and tab clicks store spmParam
     * instead of being tracked.
     */
    private boolean firstResume = true;
    /**
     * Set by onTabSelected to true when the clicked index equals currentTabIndex, and to false
     * when the tab actually changes.
     */
    boolean sameTabReselected;
    private AtmosphereLayer atmosphereController;
    private LoginCallback loginCallback;
    /**
     * Set to null in onDestroy, so a stage callback that fires afterwards skips its stage-removal
     * branch.
     */
    ShowStageManager stageController;
    private Handler handler;
    /**
     * Keeps the poplayer refresh to a single posting over this activity's life, made on the first
     * onResume.
     */
    private boolean poplayerUpdateScheduled = false;
    private Runnable updatePoplayerTask;
    private Runnable notificationSwitchTask;

    /**
     * Injection runs in the constructor so the provider holders are already set when onCreate
     * reads them.
     */
    public TabMainActivity() {
        super();
        InjectHelper.inject(this);
    }

    /**
     * Both the holder and the provider it wraps must be present. The next two checks and the
     * ut2001Provider checks follow the same pattern.
     */
    boolean hasTabMainExtraProvider() {
        return tabMainExtraProvider != null && tabMainExtraProvider.get() != null;
    }

    private boolean hasJuMainActBackProvider() {
        return juMainActBackProvider != null && juMainActBackProvider.get() != null;
    }

    private boolean hasPoplayerExtraProvider() {
        return poplayerExtraProvider != null && poplayerExtraProvider.get() != null;
    }

    /**
     * Hides the bar's outer container and drops the bottom margin of the tab content so the
     * content fills the freed space. The tab content's layout params must be RelativeLayout
     * params, or the cast throws.
     */
    private void hideTabbar() {
        findViewById(R.id.jhs_bizcommon_tabbar_grand_father).setVisibility(View.GONE);

        View tabContent = findViewById(android.R.id.tabcontent);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabContent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        tabContent.setLayoutParams(layoutParams);
        tabContent.requestLayout();
    }

    /**
     * Reverses hideTabbar: the bottom margin is set back to jhs_height_bottom_tab so the tab
     * content ends where the bar begins.
     */
    private void showTabbar() {
        findViewById(R.id.jhs_bizcommon_tabbar_grand_father).setVisibility(View.VISIBLE);
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.jhs_height_bottom_tab);
        View tabContent = findViewById(android.R.id.tabcontent);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabContent.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomHeight);
        tabContent.setLayoutParams(layoutParams);
        tabContent.requestLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBarTransparency();

        JuAppCommon.getApp().onMainActivityCreate();
        if (hasTabMainExtraProvider()) {
            tabMainExtraProvider.get().onMainActivityCreate();
        }
        // Only the spm query parameter is kept from the launching URI.
        Uri uri = getIntent().getData();
        if (uri != null) {
            spmParam = uri.getQueryParameter("spm");
        }

        // Registers the JuHome measurement with its three stages and starts its totalTime stage.
        UserTrackUtils.utPerfRegister("JuHome", new String[]{"totalTime", "netwrokTime_category", "networkTime_itemList"});
        UserTrackUtils.utPerfBegin("JuHome", "totalTime");

        // The drawer layout is used only when the extra provider exists, and that provider then
        // gets the splash image view. findTabBar must follow setContentView because it looks up
        // jhs_tbMain in the inflated layout.
        if (hasTabMainExtraProvider()) {
            setContentView(R.layout.jhs_layout_tab_main_drawer);
            tabMainExtraProvider.get().setSplashBg((ImageView) findViewById(R.id.jhs_iv_splash));
        } else {
            setContentView(R.layout.jhs_layout_tab_main_no_drawer);
        }
        findTabBar();

        // The click listener is attached before initTabs, which calls tabBar.clickTab for the
        // initial tab.
        setTabClickListener();
        // 配置InteractSDK
        InteractConfig.config();
        // The stage manager is created, and the provider can configure it, before initTabs builds
        // the tabs.
        stageController = new ShowStageManager();
        stageController.onCreate(this);
        if (hasTabMainExtraProvider()) {
            tabMainExtraProvider.get().configTabMainStage(this, stageController);
        }

        initTabs(savedInstanceState);
        atmosphereController = new AtmosphereLayer();
        atmosphereController.onCreate(this);

        // A Handler made here posts to the main thread's looper. onResume schedules its delayed
        // tasks on it, and onDestroy removes them.
        handler = new Handler();

        // The dialog chain appears on every creation until the agree button stores true under this
        // preference key.
        boolean isOpen = PrefsUtil.getBoolean(AppHolder.getApplication(), "PRIVATE_POLICY", "private_policy");

        if (!isOpen) {
            showPrivacyPolicyDialog();
        }

    }


    /**
     * First of three dialogs that cannot be cancelled, so the user has to press a button. Agree
     * stores the preference flag and closes the dialog. Disagree opens the second dialog. Each
     * call inflates a new view and builds a new Dialog.
     */
    private void showPrivacyPolicyDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.jhs_private_policy_first, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(contentView);

        TextView textView = (TextView) contentView.findViewById(R.id.jsh_private_policy_content_tv);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so this line
        // is what makes the policy title act as a link.
        textView.setText(buildPrivacyPolicyText());
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final Dialog dialog = builder.create();

        contentView.findViewById(R.id.jhs_policy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Once this flag is saved, later onCreate calls skip the dialog chain.
                PrefsUtil.save(AppHolder.getApplication(), "PRIVATE_POLICY", "private_policy", true);
            }
        });

        contentView.findViewById(R.id.jhs_policy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPrivacyPolicySecondDialog();
            }
        });

        dialog.show();

    }

    /**
     * Second dialog. Still-disagree opens the third dialog, and check returns to the first, so the
     * user can loop between them indefinitely without the flag being saved.
     */
    private void showPrivacyPolicySecondDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.jhs_private_policy_second, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(contentView);

        final Dialog dialog = builder.create();

        contentView.findViewById(R.id.jhs_policy_still_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPrivacyPolicyThirdDialog();
            }
        });

        contentView.findViewById(R.id.jhs_policy_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPrivacyPolicyDialog();
            }
        });

        dialog.show();

    }

    /**
     * Last dialog. Finish ends the activity without saving the flag, so the chain starts again on
     * the next onCreate. Check-again returns to the first dialog.
     */
    private void showPrivacyPolicyThirdDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.jhs_private_policy_third, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(contentView);

        final Dialog dialog = builder.create();

        contentView.findViewById(R.id.jhs_policy_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contentView.findViewById(R.id.jhs_policy_check_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPrivacyPolicyDialog();
            }
        });

        dialog.show();

    }

    /**
     * The three spans all cover the bracketed policy title that indexOf finds in the text. The
     * title with both brackets is 7 characters long, so with start at s the range is s to s+7.
     * That range becomes an underlined red link that opens the policy page through JuNavigator
     * with this activity as context. EXCLUSIVE_EXCLUSIVE keeps the spans from growing at their
     * edges.
     */
    private SpannableString buildPrivacyPolicyText() {
        String content = "\n亲，感谢您对优品汇一直以来的信任！我们依据最新的监管要求更新了优品汇《隐私权政策》（点击了解更新后的详细内容），特向您说明如下：\n" +
                "\n" +
                "1. \u00a0 为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                "2. \u00a0 基于您的明示授权我们可能会获取您的位置（以提供附近资讯与优惠）等信息，您有权拒绝或取消授权；\n" +
                "3. \u00a0 我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4. \u00a0 未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "5. \u00a0 您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n";

        SpannableString mSpannableString = new SpannableString(content);
        int start = content.indexOf("《隐私权政策》");
        int end = start + 7;
        mSpannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                JuNavigator.from(TabMainActivity.this).toUri("https://terms.example/legal/privacy-policy.html");
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mSpannableString;
    }

    /**
     * On API 23 and above, a listener runs on every layout pass of the decor view. Each time, it
     * looks up the framework view whose id name is statusBarBackground and paints it transparent,
     * so the color is reapplied after each relayout. When no such view is found, the listener
     * changes nothing.
     */
    protected void initStatusBarTransparency() {
        if (Build.VERSION.SDK_INT >= 23 && getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    View statusBarView = getWindow().findViewById(getResources().getIdentifier("statusBarBackground", "id", "android"));
                    if (statusBarView != null) {
                        statusBarView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            });
        }
    }

    /**
     * Registration goes through the poplayer provider with the application context. It is repeated
     * on each start and paired with the unregister call in onStop, so the receiver only acts while
     * the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (hasPoplayerExtraProvider()) {
            poplayerExtraProvider.get().registerTabbarBroadcastReceiver(getApplicationContext(), tabbarReceiver);
        }
    }

    private void unregisterTabbarReceiver() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(tabbarReceiver);
    }

    /**
     * Exceptions from super.onResume are printed and swallowed so the checks below still run.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first resume is skipped because onCreate has just built the tabs. IMMEDIATE rechecks
        // on every resume. FORE_BACK rechecks only when AppForeground has recorded a switch, and
        // then clears the flag. NEXT_TIME does nothing here.
        if (!firstResume) {
            // 应用回到前台展示，检测tabbar接口是否更新
            MiscDataUpdatePolicy policy = TabbarDataManager.getTabbarUpdatePolicy();
            if (policy == MiscDataUpdatePolicy.IMMEDIATE) {
                checkAndUpdateTabbar();
            } else if (policy == MiscDataUpdatePolicy.FORE_BACK && AppForeground.hasSwitched()) {
                checkAndUpdateTabbar();
                AppForeground.get(AppHolder.getApplication()).clearSwitchFlag();
            } else if (policy == MiscDataUpdatePolicy.NEXT_TIME) {
                // do nothing
            }
        }

        // 切后台后是否切换了app
        if (firstResume) {
            // Clearing on launch means a later FORE_BACK check only counts switches that happened
            // after start.
            AppForeground.clearSwitchFlag();
        }

        // 应用启动后上报“推送”开关状态
        if (firstResume && null != handler) {
            // The notification-switch report runs 2 seconds after the first resume. onDestroy
            // removes it if it is still pending.
            notificationSwitchTask = new Runnable() {
                @Override
                public void run() {
                    reportNotificationSwitchState();
                }
            };
            handler.postDelayed(notificationSwitchTask, 2000);
        }

        // Must come after both firstResume checks above. onTabSelected also reads this flag, so
        // clicks after this point are tracked.
        firstResume = false;

        // Posted once, 1 second after the first resume. isFinishing and the provider are checked
        // when the task runs, not when it is posted.
        if (!poplayerUpdateScheduled) {
            poplayerUpdateScheduled = true;
            if (null != handler) {
                updatePoplayerTask = new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && hasTabMainExtraProvider()) {
                            // 刷新popLayer
                            tabMainExtraProvider.get().updateJuPoplayer();
                        }
                    }
                };
                handler.postDelayed(updatePoplayerTask, 1 * 1000);
            }
        }
    }

    /**
     * Reconciles the bar with TabbarDataManager's latest list. A pending stage takes priority and
     * the method returns; the stage's callback later calls this method again. Tabs are rebuilt
     * only when the counts differ, or when some position differs in icon, selected icon or URL;
     * titles alone never trigger a rebuild. Example: 4 current and 4 new tabs where tab 2's URL
     * changed gives a rebuild, and so do 4 current and 5 new tabs. A null list means no rebuild.
     */
    public void checkAndUpdateTabbar() {
        if (tabBar != null) {
            if (showStageIfNeeded()) {
                return;
            }
            boolean needUpdateTab = false;
            List<Tab> tabList = TabbarDataManager.getTabBarList();
            if (tabList != null) {
                int tabSize = tabBar.getTabsCount();
                if (tabList.size() == tabSize) {
                    for (int i = 0; i < tabSize; ++i) {
                        Tab newTabData = tabList.get(i);
                        Tab curTabData = tabBar.getTab(i);
                        // Positions where either side is null are not compared and cannot trigger
                        // a rebuild.
                        if (curTabData != null && newTabData != null
                                && !(TextUtils.equals(curTabData.getIcon(), newTabData.getIcon()) &&
                                TextUtils.equals(curTabData.getSelectedIcon(), newTabData.getSelectedIcon()) &&
                                TextUtils.equals(curTabData.getUrl(), newTabData.getUrl()))) {
                            needUpdateTab = true;
                            break;
                        }
                    }
                } else {
                    needUpdateTab = true;
                }
            }
            if (needUpdateTab) {
                // Rebuild order matters. The bar takes the new data, the TabHost drops its tabs,
                // the old embedded activities are destroyed, and setupTabs(null) re-adds the tabs
                // and clicks the initial index.
                tabBar.setData(tabList);
                getTabHost().clearAllTabs();
                destroyLocalActivityManager();
                setupTabs(null);
            }
            // Offset and background are applied on every pass, even without a rebuild, and a bar
            // hidden by a broadcast is shown again.
            tabBar.setOffsetAndBgForTabbar();
            //显示tabbar
            View tabbarGrandFather = findViewById(R.id.jhs_bizcommon_tabbar_grand_father);
            if (tabbarGrandFather != null && tabbarGrandFather.getVisibility() != View.VISIBLE) {
                showTabbar();
            }

            // A status event carrying the tab-bar flag is tracked on every pass that reaches this
            // point.
            JuUserTrack.ext("MISCDATA_STATUS", TrackBuilder.make(UTCtrlParam.EVENT)
                    .add(ParamType.PARAM_TITLE.getName(), TabbarDataManager.getTabbarFlag())
                    .add(ParamType.PARAM_STATUS.getName(), "on"));
        }
    }

    // 打开应用后如果有显示舞台则不再做tabbar的更新等操作
    private boolean showStageIfNeeded() {
        // Returns true only when the manager picks an overlay for the current stage config, that
        // overlay reports its strategy as not yet shown, and preShowStage accepts it; the caller
        // then skips its tab-bar work. Before preShowStage runs, the overlay has already received
        // the manager's handler and onCreate with the callback below. That callback re-enters
        // checkAndUpdateTabbar, where strategyNotShowed decides again whether a stage blocks the
        // update.
        if (stageController != null) {
            IStageOverlay stageView = stageController.checkStageStrategy(TabbarDataManager.getTabbarStage());

            Logger.d("ShowStage", "&&&&  checkAndUpdateTabbar  stage is " + (stageView == null));
            if (stageView != null && stageView.strategyNotShowed(TabbarDataManager.getTabbarStage())) {
                Logger.d("ShowStage", "&&&&  checkAndUpdateTabbar  stage real run ");
                stageView.setHandler(stageController.getStageHandler());
                stageView.onCreate(this, new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("ShowStage", "&&&& callback checkAndUpdateTabbar  runing ");
                        String lastShowId = "";
                        // A stage still flagged as running, or as running its script, is removed
                        // and saved as shown. This happens only when its view is not flagged as
                        // showing and the manager still exists.
                        if (InteractConfig.SHOW_STAGE_NEED_RUNNING || InteractConfig.SHOW_STAGE_LUA_SHOWING) {
                            if (stageController != null && !InteractConfig.SHOW_STAGE_VIEW_SHOWING) {
                                IStageOverlay stage = stageController.getCurrentStage();
                                if (stage != null) {
                                    Logger.d("ShowStage", "&&&& callback checkAndUpdateTabbar  removeStageFromWindow long time ");
                                    lastShowId = stage.getStageId();
                                    stage.removeStageFromWindow(true, false);
                                    InteractConfig.SHOW_STAGE_NEED_RUNNING = false;
                                    stage.saveStageShowed();
                                    JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_LongTime)
                                            .add(ParamType.PARAM_ITEM_ID.getName(), lastShowId));
                                }
                            }
                        }
                        // When the manager was already released in onDestroy, the id of the stage
                        // just removed is reported instead.
                        String newShowId = stageController != null ? stageController.getCurrentStageId() : lastShowId;
                        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_SHOW_STAGE_TabbarChange)
                                .add(ParamType.PARAM_ITEM_ID.getName(), newShowId));
                        checkAndUpdateTabbar();
                    }
                });
                //preShowStage返回true表示需要显示，否则为false。
                if (stageView.preShowStage(this)) {
                    Logger.d("ShowStage", "&&&& checkAndUpdateTabbar  preShowStage success ");
                    try {
                        //添加详细tabbar信息给lua
                        if (tabBar != null) {
                            // Passes tab-bar details to the stage script through a static
                            // InteractConfig field: the bar height converted by px2dip, the
                            // offset, and the whole model serialized with fastjson and re-parsed
                            // as an org.json object. Without a model, the offset is 0 and the JSON
                            // is empty. Exceptions are printed and true is still returned.
                            JSONObject tabbarInfo = new JSONObject();
                            int tabHeightPx = getResources().getDimensionPixelSize(R.dimen.jhs_height_bottom_tab);
                            tabbarInfo.put("tabbarHeight", DisplayUtils.px2dip(AppHolder.getApplication(), tabHeightPx));
                            TabbarModel tabbarModel = TabbarDataManager.getTabBarData();
                            if (tabbarModel != null) {
                                tabbarInfo.put("tabbarOffset", tabbarModel.tabbarOffset);
                                tabbarInfo.put("tabbarJson", new JSONObject(JSON.toJSONString(tabbarModel)));
                            } else {
                                tabbarInfo.put("tabbarOffset", 0);
                                tabbarInfo.put("tabbarJson", new JSONObject());
                            }
                            InteractConfig.TAB_MAIN_ACT_TABBAR_JSON = tabbarInfo.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    // 额外处理泄漏的问题
    private void destroyLocalActivityManager() {
        // Reads the private mLocalActivityManager field two classes up (TabActivity, then
        // ActivityGroup) and calls dispatchDestroy with finishing set to true, so the embedded tab
        // activities are destroyed before setupTabs creates new ones. The lookup depends on this
        // class sitting directly below TabActivity. Any reflection failure is swallowed and the
        // rebuild goes on.
        try {
            Field mLocalActivityManagerField = getClass().getSuperclass().getSuperclass().getDeclaredField("mLocalActivityManager");
            if (null != mLocalActivityManagerField) {
                mLocalActivityManagerField.setAccessible(true);
                LocalActivityManager localActivityManager = (LocalActivityManager) mLocalActivityManagerField.get(this);
                if (null != localActivityManager) {
                    localActivityManager.dispatchDestroy(true);
                }
            }
        } catch (Throwable e) {
            // do nothing
        }
    }

    /**
     * Because super is skipped, neither the views nor the embedded activities save their state,
     * and outState stays without currentTabIndexKey.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存任何状态
    }

    /**
     * Unregistering here pairs with the registration in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (stageController != null) {
            stageController.onStop();
        }
        unregisterTabbarReceiver();
    }

    /**
     * Collaborators are released and set to null first, so late callbacks that test them skip
     * their work. Handler tasks are removed before the handler is dropped. The pending
     * LoginCallback is cancelled so a late login success cannot switch tabs. The notification
     * state is reported once more, and super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        FloatViewManager.clear();
        if (atmosphereController != null) {
            atmosphereController.onDestroy(this);
            atmosphereController = null;
        }
        if (stageController != null) {
            stageController.onDestroy(this);
            stageController = null;
        }
        JuAppCommon.getApp().onMainActivityDestroy();
        if (hasTabMainExtraProvider()) {
            tabMainExtraProvider.get().onMainActivityDestroy();
            tabMainExtraProvider.get().onAppExit();
            // Setting the holder to null makes later guarded calls, such as the posted poplayer
            // task, skip the provider.
            tabMainExtraProvider = null;
        }

        if (handler != null) {
            handler.removeCallbacks(updatePoplayerTask);
            handler.removeCallbacks(notificationSwitchTask);
            handler = null;
        }

        if (loginCallback != null) {
            loginCallback.cancel();
            // clear member reference to avoid mem-leak
            loginCallback = null;
        }
        resetInputMethodManager();
        reportNotificationSwitchState();
        super.onDestroy();
    }

    /**
     * 解决输入法导致的窗口泄漏问题
     */
    protected void resetInputMethodManager() {
        try {
            Class<?> inputManagerClz = Class.forName("android.view.inputmethod.InputMethodManager");
            InputMethodManager instance = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            Method dismiss = inputManagerClz.getDeclaredMethod("windowDismissed",
                    IBinder.class);
            dismiss.setAccessible(true);
            dismiss.invoke(instance, (IBinder) null);

            Method startGettingWindowFocus = inputManagerClz
                    .getDeclaredMethod("startGettingWindowFocus", View.class);
            startGettingWindowFocus.setAccessible(true);
            startGettingWindowFocus.invoke(instance, (View) null);

            // focus
            Field servedViewField = inputManagerClz.getDeclaredField("mServedView");

            servedViewField.setAccessible(true);
            servedViewField.set(instance, null);

            // next served view
            Field nextServedViewField = inputManagerClz.getDeclaredField("mNextServedView");

            nextServedViewField.setAccessible(true);
            nextServedViewField.set(instance, null);

        } catch (Throwable e) {
            Logger.e("TabMainActivity", e);
        }

    }

    @Override
    public void onBackPressed() {
        // Back presses that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        // The provider is told whether the first tab is current and gets the bar. Only a true
        // result lets the default back handling run; false leaves the press handled by the
        // provider.
        if (hasJuMainActBackProvider()) {
            boolean backToHome;
            if (juMainActBackProvider.get().doMainBackPressed(currentTabIndex == 0, tabBar)) {
                // 返回到homeActivity执行back
                backToHome = true;
            } else {
                // 退回到其他Tab
                backToHome = false;
            }
            if (backToHome) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 查找TabBar引用
     */
    private void findTabBar() {
        // The layout set in onCreate must contain jhs_tbMain, because setTabClickListener
        // dereferences the result.
        tabBar = (TabBar) findViewById(R.id.jhs_tbMain);
    }

    /**
     * 添加点击监听
     */
    private void setTabClickListener() {
        // Only onClick has an effect, routing to onTabSelected. The double-click and confirm
        // callbacks do nothing.
        tabBar.setOnTabClickListener(new TabBar.OnTabClickListener() {
            @Override
            public void onDoubleClick(int pos, Tab tab, View tabHost) {
            }

            @Override
            public void onClickConfirm(int pos, Tab tab, View tabHost) {
                if (sameTabReselected) {
                }
            }

            @Override
            public void onClick(int pos, Tab tab, View tabHost) {
                TabMainActivity.this.onTabSelected(pos, tab, tabHost);
            }
        });
    }

    /**
     * 初始化各个Tab
     */
    private void initTabs(Bundle savedInstanceState) {
        // setupTabs runs first so that getCurrentActivity has an embedded tab activity to return
        // for the provider's unread-message and update checks below.
        setupTabs(savedInstanceState);

        if (hasTabMainExtraProvider()) {
            tabMainExtraProvider.get().registerLifeCycle();
            // 初始化购物车
            tabMainExtraProvider.get().initCart();

            tabMainExtraProvider.get().getUnReadMsgInfo(getCurrentActivity());
            // The drawer extra is enabled by the ShowMyProfileExtra switch, which defaults to
            // false.
            tabMainExtraProvider.get().setDrawerFragmentShowExtra(SwitchConfig2.getInstance().getBoolean("ShowMyProfileExtra", false));
            tabMainExtraProvider.get().doSplash(this, (ImageView) findViewById(R.id.jhs_iv_splash), (FrameLayout) findViewById(R.id.jhs_tabmain_layout));
            //检查APP更新
            tabMainExtraProvider.get().checkUpdate(getCurrentActivity());
        }
    }

    /**
     * Adds one TabSpec per bar tab, tagged with the tab URL, with content from createTabIntent. It
     * then selects the initial index in the host, sets currentTabIndex to 0, sets a 300 ms click
     * interval, and clicks either the initial tab or the restored index. An exception partway
     * through is printed and leaves only the tabs added so far.
     */
    private void setupTabs(Bundle savedInstanceState) {
        try {
            if (tabBar != null) {
                TabHost host = getTabHost();
                for (int i = 0; i < tabBar.getTabsCount(); i++) {
                    Tab tab = tabBar.getTab(i);
                    TabHost.TabSpec spec = host.newTabSpec(tab.getUrl());
                    Intent intent = createTabIntent(tab, i);
                    spec.setIndicator(tab.getTitle()).setContent(intent);
                    host.addTab(spec);
                }
                host.setCurrentTab(tabBar.getInitialIndex());
                currentTabIndex = 0;
                tabBar.setClickInterval(300);

                if (savedInstanceState == null) {
                    tabBar.clickTab(tabBar.getInitialIndex());
                } else {
                    currentTabIndex = savedInstanceState.getInt(currentTabIndexKey);
                    tabBar.clickTab(currentTabIndex);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The URL first passes through UrlInterceptor, where a null result keeps the original. The
     * result is parsed, and an implicit TAB-action intent limited to this package is resolved. The
     * first match with a non-empty class name becomes an explicit intent. For tab 0, the monitor's
     * boot path is updated unless that class name ends with HomeActivity. Extras carry the final
     * URL, title, index, the is-tab flag and the track id and name. Tabs that need login get
     * CLEAR_TOP.
     */
    private Intent createTabIntent(final Tab tab, int i) {
        String url = tab.getUrl();
        String routeUrl = UrlInterceptor.intercept(url);
        if (routeUrl != null) {
            url = routeUrl;
        }
        Uri data = Uri.parse(url);
        Intent intent = null;
        if (data != null) {
            Intent urlIntent = new Intent("com.taobao.ju.android.action.TAB", data);
            urlIntent.setPackage(getPackageName());
            List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(urlIntent, 0);
            if (resolveInfos != null) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        final String className = activityInfo.name;
                        if (!TextUtils.isEmpty(className)) {
                            intent = new Intent();
                            intent.setClassName(this.getPackageName(), className);
                            intent.setData(data);
                            if (i == 0 && !className.endsWith("HomeActivity")) {
                                updateHomePath(className);
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (null == intent) {
            // setIntent为null会crash
            intent = new Intent(this, HomeTabActivity.class);
            if (i == 0) {
                updateHomePath(HomeTabActivity.class.getName());
            }
        }

        intent.setData(data);
        intent.putExtra("url", url);
        intent.putExtra("title", tab.getTitle());
        intent.putExtra("index", i);
        intent.putExtra(ParamType.PARAM_IS_TAB.getName(), true);
        intent.putExtra("_trackId", JTrackParams.getTrackId(tab.getTrackParams()));
        intent.putExtra("_trackName", JTrackParams.getTrackName(tab.getTrackParams()));
        if (tab.isNeedLogin()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    private void updateHomePath(String newHomePath) {
        // Two-entry boot array: this activity first, then the home page class. An empty argument
        // keeps the default second entry, and the array replaces the online monitor's boot array.
        String[] bootClz = {"com.taobao.ju.android.ui.main.TabMainActivity", "com.taobao.ju.android.homepage.HomeWeexActivity"};
        if (!TextUtils.isEmpty(newHomePath)) {
            bootClz[1] = newHomePath;
        }
        Log.e("TabMain", "newHomePath: " + newHomePath);
        OnLineMonitorApp.resetBootArray(bootClz);
    }

    /**
     * Synchronized on this activity. Called both from tab clicks and from LoginCallback. Failures
     * are logged with only their message.
     */
    private synchronized void setCurrentTabHost(int index) {
        try {
            getTabHost().setCurrentTab(index);
        } catch (Exception e) {
            Log.e("TabMainActivity", "" + e.getMessage());
        }
    }

    /**
     * An index outside the tab range is clamped to 0; for example, with 4 tabs, both -1 and 4
     * become 0. The jump animation plays only on a change, and a reselect lets a TabClick activity
     * react. Before the first resume the click is not tracked and a valid spmParam is saved
     * instead. currentTab must be non-null because isNeedLogin is called on it.
     */
    void onTabSelected(int index, Tab currentTab, View tabView) {
        if (index < 0 || index > tabBar.getTabsCount() - 1) {
            index = 0;
        }
        if (tabView != null && currentTabIndex != index) {
            AnimUtil.jump(tabView);
        }
        Activity curActivity = this.getCurrentActivity();
        if (curActivity != null && curActivity instanceof TabClick) {
            if (currentTabIndex == index) {
                ((TabClick) curActivity).onTabClick();
            }
        }
        if (curActivity != null) {
            UTParamBuilder tp = createUTParamBuilderForClick(currentTab, tabView);
            // The tag is 1 for a reselect of the current tab and 0 for a change.
            tp.add(ParamType.PARAM_TAG.getName(), currentTabIndex == index ? "1" : "0");
            if (!firstResume) {
                JuUserTrack.click(tabView, tp, false);
            } else {
                if (SpmUtil.isSpmValid(spmParam)) {
                    PrefsUtil.save(SdkContext.getApplication(), "SP_SETTING", "FIRST_PAGE_ICON_SPM", spmParam);
                }
            }
        }
        if (currentTab.isNeedLogin() && !UserSession.checkSessionValid()) {
            // 恢复为原来的选中
            tabBar.updateSelected(currentTabIndex);
            if (loginCallback != null) {
                loginCallback.cancel();
            }
            // 跳转到登录界面
            loginCallback = new LoginCallback(this, index);
            UserSession.login(loginCallback, true);
        } else if (currentTabIndex != index) {
            sameTabReselected = false;
            currentTabIndex = index;
            setCurrentTabHost(currentTabIndex);
        } else {
            sameTabReselected = true;
        }
    }

    /**
     * Builds a TABBAR click event with the tab URL and the click parameters derived from the tab's
     * track parameters. A null tab gives the bare event builder.
     */
    public UTParamBuilder createUTParamBuilderForClick(Tab currentTab, View tabHost) {
        UTParamBuilder tp = UTParamBuilder.make(UTCtrlParam.TABBAR);
        if (currentTab != null) {
            tp.add(ParamType.PARAM_URL.getName(), currentTab.getUrl())
                    .add(JuUserTrack.updateNextAndGetClickParams(currentTab.getTrackParams()));
        }
        return tp;
    }

    /**
     * These drawer methods have empty bodies here, and the callback passed to closeDrawer is not
     * run.
     */
    @Override
    public void openDrawer() {
    }

    @Override
    public void closeDrawer() {
    }

    @Override
    public void closeDrawer(final Runnable runAfterFinish) {
    }

    @Override
    protected void onPause() {
        // Page properties are pushed before super.onPause, whose exceptions are printed and
        // swallowed.
        updatePageProps();
        try {
            super.onPause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A static class holding a weak reference, so a pending login does not keep a destroyed
     * activity in memory. Failure, cancellation by the user and cancel all set cancelled, and a
     * cancelled callback never switches tabs.
     */
    private static class LoginCallback implements ILoginListener {

        private WeakReference<TabMainActivity> activityRef;
        private int tabIndex;
        private boolean cancelled = false;

        public LoginCallback(final TabMainActivity activity, int index) {
            this.tabIndex = index;
            activityRef = new WeakReference<TabMainActivity>(activity);
        }

        @Override
        public void onLoginSuccess(int statusCode) {
            if (activityRef != null) {
                TabMainActivity activity = activityRef.get();
                if (activity != null && activity.tabBar != null && !activity.isFinishing()) {
                    // Example: on tab 0 the user taps tab 3, which needs login. The bar reverts to
                    // 0, and on success currentTabIndex, the bar selection and the host all move
                    // to 3, unless the activity is gone, finishing, or already on tab 3.
                    if (!cancelled && activity.currentTabIndex != tabIndex) {
                        activity.currentTabIndex = tabIndex;
                        activity.tabBar.updateSelected(tabIndex);
                        activity.setCurrentTabHost(tabIndex);
                    }
                }
            }
        }

        @Override
        public void onLoginFailed() {
            // cancel the login-callback
            cancelled = true;
        }

        @Override
        public void onLoginCancel() {
            cancelled = true;
        }

        public void cancel() {
            cancelled = true;
        }
    }

    /**
     * The update action rechecks the tabs only under the IMMEDIATE policy. The hide action and the
     * external display action hide both the tabs widget and the bar container, and the show and
     * close actions reverse that. Exceptions are printed and swallowed.
     */
    private BroadcastReceiver tabbarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent == null) {
                    return;
                }
                if (ACTION_TABBAR_UPDATED_JOB.equals(intent.getAction())) {
                    if (TabbarDataManager.getTabbarUpdatePolicy() == MiscDataUpdatePolicy.IMMEDIATE) {
                        checkAndUpdateTabbar();
                    }
                } else if (ACTION_TABBAR_HIDE.equals(intent.getAction())
                        || "com.alibaba.poplayer.PopLayer.action.out.DISPLAY".equals(intent.getAction())) {
                    View contentView = findViewById(android.R.id.tabs);
                    if (contentView != null) {
                        contentView.setVisibility(View.GONE);
                    }
                    hideTabbar();
                } else if (ACTION_TABBAR_SHOW.equals(intent.getAction())
                        || "com.alibaba.poplayer.PopLayer.action.out.CLOSE".equals(intent.getAction())) {
                    View contentView = findViewById(android.R.id.tabs);
                    if (contentView != null) {
                        contentView.setVisibility(View.VISIBLE);
                    }
                    showTabbar();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Action strings matched by tabbarReceiver.
     */
    private final static String ACTION_TABBAR_UPDATED_JOB = "action_tabbar_updated";
    private final static String ACTION_TABBAR_HIDE = "tabbar_hide";
    private final static String ACTION_TABBAR_SHOW = "tabbar_show";

    /**
     * 上报「推送」开关状态
     */
    void reportNotificationSwitchState() {
        SimpleCache cache = null;
        boolean isOn = false;
        try {
            cache = CacheManager.getAppData(getApplicationContext(), "message_setting");
            String readCache = cache.get("msg_switch");
            if (null == readCache) {
                // 默认值，开关是打开的
                isOn = true;
            } else {
                isOn = Boolean.valueOf(readCache);
            }
        } catch (Exception e) {
            Logger.e("TabMainActivity", e);
        } finally {
            if (cache != null) {
                cache.close();
            }
        }

        JuUserTrack.click(this, UTParamBuilder.make(UTCtrlParam.NOTIFICATION_SWITCH_STATE)
                .add(ParamType.PARAM_ACTION.getName(), isOn ? "on" : "off"), true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The provider may consume the key event first; otherwise default dispatch runs.
        if (hasJuMainActBackProvider()) {
            if (juMainActBackProvider.get().dispatchKeyEvent(this, event)) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public String getPageName() {
        // Always returns JuMain.
        if (ut2001Provider != null && ut2001Provider.get() != null) {
            ut2001Provider.get().getPageName(this);
        }
        return "JuMain";
    }

    @Override
    public void updatePageProps() {
        // Properties come from the provider when present and are otherwise null; they are sent
        // with the page name. onPause calls this method.
        Map<String, String> pageProps = null;
        if (ut2001Provider != null && ut2001Provider.get() != null) {
            pageProps = ut2001Provider.get().getPageProps(this);
        }
        JuUserTrack.update(this, getPageName(), pageProps);
    }
}
