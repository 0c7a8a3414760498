/*
 * Opens a plain file path as a stream plus its byte length. Only the LOCAL_FILE scheme is handled;
 * any other scheme type raises UnSupportedSchemeException.
 */
package com.taobao.phenix.loader.file;

import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.entity.ResponseData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

public class DefaultFileLoader implements FileLoader {

    @Override
    public ResponseData load(int schemeType, String path, Map<String, String> extras) throws IOException, UnSupportedSchemeException {
        switch (schemeType) {
            case FileLoader.LOCAL_FILE: {
                UnitedLog.dp("LocalFile", path, "load image from local file");
                File localfile = new File(path);
                // The stream is opened before the length is read, so a missing file fails here
                // with FileNotFoundException, which is an IOException the method declares.
                return new ResponseData(new FileInputStream(localfile), (int) localfile.length());
            }
            default: {
                throw new UnSupportedSchemeException(schemeType);
            }
        }
    }
}
