/*
 * Request parameters for one remote call: API name, version, the NEED_ECODE and NEED_SESSION
 * flags, and a subject id that defaults to 0.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.service;

import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;

public class VipActivityRequestParam extends TMSearchBaseRequestParam {

    public  String API_NAME = "com.taobao.actcenter.subejctService.getSubjectInfo4MTop";

    public  String VERSION = "1.0";

    public  boolean NEED_ECODE = false;
    public  boolean NEED_SESSION = false;

    public long subjectId = 0L;

}
