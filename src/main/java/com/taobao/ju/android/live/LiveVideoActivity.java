/*
 * Runs a full-screen live-video screen that plays a broadcast or its replay, with chat, favors,
 * gifts, product popups and a stream-quality picker layered over the video. After a CPU check and
 * a login check, initAll reads id, userId and livetype from the intent URI, builds the views and
 * calls loadData, whose detail request answers through mRemoteListener. A successful answer stores
 * mLiveDetailData and mCCode (the chat room id), then shows the live screen, the end screen or the
 * anchor info page according to its status. While live, the message provider sends product, favor,
 * viewer, end and gift events to onMessageReceived, which routes each to its frame. onNewIntent
 * and the error page's retry both call clearAll and then loadData, and the lifecycle callbacks
 * forward resume, pause and destroy only while the login session is valid.
 */
package com.taobao.ju.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.taobao.util.TaoLog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.business.anchorinfo.AnchorVideoModel;
import com.taobao.ju.android.live.business.detail.LiveDetailBusiness;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;
import com.taobao.ju.android.live.business.taoke.TaokeBusiness;
import com.taobao.ju.android.live.gift.GiftMainController;
import com.taobao.ju.android.live.gift.ui.GiftShowingFrame;
import com.taobao.ju.android.live.model.ChatMessage;
import com.taobao.ju.android.live.model.InteractBusiness;
import com.taobao.ju.android.live.model.LiveEndMessage;
import com.taobao.ju.android.live.model.LiveGiftMessage;
import com.taobao.ju.android.live.model.LiveMessageProvider;
import com.taobao.ju.android.live.model.LiveUser;
import com.taobao.ju.android.live.model.Product;
import com.taobao.ju.android.live.model.UserAvatar;
import com.taobao.ju.android.live.ui.view.AnchorHistoryListFragment;
import com.taobao.ju.android.live.ui.view.AnchorInfoFrame;
import com.taobao.ju.android.live.ui.view.AvatarFrame;
import com.taobao.ju.android.live.ui.view.ChatFrame;
import com.taobao.ju.android.live.ui.view.FavorFrame;
import com.taobao.ju.android.live.ui.view.GoodsPackagePopupWindow;
import com.taobao.ju.android.live.ui.view.InteractiveFrame;
import com.taobao.ju.android.live.ui.view.LiveKeyboardLayout;
import com.taobao.ju.android.live.ui.view.QualitySelectPopupWindow;
import com.taobao.ju.android.live.ui.view.VideoFrame;
import com.taobao.ju.android.live.ui.view.VideoViewManager;
import com.taobao.ju.android.live.utils.ActionUtils;
import com.taobao.ju.android.live.utils.AndroidUtils;
import com.taobao.ju.android.live.utils.AnimationUtils;
import com.taobao.ju.android.live.utils.LiveShareUtils;
import com.taobao.ju.android.live.utils.MsgUtil;
import com.taobao.ju.android.live.utils.NumberUtils;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LiveVideoActivity extends JuActivity
        implements View.OnClickListener, LiveMessageProvider.IMessageListener {
    /**
     * Tag used for every log line written by this activity.
     */
    private final String TAG = LiveVideoActivity.class.getSimpleName();

    /**
     * Values compared with mLiveDetailData.status in onSuccess. Only LIVE and END have their own
     * branch there; every other value, these two included, goes to the default branch and shows
     * the anchor info page.
     */
    private static final int LIVE_STATUS_NONE_EXISTS = -1;
    private static final int LIVE_STATUS_LIVE = 0;
    private static final int LIVE_STATUS_END = 1;
    private static final int LIVE_STATUS_UNSTART = 4;

    /**
     * Request code for the SKU page opened by ActionUtils.addToCart; onActivityResult acts only on
     * results that carry this code.
     */
    private static final int REQUEST_CODE = 10000;

    /**
     * Used as the default whenever the URI has no livetype parameter.
     */
    private static final String LIVE_TYPE_LIVE = "living";
    private static final String LIVE_TYPE_REPLAY = "replay";
    /**
     * Account types. A live status sets mAccountType to the shop type, and the tracking calls in
     * onClick choose between these two from the feed type.
     */
    private static final int ACCOUNT_TYPE_SHOP = 1;
    private static final int ACCOUNT_TYPE_DAREN = 2;



    /**
     * Live id from the URI "id" parameter; it is sent with the detail request and passed to
     * mVideoFrame.stop in onStop.
     */
    String mId;
    private String mUserId;
    /**
     * Chat room id, copied from groupChatNum on each successful load and passed to the message
     * provider, the interact business, the favor frame and the interactive frame.
     */
    String mCCode;
    /**
     * Last successful detail response, or null until the first one arrives. onError uses its
     * null-ness to choose between the error page and handleEnterSuccess.
     */
    LiveDetailResponse.LiveDetailData mLiveDetailData;
    private String mAccountId;
    /**
     * Item id used after an add-to-cart result. It is first taken from the detail data, then
     * overwritten by each cart click in the goods popup; onActivityResult skips the check when it
     * is 0.
     */
    long mItemId;
    int mAccountType = ACCOUNT_TYPE_DAREN;
    String mLiveType;
    /**
     * Set when the detail says the live has ended, so later successful answers are ignored;
     * loadData clears it again.
     */
    boolean mLiveEnded = false;
    /**
     * Index of the chosen stream quality. It starts at 0, is updated on each selection and is
     * passed to a newly built picker so the picker shows the current choice.
     */
    int mQualityIndex;
    /**
     * Cover image for the share dialog. It stays null until createSharePic's load succeeds and is
     * cleared in onDestroy.
     */
    Bitmap mBitmap;
    /**
     * Two-page pager: a blank view at position 0 and the control overlay at position 1. It stays
     * hidden until hideError runs after a successful load.
     */
    ViewPager mViewPager;
    /**
     * Root layout, which reports keyboard show and hide events and supplies the window frame for
     * the keyboard-height listener.
     */
    LiveKeyboardLayout mContainer;
    private ProgressBar mProgerss;
    /**
     * Overlay holding most controls. It is inflated apart from the layout because the pager
     * adapter adds it as a page.
     */
    View mFrontView;
    View mBackView;
    View mSingleGoodsContainer;
    AvatarFrame mAvatarFrame;
    AnchorInfoFrame mAnchorInfoFrame;
    private ChatFrame mChatFrame;
    private GiftShowingFrame mGiftFrame;
    private GiftMainController mGiftMainController;
    private InteractiveFrame mInteractiveFrame;
    VideoFrame mVideoFrame;
    View mBottomBar;
    View mFooterView;
    View mEditBar;

    EditText mTextEditor;
    TextView mActionBtn;
    TextView mClearBtn;
    private View mMsgEditBtn;
    private View mGiftListBtn;
    private View mBtnFavor;

    private View mFavorIcon;
    private TextView mFavorCount;
    TextView mQualitySelectBtn;
    TextView mShareIcon;
    private ImageView mPlayStatus;
    private TextView mCloseIcon;
    private TextView mAuctionNumber;
    private JuImageView mAvatarView;
    private TextView mNickNameView;
    private TextView mLocNameView;
    /**
     * Hides the single-goods card. It is created once and reused so removeCallbacks can cancel an
     * earlier pending hide.
     */
    private Runnable mSingleGoodsRunnable;
    private JuImageView mSingleGoodsImage;
    private TextView mSingleGoodsTitle;
    private TextView mSingleGoodsPrice;
    private TextView mSingleGoodsCloseBtn;
    private TextView mEndDesc;
    private View mAccountReplayBtn;
    private JuImageView mEndImageView;
    private TextView mEndTitle;
    private GoodsPackagePopupWindow mGoodsPackagePopupWindow;
    /**
     * Live message source. It is non-null only between loadSMSComponent and releaseSMSComponent,
     * and pause and resume forward to it only while it exists.
     */
    private LiveMessageProvider mLiveMessageProvider;

    FavorFrame mFavourFrame;
    private QualitySelectPopupWindow mQualitySelectPopupWindow;
    private ViewStub mErrorStub;
    private View mErrorView;

    private LiveDetailBusiness mLiveDetailBusiness;
    private TaokeBusiness mTaoKeBusiness;
    private InteractBusiness mInteractBusiness;

    /**
     * Time in milliseconds of the last chat message that was accepted, or 0 before the first one;
     * onEditTextSend uses it to keep at least 3 seconds between sends.
     */
    private long mLastSendTime;
    private List<Object> mBusinesses;

    private View mNoneExists;
    private VideoViewManager.IOnVideoStatusListener mListener;
    /**
     * Set only when the user was not logged in at onCreate, so onDestroy unregisters only a
     * receiver that was registered.
     */
    private BroadcastReceiver mLoginReceiver;

    // Mtop网络监听
    private INetListener mRemoteListener = new INetListener() {
        // Casts the payload to the detail data and treats a null payload as an error, so the error
        // path handles both empty and failed answers.
        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object retObj) {
            JuLog.i(TAG, "onSuccess---mLiveDetailData=" + data);
            mLiveDetailData = (LiveDetailResponse.LiveDetailData) data.getData();
            if (mLiveDetailData == null) {
                onError(requestType, response, null);
                return;
            }
            // Once an end status has been seen, further answers change nothing until loadData
            // clears the flag.
            if (mLiveEnded) {
                JuLog.i(TAG, "live already ended--- do nothing");
                return;
            }
            // hideError also makes the pager visible, so the controls appear only after a good
            // answer.
            hideProgress();

            hideError();

            // These fields are refreshed on every success, so a reload after onNewIntent points
            // chat, gifts and the cart at the new live.
            mCCode = mLiveDetailData.groupChatNum;
            mItemId = mLiveDetailData.tbItemId;
            mAccountId = mLiveDetailData.accountId;
            // The gift controller is built only once, so later loads keep the chat room id and
            // account id of the first load. It must exist before showLive, which takes its showing
            // frame.
            initGiftController(mCCode, mAccountId);
            int status = mLiveDetailData.status;
            // Status 0 starts live playback and status 1 shows the end screen with the replay
            // link; any other value shows the anchor info page.
            switch (status) {
                case LIVE_STATUS_LIVE: // 正在直播
                    mAccountType = ACCOUNT_TYPE_SHOP;
                    showLive(mLiveDetailData.liveUrl);
                    break;
                case LIVE_STATUS_END: {
                    // 已结束，查看回放+回顾
                    mLiveEnded = true;
                    showEnd(mLiveDetailData.coverImg, mLiveDetailData.title, mLiveDetailData.replayUrl);
                    break;
                }
                default: // 直播不存在
                    showNoneExists();
                    break;
            }

            // setUpTopBar can also replace mAccountId with the broadcaster's account id when
            // broadcaster data is present.
            setUpTopBar(mLiveDetailData);
            // Starts loading the cover image that the share button later uses.
            createSharePic();
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object retObj) {
            JuLog.i(TAG, "onError-----");
            hideProgress();
            if (mLiveDetailData == null) {
                showError();
            } else {
                handleEnterSuccess();
            }
        }

        @Override
        public void onException(int requestType, Object retObj, GenericException e) {
            // Exceptions take the same path as errors, with no response object.
            onError(requestType, null, retObj);
        }

        @Override
        public void onUIBefore(int requestType, Object retObj) {
        }

        @Override
        public void onUITaskEnd(int requestType, Object retObj) {
        }
    };


    /**
     * Estimates the keyboard height as the root view height minus the visible window frame height.
     * For example, a root of 1920 px with a visible frame from 0 to 1100 gives 820; that exceeds
     * 100 dp (300 px at density 3), so the edit bar gets 820 px of bottom padding and stays above
     * the keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // The listener can run before initView has found the container; in that case it does
            // nothing.
            if (mContainer == null) {
                return;
            }
            mContainer.getWindowVisibleDisplayFrame(r);
            int heightDiff = mContainer.getRootView().getHeight() - (r.bottom - r.top);
            if (heightDiff > AndroidUtils.dip2px(LiveVideoActivity.this, 100)) { // if more
                // than 100 pixels, its probably a keyboard...
                mEditBar.setPadding(0, 0, 0, heightDiff);
            } else {
                mEditBar.setPadding(0, 0, 0, 0);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        mApplyTranslucentStatusBar = false;
        super.onCreate(savedInstanceState);
        hideActionBar();
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 禁止息屏

        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.jhs_live_all_bg));

        // Devices that fail the ARMv7 check get a message and the activity closes before any
        // layout or request.
        if (!AndroidUtils.isArmV7CpuType()) {
            Toast.makeText(this, R.string.jhs_live_error_not_support, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Without a login, the screen is built only after a login-success broadcast arrives and
        // hasLogin confirms it; otherwise it is built at once.
        if (!LoginHelper.hasLogin()) {
            // Registered on the Application context, so onDestroy unregisters it.
            mLoginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The action is compared with the enum constant's name, so only the
                    // login-success broadcast starts initialisation.
                    if (intent != null && LoginAction.NOTIFY_LOGIN_SUCCESS.name().equals(intent.getAction())) {
                        //登录成功
                        JuLog.i(TAG, "login---success");
                        if (LoginHelper.hasLogin()) {
                            initAll();
                        }
                    }
                }
            };
            LoginBroadcastHelper.registerLoginReceiver(Global.getApplication(), mLoginReceiver);
            LoginHelper.login();
        } else {
            initAll();
        }
    }

    /**
     * Reads the URI parameters, sets the layout, builds the views and starts the first load. Any
     * exception is logged and swallowed, so a failure part-way leaves the screen only partly
     * built.
     */
    final void initAll() {
        try {
            if (getIntent() != null) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    mId = uri.getQueryParameter("id");
                    mUserId = uri.getQueryParameter("userId");
                    mLiveType = uri.getQueryParameter("livetype");
                }
            }
            if (mLiveType == null) {
                mLiveType = LIVE_TYPE_LIVE;
            }
            // The layout must be set before initView, which looks up its views.
            setContentView(R.layout.jhs_live_activity_video);
            initView();

            loadData();
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }
    }

    /**
     * The detail business is created on the first call and reused for retries and new intents;
     * each call sends a request for the current mId and mUserId.
     */
    final void loadData() {
        // 网络请求
        if (mLiveDetailBusiness == null) {
            mLiveDetailBusiness = new LiveDetailBusiness(getApplicationContext(), null);
        }
        mLiveDetailBusiness.getDetail(mRemoteListener, mId, mUserId);

        // Clearing the end flag lets the next successful answer through onSuccess's early return.
        mLiveEnded = false;
        showProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TaoLog.Logi(TAG, "onResume-------");
        // Each component is created lazily in showLive, so each is null-checked; none are resumed
        // while the session is invalid.
        if (Login.checkSessionValid()) {
            if (mLiveMessageProvider != null) {
                mLiveMessageProvider.resume();
            }
            if (mChatFrame != null) {
                mChatFrame.resume();
            }

            if (mVideoFrame != null) {
                mVideoFrame.resume();
            }
            if (mGiftMainController != null) {
                mGiftMainController.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaoLog.Logi(TAG, "onPause-------");
        if (Login.checkSessionValid()) {
            if (mLiveMessageProvider != null) {
                mLiveMessageProvider.pause();
            }
            if (mChatFrame != null) {
                mChatFrame.pause();
            }

            if (mVideoFrame != null) {
                mVideoFrame.pause();
            }
            if (mGiftMainController != null) {
                mGiftMainController.onPause();
            }
        }
    }

    /**
     * Stops playback for the current id on every stop, whatever the session state.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoFrame != null) {
            mVideoFrame.stop(mId);
        }

    }


    /**
     * Reloads only when the intent names a different live. A non-empty userId equal to the current
     * one always returns. For ids: with current id "a" and type "living", an intent with id "a"
     * and livetype "living" returns, while livetype "replay" reloads. If the current type is
     * empty, any intent with the same id returns.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri uri = intent.getData();
            String id = null;
            String userId = null;
            String liveType = null;
            if (uri != null) {
                id = uri.getQueryParameter("id");
                userId = uri.getQueryParameter("userId");
                liveType = uri.getQueryParameter("livetype");
                TaoLog.Logi(TAG, "onNewIntent url = " + uri.toString());
            }
            if (!TextUtils.isEmpty(userId) && userId.equals(mUserId)) return;
            if (!TextUtils.isEmpty(id) && id.equals(mId)) {
                if (TextUtils.isEmpty(mLiveType) || mLiveType.equals(liveType)) {
                    return;
                }
            }
            // The new values replace the old even when null; a missing livetype falls back to
            // live.
            mId = id;
            mUserId = userId;
            mLiveType = liveType;
            if (mLiveType == null) {
                mLiveType = LIVE_TYPE_LIVE;
            }

            // Tears down the message provider, resets the video and dismisses the popups before
            // loading the new live, so no events from the old chat room reach the new screen.
            clearAll();

            loadData();
        }
    }

    /**
     * Creates the video frame and keyboard handling, builds both pager pages, then sets up the
     * pager over them.
     */
    private void initView() {
        mVideoFrame = new VideoFrame(this);
        mVideoFrame.attachToParent((ViewStub) findViewById(R.id.jhs_live_video_view));
        mProgerss = (ProgressBar) findViewById(R.id.jhs_live_loading_progress);
        mContainer = (LiveKeyboardLayout) findViewById(R.id.jhs_live_container);
        mContainer.setOnKeyboardShowListener(new LiveKeyboardLayout.OnKeyboardShowListener() {
            @Override
            public void onShow(boolean isShow) {
                // When the keyboard closes, the bottom bar and avatar row return and the edit bar
                // hides; opening is handled by the chat button.
                if (!isShow) {
                    mBottomBar.setVisibility(View.VISIBLE);
                    mEditBar.setVisibility(View.GONE);
                    mAvatarFrame.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both page views must exist before the adapter's instantiateItem runs, since it returns
        // these fields.
        initFrontView();
        initBackView();

        mCloseIcon = (TextView) findViewById(R.id.jhs_live_close_btn);
        mCloseIcon.setOnClickListener(this);
        mCloseIcon.setTypeface(IconFontManager.getInstance().getTypeface(getApplicationContext()));
        mCloseIcon.setText(IconFontManager.getInstance().get(getApplicationContext(), "close"));

        mViewPager = (ViewPager) findViewById(R.id.jhs_live_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                View contentView = null;
                // Position 0 maps to the blank view and position 1 to the control overlay.
                switch (position) {
                    case 0:
                        contentView = mBackView;
                        break;
                    case 1:
                        contentView = mFrontView;
                }
                ((ViewPager) container).addView(contentView, 0);
                return contentView;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView((View) object);
            }
        });
        // Starts on the overlay; moving to page 0 swaps the controls for the empty view.
        mViewPager.setCurrentItem(1);
        mViewPager.setVisibility(View.GONE);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving for the blank page closes the goods popup so it does not stay over the
                // bare video.
                if (position == 0 && mGoodsPackagePopupWindow != null) {
                    mGoodsPackagePopupWindow.hide();
                }
            }
        });

        // Tapping an empty part of the overlay closes whichever popup is open.
        mFrontView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsPackagePopupWindow != null) {
                    mGoodsPackagePopupWindow.hide();
                }
                if (mQualitySelectPopupWindow != null) {
                    mQualitySelectPopupWindow.hide();
                }
            }
        });
        if (mContainer != null) {
            // Starts the keyboard-height listener above; onDestroy removes it.
            mContainer.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private void initFrontView() {
        // Inflated without a parent because the pager adds it as a page.
        mFrontView = LayoutInflater.from(getBaseContext()).inflate(R.layout.jhs_live_video_content, null);

        mAvatarView = (JuImageView) mFrontView.findViewById(R.id.jhs_live_avatar_view);
        mAvatarView.setShowAsCircle(true);

        mNickNameView = (TextView) mFrontView.findViewById(R.id.jhs_live_nickname_view);
        mLocNameView = (TextView) mFrontView.findViewById(R.id.jhs_live_loc_view);
        mPlayStatus = (ImageView) mFrontView.findViewById(R.id.jhs_live_play_status);
        mBtnFavor = mFrontView.findViewById(R.id.jhs_live_favour_switch_btn);
        mBtnFavor.setOnClickListener(this);
        mFrontView.findViewById(R.id.jhs_live_product_switch_btn).setOnClickListener(this);
        mFrontView.findViewById(R.id.jhs_live_product_switch_btn2).setOnClickListener(this);
        mFrontView.findViewById(R.id.jhs_live_favour_switch_btn).setOnClickListener(this);
        mQualitySelectBtn = (TextView) mFrontView.findViewById(R.id.jhs_live_quality_select_btn);
        mQualitySelectBtn.setOnClickListener(this);
        mShareIcon = (TextView) mFrontView.findViewById(R.id.jhs_live_share_btn);
        mShareIcon.setTypeface(IconFontManager.getInstance().getTypeface(getApplicationContext()));
        mShareIcon.setText(IconFontManager.getInstance().get(getApplicationContext(), "share"));
        mShareIcon.setOnClickListener(this);
        mFavorCount = (TextView) mFrontView.findViewById(R.id.jhs_live_favor_count);
        mFavorIcon = mFrontView.findViewById(R.id.jhs_live_favor_icon);
        mAuctionNumber = (TextView) mFrontView.findViewById(R.id.jhs_live_auction_number);

        mActionBtn = (TextView) mFrontView.findViewById(R.id.jhs_live_msg_action_btn);
        mActionBtn.setOnClickListener(this);
        mClearBtn = (TextView) mFrontView.findViewById(R.id.jhs_live_msg_clear_icon);
        mClearBtn.setOnClickListener(this);
        mClearBtn.setTypeface(IconFontManager.getInstance().getTypeface(getApplicationContext()));
        mClearBtn.setText(IconFontManager.getInstance().get(getApplicationContext(), "close"));

        mMsgEditBtn = mFrontView.findViewById(R.id.jhs_live_chat_msg_btn);
        mMsgEditBtn.setOnClickListener(this);
        mGiftListBtn = mFrontView.findViewById(R.id.jhs_live_gift_list_btn);
        // The gift button is hidden unless the "EnableLiveGift" switch is on, with true passed as
        // the default.
        if (SwitchHolder.getInstance().getBoolean("EnableLiveGift", true)) {
            mGiftListBtn.setOnClickListener(this);
        } else {
            mGiftListBtn.setVisibility(View.GONE);
        }

        mBottomBar = mFrontView.findViewById(R.id.jhs_live_chat_bottom_bar);
        mEditBar = mFrontView.findViewById(R.id.jhs_live_msg_bar);
        mFooterView = mFrontView.findViewById(R.id.jhs_live_chat_bar);

        mTextEditor = (EditText) mFrontView.findViewById(R.id.jhs_live_msg_editor);
        mTextEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsPackagePopupWindow != null && mGoodsPackagePopupWindow.isShowing()) {
                    mGoodsPackagePopupWindow.hide();
                }
            }
        });
        mTextEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME search or done action, or on an Enter key-down. Because &&
                // binds tighter than ||, the key test covers only the last clause, and event is
                // read only when actionId is neither SEARCH nor DONE.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    onEditTextSend(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        mTextEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 25 characters: pasting 30 deletes characters 25 to 29, writes the
                // text back and puts the cursor at 25. The send button is enabled only while text
                // is present.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > 25) {
                        s.delete(25, s.length());
                        mTextEditor.setText(s);
                        mTextEditor.setSelection(25);
                    }
                    mActionBtn.setEnabled(true);
                } else {
                    mActionBtn.setEnabled(false);
                }
            }
        });

        // Passes the overlay's video bar to the video frame so the frame can drive those controls.
        mVideoFrame.setVideoBar(mFrontView.findViewById(R.id.jhs_live_video_bar));
    }

    private void initBackView() {
        // Empty full-size view used as pager page 0.
        mBackView = new View(getBaseContext());
        mBackView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignores empty text and enforces a 3-second gap: with the last send at 10000 ms, a try at
     * 12500 ms shows the too-fast message, while one at 13000 ms is sent. The message goes out
     * through the interact business when it exists, is echoed into the chat list under the user's
     * nick, and the keyboard hides 50 ms after the editor is cleared.
     */
    final void onEditTextSend(String content) {
        if (!TextUtils.isEmpty(content)) {
            long current = System.currentTimeMillis();
            if (mLastSendTime > 0 && current - mLastSendTime < 3000) {
                Toast.makeText(this, R.string.jhs_live_chat_too_fast, Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (mInteractBusiness != null) {
                    mInteractBusiness.sendMessage(content, mCCode);
                }
                ChatMessage message = new ChatMessage();
                message.mContent = content;
                // String.valueOf turns a null nick into the text "null" rather than leaving the
                // field null.
                message.mUserNick = String.valueOf(Login.getNick());

                if (mChatFrame != null) {
                    mChatFrame.addItem(message);
                }
                mTextEditor.setText("");
                mTextEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                },50);
                // Only accepted sends move the timestamp, so throttled tries do not extend the
                // wait.
                mLastSendTime = current;
            }
        }
    }

    /**
     * Focuses the editor first, since the input method shows a keyboard only for a focused view;
     * the call comes 50 ms after the edit bar is made visible.
     */
    final void showKeyboard() {
        mTextEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mTextEditor, InputMethodManager.SHOW_IMPLICIT);
    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextEditor.getWindowToken(), 0);
    }

    /**
     * Fills the avatar, nickname and location from the detail and makes the avatar and nickname
     * clickable through this activity's onClick.
     */
    final void setUpTopBar(LiveDetailResponse.LiveDetailData data) {
        if (data != null) {
            if (data.broadCaster != null) {
                mAvatarView.setImageUrl(data.broadCaster.headImg);
                mNickNameView.setText(data.broadCaster.accountName);
                mAccountId = data.broadCaster.accountId;
            }
            mLocNameView.setText(data.location);
            mAvatarView.setOnClickListener(this);
            mNickNameView.setOnClickListener(this);
        }
    }

    /**
     * Adds count to the number already shown. When the badge is hidden it shows count alone; when
     * it shows "3" and count is 2 it shows 5. Counts of zero or less change nothing, and
     * unreadable text leaves count as passed.
     */
    final void updateAuctionsNumber(int count) {
        if (count > 0) {
            if (mAuctionNumber.getVisibility() == View.GONE) {
                mAuctionNumber.setVisibility(View.VISIBLE);
                mAuctionNumber.setText(String.valueOf(count));
            } else {
                String text = mAuctionNumber.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    try {
                        count += Integer.parseInt(text);
                    } catch (Exception e) {
                        // nothing to do
                    }
                    mAuctionNumber.setText(String.valueOf(count));
                }
            }
        }
    }

    /**
     * The raw count is kept as the view's tag so a favor click can increment it; the text shows
     * the formatted form. A count of zero or less hides the badge.
     */
    final void updateFavorCount(long count) {
        if (count > 0) {
            mFavorCount.setVisibility(View.VISIBLE);
            mFavorCount.setTag(count);
            mFavorCount.setText(NumberUtils.formatOnLineNumber(count));
        } else {
            mFavorCount.setVisibility(View.GONE);
        }
    }

    /**
     * The login receiver is removed whatever the session state, but the frames, listeners and
     * video manager are released only while the session is valid.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoginReceiver != null) {
            LoginBroadcastHelper.unregisterLoginReceiver(Global.getApplication(), mLoginReceiver);
            mLoginReceiver = null;
        }
        if (Login.checkSessionValid()) {
            releaseSMSComponent();
            if (mChatFrame != null) {
                mChatFrame.destroy();
            }
            if (mVideoFrame != null) {
                mVideoFrame.destroy();
            }
            if (mGiftMainController != null) {
                mGiftMainController.onDestroy();
            }
            if (mContainer != null) {
                mContainer.removeOnKeyboardShowListener();
                mContainer.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(mGlobalLayoutListener);
                // The listener is removed before being nulled; the next layout pass could
                // otherwise still reach it.
                mGlobalLayoutListener = null;
            }

            VideoViewManager.getInstance().destroy();
        }
        mBusinesses = null;
        mBitmap = null;
    }

    /**
     * Sends msg with the system prefix through the interact business, if one exists, to the
     * current chat room.
     */
    private void sendCustomMessage(String msg) {
        if (mInteractBusiness != null) {
            mInteractBusiness.sendMessage(MsgUtil.SYS_PREFIX + msg, mCCode);
        }
    }

    /**
     * Hides the keyboard, stops the message provider, puts the video in end state and shows the
     * end screen. The replay link comes from the end message, while cover and title come from the
     * stored detail.
     */
    public void notifyEnd(LiveEndMessage message) {
        hideKeyboard();
        releaseSMSComponent();
        if (mVideoFrame != null) {
            mVideoFrame.changeStatus(VideoFrame.STATUS_END);
        }
        if (mLiveDetailData != null) {
            showEnd(mLiveDetailData.coverImg, mLiveDetailData.title, message.replayUrl);
        }
    }

    /**
     * The provider is built only when none exists, then started and joined to the room mCCode
     * names at that moment; after a release, the next showLive builds a fresh one.
     */
    private void loadSMSComponent() {
        if (mLiveMessageProvider == null) {
            mLiveMessageProvider = new LiveMessageProvider(getBaseContext(), mCCode, this);
            mLiveMessageProvider.start();
            mLiveMessageProvider.enterChatRoom();
        }
    }

    /**
     * Stops and leaves the chat room, then drops the provider. The interactive frame is destroyed
     * too and is rebuilt by the next showLive.
     */
    private void releaseSMSComponent() {
        if (mLiveMessageProvider != null) {
            mLiveMessageProvider.stop();
            mLiveMessageProvider.exitChatRoom();
            mLiveMessageProvider = null;
        }
        if (mInteractiveFrame != null) {
            mInteractiveFrame.destroy();
            mInteractiveFrame = null;
        }
    }

    /**
     * Creates the interact business if needed, which onEditTextSend and sendCustomMessage need
     * before they can send. It then asks for chat room info and room members with arguments 0 and
     * 20; the listeners are empty, so the results are not used here.
     */
    private void handleEnterSuccess() {
        TaoLog.Logi(TAG, "onEnterSuccess----");
        if (mInteractBusiness == null) {
            mInteractBusiness = new InteractBusiness();
        }
        mInteractBusiness.getChatRoomInfo(mCCode, new InteractBusiness.IChatRoomListener() {
            @Override
            public void onEnterChatRoomFail(int t, String msg) {

            }

            @Override
            public void onEnterChatRoomSuccess(String chatRoomId) {

            }

            @Override
            public void onExitChatRoom() {

            }
        });
        mInteractBusiness.getChatRoomUsers(mCCode, 0, 20, new InteractBusiness.IChatRoomMembersListener() {

            @Override
            public void onChatRoomMessageReceived(int msgType, Object data) {

            }

            @Override
            public void onGetMembersFail(int t, String msg) {

            }

            @Override
            public void onGetMembersSuccess(List<LiveUser> memberUsers) {

            }
        });
    }


    public void showToast(int resId) {
        Toast.makeText(this, getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress bar exists only after initView, hence the null check in both show and hide.
     */
    public void showProgress() {
        if (mProgerss != null) {
            mProgerss.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (mProgerss != null) {
            mProgerss.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the message provider first so the chat frame gets a non-null provider. Frames are
     * created once and reused on reload, with chat rebound to the new provider and the gift frame
     * reset. The gift frame comes from the controller, so initGiftController must have run before
     * this call.
     */
    final void showLive(String liveUrl) {
        loadSMSComponent();

        if (mAvatarFrame == null) {
            mAvatarFrame = new AvatarFrame(this);
            mAvatarFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.jhs_live_avatar_stub));
        }
        if (mChatFrame == null) {
            mChatFrame = new ChatFrame(this);
            mChatFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.jhs_live_msg_stub));
            mChatFrame.setDataProvider(mLiveMessageProvider);
            mChatFrame.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While the keyboard is open, a touch on the chat list only closes the
                    // keyboard and is consumed.
                    if (mContainer.isKeyboardShow()) {
                        hideKeyboard();
                        return true;
                    }

                    return false;
                }
            });
        } else {
            mChatFrame.setDataProvider(mLiveMessageProvider);
        }
        if (mGiftFrame == null) {
            mGiftFrame = mGiftMainController.getGiftShowingFrame();
            if (mGiftFrame != null) {
                mGiftFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.jhs_live_gift_stub));
            }
        } else {
            mGiftFrame.reset();
        }
        if (mFavourFrame == null) {
            mFavourFrame = new FavorFrame();
            mFavourFrame.attachToParent((ViewStub) mFrontView.findViewById(R.id.jhs_live_favor_stub));
        }
        mPlayStatus.setImageResource(R.drawable.jhs_live_icon);
        mPlayStatus.setVisibility(View.VISIBLE);

        if (mVideoFrame != null) {
            mVideoFrame.changeStatus(VideoFrame.STATUS_LIVE);
            mVideoFrame.init(mLiveDetailData, liveUrl);
        }

        if (mInteractiveFrame == null) {
            mInteractiveFrame = new InteractiveFrame(this, mCCode);
            mInteractiveFrame.attatchToParent((ViewStub) mFrontView.findViewById(R.id.jhs_live_interactive_stub));
        }
    }

    /**
     * Inflates the end layout on first use, then shows cover, title and a replay button whose tag
     * holds the replay link. It also hides the chat controls, avatar row, popups, quality button
     * and share button.
     */
    private void showEnd(String coverUrl, String title, String replayUrl) {
        if (mEndView == null) {
            mEndView = ((ViewStub) findViewById(R.id.jhs_live_end_stub)).inflate();
            mEndImageView = (JuImageView) mEndView.findViewById(R.id.jhs_live_account_end_img);
            mEndTitle = (TextView) mEndView.findViewById(R.id.jhs_live_account_end_title);

            mAccountReplayBtn = mEndView.findViewById(R.id.jhs_live_account_end_img_container);
            mAccountReplayBtn.setOnClickListener(this);
        }
        mEndView.setVisibility(View.VISIBLE);
        mEndImageView.setImageUrl(coverUrl);
        mEndTitle.setText(title);
        // onClick reads this tag back to start the replay.
        mAccountReplayBtn.setTag(replayUrl);
        mBottomBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.GONE);
        if (mAvatarFrame != null) {
            mAvatarFrame.hide();
        }
        if (mChatFrame != null) {
            mChatFrame.hide();
        }
        if (mGoodsPackagePopupWindow != null && mGoodsPackagePopupWindow.isShowing()) {
            mGoodsPackagePopupWindow.hide();
        }
        mQualitySelectBtn.setVisibility(View.GONE);
        if (mQualitySelectPopupWindow != null && mQualitySelectPopupWindow.isShowing()) {
            mQualitySelectPopupWindow.hide();
        }
        mShareIcon.setVisibility(View.GONE);
    }

    /**
     * Hides the end screen and chat bars, switches the status icon to replay and restarts the
     * video frame in replay state on replayUrl.
     */
    final void showReplay(String replayUrl) {
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
        mBottomBar.setVisibility(View.GONE);
        mEditBar.setVisibility(View.GONE);
        mPlayStatus.setImageResource(R.drawable.jhs_live_status_replay);
        mPlayStatus.setVisibility(View.VISIBLE);
        if (mVideoFrame != null) {
            mVideoFrame.changeStatus(VideoFrame.STATUS_REPLAY);
            mVideoFrame.init(mLiveDetailData, replayUrl);
        }
    }

    /**
     * Inflates the error layout once. Its retry button clears the current state and reloads, and
     * the pager is hidden while the error shows.
     */
    public void showError() {
        if (mErrorView == null) {
            mErrorStub = (ViewStub) findViewById(R.id.jhs_live_status_viewstub);
            mErrorView = mErrorStub.inflate();
        }
        if (mErrorView != null) {
            TextView textView = (TextView) mErrorView.findViewById(R.id.jhs_live_error_title);
            textView.setText(R.string.jhs_live_status_error_hang);
            mErrorView.findViewById(R.id.jhs_live_error_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAll();
                    loadData();
                }
            });
            mErrorView.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    final void hideError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the anchor info page only the first time. The broadcaster data is bound and loaded
     * only if detail data existed at that moment, and the item click listener is empty.
     */
    final void showNoneExists() {
        if (mAnchorInfoFrame == null) {
            mAnchorInfoFrame = new AnchorInfoFrame(this);
            mAnchorInfoFrame.attachToParent((ViewStub) findViewById(R.id.jhs_live_status_none_exists_stub));
            mAnchorInfoFrame.setOnItemClickListener(new AnchorHistoryListFragment.OnItemClickListener() {
                @Override
                public void onVideoItemClick(AnchorVideoModel item) {

                }
            });
            if (mLiveDetailData != null) {
                mAnchorInfoFrame.bindData(mLiveDetailData.broadCaster);
                mAnchorInfoFrame.loadData();
            }
        }
    }

    /**
     * Builds the goods popup and converts each detail item to a Product. With a null or empty item
     * list the popup gets neither products nor a cart listener.
     */
    private void initGoodsPackage() {
        mGoodsPackagePopupWindow = new GoodsPackagePopupWindow(this);
        if (mLiveDetailData != null && mLiveDetailData.itemList != null && mLiveDetailData.itemList.size() > 0) {
            ArrayList<Product> products = new ArrayList<>();
            for (LiveDetailResponse.LiveItem item : mLiveDetailData.itemList) {
                Product product = new Product();
                product.id = item.itemId;
                product.title = item.itemTitle;
                product.img = item.itemImg;
                product.price = item.discountPrice;
                products.add(product);
            }
            mGoodsPackagePopupWindow.setProductList(products);

            mGoodsPackagePopupWindow.setOnCartClickListener(new GoodsPackagePopupWindow.IOnCartClickListener() {
                @Override
                public void onClick(View v, long itemId) {
                    // The SKU page opens for a result; the chosen item becomes mItemId, which the
                    // add-to-cart result uses later.
                    ActionUtils.addToCart(LiveVideoActivity.this, REQUEST_CODE, itemId);
                    mItemId = itemId;
                }
            });
        }
    }

    /**
     * Shows a product card for 4 seconds. A new product cancels the pending hide and starts again,
     * so products at 0 s and 3 s leave the card up until 7 s.
     */
    private void showSingleGoods(Product product) {
        if (mSingleGoodsContainer == null) {
            View inflate = ((ViewStub) findViewById(R.id.jhs_live_single_goods_stub)).inflate();
            mSingleGoodsContainer = inflate.findViewById(R.id.jhs_live_single_goods_container);
            mSingleGoodsImage = (JuImageView) inflate.findViewById(R.id.jhs_live_goods_item_image);
            mSingleGoodsTitle = (TextView) inflate.findViewById(R.id.jhs_live_goods_item_title);
            mSingleGoodsPrice = (TextView) inflate.findViewById(R.id.jhs_live_goods_item_price);
            mSingleGoodsCloseBtn = (TextView) inflate.findViewById(R.id.jhs_live_single_goods_close_btn);
            mSingleGoodsCloseBtn.setTypeface(IconFontManager.getInstance().getTypeface(getApplicationContext()));
            mSingleGoodsCloseBtn.setText(IconFontManager.getInstance().get(getApplicationContext(), "close"));
            mSingleGoodsCloseBtn.setOnClickListener(this);
        }
        mSingleGoodsContainer.setVisibility(View.VISIBLE);
        mSingleGoodsImage.setImageUrl(product.img);
        mSingleGoodsTitle.setText(product.title);
        mSingleGoodsPrice.setText(String.valueOf(product.price));
        AnimationUtils.startAuctionShowAnimation(mSingleGoodsContainer);
        if (mSingleGoodsRunnable == null) {
            mSingleGoodsRunnable = new Runnable() {
                @Override
                public void run() {
                    mSingleGoodsContainer.setVisibility(View.GONE);
                }
            };
        }
        mSingleGoodsContainer.removeCallbacks(mSingleGoodsRunnable);
        mSingleGoodsContainer.postDelayed(mSingleGoodsRunnable, 4000);
    }

    /**
     * Builds the popup on first use, shows it and hides the new-product badge, since opening the
     * list counts as seeing the new items.
     */
    private void showGoodsPackage() {
        if (mGoodsPackagePopupWindow == null) {
            initGoodsPackage();
        }
        mGoodsPackagePopupWindow.showPackage();
        mAuctionNumber.setVisibility(View.GONE);
    }

    /**
     * Builds the picker once from the detail's stream list and current index. A selection resets
     * the video and restarts live playback on the chosen entry's FLV URL.
     */
    private void showQualitySelect() {
        if (mQualitySelectPopupWindow == null) {
            mQualitySelectPopupWindow = new QualitySelectPopupWindow(this);
            if (mLiveDetailData != null) {
                mQualitySelectPopupWindow.setUpQualityInfo(mLiveDetailData.liveUrlList);
            }
            if (mQualityIndex >= 0) {
                mQualitySelectPopupWindow.updateText(mQualityIndex);
            }
            mQualitySelectPopupWindow.setOnSelectListener(new QualitySelectPopupWindow.IOnSelectListener() {
                @Override
                public void onSelected(int index, String name, String url) {
                    mQualityIndex = index;
                    if (mVideoFrame != null) {
                        mVideoFrame.reset();

                        mVideoFrame.changeStatus(VideoFrame.STATUS_LIVE);
                        // The picker's index is used directly as a position in liveUrlList.
                        mVideoFrame.init(mLiveDetailData, mLiveDetailData.liveUrlList.get(index).flvUrl);
                    }
                }
            });
        }

        mQualitySelectPopupWindow.show();
    }

    /**
     * Default quality position: 0 when there is one stream, 1 when there are two or more, and -1
     * when there is no list or it is empty.
     */
    final int getDefalutQualityIndex() {
        if (mLiveDetailData != null && mLiveDetailData.liveUrlList != null && mLiveDetailData.liveUrlList.size() > 0) {
            if (mLiveDetailData.liveUrlList.size() == 1) {
                return 0;
            } else if (mLiveDetailData.liveUrlList.size() >= 2) {
                return 1;
            }
        }
        return -1;
    }

    public void hideEnd() {
        if (mEndView != null) {
            mEndView.setVisibility(View.GONE);
        }
    }

    /**
     * End view shared by both showEnd versions, hideEnd and showReplay; whichever showEnd runs
     * first inflates it.
     */
    private View mEndView;

    /**
     * Shows the end layout with only the replay link. Unlike the three-argument version it also
     * hides the message and favor buttons, the interactive frame and the gift list, but leaves the
     * bottom bar and share button alone.
     */
    public void showEnd(String replayUrl) {
        if (mEndView == null) {
            mEndView = ((ViewStub) findViewById(R.id.jhs_live_end_stub)).inflate();

            mAccountReplayBtn = mEndView.findViewById(R.id.jhs_live_account_end_img_container);
            mAccountReplayBtn.setOnClickListener(this);
        }
        mEndView.setVisibility(View.VISIBLE);
        mAccountReplayBtn.setTag(replayUrl);
        mEditBar.setVisibility(View.GONE);
        mMsgEditBtn.setVisibility(View.GONE);
        mBtnFavor.setVisibility(View.GONE);
        if (mAvatarFrame != null) {
            mAvatarFrame.hide();
        }
        if (mChatFrame != null) {
            mChatFrame.hide();
        }
        if (mInteractiveFrame != null) {
            mInteractiveFrame.hide();
        }
        if (mGoodsPackagePopupWindow != null && mGoodsPackagePopupWindow.isShowing()) {
            mGoodsPackagePopupWindow.hide();
        }
        mQualitySelectBtn.setVisibility(View.GONE);
        if (mQualitySelectPopupWindow != null && mQualitySelectPopupWindow.isShowing()) {
            mQualitySelectPopupWindow.hide();
        }

        if (mGiftMainController != null) {
            mGiftMainController.hideGiftListWindow();
        }
    }

    /**
     * Sends each click to its action by view id; the tracking events carry the feed id, account id
     * and feed type.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jhs_live_msg_action_btn) {
            onEditTextSend(mTextEditor.getText().toString());
            JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_SEND)
                            .add(ParamType.PARAM_FEED_ID.getName(), mLiveDetailData.id)
                            .add(ParamType.PARAM_ACCOUNT_ID.getName(), mLiveDetailData.accountId)
                            .add(ParamType.PARAM_FEED_TYPE.getName(), mLiveDetailData.type)
                    , true);
        } else if (v.getId() == R.id.jhs_live_msg_clear_icon) {
            mTextEditor.setText("");
        } else if (v.getId() == R.id.jhs_live_close_btn) {
            JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_CLOSE), true);
            finish();
        } else if (v.getId() == R.id.jhs_live_chat_msg_btn) {
            mBottomBar.setVisibility(View.GONE);
            mEditBar.setVisibility(View.VISIBLE);

            mTextEditor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 50);
        } else if (v.getId() == R.id.jhs_live_product_switch_btn || v.getId() == R.id.jhs_live_product_switch_btn2) {
            showGoodsPackage();
            if (mLiveDetailData != null) {
                JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_GOODS)
                                .add(ParamType.PARAM_FEED_ID.getName(), mLiveDetailData.id)
                                .add(ParamType.PARAM_ACCOUNT_ID.getName(), mLiveDetailData.accountId)
                                .add(ParamType.PARAM_FEED_TYPE.getName(), mLiveDetailData.type)
                                .add(ParamType.PARAM_ACCOUNT_TYPE.getName(), "473".equals(String.valueOf(mLiveDetailData.type)) ? ACCOUNT_TYPE_SHOP : ACCOUNT_TYPE_DAREN)
                        , true);
            }
        } else if (v.getId() == R.id.jhs_live_single_goods_close_btn) {
            mSingleGoodsContainer.setVisibility(View.GONE);
        } else if (v.getId() == R.id.jhs_live_favour_switch_btn) {
            if (mFavourFrame != null) {
                mFavourFrame.sendFavor(mCCode);
            }
            // Favors count up locally from the stored tag: a tag of 41 shows 42, and no tag shows
            // 1. Incoming favor messages later replace this value.
            long count = 0;
            Object tag = mFavorCount.getTag();
            if (tag != null) {
                count = (long) tag;
            }
            updateFavorCount(++count);
            if (mLiveDetailData != null) {
                JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_LIKE)
                        .add(ParamType.PARAM_FEED_ID.getName(), mLiveDetailData.id)
                        .add(ParamType.PARAM_FEED_TYPE.getName(), mLiveDetailData.type)
                        .add(ParamType.PARAM_ACCOUNT_ID.getName(), mLiveDetailData.accountId)
                        , true);
            }
        } else if (v.getId() == R.id.jhs_live_account_end_img_container) {
            // The replay link was stored as this button's tag by showEnd.
            showReplay((String) v.getTag());

            if (mLiveDetailData != null) {
                JUT.click(v, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_REPLAY)
                                .add(ParamType.PARAM_FEED_ID.getName(), mLiveDetailData.id)
                                .add(ParamType.PARAM_ACCOUNT_ID.getName(), mLiveDetailData.accountId)
                                .add(ParamType.PARAM_FEED_TYPE.getName(),  mLiveDetailData.type)
                                .add(ParamType.PARAM_ACCOUNT_TYPE.getName(), "473".equals(String.valueOf(mLiveDetailData.type)) ? ACCOUNT_TYPE_SHOP : ACCOUNT_TYPE_DAREN)
                        , true);
            }
        } else if (v.getId() == R.id.jhs_live_quality_select_btn) {
            showQualitySelect();
        } else if (v.getId() == R.id.jhs_live_gift_list_btn) {
            if (mGiftMainController != null) {
                mGiftMainController.showGiftListWindow();
            }
        } else if (v.getId() == R.id.jhs_live_share_btn) {
            LiveShareUtils.showShareDialog(this, mLiveDetailData, mBitmap);
        }
    }

    /**
     * Only result code 1, logged as add-to-cart success, does anything: it runs the check for the
     * account and the last item id, creating the business on first use and skipping the check when
     * no item id is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case 1:
                    TaoLog.Logi(TAG, "SKU_ADDCART_SUCCESS");
                    if (mItemId != 0) {
                        if (mTaoKeBusiness == null) {
                            mTaoKeBusiness = new TaokeBusiness(getApplicationContext(), null);
                        }
                        mTaoKeBusiness.check(mAccountId, mItemId);
                    }
                    break;
                case 2:
                    TaoLog.Logi(TAG, "SKU_ADDCART_FAIL");
                    break;
                case 3:
                    TaoLog.Logi(TAG, "SKU_DOBUY_SUCCESS");
                    break;
                case 4:
                    TaoLog.Logi(TAG, "SKU_DOBUY_FAIL");
                    break;
                case 6:
                    TaoLog.Logi(TAG, "SKU_RESULT_UNSUPPORTED_TYPE");
                    break;
                case 7:
                    TaoLog.Logi(TAG, "SKU_RESULT_CANCELED");
                    break;
                case 8:
                    TaoLog.Logi(TAG, "SKU_RESULT_QUERYDATA_FAILED");
                    break;
                case 9:
                    TaoLog.Logi(TAG, "SKU_RESULT_INVALID_INPUT");
                    break;
                case 11:
                    TaoLog.Logi(TAG, "SKU_RESULT_NONEXIST_GOODS");
                    break;
            }
        }
    }

    /**
     * Each message type carries its own payload class, and the casts below depend on the provider
     * sending the matching type.
     */
    @Override
    public void onMessageReceived(int type, Object message) {
        switch (type) {
            case LiveMessageProvider.MSG_TYPE_PRODUCT: {
                Product product = (Product) message;
                // A product can arrive before the popup was ever opened, so the popup is built
                // here to hold it.
                if (mGoodsPackagePopupWindow == null) {
                    initGoodsPackage();
                }
                mGoodsPackagePopupWindow.addProduct(product);
                showSingleGoods(product);
                break;
            }
            case LiveMessageProvider.MSG_TYPE_FAVOR: {
                long count = (long) message;
                if (mFavourFrame != null) {
                    mFavourFrame.addFavor(count);
                }
                // The server count replaces the shown count and its tag, unlike clicks, which add
                // one.
                updateFavorCount(count);
                break;
            }
            case LiveMessageProvider.MSG_TYPE_USER_UPDATE: {
                ArrayList<UserAvatar> users = (ArrayList<UserAvatar>) message;
                if (users != null && users.size() > 0) {
                    if (mAvatarFrame != null) {
                        mAvatarFrame.addAvatarList(users);
                    }
                    if (mChatFrame != null) {
                        mChatFrame.addItem(ChatMessage.createEnterMessage(users));
                    }
                }
                break;
            }
            case LiveMessageProvider.MSG_TYPE_ONLINE_COUNT_UPDATE: {
                // The online count arrives as an int and is widened to long for the avatar frame.
                long count = (int) message;
                if (mAvatarFrame != null) {
                    mAvatarFrame.updateCount(count);
                }
                break;
            }
            case LiveMessageProvider.MSG_TYPE_LIVE_END:
                // Switches this screen to its end state, then tells the shared video manager the
                // live has ended.
                notifyEnd((LiveEndMessage) message);
                //视频直播结束
                VideoViewManager.getInstance().notifyEnd();
                break;
            case LiveMessageProvider.MSG_TYPE_ENTER_SUCCESS:
                // Entering the room sets up the interact business, which sending chat messages
                // needs.
                handleEnterSuccess();
                break;
            case LiveMessageProvider.MSG_TYPE_ANCHOR_LEAVE:
                JuLog.i(TAG, "MSG_TYPE_ANCHOR_LEAVE-----");
                VideoViewManager.getInstance().notifyAnchorLeave();
                break;
            case LiveMessageProvider.MSG_TYPE_ANCHOR_BACK:
                JuLog.i(TAG, "MSG_TYPE_ANCHOR_BACK-----");
                VideoViewManager.getInstance().notifyAnchorBack();
                break;
            case LiveMessageProvider.MSG_TYPE_GIFT:
                if (mGiftMainController != null) {
                    mGiftMainController.onReceivedGiftMessage((LiveGiftMessage) message);
                }
                JuLog.i(TAG, "MSG_TYPE_GIFT-----");
                break;
        }
    }

    /**
     * Keeps the first controller; later calls with other ids change nothing.
     */
    public void initGiftController(String chatRoomId, String anchorUserId) {
        if (mGiftMainController == null) {
            mGiftMainController = new GiftMainController(this, chatRoomId, anchorUserId);
        }
    }

    /**
     * Loads the cover image through the image loader and keeps its bitmap for sharing. Only a
     * BitmapDrawable with a non-null bitmap replaces mBitmap, so a failed or other result leaves
     * the previous value.
     */
    final void createSharePic() {
        Phenix.instance().with(getApplicationContext())
                .load(mLiveDetailData.coverImg)
                .succListener(new IPhenixListener<SuccPhenixEvent>() {
                    @Override
                    public boolean onHappen(SuccPhenixEvent event) {
                        if (event.getDrawable() instanceof BitmapDrawable) {
                            BitmapDrawable drawable = event.getDrawable();
                            if (drawable.getBitmap() != null) {
                                mBitmap = drawable.getBitmap();
                            }
                        }
                        return false;
                    }
                })
                .fetch();
    }

    /**
     * Clears state tied to the current live before a reload: the message provider and interactive
     * frame, the video and both popups. The popups are dropped so they are rebuilt from the next
     * detail answer.
     */
    private void clearAll() {
        releaseSMSComponent();
        if (mVideoFrame != null) {
            mVideoFrame.reset();
        }
        if (mGoodsPackagePopupWindow != null) {
            mGoodsPackagePopupWindow.dismiss();
            mGoodsPackagePopupWindow = null;
        }
        if (mQualitySelectPopupWindow != null) {
            mQualitySelectPopupWindow.dismiss();
            mQualitySelectPopupWindow = null;
        }
    }
}
