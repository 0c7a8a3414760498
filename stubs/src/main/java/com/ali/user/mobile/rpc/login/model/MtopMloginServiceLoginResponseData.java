// Stand-in for the sign-in gateway's answer com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData.
package com.ali.user.mobile.rpc.login.model;

public class MtopMloginServiceLoginResponseData {
    public int code;
    public LoginReturnData returnValue;
}
