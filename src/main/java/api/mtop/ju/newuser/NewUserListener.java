/*
 * Handles a successful network response whose data is a JuUser by passing that user and the
 * Context given at construction to LoginBusiness2.doWithNewUser.
 */
package api.mtop.ju.newuser;

import android.content.Context;

import com.taobao.jusdk.base.mtopWrapper.BaseNetListener;
import com.taobao.jusdk.model.JuUser;

import api.mtop.ju.service.LoginBusiness2;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class NewUserListener extends BaseNetListener {

    private Context context;

    public NewUserListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object cookie) {
        // A null result, missing data or data of any other type is ignored, and nothing is called.
        if (baseOutDo != null && baseOutDo.getData() != null && baseOutDo.getData() instanceof JuUser) {
            LoginBusiness2.doWithNewUser((JuUser) baseOutDo.getData(), context);
        }
    }
}
