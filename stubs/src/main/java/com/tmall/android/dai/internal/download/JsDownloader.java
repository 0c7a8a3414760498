// Stand-in for the on-device AI SDK's file downloader (com.tmall.android.dai.internal.download.JsDownloader): fetches a model, its resources, a
// checkpoint, the engine library or the script through the downloader SDK into the model folder, and hands the file to
// the matching listener of this package, which checks and unpacks it.
package com.tmall.android.dai.internal.download;

import com.taobao.downloader.TbDownloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.model.DAIModel;

import java.io.File;

public class JsDownloader {
    private static final JsDownloader INSTANCE = new JsDownloader();

    public static JsDownloader getInstance() {
        return INSTANCE;
    }

    /** force: fetch even when the file is there already. */
    public void downloadModelFile(DAIModel model, boolean force) {
        File file = ModelFileUtil.getModelFile(model);
        if (force || !file.exists()) {
            download(model.getFileUrl(), file.getParentFile(), new ModelDownloadListener(model));
        }
    }

    public void downloadModelResourceFile(DAIModel model, boolean force) {
        if (model.getResource() != null && (force || !ModelFileUtil.isModelResourceFileExists(model))) {
            download(model.getResource().getFileUrl(), ModelFileUtil.getModelResourceFilePath(model.getName()),
                    new ModelResourceFileDownloadListener(model));
        }
    }

    public void downloadCheckpointFile(DAIModel model, boolean force) {
        if (model.getCheckpointResource() != null && (force || !ModelFileUtil.isCheckpointZipileExists(model))) {
            download(model.getCheckpointResource().getFileUrl(),
                    ModelFileUtil.getModelCheckpointFileDir(model.getName(), model.getCheckpointName()),
                    new ModelCheckpointFileDownloadListener(model));
        }
    }

    public void downloadSoFile(Config.SoLib soLib, String dir, String fileName) {
        download(soLib.soUrl, new File(dir), new SoFileDownloadListener(soLib));
    }

    public void downloadJsFile(Config.Js js) {
        download(js.fileUrl, ModelFileUtil.getJsFilePath(), new JsFileDownloadListener(js));
    }

    private void download(String url, File dir, DownloadListener listener) {
        if (url == null) {
            listener.onDownloadError(null, -1, "no url");
            return;
        }
        dir.mkdirs();
        DownloadRequest request = new DownloadRequest(url);
        request.downloadParam.fileStorePath = dir.getAbsolutePath();
        TbDownloader.getInstance().download(request, listener);
    }
}
