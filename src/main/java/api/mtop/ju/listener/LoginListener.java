/*
 * On a successful login it passes the returned JuUser and the context given at construction to
 * LoginBusiness.doWithNewUser. Only onSuccess is overridden, so errors and exceptions get
 * INetEventAdapter's own handling.
 */
package api.mtop.ju.listener;

import android.content.Context;

import api.mtop.ju.business.LoginBusiness;

import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;
import com.taobao.jusdk.model.JuUser;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LoginListener extends INetEventAdapter {

    private Context mContext;

    public LoginListener(Context context){
        mContext = context;
    }

	@Override
	public void onSuccess(int key, MtopResponse response, BaseOutDo object,
            Object request) {
	    // A null payload or one that is not a JuUser is ignored without any callback.
	    if (object != null && object.getData() != null && object.getData() instanceof JuUser) {
	        LoginBusiness.doWithNewUser((JuUser) object.getData(), mContext);
	    }
	}
	
}
