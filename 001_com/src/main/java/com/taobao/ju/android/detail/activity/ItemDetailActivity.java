/*
 * Hosts an item detail page backed by a DetailController. On create it reads channel values from
 * the intent extras, builds the controller from the intent's parameter model and starts the first
 * data request. The layout is only set when delayedCreate runs, which picks a recents-enabled
 * layout or a plain one from the BrowserHistory switch and then builds the action bar. With
 * recents on, the history button overlays a RecentsFragment behind a shrinking screenshot, and
 * choosing another entry rewrites the shared mParameterModel ids and reloads the content through
 * the controller. Lifecycle callbacks forward to the controller and keep the activity registered
 * in DetailActivityCache.
 */
package com.taobao.ju.android.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailErrorReporter;
import com.taobao.android.detail.sdk.event.trade.BuyRequestEvent;
import com.taobao.android.detail.sdk.event.basic.BasicEvent;
import com.taobao.android.detail.sdk.model.node.DetailModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.fluent.ActionBarButton;
import com.taobao.ju.android.common.fluent.ActivityViewWrapper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.AlertDialogUtils;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.DetailInitializer;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.event.CartEvent;
import com.taobao.ju.android.detail.event.ShareEvent;
import com.taobao.ju.android.detail.model.IntentParamModel;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.provider.DetailDataProvider;
import com.taobao.ju.android.detail.provider.ViewProvider;
import com.taobao.ju.android.detail.recents.RecentsFragment;
import com.taobao.ju.android.detail.recents.BrowserHistory;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.InjectHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIUrl(urls = "jhs://go/ju/item_detail")
public class ItemDetailActivity extends JuActivity implements
        RecentsFragment.OnHistoryItemClickedListener {
    /**
     * Duration in milliseconds for the screenshot scale animations and for fading out the recents
     * overlay.
     */
    private static final long DEFAULT_DURATION = 300L;
    /**
     * Duration in milliseconds of the cross-fade between the old screenshot and the reloaded
     * content in reloadContentView.
     */
    private static final long FADE_OUT_DURATION = 500L;
    public static final String TAG = "ItemDetailActivity";

    private DetailController mDetailController;

    private ImageView mScreenshot;

    private View mContentView, mRecentListContainer;

    private IntentParamModel mParameterModel;

    private ActionBarHelper mJuActionBar;

    /**
     * Read once per instance. It picks the error container, the layout, the action bar button set,
     * back-key handling, and whether history is recorded in onDestroy.
     */
    private boolean mHasRecentsFeature = BrowserHistory.isSwitchOn();

    /**
     * Inflated by showRecentsTip and cleared to null by the hide animation in popTipView.
     * showRecentList treats a non-null value as "tip still showing".
     */
    private View mTipView;

    private String mSeller_id;

    /**
     * Only stored and returned through setPintuanItem and getPintuanParam; nothing else in this
     * class reads it.
     */
    private PintuanItem mPintuanItem;
    private String vChannelValue;

    /**
     * Set in onPause for the "jlj" channel when the remote switch is on, and acted on in the next
     * onResume, which finishes the activity.
     */
    private boolean isNeedFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailInitializer.init();
        // Starts the "JuDetail" performance measurement before init issues the data request, so
        // the timing includes the request.
        UserTrackUtils.utPerfRegisterAndBegin("JuDetail");
        init();
    }

    private void init() {
        // Error pages need a container that exists in the chosen layout: the recents layout uses
        // its main container, the plain one uses jhs_fl_content.
        if (mHasRecentsFeature) {
            setErrorPageContainerId(DetailResources.IdResource.jhs_detail_main_container);
        } else {
            setErrorPageContainerId(DetailResources.IdResource.jhs_fl_content);
        }
        Intent selectIntent = getIntent();
        // Starts as an empty map, so the channel fallbacks below can call get on it safely when no
        // trackParams extra was passed.
        Map<String, Object> trackParams = new HashMap<>();
        if (selectIntent != null && selectIntent.getExtras() != null) {
            // When a trackParams extra exists, v_channel is taken only from that map, and the
            // plain v_channel string extra is never read. Example: trackParams {v_channel: "jlj"}
            // gives "jlj", while a trackParams map without v_channel leaves vChannelValue null
            // even if the string extra is set.
            if (selectIntent.getExtras().get("trackParams") != null) {
                // Unchecked cast: the extra must be a Map, or this throws ClassCastException.
                trackParams = (Map<String, Object>) selectIntent.getExtras().get("trackParams");
                if (trackParams.get("v_channel") != null && !TextUtils.isEmpty(trackParams.get("v_channel").toString())) {
                    vChannelValue = trackParams.get("v_channel").toString();
                }
            }
            else if (!TextUtils.isEmpty(selectIntent.getExtras().getString("v_channel"))) {
                vChannelValue = selectIntent.getExtras().getString("v_channel");
            }
        }
        // From here on the intent is dereferenced without a null check, so this code assumes
        // getIntent() returns an intent.
        mParameterModel = IntentParamModel.getParameterModel(selectIntent);
        mSeller_id = selectIntent.getStringExtra(ParamType.PARAM_SELLER_ID.getName());
        // The controller keeps this parameter model. onNewIntent replaces the field but does not
        // hand the new model to the controller.
        mDetailController = new DetailController(this, mParameterModel);

        // For each channel the direct intent extra wins and the trackParams entry is the fallback.
        // If neither is present the key is left out of startParams. A fallback entry must be a
        // String because of the casts below.
        Map<String, String> startParams = new HashMap<>();
        String ump_channel = selectIntent.getStringExtra(ParamType.PARAM_UMP_CHANNEL.getName());
        if (ump_channel != null) {
            startParams.put(ParamType.PARAM_UMP_CHANNEL.getName(), ump_channel);
        } else if (trackParams.get(ParamType.PARAM_UMP_CHANNEL.getName()) != null) {
            String _temp = (String) trackParams.get(ParamType.PARAM_UMP_CHANNEL.getName());
            startParams.put(ParamType.PARAM_UMP_CHANNEL.getName(), _temp);
        }
        String u_channel = selectIntent.getStringExtra(ParamType.PARAM_U_CHANNEL.getName());
        if (u_channel != null) {
            startParams.put(ParamType.PARAM_U_CHANNEL.getName(), u_channel);
        } else if (trackParams.get(ParamType.PARAM_U_CHANNEL.getName()) != null) {
            String _temp = (String) trackParams.get(ParamType.PARAM_U_CHANNEL.getName());
            startParams.put(ParamType.PARAM_U_CHANNEL.getName(), _temp);
        }
        // The initial request passes true. reloadContentView later issues a request with false and
        // no params.
        mDetailController.startDataRequest(true, startParams);
        //绑定功能
        InjectHelper.join("Detail", ViewProvider.class, DetailDataProvider.class);

        // Opening from a local notification records an ext tracking event with action "ok".
        if(selectIntent.getBooleanExtra("shou_cang_enter_from_notification", false)){
            Map<String,String> params = TrackBuilder.make(UTCtrlParam.EXT_LOCAL_NOTIFICATION).add(ParamType.PARAM_ACTION.getName(),"ok");
            JuUserTrack.ext(params);
        }
    }

    public void delayedCreate() {
        // Cookies are refreshed before the layout is set and the page is built.
        DetailConstants.getLogin().refreshCookies();
        if (mHasRecentsFeature) {
            setContentView(DetailResources.LayoutResource.jhs_detail_activity_recents);
            initRecentsLayout();
        } else {
            setContentView(DetailResources.LayoutResource.jhs_detail_activity);
        }
        loadDefaultActionBar();

        // The activity stays registered in DetailActivityCache until onDestroy removes it.
        // onResume re-registers it each time.
        DetailActivityCache.add(this);
    }

    protected void loadDefaultActionBar() {
        // Runs only once. The super call is needed because this class's getJuActionBar returns
        // mJuActionBar, which is still null at this point.
        if (mJuActionBar == null) {
            mJuActionBar = super.getJuActionBar();
            mJuActionBar.setActionbarLongClickListener(null);            
            ((ActionBarButton) mJuActionBar.getLeft()
                    .setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_color_action_bar)))
                    .showBack(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the back click with the current item and ju ids, which are
                            // null once onDestroy has cleared the model, and then finishes.
                            Map<String,String> params = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Back)
                                    .add(ParamType.PARAM_ITEM_ID.getName(), mParameterModel == null ? null : mParameterModel.getItemId())
                                    .add(ParamType.PARAM_JU_ID.getName(), mParameterModel == null ? null : mParameterModel.getJuId());
                            
                            JuUserTrack.click(v,params, false);
                            
                            finish();
                        }
                    });
            ((ActivityViewWrapper) mJuActionBar.getCenter().setTextSize(2, 20))
                    .setTextColor(Color.parseColor("#f72862"));
            // With recents the right slots hold history, share and cart, and the cart click is
            // also tracked. Without recents they hold share and cart, and right3 only gets the
            // text colour.
            if (mHasRecentsFeature) {
                mJuActionBar.getRight().showIconFont("history", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRecentList(v);
                    }
                });
                mJuActionBar.getRight2().showIconFont("share", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes getIntent(), which onNewIntent keeps current through setIntent,
                        // so sharing uses the latest intent.
                        EventBus.post(ItemDetailActivity.this, new ShareEvent(getIntent()));
                    }
                });

                mJuActionBar.getRight3().showIconFont("cart", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.post(ItemDetailActivity.this, new CartEvent());
                        Map<String,String> params = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart)
                                .add(ParamType.PARAM_ITEM_ID.getName(), mParameterModel == null ? null : mParameterModel.getItemId())
                                .add(ParamType.PARAM_JU_ID.getName(), mParameterModel == null ? null : mParameterModel.getJuId());
                        JuUserTrack.click(v,params, false);
                    }
                });
            } else {
                ((ActionBarButton) mJuActionBar.getRight()
                        .setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_color_action_bar)))
                        .showIconFont("share", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.post(ItemDetailActivity.this, new ShareEvent(getIntent()));
                            }
                        });

                ((ActionBarButton) mJuActionBar.getRight2()
                        .setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_color_action_bar)))
                        .showIconFont("cart", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.post(ItemDetailActivity.this, new CartEvent());
                            }
                        });

                mJuActionBar.getRight3().setTextColor(getResources().getColor(DetailResources.ColorResource.jhs_detail_color_action_bar));
            }
            // Every left and right button icon is drawn at 0.8 alpha.
            renderActionBarImage(0.8f);
        }
    }

    @Override
    public void configJuActionBarLayout() {
        // Makes the bar transparent with no divider and removes the content's top margin, so the
        // content starts at the top of the window.
        super.configJuActionBarLayout();
        // 背景透明
        super.getJuActionBar().setBackgroundColor(0x00000000);
        // 不显示底线
        super.getJuActionBar().setBottomDividerVisible(View.GONE);
        ViewGroup fl_content = (ViewGroup) findViewById(DetailResources.IdResource.jhs_fl_content);
        if (fl_content != null) {
            // The cast assumes jhs_fl_content sits inside a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl_content.getLayoutParams();
            lp.topMargin = 0;
            fl_content.setLayoutParams(lp);
        }
    }

    @Override
    public ActionBarHelper getJuActionBar() {
        // Returns the cached helper, which is null until loadDefaultActionBar has run in
        // delayedCreate. Callers here (recents show and hide) run after that.
        return mJuActionBar;
    }

    private void renderActionBarImage(float alpha) {
        mJuActionBar.getLeft().setImageAlpha(alpha);
        mJuActionBar.getRight().setImageAlpha(alpha);
        mJuActionBar.getRight2().setImageAlpha(alpha);
        mJuActionBar.getRight3().setImageAlpha(alpha);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls see this intent. Only the parameter model is
        // refreshed here; no new data request starts.
        setIntent(intent);
        mParameterModel = IntentParamModel.getParameterModel(intent);
    }

    @Override
    protected void onResume() {
        // An IllegalStateException from super.onResume is reported and swallowed, so the
        // controller resume below still runs.
        try {
            super.onResume();
        } catch (IllegalStateException e) {
            DetailErrorReporter.printStackTrace(e);
        }
        // Re-registers the instance on each resume by removing and then adding it.
        DetailActivityCache.remove(this);
        DetailActivityCache.add(this);
        if (mDetailController != null) {
            mDetailController.resume();
        }
        // Finishes when onPause flagged it, so a jlj-channel page that is left and then returned
        // to closes itself.
        if (isNeedFinish) {
            finish();
        }
    }

    @Override
    protected void onPostResume(){
        try {
            // Both IllegalStateException and IllegalArgumentException from super are reported and
            // ignored.
            super.onPostResume();
        } catch (IllegalStateException e) {
            DetailErrorReporter.printStackTrace(e);
        } catch (IllegalArgumentException e) {
            DetailErrorReporter.printStackTrace(e);
        }
    }

    @Override
    public void finish() {
        // Tears down this activity's EventBus registrations before the framework finish, so posts
        // tied to this activity stop with it.
        EventBus.destroy(ItemDetailActivity.this);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All three must hold: the channel is exactly "jlj" and the remote switch
        // "jljDetailPauseFinish", which defaults to false, is on.
        if(!TextUtils.isEmpty(vChannelValue) && vChannelValue.equals("jlj") && SwitchConfig2.getInstance().getBoolean("jljDetailPauseFinish",false)) {
            isNeedFinish = true ;
        }
    }

    @Override
    protected void onDestroy() {
        DetailActivityCache.remove(this);
        // mContentView is only set when the recents layout was initialised, and the history record
        // is also gated on the feature. The model is then nulled, which is why callbacks above
        // check it for null.
        if (mParameterModel != null) {
            if (mHasRecentsFeature) {
                BrowserHistory.getInstance().addBrowserRecord(mContentView,
                        mParameterModel
                                .getJuId(),
                        mParameterModel
                                .getItemId());
            }
            mParameterModel = null;
        }
        // Destroyed and nulled, so onStop, onRetry, onResume, getModel and updatePageProps all
        // guard against a null controller.
        if (mDetailController != null) {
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

    @Override
    public void onRetry() {
        if (mDetailController != null) {
            // Retry from an error page re-fetches the detail through the network, passing null to
            // the controller.
            mDetailController.refreshDetailInfoByNet(null);
        }
    }

    @Override
    public void showEmpty(int type) {
        super.showEmpty(type);
    }


    public DetailController getController() {
        return mDetailController;
    }

    public DetailModel getModel() {
        return mDetailController == null ? null : mDetailController.getModel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // A held volume-down key (repeat count above 0) posts a BasicEvent. The key is not
        // consumed and still reaches super through the else branch below.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (event.getRepeatCount() > 0) {
                EventBus.post(this, new BasicEvent());
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back first closes a visible recents overlay and consumes the key. Otherwise the
                // default back handling runs.
                if (mHasRecentsFeature && mRecentListContainer != null
                        && mRecentListContainer.getVisibility() == View.VISIBLE) {
                    dismissRecentList();
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }
            }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void showNoNetwork() {
        super.showNoNetwork();
    }

    @Override
    public void showLoadingTimeout() {
        super.showLoadingTimeout();
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }

    @Override
    public void showTrafficLimit() {
        super.showTrafficLimit();
    }

    /**
     * 清除无货状态
     */
    @Override
    public void dismissNoDataTip() {
        super.dismissNoDataTip();
    }

    private void initRecentsLayout() {
        // These views exist only in the recents layout, which is why this is called only when that
        // layout is set.
        mScreenshot = (ImageView) findViewById(DetailResources.IdResource.jhs_screenshot);
        mContentView = findViewById(DetailResources.IdResource.jhs_detail_main_container);
        mRecentListContainer = findViewById(DetailResources.IdResource.recents_container);
        mRecentListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRecentList();
                Map<String, String> paramsUt = TrackBuilder.make(
                        UTCtrlParam.ITEMDETAIL_ParallelBrowse)
                        .add(ParamType.PARAM_ACTION.getName(), "cancel")
                        .add(ParamType.PARAM_ITEM_ID.getName(),
                                mParameterModel == null ? null : mParameterModel.getItemId())
                        .add(ParamType.PARAM_JU_ID.getName(),
                                mParameterModel == null ? null : mParameterModel.getJuId());
                JuUserTrack.ext(paramsUt);
            }
        });

        // On the first pre-draw the listener removes itself, hides the container and returns false
        // to skip that frame. The overlay therefore starts GONE without ever being drawn.
        mRecentListContainer.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        mRecentListContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                        mRecentListContainer.setVisibility(View.GONE);
                        return false;
                    }
                });
    }

    private void showRecentList(View view) {
        // A showing tip makes the controller handler receive message 101. That state is also sent
        // as the status in the click tracking below.
        boolean hasTipView = mTipView != null;
        if (hasTipView) {
            mDetailController.getHandler().sendEmptyMessage(101);
        }
        mRecentListContainer.setVisibility(View.VISIBLE);

        // Recording the current page in history also returns a bitmap of mContentView, which
        // becomes the screenshot that shrinks into the list.
        Bitmap screenshot = BrowserHistory
                .getInstance()
                .addBrowserRecord(mContentView,
                        mParameterModel
                                .getJuId(),
                        mParameterModel
                                .getItemId());

        mScreenshot.setImageBitmap(screenshot);
        // Reuses a fragment registered under this tag if found, otherwise creates a new one.
        RecentsFragment recentListFragment = (RecentsFragment) getSupportFragmentManager()
                .findFragmentByTag(
                        "RecentsFragment");
        if (recentListFragment == null) {
            recentListFragment = RecentsFragment.newInstance(null);
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(DetailResources.IdResource.recents_container, recentListFragment)
                .commitAllowingStateLoss();
        // Runs the replace now so the fragment is attached before animateToRecents calls
        // scollToNextItem on it.
        getSupportFragmentManager().executePendingTransactions();
        animateToRecents(recentListFragment);
        // The bar stays hidden while the overlay is up. Both dismissal paths in
        // onHistoryItemClicked and reloadContentView show it again.
        getJuActionBar().hide();

        Map<String, String> params = TrackBuilder2
                .make(UTCtrlParam.ITEMDETAIL_BTN_ParallelBrowse)
                .add(ParamType.PARAM_ITEM_ID.getName(),
                        mParameterModel.getItemId())
                .add(ParamType.PARAM_JU_ID.getName(),
                        mParameterModel.getJuId())
                .add(ParamType.PARAM_STATUS.getName(),
                        hasTipView ? "hasTipShow" : null);

        JuUserTrack.click(view, params, true);

        BrowserHistory.markDetailHistoryUsed();
    }

    private void animateToRecents(final RecentsFragment recents) {
        mScreenshot.setVisibility(View.VISIBLE);
        // Resets scale to full size so the shrink always starts from the full page, even after an
        // earlier animation left it scaled.
        mScreenshot.setScaleX(1f);
        mScreenshot.setScaleY(1f);
        ViewCompat.animate(mScreenshot)
                .scaleX(BrowserHistory.SCALE)
                .scaleY(BrowserHistory.SCALE)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mScreenshot.setVisibility(View.GONE);
                        recents.scollToNextItem();
                        // ViewCompat keeps one animator per view, so the end action is cleared
                        // here to stop it from running again after later animations of
                        // mScreenshot.
                        ViewCompat.animate(mScreenshot)
                                .withStartAction(null)
                                .withEndAction(null);
                    }
                }).setDuration(DEFAULT_DURATION).start();
    }

    public void popTipView(final boolean show) {
        // Does nothing once the tip is gone or the activity is finishing. Both the show and the
        // hide use the same corner offset.
        if (mTipView != null && !isFinishing()) {
            // The offset is half the size plus 20dp, to the right and upward. Example: density 2,
            // width 200, height 100 gives sx = 100 - 40 = 60 and sy = -(50 + 40) = -90.
            int sx = (int) (mTipView.getWidth() / 2 - DisplayUtils.getDensity(this) * 20);
            int sy = (int) (-(mTipView.getHeight() / 2 + DisplayUtils.getDensity(this) * 20));
            if (show) {
                mTipView.setTranslationX(sx);
                mTipView.setTranslationY(sy);
                mTipView.setScaleX(0.1f);
                mTipView.setScaleY(0.1f);
                // Grows from 0.1 scale at the offset to full size in place over 300 ms, and
                // becomes visible when the animation starts.
                ViewCompat.animate(mTipView)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationX(0)
                        .translationY(0)
                        .setDuration(300)
                        .withStartAction(new Runnable() {
                            @Override
                            public void run() {
                                if (mTipView != null) {
                                    mTipView.setVisibility(View.VISIBLE);
                                }
                            }
                        }).start();
                // Sends message 101 to the controller handler 5000 ms after the tip appears.
                mDetailController.getHandler().sendEmptyMessageDelayed(
                        101, 5000);
            } else {
                // Shrinks back to the offset. At the end it hides the view and drops the
                // reference, so showRecentList no longer treats the tip as showing.
                ViewCompat.animate(mTipView)
                        .scaleX(0.1f)
                        .scaleY(0.1f)
                        .translationX(sx)
                        .translationY(sy)
                        .withEndAction(new Runnable() {

                            @Override
                            public void run() {
                                if (mTipView != null) {
                                    mTipView.setVisibility(View.GONE);
                                    mTipView = null;
                                }
                            }
                        })
                        .setDuration(300)
                        .start();
            }

            // Both showing and hiding the tip mark history as used, so showRecentsTip will not
            // offer the tip again.
            BrowserHistory.markDetailHistoryUsed();
        }
    }

    public void showRecentsTip() {
        // The tip is offered only while history has never been used and holds more than 3 items.
        // Example: 4 items qualify, 3 do not.
        if (!BrowserHistory.isDetailHistoryUsed()
                && BrowserHistory.getInstance().getHistoryItemCount() > 3) {
            // A ViewStub removes itself when inflated, so a second call finds null here and
            // inflates nothing.
            ViewStub viewStub = (ViewStub) findViewById(DetailResources.IdResource.view_stub);
            if (viewStub != null) {
                mTipView = viewStub.inflate();
                // The 17 ms delay gives the inflated view a chance to be laid out before
                // popTipView reads its width and height.
                mTipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popTipView(true);
                    }
                }, 17);
            }
        }
    }

    private void dismissRecentList() {
        // Null ids select the fade-out path in onHistoryItemClicked.
        onHistoryItemClicked(null, null, null, null);
    }

    @Override
    public void onHistoryItemClicked(final int[] position, final String juId,
            final String itemId, final Bitmap bitmap) {
        // With no ids the overlay fades to 0 over DEFAULT_DURATION, then is hidden with its alpha
        // restored to 1 for next time, and the bar is shown.
        if (juId == null && itemId == null) {
            mRecentListContainer.setAlpha(1f);
            ViewCompat.animate(mRecentListContainer)
                    .alpha(0f)
                    .setDuration(DEFAULT_DURATION)
                    .withEndAction(new Runnable() {

                        @Override
                        public void run() {
                            ViewCompat.animate(mRecentListContainer)
                                    .withStartAction(null)
                                    .withEndAction(null);
                            mRecentListContainer.setVisibility(View.GONE);
                            mRecentListContainer.setAlpha(1f);
                            getJuActionBar().show();
                        }
                    }).start();
        } else {
            // A different item replaces the screenshot with that entry's bitmap. For the current
            // item the screenshot of this page is kept.
            if (itemId != null && !itemId.equals(mParameterModel.getItemId())) {
                mScreenshot.setImageBitmap(bitmap);
            }
            float translationX = 0;
            if (position != null) {
                // With the view scaled by SCALE about its centre, (SCALE - 1) * width / 2 moves
                // the visible left edge onto the tapped item's x. The screenshot then grows from
                // there back to full size at translation 0.
                translationX = position[0] + (BrowserHistory.SCALE - 1)
                        * mScreenshot.getWidth() / 2;
            }
            mScreenshot.setTranslationX(translationX);

            mScreenshot.setVisibility(View.VISIBLE);
            ViewCompat.animate(mScreenshot)
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(DEFAULT_DURATION)
                    .translationX(0)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped once onDestroy has nulled the model.
                            if (mParameterModel != null) {
                                ViewCompat.animate(mScreenshot)
                                        .withEndAction(null);
                                // A different item rewrites the shared model's ids and reloads the
                                // page. The same item just hides the screenshot and overlay and
                                // shows the bar.
                                if (itemId != null
                                        && !itemId.equals(mParameterModel.getItemId())) {
                                    mParameterModel.setJuId(juId);
                                    mParameterModel.setItemId(itemId);
                                    reloadContentView();
                                } else {
                                    mScreenshot.setVisibility(View.GONE);
                                    mRecentListContainer.setVisibility(View.GONE);

                                    getJuActionBar().show();
                                }
                            }
                        }
                    })
                    .start();
        }
    }

    private void reloadContentView() {
        // Every fragment except RecentsFragment is removed, and the removals run immediately so
        // the controller can rebuild the page from scratch.
        mRecentListContainer.setVisibility(View.GONE);
        final FragmentManager fm = getSupportFragmentManager();
        List<Fragment> list = fm.getFragments();
        // The list may be null or contain null entries, so both cases are skipped.
        if (list != null && list.size() > 0) {
            for (Fragment fragment : list) {
                if (!(fragment instanceof RecentsFragment) && fragment != null) {
                    fm.beginTransaction().remove(fragment)
                            .commitAllowingStateLoss();
                }
            }
        }
        fm.executePendingTransactions();

        // The controller is reset and given the model that now holds the chosen ids before the new
        // request starts.
        mDetailController.reset();
        mDetailController.setParameterModel(mParameterModel);
        mDetailController.startDataRequest(false, null);

        // Cross-fade over FADE_OUT_DURATION: the content is set to alpha 0 as the screenshot fades
        // out, while the content animates back to 1. The end action restores the screenshot alpha,
        // hides it, and shows the bar.
        ViewCompat.animate(mScreenshot)
                .alpha(0)
                .setDuration(FADE_OUT_DURATION)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        mContentView.setAlpha(0);
                    }
                })
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewCompat.animate(mScreenshot).alpha(1)
                                .withEndAction(null)
                                .withStartAction(null);
                        getJuActionBar().show();
                        mScreenshot.setVisibility(View.GONE);
                    }
                })
                .start();
        ViewCompat.animate(mContentView)
                .alpha(1)
                .setDuration(FADE_OUT_DURATION)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 9527 is handled. A cancel goes to handleShopingCanceled. OK with data
        // posts a BuyRequestEvent, and OK without data shows a toast asking to try again.
        if (requestCode == 9527) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    handleShopingCanceled(intent);
                    break;
                case Activity.RESULT_OK:
                    if (intent != null) {
                        handleCheckcodeResult();
                    } else {
                        ToastUtil.showShortToast(this, "无效的参数，请再试一次!");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void handleCheckcodeResult() {
        EventBus.post(this, new BuyRequestEvent());
    }

    // 处理提单取消，可能需要弹出提示框
    private void handleShopingCanceled(Intent intent) {
        // A null intent does nothing. A missing resultCode extra reads as -1 and, like any
        // negative value, also shows nothing. Only codes 0 and above show an alert with the
        // "message" extra, which may be null.
        if (intent != null) {
            try {
                int resultCode = intent.getIntExtra("resultCode", -1);
                if (!(resultCode >= 0)) {
                    return;
                }
            } catch (Exception e1) {
                Logger.e(TAG, e1);
                return;
            }
            String message = null;
            try {
                message = intent.getStringExtra("message");
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
            AlertDialogUtils.showAlert(this, "提示", message, null);
        }
    }
    
    @Override
    public void updatePageProps(){
        // The page properties carry item, ju and seller ids. The item type is set to "juDuoDuo"
        // only when the controller's detail model has a juDuoDuo part.
        super.updatePageProps();
        Map<String, String> props = new HashMap<>();
        props.put(ParamType.PARAM_ITEM_ID.getName(), mParameterModel == null ? null : mParameterModel.getItemId());
        props.put(ParamType.PARAM_JU_ID.getName(), mParameterModel == null ? null : mParameterModel.getJuId());
        props.put(ParamType.PARAM_SELLER_ID.getName(), mSeller_id);
        if (mDetailController != null && mDetailController.getJuDetailModel() != null && mDetailController.getJuDetailModel().juDuoDuo != null) {
            props.put(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo");
        }        
        JuUserTrack.update(this, props);
    }

    public PintuanItem getPintuanParam() {
        return mPintuanItem;
    }

    public void setPintuanItem(PintuanItem item) {
        this.mPintuanItem = item;
    }

    public String getVChannelValue () {
        return vChannelValue;
    }

}
