// Stand-in for the A/B test SDK's fetch-all request (com.taobao.abtest.model). There is no A/B test server: the
// gateway stand-in knows no such API and answers an error, which the helper only logs.
package com.taobao.abtest.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ABTestRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.abtest.getAll";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
