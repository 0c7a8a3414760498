/*
 * Builds the profile tab: a header showing the login state, avatar and a savings tip, followed by
 * groups of cells parsed from configuration. initViews builds the groups by passing each parsed
 * ProfileGroup to addGroup, which uses the group's extra tag to choose an order row with count
 * badges or a grid backed by MyProfileGridViewAdapter. Order counts, savings, recommendations and
 * the unread-message count are requested with this fragment as callback, and onSuccess_ and
 * onException_ handle them by rpc id, updating views that were kept in fields during layout. Local
 * broadcasts for login, logout and messages lead to onLogin and onLogout, which re-render the
 * header and rebuild the groups. The broadcast manager is set in onActivityCreated and nulled in
 * onDestroy, so methods that use it only work between those two calls.
 */
package com.taobao.ju.android.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.taobao.ju.android.providers.MyProfileBridge;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.business.UserBusiness;
import com.taobao.ju.android.common.exception.JuExceptionHandler;
import com.taobao.ju.android.common.rednode.RedNode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.animation.AnimUtil;
import com.taobao.ju.android.common.jui.gridview.ExpandedGridView;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.model.user.get.OrderCountModel;
import com.taobao.ju.android.common.model.user.get.OrderCountResponse;
import com.taobao.ju.android.common.model.user.get.RecommendModel;
import com.taobao.ju.android.common.model.user.get.RecommendResponse;
import com.taobao.ju.android.common.model.user.get.SaveMoneyModel;
import com.taobao.ju.android.common.model.user.get.SaveMoneyResponse;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.profile.model.IconMapper;
import com.taobao.ju.android.profile.model.ProfileGroup;
import com.taobao.ju.android.profile.model.ProfileItem;
import com.taobao.ju.android.profile.view.ReactScrollView;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.exception.ExceptionHandlerExecutor;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Views made while building groups (order badges, the message red dot, the recommend adapter) are
 * kept in fields so later network callbacks can update them in place. A rebuild through
 * updateMyProfileLayout replaces those references whenever the matching group is built again.
 */
public class MyProfileFragment extends JuFragment  {


    /**
     * Filled by InjectHelper.inject in the constructor; may stay empty, so every use checks
     * both the provider and its get().
     */
    @ExternalInject
    public ProviderHolder<IActionBarProvider> mActionBarProvider;

    /**
     * Root view inflated once and handed back on every onCreateView, so the built groups and the
     * view fields that point into them survive the fragment's view being recreated.
     */
    private View mCachedLayout;
    private TextView btnLogin;
    private TextView tv_my_name;
    private JuImageView myAvatar;
    TextView mSetting;
    ImageView iv_message_new;

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mRedBroadcastReceiver;
    private BroadcastReceiver mLoginBroadcastReceiver;
    private LinearLayout mTipLayout;
    private TextView mTipDefault;
    private TextView orderNumberText;
    /**
     * Count badges for order statuses 0, 1, 6 and 7. newOrderLayout assigns them by item title and
     * onSuccess_ fills them; each stays null until an order group containing that title is built.
     */
    private TextView orderCount0, orderCount1, orderCount6, orderCount7;
    private int orderNumberString = -1;
    private TextView saveMoneyText;
    private int saveMoneyString = -1;
    private UserBusiness mUserBusiness;

    private LinearLayout mGroupLayout;
    /**
     * Parsed group configuration, cached after the first getMyProfileData call so rebuilds reuse
     * the same groups and items. onDestroy clears it.
     */
    List<ProfileGroup> mMyProfileData;
    private ReactScrollView mScrollView;
    private JuImageView profileBgImageView;
    /**
     * Header height as a fraction of the screen width; initViews applies it.
     */
    private final float bgRate = 0.48f;
    /**
     * Gate for groups tagged "isSeller": such a group renders only when this is true and the
     * session user is also a seller.
     */
    boolean mShowExtra = false;
    private static final String AVATAR_URL = "https://wwc.alicdn.com/avatar/getAvatar.do?width=200&height=200&type=sns&_input_charset=UTF-8&userNick=";
    String nextUrl = "";

    /**
     * Menu cells inflate the plain cell layout and bind an icon, a click target and, for the
     * message box, a red dot.
     */
    private static final int ITEM_TYPE_MENU = 0;
    /**
     * Recommend cells are square and show an image, a background, a title and a subtitle.
     */
    private static final int ITEM_TYPE_RECOMMEND = 1;

    /**
     * Fallback width in pixels until initViews reads the real screen width. Header height, cell
     * widths, ratio-based cell heights and recommend cell sizes all derive from it.
     */
    private int screenWidth = 720;

    /**
     * Marks both an unset cell height and an item type outside the two known ones; the adapter
     * binds no data for this type.
     */
    private final static int UNKNOWN = -1;

    /**
     * Adapter of the grid tagged "isNewCommend", kept so the recommendation response can refresh
     * it. If several such groups are built, only the last one built is kept here.
     */
    private MyProfileGridViewAdapter recommendAdapter;

    /**
     * Id of the user whose avatar and savings renderMyProfileAfterLogin last requested. A change
     * of id triggers a new savings request.
     */
    private String lastUserId = "";

    ILoginListener loginListener;

