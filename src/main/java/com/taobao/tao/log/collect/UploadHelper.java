/*
 * Compresses a log file into a one-entry zip archive written beside it under the same path plus
 * ".log". It then queues that archive with the mtop file upload manager under a fixed business
 * code. If compression fails, the original file is queued instead. The returned UploadFileInfo is
 * the handle a caller later passes to removeUploadTask to drop the queued upload.
 */
package com.taobao.tao.log.collect;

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

public class UploadHelper {

    /**
     * Compression runs on the caller's thread before the task is queued. For example,
     * "/data/a.txt" is sent as "/data/a.txt.log" when zipping succeeds, and otherwise as
     * "/data/a.txt" unchanged.
     */
    public static UploadFileInfo uploadFile(String filePath,
            FileUploadBaseListener listener) {
        UploadFileInfo fileInfo = new UploadFileInfo();
        if (zipFile(filePath)) {
            fileInfo.setFilePath(filePath + ".log");
        } else {
            fileInfo.setFilePath(filePath);
        }
        fileInfo.setBizCode("motu-debug-log");
        String message = "the file " + fileInfo.filePath + " is addTask to the uploader thread!";
        FileUploadMgr.getInstance().addTask(fileInfo, listener, false);
        return fileInfo;
    }

    public static void removeUploadTask(UploadFileInfo fileInfo) {
        if (fileInfo != null) {
            FileUploadMgr.getInstance().removeTask(fileInfo);
        }
    }

    /**
     * Returns true only when the whole input has been copied into the archive and the streams are
     * closed. Any IOException, such as a missing input file, is printed and yields false.
     */
    public static boolean zipFile(String filePath) {
        boolean suc = false;
        File fileIn = new File(filePath);
        try {
            File zipFile = new File(filePath + ".log");
            FileInputStream inFile = new FileInputStream(fileIn);
            BufferedInputStream bin = new BufferedInputStream(inFile);
            int count;
            byte data[] = new byte[1024];
            FileOutputStream fileOut = new FileOutputStream(zipFile);
            BufferedOutputStream zipOut = new BufferedOutputStream(fileOut);
            ZipOutputStream zipOut2 = new ZipOutputStream(zipOut);
            // The entry is named after the input's bare file name, so directories in filePath do
            // not appear inside the archive.
            ZipEntry ze = new ZipEntry(fileIn.getName());
            zipOut2.putNextEntry(ze);
            while ((count = bin.read(data)) != -1) {
                zipOut2.write(data, 0, count);
                zipOut2.flush();
            }
            bin.close();
            // Closing the ZipOutputStream finishes the entry and writes the archive's central
            // directory, which the archive needs to be readable.
            zipOut2.close();
            return true;
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        return suc;
    }
}
