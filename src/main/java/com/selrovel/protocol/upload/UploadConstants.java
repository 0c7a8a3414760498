/*
 * Collects the request paths for the four upload stages (begin, fragment, commit, rollback), the
 * header and result keys, and the sizing limits. UploaderV1 uses the same literal strings.
 */
package com.selrovel.protocol.upload;

public class UploadConstants {
    public static final String UPLOAD_BEGIN = "/up/pre";
    public static final String UPLOAD_EXECUTE = "/up/frag";
    public static final String UPLOAD_COMMIT = "/up/ci";
    public static final String UPLOAD_ROLLBACK = "/up/abt";

    public static final String MEDIA_ID = "up-media";
    public static final String HD = "up-hd";
    public static final String THUMB = "up-thumb";
    public static final String URI = "up-uri";

    public static String UP_IP = "uip";
    public static String UP_REQUEST = "up-req";
    public static String UP_RESPONSE = "up-resp";

    public static String UP_NET = "net-type";

    public static final String UPLOAD_ID = "upId";
    /**
     * Matches the initial upId in UploaderV1, where "-1" means the server has not yet assigned an
     * upload id.
     */
    public static final String UPLOAD_START_ID = "-1";

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    public static final int PENDING_BUF_SIZE = 2 * 1024 * 1024;
    public static final int PENDING_FILE_SIZE = 3;

}
