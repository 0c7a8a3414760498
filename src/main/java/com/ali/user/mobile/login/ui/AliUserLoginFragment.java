/*
 * Base login screen that loads the saved account history in the background, fills the account
 * field from it or from a passed-in login request, and starts login through the shared login
 * business object. The flag isDropdownAccount and mCurrentSelectedAccount work as a pair: when the
 * flag is set, the field shows a masked account and getAccount returns the real one from
 * mCurrentSelectedAccount. Methods marked for background or UI threads rely on subclasses that
 * override them to switch threads. The typical sequence is readRecentHistory, then setRecentList,
 * then updateRecentList. Deleting history reruns the same refresh through notifyChange.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.param.LoginValidType;
import com.ali.user.mobile.login.ui.adapter.LoginHistoryAdapter;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.AccountUtil;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.List;
import java.util.Properties;

@EFragment
public abstract class AliUserLoginFragment extends WithObserverLoginFragment implements View.OnLongClickListener {

  protected   List<LoginHistory>  loginHistoryList;
  protected   LoginHistoryAdapter<LoginHistory> mLoginHistoryAdapter;
  protected FragmentManager mFragmentManager;
  final protected String TAG = "LoginFragment_Tag";

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws if the host activity is not a BaseFragmentActivity.
    mAttachedActivity = (BaseFragmentActivity) activity;
    mFragmentManager = mAttachedActivity.getSupportFragmentManager();
  }

  @Override protected void afterViews() {
    super.afterViews();
    // The flag is cleared before the history is read, so a new view starts from the typed text and
    // not from a stale masked account.
    isDropdownAccount = false;
    readRecentHistory();
    mAccountInputView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
  }



  @Background
  void readRecentHistory() {
    // The login type selects which history list is read; any type other than the first case falls
    // back to the default list.
    String configType ;
    switch (getLoginType()){
      case ALIPAY_ACCOUNT:
        configType = "alipay";
        break;
      case TAOBAO_ACCOUNT:
      default:
        configType = "taobao";
    }

    loginHistoryList = mHistoryManager.getHistoryList(configType);
    // This is a virtual call, so an overriding subclass can move the adapter setup onto the UI
    // thread.
    setRecentList();
  }

  @UiThread
  void setRecentList() {
    mLoginHistoryAdapter =
      new LoginHistoryAdapter<LoginHistory>(mAttachedActivity, this, this,  loginHistoryList);
    mAccountInputView.setAdapter(mLoginHistoryAdapter);
    updateRecentList();
  }

  void updateRecentList() {
    // mArrowDownView is nulled in onDestroy, so a refresh that arrives after destruction stops
    // here.
    if (mArrowDownView == null) {
      return;
    }
    mArrowDownView.setVisibility((loginHistoryList == null || loginHistoryList.size() <= 0) ?
      View.GONE : View.VISIBLE);
    String inputName = mAccountInputView.getText().toString();
    // A login request that already carries an account takes priority over the history. If it also
    // has a token, login starts immediately; otherwise the password field gets focus.
    if (mLoginParam != null && !TextUtils.isEmpty(mLoginParam.loginAccount)) {
      isDropdownAccount = false;
      mCurrentSelectedAccount = mLoginParam.loginAccount;
      initAccount(mCurrentSelectedAccount);
      if (TextUtils.isEmpty(mLoginParam.token)) {
        showInputMethodPannel(mPasswordInput);

      } else { // token
        getLoginParams(mLoginParam);
        // 登录账号与注册账号不一致时，重置注册标记
        if (mLoginBusiness.isFromRegist && !TextUtils
            .equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
          mLoginBusiness.isFromRegist = false;
        }
        mLoginBusiness.login(mLoginParam);
      }
    } else if (isDropdownAccount || TextUtils.isEmpty(inputName)) {
      isDropdownAccount = false;
      if (loginHistoryList.size() > 0) {
        LoginHistory loginHistory = loginHistoryList.get(0);
        if (loginHistory != null) {
          mCurrentSelectedAccount = loginHistory.loginAccount;
          initAccount(AccountUtil.hideAccount(mCurrentSelectedAccount));
          isDropdownAccount = true;
          showInputMethodPannel(mPasswordInput);
        }
      } else {
        mAccountInputView.setText(null);
        showInputMethodPannel(mAccountInputView);
      }
    }
  }

  private void initAccount(String account) {
    // Raising the threshold to Integer.MAX_VALUE means setText cannot reach the filtering length,
    // so the suggestion dropdown does not pop up. The original threshold is restored afterwards.
    int threshold = mAccountInputView.getThreshold();
    mAccountInputView.setThreshold(Integer.MAX_VALUE);
    mAccountInputView.requestFocus();
    if (!TextUtils.isEmpty(account)) {
      mAccountInputView.setText(account);
      mAccountInputView.setSelection(account.length());
    }
    mAccountInputView.setThreshold(threshold);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.registNewUser) {
      TBS.Adv.ctrlClicked("Page_login", CT.Button, "Button_Reg", mLoginBusiness.getTBSFrom());
      mLoginBusiness.toRegist(mAttachedActivity, null);
      writeLog("register", getAccount());
    } else if (v.getId() == R.id.loginFindPwd) {
      TBS.Adv.ctrlClicked("Page_login", CT.Button, "Button_getPwd", mLoginBusiness.getTBSFrom());
      mLoginBusiness.toForgetPassword(mAttachedActivity);
      writeLog("forget");
    } else if (v.getId() == R.id.loginButton) {
      TBS.Adv.ctrlClicked("Page_login", CT.Button, "Button_login", mLoginBusiness.getTBSFrom());
      mLoginBusiness.mClickStartTime = System.currentTimeMillis();
      TBS.Ext.commitEventBegin("Event_LoginCost", null);
      closeInputMethod(mLoginButton);
      loginInCurrentEnv();
      writeLog("login", getAccount());
    } else if (v.getId() == R.id.accountSwithArrow) {
      TBS.Adv.ctrlClicked("Page_login", CT.Button, "List_pullDown", mLoginBusiness.getTBSFrom());
      mAccountInputView.showDropDown();
      // A threshold of 0 plus a filter pass with a null constraint asks the adapter to list its
      // entries without the user typing.
      mAccountInputView.setThreshold(0);
      Filter filter = mLoginHistoryAdapter.getFilter();
      if (filter != null) {
        filter.filter(null);
      }
      writeLog("dropdown", "loginAccountSelectView", null);
    } else if (v.getId() == R.id.name) {
      onItemClick(v);
    } else if (v.getId() == R.id.title_bar_back_button) {
      TBS.Adv.ctrlClicked("Page_login", CT.Button, "Button_back", mLoginBusiness.getTBSFrom());
      writeLog("cancel");
      closeInputMethod(mLoginButton);
      // The cast requires the host to be a UserLoginActivity whenever the back button is present.
      if (mAttachedActivity != null) {
        ((UserLoginActivity) mAttachedActivity).finishCurrentAndNotify();
      }
    }
  }

  protected void writeLog(String action) {

  }

  protected void writeLog(String action, String target) {

  }

  protected void writeLog(String action, String target, String value) {

  }

  /**
   * Copies the screen state into the request in place. The validation type is password-based
   * unless a scene is set, in which case it becomes check-based. A separate thread then records an
   * event and initialises the IAntiTrojan client with the current account and app id, without
   * blocking the caller.
   */
  protected void getLoginParams(LoginParam mLoginParam) {
    showProgress("登录中...");
    mLoginParam.loginAccount = getAccount();
    mLoginParam.loginPassword = mPasswordInput.getText().toString();
    mLoginParam.validateTpye = LoginValidType.WITH_PWD;
    mLoginParam.loginType = getLoginType().getType();
    if (!TextUtils.isEmpty(mLoginParam.scene)) {
      mLoginParam.validateTpye = LoginValidType.WITH_CHECK;
    }
    mLoginParam.tid = DataProviderFactory.getDataProvider().getTID();

    new Thread() {
      @Override public void run() {

        Properties properties = new Properties();
        properties.put("action", "userLogin");
        TBS.Ext.commitEvent("IAntiTrojan", properties);
        String account = getAccount();
        com.taobao.infsword.client.IAntiTrojan.Stub.createInstance().init(mAttachedActivity.getApplicationContext(), account,
          AppIdDef.currentAppId());
      }
    }.start();
  }

  protected String getAccount() {
    // Returns the unmasked history account while a masked one is displayed; otherwise it returns
    // whatever text was typed.
    return isDropdownAccount ? mCurrentSelectedAccount : mAccountInputView.getText().toString();
  }

  public void onItemClick(View v) {
    mAccountInputView.setThreshold(1);
    LoginHistory loginHistory = (LoginHistory) v.getTag();
    String loginAccount = AccountUtil.hideAccount(loginHistory.loginAccount);
    // Choosing a different account clears the password field. Re-selecting the same account keeps
    // the password.
    if (TextUtils.isEmpty(mCurrentSelectedAccount)
      || !mCurrentSelectedAccount.equals(loginHistory.loginAccount)) {
      mCurrentSelectedAccount = loginHistory.loginAccount;
      mPasswordInput.setText(null);
    }
    // The flag is false while the masked text is written and is set to true afterwards, so
    // getAccount resolves to the real account.
    isDropdownAccount = false;
    if (!TextUtils.isEmpty(loginAccount)) {
      mAccountInputView.setText(loginAccount);
      mAccountInputView.setSelection(loginAccount.length());
    }
    mAccountInputView.requestFocus();
    isDropdownAccount = true;
    mAccountInputView.dismissDropDown();
  }

  @Override public boolean onLongClick(final View v) {
    alert("", "您确认删除此历史记录?", "确定", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        LoginHistory tag = (LoginHistory) v.getTag();
        deleteAccount(tag);
        writeLog("delete", "loginAccountSelectView", null);
      }
    }, "取消", null);
    // Returning true consumes the long press, so the item's click handler does not also fire.
    return true;
  }

  @Background public void deleteAccount(LoginHistory v) {
    // The list is reloaded and the UI refreshed only when at least one row was actually deleted.
    int deleteLoginHistory = mHistoryManager.deleteLoginHistory(v.loginAccount, v.loginType);
    if (deleteLoginHistory > 0) {
      loginHistoryList = mHistoryManager.getHistoryList(v.loginType);
      notifyChange(v);
    }
  }

  @UiThread protected void notifyChange(LoginHistory v) {
    mLoginHistoryAdapter.afterDeleteHistory(loginHistoryList);
    mLoginHistoryAdapter.notifyDataSetChanged();
    updateRecentList();
  }

  @Override public void onCheckCodeRefresh(Drawable drawable) {
    // A null image keeps the previous picture, but the getter is still shown, its animation is
    // stopped, and the form is revalidated.
    if( drawable != null ) {
      mLoginCheckCodeGetter.setCheckCodeImg(drawable);
    }
    mLoginCheckCodeGetter.setVisibility(View.VISIBLE);
    mLoginCheckCodeGetter.stopAnimation();
    if (mHasNullChecker != null) {
      mHasNullChecker.validate();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 0x101 && (resultCode == 0x102 || resultCode == Activity.RESULT_CANCELED)) {
      // A cancelled result, or an explicit "quit" action, clears the data and password and returns
      // early, skipping the super call. Otherwise, a "continueLogin" marker in the request's
      // extern params retries the login.
      if ((data != null && "quit".equals(data.getStringExtra("action"))) || resultCode == Activity.RESULT_CANCELED) {
        // 这里需要做一个清理
        cleanData();
        mPasswordInput.setText("");
        return;
      }
      if (mLoginParam != null && mLoginParam.externParams != null
          && "continueLogin".equals(mLoginParam.externParams.get("_ap_action"))) {
        loginInCurrentEnv();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Shares its steps with the token path in updateRecentList: fill the params, reset a mismatched
   * registration marker, then log in.
   */
  private void loginInCurrentEnv() {
      getLoginParams(mLoginParam);
      // 登录账号与注册账号不一致时，重置注册标记
      if (mLoginBusiness.isFromRegist && !TextUtils
              .equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
          mLoginBusiness.isFromRegist = false;
      }
      mLoginBusiness.login(mLoginParam);
  }

  @Override public void onRefresh() {
    TBS.Adv.ctrlClicked("Page_login", CT.Button, "Button_refreshCode", mLoginBusiness.getTBSFrom());
    mLoginBusiness.reloadCheckCode();
  }

  @Override public void onSuccess(UnifyLoginRes result) {

  }

  @Override public void onError(UnifyLoginRes result) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    dismissProgress();
    mArrowDownView = null;
    mHistoryManager.close();
    // mLoginBusiness is released before it is nulled. Any later handler that dereferences it after
    // this point will fail.
    mLoginBusiness.release();
    mLoginBusiness = null;
  }

}
