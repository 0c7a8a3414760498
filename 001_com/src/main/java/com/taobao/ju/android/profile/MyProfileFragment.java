/*
 * Builds and drives the personal-center screen: a header with avatar, nickname and savings tip, a
 * settings button that rotates and hides as the content scrolls, and a column of menu groups read
 * from a configuration map. Group data is parsed once into ProfileGroup and ProfileItem objects
 * and cached in mMyProfileData, and updateMyProfileLayout removes and re-adds every group view
 * whenever login or seller state changes. Login state arrives both through the ILoginListener
 * passed to UserSession.login and through local broadcasts, and both paths end in onLogin or
 * onLogout. Network results for savings, order counts, recommendations and unread messages return
 * through onSuccess_ and onException_, keyed by request code, and update views that the layout
 * builders stored in fields.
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
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.business.UserBusiness;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.exception.JuExceptionHandler;
import com.taobao.ju.android.common.rednode.RedNode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.animation.AnimUtil;
import com.taobao.ju.android.common.jui.gridview.ExpandedGridView;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.model.user.get.OrderCountModel;
import com.taobao.ju.android.common.model.user.get.OrderCountResponse;
import com.taobao.ju.android.common.model.user.get.RecommendModel;
import com.taobao.ju.android.common.model.user.get.RecommendResponse;
import com.taobao.ju.android.common.model.user.get.SaveMoneyModel;
import com.taobao.ju.android.common.model.user.get.SaveMoneyResponse;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.injectproviders.IMyProfileListener;
import com.taobao.ju.android.profile.model.IconIdMap;
import com.taobao.ju.android.profile.model.ProfileGroup;
import com.taobao.ju.android.profile.model.ProfileItem;
import com.taobao.ju.android.profile.view.ReactScrollView;
import com.taobao.ju.android.providers.MyProfileBridge;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.exception.ExceptionHandlerExecutor;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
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
 * 我的聚划算
 */
public class MyProfileFragment extends JuFragment {

    /**
     * Prefix of the avatar address; renderMyProfileAfterLogin appends the current nickname after
     * passing it through Uri.encode.
     */
    private static final String AVATAR_URL = "https://wwc.alicdn.com/avatar/getAvatar.do?width=200&height=200&type=sns&_input_charset=UTF-8&userNick="; //头像Url

    /**
     * Cell display types chosen in newGridView and switched on in the adapter's getView; an empty
     * extra leaves cellType at 0, which is ITEM_TYPE_MENU.
     */
    private static final int ITEM_TYPE_MENU = 0;
    private static final int ITEM_TYPE_RECOMMEND = 1;
    private static final int UNKNOWN = -1;

    private TextView btnLogin;
    /**
     * Red dot of the message-box cell. Only setViewData assigns it, when it binds a cell whose url
     * contains the message-box address, so it stays null until such a cell is drawn; the red-dot
     * receiver checks it for null and the unread-message handler passes it to MyProfileBridge.
     */
    private ImageView iv_message_new;
    /**
     * Filled by InjectHelper.inject in the constructor; onJuActionBarUpdate uses it only when both
     * the holder and its value are non-null.
     */
    @ExternalInject
    public ProviderHolder<IActionBarProvider> mActionBarProvider;
    /**
     * Inflated once and handed back on every later onCreateView, so the view tree outlives view
     * recreation of the fragment.
     */
    private View mCachedLayout;
    // 下面是菜单
    private LinearLayout mGroupLayout;
    // 下面是个人信息布局
    private TextView mSetting;
    /**
     * Set to null in onDestroy, which is why each later use checks it first.
     */
    private JuImageView myAvatar;
    private JuImageView profileBgImageView;
    private TextView tv_my_name;

    /**
     * 后端给出来的menu
     */
    List<ProfileGroup> mMyProfileData;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * 红点状态
     */
    private BroadcastReceiver mRedBroadcastReceiver;
    /**
     * 登录状态
     */
    private BroadcastReceiver mLoginBroadcastReceiver;

    private LinearLayout mTipLayout;
    private TextView mTipDefault;
    private TextView orderNumberText;
    private TextView saveMoneyText;

    private TextView orderCount0;
    private TextView orderCount1;
    private TextView orderCount6;
    private TextView orderCount7;

    /**
     * Header height as a fraction of screen width: a 720 px screen gives 720 * 0.48 = 345.6,
     * truncated to 345 px.
     */
    private final float bgRate = 0.48f;

    private int orderNumberString = -1;
    private int saveMoneyString = -1;
    /**
     * Gates the isSeller group together with UserSession.isSeller(); set from outside through
     * setShowExtra or from the switch config after login, and only takes effect on the next layout
     * rebuild.
     */
    private boolean mShowExtra = false;


    /**
     * Created lazily by getUserBusiness; every request in this class goes through it with this
     * fragment as the callback.
     */
    private UserBusiness mUserBusiness;

    /**
     * Destination to open once a login started by an auth-gated tap succeeds; the login button
     * clears it so a plain login does not navigate anywhere.
     */
    private String nextUrl = "";
    /**
     * Adapter of the isNewCommend grid, kept so the recommend response can refresh its cells;
     * destroyed and nulled in onDestroy.
     */
    private MyProfileGridViewAdapter recommendAdapter;

    /**
     * 720 is only a default until initViews reads the real width; group heights, order cell widths
     * and recommend cell sizes all derive from this value.
     */
    private int screenWidth = 720;
    private ReactScrollView mScrollView;
    /**
     * Starts empty, so the first logged-in render always counts as a user change and requests the
     * savings amount.
     */
    private String lastUserId = "";

    public MyProfileFragment() {
        InjectHelper.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call inflates; later calls reuse the cached tree and first detach it from its
        // previous parent, because Android refuses to attach a view that already has a parent.
        if (mCachedLayout == null) {
            mCachedLayout = inflater.inflate(R.layout.jhs_frag_my_profile, container, false);
        } else {
            if (mCachedLayout.getParent() != null) {
                ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
            }
        }

        return mCachedLayout;
    }

