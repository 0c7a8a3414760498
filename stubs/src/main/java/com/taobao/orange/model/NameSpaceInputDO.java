// Stand-in for the remote config SDK's namespace request com.taobao.orange.model.NameSpaceInputDO (answered by the server stand-in).
package com.taobao.orange.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class NameSpaceInputDO implements IMTOPDataObject {
    public String API_NAME = "mtop.orange.config.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String name;
    public String version;
}
