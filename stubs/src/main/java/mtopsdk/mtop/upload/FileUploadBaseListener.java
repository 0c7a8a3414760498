// Stand-in for mtopsdk's FileUploadBaseListener: told how a file upload goes.
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public interface FileUploadBaseListener {

    void onStart();

    void onProgress(int progress);

    void onFinish(UploadFileInfo fileInfo, String url);

    void onError(String errCode, String errMsg);
}
