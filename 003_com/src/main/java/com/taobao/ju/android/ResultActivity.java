/*
 * Receives the result of a single sign-on hand-off and carries it forward. Each incoming intent,
 * whether at creation or when the activity is reused, is passed to SsoLogin.handleResultIntent
 * with this activity. On success the returned bundle goes to TBSsoLogin.login, and on failure the
 * activity finishes. A local receiver for login success, fail and network-error actions lives from
 * onCreate to onDestroy, and clicks route to logout or login calls.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.ju.android.julogin.R2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.login4android.Login;
import com.taobao.login4android.TBSsoLogin;

public class ResultActivity extends Activity implements View.OnClickListener,ILoginListener{
	private static final String TAG = ResultActivity.class.getSimpleName();
	/**
	 * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
	 */
	private BroadcastReceiver receiver;
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        
        // onReceive is empty, so the three login actions added below are delivered here but
        // trigger nothing.
        receiver = new BroadcastReceiver(){

			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ali.user.sdk.login.SUCCESS");
		filter.addAction("com.ali.user.sdk.login.FAIL");
		filter.addAction("com.ali.user.sdk.login.NETWORK_ERROR");
		// LocalBroadcastManager only delivers broadcasts sent through the same manager inside this
		// process.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
		
        // Failures while handling the result are logged, not rethrown, so a bad intent does not
        // abort activity creation.
        try {
			SsoLogin.handleResultIntent(this, getIntent());
		} catch (Exception e) {
			Logger.e(TAG, e);
		}
    }  
    
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newest result
		// instead of the launching one.
		setIntent(intent);
	    try{
		    SsoLogin.handleResultIntent(this, intent);
	    }catch(Exception e){
			Logger.e(TAG, e);
	    }
	}


	@Override
    protected void onResume() {  
        super.onResume();  
    }  
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver from the application-wide manager, which would otherwise keep
		// referencing it after the activity is gone.
		if(receiver != null)
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
	}
    
	@Override  
	public void onSuccess(Bundle bundle) {
		TBSsoLogin.login(ResultActivity.this, bundle, new SsoRemoteParams(this));
	}
	
	@Override
	public void onFail(SSOException e) {
		finish();
	}


	/**
	 * A null view or any id other than the three buttons is ignored.
	 */
	public void onClick(View v) {
		if(v != null){
			int id = v.getId();
			if(id == R2.Id.jhs_activity_logoutBtn){	// 退出
				Login.logout(ResultActivity.this);
			}else if(id == R2.Id.jhs_activity_loginWithoutUIBtn){	// auto-login without ui
				Login.login(false);
			}else if(id == R2.Id.jhs_activity_loginWithUIBtn){		// login with ui
				Login.login(true);
			}
		}
		
	}
}
