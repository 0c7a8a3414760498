// Stand-in for the sign-in SDK's AIDL callback com.taobao.login4android.api.aidl.ITokenCallback: told the token that was applied for.
package com.taobao.login4android.api.aidl;

import android.os.RemoteException;

public interface ITokenCallback {

    void onSucess(String token) throws RemoteException;

    void onFail(String errorCode, String errorMsg) throws RemoteException;
}
