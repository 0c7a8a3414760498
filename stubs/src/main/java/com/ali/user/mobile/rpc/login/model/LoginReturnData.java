// Stand-in for the sign-in gateway's session data com.ali.user.mobile.rpc.login.model.LoginReturnData: the token it was issued for.
package com.ali.user.mobile.rpc.login.model;

public class LoginReturnData {
    public String token;
}
