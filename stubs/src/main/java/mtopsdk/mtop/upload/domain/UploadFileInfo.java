// Stand-in for mtopsdk's UploadFileInfo: the file to upload and the business it belongs to.
package mtopsdk.mtop.upload.domain;

public class UploadFileInfo {

    public String filePath;
    public String bizCode;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
