/*
 * Hosts the item detail page: it reads the item parameters and the tracking channel from the
 * launching intent and hands them to a DetailController that loads the data, while delayedCreate
 * builds the layout and action bar separately. When the history switch is on, it also runs
 * parallel browsing: a screenshot of the page is scaled down behind a recents list, and picking an
 * entry animates the screenshot back and then either reloads content for another item or restores
 * the current one. Small Runnable and listener classes carry the animation start and end actions
 * and the button handlers, and they reach back into this activity's package-private view fields.
 * Lifecycle callbacks forward to the controller and keep this activity's entry in
 * DetailActivityCache current.
 */
package com.taobao.ju.android.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.EmptyEventB;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.AlertHelper;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.model.DetailIntentParams;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.provider.DetailHotInterceptor;
import com.taobao.ju.android.detail.provider.DetailSeckillInterceptor;
import com.taobao.ju.android.detail.provider.DetailViewInterceptor;
import com.taobao.ju.android.detail.recents.RecentsFragment;
import com.taobao.ju.android.detail.recents.RecentsManager;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.InjectHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单品 详情Activity
 */
@UIUrl(urls = { "jhs://go/ju/item_detail" })
public class ItemDetailActivity extends JuActivity implements RecentsFragment.OnHistoryItemClickedListener {

    public static final String TAG = "ItemDetailActivity";

    /** 本地控制器 */
    private DetailController mDetailController;

    /** Model 实体 */
    DetailIntentParams mParameterModel;

    /** 是否开启历史记录列表 */
    private boolean mHasRecentsFeature = RecentsManager.isSwitchOn();

    // Length in milliseconds of the screenshot fade-out and content fade-in in reloadContentView.
    private static final long FADE_OUT_DURATION = 500;
    // Length in milliseconds of the screenshot scaling, recent-list fade and tip animations.
    private static final long DEFAULT_DURATION = 300;

    /** 历史记录列表相关 */
    ImageView mScreenshot;
    // Set only in initRecentsLayout, so this stays null when the history switch is off; onKeyDown
    // checks the switch before reading it.
    View mRecentListContainer;
    // Captured as the page screenshot both when the recents list opens and in onDestroy.
    View mContentView;
    // Non-null while an inflated tip is in use; HideTipRunnable clears it, and showRecentList
    // treats non-null as a tip on screen.
    View mTipView;

    /** 自定义的ActionBar */
    private ActionBarHelper mJuActionBar;

    // Seller id from the intent, reported only through updatePageProps.
    private String mSeller_id;

    private PintuanItem mPintuanItem;

