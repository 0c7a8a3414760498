// Stand-in for the remote config SDK's index request com.taobao.orange.model.IndexInputDO (answered by the server stand-in).
package com.taobao.orange.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IndexInputDO implements IMTOPDataObject {
    public String API_NAME = "mtop.orange.index.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String clientAppIndexVersion;
    public String clientVersionIndexVersion;
}
