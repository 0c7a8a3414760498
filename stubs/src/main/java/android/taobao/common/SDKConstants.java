// Stand-in for the old SDK's constants (android.taobao.common.SDKConstants, in no part): the analytics event ids
// and the connection statistics' exception codes. Called members only.
package android.taobao.common;

public class SDKConstants {

    public static final int ID_PAGE_APROXY_ERROR = 65101;
    public static final int ID_PAGE_HTTPS_CERT_ERR = 65102;
    public static final int ID_PAGE_JSON_EXCEPTION = 65103;
    public static final int ID_PAGE_SDK_BIGPIPE_DOWNGRADE = 65104;
    public static final int ID_PAGE_SDK_LOCKED = 65105;
    public static final int ID_PAGE_SIGN_STAT = 65106;
    public static final int ID_PAGE_SINGLE_API_STAT = 65107;

    public static final int CODE_SOCKETTIMEOUT_EXCEPTION = 1;
    public static final int CODE_SSLHANDSHAKE_EXCEPTION = 2;
    public static final int CODE_FILENOTFOUND_EXCEPTION = 3;
    public static final int CODE_EOF_EXCEPTION = 4;
    public static final int CODE_REDIERECT_EXCEPTION = 5;
    public static final int CODE_APIOVERFLOW_EXCEPTION = 6;
    public static final int CODE_OTHER_EXCEPTION = 7;
}
