// Stand-in for the sign-in SDK's AIDL interface com.taobao.login4android.api.aidl.ILogin: the login service that other
// processes bind to. Its Stub is the binder the service hands out; calls from this process reach it directly.
package com.taobao.login4android.api.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILogin extends IInterface {

    void initInjectVst() throws RemoteException;

    void loginByKey(String key, int loginSite) throws RemoteException;

    void logout(boolean rpcCall) throws RemoteException;

    void loginWithBundle(boolean flag, Bundle bundle) throws RemoteException;

    void navByScene(String scene) throws RemoteException;

    boolean refreshCookies() throws RemoteException;

    void clearHistoryNames() throws RemoteException;

    void bindAlipay(String alipayId, String alipaySessionDO) throws RemoteException;

    void userLogin() throws RemoteException;

    void applyToken(ITokenCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ILogin {

        public Stub() {
            attachInterface(this, ILogin.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