    public MyProfileFragment() {
        loginListener = new MyProfileLoginListener(this);
        InjectHelper.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mCachedLayout) {
            mCachedLayout = inflater.inflate(R.layout.jhs_frag_my_profile, container, false);
        } else {
            // A reused root may still sit in its previous container. It is detached first because
            // a view can have only one parent, and the new container's addView would throw
            // otherwise.
            if (mCachedLayout.getParent() != null) {
                ViewGroup parent = (ViewGroup) mCachedLayout.getParent();
                parent.removeView(mCachedLayout);
            }
        }
        return mCachedLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: initViews finds the views that bindActions attaches listeners to and
        // that initData styles. Run in any other order, those methods would hit null fields.
        initViews(view);
        bindActions();
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check registers the receivers only once per creation. onDestroy nulls the
        // manager, so a later onActivityCreated registers fresh receivers.
        if (mLocalBroadcastManager == null) {
            initBroadcastReceivers();
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBarConfig) {
        if (mActionBarProvider == null
                || mActionBarProvider.get() == null)
            return;
        // Applies the profile style to the host activity's action bar, passing this fragment to
        // the provider.
        mActionBarProvider.get().processActionBarStyle(getActivity(), actionBarConfig, IActionBarProvider.ActionBarStyle.MyProfile, this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order counts and savings are requested on every resume while logged in, so the badges
        // and tip refresh each time the tab is shown again. The status list asks for the same four
        // statuses that onSuccess_ maps onto badges.
        if (UserSession.hasLogin()) {
            getUserBusiness().getOrderCount(UserSession.getUserId(), "[{\"status\":0},{\"status\":1},{\"status\":6},{\"status\":7}]", this);
            getUserBusiness().getSaveMoney(UserSession.getUserId(), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers added in initBroadcastReceivers and nulls the manager,
        // leaving the guard in onActivityCreated ready for new registration.
        mLocalBroadcastManager.unregisterReceiver(mRedBroadcastReceiver);
        mLocalBroadcastManager.unregisterReceiver(mLoginBroadcastReceiver);
        mLocalBroadcastManager = null;
        mRedBroadcastReceiver = null;
        mLoginBroadcastReceiver = null;
        if (myAvatar != null) {
            // The URL is cleared before the field is dropped, so the image view stops showing the
            // avatar image.
            myAvatar.setImageUrl(null);
            myAvatar = null;
        }
        if (mMyProfileData != null) {
            mMyProfileData.clear();
            mMyProfileData = null;
        }
        if (mGroupLayout != null) {
            mGroupLayout.removeAllViews();
            mGroupLayout = null;
        }
        // The cached root is detached from its parent but stays in mCachedLayout.
        if (mCachedLayout != null && mCachedLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) mCachedLayout.getParent();
            parent.removeView(mCachedLayout);
        }

        // destroy empties the adapter's list and drops its context, so later getView calls return
        // without binding anything.
        if (null != recommendAdapter) {
            recommendAdapter.destroy();
            recommendAdapter = null;
        }
    }

    /**
     * Finds the header views, sizes the header, offsets for the status bar, hooks the scroll
     * listener, builds the groups and finally shows the logged-in or logged-out header.
     */
    private void initViews(View rootView) {
        profileBgImageView = (JuImageView) rootView.findViewById(R.id.jhs_rl_user_info_area_image);
        mGroupLayout = (LinearLayout) rootView.findViewById(R.id.jhs_groupLayout);
        myAvatar = (JuImageView) rootView.findViewById(R.id.jhs_riv_my_icon);
        tv_my_name = (TextView) rootView.findViewById(R.id.jhs_tv_my_name);
        mSetting = (TextView) rootView.findViewById(R.id.jhs_myprofile_setting);
        btnLogin = (TextView) rootView.findViewById(R.id.jhs_bt_login);
        mTipLayout= (LinearLayout)rootView.findViewById(R.id.jhs_my_profile_tip_layout);
        mTipDefault=(TextView)rootView.findViewById(R.id.jhs_my_profile_tip_default);
        orderNumberText = (TextView) rootView.findViewById(R.id.jhs_my_profile_tip_orderNumber);
        saveMoneyText = (TextView) rootView.findViewById(R.id.jhs_my_profile_tip_saveMoney);

        AnimUtil.setClickStateFeedback(myAvatar);
        AnimUtil.setClickStateFeedback(btnLogin);
        AnimUtil.setClickStateFeedback(mSetting);

        screenWidth = DisplayUtils.getScreenWidth(getActivity());

        RelativeLayout containerLayout = (RelativeLayout) rootView.findViewById(R.id.jhs_rl_user_info_area_layout);
        // Header height is screenWidth × 0.48, truncated: a 720 px screen gives 345 px (720 × 0.48
        // = 345.6).
        bgImageHeight = (int) (screenWidth * bgRate);
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bgImageHeight));
        // From KitKat on, the content is padded and the settings button pushed down by the status
        // bar height, so both start below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.jhs_my_profile_content_layout);
            if (contentLayout != null) {
                if (getActivity() != null) {
                    contentLayout.setPadding(0, DisplayUtils.getStatusBarHeight(getActivity().getResources()), 0, 0);
                    FrameLayout.LayoutParams settingParams = (FrameLayout.LayoutParams)mSetting.getLayoutParams();
                    settingParams.topMargin = DisplayUtils.getStatusBarHeight(getActivity().getResources());
                    mSetting.setLayoutParams(settingParams);
                }
            }
        }

        mScrollView = (ReactScrollView) rootView.findViewById(R.id.jhs_sv_content);
        // MyProfileScrollListener receives this fragment; the scroll handling is done there.
        mScrollView.setOnScrollListener(new MyProfileScrollListener(this));

       // Runs on every onViewCreated. mGroupLayout is emptied first, so coming back with the
       // cached root does not duplicate groups.
       updateMyProfileLayout();

