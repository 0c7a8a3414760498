/*
 * Mtop request object holding the API name, version, session and ecode flags, plus a fixed id,
 * scenario, page number and extra variables.
 */
package com.taobao.ju.android.profile.mtop;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ItemQueryRequest implements IMTOPDataObject {
    // 接口名称
    public String API_NAME = "mtop.ju.pipe.flow.query";

    // 是否需要ECode
    public boolean NEED_ECODE = false;

    // 是否需要session
    public boolean NEED_SESSION = false;

    // 版本号
    public String VERSION = "1.0";

    public long id = 1541;

    public String scenario = "sj_my_profile";

    /**
     * ItemQueryService copies this into variables under the key pageNum before sending.
     */
    public int pageNum = 0;

    public Map<String, Object> variables = new HashMap<>();

}
