// Stand-in for the upload service's error.
package com.uploader.export;

public class TaskError {
    public String code;
    public String info;

    public TaskError(String code, String info) {
        this.code = code;
        this.info = info;
    }
}
