/*
 * Shows the settings screen: onCreateView inflates the layout, looks up each row and attaches its
 * click handler, and onActivityCreated then fills in the version label and, for a signed-in user,
 * shows and wires the logout row. Most rows open another activity, open a web page through
 * JuNavigator, start an update check, or open the system app-details page through
 * showInstalledAppDetails, and each row click is also recorded with JuUserTrack. Logout first asks
 * for confirmation in a dialog and then calls logout(), which broadcasts, signs out, clears
 * cookies and closes the host activity. The remaining private helpers record on/off tracking
 * events for toggles.
 */
package com.taobao.ju.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.JuDialog;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.ui.about.JuAboutActivity;
import com.taobao.ju.android.ui.msg.MsgSettingActivity;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.update.datasource.UpdateDataSource;

/**
 * 设置
 */
public class SettingFragment extends JuFragment {

    /**
     * Log tag used by showInstalledAppDetails and toggleQingQuSwitch.
     */
    private static final String TAG = "SettingFragment";

    private FrameLayout fl_receive_address; // 收货地址
    private FrameLayout flCheckUpdate; // 检测版本更新
    private FrameLayout fl_about_ju; // 关于
    private TextView tv_app_version;
    private FrameLayout fl_helpcenter; // 帮助中心

    private FrameLayout mRLLogout; // 注销登录

    // 清除缓存
    private FrameLayout fl_clear_cache;

    private FrameLayout fl_push_set; // 推送设置

    /**
     * Host activity, set in onCreateView; null before the view is created.
     */
    private Context mContext;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, so this one
     * only logs.
     */
    public SettingFragment() {
        Logger.v("fragment", "fragment");
    }

    /**
     * Opens the system page with details for packageName, where the user can clear that app's data
     * or cache. From API 9 it uses the standard details-settings action with a package: URI, for
     * example package:com.example.app. Below API 9 it targets the settings app's details activity
     * by explicit component and passes the package name in an extra whose key differs between API
     * 8 and earlier. Any exception, such as no activity handling the intent, is logged and
     * swallowed, so the click then has no visible effect.
     */
    public static void showInstalledAppDetails(Context context,
                                               String packageName) {
        try {
            final Intent intent = new Intent();
            final int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= 9) { // 2.3 and above
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts with the package scheme builds package:<name>, the form the
                // details action expects in its data.
                final Uri uri = Uri.fromParts(SCHEME, packageName, null);
                intent.setData(uri);
            } else { // 2.2.x and below
                // API 8 reads the package name under the short key; API 7 and below read it under
                // the qualified key.
                final String appPkgName = (apiLevel == 8 ? APP_PKG_NAME_22
                        : APP_PKG_NAME_21);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName(APP_DETAILS_PACKAGE_NAME,
                        APP_DETAILS_CLASS_NAME);
                intent.putExtra(appPkgName, packageName);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, e.toString(), e);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null root, so no parent applies the root's layout parameters here; the
        // fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.jhs_frag_setting_main, null);
        mContext = getActivity();

        // initViews must run before bindActions, because bindActions sets listeners on the row
        // fields that initViews fills.
        initViews(v);
        bindActions();
        return v;
    }

    private void initViews(View v) {
        fl_receive_address = (FrameLayout) v.findViewById(R.id.jhs_fl_address);
        fl_about_ju = (FrameLayout) v.findViewById(R.id.jhs_fl_about_ju);
        tv_app_version = (TextView) v.findViewById(R.id.jhs_tv_app_version);
        fl_helpcenter = (FrameLayout) v
                .findViewById(R.id.jhs_fl_help_center);
        fl_clear_cache = (FrameLayout) v.findViewById(R.id.jhs_fl_clear_cache);
        flCheckUpdate = (FrameLayout) v.findViewById(R.id.jhs_fl_check_update);
        fl_push_set = (FrameLayout) v.findViewById(R.id.jhs_fl_push_set);

        mRLLogout = (FrameLayout) v.findViewById(R.id.jhs_fl_login_out);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs only after the view exists, and it reads the login state again each time
        // the activity is created.
        initData();
    }

