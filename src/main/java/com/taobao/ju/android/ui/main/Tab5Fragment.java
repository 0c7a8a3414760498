/*
 * Shows the account page: user name, avatar, order count, spend and savings, plus rows that open
 * orders, preorders, address, messages, alarms, wish list and history. onCreateView looks up the
 * views. onActivityCreated attaches the listeners that do not depend on login, then picks the
 * logged-in or logged-out set from JuApp's cached user. setLoginedContent swaps in the logged-in
 * listeners and renders statistics and avatar, either from cache or by firing a load task. logout
 * clears the user and falls back to setNotLoginedContent, and onActivityResult switches between
 * the two states when request 30001 returns.
 */
package com.taobao.ju.android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.akita.exception.ExceptionHandlerExecutor;
import com.alibaba.akita.util.Log;
import com.alibaba.akita.util.MessageUtil;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.common.PageStateSupport;
import com.taobao.ju.android.utils.CookieUtils;
import com.taobao.jusdk.exception.JuExceptionHandler;
import com.taobao.jusdk.exception.JuNotLoginedException;
import com.taobao.jusdk.model.LocalUser;
import com.taobao.jusdk.model.MyJuStatistics;
import com.taobao.jusdk.util.JuLog;

public class Tab5Fragment extends JuFragment implements PageStateSupport {

    private static final String TAG              = "Tab5Fragment";

    /**
     * Last loaded statistics; null means none are cached, which makes the next logged-in render
     * fire MyJuStatisticsTask. logout sets it back to null.
     */
    MyJuStatistics              cachedMyJuStatistics;

    private RelativeLayout      rl_user_info_area;

    RemoteImageView             riv_my_icon;
    private TextView            tv_my_name;

    RelativeLayout              rl_order_my;

    private RelativeLayout      rl_order_preorder;

    private RelativeLayout      rl_address_my;

    TextView                    tv_order_num;

    TextView                    tv_total_cost;

    TextView                    tv_total_save;

    private RelativeLayout      rl_message_center;

    private RelativeLayout      rl_item_alarm;

    private RelativeLayout      rl_wish_list;

    private RelativeLayout      rl_history;

    /**
     * One button serves both login and logout; its text and listener are replaced on every state
     * switch.
     */
    private Button              bt_login_in_out;

