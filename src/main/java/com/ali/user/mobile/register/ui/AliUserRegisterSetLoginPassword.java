/*
 * Runs the registration step where the user sets a login password: it reads a token and mobile
 * number from the launching intent, lets the user type a password, and submits both to the
 * register service. onCreate inflates the layout and wires views, then init attaches the back
 * handling, the security event hooks and the header web view. A confirm click moves doRegister
 * onto a background thread. Its result comes back to afterDoRegister on the main thread, which
 * routes to a nickname web page, the login page, or an error toast. The token survives recreation
 * through the saved instance state.
 */
package com.ali.user.mobile.register.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.login.biz.UTLoginFromEnum;
import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.register.model.MtopRegisterResponseData;
import com.ali.user.mobile.rpc.register.model.RegisterResult;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.BackgroundExecutor;
import com.ali.user.mobile.utils.MainThreadExecutor;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.utils.StringUtil;
import com.ali.user.mobile.webview.AliUserRegisterWebview;
import com.ali.user.mobile.webview.WebViewActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;
import com.ut.mini.UTAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * 设置登录密码
 */
public class AliUserRegisterSetLoginPassword extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Page key passed to every SecurityGuardManagerWraper call in initRDS, so all recorded events
	 * share one page.
	 */
	public static final String PAGE_NAME = "P_reg_setinfo";
	
    protected Button mConfirmSettingBtn;//完成按钮
    
    protected EditText mPaymentPasswordInput;//密码输入框
    
    protected AUInputBox mPaymentPasswordInputBox;//密码 input
    
    protected LinearLayout mSetPWView;//设置登录密码总体在内
    
    protected AUTitleBar mRegisterTitle;//title
    
    protected WebView mWebview;//Webview
    
    protected UserRegisterService mService;
    
    /**
     * Registration token from the "token" intent extra, sent with the password in doRegister and
     * restored after recreation.
     */
    protected String mToken;
    
    /**
     * Mobile number from the "mobileno" extra; may be null, in which case getUTFrom reports email
     * registration and events record an empty phone.
     */
    protected String mobileNo;
    
    /**
     * 返回时是否弹出dialog，提示用户是否退出注册流程
     */
    private boolean mIsDialog = false;

    public AliUserRegisterSetLoginPassword() {
        // Boolean.FALSE unboxes to false, so this block never runs; it only references the
        // Verifier class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while inflating or wiring views is only printed, so the activity stays
        // open even if setup failed part way.
        try {
            setContentView(R.layout.set_pay_password);
            afterSetContentView();
            TBS.Ext.commitEvent("Page_SetPwd", 2001, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The views must be looked up before afterViews and init run, because both use these fields
     * directly.
     */
    private void afterSetContentView() {
        mRegisterTitle = (AUTitleBar) findViewById(R.id.titleBar);
        mWebview = (WebView) findViewById(R.id.accountForApps);
        mSetPWView = (LinearLayout) findViewById(R.id.set_layout);
        mPaymentPasswordInputBox = (AUInputBox) findViewById(R.id.payPasswordInput);
        mConfirmSettingBtn = (Button) findViewById(R.id.comfirmSetting);
        afterViews();
        init();
    }

    /**
     * 初始化SDK控件
     *
     */
    private void afterViews() {
        mToken = getIntent().getStringExtra("token");
        mobileNo = getIntent().getStringExtra("mobileno");
        // The password field is the inner EditText of the input box; the checker and the security
        // hooks attach to this field, not to the box.
        mPaymentPasswordInput = mPaymentPasswordInputBox.getEtContent();
        
        mConfirmSettingBtn.setOnClickListener(this);
		// The title bar's right button opens a help page in WebViewActivity and leaves this screen
		// on the back stack.
		mRegisterTitle.setRightButtonListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AliUserRegisterSetLoginPassword.this, WebViewActivity.class);
				intent.putExtra("UrlKey", "https://ihelp.taobao.com/pocket/visitorServicePortal.htm?from=n_registration_inputpassword");
				AliUserRegisterSetLoginPassword.this.startActivity(intent);
			}
		});
        initViewChains();
		showInputMethodPannel(mPaymentPasswordInput);
	}
    
    /**
     * The checker becomes a text watcher on the password field and gets the confirm button as the
     * button it controls, so the button's state follows each edit.
     */
    private void initViewChains() {
        EditTextHasNullChecker cheker = new EditTextHasNullChecker();
        cheker.addNeedEnabledButton(mConfirmSettingBtn);
        cheker.addNeedCheckView(mPaymentPasswordInput);
        mPaymentPasswordInput.addTextChangedListener(cheker);
    }
    
    @Override
    protected void onResume() {
		UTAnalytics.getInstance().getDefaultTracker().pageAppear(this,"Page_SetPwd");
		super.onResume();
	}
	@Override
	protected void onPause() {
		UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(this);
		super.onPause();
	}
	
	/**
	 * Runs on the main thread and only records analytics, then hands the network call to
	 * BackgroundExecutor so the UI thread is not blocked.
	 */
	@Override
	public void onClick(View v) {
		TBS.Page.buttonClicked("Button_next");
        TBS.Ext.commitEventBegin("Event_RegCost",null);
        TBS.Ext.commitEvent("Page_SetPwd", 2101, "Page_SetPwd-Button_Next");
		BackgroundExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
			    doRegister();
			}
		});
	}
	
	protected void init() {
	    // When the "opendialog" extra is true, leaving by back asks for confirmation first; it
	    // defaults to false, which closes at once.
	    mIsDialog = getIntent().getBooleanExtra("opendialog", false);
	    
	    mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                exitDialog();
            }
        });
	    //初始化密码输入框和完成按钮的信息采集
		initRDS();
		mWebview.loadUrl("http://www.taobao.com/go/rgn/member/logo-android.php");
		// A color value of 0 is fully transparent, so the page's own background shows behind the
		// web view.
		mWebview.setBackgroundColor(0); //透明背景
	}
	
	/**
	 * 初始化信息采集：密码输入框、完成按钮事件
	 * 
	 */
	private void initRDS() {
		SecurityGuardManagerWraper.initPage(PAGE_NAME);
		SecurityGuardManagerWraper.onKeyPwdDown(mPaymentPasswordInput, PAGE_NAME,
				"rs_pwd");
		SecurityGuardManagerWraper.onFocusChange(mPaymentPasswordInput,
				PAGE_NAME, "rs_pwd");
		SecurityGuardManagerWraper.onControlClick(PAGE_NAME, "rs_pwd");
		SecurityGuardManagerWraper.onFocusChange(mConfirmSettingBtn, PAGE_NAME,
				"rs_finish");
				
		SecurityGuardManagerWraper.onControlClick(PAGE_NAME, "rs_finish");//记录点击次数
	}
	
    /**
     * 跳转登录页面
     *
     */
    private void goLogin(String loginId) {
    	Intent intent = new Intent(AliUserRegisterSetLoginPassword.this, UserLoginActivity.class);
        LoginParam loginParam = new LoginParam();
        // With a null loginId no extras are added, and the login page opens without a prefilled
        // account or the from_register flag.
        if (loginId != null) {
        	loginParam.loginAccount = loginId;
        	intent.putExtra("key_loginParam", JSON.toJSONString(loginParam));
            intent.putExtra("from_register", true);
        }
        // CLEAR_TOP with SINGLE_TOP reuses a login activity already on the stack and drops the
        // activities above it instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
	
    /**
     * 跳转设置昵称页面
     *
     */
	private void goNickActivity(String token, String urlStr, boolean skip) {
		Intent intent = new Intent(AliUserRegisterSetLoginPassword.this, AliUserRegisterWebview.class);
		Bundle bundle = new Bundle();
		// hasNext=true is added to the nickname URL before it is passed under "UrlKey".
		bundle.putString("UrlKey", appendQuery(urlStr, "hasNext", "true"));
		intent.putExtras(bundle);
		intent.putExtra("token", token);
		// The skip flag is stored under the "nick" key; afterDoRegister always passes true and an
		// empty token.
		intent.putExtra("nick", skip);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	
	/**
	 * for url append query
	 * 
	 * @param url
	 * @param name
	 * @param value
	 * @return
	 */
	public String appendQuery(String url, String name, String value) {
		StringBuilder sb = new StringBuilder(url);
		char ch = getLastChar(url);
		if ('?' != ch && '&' != ch) {
			if (url.contains("?")) {
				sb.append("&");
			} else {
				sb.append("?");
			}
		}

		try {
			// Name and value are URL-encoded as UTF-8, but the base URL is copied unchanged.
			sb.append(URLEncoder.encode(name, "UTF-8"));
			sb.append("=");
			sb.append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}

		return sb.toString();
	}
	
    /**
     * Get url last char
     * 
     * @param url
     * @return
     */
    private char getLastChar(String url) {
        // The url must be non-empty: for "" the index is -1 and charAt throws
        // StringIndexOutOfBoundsException.
        int length = url.length() - 1;
        return url.charAt(length);
    }
    
	/**
	 * RPC注册接口
	 * <p/>
	 * 成功后在主线程处理结果，异常时恢复完成按钮
	 */
	protected void doRegister() {
		// Runs on a background thread. UI changes are posted to the main thread, while the
		// register call blocks here until the RPC returns or throws.
		try {
		    MainThreadExecutor.execute(new Runnable() {
                
                @Override
                public void run() {
                    showProgress("");
                    // The button stays disabled during the call to block a second submit;
                    // afterDoRegister or the catch blocks turn it back on.
                    mConfirmSettingBtn.setEnabled(false);
                }
            });
			final MtopRegisterResponseData data = UserRegisterServiceImpl
					.getInstance().register(
							mToken, mPaymentPasswordInput
									.getText().toString());
			
			// The response is handed back to the main thread because afterDoRegister changes views
			// and starts activities.
			MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    afterDoRegister(data);
                }
            });
		} catch (RpcException e) {
			dismissProgressDialog();
			MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mConfirmSettingBtn.setEnabled(true);
                }
            });
			SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
		} catch (Throwable e) {
			dismissProgressDialog();
			MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mConfirmSettingBtn.setEnabled(true);
                }
            });
			SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
		} finally {
			dismissProgressDialog();
		}
	}
	
	private String getUTFrom(){
	    // A null or empty mobileNo reports emailReg; any other value reports mobileReg.
	    return TextUtils.isEmpty(mobileNo) ? UTLoginFromEnum.emailReg.name() : UTLoginFromEnum.mobileReg.name();
	}
	
	protected void afterDoRegister(MtopRegisterResponseData data) {
	    dismissProgressDialog();
        mConfirmSettingBtn.setEnabled(true);
	    // A null response only closes the progress and re-enables the button; no events are sent
	    // and the user stays on this page.
	    if (data != null) {
	        Properties commitProperty = new Properties();
            commitProperty.setProperty("phone", mobileNo == null?"":mobileNo);
            commitProperty.setProperty("from", getUTFrom());
            TBS.Ext.commitEventEnd("Event_RegCost", commitProperty);
	        // Only actionType "H5" counts as success. Any other value, including null, takes the
	        // failure branch, which logs data.code and shows data.message.
	        if( StringUtil.equals("H5", data.actionType)){
                AppMonitor.Alarm.commitSuccess("Page_RegPassword", "regPassword");
                Properties commitSuccessProperty = new Properties();
                commitSuccessProperty.setProperty("phone", mobileNo == null?"":mobileNo);
                commitSuccessProperty.setProperty("from", getUTFrom());
                TBS.Ext.commitEvent("Event_RegSuccess",commitSuccessProperty);
                // activeUrl is read only when returnValue is present. A non-empty URL leads to the
                // nickname page; otherwise the login page opens prefilled with mobileNo.
                String hasNickUrl = data.returnValue != null ? ((RegisterResult)data.returnValue).activeUrl : null;
                if (data.returnValue != null && hasNickUrl != null && hasNickUrl.length() > 0) {//跳转到设置昵称页面
                    goNickActivity("", hasNickUrl, true);
                } else { //跳转到登录页面
                    goLogin(mobileNo);
                }
                // The activity closes after either success route, so back does not return to the
                // password form.
                finish();
            } else {
                try{
                    Properties commitProperty1 = new Properties();
                    commitProperty1.setProperty("errorCode", String.valueOf(data.code));
                    commitProperty1.setProperty("phone", mobileNo == null?"":mobileNo);
                    commitProperty1.setProperty("from", getUTFrom());
                    TBS.Ext.commitEvent("Event_RegFailed",commitProperty1);
                }catch (Exception e){
                    e.printStackTrace();
                }
                AppMonitor.Alarm.commitFail("Page_RegPassword", "regPassword", String.valueOf(data.code), data.message== null?"":data.message);
                // The server message is shown as a toast with a duration argument of 3000, and the
                // form stays open for another try.
                toast(data.message, 3000);
            }
	    }
	} 

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and goes to exitDialog; every other key returns false
        // whatever super returned.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;
        }
        return false;
    }

    final void exitDialog() {
        if (mIsDialog) {
            // Choosing yes reopens AliUserRegisterActivity and closes this page; choosing no has a
            // null listener, so the dialog just closes.
            alert("", getResources().getString(R.string.webview_back_msg),
                            getResources().getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int id) {
                                    goRegister();
                                    finish();
                                }
                            },
                            getResources().getString(R.string.no), null);
        } else {
            finish();
        }
    }

    final void goRegister() {
        Intent intent = new Intent(AliUserRegisterSetLoginPassword.this,
                AliUserRegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The token is saved only when set, so a restore from a bundle without the key yields
        // null.
        if(this.mToken != null){
            outState.putSerializable("aliusersdk_register_token", this.mToken);
        }
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null){
            // The value was stored with putSerializable but is a String, so getString returns it.
            this.mToken = savedInstanceState.getString("aliusersdk_register_token");
        }
    }
}