    private void initData() {
        // When the version name is empty, the text view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(EnvConfig.APP_VERSION_NAME)) {
            tv_app_version.setText(EnvConfig.APP_VERSION_NAME);
        }
        // Only a signed-in user gets the logout row shown and wired here; otherwise its visibility
        // is whatever the layout sets.
        if (LoginManager.hasLogin()) {
            setLoginedContent();
        }
    }

    private void bindActions() {
        fl_receive_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not signed in is sent through login with the address-list page
                // passed along; a signed-in user opens that page directly.
                if (!LoginManager.hasLogin()) {
                    LoginManager
                            .login("http://my.m.shop.example/deliver/wap_deliver_address_list.htm");
                } else {
                    JuNavigator.from(SettingFragment.this.getActivity())
                            .toUri("http://my.m.shop.example/deliver/wap_deliver_address_list.htm");

                }

                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BTN_Address),
                            false);

            }
        });

        fl_push_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getJuActivity(), MsgSettingActivity.class));
                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BTN_Push),
                            false);
            }
        });

        fl_about_ju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getJuActivity(), JuAboutActivity.class));
                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BTN_About),
                            false);
            }
        });

        fl_helpcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuNavigator.from(SettingFragment.this.getActivity())
				.toUri("https://help.shop.example/m/androidhelp/mtp.htm");
                Logger.w("UrlRefactor", "SettingFragment.rl_helpcenter " + "帮助中心");

                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BTN_Help),
                            false);
            }
        });

        flCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an update check right away through the shared update data source.
                UpdateDataSource.getInstance().startUpdate(false, false);

                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BTN_Update),
                            true);
            }
        });

        fl_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cache clearing is left to the system app-details page for this app's own
                // package; this handler deletes nothing itself.
                showInstalledAppDetails(getJuActivity(),
                        EnvConfig.APP_PKG_NAME);

                JuUserTrack.click(v,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BTN_Cache),
                            true);
            }
        });
    }

    /**
     * 记录轻去用品切换记录
     */
    private void toggleQingQuSwitch(View v, boolean toggle) {
        // Saves the switch under the SETTING_QING_QU key and copies it into the static
        // OptionItemBusiness flag, so in-memory readers see the new value at once, then records an
        // on/off tracking event.
        AppState.getInstance(AppHolder.getApplication()).setSwitch("SETTING_QING_QU", toggle);
        Logger.w(TAG, "toggleQingQuSwitch:" + toggle);
        OptionItemBusiness.SETTING_QING_QU = toggle;
        addUTSwitchPoint(UTCtrlParam.SETTING_BTN_QingQuYongPin, v,
                    toggle);
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
        // Sets the action bar title and a back button; the title string is fixed here, not taken
        // from resources.
        actionBar.getCenter().showText("设置");
        actionBar.getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back works like the system back key on the host activity, and the click is
                // recorded afterwards.
                getJuActivity().onBackPressed();

                JuUserTrack.click(view,
                        TrackBuilder2.make(UTCtrlParam.SETTING_BACK),
                            false);
            }
        });
    }

    /**
     * This screen has nothing to reload, so the retry hook does nothing.
     */
    @Override
    public void onRetry() {

    }

    /**
     * Shows the logout row and attaches a handler that asks for confirmation before signing out.
     */
    private void setLoginedContent() {

        mRLLogout.setVisibility(View.VISIBLE);

        mRLLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The confirm button calls logout(). Both buttons record the same control with
                // action ok or cancel, and they record it against the logout row's view v, not the
                // dialog button, so all logout events share one view.
                JuDialog jd = new JuDialog(getJuActivity());
                jd.setTitle("注销登录");
                jd.setCustomMessage("确定要注销登录吗?");
                jd.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logout();
                        JuUserTrack.click(v,
                                TrackBuilder2
                                        .make(UTCtrlParam.SETTING_BTN_Logout)
                                        .add(ParamType.PARAM_ACTION.getName(),
                                                "ok"), true);
                    }
                });
                jd.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JuUserTrack.click(
                                v,
                                TrackBuilder2
                                        .make(UTCtrlParam.SETTING_BTN_Logout)
                                        .add(ParamType.PARAM_ACTION.getName(),
                                                "cancel"), true);
                    }
                });
                jd.show();

                // This event fires when the dialog opens, before the user chooses, so one logout
                // attempt produces two events: this one and the ok or cancel one.
                JuUserTrack
                        .click(v,
                                TrackBuilder2
                                        .make(UTCtrlParam.SETTING_BTN_Logout),
                                true);
            }
        });
    }

    /**
     * 注销登录
     */
    void logout() {
        // Notifies receivers registered with LocalBroadcastManager for the "logout" action; local
        // broadcasts reach only this app's process.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                new Intent("logout"));
        LoginManager.logout();
        // The row is hidden even though the activity finishes below.
        mRLLogout.setVisibility(View.GONE);

        ToastUtil.showShortToast(getJuActivity(), "用户已登出");

        // Cookies are cleared while getActivity() still returns the host, because finish() comes
        // on the next line.
        AppUtils.clearCookies(getActivity());
        // finish() only schedules the activity to close, so the session unregistration below still
        // runs in this same call.
        getJuActivity().finish();

        MtopExtWrapper.unRegisterSessionInfo();
    }

    /**
     * 记录省流量模式开关点
     */
    private void addUTSaveTrafficPoint(View v, boolean toggle) {
        // Records the save-traffic-mode control with action on or off, depending on toggle.
        if (toggle) {
            JuUserTrack
                    .click(v,
                            TrackBuilder2
                                    .make(UTCtrlParam.SETTING_BTN_SaveTrafficMode)
                                    .add(ParamType.PARAM_ACTION.getName(), "on"), true);
        } else {
            JuUserTrack
                    .click(v,
                            TrackBuilder2
                                    .make(UTCtrlParam.SETTING_BTN_SaveTrafficMode)
                                    .add(ParamType.PARAM_ACTION.getName(), "off"), true);
        }
    }

    /**
     * Records the given control with action on when toggle is true and off when it is false.
     */
    private void addUTSwitchPoint(UTCtrlParam utCtrlKeyOpen, View v,
                                  boolean toggle) {
        if (toggle) {
            JuUserTrack.click(v, TrackBuilder2.make(utCtrlKeyOpen)
                    .add(ParamType.PARAM_ACTION.getName(), "on"), true);
        } else {
            JuUserTrack.click(v, TrackBuilder2.make(utCtrlKeyOpen)
                    .add(ParamType.PARAM_ACTION.getName(), "off"), true);
        }
    }

    /**
     * Works like addUTSwitchPoint, for shortcut switches.
     */
    private void addUTShortcutSwitchPoint(UTCtrlParam utCtrlKeyOpen, View view, boolean checked) {
        if (checked) {
            JuUserTrack.click(view, TrackBuilder2.make(utCtrlKeyOpen)
                    .add(ParamType.PARAM_ACTION.getName(), "on"), true);
        } else {
            JuUserTrack.click(view, TrackBuilder2.make(utCtrlKeyOpen)
                    .add(ParamType.PARAM_ACTION.getName(), "off"), true);
        }
    }


    /**
     * 旧版系统中应用详情页所在的设置包名和类名
     */
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    /**
     * Together with the settings package above, names the details activity that is launched
     * explicitly below API 9.
     */
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    /**
     * Extra key for the package name on API 7 and below.
     */
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    /**
     * Extra key for the package name on API 8.
     */
    private static final String APP_PKG_NAME_22 = "pkg";

    /**
     * URI scheme used for the package data from API 9 on.
     */
    private static final String SCHEME = "package";
    /**
     * PP助手的包名
     */
    private static final String PP_ASSISTANT_PACKAGENAME = "com.pp.assistant";

    /**
     * PP助手 下载的url
     */
    private static final String PP_ASSISTANT_URL = "http://ucan.25pp.com/PPAssistant_PM_1047.apk";

    /**
     * 关闭快捷按钮的开关 ， 默认为 关闭
     */
    public static final boolean CLOSE_SHORTCUT_DEFAULT_STATUS = false;

    /**
     * Public default for the shake switch: on.
     */
    public static final boolean SETTING_DEFAULT_SHAKE_SWITCH = true;
}
