// Stand-in for the SSO SDK's mtop request for an app's image (the fields its caller sets; there is no SSO server).
package com.taobao.android.sso.v2.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopSSOV2AppImageGetRequest implements IMTOPDataObject {

    public String masterAppKey;
    public String slaveAppKey;
}
