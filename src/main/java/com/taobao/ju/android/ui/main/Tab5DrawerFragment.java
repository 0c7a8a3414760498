package com.taobao.ju.android.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.business.JuStatisticsBusiness;
import com.taobao.ju.android.common.business.UserBusiness;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.gridview.ExpandedGridView;
import com.taobao.ju.android.common.model.MyJuStatistics;
import com.taobao.ju.android.common.model.user.get.UserModel;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.sdk.exception.ExceptionHandlerExecutor;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.exception.JuExceptionHandler;
import com.taobao.ju.android.common.rednode.RedNode;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.injectproviders.IMyProfileListener;
import com.taobao.ju.android.providers.MyProfileBridge;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.utils.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

import unnamed.IconFontManager;
import unnamed.JuNavigator;
import unnamed.LoginProxy;
import unnamed.MiscDataUtils;
import unnamed.NumberUtil;
import unnamed.PriceFormatter;
import unnamed.ImageUrlHelper;
import unnamed.SwitchConfig;
import unnamed.TrackHelper;

/**
 * The profile tab shows a header with the avatar, name, login button and order statistics,
 * followed by config-driven groups, each drawn as a three-column grid. Statistics and the avatar
 * URL are cached, so resumes re-render them without a new request.
 */
public class Tab5DrawerFragment extends JuFragment {

    private static final int UNKNOWN = -1;
    private static final int ITEM_TYPE_MENU = 0;
    private static final int ITEM_TYPE_SPECIAL = 1;

    private UserBusiness mUserBusiness;

    @ExternalInject
    public ProviderHolder<IActionBarProvider> mActionBarProvider;

    public boolean mShowExtra = false;

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mRedBroadcastReceiver;

    private View mCachedLayout;

    private MyJuStatistics mCachedMyJuStatistics;

    // my profiles
    List<ProfileGroup> mMyProfileData;

    // header views
    private View my_layout;
    private JuImageView riv_my_icon;
    private TextView tv_my_name;
    private TextView tv_right;
    private TextView tv_left;

    public ImageView iv_message_new;

    // order
    private View my_order_desc;
    private TextView tv_order_num;
    private TextView tv_total_cost;
    private TextView tv_total_save;
    private TextView tv_order_default_tip;

    // unLogin button
    private TextView btnLogin;

    //group
    private LinearLayout mGroupLayout;

