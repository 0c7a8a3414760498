// Stand-in for Phenix's ResponseData (image engine): a loaded image's open stream and its length.
package com.taobao.phenix.entity;

import java.io.InputStream;

public class ResponseData {
    public final InputStream inputStream;
    public final int length;

    public ResponseData(InputStream inputStream, int length) {
        this.inputStream = inputStream;
        this.length = length;
    }
}