    // Source channel read in init; onPause compares it with "jlj" to decide whether the page
    // should close on its next resume.
    public String vChannelValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Performance measurement for JuDetail begins before any data request is made.
        JUTPerformance.utPerfRegisterAndBegin("JuDetail");
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // The error page container follows the same history switch that delayedCreate uses to
        // choose the layout.
        if (mHasRecentsFeature) {
            setErrorPageContainerId(R.id.jhs_detail_main_container);
        } else {
            setErrorPageContainerId(R.id.jhs_fl_content);
        }

        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            // A trackParams extra takes precedence: when it is present, the top-level v_channel
            // extra is not read even if the map has no v_channel. A missing or empty value leaves
            // vChannelValue null.
            if (intent.getExtras().get("trackParams") != null) {
                Map tmpMap = (Map) intent.getExtras().get("trackParams");
                if (tmpMap.get("v_channel") != null && !TextUtils.isEmpty(tmpMap.get("v_channel").toString()))
                    vChannelValue = tmpMap.get("v_channel").toString();
            } else {
                if (!TextUtils.isEmpty(intent.getExtras().getString("v_channel")))
                    vChannelValue = intent.getExtras().getString("v_channel");
            }

        }

        // The model built here is shared with the controller; HistoryItemClickRunnable later
        // changes its ids, and onNewIntent replaces the field.
        mParameterModel = DetailIntentParams.getParameterModel(intent);
        mSeller_id = intent.getStringExtra(ParamType.PARAM_SELLER_ID.getName());

        mDetailController = new DetailController(this, mParameterModel);

        // 开始加载数据
        mDetailController.startDataRequest(true, null);

        // 开始注入监听机制
        InjectHelper.join("Detail", new Class[]{DetailViewInterceptor.class, DetailHotInterceptor.class, DetailSeckillInterceptor.class});

        // 如果是从本地消息通知栏点击通知进入，记录ut信息
        if (intent.getBooleanExtra("shou_cang_enter_from_notification", false)) {
            // Logged only when the notification extra is true, which defaults to false.
            UserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_LOCAL_NOTIFICATION).add(ParamType.PARAM_ACTION.getName(), "ok"));
        }

    }

    /**
     * 做UI相关的初始化
     */
    public void delayedCreate() {

        CommonUtils.getLogin().refreshCookies();

        // 加载布局文件，这里根据特性开关对详情页的布局做了个区分
        if (mHasRecentsFeature) {
            // This layout must be set before initRecentsLayout, which finds its views by id.
            setContentView(R.layout.jhs_detail_activity_recents);
            initRecentsLayout();
        } else {
            setContentView(R.layout.jhs_detail_activity);
        }
        // 加载上边的ActionBar
        loadDefaultActionBar();

        // Registered once the UI exists; onResume registers it again and onDestroy removes it.
        DetailActivityCache.add(this);
    }

    /**
     * 配置并设置ActionBar
     */
    protected void loadDefaultActionBar() {
        // The null guard makes the setup run once; later calls keep the bar already configured.
        if (mJuActionBar == null) {
            mJuActionBar = super.getJuActionBar();
            mJuActionBar.setActionbarLongClickListener(null);
            mJuActionBar.getLeft().setTextColor(getResources().getColor(R.color.jhs_detail_color_action_bar)).showBack(new BackClickListener(this));

            mJuActionBar.getCenter().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20).setTextColor(Color.parseColor("#f72862"));

            // With history on, the right slots hold history, share and cart. Otherwise share and
            // cart move into the first two right slots, and the third slot only gets a text color.
            if (mHasRecentsFeature) {
                mJuActionBar.getRight().showIconFont("history", new RecentsButtonClickListener(this));
                mJuActionBar.getRight2().showIconFont("share", new ShareButtonClickListener(this));
                mJuActionBar.getRight3().showIconFont("cart", new CartClickListener(this));
            } else {
                mJuActionBar.getRight().setTextColor(getResources().getColor(R.color.jhs_detail_color_action_bar)).showIconFont("share", new PostEventClickListener(this));
                mJuActionBar.getRight2().setTextColor(getResources().getColor(R.color.jhs_detail_color_action_bar)).showIconFont("cart", new PostCartEventClickListener(this));
                mJuActionBar.getRight3().setTextColor(getResources().getColor(R.color.jhs_detail_color_action_bar));
            }

            // 设置actionbar 图标的初始透明度
            renderActionBarImage(0.8F);
        }
    }

    @Override
    public void configJuActionBarLayout() {
        super.configJuActionBarLayout();
        // The super accessor is used because the overridden getJuActionBar returns mJuActionBar,
        // which is still null until loadDefaultActionBar has run.
        super.getJuActionBar().setBackgroundColor(Color.TRANSPARENT);
        super.getJuActionBar().setBottomDividerVisible(View.GONE);

        ViewGroup contentLayout = (ViewGroup) findViewById(R.id.jhs_fl_content);
        // If the content frame isn't found, the margin is left unchanged. The cast assumes the
        // frame's layout params are FrameLayout params.
        if (contentLayout != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            params.topMargin = 0;
            contentLayout.setLayoutParams(params);
        }

    }

    @Override
    public ActionBarHelper getJuActionBar() {
        // Returns null until loadDefaultActionBar has run; the runnables that call show() on it
        // depend on delayedCreate having run first.
        return mJuActionBar;
    }

    // Applies one alpha to the icons of all four action-bar slots; loadDefaultActionBar starts
    // them at 0.8.
    private void renderActionBarImage(float alpha) {
        mJuActionBar.getLeft().setImageAlpha(alpha);
        mJuActionBar.getRight().setImageAlpha(alpha);
        mJuActionBar.getRight2().setImageAlpha(alpha);
        mJuActionBar.getRight3().setImageAlpha(alpha);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. The controller is not
        // updated here; reloadContentView is where setParameterModel passes it the current model.
        setIntent(intent);
        mParameterModel = DetailIntentParams.getParameterModel(intent);
    }

    /**
     * Activity重新返回前台并被能看到
     */
    @Override
    protected void onResume() {
        // An IllegalStateException from super.onResume is logged, and the rest of the resume
        // handling still runs.
        try {
            super.onResume();
        } catch (IllegalStateException e) {
            LogUtil2.printStackTrace(e);
        }

        // Removing and then adding again refreshes this activity's entry in DetailActivityCache on
        // each resume.
        DetailActivityCache.remove(this);
        DetailActivityCache.add(this);

        if (mDetailController != null) {
            mDetailController.resume();

        }
        // For a jlj-channel page with the jljDetailPauseFinish switch on, onPause sets this flag,
        // so the page closes when it next resumes rather than when it is paused.
        if (isNeedFinish) {
            finish();
        }

    }

    /**
     * Activity重新返回前台并被能看到
     */
    @Override
    protected void onPostResume() {
        // IllegalStateException and IllegalArgumentException from super.onPostResume are logged
        // and swallowed.
        try {
            super.onPostResume();
        } catch (IllegalStateException e) {
            LogUtil2.printStackTrace(e);
        } catch (IllegalArgumentException e) {
            LogUtil2.printStackTrace(e);
        }
    }

    @Override
    public void finish() {
        // EventCenter state for this activity is released before finishing.
        EventCenter.destroy(this);
        super.finish();
    }

    /**
     * Activity已经对用户不可见，但仍是活动状态
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only the exact channel "jlj" together with the remote switch (default false) marks the
        // page to finish.
        if (!TextUtils.isEmpty(vChannelValue) && vChannelValue.equals("jlj")) {
            // 聚聚来源的，才能开关生效
        	if(SwitchConfig2.getInstance().getBoolean("jljDetailPauseFinish",false))
        		isNeedFinish = true;
        }
    }

    /**
     * Activity已经对用户不可见，不存在活动状态了
     */
    @Override
    protected void onDestroy() {
        // The history record is captured from mContentView while the model still holds the ids it
        // needs; only then is the model cleared.
        DetailActivityCache.remove(this);

        // 把详情的画面保存下来作为历史记录
        if (mParameterModel != null) {
            if (mHasRecentsFeature) {
                RecentsManager.getInstance().addBrowserRecord(mContentView, mParameterModel.getJuId(), mParameterModel.getItemId());
            }
            // With the model cleared, later updatePageProps calls and back clicks report null ids.
            mParameterModel = null;
        }

        if (mDetailController != null) {
            // The controller is destroyed and then nulled, so onStop, onRetry and getModel skip it
            // from then on.
            mDetailController.destroy();
            mDetailController = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        if (mDetailController != null) {
            mDetailController.stop();
        }
        super.onStop();
    }

    // Set only in onPause and read in onResume.
    private boolean isNeedFinish = false;

    /**
     * 重加载的按钮主要用在出现错误时需要重新加载页面时
     */
    public void onRetry() {
        // Retries through a network refresh; it does nothing once onDestroy has released the
        // controller.
        if (mDetailController != null) {
            mDetailController.refreshDetailInfoByNet(null);
        }
    }

    /**
     * 显示当前页面加载出错（指：能连上网络但后台返回错误的情况）
     */
    @Override
    public void showEmpty(int resId) {
        super.showEmpty(resId);
    }

    public DetailController getController() {
        return mDetailController;
    }

    /**
     * 获取当前详情数据模型
     */
    public NodeBundleWrapper getModel() {
        // Returns null once the controller has been released.
        return mDetailController == null ? null : mDetailController.getModel();
    }

    /**
     * 长按音量下键时发送事件；列表显示时按返回键关闭并行浏览列表
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Only repeat events, that is, a held volume-down key, post EmptyEventB; the first
            // press does not. The key still reaches super.
            if (event.getRepeatCount() > 0) {
                EventCenter.post(this, new EmptyEventB());
            }
        }

        // While the recents list is visible, back closes the list instead of leaving the page, and
        // returning true consumes the key. The switch is tested first because the container exists
        // only when the switch is on.
        if (keyCode == KeyEvent.KEYCODE_BACK && mHasRecentsFeature && mRecentListContainer.getVisibility() == View.VISIBLE) {
            dismissRecentList();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示当前页面加载出错（指：不能连上网络的情况）
     */
    @Override
    public void showNoNetwork() {
        super.showNoNetwork();
    }

    /**
     * 显示当前页面加载出错（指：连接网络超时的情况）
     */
    @Override
    public void showLoadingTimeout() {
        super.showLoadingTimeout();
    }

    /**
     * 显示当前页面加载出错（指：返回数据为空的情况）
     */
    @Override
    public void showNoData() {
        super.showNoData();
    }

    /**
     * 显示当前页面加载出错（指：流量受限的情况）
     */
    @Override
    public void showTrafficLimit() {
        super.showTrafficLimit();
    }

    /**
     * 取消“暂无数据”的提示
     */
    @Override
    public void dismissNoDataTip() {
        super.dismissNoDataTip();
    }

    // ////////////////////并行浏览////////////////////////////

    private void initRecentsLayout() {
        mScreenshot = (ImageView) findViewById(R.id.jhs_screenshot);
        mContentView = findViewById(R.id.jhs_detail_main_container);
        mRecentListContainer = findViewById(R.id.recents_container);
        // Clicks on the container itself go to RecentListCancelListener.
        mRecentListContainer.setOnClickListener(new RecentListCancelListener(this));
        mRecentListContainer.getViewTreeObserver().addOnPreDrawListener(new RecentListPreDrawListener(this));
    }

    /**
     * 点击历史按钮，显示并行浏览列表
     */
    final void showRecentList(View view) {
        // A tip on screen when the list opens is logged as hasTipShow, and message 101 is sent to
        // the controller's handler.
        boolean hasTipShow = mTipView != null;
        if (hasTipShow) {
            mDetailController.getHandler().sendEmptyMessage(101);
        }
        mRecentListContainer.setVisibility(View.VISIBLE);

        // 读取当前页面的截图作为历史记录保存起来
        Bitmap bitmap = RecentsManager.getInstance().addBrowserRecord(mContentView, mParameterModel.getJuId(), mParameterModel.getItemId());
        mScreenshot.setImageBitmap(bitmap);

        // 创建列表Fragment
        RecentsFragment fragment = (RecentsFragment) getSupportFragmentManager().findFragmentByTag("RecentsFragment");
        if (fragment == null) {
            fragment = RecentsFragment.newInstance(null);
        }

        // 将列表Fragment显示出来
        getSupportFragmentManager().beginTransaction().replace(R.id.recents_container, fragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();

        // 开始播放初始的缩放动画
        animateToRecents(fragment);
        getJuActionBar().hide();
        // ut
        UserTrack.click(
                view,
                TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ParallelBrowse).add(ParamType.PARAM_ITEM_ID.getName(), mParameterModel.getItemId()).add(ParamType.PARAM_JU_ID.getName(), mParameterModel.getJuId())
                        .add(ParamType.PARAM_STATUS.getName(), hasTipShow ? "hasTipShow" : null), true);
        // Once marked as used, the recents tip condition in showRecentsTip no longer holds.
        RecentsManager.markDetailHistoryUsed();
    }

    /**
     * 展开Recents的时候以动画效果显示
     */
    private void animateToRecents(RecentsFragment fragment) {
        // The screenshot is reset to full size and scaled to RecentsManager.SCALE over
        // DEFAULT_DURATION; ScreenshotRunnable then runs with the fragment.
        mScreenshot.setVisibility(View.VISIBLE);
        mScreenshot.setScaleX(1.0f);
        mScreenshot.setScaleY(1.0f);
        ViewCompat.animate(mScreenshot).scaleX(RecentsManager.SCALE).scaleY(RecentsManager.SCALE)
                .withEndAction(new ScreenshotRunnable(this, fragment)).setDuration(DEFAULT_DURATION).start();
    }

    public void popTipView(boolean isAdd) {
        // Skipped when no tip was inflated or the activity is finishing.
        if (mTipView != null && !isFinishing()) {
            // The offsets move the shrunk tip up and to the right. For a 200×80 px tip at density
            // 2: transX = 100 − 40 = 60, and transY = −(40 + 40) = −80.
            int transX = (int) (mTipView.getWidth() / 2 - 20 * DisplayUtils.getDensity(this));
            int transY = -(int) (mTipView.getHeight() / 2 + 20 * DisplayUtils.getDensity(this));
            // Adding grows the tip from scale 0.1 at that offset into place, shows it at the start
            // through ShowTipRunnable, and sends message 101 after 5000 ms. Removing plays the
            // reverse, and HideTipRunnable clears mTipView at the end.
            if (isAdd) {
                mTipView.setTranslationX(transX);
                mTipView.setTranslationY(transY);
                mTipView.setScaleX(0.1f);
                mTipView.setScaleY(0.1f);
                ViewCompat.animate(mTipView).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0).setDuration(DEFAULT_DURATION).withStartAction(new ShowTipRunnable(this)).start();
                mDetailController.getHandler().sendEmptyMessageDelayed(101, 5000L);
            } else {
                ViewCompat.animate(mTipView).scaleX(0.1f).scaleY(0.1f).translationX(transX).translationY(transY).withEndAction(new HideTipRunnable(this)).setDuration(DEFAULT_DURATION).start();
            }
            // History counts as used whether the tip is being shown or hidden.
            RecentsManager.markDetailHistoryUsed();
        }
    }

    /**
     * 提示页面有并行浏览功能
     */
    public void showRecentsTip() {
        // The tip appears only while history has never been used and more than three records
        // exist: four records qualify, three do not.
        if (!RecentsManager.isDetailHistoryUsed() && RecentsManager.getInstance().getHistoryItemCount() > 3) {
            ViewStub stub = (ViewStub) findViewById(R.id.view_stub);
            // An inflated ViewStub is replaced in the view hierarchy, so a later lookup by this id
            // returns null and no second tip is inflated.
            if (stub != null) {
                mTipView = stub.inflate();
                // Posted 17 ms later so the tip can be laid out first, since popTipView reads its
                // width and height.
                mTipView.postDelayed(new PopRecentsTipRunnable(this), 17);
            }
        }
    }

    /**
     * 点击空白位置或者“返回”按钮，取消显示并行浏览列表
     */
    final void dismissRecentList() {
        // Null ids select the dismissal branch of onHistoryItemClicked.
        onHistoryItemClicked(null, null, null, null);
    }

    /**
     * 当历史记录条目点击后回调
     */
    @Override
    public void onHistoryItemClicked(int[] location, String juId, String itemId, Bitmap bitmap) {
        // 取消显示
        if (juId == null && itemId == null) {
            // Alpha is reset to 1 and then faded to 0 over DEFAULT_DURATION;
            // HideRecentListRunnable then hides the container and restores its alpha.
            mRecentListContainer.setAlpha(1);
            ViewCompat.animate(mRecentListContainer).alpha(0).setDuration(DEFAULT_DURATION).withEndAction(new HideRecentListRunnable(this)).start();
        } else {

            // For a different item, the screenshot switches to that entry's bitmap; for the same
            // item, it keeps the current page capture.
            if (itemId != null && !itemId.equals(mParameterModel.getItemId())) {
                mScreenshot.setImageBitmap(bitmap);
            }

            float trans = 0;
            if (location != null) {
                // The zoom starts over the tapped cell: location[0] plus width × (SCALE − 1) / 2.
                // For example, with location[0] = 120, width 1080 and SCALE 0.5, the result is 120
                // + 1080 × (−0.5) / 2 = −150. Without a location, the zoom starts at 0.
                trans = location[0] + mScreenshot.getWidth() * (RecentsManager.SCALE - 1) / 2;
            }
            mScreenshot.setTranslationX(trans);

            // 否则显示指定的历史记录所对应的单品详情
            mScreenshot.setVisibility(View.VISIBLE);
            // The screenshot returns to full scale, full opacity and zero translation over
            // DEFAULT_DURATION; HistoryItemClickRunnable then reloads or restores the page.
            ViewCompat.animate(mScreenshot).scaleX(1.0f).scaleY(1.0f).alpha(1).setDuration(DEFAULT_DURATION).translationX(0)
                    .withEndAction(new HistoryItemClickRunnable(this, itemId, juId)).start();
        }
    }

    /**
     * 更换内容Fragment
     */
    final void reloadContentView() {
        // Every fragment except the recents one is removed before the controller is reset and told
        // to load again; the recents fragment stays for reuse by tag.
        mRecentListContainer.setVisibility(View.GONE);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                // The fragment list can contain null entries, hence the null test.
                if (!(f instanceof RecentsFragment) && f != null) {
                    getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }
        // Runs the removals now, so they are complete before the controller starts the new
        // request.
        getSupportFragmentManager().executePendingTransactions();

        mDetailController.reset();
        // The controller receives the model whose ids HistoryItemClickRunnable has just changed.
        mDetailController.setParameterModel(mParameterModel);
        mDetailController.startDataRequest(false, null);

        // Over FADE_OUT_DURATION, the screenshot fades out while the content, zeroed at the start
        // by ContentAlphaRunnable, fades in. ScreenshotFadeEndRunnable then hides the screenshot
        // and shows the action bar.
        ViewCompat.animate(mScreenshot).alpha(0).setDuration(FADE_OUT_DURATION).withStartAction(new ContentAlphaRunnable(this)).withEndAction(new ScreenshotFadeEndRunnable(this)).start();
        ViewCompat.animate(mContentView).alpha(1).setDuration(FADE_OUT_DURATION).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9527 is handled here. A cancel shows an alert, OK with data posts
        // NewPeopleEvent, OK without data shows a toast, and any other result code is ignored.
        if (requestCode == 9527) {
            switch (resultCode) {
            case Activity.RESULT_CANCELED:
                handleShopingCanceled(data);
                break;
            case Activity.RESULT_OK:
                if (data == null) {
                    ToastUtil.showShortToast(this, "无效的参数，请再试一次!");
                } else {
                    handleCheckcodeResult();
                }
                break;
            }
        }
    }

    /**
     * 校验码结果返回成功后发送事件
     */
    private void handleCheckcodeResult() {
        EventCenter.post(this, new NewPeopleEvent());
    }

    /**
     * 处理提交交易（结算页）被取消后得到的结果，并弹框提示
     * 
     * @param data
     *            Activity intent--（int resultCode-->交易的返回结果码 ； String message 交易调用结果提示语；）
     */
    private void handleShopingCanceled(Intent data) {
        // Null data, a missing or negative resultCode (default −1), or a failed read show nothing.
        // A failed message read still shows the alert, with a null message.
        if (null != data) {
            int result = -1;
            try {
                result = data.getIntExtra("resultCode", -1);
                if (result < 0) {
                    return;
                }
            } catch (Exception e) {
                Logger.e(TAG, e);
                return;
            }
            String message = null;
            try {
                message = data.getStringExtra("message");
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
            AlertHelper.showAlert(this, "提示", message, null);
        }
    }

    @Override
    public void updatePageProps() {
        super.updatePageProps();
        Map<String, String> propertyParams = new HashMap<>();
        // Both ids are reported as null after onDestroy has cleared the model.
        propertyParams.put(ParamType.PARAM_ITEM_ID.getName(), mParameterModel == null ? null : mParameterModel.getItemId());
        propertyParams.put(ParamType.PARAM_JU_ID.getName(), mParameterModel == null ? null : mParameterModel.getJuId());
        propertyParams.put(ParamType.PARAM_SELLER_ID.getName(), mSeller_id);

        // 聚多多的页面，需要通过propertyParams添加商品类型字段
        if (mDetailController != null && mDetailController.getJuDetailModel() != null && mDetailController.getJuDetailModel().juDuoDuo != null) {
            propertyParams.put(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo");
        }
        UserTrack.update(this, propertyParams);
    }

    public PintuanItem getPintuanParam() {
        return mPintuanItem;
    }

    public void setPintuanItem(PintuanItem model) {
        this.mPintuanItem = model;
    }

    public String getVChannelValue() {
        return vChannelValue;
    }

}
