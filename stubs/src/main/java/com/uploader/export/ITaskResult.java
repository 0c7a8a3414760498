// Stand-in for the upload service's result: the url the uploaded file is fetched from.
package com.uploader.export;

public interface ITaskResult {
    String getFileUrl();
}