        if (UserSession.hasLogin()) {
            setLoginContent();
        } else {
            setNotLogonContent();
        }
    }

    public void setAvatarImage(String avatar) {
        // Empty URLs and GIFs are ignored and leave the current image. The GIF check is a
        // case-insensitive suffix test, so "A.GIF" is skipped too. The avatar view must still
        // exist, which is not the case after onDestroy.
        if (!TextUtils.isEmpty(avatar) && !avatar.toLowerCase().endsWith(".gif") && myAvatar != null) {
            myAvatar.setImageUrl(avatar);
        }
    }

    private void initData() {
        // The settings button shows an icon-font glyph: the typeface is set first, then the
        // "setting" glyph text, and the button is then handed to MyProfileBridge.
        mSetting.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        mSetting.setText(IconFontManager.getInstance().get(getActivity(), new String[]{"setting"}));
        MyProfileBridge.dealWithSettingButton(mSetting);
    }

    private void bindActions() {
        // Login, settings and avatar taps go to listener classes that each hold this fragment.
        btnLogin.setOnClickListener(new LoginClickListener(this));

        mSetting.setOnClickListener(new SettingClickListener(this));

        myAvatar.setOnClickListener(new ShakeClickListener(this));
    }

    /**
     * Sends the "message" action locally, where the MessageReceiver registered in
     * initBroadcastReceivers picks it up. This needs the manager, which exists only between
     * onActivityCreated and onDestroy.
     */
    final void sendUnreadMsgBroadcast() {
        Intent intent = new Intent();
        intent.setAction("message");
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Logged-in header: the login button becomes INVISIBLE and keeps its space, name and avatar
     * are shown, then both are filled from the session.
     */
    private void setLoginContent() {
        if (null != btnLogin)
            btnLogin.setVisibility(View.INVISIBLE);

        if (null != tv_my_name) {
            tv_my_name.setVisibility(View.VISIBLE);
        }

        if (null != myAvatar)
            myAvatar.setVisibility(View.VISIBLE);
        renderMyProfileAfterLogin();
    }

    /**
     * Logged-out header: hides the name, the avatar, both tip views and every order badge, leaving
     * only the login button.
     */
    private void setNotLogonContent() {
        if (null != btnLogin)
            btnLogin.setVisibility(View.VISIBLE);
        if (null != tv_my_name)
            tv_my_name.setVisibility(View.GONE);
        if (null != myAvatar)
            myAvatar.setVisibility(View.GONE);
        if (mTipLayout != null)
            mTipLayout.setVisibility(View.GONE);
        if(mTipDefault!=null)
            mTipDefault.setVisibility(View.GONE);

        removeOrderCount();
    }

    /**
     * Hides each badge built so far. Null badges are skipped, for example when the configuration
     * has no order group.
     */
    private void removeOrderCount() {
        if (orderCount0 != null) {
            orderCount0.setVisibility(View.GONE);
        }
        if (orderCount1 != null) {
            orderCount1.setVisibility(View.GONE);
        }
        if (orderCount6 != null) {
            orderCount6.setVisibility(View.GONE);
        }
        if (orderCount7 != null) {
            orderCount7.setVisibility(View.GONE);
        }
    }

    private void renderMyProfileAfterLogin() {
        // The nick is shown only when StringUtils2 treats it as available; otherwise the previous
        // text stays.
        if (StringUtils2.isAvailableString(UserSession.getNick()) && tv_my_name != null) {
            tv_my_name.setText(UserSession.getNick());
        }
        // For a new user id, both the avatar and the savings are requested. For the same user only
        // the avatar URL is set again. Uri.encode escapes spaces and non-ASCII characters of the
        // nick for the query.
        if (!StringUtils2.isEqual(lastUserId, UserSession.getUserId())) {
            lastUserId = UserSession.getUserId();
            setAvatarImage(AVATAR_URL + Uri.encode(UserSession.getNick()));
            getUserBusiness().getSaveMoney(lastUserId, this);
        } else {
            if (null != myAvatar)
                setAvatarImage(AVATAR_URL + Uri.encode(UserSession.getNick()));
        }
    }

    private void renderUnreadMsgCount() {
        // Asks MyProfileBridge for the unread count with this fragment as callback. The result
        // reaches onSuccess_ under the id from getMsgRequestType.
        MyProfileBridge.getUnreadMsgCount(getActivity(), null, this);
    }

    @Override
    protected void onUIBefore_(int rpcId, Object outDo) throws GenericException {
        super.onUIBefore_(rpcId, outDo);
    }

    @Override
    public void onUITaskEnd_(int rpcId, Object outDo) throws GenericException {
        super.onUITaskEnd_(rpcId, outDo);
    }

    @Override
    protected void onSuccess_(final int rpcId, final MtopResponse response, final BaseOutDo data, final Object retObj) throws GenericException {
        super.onSuccess_(rpcId, response, data, retObj);
        // Null data ends handling for every request type, leaving the views as they are.
        if (data == null) {
            return;
        }
        // The savings tip changes only while logged in and with both tip views present. If the
        // response lacks data, orderNum or saveMoney, the default tip replaces the detailed one.
        if (rpcId == UserBusiness.GET_USER_SAVE_MONEY) {
            if (null != mTipDefault) {
                if(null!=mTipLayout&&UserSession.hasLogin()){
                    if (data instanceof SaveMoneyResponse){
                        SaveMoneyModel saveMoneyData = ((SaveMoneyResponse)data).getData();
                        if (saveMoneyData != null&&saveMoneyData.orderNum !=null&& saveMoneyData.saveMoney!=null) {
                            mTipDefault.setVisibility(View.GONE);
                            mTipLayout.setVisibility(View.VISIBLE);
                            if (orderNumberText != null && StringUtils2.isAvailableString(saveMoneyData.orderNum)) {
                                orderNumberText.setText(saveMoneyData.orderNum);
                            }
                            if (saveMoneyText != null && StringUtils2.isAvailableString(saveMoneyData.saveMoney)) {
                                // A value that does not parse stays 0. Like zero or a negative
                                // amount, it shows as "0".
                                int saveMoney = 0;
                                try {
                                    saveMoney = Integer.parseInt(saveMoneyData.saveMoney);
                                } catch (Exception e) {
                                    Logger.e("myprofile" + e.getMessage());
                                }
                                if (saveMoney > 0) {
                                    // the amount arrives in cents and shows in yuan with two decimals, e.g. 1234
                                    // gives 12.34 and 1200 gives 12.00
                                    saveMoneyText.setText((saveMoney / 100) + "." + (saveMoney % 100 < 10 ? "0" : "") + (saveMoney % 100));
                                } else {
                                    saveMoneyText.setText("0");
                                }
                            }

                        }else {
                            mTipDefault.setVisibility(View.VISIBLE);
                            mTipLayout.setVisibility(View.GONE);
                        }
                    }else {
                        mTipDefault.setVisibility(View.VISIBLE);
                        mTipLayout.setVisibility(View.GONE);
                    }
                }
            }
        }else if (rpcId == MyProfileBridge.getMsgRequestType()) {
            // The unread response goes to the bridge together with iv_message_new, the red dot of
            // the message-box cell captured in setViewData. It is still null if no such cell has
            // been bound.
            MyProfileBridge.updateUnreadMsg(data, iv_message_new, new UnreadMessageListener(this));
        }else if(rpcId == UserBusiness.GET_USER_RECOMMEND){
            if (data instanceof RecommendResponse) {
                List<RecommendModel> recommends = ((RecommendResponse) data).getData();
                // Recommendations apply only when exactly five arrive and a recommend grid exists.
                // Any other count leaves the configured items in place.
                if (null != recommends && recommends.size() == 5) {
                    if(null != recommendAdapter) {
                        recommendAdapter.refresh4Recommend(recommends);
                    }
                }
            }
        } else if (rpcId == UserBusiness.GET_USER_ORDER_COUNT) {
            // Badges are hidden first so that a status missing from this response does not keep an
            // old count. Each returned status then sets its own badge; statuses other than 0, 1, 6
            // and 7 are ignored.
            removeOrderCount();
            if (UserSession.hasLogin() && data instanceof OrderCountResponse) {
                List<OrderCountModel> orderCounts = ((OrderCountResponse) data).getData();
                if (orderCounts != null && orderCounts.size() > 0) {
                    for (OrderCountModel model : orderCounts) {
                        if (StringUtils2.isEqual(model.status, "0")) {
                            if (orderCount0 != null) {
                                setOrderCountNumber(orderCount0, model.count);
                            }
                        } else if (StringUtils2.isEqual(model.status, "1")) {
                            if (orderCount1 != null) {
                                setOrderCountNumber(orderCount1, model.count);
                            }
                        } else if (StringUtils2.isEqual(model.status, "6")) {
                            if (orderCount6 != null) {
                                setOrderCountNumber(orderCount6, model.count);
                            }
                        } else if (StringUtils2.isEqual(model.status, "7")) {
                            if (orderCount7 != null) {
                                setOrderCountNumber(orderCount7, model.count);
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Shows positive counts and caps them at "99+": "7" shows 7 and "150" shows 99+. Zero,
     * negative or unparseable values hide the badge. An unavailable string leaves the badge
     * untouched, which after removeOrderCount means it stays hidden.
     */
    private void setOrderCountNumber(TextView text, String count) {
        if (StringUtils2.isAvailableString(count)) {
            int countNumber = 0;
            try {
                countNumber = Integer.parseInt(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (countNumber > 0) {
                text.setVisibility(View.VISIBLE);
                if (countNumber <= 99) {
                    text.setText(String.valueOf(countNumber));
                } else {
                    text.setText("99+");
                }
            } else {
                text.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onException_(int rpcId, Object retObj, GenericException e) {
        super.onException_(rpcId, retObj, e);
        // Failures are handled only while attached to an activity, and each known request goes to
        // the shared exception handler. A savings failure falls back to the default tip, an
        // order-count failure hides all badges, and a recommend failure keeps the configured
        // items.
        if (getActivity() != null) {
            if (rpcId == UserBusiness.GET_USER_SAVE_MONEY) {
                ExceptionHandlerExecutor.execute(new JuExceptionHandler(getActivity()), e);
                mTipDefault.setVisibility(View.VISIBLE);
                mTipLayout.setVisibility(View.GONE);
            } else if (rpcId == UserBusiness.GET_USER_RECOMMEND) {
                ExceptionHandlerExecutor.execute(new JuExceptionHandler(getActivity()), e);
                Logger.e("GET_USER_RECOMMEND onException_");
            } else if (rpcId == UserBusiness.GET_USER_ORDER_COUNT) {
                ExceptionHandlerExecutor.execute(new JuExceptionHandler(getActivity()), e);
                Logger.e("GET_USER_ORDER_COUNT onException_");
                removeOrderCount();
            }
        }
    }

    private void initMyProfileLayout() {
        // Uses the cached mMyProfileData when present, otherwise parses the configuration and
        // caches it. Groups are added in list order.
        List<ProfileGroup> groups = null;
        if (mMyProfileData != null)
            groups = mMyProfileData;
        else {
            groups = getMyProfileData();
            mMyProfileData = groups;
        }
        if (groups != null && groups.size() > 0) {

            for (ProfileGroup group : groups) {
                addGroup(group);
            }
        }
    }

    final void updateMyProfileLayout() {
        // Empties the group container before rebuilding, so callers such as onLogout can rebuild
        // without duplicating groups.
        if (mGroupLayout != null) {
            mGroupLayout.removeAllViews();
        }
        initMyProfileLayout();
    }

    private List<ProfileGroup> getMyProfileData() {
        // Missing data or a missing group key yields an empty list, and then no groups are drawn.
        Map<String, Object> profileData = MiscDataUtils.getMyProfileData();
        if (profileData == null) {
            Logger.e("getMyProfileData ", " profileData == null ");
            return new ArrayList<ProfileGroup>();
        }
        List<JSONObject> groupObjects = (List<JSONObject>) profileData.get("v5.0.0");
        if (groupObjects == null) {
            return new ArrayList<ProfileGroup>();
        }
        List<ProfileGroup> groups = new ArrayList<ProfileGroup>();
        if (groupObjects.size() > 0) {
            int groupCount = groupObjects.size();
            for (int index = 0; index < groupCount; ++index) {
                JSONObject group = groupObjects.get(index);
                ProfileGroup profileGroup = new ProfileGroup();
                profileGroup.groupTitle = group.getString("groupTitle");
                profileGroup.groupSubTitle = group.getString("groupSubTitle");
                profileGroup.groupActionUrl = group.getString("groupActionUrl");
                profileGroup.groupTitleAuth = group.getString("groupTitleAuth");
                profileGroup.headerImageUrl = group.getString("headerImageUrl");
                // fastjson's getIntValue and getFloatValue return 0 for absent keys. addGroup then
                // reads ratio 0 as "use the height", and newGridView turns 0 columns into 1.
                profileGroup.groupItemHeight = group.getIntValue("groupItemHeight");
                profileGroup.groupItemColNum = group.getIntValue("groupItemColNum");
                profileGroup.groupItemRatio = group.getFloatValue("groupItemRatio");
                profileGroup.trackParams = JTrackParams.create(group);
                profileGroup.extra = (String) group.get("extra");
                // A group with no array or an empty one keeps myProfileModels null and renders at
                // most a title bar.
                List<JSONObject> items = (List<JSONObject>) group.get("array");

                if (items != null) {
                    if (items.size() > 0) {
                        List<ProfileItem> profileItems = new ArrayList<ProfileItem>();

                        int profileItemsSize = items.size();

                        for (int j = 0; j < profileItemsSize; ++j) {

                            JSONObject itemObject = items.get(j);
                            boolean isFound = false;
                            ProfileItem profileItem = new ProfileItem();
                            profileItem.imageUrl = (String) itemObject.get("imageUrl");
                            profileItem.url = (String) itemObject.get("url");
                            profileItem.actionName = (String) itemObject.get("actionName");
                            profileItem.auth = (String) itemObject.get("auth");
                            profileItem.extra = (String) itemObject.get("extra");
                            profileItem.title = (String) itemObject.get("title");
                            profileItem.subTitle = (String) itemObject.get("subTitle");
                            profileItem.backgroundImageUrl = (String) itemObject.get("backgroundImageUrl");
                            profileItem.trackParams = JTrackParams.create(itemObject);
                            // skip items whose url is already in the group
                            if (profileItems.size() > 0) {
                                // Each new item is compared with every item kept so far, so the
                                // first item with a given url wins: urls a, b, a give items a, b.
                                for (ProfileItem addedItem : profileItems) {
                                    if (StringUtils2.isEqual(profileItem.url, addedItem.url)) {
                                        isFound = true;
                                    }
                                }
                            }
                            if (!isFound) {
                                profileItems.add(profileItem);
                            }
                        }

                        profileGroup.myProfileModels = profileItems;
                    }
                }
                // Groups are kept even without items, so header groups and title-only groups still
                // reach addGroup.
                groups.add(profileGroup);
            }
        }
        return groups;
    }

    /**
     * Header height in pixels, set in initViews from screenWidth and bgRate.
     */
    int bgImageHeight = 0;


    /**
     * Filters a group by its extra tag, then adds an optional title bar, its cells and a spacer to
     * mGroupLayout, in that order.
     */
    private void addGroup(ProfileGroup group) {
        if (group == null) {
            return;
        }
        // Tag rules: "isSeller" needs mShowExtra and a seller session; "isHeader" only loads its
        // image into the header background and adds nothing; "isNormal", "isSeller", "isOrder" and
        // "isNewCommend" go on to render; any other tag drops the group. A group without a tag
        // renders like a normal group.
        if (StringUtils2.isAvailableString(group.extra)) {
            if ("isSeller".equals(group.extra)) {
                if (!mShowExtra) {
                    return;
                }
                if (!UserSession.isSeller()) {
                    return;
                }
            }
            if (group.extra.equals("isHeader")) {
                if (null != profileBgImageView && StringUtils2.isAvailableString(group.headerImageUrl)) {
                    Phenix.instance().with(getActivity()).load(group.headerImageUrl).into(profileBgImageView);
                }
                return;
            } else if(group.extra.equals("isNormal")) {
                // do nothing
            } else if(group.extra.equals("isSeller")) {
                // do nothing
            } else if(group.extra.equals("isOrder")) {
                // do nothing
            }else if(group.extra.equals("isNewCommend")) {
                // do nothing
            }else{
                return;
            }
        }
        // The title bar is added only for a group with a title. Its subtitle, arrow and click
        // listener appear only when the group also has an action url.
        if (StringUtils2.isAvailableString(group.groupTitle)) {
            View groupbarLayout = LayoutInflater.from(getActivity()).inflate(R.layout.jhs_my_profile_group_bar, null, false);
            TextView groupTitle = (TextView) groupbarLayout.findViewById(R.id.jhs_myprofile_groupbar_title);
            TextView groupSubtitle = (TextView) groupbarLayout.findViewById(R.id.jhs_myprofile_groupbar_subtitle);
            FrameLayout layout = (FrameLayout) groupbarLayout.findViewById(R.id.jhs_myprofile_groupbar_layout);
            ImageView arrowView =  (ImageView) groupbarLayout.findViewById(R.id.jhs_myprofile_groupbar_arrow);
            groupTitle.setText(group.groupTitle);


            if (StringUtils2.isAvailableString(group.groupActionUrl)) {
                if (StringUtils2.isAvailableString(group.groupSubTitle)) {
                    groupSubtitle.setVisibility(android.view.View.VISIBLE);
                    groupSubtitle.setText(group.groupSubTitle);
                } else {
                    groupSubtitle.setVisibility(android.view.View.GONE);
                }
                if(arrowView != null && arrowView.getVisibility() != android.view.View.VISIBLE) {
                    arrowView.setVisibility(android.view.View.VISIBLE);
                }
                if (null != layout) {
                    layout.setOnClickListener(new GroupClickListener(this, group));
                }
            }

            mGroupLayout.addView(groupbarLayout);
        }

        int gridCellHeight = UNKNOWN;
        // A positive ratio of the screen width wins, so 0.25 on a 720 px screen gives 180 px.
        // Otherwise groupItemHeight is taken as dips and converted to pixels.
        if (group.groupItemRatio > 0) {
            gridCellHeight = (int) (group.groupItemRatio * screenWidth);
        }else{
            gridCellHeight = DisplayUtils.dip2px(getActivity(),group.groupItemHeight);
        }
        if (group.myProfileModels != null && group.myProfileModels.size() > 0 ) {

            // "isOrder" groups become a fixed row with count badges; all other groups become a
            // grid.
            if (StringUtils2.isAvailableString(group.extra) && group.extra.equals("isOrder")) {
                mGroupLayout.addView(newOrderLayout(group.myProfileModels, gridCellHeight, group.groupItemColNum));
            } else {
                mGroupLayout.addView(newGridView(group.myProfileModels, group.extra, gridCellHeight, group.groupItemColNum));
            }

        }
        // Every rendered group ends with a 10 dp spacer, including groups that have only a title.
        mGroupLayout.addView(LayoutInflater.from(getActivity()).inflate(R.layout.jhs_my_profile_margin, null, false), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getActivity(), 10)));
    }

    private ExpandedGridView newGridView(List<ProfileItem> models, String extra, int height, int columnCount) {
        // No tag gives menu cells, "isNewCommend" gives recommend cells, "isNormal" and "isSeller"
        // give menu cells, and any other tag gives UNKNOWN, for which the adapter inflates plain
        // cells without binding data.
        int itemType = ITEM_TYPE_MENU;
        if(StringUtils2.isAvailableString(extra)) {
            if(extra.equals("isNewCommend")) {
                itemType = ITEM_TYPE_RECOMMEND;
            }else if(extra.equals("isNormal") || extra.equals("isSeller")) {
                itemType = ITEM_TYPE_MENU;
            }
            else {
                itemType = UNKNOWN;
            }
        }

        ExpandedGridView gridView = new ExpandedGridView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        gridView.setLayoutParams(layoutParams);
        gridView.setExpanded(true);
        gridView.setBackgroundColor(this.getResources().getColor(R.color.jhs_white));
        // A non-positive column count, such as the 0 read for a missing key, becomes one column.
        if(columnCount <= 0) columnCount = 1;
        gridView.setNumColumns(columnCount);
        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);
        gridView.setPadding(0, 0, 0, 0);
        // With splitting off, touches are not split across cells, so two fingers cannot press two
        // cells at once.
        gridView.setMotionEventSplittingEnabled(false);

        MyProfileGridViewAdapter adapter = new MyProfileGridViewAdapter(getActivity(), models,
                itemType,columnCount,height);
        // The recommend grid's adapter is kept and a recommendation request is sent. The response
        // reaches refresh4Recommend through onSuccess_.
        if(extra != null && extra.equals("isNewCommend")) {
            recommendAdapter = adapter;
            getUserBusiness().getRecommend(UserSession.getUserId(), "mine", MyProfileFragment.this);
        }
        gridView.setAdapter(adapter);
        return gridView;
    }

    /**
     * Lays out one horizontal row with cells screenWidth / columnCount wide. A 720 px screen with
     * 4 columns gives 180 px cells, each holding a centred 90 px column with a 60 px icon and a
     * single-line label.
     */
    private LinearLayout newOrderLayout(List<ProfileItem> models, int height,int columnCount) {
      LinearLayout orderLayout = new LinearLayout(getActivity());
      orderLayout.setOrientation(LinearLayout.HORIZONTAL);
      orderLayout.setBackgroundColor(Color.WHITE);
      orderLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      int itemNumber = models.size();
      int itemWidth = 0;
      if(columnCount <= 0) columnCount = 1;
      itemWidth = screenWidth/columnCount;
      for (int i = 0; i <itemNumber ; i++) {

          ProfileItem item = models.get(i);
          RelativeLayout cellLayout = new RelativeLayout(getActivity());
          cellLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                  height));

           LinearLayout columnLayout = new LinearLayout(getActivity());
           // ids let the count badge align with its cell
           columnLayout.setId(i +0x888);
          RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(itemWidth/2,ViewGroup.LayoutParams.WRAP_CONTENT);
          columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
          columnLayout.setOrientation(LinearLayout.VERTICAL);
          columnLayout.setGravity(Gravity.CENTER);
          columnLayout.setLayoutParams(columnParams);
          bindCellActions(cellLayout,item);

           JuImageView imageView = new JuImageView(getActivity());
          int imageSize = itemWidth/3;
          imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize,imageSize));
          int padding = DisplayUtils.dip2px(getActivity(), 3);
          // The bottom padding is twice the other sides, leaving a gap between the icon and the
          // label.
          imageView.setPadding(padding,padding,padding,padding<<1);
          imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          String imageUrl = item.imageUrl;
          if (!StringUtils2.isEmpty(imageUrl)) {
              if(StringUtils2.isUrl(imageUrl)) {
                  imageView.setImageUrl(imageUrl);
              }else {
                  // A value that is not a URL is used as a key into IconMapper for a bundled
                  // icon.
                  imageView.setImageResource(IconMapper.get(imageUrl));
              }
          }
           TextView textView = new TextView(getActivity());
          textView.setTextSize(12);
          textView.setGravity(Gravity.CENTER);
          textView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth/2,ViewGroup.LayoutParams.WRAP_CONTENT));
          textView.setSingleLine(true);
          textView.setTextColor(Color.parseColor("#333333"));
          textView.setText(item.title);
          columnLayout.addView(imageView);
          columnLayout.addView(textView);

          TextView countView = new TextView(getActivity());
          // The badge starts hidden; setOrderCountNumber shows it once a positive count arrives.
          countView.setVisibility(View.GONE);
          countView.setTextSize(10);
          countView.setTextColor(Color.WHITE);
          countView.setGravity(Gravity.CENTER);
          countView.setMinWidth(DisplayUtils.dip2px(getActivity(), 16));
          countView.setPadding(DisplayUtils.dip2px(getActivity(), 2),0,DisplayUtils.dip2px(getActivity(), 2),0);
          countView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.jhs_order_count_bg));
          RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,DisplayUtils.dip2px(getActivity(), 16));
          // The badge is aligned to the right and top edges of the centred column and inset by 3
          // dp, so it sits at the column's upper-right corner.
          countParams.addRule(RelativeLayout.ALIGN_RIGHT,columnLayout.getId());
          countParams.addRule(RelativeLayout.ALIGN_TOP,columnLayout.getId());
          countParams.rightMargin = DisplayUtils.dip2px(getActivity(), 3);
          countView.setLayoutParams(countParams);
          // Badges are assigned by item title: the four fixed titles map to orderCount0,
          // orderCount6, orderCount1 and orderCount7 in the order they are tested. A title
          // matching none gets a badge that is never shown. Each rebuild points these fields at
          // the new row's badges.
          if(StringUtils2.isEqual(item.title, "待付款")){
              orderCount0 = countView;
          }else if(StringUtils2.isEqual(item.title, "待发货")){
              orderCount6 = countView;
          }else if(StringUtils2.isEqual(item.title, "待收货")){
              orderCount1 = countView;
          }else if(StringUtils2.isEqual(item.title, "待评价")){
              orderCount7 = countView;
          }
          cellLayout.addView(columnLayout);
          cellLayout.addView(countView);
          AnimUtil.setClickStateFeedback(cellLayout);
          orderLayout.addView(cellLayout);
      }
       return orderLayout;
  }

  private void bindCellActions(View cellView, ProfileItem data) {
    // Order cells and grid cells both send taps to ItemClickListener together with their item.
    cellView.setOnClickListener(new ItemClickListener(this, data));
  }

    private void initBroadcastReceivers() {
        // The "message" action goes to MessageReceiver. The logout and login-success actions share
        // LoginReceiver, registered through two separate filters. The activity must be attached
        // for getInstance to get a context.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mRedBroadcastReceiver = new MessageReceiver(this);
        mLoginBroadcastReceiver = new LoginReceiver(this);
        mLocalBroadcastManager.registerReceiver(mRedBroadcastReceiver,
                new IntentFilter("message"));

        mLocalBroadcastManager.registerReceiver(mLoginBroadcastReceiver,
                new IntentFilter("logout"));
        mLocalBroadcastManager.registerReceiver(mLoginBroadcastReceiver,
                new IntentFilter("com.ali.user.sdk.login.SUCCESS"));

    }

    private UserBusiness getUserBusiness() {
        // Created lazily with the current activity on first use and kept afterwards, so the first
        // call must happen while attached.
        if (mUserBusiness == null)
            mUserBusiness = new UserBusiness(getActivity(), null);
        return mUserBusiness;
    }

    final void onLogin(String nextUrl) {
        // Order: crash-report nick, header, unread count, push alias and tracking account come
        // first. Navigation to nextUrl and the seller check through MyProfileBridge.init run only
        // while attached.
        MotuCrashReporter.getInstance().setUserNick(UserSession.getNick());
        setLoginContent();
        renderUnreadMsgCount();
        MyProfileBridge.setAgooAlias(UserSession.getUserId());
        JuUserTrack.updateUserAccount(UserSession.getNick());
        if (getActivity() != null) {
            if (!TextUtils.isEmpty(nextUrl)) {


                Bundle params = null;
                // When the session holds an extra bundle, its nested parameter bundle travels with
                // the navigation. The session bundle is then cleared so a later login does not
                // reuse it. Without one, navigation goes without extras.
                if (UserSession.getExtraBundle() != null) {
                    try {
                        params = UserSession.getExtraBundle().getBundle(ParamType.PARAM_BUNDLE.getName());
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    JuNavigator.from(getActivity())
                            .withExtras(params).toUri(nextUrl);
                    UserSession.setExtraBundle(null);
                } else {
                    JuNavigator.from(getActivity())
                            .toUri(nextUrl);
                }
            }

            MyProfileBridge.init(getActivity(), new SellerCallback(this));
        }
    }

    /**
     * Clears the avatar and the stored avatar URL, switches to the logged-out header and clears
     * the seller flag before rebuilding, so seller groups drop out. It then unregisters session
     * info and refreshes the unread count.
     */
    final void onLogout() {
        if (null != myAvatar)
            myAvatar.setImageDrawable(null);
        JuAppState.getInstance().getJuUser().avatarUrl = null;
        setNotLogonContent();
        UserSession.setIsSeller(false);
        updateMyProfileLayout();
        MtopExtWrapper.unRegisterSessionInfo();

        if (myAvatar != null)
            myAvatar.setImageUrl(null);
        renderUnreadMsgCount();
    }

    public void setShowExtra(boolean show) {
        // Only stored here; takes effect at the next updateMyProfileLayout.
        mShowExtra = show;
    }

    public String getValidString(String text) {
        // Null or a lone "#" becomes empty, with surrounding spaces ignored, so " # " gives "".
        // Any other text comes back unchanged.
        return text == null || text.trim().equals("#") ? "" : text;
    }

    /**
     * mDatas is the same list object as the group's myProfileModels, so refresh4Recommend and
     * destroy also change the cached configuration in mMyProfileData.
     */
    private class MyProfileGridViewAdapter extends BaseAdapter {

        private List<ProfileItem> mDatas;
        private Context mContext;
        private int mItemType;
        private int mItemHeight;

        public MyProfileGridViewAdapter(Context context, List<ProfileItem> models,
                                        int itemType,int columnCount
                                        ,int  itemHeight) {
            mDatas = models;
            mContext = context;
            mItemType = itemType;
            mItemHeight = itemHeight;
        }

        @Override
        public int getCount() {
            // Returns 0 after destroy, so the grid draws no cells.
            return (mDatas == null ? 0 : mDatas.size());
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; getView reads mDatas directly by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void refresh4Recommend(final List<RecommendModel> list) {
            // Runs only when the grid has exactly six configured items. Each copied recommendation
            // overwrites title, subtitle, image and link of the item at the same index, then the
            // grid redraws.
            if (mDatas == null || mDatas.size() != 6)
                return;
              for (int i = 0; i< list.size()-1;i++) {
                  RecommendModel model = list.get(i);
                  mDatas.get(i).title = model.topicName;
                  mDatas.get(i).subTitle = model.topicSubName;
                  mDatas.get(i).imageUrl =  model.imageUrl;
                  mDatas.get(i).url =  model.linkUrl;
              }
              notifyDataSetChanged();
        }

        public void destroy() {
            if (mDatas != null) {
                mDatas.clear();
                mDatas = null;
            }
            mContext = null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // After destroy, mContext is null and the given convertView is returned unchanged.
            if (mContext != null) {
              if(mItemType == ITEM_TYPE_MENU) {
                  MenuViewHolder holder;
                  // Each branch inflates a new view only when none is recycled and keeps a holder
                  // in its tag. The item type is fixed per adapter, so a recycled view always
                  // carries the matching holder type.
                  if (convertView == null) {
                      convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell, null);
                      convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,mItemHeight));
                      holder = new MenuViewHolder(convertView);
                      convertView.setTag(holder);
                  } else {
                      holder = (MenuViewHolder) convertView.getTag();
                  }
                  setViewData(holder, mDatas.get(position));
              }else if(mItemType == ITEM_TYPE_RECOMMEND) {
                  RecommendViewHolder holder;
                  if (convertView == null) {
                      convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell_recommend, null);
                      int cellSize = screenWidth/3;
                      // Recommend cells are squares of a third of the screen width: 240 px on a
                      // 720 px screen.
                      convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                      holder = new RecommendViewHolder(convertView);
                      convertView.setTag(holder);
                  } else {
                      holder = (RecommendViewHolder) convertView.getTag();
                  }
                  setSpecialViewData(holder, mDatas.get(position));
              }else {
                  // UNKNOWN type: a plain cell with no data and no listener.
                  if (convertView == null) {
                      convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell, null);
                  }
              }
            }
            return convertView;
        }


      /**
       * A URL is loaded; any other non-empty value is a key for a bundled IconMapper icon. An
       * empty value leaves whatever the cell already shows.
       */
      private void setViewData(MenuViewHolder holder, ProfileItem data) {
            String imageUrl = data.imageUrl;
            if (!StringUtils2.isEmpty(imageUrl)) {
                if(StringUtils2.isUrl(imageUrl)) {
                    holder.cellImage.setImageUrl(imageUrl);
                }else {
                    holder.cellImage.setImageResource(IconMapper.get(imageUrl));
                }
            }

            // The message-box cell's red dot becomes iv_message_new for unread updates. It is
            // shown only while logged in and while the root red node is shown.
            if (data.url != null && data.url.contains("jhs://go/ju/messagebox")) {
                iv_message_new = holder.redImage;
                RedNode rootNode = JuAppState.getInstance().getRedNodeBuilder().getRootNode();
                if (UserSession.hasLogin() && rootNode != null && rootNode.isShow())
                    iv_message_new.setVisibility(View.VISIBLE);
                else iv_message_new.setVisibility(View.GONE);
            }
            // The listener is bound again on every bind, so a recycled cell opens its current
            // item.
            bindCellActions(holder.itemLayout, data);

        }

        private void setSpecialViewData(RecommendViewHolder holder, ProfileItem data) {
            String imageUrl = data.imageUrl;
            if (!StringUtils2.isEmpty(imageUrl)) {
                if(StringUtils2.isUrl(imageUrl)) {
                    holder.cellImage.setImageUrl(imageUrl);
                }else {
                    holder.cellImage.setImageResource(IconMapper.get(imageUrl));
                }
            }
            // Both texts pass through getValidString, so null or "#" shows as empty.
            holder.titleText.setText(getValidString(data.title));
            holder.subTitleText.setText(getValidString(data.subTitle));
            String backgroundImageUrl = data.backgroundImageUrl;
            if (!StringUtils2.isEmpty(backgroundImageUrl)) {
                if(StringUtils2.isUrl(backgroundImageUrl)) {
                    holder.backgroundImage.setImageUrl(backgroundImageUrl);
                }else {
                    holder.backgroundImage.setImageResource(IconMapper.get(backgroundImageUrl));
                }
            }

            bindCellActions(holder.itemLayout, data);

        }

      /**
       * Views of one recommend cell, looked up once when the cell is inflated.
       */
      class RecommendViewHolder {
            JuImageView cellImage;
            JuImageView backgroundImage;
            TextView titleText;
            TextView subTitleText;
            FrameLayout itemLayout;

          RecommendViewHolder(View view) {
                cellImage = (JuImageView) view.findViewById(R.id.jhs_my_pro_cell_image);
              backgroundImage = (JuImageView) view.findViewById(R.id.jhs_my_pro_cell_background);
                titleText = (TextView) view.findViewById(R.id.title);
                subTitleText = (TextView) view.findViewById(R.id.subTitle);
                itemLayout = (FrameLayout) view.findViewById(R.id.item_layout);
            }
        }

      /**
       * Views of one menu cell; redImage is the dot used for the message-box item.
       */
      class MenuViewHolder {
            JuImageView cellImage;
            FrameLayout itemLayout;
            ImageView redImage;

          MenuViewHolder(View view) {
            cellImage = (JuImageView) view.findViewById(R.id.jhs_my_pro_cell_image);
            itemLayout = (FrameLayout) view.findViewById(R.id.item_layout);
            redImage = (ImageView) view.findViewById(R.id.jhs_my_pro_red);
          }
        }
    }
}
