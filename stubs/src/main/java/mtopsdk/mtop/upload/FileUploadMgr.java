// Stand-in for mtopsdk's FileUploadMgr: uploads files one at a time to the in-process server (localserver), which answers their url.
package mtopsdk.mtop.upload;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import localserver.LocalServer;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class FileUploadMgr {

    private static final FileUploadMgr instance = new FileUploadMgr();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Set<UploadFileInfo> pending = Collections.synchronizedSet(new HashSet<UploadFileInfo>());

    public static FileUploadMgr getInstance() {
        return instance;
    }

    public void addTask(final UploadFileInfo info, final FileUploadBaseListener listener, boolean useHttps) {
        pending.add(info);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (!pending.remove(info)) {
                    return;
                }
                listener.onStart();
                File file = new File(info.getFilePath());
                try {
                    byte[] bytes = Files.readAllBytes(file.toPath());
                    String url = LocalServer.get().upload(info.getBizCode(), file.getName(), bytes);
                    listener.onProgress(100);
                    listener.onFinish(info, url);
                } catch (Exception e) {
                    listener.onError("ANDROID_SYS_FILE_READ_ERROR", "can't read " + file);
                }
            }
        });
    }

    public void removeTask(UploadFileInfo info) {
        pending.remove(info);
    }
}