    public Tab5Fragment() {
        Log.v("fragment", "fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so layout parameters on the root element of the XML are not
        // applied.
        View v = inflater.inflate(R.layout.frag_tab5_my, null);
        rl_user_info_area = (RelativeLayout) v.findViewById(R.id.rl_user_info_area);

        riv_my_icon = (RemoteImageView) v.findViewById(R.id.riv_my_icon);
        tv_my_name = (TextView) v.findViewById(R.id.tv_my_name);

        tv_order_num = (TextView) v.findViewById(R.id.tv_order_num);
        tv_total_cost = (TextView) v.findViewById(R.id.tv_total_cost);
        tv_total_save = (TextView) v.findViewById(R.id.tv_total_save);

        bt_login_in_out = (Button) v.findViewById(R.id.bt_login_in_out);

        rl_item_alarm = (RelativeLayout) v.findViewById(R.id.rl_item_alarm);
        rl_wish_list = (RelativeLayout) v.findViewById(R.id.rl_wish_list);
        rl_history = (RelativeLayout) v.findViewById(R.id.rl_history);
        rl_order_my = (RelativeLayout) v.findViewById(R.id.rl_order_my);
        rl_order_preorder = (RelativeLayout) v.findViewById(R.id.rl_order_preorder);

        // The field is bound to the view with id rl_address.
        rl_address_my = (RelativeLayout) v.findViewById(R.id.rl_address);
        rl_message_center = (RelativeLayout) v.findViewById(R.id.rl_message_center);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets a placeholder background that stays behind the avatar image whether or not one
        // loads.
        riv_my_icon.setBackgroundResource(R.drawable.bg_mine_avatar);

        // 消息中心
        rl_message_center.setOnClickListener(new MessageCenterClickListener(this));

        rl_item_alarm.setOnClickListener(new ItemAlarmClickListener(this));

        rl_wish_list.setOnClickListener(new WishListClickListener(this));

        rl_history.setOnClickListener(new HistoryClickListener(this));

        // The cached login flag picks the initial state; the logged-in path reloads name,
        // statistics and avatar.
        if (JuApp.getInstance().getUser().isLogin) {
            // 用户之前缓存过登陆状态，本次界面初始化时需要重新加载最新登陆数据
            setLoginedContent();
        } else {
            setNotLoginedContent();
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        actionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
        actionBar.setTitle("我的聚划算");
        actionBar.setRightButton("设置", new SettingClickListener(this));
    }

    private void setNotLoginedContent() {
        tv_my_name.setText("等您登录");
        bt_login_in_out.setText("立即登录");
        bt_login_in_out.setOnClickListener(new LoginClickListener(this));

        // 我的订单
        rl_order_my.setOnClickListener(new NotLoginedOrderClickListener(this));

        // 我的预订
        rl_order_preorder.setOnClickListener(new NotLoginedPreorderClickListener(this));
        // When preorders are disabled the row is hidden in either state.
        if (!JuApp.getInstance().isPreorderEnabled()) {
            rl_order_preorder.setVisibility(View.GONE);
        }

        // 我的地址
        rl_address_my.setOnClickListener(new NotLoginedAddressClickListener(this));

        rl_user_info_area.setOnClickListener(new NotLoginedUserInfoClickListener(this));
    }

    /**
     * Opens login by running a JuExceptionHandler on a freshly made JuNotLoginedException, with
     * LoginJumpAction as the action for the not-logged-in case.
     */
    final void callLoginActivity() {
        JuExceptionHandler handler = new JuExceptionHandler(getJuActivity());
        handler.setNotLoginAction(new LoginJumpAction(this));
        ExceptionHandlerExecutor.execute(handler, new JuNotLoginedException(null));
    }

    private void setLoginedContent() {
        bt_login_in_out.setText("退出登录");
        bt_login_in_out.setOnClickListener(new LogoutClickListener(this));
        // 我的订单
        rl_order_my.setOnClickListener(new LoginedOrderClickListener(this));
        // 我的预订
        rl_order_preorder.setOnClickListener(new LoginedPreorderClickListener(this));
        if (!JuApp.getInstance().isPreorderEnabled()) {
            rl_order_preorder.setVisibility(View.GONE);
        }

        // 我的地址
        rl_address_my.setOnClickListener(new LoginedAddressClickListener(this));

        rl_user_info_area.setOnClickListener(new LoginedUserInfoClickListener(this));

        renderMyJuStatisticsAfterLogin();

    }

    /**
     * Order of steps: reset the in-memory user, blank the stored password, reset labels and
     * avatar, drop cached statistics, swap to logged-out listeners, then toast and clear cookies.
     */
    final void logout() {
        JuApp.getInstance().getUser().reset();
        LocalUser local = LocalUser.loadLocalData(getJuActivity());
        // Only the password is blanked; the other LocalUser fields are stored back as loaded.
        local.password = "";
        local.storeLocalUser();
        tv_my_name.setText("等您登录");
        tv_order_num.setText("0");
        tv_total_cost.setText("0.00");
        tv_total_save.setText("0.00");
        riv_my_icon.setLocalImage(null);
        cachedMyJuStatistics = null;

        setNotLoginedContent();

        MessageUtil.showShortToast(getJuActivity(), "用户已登出");
        CookieUtils.clearCookies();
    }

    private void renderMyJuStatisticsAfterLogin() {
        // An empty nick keeps whatever name text is already shown.
        if (!TextUtils.isEmpty(JuApp.getInstance().getUser().nick)) {
            tv_my_name.setText(JuApp.getInstance().getUser().nick);
        }

        if (cachedMyJuStatistics == null) {
            new MyJuStatisticsTask(this)
                    .fire();
        } else {
            tv_order_num.setText(cachedMyJuStatistics.orderNum);
            try {
                // Amounts are parsed as whole numbers and divided by 100: "12345" shows "123.45",
                // "100" shows "1.0". A null or non-numeric value throws, and the catch then shows
                // both raw strings, including a cost that had already converted.
                tv_total_cost.setText(String.valueOf(Integer.parseInt(cachedMyJuStatistics.costMoney) / 100.0));
                tv_total_save.setText(String.valueOf(Integer.parseInt(cachedMyJuStatistics.saveMoney) / 100.0));
            } catch (Exception e) {
                tv_total_cost.setText(cachedMyJuStatistics.costMoney);
                tv_total_save.setText(cachedMyJuStatistics.saveMoney);
            }
        }

        // With no cached avatar URL AvatarLoadTask is fired; otherwise the cached URL is loaded
        // directly.
        if (JuApp.getInstance().getUser().avatarUrl == null) {
            new AvatarLoadTask(this)
                    .fire();
        } else {
            riv_my_icon.setImageUrl(JuApp.getInstance().getUser().avatarUrl);
            riv_my_icon.loadImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // RESULT_CANCELED and result code 1 restore the logged-out state, RESULT_OK switches to
        // logged-in, and any other result leaves the page as it is.
        case 30001:
            if (resultCode == Activity.RESULT_CANCELED) {
                // 取消了登陆
                MessageUtil.showShortToast(getJuActivity(), "取消登陆");
                setNotLoginedContent();
            } else if (resultCode == Activity.RESULT_OK) {
                // 登录成功
                MessageUtil.showShortToast(getJuActivity(), "登录成功！");
                setLoginedContent();
                break;
            } else if (resultCode == 1) {
                setNotLoginedContent();
            }
            break;
        default:
            break;
        }

    }

    // ///////////// PAGE CONTROL /////////////
    public void setPageModeLoading() {
        // getView() is null before onCreateView or after the view is destroyed; the resulting
        // exception is caught and logged at error level.
        try {
            View wholeBody = this.getView();
            View loadingView = wholeBody.findViewById(R.id.tv_loading);
            loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            JuLog.e(TAG, e.toString(), e);
        }
    }

    public void setPageModeContent() {
        // Same lookup as setPageModeLoading, but failures are logged only as warnings.
        try {
            View wholeBody = this.getView();
            View loadingView = wholeBody.findViewById(R.id.tv_loading);
            loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            JuLog.w(TAG, e.toString(), e);
        }
    }

    /**
     * Required by PageStateSupport; does nothing on this page.
     */
    public void setPageModeNoData() {

    }

    /**
     * Required by PageStateSupport; does nothing on this page.
     */
    public void setPageModeNoNetwork() {

    }

}
