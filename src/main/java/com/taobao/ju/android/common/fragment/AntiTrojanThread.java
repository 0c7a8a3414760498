/*
 * Runs off the calling thread: logs a tracking event with the "userLogin" action, then starts the
 * anti-trojan client with the login fragment's activity, its typed account name and the current
 * app id.
 */
package com.taobao.ju.android.common.fragment;

import com.ali.user.mobile.appid.AppIdDef;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.EventBuilder;
import com.taobao.verify.Verifier;

class AntiTrojanThread extends Thread {
    
    /**
     * Supplies the activity and account field that run reads.
     */
    final  LoginFragment loginFragment;
    
    AntiTrojanThread(LoginFragment loginfragment) {
        super();
        loginFragment = loginfragment;
        if(Boolean.FALSE)
            Verifier.class.toString();
    }

    
    @Override
    public void run() {
        // 上报反木马初始化事件
        TrackFacade.ext("IAntiTrojan", EventBuilder.make(UTCtrlParam.EVENT).add(ParamType.PARAM_ACTION.getName(), "userLogin"));
        // The name is read inside run, so it is whatever the account field holds at that moment,
        // not at construction.
        String userName = loginFragment.mAccount.getText().toString();
        IAntiTrojan.Stub.createInstance().init(loginFragment.getActivity(), userName, AppIdDef.currentAppId());
    }
}