    //  初始化View
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: initViews looks up mSetting, btnLogin and myAvatar, which bindActions and
        // initData then use. Because the layout is cached, these steps run again on every view
        // creation and rebuild the groups each time.
        initViews(view);
        bindActions();
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps receivers from being registered twice for one fragment instance;
        // onDestroy unregisters them and nulls the manager.
        if (mLocalBroadcastManager == null) {
            initBroadcastReceivers();
        }
    }


    /**
     * init all childView
     *
     * @param view
     */
    private void initViews(View view) {
        profileBgImageView = (JuImageView) view.findViewById(R.id.jhs_rl_user_info_area_image);
        mGroupLayout = (LinearLayout) view.findViewById(R.id.jhs_groupLayout);
        myAvatar = (JuImageView) view.findViewById(R.id.jhs_riv_my_icon);
        tv_my_name = (TextView) view.findViewById(R.id.jhs_tv_my_name);
        mSetting = (TextView) view.findViewById(R.id.jhs_myprofile_setting);
        btnLogin = (TextView) view.findViewById(R.id.jhs_bt_login);
        mTipLayout = (LinearLayout) view.findViewById(R.id.jhs_my_profile_tip_layout);
        mTipDefault = (TextView) view.findViewById(R.id.jhs_my_profile_tip_default);
        orderNumberText = (TextView) view.findViewById(R.id.jhs_my_profile_tip_orderNumber);
        saveMoneyText = (TextView) view.findViewById(R.id.jhs_my_profile_tip_saveMoney);

        AnimUtil.setClickStateFeedback(myAvatar);
        AnimUtil.setClickStateFeedback(btnLogin);
        AnimUtil.setClickStateFeedback(mSetting);
        // screenWidth must be read before updateMyProfileLayout at the end of this method, because
        // group heights and cell widths are computed from it.
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.jhs_rl_user_info_area_layout);
        // For example a 1080 px wide screen gives (int)(1080 * 0.48) = 518 px for the header area.
        bgImageHeight = (int) (screenWidth * bgRate);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bgImageHeight));

        // From KitKat on, the content is padded down by the status bar height and the settings
        // button gets the same top margin, so both start below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.jhs_my_profile_content_layout);
            if (layout != null && getActivity() != null) {
                layout.setPadding(0, DisplayUtils.getStatusBarHeight(getActivity().getResources()), 0, 0);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSetting.getLayoutParams();
                params.topMargin = DisplayUtils.getStatusBarHeight(getActivity().getResources());
                mSetting.setLayoutParams(params);
            }
        }

        // 滚动时旋转设置按钮，滚过头部后隐藏
        mScrollView = (ReactScrollView) view.findViewById(R.id.jhs_sv_content);
        // With a 345 px header and a 60 px tall settings button, the button stays visible while y
        // < 285 and turns invisible from 285 on; rotation is half the scroll offset, so scrolling
        // 90 px turns it 45 degrees.
        mScrollView.setOnScrollListener(new ReactScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // bgImageHeight and the button height are read at scroll time, so they reflect the
                // values set after layout rather than at listener creation.
                if (y < bgImageHeight - mSetting.getHeight()) {
                    if (mSetting.getVisibility() != View.VISIBLE) {
                        mSetting.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (mSetting.getVisibility() == View.VISIBLE) {
                        mSetting.setVisibility(View.INVISIBLE);
                    }
                }
                int rotation = y / 2;
                mSetting.setRotation(rotation);
            }
        });


        // Groups are built before the login state is applied; setLoginContent or
        // setNotLogonContent then sets the header views and, when not logged in, hides any order
        // badges just created.
        updateMyProfileLayout();
        // 初始化登陆状态
        if (UserSession.hasLogin()) {
            setLoginContent();
        } else {
            setNotLogonContent();
        }
    }

    /**
     * Computed in initViews as screenWidth * bgRate; the scroll listener compares the scroll
     * offset against it.
     */
    private int bgImageHeight = 0; // 头部背景图高度

    /**
     * Does nothing for an empty url, for a url ending in .gif in any letter case (so "A.GIF" is
     * skipped too), or when myAvatar is null before initViews or after onDestroy.
     */
    public void setAvatarImage(String url) {
        if (!TextUtils.isEmpty(url) && !url.toLowerCase().endsWith(".gif") && myAvatar != null) {
            myAvatar.setImageUrl(url);
        }
    }


    /**
     * The settings button shows the icon-font glyph looked up under "setting"; MyProfileBridge
     * then gets the chance to adjust the button further.
     */
    private void initData() {
        mSetting.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        mSetting.setText(IconFontManager.getInstance().get(getActivity(), "setting"));
        MyProfileBridge.dealWithSettingButton(mSetting);
    }

    /**
     * Action(Callback, Clicker, etc.)
     */
    private void bindActions() {

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空下一个要去的界面
                nextUrl = "";
                // The login outcome comes back through loginListener; with nextUrl just cleared,
                // onLogin receives an empty url and only refreshes the screen.
                UserSession.login(loginListener, true);
                JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.WD_BTN_Login), false);
            }
        });
        // 设置按钮.
        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackBuilder2 trackBuilder = TrackBuilder2.make(UTCtrlParam.WD_BTN_TOPBAR_RIGHT);
                MyProfileBridge.goToSettingActivity(getActivity(), trackBuilder);
                JuUserTrack.click(v, trackBuilder, false);
            }
        });

        myAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar only plays a shake animation; it opens nothing.
                AnimUtil.shake(getActivity(), v);
            }
        });
    }

    /**
     * This fragment's own mRedBroadcastReceiver listens for the "message" action, so the broadcast
     * makes it re-evaluate the red dot. It relies on mLocalBroadcastManager having been set in
     * onActivityCreated.
     */
    private void sendUnreadMsgBroadcast() {
        Intent intent = new Intent();
        intent.setAction("message");
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * The login button becomes INVISIBLE rather than GONE, so it keeps its space in the header
     * while name, avatar and tip area appear; the method ends by filling in nickname and avatar.
     */
    private void setLoginContent() {
        if (btnLogin != null) {
            btnLogin.setVisibility(View.INVISIBLE);
        }
        if (tv_my_name != null) {
            tv_my_name.setVisibility(View.VISIBLE);
        }
        if (myAvatar != null) {
            myAvatar.setVisibility(View.VISIBLE);
        }
        if (mTipLayout != null) {
            mTipLayout.setVisibility(View.VISIBLE);
        }
        if (mTipDefault != null) {
            mTipDefault.setVisibility(View.GONE);
        }

        renderMyProfileAfterLogin();
    }

    /**
     * Mirror of setLoginContent for the logged-out state; it also hides every order badge so
     * counts from the previous account do not remain visible.
     */
    private void setNotLogonContent() {
        if (btnLogin != null) {
            btnLogin.setVisibility(View.VISIBLE);
        }
        if (tv_my_name != null) {
            tv_my_name.setVisibility(View.GONE);
        }
        if (myAvatar != null) {
            myAvatar.setVisibility(View.GONE);
        }
        if (mTipLayout != null) {
            mTipLayout.setVisibility(View.GONE);
        }
        if (mTipDefault != null) {
            mTipDefault.setVisibility(View.VISIBLE);
        }
        removeOrderCount();
    }

    //重置orderCount
    private void removeOrderCount() {
        // The four badges only exist after an isOrder group produced a cell with a matching title,
        // hence each null check.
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

    /**
     * 数据补算 当前页面的头像，昵称会在登录后渲染出来。
     */
    private void renderMyProfileAfterLogin() {
        // The nickname is only written when it is non-empty, so a blank nickname leaves the
        // previous text in place.
        if (StringUtils.isAvailableString(UserSession.getNick()) && tv_my_name != null) {
            tv_my_name.setText(UserSession.getNick());
        }
        // Example: lastUserId "" and current id "123" differ, so lastUserId becomes "123", the
        // avatar loads and a savings request goes out; a later call for the same user only reloads
        // the avatar. onResume also requests savings on each resume.
        if (!StringUtils.isEqual(lastUserId, UserSession.getUserId())) {
            lastUserId = UserSession.getUserId();
            this.setAvatarImage(AVATAR_URL + Uri.encode(UserSession.getNick()));
            // 请求 节省金额接口
            getUserBusiness().getSaveMoney(lastUserId, this);
        } else {
            if (myAvatar != null) {
                this.setAvatarImage(AVATAR_URL + Uri.encode(UserSession.getNick()));
            }
        }
    }

    /*  获取未读消息数目 */
    private void renderUnreadMsgCount() {
        // The result returns to onSuccess_ under the request code given by
        // MyProfileBridge.getMsgRequestType().
        MyProfileBridge.getUnreadMsgCount(getActivity(), null, this);
    }

    // 进入界面.
    @Override
    public void onResume() {
        // Both requests run on every resume while logged in; the status list 0, 1, 6 and 7 matches
        // the four badges that the order-count branch of onSuccess_ fills.
        super.onResume();
        // 如果是登陆状态才去拉去order信息
        if (UserSession.hasLogin()) {
            // 请求 所有状态的订单的数目
            getUserBusiness().getOrderCount(UserSession.getUserId(), "[{\"status\":0},{\"status\":1},{\"status\":6},{\"status\":7}]", this);
            // 请求 节省金额接口
            getUserBusiness().getSaveMoney(UserSession.getUserId(), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering relies on the manager created in onActivityCreated; both receivers are
        // then dropped so no broadcast reaches a destroyed fragment.
        mLocalBroadcastManager.unregisterReceiver(mRedBroadcastReceiver);
        mLocalBroadcastManager.unregisterReceiver(mLoginBroadcastReceiver);

        mLocalBroadcastManager = null;
        mRedBroadcastReceiver = null;
        mLoginBroadcastReceiver = null;
        // 把网络图片的callback置为null
        if (myAvatar != null) {
            myAvatar.setImageUrl(null);
            myAvatar = null;
        }
        //clear menuitem
        if (mMyProfileData != null) {
            // Clearing the cached groups forces a fresh parse of the configuration if the layout
            // is ever built again.
            mMyProfileData.clear();
            mMyProfileData = null;
        }
        if (mGroupLayout != null) {
            mGroupLayout.removeAllViews();
            mGroupLayout = null;
        }

        // The cached layout is detached so its old parent no longer holds the view tree.
        if (mCachedLayout != null && mCachedLayout.getParent() != null) {
            ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
        }

        if (recommendAdapter != null) {
            // The adapter's destroy empties its item list, which is the same list object as the
            // group's items, and drops its context.
            recommendAdapter.destroy();
            recommendAdapter = null;
        }
    }

    /**
     * init (Data binding to View ) views Layout
     */
    private void initMyProfileLayout() {

        // 页面内容Layout(即不包含顶部个人中心)
        List<ProfileGroup> groups;
        // The configuration is parsed only on the first build; later rebuilds reuse the cached
        // groups, so a changed configuration is picked up only after mMyProfileData is cleared.
        if (mMyProfileData != null) {
            groups = mMyProfileData;
        } else {
            mMyProfileData = groups = getMyProfileData();
        }
        // A null or empty group list leaves mGroupLayout with no children.
        if (groups != null && groups.size() > 0) {
            for (ProfileGroup group : groups) {
                addGroup(group);
            }
        }

    }

    /**
     * 重新render 个人信息
     */
    private void updateMyProfileLayout() {
        // Removing all children first is what keeps repeated rebuilds after login, logout or
        // seller changes from appending duplicate groups.
        if (mGroupLayout != null) {
            mGroupLayout.removeAllViews();
        }

        initMyProfileLayout();
    }

    /**
     * 转化数据成view
     */
    private List<ProfileGroup> getMyProfileData() {
        // 取数据
        Map<String, Object> profileData = MiscDataUtil.getMyProfileData();

        if (profileData == null) {
            Logger.e("getMyProfileData ", " profileData == null ");
            return new ArrayList<>();
        } else {
            // 取出配置版本的群组
            List<JSONObject> groups = (List<JSONObject>) profileData.get("v6.4.7");
            if (groups == null) {
                return new ArrayList<>();
            }

            List<ProfileGroup> groupList = new ArrayList<>();
            if (groups.size() > 0) {
                int groupCount = groups.size();
                for (int i = 0; i < groupCount; i++) {
                    JSONObject groupObj = groups.get(i);
                    ProfileGroup myProfileGroup2 = new ProfileGroup();
                    myProfileGroup2.groupTitle = groupObj.getString("groupTitle");
                    myProfileGroup2.groupSubTitle = groupObj.getString("groupSubTitle");
                    myProfileGroup2.groupActionUrl = groupObj.getString("groupActionUrl");
                    myProfileGroup2.groupTitleAuth = groupObj.getString("groupTitleAuth");


                    myProfileGroup2.headerImageUrl = groupObj.getString("headerImageUrl");
                    // getIntValue and getFloatValue return 0 for absent keys, so a group without
                    // ratio falls back to its dp height and a group without a column count is
                    // handled later (grid clamps to 1, order row uses the item count).
                    myProfileGroup2.groupItemHeight = groupObj.getIntValue("groupItemHeight");
                    myProfileGroup2.groupItemColNum = groupObj.getIntValue("groupItemColNum");
                    myProfileGroup2.groupItemRatio = groupObj.getFloatValue("groupItemRatio");
                    myProfileGroup2.trackParams = JTrackParams.create(groupObj);
                    myProfileGroup2.extra = (String) groupObj.get("extra");

                    // 群中的项
                    List<JSONObject> items = (List<JSONObject>) groupObj.get("array");
                    if (items != null && items.size() > 0) {
                        List<ProfileItem> myProfiles = new ArrayList<>();
                        int itemCount = items.size();
                        for (int j = 0; j < itemCount; j++) {
                            JSONObject item = items.get(j);
                            ProfileItem myProfileBean = new ProfileItem();

                            myProfileBean.imageUrl = (String) item.get("imageUrl");
                            myProfileBean.url = (String) item.get("url");
                            myProfileBean.actionName = (String) item.get("actionName");
                            myProfileBean.auth = (String) item.get("auth");
                            myProfileBean.extra = (String) item.get("extra");
                            myProfileBean.title = (String) item.get("title");
                            myProfileBean.subTitle = (String) item.get("subTitle");
                            myProfileBean.backgroundImageUrl = (String) item.get("backgroundImageUrl");
                            myProfileBean.trackParams = JTrackParams.create(item);
                            // 跳过url重复的项
                            boolean sameUrl = false;
                            if (myProfiles.size() > 0) {
                                for (ProfileItem bean : myProfiles) {
                                    if (StringUtils.isEqual(myProfileBean.url, bean.url)) {
                                        sameUrl = true;
                                    }
                                }
                            }
                            if (sameUrl) continue;
                            myProfiles.add(myProfileBean);
                        }
                        myProfileGroup2.myProfileModels = myProfiles;
                    }
                    // A group is kept even without items, so it can still show its title bar and
                    // spacer.
                    groupList.add(myProfileGroup2);
                }
            }
            return groupList;
        }
    }

    /**
     * 添加一个组
     *
     * @param group
     */
    private void addGroup(final ProfileGroup group) {
        // The extra value decides visibility: isSeller needs mShowExtra and a seller account;
        // isHeader only loads the header background and adds no views; isNormal, isSeller, isOrder
        // and isNewCommend render; any other non-empty value is skipped; an empty or missing extra
        // falls through and renders like a plain group.
        if (group == null) return;
        //不显示卖家中心
        if (StringUtils.isAvailableString(group.extra)) {
            if ("isSeller".equals(group.extra)) {
                if (!mShowExtra || !UserSession.isSeller()) {
                    return;
                }
            }
            //user info area
            if (group.extra.equals("isHeader")) {
                if (profileBgImageView != null && StringUtils.isAvailableString(group.headerImageUrl)) {
                    Phenix.instance().with(getActivity()).load(group.headerImageUrl).into(profileBgImageView);
                }
                return;
            }
            if (!(group.extra.equals("isNormal") ||
                    group.extra.equals("isSeller") ||
                    group.extra.equals("isOrder") ||
                    group.extra.equals("isNewCommend"))) {
                return;
            }
        }

        // The title bar is added only when a title exists; subtitle, arrow and click handling are
        // set only when the group also has an action url, otherwise the bar keeps the layout's
        // defaults.
        if (StringUtils.isAvailableString(group.groupTitle)) {
            View groupView = LayoutInflater.from(getActivity()).inflate(R.layout.jhs_my_profile_group_bar, null, false);
            TextView groupTitleTv = (TextView) groupView.findViewById(R.id.jhs_myprofile_groupbar_title);
            TextView groupSubTitleTv = (TextView) groupView.findViewById(R.id.jhs_myprofile_groupbar_subtitle);
            FrameLayout titleGroupView = (FrameLayout) groupView.findViewById(R.id.jhs_myprofile_groupbar_layout);
            ImageView arrow = (ImageView) groupView.findViewById(R.id.jhs_myprofile_groupbar_arrow);
            groupTitleTv.setText(group.groupTitle);
            //是否显示箭头和groupSubTitle
            if (StringUtils.isAvailableString(group.groupActionUrl)) {
                //显示sub title
                if (StringUtils.isAvailableString(group.groupSubTitle)) {
                    groupSubTitleTv.setVisibility(View.VISIBLE);
                    groupSubTitleTv.setText(group.groupSubTitle);
                } else {    //不显示 sub title
                    groupSubTitleTv.setVisibility(View.GONE);
                }

                if (arrow != null) {
                    if (arrow.getVisibility() != View.VISIBLE)
                        arrow.setVisibility(View.VISIBLE);
                }
                if (titleGroupView != null) {
                    titleGroupView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JuUserTrack.click(v,
                                    TrackBuilder2.make(UTCtrlParam.WD_BTN).add(ParamType.PARAM_TITLE.getName(), group.groupTitle)
                                            .add(ParamType.PARAM_URL.getName(), group.groupActionUrl)
                                            .add(ParamType.PARAM_STATUS.getName(), JuAppState.getInstance().getRedNodeBuilder().utHasRootRedDot())
                                            .add(JuUserTrack.updateNextAndGetClickParams(group.trackParams)),
                                    false);
                            // 判断是否已经登录，没登录则先登录 判断@params是否是否为yes
                            if (StringUtils.isAvailableString(group.groupTitleAuth) && group.groupTitleAuth.toLowerCase().equals("yes")) {
                                if (!UserSession.hasLogin()) {
                                    // 获取下一个跳转页面。
                                    nextUrl = group.groupActionUrl;
                                    UserSession.login(loginListener, true);
                                    return;
                                }
                            }
                            // 已经登录则直接跳转
                            JuNavigator.from(getActivity()).toUri(group.groupActionUrl);
                        }
                    });
                }
            }
            mGroupLayout.addView(groupView);
        }

        // With groupItemRatio 0.25 on a 720 px screen each row is 180 px tall; without a ratio,
        // groupItemHeight is taken as dp and converted to pixels.
        int newHeight = 0;
        if (group.groupItemRatio > 0) {
            newHeight = (int) (group.groupItemRatio * screenWidth);
        } else {
            newHeight = DisplayUtils.dip2px(getActivity(), group.groupItemHeight);
        }
        //添加九宫格
        if (group.myProfileModels != null && group.myProfileModels.size() > 0) {
            //我的订单特殊处理, 使用线性布局.
            if (StringUtils.isAvailableString(group.extra) && group.extra.equals("isOrder")) {
                mGroupLayout.addView(newOrderLayout(group.myProfileModels, newHeight, group.groupItemColNum));
            } else {
                mGroupLayout.addView(newGridView(group.myProfileModels, group.extra, newHeight, group.groupItemColNum));
            }
        }

        //空白的View
        View margin = LayoutInflater.from(getActivity()).inflate(R.layout.jhs_my_profile_margin, null, false);
        int mgHeight = DisplayUtils.dip2px(getActivity(), 10.0f);
        mGroupLayout.addView(margin, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mgHeight));
    }

    //========下面是九宫格 相关
    private ExpandedGridView newGridView(List<ProfileItem> list, String extra, int groupItemHeight, int groupGroupItemColNum) {
        // Only isNewCommend maps to the recommend cell type; isNormal and isSeller, as well as an
        // empty extra, map to the menu type.
        int cellType = 0;
        if (StringUtils.isAvailableString(extra)) {
            if (extra.equals("isNewCommend")) {
                cellType = ITEM_TYPE_RECOMMEND;
            } else if (extra.equals("isNormal") || extra.equals("isSeller")) {
                cellType = ITEM_TYPE_MENU;
            } else {
                cellType = UNKNOWN;
            }
        }
        ExpandedGridView gv = new ExpandedGridView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        gv.setLayoutParams(params);
        gv.setExpanded(true);
        gv.setBackgroundColor(getResources().getColor(R.color.jhs_white));
        // A column count below 1, such as the 0 from a missing config value, is raised to 1 so the
        // grid stays valid.
        if (groupGroupItemColNum < 1) {
            groupGroupItemColNum = 1;
        }
        gv.setNumColumns(groupGroupItemColNum);
        gv.setVerticalSpacing(0);
        gv.setHorizontalSpacing(0);
        gv.setPadding(0, 0, 0, 0);
        // Disabling motion-event splitting keeps two cells from receiving separate touches at the
        // same time.
        gv.setMotionEventSplittingEnabled(false);
        MyProfileGridViewAdapter adapter = new MyProfileGridViewAdapter(getActivity(),
                list, cellType, groupGroupItemColNum, groupItemHeight);
        // Creating the recommend grid also fires the recommend request; the response refreshes
        // this adapter through recommendAdapter.
        if (extra != null && extra.equals("isNewCommend")) {
            recommendAdapter = adapter;
            getUserBusiness().getRecommend(UserSession.getUserId(), "mine", this);
        }
        gv.setAdapter(adapter);
        return gv;
    }

    /**
     * Cell width is the screen width divided by the column count, or by the item count when no
     * column count is set: 720 / 4 = 180 px, with a 90 px inner column and a 60 px square icon; a
     * missing column count with 5 items gives 144 px.
     */
    private LinearLayout newOrderLayout(List<ProfileItem> list, int groupItemHeight, int groupGroupItemColNum) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        int count = list.size();
        int dividerWidth = screenWidth / (groupGroupItemColNum > 0 ? groupGroupItemColNum : count);
        for (int i = 0; i < count; i++) {

            final ProfileItem profileItem = list.get(i);
            RelativeLayout cellLayout = new RelativeLayout(getActivity());
            cellLayout.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth, groupItemHeight));
            bindCellActions(cellLayout, profileItem);

            LinearLayout verticalLayout = new LinearLayout(getActivity());
            // Each inner column gets its own id from a base plus the index, so the badge's
            // ALIGN_RIGHT and ALIGN_TOP rules can refer to it inside the cell.
            verticalLayout.setId(2184 + i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dividerWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalLayout.setOrientation(LinearLayout.VERTICAL);
            verticalLayout.setGravity(Gravity.CENTER);
            verticalLayout.setLayoutParams(params);

            // image
            JuImageView imageView = new JuImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth / 3, dividerWidth / 3));
            int padding = DisplayUtils.dip2px(getActivity(), 3);
            imageView.setPadding(padding, padding, padding, padding * 2);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            String iconUrl = profileItem.imageUrl;
            // A full url is loaded remotely; any other non-empty value is used as a key into
            // IconIdMap to pick a bundled drawable.
            if (!StringUtils.isEmpty(iconUrl)) {
                if (StringUtils.isUrl(iconUrl)) {
                    imageView.setImageUrl(iconUrl);
                } else {
                    imageView.setImageResource(IconIdMap.get(iconUrl));
                }
            }


            // textView
            TextView textView = new TextView(getActivity());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(profileItem.title); // 待付款

            verticalLayout.addView(imageView);
            verticalLayout.addView(textView);

            //orderCountNumber
            TextView orderCountNumber = new TextView(getActivity());
            // Badges start hidden and only appear when an order-count response reports a positive
            // count for their status.
            orderCountNumber.setVisibility(View.GONE);
            orderCountNumber.setTextSize(10);
            orderCountNumber.setTextColor(Color.WHITE);
            orderCountNumber.setGravity(Gravity.CENTER);
            orderCountNumber.setMinWidth(DisplayUtils.dip2px(getActivity(), 16));
            orderCountNumber.setPadding(DisplayUtils.dip2px(getActivity(), 2), 0,
                    DisplayUtils.dip2px(getActivity(), 2), 0);
            orderCountNumber.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.jhs_order_count_bg));

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dip2px(getActivity(), 16));
            params2.addRule(RelativeLayout.ALIGN_RIGHT, verticalLayout.getId());
            params2.addRule(RelativeLayout.ALIGN_TOP, verticalLayout.getId());
            params2.rightMargin = DisplayUtils.dip2px(getActivity(), 3);

            orderCountNumber.setLayoutParams(params2);

            // The title picks which badge field receives this view, and each rebuild overwrites
            // the field with the newest view; a cell whose title matches none of the four gets a
            // badge that is never shown.
            if (StringUtils.isEqual(profileItem.title, "待付款")) {
                orderCount0 = orderCountNumber;
            } else if (StringUtils.isEqual(profileItem.title, "待发货")) {
                orderCount6 = orderCountNumber;
            } else if (StringUtils.isEqual(profileItem.title, "待收货")) {
                orderCount1 = orderCountNumber;
            } else if (StringUtils.isEqual(profileItem.title, "待评价")) {
                orderCount7 = orderCountNumber;
            }

            cellLayout.addView(verticalLayout);
            cellLayout.addView(orderCountNumber);
            AnimUtil.setClickStateFeedback(cellLayout);

            linearLayout.addView(cellLayout);
        }

        return linearLayout;
    }

    /**
     * Shared by order cells and grid cells; rebinding a reused view replaces its previous
     * listener, so a recycled cell always opens its current item.
     */
    private void bindCellActions(View cellLayout, final ProfileItem profileItem) {
        cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.WD_BTN).add(ParamType.PARAM_TITLE.getName(), profileItem.title)
                                .add(ParamType.PARAM_URL.getName(), profileItem.url)
                                .add(ParamType.PARAM_STATUS.getName(), JuAppState.getInstance().getRedNodeBuilder().utHasRootRedDot())
                                .add(JuUserTrack.updateNextAndGetClickParams(profileItem.trackParams)),
                        false);
                // 判断是否已经登录，没登录则先登录
                if (StringUtils.isAvailableString(profileItem.auth) && profileItem.auth.toLowerCase().equals("yes")) {
                    if (!UserSession.hasLogin()) {
                        nextUrl = profileItem.url;
                        UserSession.login(loginListener, true);
                        return;
                    }
                }

                // Links to the collection page get a from_my extra set to true; all other urls are
                // opened without extras.
                if (profileItem.url != null && profileItem.url.contains("jhs://go/ju/collection")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_my", true);
                    JuNavigator.from(getActivity()).withExtras(bundle).toUri(profileItem.url);
                } else {
                    JuNavigator.from(getActivity()).toUri(profileItem.url);
                }
            }
        });
    }


    /**
     * 初始化广播.
     */
    private void initBroadcastReceivers() {
        // Both receivers are local to the app process and are unregistered in onDestroy.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mRedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The red dot shows only for a logged-in user whose red-node root exists and is
                // marked to show; otherwise it is hidden.
                if (iv_message_new != null) {
                    RedNode rootNode = JuAppState.getInstance().getRedNodeBuilder().getRootNode();
                    if (UserSession.hasLogin()
                            && rootNode != null
                            && rootNode.isShow()) {
                        iv_message_new.setVisibility(View.VISIBLE);
                    } else {
                        iv_message_new.setVisibility(View.GONE);
                    }
                }
            }
        };
        mLoginBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 避免退出界面后收到广播 而导致空指针问题。
                if (getActivity() == null) {
                    return;
                }
                // A login-success broadcast calls onLogin with null, so no parked destination is
                // opened on this path; only the listener path passes nextUrl.
                if (StringUtils.isEqual(intent.getAction(), "com.ali.user.sdk.login.SUCCESS")) {
                    onLogin(null);
                } else if (StringUtils.isEqual(intent.getAction(), "logout")) {
                    onLogout();
                }
            }
        };
        // 注册
        mLocalBroadcastManager.registerReceiver(mRedBroadcastReceiver, new IntentFilter("message"));
        mLocalBroadcastManager.registerReceiver(mLoginBroadcastReceiver, new IntentFilter("logout"));
        mLocalBroadcastManager.registerReceiver(mLoginBroadcastReceiver, new IntentFilter("com.ali.user.sdk.login.SUCCESS"));
    }

    /**
     * 获取business
     */
    private UserBusiness getUserBusiness() {
        // Created on first use with the current activity; later calls reuse the same instance.
        if (mUserBusiness == null) {
            mUserBusiness = new UserBusiness(getActivity(), null);
        }
        return mUserBusiness;
    }

    //登陆之后的回调
    ILoginListener loginListener = new ILoginListener() {

        @Override
        public void onLoginSuccess(int loginActionCode) {
            onLogin(nextUrl);
        }

        @Override
        public void onLoginFailed() {
            // 记得置空
            UserSession.setExtraBundle(null);
        }

        @Override
        public void onLoginCancel() {
            // 记得置空
            UserSession.setExtraBundle(null);
        }
    };

    /**
     * 登陆了
     */
    private void onLogin(String url) {
        // The crash reporter, push alias and tracking account are updated with the new user before
        // any navigation, and the header and unread count are refreshed first.
        MotuCrashReporter.getInstance().setUserNick(UserSession.getNick());
        setLoginContent();
        renderUnreadMsgCount();
        MyProfileBridge.setAgooAlias(UserSession.getUserId());
        JuUserTrack.updateUserAccount(UserSession.getNick());
        if (getActivity() != null) {
            // A url is only non-empty when login was triggered by an auth-gated tap through
            // loginListener.
            if (!TextUtils.isEmpty(url)) {
                // 看看有没有附带的参数
                if (UserSession.getExtraBundle() != null) {
                    Bundle bundle = null;
                    try {
                        // The nested bundle stored under the PARAM_BUNDLE key is forwarded as
                        // navigation extras, and the extra bundle is then cleared so it applies to
                        // one navigation only.
                        bundle = UserSession.getExtraBundle().getBundle(ParamType.PARAM_BUNDLE.getName());
                    } catch (NullPointerException excep) {
                        excep.printStackTrace();
                    }
                    JuNavigator.from(getActivity()).withExtras(bundle).toUri(url);
                    // 记得置空
                    UserSession.setExtraBundle(null);
                } else {
                    JuNavigator.from(getActivity()).toUri(url);
                }
            }
            // When the bridge answers, mShowExtra is read from the switch config with false as
            // default, the user is marked as seller and the layout is rebuilt, so the isSeller
            // group appears only if the switch is on.
            MyProfileBridge.init(getActivity(), new IMyProfileListener() {
                @Override
                public void callback(Object source) {
                    mShowExtra = SwitchConfig2.getInstance().getBoolean("ShowMyProfileExtra", false);
                    UserSession.setIsSeller(true);
                    updateMyProfileLayout();
                }
            });
        }
    }

    /**
     * 退登
     */
    private void onLogout() {

        //清除图片

        if (myAvatar != null) {
            // The avatar drawable is cleared at once so the previous user's picture does not
            // linger while the header switches to its logged-out state.
            myAvatar.setImageDrawable(null);
        }
        JuAppState.getInstance().getJuUser().avatarUrl = null;
        setNotLogonContent();

        //退出后的界面
        UserSession.setIsSeller(false);
        updateMyProfileLayout();

        MtopExtWrapper.unRegisterSessionInfo();

        if (myAvatar != null) {
            myAvatar.setImageUrl(null);
        }

        // Requesting the unread count again lets the message handler and red-dot receiver update
        // the dot for the logged-out state.
        renderUnreadMsgCount();
    }

    //外面控制toggle
    public void setShowExtra(boolean showExtra) {
        // Takes effect only at the next updateMyProfileLayout, since addGroup reads it while
        // building groups.
        mShowExtra = showExtra;
    }

    /**
     * null and "#" with any surrounding spaces both give "", so " # " also shows as empty; any
     * other string is returned unchanged.
     */
    public String getValidString(String oldStr) {
        if (oldStr == null || oldStr.trim().equals("#")) {
            return "";
        }
        return oldStr;
    }

    /*
    *
    * 九宫格的Grid适配器
    * */
    private class MyProfileGridViewAdapter extends BaseAdapter {

        /**
         * The same list object as the group's myProfileModels, so refresh4Recommend edits the
         * cached configuration items and destroy clears them as well.
         */
        private List<ProfileItem> mDatas;
        private Context mContext;
        private int mItemType;  //cell的展示类型
        private int mItemHeight;

        public MyProfileGridViewAdapter(Context context, List<ProfileItem> cellList, int itemType, int groupItemColNum, int groupItemHeight) {
            mDatas = cellList;
            mContext = context;
            mItemType = itemType;
            mItemHeight = groupItemHeight;
        }

        @Override
        public int getCount() {
            // After destroy the list is null and the grid reports no items.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * 为出特殊性，对字段进行特殊处理
         */
        public void refresh4Recommend(List<RecommendModel> list) {
            // Only a six-cell grid is refreshed. With the five-item response the loop runs four
            // times, so cells 0 to 3 take topic name, subname, image and link from the response,
            // while cells 4 and 5 keep their configured content.
            if (mDatas == null || mDatas.size() != 6) {
                return;
            }
            // 最后一项不覆盖
            for (int i = 0; i < list.size() - 1; i++) {
                RecommendModel model = list.get(i);
                mDatas.get(i).title = model.topicName;
                mDatas.get(i).subTitle = model.topicSubName;
                mDatas.get(i).imageUrl = model.imageUrl;
                mDatas.get(i).url = model.linkUrl;

            }

            notifyDataSetChanged();
        }

        // 防止内存泄露
        public void destroy() {
            // Clearing the list and dropping the context releases the activity and item data held
            // by the adapter.
            if (mDatas != null) {
                mDatas.clear();
                mDatas = null;
            }
            mContext = null;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View tempView = convertView;
            // Once destroy has cleared mContext no view is inflated and convertView is returned
            // unchanged.
            if (mContext != null) {
                if (mItemType == ITEM_TYPE_MENU) {
                    CellViewHolder holder;
                    if (tempView == null) {
                        tempView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell, null);
                        // Menu cells take their height from the group's computed row height; their
                        // width comes from the grid column.
                        tempView.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
                        holder = new CellViewHolder(tempView);
                        tempView.setTag(holder);
                    } else {
                        holder = (CellViewHolder) tempView.getTag();
                    }

                    setViewData(holder, mDatas.get(position));
                } else if (mItemType == ITEM_TYPE_RECOMMEND) {
                    RecommendViewHolder holder;
                    if (tempView == null) {
                        tempView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell_recommend, null);
                        //正方形cell，宽为屏幕的1/3
                        int width = screenWidth / 3;
                        // On a 720 px screen each recommend cell is 240 by 240 px, independent of
                        // the group's row height.
                        tempView.setLayoutParams(new AbsListView.LayoutParams(width, width));
                        holder = new RecommendViewHolder(tempView);
                        tempView.setTag(holder);
                    } else {
                        //holder not null
                        holder = (RecommendViewHolder) tempView.getTag();
                    }
                    setSpecialViewData(holder, mDatas.get(position));
                } else {
                    // Any other cell type inflates the plain cell layout without binding data or a
                    // click action.
                    if (tempView == null) {
                        tempView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell, null);
                    }
                }
            }

            return tempView;
        }

        private void setViewData(CellViewHolder holder, final ProfileItem profileItem) {
            String iconUrl = profileItem.imageUrl;
            if (!StringUtils.isEmpty(iconUrl)) {
                if (StringUtils.isUrl(iconUrl)) {
                    holder.cellImage.setImageUrl(iconUrl);
                } else {
                    holder.cellImage.setImageResource(IconIdMap.get(iconUrl));
                }
            }

            //设置红点
            if (profileItem.url != null && profileItem.url.contains("jhs://go/ju/messagebox")) {
                iv_message_new = holder.redDot;
                RedNode rootNode = JuAppState.getInstance().getRedNodeBuilder().getRootNode();
                if (UserSession.hasLogin()
                        && rootNode != null
                        && rootNode.isShow()) {
                    iv_message_new.setVisibility(View.VISIBLE);
                } else {
                    iv_message_new.setVisibility(View.GONE);
                }
            }

            // Binding the click action here means every cell, new or recycled, opens the item
            // currently at its position.
            bindCellActions(holder.itemLayout, profileItem);
        }

        private void setSpecialViewData(RecommendViewHolder holder, final ProfileItem profileItem) {
            String iconUrl = profileItem.imageUrl;
            if (!StringUtils.isEmpty(iconUrl)) {
                if (StringUtils.isUrl(iconUrl)) {
                    holder.cellImage.setImageUrl(iconUrl);
                } else {
                    holder.cellImage.setImageResource(IconIdMap.get(iconUrl));
                }
            }

            // Title and subtitle pass through getValidString, so a missing value or "#" shows as
            // empty text.
            holder.titleText.setText(getValidString(profileItem.title));
            holder.subTitleText.setText(getValidString(profileItem.subTitle));

            String backgroundImageUrl = profileItem.backgroundImageUrl;
            if (!StringUtils.isEmpty(backgroundImageUrl)) {
                if (StringUtils.isUrl(backgroundImageUrl)) {
                    holder.backgroundImage.setImageUrl(backgroundImageUrl);
                } else {
                    holder.backgroundImage.setImageResource(IconIdMap.get(backgroundImageUrl));
                }
            }

            bindCellActions(holder.itemLayout, profileItem);
        }

        class CellViewHolder {

            FrameLayout itemLayout;
            JuImageView cellImage;
            ImageView redDot;

            CellViewHolder(View itemView) {
                cellImage = (JuImageView) itemView.findViewById(R.id.jhs_my_pro_cell_image);
                itemLayout = (FrameLayout) itemView.findViewById(R.id.item_layout);
                redDot = (ImageView) itemView.findViewById(R.id.jhs_my_pro_red);
            }
        }

        class RecommendViewHolder {
            FrameLayout itemLayout;
            JuImageView cellImage;
            JuImageView backgroundImage;
            TextView titleText;
            TextView subTitleText;

            RecommendViewHolder(View itemView) {
                cellImage = (JuImageView) itemView.findViewById(R.id.jhs_my_pro_cell_image);
                backgroundImage = (JuImageView) itemView.findViewById(R.id.jhs_my_pro_cell_background);
                titleText = (TextView) itemView.findViewById(R.id.title);
                subTitleText = (TextView) itemView.findViewById(R.id.subTitle);
                itemLayout = (FrameLayout) itemView.findViewById(R.id.item_layout);
            }
        }
    }

    /*************************** 网络请求处理  **********************************/


    @Override
    protected void onUIBefore_(int requestCode, Object source) throws GenericException {
        super.onUIBefore_(requestCode, source);
    }

    @Override
    public void onUITaskEnd_(int requestCode, Object source) throws GenericException {
        super.onUITaskEnd_(requestCode, source);
    }

    @Override
    protected void onSuccess_(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object source) throws GenericException {
        super.onSuccess_(requestCode, response, baseOutDo, source);
        // A response without a body is ignored for every request code.
        if (baseOutDo == null) return;
        // Savings response: a missing model, order count or amount shows the default tip instead
        // of the numbers.
        if (requestCode == 1206) {// 节省了多少钱
            // 在登录失败后显示之前的界面.
            if (mTipDefault == null || mTipLayout == null || !UserSession.hasLogin())
                return;
            if (baseOutDo instanceof SaveMoneyResponse) {
                SaveMoneyModel order = ((SaveMoneyResponse) baseOutDo).getData();
                if (order == null || order.orderNum == null || order.saveMoney == null) {//若有一个为 空 就显示默认值.
                    mTipDefault.setVisibility(View.VISIBLE);
                    mTipLayout.setVisibility(View.GONE);
                    return;
                }

                mTipDefault.setVisibility(View.GONE);
                mTipLayout.setVisibility(View.VISIBLE);
                // An empty order count leaves the previous text in place while the tip area is
                // shown.
                if (orderNumberText != null && StringUtils.isAvailableString(order.orderNum)) {
                    orderNumberText.setText(order.orderNum);
                }

                if (saveMoneyText != null && StringUtils.isAvailableString(order.saveMoney)) {
                    int money = 0;
                    try {
                        money = Integer.parseInt(order.saveMoney);
                    } catch (Exception e) {
                        Logger.e("myprofile" + e.getMessage());
                    }
                    // Zero, negative or unparsable amounts show "0"; small amounts keep two
                    // fraction digits, so 5 becomes "0.05".
                    if (money > 0) {
                        // saveMoney is an integer count of hundredths. It is split into whole and
                        // fractional parts, so "12345" becomes "123.45". A
                        // value that fails to parse leaves money at 0 and shows "0".
                        String moneyStr = (money / 100) + "." + (money % 100 < 10 ? "0" : "") + (money % 100);
                        saveMoneyText.setText(moneyStr);
                    } else {
                        saveMoneyText.setText("0");
                    }
                }
            } else {
                mTipDefault.setVisibility(View.VISIBLE);
                mTipLayout.setVisibility(View.GONE);
            }

        } else if (requestCode == MyProfileBridge.getMsgRequestType()) { // 获取未读消息数目
            // The bridge updates the red dot from the response and, through the callback,
            // broadcasts "message" so mRedBroadcastReceiver re-checks the red-node state.
            MyProfileBridge.updateUnreadMsg(baseOutDo, iv_message_new, new IMyProfileListener() {
                @Override
                public void callback(Object source) {
                    sendUnreadMsgBroadcast();
                }
            });
        } else if (requestCode == 1205) { // 获取底部推荐数据
            if (baseOutDo instanceof RecommendResponse) {
                RecommendResponse response4Recommend = (RecommendResponse) baseOutDo;
                List<RecommendModel> list = response4Recommend.getData();
                // The adapter is refreshed only for exactly five items and only after the
                // recommend grid has been built.
                if (list != null && list.size() == 5 && recommendAdapter != null) { // 返回的最后一个不处理。
                    recommendAdapter.refresh4Recommend(list);
                }
            }
        } else if (requestCode == 1207) {// 各种订单的数量
            // 重置
            removeOrderCount();
            if (!UserSession.hasLogin() || !(baseOutDo instanceof OrderCountResponse)) {
                return;
            }
            OrderCountResponse response = (OrderCountResponse) baseOutDo;
            List<OrderCountModel> list = response.getData();
            if (list == null || list.size() <= 0) {
                return;
            }
            // Each status string maps to one badge: "0" to orderCount0, "1" to orderCount1, "6" to
            // orderCount6 and "7" to orderCount7, matching the titles bound in newOrderLayout.
            for (OrderCountModel orderCountModel : list) {
                if (StringUtils.isEqual(orderCountModel.status, "0")) {// 待付款
                    if (orderCount0 != null) {
                        etOrderCountNumber(orderCount0, orderCountModel.count);
                    }
                } else if (StringUtils.isEqual(orderCountModel.status, "1")) {// 待收货
                    if (orderCount1 != null) {
                        etOrderCountNumber(orderCount1, orderCountModel.count);
                    }
                } else if (StringUtils.isEqual(orderCountModel.status, "6")) {//待发货
                    if (orderCount6 != null) {
                        etOrderCountNumber(orderCount6, orderCountModel.count);
                    }
                } else if (StringUtils.isEqual(orderCountModel.status, "7")) {// 待评价
                    if (orderCount7 != null) {
                        etOrderCountNumber(orderCount7, orderCountModel.count);
                    }
                }
            }

        }
    }

    /**
     * 给一个orderCountText设置数目
     */
    private void etOrderCountNumber(TextView et, String orderCount) {
        // Examples: "5" shows 5, "150" shows "99+", while "0" or an unparsable "abc" leaves the
        // count at 0 and hides the badge; an empty string changes nothing.
        if (!StringUtils.isAvailableString(orderCount)) {
            return;
        }

        int orderCountNumber = 0;
        try {
            orderCountNumber = Integer.parseInt(orderCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (orderCountNumber > 0) {
            et.setVisibility(View.VISIBLE);
            if (orderCountNumber <= 99) {
                et.setText(String.valueOf(orderCountNumber));
            } else {
                et.setText("99+");
            }
        } else {
            et.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onException_(int requestCode, Object source, GenericException genericException) {
        super.onException_(requestCode, source, genericException);

        // Errors arriving after the fragment has left its activity are dropped, since the
        // exception handler needs the activity.
        if (getActivity() == null) return;

        if (requestCode == 1206) {// 节省了多少钱
            ExceptionHandlerExecutor.execute(
                    new JuExceptionHandler(getActivity()),
                    genericException);

            // A failed savings request falls back to the default tip.
            mTipDefault.setVisibility(View.VISIBLE);
            mTipLayout.setVisibility(View.GONE);
        } else if (requestCode == 1205) {
            ExceptionHandlerExecutor.execute(
                    new JuExceptionHandler(getActivity()),
                    genericException);

            Logger.e("GET_USER_RECOMMEND onException_");
        } else if (requestCode == 1207) {
            ExceptionHandlerExecutor.execute(
                    new JuExceptionHandler(getActivity()),
                    genericException);

            Logger.e("GET_USER_ORDER_COUNT onException_");
            // A failed order-count request hides all badges so old counts do not remain.
            removeOrderCount();
        }

    }


    @Override
    protected void onJuActionBarUpdate(ActionBarHelper helper) {
        // Styling of the action bar is handed to the injected provider with the MyProfile style;
        // without a provider nothing is changed.
        if (mActionBarProvider != null && mActionBarProvider.get() != null) {
            mActionBarProvider.get().processActionBarStyle(getActivity(),
                    helper, IActionBarProvider.ActionBarStyle.MyProfile, this, null);
        }
    }
}
