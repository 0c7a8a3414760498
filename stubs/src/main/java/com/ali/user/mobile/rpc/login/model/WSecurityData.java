// Stand-in for the sign-in SDK's risk-control data com.ali.user.mobile.rpc.login.model.WSecurityData: the device's
// security token (wua) and its umid token, sent with SSO requests.
package com.ali.user.mobile.rpc.login.model;

public class WSecurityData {

    public String wua;
    public String umidToken;
}
