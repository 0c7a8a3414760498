// Stand-in for the upload service's result: the url the uploaded file is fetched from, and what the business
// service answered for it (none here: no business service).
package com.uploader.export;

public interface ITaskResult {
    String getFileUrl();

    String getBizResult();
}
