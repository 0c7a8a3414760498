/*
 * Routes a login call's results to a caller's INetListener. A success whose JuUser has both a nick
 * and an autoLoginToken goes to loginBusiness.autoLogin along with the same netListener. Every
 * other outcome is forwarded under the fixed key 104, whatever key arrived.
 */
package api.mtop.ju.business;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.JuUser;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class LoginBusinessEventAdapter extends INetEventAdapter {

    final LoginBusiness loginBusiness;
    final INetListener netListener;

    LoginBusinessEventAdapter(LoginBusiness loginBusiness, INetListener netListener){
        this.loginBusiness = loginBusiness;
        this.netListener = netListener;
    }

    @Override
    public void onException(int key, Object request, GenericException e) {
        netListener.onException(104, request, e);
    }

    @Override
    public void onSuccess(int key, MtopResponse response, BaseOutDo object, Object request) {
        if(object != null && object.getData() != null){
            // The cast assumes the payload is a JuUser; any other type throws ClassCastException
            // here.
            JuUser juUser = (JuUser)object.getData();
            // Only a user with both nick and autoLoginToken triggers autoLogin; otherwise
            // netListener is notified through onError.
            if(juUser.nick != null && juUser.autoLoginToken != null){
                loginBusiness.autoLogin(juUser.nick, juUser.autoLoginToken, netListener);
                return;
            }
        }
        // Reached when there is no object or data, or when nick or token is missing.
        try {
            netListener.onError(104, response, request);
        } catch (GenericException e) {
            netListener.onException(104, request, e);
        }
    }

    @Override
    public void onError(int key, MtopResponse response, Object request) throws GenericException {
        netListener.onError(104, response, request);
    }
}
