/*
 * Contract that turns a scheme type and path into response data; the constants are scheme codes
 * passed as schemeType.
 */
package com.taobao.phenix.loader.file;

import com.taobao.phenix.entity.ResponseData;

import java.io.IOException;
import java.util.Map;

public interface FileLoader {
    int LOCAL_FILE = 17;
    int LOCAL_ASSET = 34;
    int LOCAL_RES = 68;

    ResponseData load(int schemeType, String path, Map<String, String> extras) throws IOException, UnSupportedSchemeException;
}