    public Tab5DrawerFragment() {
        InjectHelper.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mCachedLayout == null) {
            // The inflated layout is kept in a field and returned again on later calls, so the
            // fragment shows the same view instance each time.
            mCachedLayout = inflater.inflate(R.layout.jhs_frag_tab5_my_v4, container, false);
        } else if (mCachedLayout.getParent() != null) {
            // if it already belongs to another container
            ((ViewGroup) mCachedLayout.getParent()).removeView(mCachedLayout);
        }
        return mCachedLayout;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must run first, because bindActions and initData dereference the views it
        // looks up. initViews also appends the profile groups; onResume then clears mGroupLayout
        // and rebuilds it, so the final list reflects the current mShowExtra.
        initViews(view);
        bindActions();
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        initBroadcastReceivers();
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper juActionBar) {
        // When the provider or its value is absent, the action bar is left unchanged.
        if (mActionBarProvider != null && mActionBarProvider.get() != null) {
            mActionBarProvider.get().processActionBarStyle(getActivity(), juActionBar, IActionBarProvider.ActionBarStyle.MyProfile, this, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is rebuilt from the current login state on every resume.
        if (LoginProxy.isLogin()) {
            setLogonContent();
        } else {
            setNotLogonContent();
        }

        //recacl extra config
        mShowExtra = SwitchConfig.getInstance().getBoolean("ShowMyProfileExtra", false);
        updateMyProfileLayout();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are nulled after unregistering so that the receiver and the views are no longer
        // referenced.
        mLocalBroadcastManager.unregisterReceiver(mRedBroadcastReceiver);
        mLocalBroadcastManager = null;
        mRedBroadcastReceiver = null;

        my_layout = null;

        if (riv_my_icon != null) {
            riv_my_icon.setImageUrl(null);
            riv_my_icon = null;
        }
    }

    private void initViews(View view) {
        my_layout = view.findViewById(R.id.jhs_my_layout);
        mGroupLayout = (LinearLayout) view.findViewById(R.id.jhs_groupLayout);

        riv_my_icon = (JuImageView) view.findViewById(R.id.jhs_riv_my_icon);
        my_order_desc = view.findViewById(R.id.jhs_my_order_desc);
        tv_order_default_tip = (TextView) view.findViewById(R.id.jhs_my_profile_tip_default);
        tv_my_name = (TextView) view.findViewById(R.id.jhs_tv_my_name);
        tv_right = (TextView) view.findViewById(R.id.jhs_tv_right);
        tv_left = (TextView) view.findViewById(R.id.jhs_tv_left);
        btnLogin = (TextView) view.findViewById(R.id.jhs_bt_login);

        tv_order_num = (TextView) view.findViewById(R.id.jhs_tv_order_num);
        tv_total_cost = (TextView) view.findViewById(R.id.jhs_tv_total_cost);
        tv_total_save = (TextView) view.findViewById(R.id.jhs_tv_total_save);
        tv_order_default_tip = (TextView) view.findViewById(R.id.jhs_my_profile_tip_default);

        initMyProfileLayout();
    }

    private void initData() {
        tv_left.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        tv_right.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        tv_left.setText(IconFontManager.getInstance().mapIcons(getActivity(), "back"));
        tv_right.setText(IconFontManager.getInstance().mapIcons(getActivity(), "setting"));


        // The back button is hidden, so its click listener cannot fire while it stays GONE.
        tv_left.setVisibility(View.GONE);

        MyProfileBridge.dealWithSettingButton(tv_right);
    }

    private void bindActions() {
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear the target URL so that a login from the header button does not navigate to
                // a URL left by an earlier cell click. loginListener navigates to nextUrl on
                // success.
                nextUrl = "";
                LoginProxy.login(loginListener, true);
                TrackHelper.trackViewClick(v, TrackBuilder2.make(UTCtrlParam.WD_BTN_Login), false);
            }
        });


        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                TrackHelper.trackViewClick(v, TrackBuilder2.make(UTCtrlParam.WD_BTN_TOPBAR_LEFT), true);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackBuilder2 paramBuilder = TrackBuilder2.make(UTCtrlParam.WD_BTN_TOPBAR_RIGHT);
                MyProfileBridge.goToSettingActivity(getActivity(), paramBuilder);
                TrackHelper.trackViewClick(v, paramBuilder, false);
            }
        });
    }

    /**
     * The action "message" matches the filter registered in initBroadcastReceivers, so this
     * fragment's own receiver refreshes the red dot.
     */
    public void sendUnreadMsgBroadcast() {
        Intent intent = new Intent();
        intent.setAction("message");
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    // -------------- update my profile ---------------------
    private void setLogonContent() {
        if (my_order_desc != null && checkShouldShowOrderInfo()) {
            showOrderInfo(true);
        } else {
            showOrderInfo(false);
        }

        if (btnLogin != null) {
            btnLogin.setVisibility(View.INVISIBLE);
        }

        if (tv_my_name != null) {
            tv_my_name.setVisibility(View.VISIBLE);
        }

        if (riv_my_icon != null) {
            riv_my_icon.setVisibility(View.VISIBLE);
        }

        renderMyJuStatisticsAfterLogin();
    }

    private void setNotLogonContent() {
        if (my_order_desc != null) {
            my_order_desc.setVisibility(View.GONE);
        }

        if (btnLogin != null) {
            btnLogin.setVisibility(View.VISIBLE);
        }

        if (tv_my_name != null) {
            tv_my_name.setVisibility(View.GONE);
        }

        if (riv_my_icon != null) {
            riv_my_icon.setVisibility(View.GONE);
        }
    }

    private void renderMyJuStatisticsAfterLogin() {
        if (!TextUtils.isEmpty(LoginProxy.getAvatarUrl())) {
            if (tv_my_name != null) {
                tv_my_name.setText(LoginProxy.getAvatarUrl());
            }
        }

        // The statistics request is made only while nothing is cached; the success handler for
        // action 51 fills the cache.
        if (mCachedMyJuStatistics == null) {
            JuStatisticsBusiness juStatisticsBusiness = new JuStatisticsBusiness(getActivity(), null);
            juStatisticsBusiness.getMyJuStatistics(LoginProxy.getNick(), this);
        } else {
            renderMyStatisticsInfo(mCachedMyJuStatistics);
        }

        // The avatar is requested only while the session user has no URL; the handler for action
        // 1201 stores it there.
        if (JuAppState.getInstance().getJuUser().avatarUrl == null) {
            getUserBusiness().getAvatar(LoginProxy.getSessionId(), this);
        } else if (riv_my_icon != null) {
            riv_my_icon.setImageUrl(JuAppState.getInstance().getJuUser().avatarUrl);
        }
    }

    private void renderMyStatisticsInfo(MyJuStatistics myJuStatistics) {
        if ((tv_order_num != null) && (tv_total_cost != null)
                && (tv_total_save != null)) {
            // A null result hides both the order block and the default tip. Otherwise
            // showOrderInfo makes exactly one of them visible.
            if (myJuStatistics == null) {
                my_order_desc.setVisibility(View.GONE);
                tv_order_default_tip.setVisibility(View.GONE);
            } else if (checkShouldShowOrderInfo()) {
                showOrderInfo(true);
                tv_order_num.setText(mCachedMyJuStatistics.orderNum != null ? mCachedMyJuStatistics.orderNum : "0");
                tv_total_cost.setText(PriceFormatter.formatPrice(NumberUtil.parseLong(mCachedMyJuStatistics.costMoney)));
                tv_total_save.setText(PriceFormatter.formatPrice(NumberUtil.parseLong(mCachedMyJuStatistics.saveMoney)));
            } else {
                showOrderInfo(false);
            }
        }
    }

    /**
     * All three values must be non-empty and differ from the exact string "0". For example,
     * orderNum "3" with costMoney "0" gives false, and the default tip is shown instead. "0.00"
     * counts as non-zero, because only the literal "0" is compared.
     */
    private boolean checkShouldShowOrderInfo() {
        return mCachedMyJuStatistics != null
                && !(TextUtils.isEmpty(mCachedMyJuStatistics.orderNum) || "0".equals(mCachedMyJuStatistics.orderNum))
                && !(TextUtils.isEmpty(mCachedMyJuStatistics.costMoney) || "0".equals(mCachedMyJuStatistics.costMoney))
                && !(TextUtils.isEmpty(mCachedMyJuStatistics.saveMoney) || "0".equals(mCachedMyJuStatistics.saveMoney));
    }

    private void showOrderInfo(boolean bShow) {
        // The order block and the default tip are mutually exclusive.
        if (bShow) {
            my_order_desc.setVisibility(View.VISIBLE);
            tv_order_default_tip.setVisibility(View.GONE);
        } else {
            my_order_desc.setVisibility(View.GONE);
            tv_order_default_tip.setVisibility(View.VISIBLE);
        }
    }

    private void renderUnreadMsgCount() {
        MyProfileBridge.getUnreadMsgCount(getActivity(), null, this);
    }

    @Override
    protected void onUIBefore_(int actionId, Object actionContext)
            throws GenericException {
        super.onUIBefore_(actionId, actionContext);
    }

    @Override
    public void onUITaskEnd_(int actionId, Object actionContext)
            throws GenericException {
        super.onUITaskEnd_(actionId, actionContext);
        // statistics request finished
        if (51 == actionId) {
            setPageModeContent();
        }
    }

    @Override
    protected void onSuccess_(int actionId, MtopResponse response,
                              BaseOutDo baseOutDo, Object actionContext) throws GenericException {
        super.onSuccess_(actionId, response, baseOutDo, actionContext);
        // A null result is ignored for every action.
        if (baseOutDo != null) {
            if (actionId == 51) {
                mCachedMyJuStatistics = (MyJuStatistics) baseOutDo.getData();
                renderMyStatisticsInfo(mCachedMyJuStatistics);
            } else if (actionId == 1201) {
                UserModel model = (UserModel) baseOutDo.getData();
                if (model != null && model.avatar != null) {
                    // The rewritten URL is stored on the shared session user, so later renders
                    // skip the avatar request.
                    JuAppState.getInstance().getJuUser().avatarUrl = model.avatar.replace("img.taobaocdn", "img02.taobaocdn");
                    if (riv_my_icon != null) {
                        riv_my_icon.setImageUrl(JuAppState.getInstance().getJuUser().avatarUrl);
                    }
                }
            } else if (actionId == MyProfileBridge.getMsgRequestType()) {
                MyProfileBridge.updateUnreadMsg(baseOutDo.getData(), iv_message_new, new IMyProfileListener() {
                    @Override
                    public void callback(Object result) {
                    }
                });
            }
        }
    }

    @Override
    protected void onException_(int actionId, Object actionContext,
                                GenericException e) {
        super.onException_(actionId, actionContext, e);
        if (51 == actionId) {
            if (e instanceof JuException) {
                // A JuException shows a toast only when msg1_1 is exactly "FAIL"; other
                // JuExceptions are silent. Other exception types go to the handler, which logs the
                // user out in the not-logged-in case.
                if ("FAIL".equals(((JuException) e).msg1_1)) {
                    ToastUtil.showToast(getActivity(), "获取消费统计信息失败");
                }
            } else {
                JuExceptionHandler juExceptionHandler = new JuExceptionHandler(getActivity());
                juExceptionHandler.setNotLoginAction(new Runnable() {
                    @Override
                    public void run() {
                        LoginProxy.logout();
                    }
                });
                ExceptionHandlerExecutor.execute(juExceptionHandler, e);
            }
        } else if (1201 == actionId) {
            ExceptionHandlerExecutor.execute(new JuExceptionHandler(
                    getActivity()), e);
        }
    }

    // -------------- my profiles --------------
    private void initMyProfileLayout() {

        List<ProfileGroup> myProfileDatas;

        // The config is parsed once per fragment instance and then reused. updateMyProfileLayout
        // only rebuilds the views, so config changes after the first parse are not picked up.
        if (mMyProfileData != null) {
            myProfileDatas = mMyProfileData;
        } else {
            myProfileDatas = getMyProfileData();
            mMyProfileData = myProfileDatas;
        }

        if (myProfileDatas != null && myProfileDatas.size() > 0) {
            for (ProfileGroup profileGroupModel : myProfileDatas) {
                addGroup(profileGroupModel);
            }
        }
    }

    /**
     * Menu 项及标题栏、间隔等全部更新
     */
    public void updateMyProfileLayout() {
        if (mGroupLayout != null) {
            // The old rows are removed first, otherwise initMyProfileLayout would append the
            // groups a second time.
            mGroupLayout.removeAllViews();
        }

        //update data
        initMyProfileLayout();
    }

    /**
     * Returns an empty list, never null, when the config or the key is missing. Only the entry
     * under this fixed key is read, and other keys in the map are ignored.
     */
    private List<ProfileGroup> getMyProfileData() {
        Map<String, Object> dataMap = MiscDataUtils.getMyProfileConfig();

        if (dataMap == null) {
            Logger.e("getMyProfileData ", " profileData == null ");
            return new ArrayList<ProfileGroup>();
        }

        String key = "v4.8.0";

        // An unchecked cast; a value that is not a List throws ClassCastException here.
        List<JSONObject> profileGroups = (List<JSONObject>) dataMap.get(key);
        if (profileGroups == null) {
            return new ArrayList<ProfileGroup>();
        }

        List<ProfileGroup> myProfileDatas = new ArrayList<ProfileGroup>();

        if (profileGroups.size() > 0) {
            for (int i = 0, size = profileGroups.size(); i < size; ++i) {
                JSONObject group = profileGroups.get(i);

                ProfileGroup myProfileGroup = new ProfileGroup();

                // A missing key yields null, which overwrites the "" defaults of ProfileGroup. A
                // null extra then passes every filter in addGroup and renders as a menu grid.
                myProfileGroup.groupName = (String) group.get("groupName");
                myProfileGroup.extra = (String) group.get("extra");

                List<JSONObject> profileCells = (List<JSONObject>) group.get("array");

                // A group with no cells is still added with cells null, and addGroup skips it.
                if (profileCells != null && profileCells.size() > 0) {
                    List<ProfileCell> profileModels = new ArrayList<ProfileCell>();
                    for (int j = 0, groupSize = profileCells.size(); j < groupSize; ++j) {
                        JSONObject cell = profileCells.get(j);

                        ProfileCell model = new ProfileCell();
                        model.imageUrl = (String) cell.get("imageUrl");
                        model.url = (String) cell.get("url");
                        model.actionName = (String) cell.get("actionName");
                        model.auth = (String) cell.get("auth");
                        model.extra = (String) cell.get("extra");
                        model.tagIconUrl = (String) cell.get("tagIconUrl");
                        model.title = (String) cell.get("title");
                        model.subTitle = (String) cell.get("subTitle");
                        model.backgroundImageUrl = (String) cell.get("backgroundImageUrl");
                        model.trackParams = JTrackParams.create(cell);

                        //去除重复
                        boolean isExist = false;
                        if (profileModels.size() > 0) {
                            for (ProfileCell mo : profileModels) {
                                if (model.url != null && model.url.equals(mo.url)) {
                                    isExist = true;
                                }
                            }
                        }
                        if (!isExist) {
                            profileModels.add(model);
                        }
                    }
                    myProfileGroup.cells = profileModels;
                }
                myProfileDatas.add(myProfileGroup);
            }
        }
        return myProfileDatas;
    }

    /**
     * 对Group数据进行解析,添加标题、分隔线，以及内部的Cell
     */
    private void addGroup(ProfileGroup groupModel) {

        //没有内容的组直接返回
        if (groupModel == null || groupModel.cells == null || groupModel.cells.size() <= 0) {
            // Empty groups add nothing, not even the spacer.
            return;
        }

        //判断当前用户是否显示此Group
        if (groupModel.extra != null && groupModel.extra.equals("isSeller")) {
            // A seller group is shown only when the config flag is on and the user is authorized.
            // Both conditions are required.
            if (!(mShowExtra && LoginProxy.isAuthorized())) {
                return;
            }
        }

        //未知类型的Group不显示
        if (groupModel.extra != null && !groupModel.extra.equals("isNormal")
                && !groupModel.extra.equals("isSeller")
                && !groupModel.extra.equals("isCommend")) {
            return;
        }

        //间隔
        View marginView = LayoutInflater.from(getActivity()).inflate(R.layout.jhs_my_profile_margin, null, false);
        // A 10dp spacer is added before every rendered group, including the first.
        mGroupLayout.addView(marginView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(getActivity(), 10)));

        // group title
        if (!TextUtils.isEmpty(groupModel.groupName)) {

            TextView groupView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.jhs_my_profile_group_bar, null, false);
            groupView.setText(groupModel.groupName);

            mGroupLayout.addView(groupView);

            View divideLine = new View(getActivity());
            divideLine.setBackgroundColor(getActivity().getResources().getColor
                    (R.color.jhs_listDivider));
            // A width of -1 is MATCH_PARENT. The height is 1 pixel, not 1dp.
            mGroupLayout.addView(divideLine, new LinearLayout.LayoutParams(-1, 1));
        }

        // content
        mGroupLayout.addView(newGridView(groupModel.cells, groupModel.extra));
    }

    /**
     * "isCommend" maps to special tiles. null, empty, "isNormal" and "isSeller" map to menu cells.
     */
    private ExpandedGridView newGridView(List<ProfileCell> profileCells, String groupExtra) {

        // 获取 item 类型
        int itemType;
        if (!TextUtils.isEmpty(groupExtra)) {
            if (groupExtra.equals("isCommend")) {
                itemType = ITEM_TYPE_SPECIAL;
            } else if (groupExtra.equals("isNormal")
                    || groupExtra.equals("isSeller")) {
                itemType = ITEM_TYPE_MENU;
            } else {
                itemType = UNKNOWN;
            }
        } else itemType = ITEM_TYPE_MENU;

        ExpandedGridView gridView = new ExpandedGridView(getActivity());
        gridView.setExpanded(true);
        gridView.setBackgroundColor(getResources().getColor(R.color.jhs_white));

        // Three columns; the special tile size computed in the adapter assumes this count.
        gridView.setNumColumns(3);

        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);
        // This stops a multi-touch gesture from being split across two cells, so two tiles cannot
        // be pressed at once.
        gridView.setMotionEventSplittingEnabled(false);

        MyProfileGridViewAdapter adapter = new MyProfileGridViewAdapter(getActivity(), profileCells, itemType);
        gridView.setAdapter(adapter);
        return gridView;
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 10dp
     * at density 2.0 gives 20.5, which becomes 20, and 90dp at density 1.5 gives 135.5, which
     * becomes 135.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void bindCellActions(View view, final ProfileCell model) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //track needs
                TrackHelper.trackViewClick(v,
                        TrackBuilder2.make(UTCtrlParam.WD_BTN).add(ParamType.PARAM_TITLE.name, model.title).add(ParamType.PARAM_URL.name, model.url).add(ParamType.PARAM_STATUS.name, JuAppState.getInstance().getRedNodeBuilder().utHasRootRedDot()).add(TrackHelper.trackDetailClick(model.trackParams)), false);


                // auth is compared case-insensitively with "yes". When the user is not logged in,
                // the URL is saved and navigation waits for loginListener.onLoginSuccess. A cell
                // that requires auth navigates directly once the user is logged in.
                if (!TextUtils.isEmpty(model.auth) && model.auth.toLowerCase().equals("yes") && !LoginProxy.isLogin()) {
                    nextUrl = model.url;
                    LoginProxy.login(loginListener, true);
                } else if (model.url != null && model.url.contains("tmall://go/ju/collection")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_my", true);
                    JuNavigator.create(getActivity()).setExtras(bundle).navigate(model.url);
                } else {
                    JuNavigator.create(getActivity()).navigate(model.url);
                }
            }
        });
    }

    private void initBroadcastReceivers() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        mRedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // iv_message_new stays null until a message-box cell has been rendered, and
                // broadcasts that arrive before then are ignored.
                if (iv_message_new != null) {
                    RedNode node = JuAppState.getInstance().getRedNodeBuilder().getRootNode();
                    if (LoginProxy.isLogin() && node != null && node.isShow()) {
                        iv_message_new.setVisibility(View.VISIBLE);
                    } else {
                        iv_message_new.setVisibility(View.GONE);
                    }
                }
            }
        };

        mLocalBroadcastManager.registerReceiver(mRedBroadcastReceiver, new IntentFilter("message"));
    }

    public void setPageModeLoading() {
        // The loading view may be absent, and there may be no view yet.
        if (getView() != null && getView().findViewById(R.id.jhs_tv_loading) != null) {
            getView().findViewById(R.id.jhs_tv_loading).setVisibility(View.VISIBLE);
        }
    }

    public void setPageModeContent() {
        if (getView() != null && getView().findViewById(R.id.jhs_tv_loading) != null) {
            getView().findViewById(R.id.jhs_tv_loading).setVisibility(View.GONE);
        }
    }

    public void setPageModeNoData() {

    }

    public void setPageModeNoNetwork() {

    }

    /**
     * Created lazily and reused for every avatar request.
     */
    private UserBusiness getUserBusiness() {
        if (mUserBusiness == null) {
            mUserBusiness = new UserBusiness(getActivity(), null);
        }

        return mUserBusiness;
    }

    /**
     * The header button and the auth cells share this field, so the last writer wins.
     */
    public String nextUrl = "";
    ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onLoginSuccess(int loginScene) {
            onLogin(nextUrl);
        }

        @Override
        public void onLoginCancel() {
            // Clearing the extras on cancel keeps a later login from passing on a stale bundle.
            LoginProxy.setLoginExtras(null);
        }

        @Override
        public void onLoginFailed() {
        }
    };

    /**
     * The parameter shadows the field nextUrl. Login extras supply the Bundle for exactly one
     * navigation and are cleared afterwards.
     */
    public void onLogin(String nextUrl) {
        setLogonContent();
        renderUnreadMsgCount();
        MyProfileBridge.setAgooAlias(LoginProxy.getSessionId());
        // Jtrack user login
        TrackHelper.updateUserNick(LoginProxy.getAvatarUrl());
        if (!TextUtils.isEmpty(nextUrl)) {
            // do some params pass
            if (LoginProxy.getLoginExtras() != null) {
                Bundle bundle = null;
                try {
                    bundle = LoginProxy.getLoginExtras().getBundle(ParamType.PARAM_BUNDLE.name);
                } catch (NullPointerException e) {
                }
                JuNavigator.create(getActivity()).setExtras(bundle).navigate(nextUrl);
                LoginProxy.setLoginExtras(null);
            }else {
                JuNavigator.create(getActivity()).navigate(nextUrl);
            }
        }
        MyProfileBridge.init(getActivity(), new IMyProfileListener() {
            @Override
            public void callback(Object result) {
            }
        });
    }


    private void onLogout() {
        tv_my_name.setText("等您登录");
        if (riv_my_icon != null) {
            riv_my_icon.setImageDrawable(null);
        }
        mCachedMyJuStatistics = null;
        JuAppState.getInstance().getJuUser().avatarUrl = null;
        renderMyStatisticsInfo(null);
        setNotLogonContent();
        LoginProxy.setSeller(false);

        updateMyProfileLayout();

        MtopExtWrapper.unRegisterSessionInfo();

        if (riv_my_icon != null) {
            riv_my_icon.setImageUrl(null);
        }
        sendUnreadMsgBroadcast();
    }

    public void setShowExtra(boolean showExtra) {
        mShowExtra = showExtra;
    }

    /**
     * Returns "" for null or for "#" after trimming. For example, " # " gives "" but "#a" stays
     * "#a". Other values are returned untrimmed.
     */
    public String getValidString(String s) {
        return s == null || s.trim().equals("#") ? "" : s;
    }

    /**
     * 我的页面数据Group 模型
     */
    public class ProfileGroup {

        /**
         * getMyProfileData overwrites these defaults, with null when the JSON key is absent.
         */
        String groupName = "";
        String extra = "";

        List<ProfileCell> cells;
    }

    /**
     * 我的页面数据Cell 模型
     */
    public class ProfileCell {

        String imageUrl;
        String url;
        String actionName;
        String auth;

        String title;
        String subTitle;
        String extra;
        String tagIconUrl;

        String backgroundImageUrl;

        JTrackParams trackParams;

        /**
         * These "" defaults last only for cells built elsewhere. getMyProfileData assigns every
         * field from JSON, and a missing key sets the field to null.
         */
        public ProfileCell() {
            tagIconUrl = "";
            subTitle = "";
            backgroundImageUrl = "";
        }

    }

    /**
     * 适配器，有效控制类型
     */
    class MyProfileGridViewAdapter extends BaseAdapter {

        private List<ProfileCell> mDatas;
        private Context mContext;
        private int itemType;

        public MyProfileGridViewAdapter(Context context, List<ProfileCell> datas, int type) {
            this.mDatas = datas;
            this.mContext = context;
            this.itemType = type;
        }

        @Override
        public int getCount() {
            // A null list shows no items.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (itemType == ITEM_TYPE_MENU) {
                MenuCellViewHolder viewHolder;

                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell, null);
                    // Menu cells have a fixed height of 90dp and fill their column.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            dip2px(mContext, 90)));
                    viewHolder = new MenuCellViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    // Reusing the tag as a holder of this type relies on every cell in one adapter
                    // having the same itemType.
                    viewHolder = (MenuCellViewHolder) convertView.getTag();
                }

                ProfileCell model = mDatas.get(position);

                setViewData(viewHolder, model);
            } else if (itemType == ITEM_TYPE_SPECIAL) {
                SpecialCellViewHolder viewHolder;

                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.jhs_my_profile_cell2, null);

                    // Special tiles are squares one third of the screen width wide, which matches
                    // the three columns. A 1080px-wide screen gives 360x360 tiles.
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = width / 3;
                    convertView.setLayoutParams(new AbsListView.LayoutParams(height, height));

                    viewHolder = new SpecialCellViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (SpecialCellViewHolder) convertView.getTag();
                }

                ProfileCell model = mDatas.get(position);

                setSpecialViewData(viewHolder, model);
            }
            return convertView;
        }

        /**
         * 我的页面 Menu 类型 Cell 数据填充
         */
        private void setViewData(MenuCellViewHolder viewHolder, ProfileCell model) {

            if (!ImageUrlHelper.isBlank(model.imageUrl)) {
                if (ImageUrlHelper.isUrl(model.imageUrl)) {
                    viewHolder.imageView.setImageUrl(model.imageUrl);
                } else {
                    // A value that is not a URL is treated as a drawable resource name in this
                    // app's package. getIdentifier returns 0 when nothing matches.
                    int id = mContext.getResources().getIdentifier(
                            model.imageUrl, "drawable",
                            mContext.getPackageName());
                    viewHolder.imageView.setImageResource(id);
                }
            }

            viewHolder.titleView.setText(getValidString(model.title));

            if (!TextUtils.isEmpty(model.tagIconUrl)) {
                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.tagView.setImageUrl(model.tagIconUrl);
            } else {
                viewHolder.tagView.setVisibility(View.GONE);
            }

            // 如果是消息盒子，需要填充整体控制对象
            if (model.url != null && model.url.contains("tmall://go/ju/messagebox")) {
                iv_message_new = viewHolder.redDotView;
                RedNode node = JuAppState.getInstance().getRedNodeBuilder().getRootNode();
                if (LoginProxy.isLogin() && node != null && node.isShow()) {
                    iv_message_new.setVisibility(View.VISIBLE);
                } else {
                    iv_message_new.setVisibility(View.GONE);
                }
            }

            // bind view listener
            bindCellActions(viewHolder.itemLayout, model);
        }

        /**
         * 我的页面 Special 类型 Cell 数据填充
         */
        private void setSpecialViewData(SpecialCellViewHolder viewHolder, ProfileCell model) {

            if (!ImageUrlHelper.isBlank(model.imageUrl)) {
                if (ImageUrlHelper.isUrl(model.imageUrl)) {
                    viewHolder.imageView.setImageUrl(model.imageUrl);
                } else {
                    int id = mContext.getResources().getIdentifier(
                            model.imageUrl, "drawable",
                            mContext.getPackageName());
                    viewHolder.imageView.setImageResource(id);
                }
            }

            viewHolder.titleView.setText(getValidString(model.title));
            viewHolder.subTitleView.setText(getValidString(model.subTitle));

            if (!ImageUrlHelper.isBlank(model.backgroundImageUrl)) {
                if (ImageUrlHelper.isUrl(model.backgroundImageUrl)) {
                    viewHolder.backgroundView.setImageUrl(model.backgroundImageUrl);
                } else {
                    int id = mContext.getResources().getIdentifier(
                            model.backgroundImageUrl, "drawable",
                            mContext.getPackageName());
                    viewHolder.backgroundView.setImageResource(id);
                }
            }

            // bind view listener
            bindCellActions(viewHolder.itemLayout, model);

        }


        /**
         * 支持Menu的 ViewHolder
         */
        class MenuCellViewHolder {

            JuImageView imageView;
            TextView titleView;
            FrameLayout itemLayout;
            JuImageView tagView;
            ImageView redDotView;

            MenuCellViewHolder(View convertView) {
                imageView = (JuImageView) convertView.findViewById(R.id.jhs_my_pro_cell_image);
                titleView = (TextView) convertView.findViewById(R.id.title);
                itemLayout = (FrameLayout) convertView.findViewById(R.id.item_layout);
                tagView = (JuImageView) convertView.findViewById(R.id.jhs_my_pro_tag);
                redDotView = (ImageView) convertView.findViewById(R.id.jhs_my_pro_red);
            }
        }

        /**
         * 支持Special的 ViewHolder
         */
        class SpecialCellViewHolder {

            JuImageView imageView;
            JuImageView backgroundView;
            TextView titleView;
            TextView subTitleView;
            FrameLayout itemLayout;

            SpecialCellViewHolder(View convertView) {
                imageView = (JuImageView) convertView.findViewById(R.id.jhs_my_pro_cell_image);
                backgroundView = (JuImageView) convertView.findViewById(R.id.jhs_my_pro_cell_background);
                titleView = (TextView) convertView.findViewById(R.id.title);
                subTitleView = (TextView) convertView.findViewById(R.id.subTitle);
                itemLayout = (FrameLayout) convertView.findViewById(R.id.item_layout);
            }
        }

    }
}
