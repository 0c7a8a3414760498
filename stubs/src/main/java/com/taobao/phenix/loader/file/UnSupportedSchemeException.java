// Stand-in for Phenix's UnSupportedSchemeException (image engine): a file loader was asked for a scheme it does not read.
package com.taobao.phenix.loader.file;

public class UnSupportedSchemeException extends Exception {
    public UnSupportedSchemeException(int schemeType) {
        super("unsupported scheme type " + schemeType);
    }
}
