package com.taobao.tao.log.collect;

import com.taobao.verify.Verifier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class LogFileUploader {
    public LogFileUploader() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * LogFileUploader.uploadFile
     * 根据文件路径上传文件
     * @param filePath  需上传文件的绝对路径 String
     *        listener  封装上传任务的回调函数 FileUploadBaseListener
     * @return 已加入上传队列的文件信息 UploadFileInfo
     */
    public static UploadFileInfo uploadFile(String filePath, FileUploadBaseListener listener) {
        UploadFileInfo uploadFileInfo;
        uploadFileInfo = new UploadFileInfo();
        // When zipping succeeds, the archive written beside the source is queued instead of the
        // original file. Otherwise the raw file is queued.
        if(zipFile(filePath)) {
            uploadFileInfo.setFilePath(filePath + ".log");
        } else {
            uploadFileInfo.setFilePath(filePath);
        }
        uploadFileInfo.setBizCode("motu-debug-log");
		new StringBuilder("the file ").append(uploadFileInfo.getFilePath()).append(" is addTask to the uploader thread!");
        FileUploadMgr.getInstance().addTask(uploadFileInfo, listener, false);
        return uploadFileInfo;
    }

    /**
     * LogFileUploader.removeUploadTask
     * 从文件上传队列中移除上传任务
     * @param uploadFileInfo 需要移除的文件信息封装类
     * @return void
     */
    public static void removeUploadTask(UploadFileInfo uploadFileInfo) {
        if(uploadFileInfo != null) {
            FileUploadMgr.getInstance().removeTask(uploadFileInfo);
        }
    }

    /**
     * LogFileUploader.zipFile
     * 根据文件路径对文件进行zip打包压缩
     * @param srcfile   需要压缩的文件
     * @return    boolean true:is success or false:is failed
     */
    public static boolean zipFile(String srcfile) {
        boolean ret = false;
        FileInputStream fi = null;
        File rfile = new File(srcfile);
        try {
            File zfile = new File(srcfile + ".log");
            fi = new FileInputStream(rfile);
            BufferedInputStream origin = new BufferedInputStream(fi);
            byte[] data = new byte[1024];
            FileOutputStream dest = new FileOutputStream(zfile);
            BufferedOutputStream fo = new BufferedOutputStream(dest);
            ZipOutputStream out = new ZipOutputStream(fo);
            // The entry takes only the base name of the source, so the directory path is not
            // stored in the archive.
            ZipEntry entry = new ZipEntry(rfile.getName());
            out.putNextEntry(entry);
            int count;
            while ((count = origin.read(data)) != -1) {
                out.write(data, 0, count);
                out.flush();
            }
            origin.close();
            // Closing the zip stream writes the central directory. ret becomes true only after
            // this, so true means a complete archive.
            out.close();
            ret = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
