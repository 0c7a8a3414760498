// Stand-in for the upload service's error under the short name that the UGC video component's callback uses.
package com.uploader.export;

public class b extends TaskError {
    public b(String code, String info) {
        super(code, info);
    }
}
