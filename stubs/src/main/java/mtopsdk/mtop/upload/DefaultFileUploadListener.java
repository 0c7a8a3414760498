// Stand-in for mtopsdk's default upload listener (mtopsdk.mtop.upload): does nothing on each step; subclasses take the
// steps they need. An error also comes with its extra info (none here).
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class DefaultFileUploadListener implements FileUploadBaseListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish(UploadFileInfo fileInfo, String url) {
    }

    @Override
    public void onError(String errCode, String errMsg) {
        onError(errCode, errMsg, null);
    }

    public void onError(String errCode, String errMsg, String info) {
    }
}
