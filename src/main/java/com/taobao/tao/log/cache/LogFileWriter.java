/*
 * Appends log text to a .tlog file as encrypted blocks. open creates or reuses the file and makes
 * sure it starts with a header written by writeHeader (MAGIC_NUMBER, the byte 3, then the appkey
 * length and bytes). write collects strings in a StringBuilder until about 50 K characters, then
 * encrypts them through the TLog controller and passes a 4-byte big-endian length and the
 * ciphertext to writeBytes, which may first switch to a new file when the ONEFILE deadline has
 * passed or the file has reached maxFileLength. Under MOREFILE the current path is kept in
 * SharedPreferences for the next start; flushBuffer and close push out a partial buffer, and
 * renameFile moves the file aside and reopens the old path.
 */
package com.taobao.tao.log.cache;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.TLogConfig;
import com.taobao.tao.log.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 
 * @Description 日志文件写入。内部接口依照明确约定执行，所以不做多线程同步控制
 * 
 */
public class LogFileWriter {

    private String                fileName;
    private StringBuilder         buffer;
    private BufferedOutputStream  outputStream;
    private FileOutputStream      fileOutputStream;
    private File                  logFile;
    /**
     * Static and reloaded from LogUtils on each open; writeBytes compares the file's on-disk
     * length against it.
     */
    private static long           maxFileLength = 0; // 单个文件最大长度
    /**
     * Set in open from LogUtils.isMainProcess; writers outside the main process flush every tenth
     * writeBytes call.
     */
    private boolean               mainProcess   = true;

    /**
     * Counts writeBytes calls since the last periodic flush in a non-main process.
     */
    private int                   unflushedCount = 0;
    /**
     * Only stores the path and creates the text buffer; open must succeed before writes reach a
     * file.
     */
    protected LogFileWriter(String s) {
        fileName = s;
        buffer = new StringBuilder();
    }

    /**
     * Returns false for an empty name, a non-positive maximum length or an IOException; on success
     * the streams are open in append mode and positioned after a valid header.
     */
    protected boolean open() {
        boolean isOk = false;
        if (TextUtils.isEmpty(fileName)) {
            return isOk;
        }
        try {
            maxFileLength = LogUtils.getLogFileLength(TLogInitializer.getContext());
            if (maxFileLength <= 0) {
                return isOk;
            }
            //区别主进程
            mainProcess = LogUtils.isMainProcess();
            File file2 = new File(fileName);
            logFile = file2;
            // An existing file is accepted only if its first four bytes equal MAGIC_NUMBER and its
            // fifth byte is 3; a file shorter than five bytes leaves zeros in header and so fails
            // the check.
            if(file2.exists()){//文件已经存在
                FileInputStream fis = new FileInputStream(file2);
                BufferedInputStream fileInputSteam = new BufferedInputStream(fis);
                byte[] header = new byte[5];
                fileInputSteam.read(header);
                boolean needHedaer = false;
                for(int i = 0;i<5;i++){
                    if(i<4){
                        if(TLogConfig.MAGIC_NUMBER[i]!=header[i]){
                            needHedaer = true;
                            break;
                        }
                    }else{
                        if(header[i]!=3){
                            needHedaer = true;
                        }
                        fileInputSteam.close();
                        fis.close();
                        break;
                    }
                }
                // A file that fails the check is deleted and recreated with a new header, so its
                // earlier contents are lost.
                if(needHedaer){//文件存在，但是没有文件头
                    file2.delete();
                    logFile = file2;
                    logFile.getParentFile().mkdirs(); // 创建父类文件夹
                    logFile.createNewFile(); //创建文件
                    fileOutputStream = new FileOutputStream(logFile, true);
                    outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                    writeHeader(outputStream);
                }else{//文件存在，且具备文件头
                    // A file with a valid header is appended to without writing a second header.
                    fileOutputStream = new FileOutputStream(file2, true);
                    outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                    logFile = file2;
                }
            }else{
                logFile = file2;
                logFile.getParentFile().mkdirs(); // 创建父类文件夹
                logFile.createNewFile(); //创建文件
                String name = logFile.getName();
                if(!TextUtils.isEmpty(name)){
                    LogUtils.checkFile(LogUtils.getPrefixName(name));
                }
                fileOutputStream = new FileOutputStream(logFile, true);
                outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                writeHeader(outputStream);
            }
            // Saves the absolute path under "tlog_current_file_name" plus the process name, the
            // key LogCacheHandler reads before opening the first file; apply stores it
            // asynchronously.
            if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                SharedPreferences msharedPreferences = PreferenceManager.getDefaultSharedPreferences(TLogInitializer
                        .getContext());
                SharedPreferences.Editor medit = msharedPreferences.edit();
                if (null != logFile) {
                    medit.putString(
                            "tlog_current_file_name" + LogUtils.getProcessName(TLogInitializer.getContext()),
                            logFile.getAbsolutePath());

                    medit.apply();
                }
            }

            isOk = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isOk;
    }

    /**
     * Empty strings are skipped; with no controller an error is logged and the text is dropped,
     * and in debuggable builds a null result from compress also drops it.
     */
    public void write(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        byte[] data = null;
        if (TLogInitializer.getTLogControler() != null) {
            if (TLogInitializer.getTLogControler().compress(s) == null && TLogInitializer.isDebugable()) {
                return;
            }
        } else {
            Log.e("TLog.LogFileManager", "The TLogControler can not be null!");
            return;
        }
        // The threshold counts characters, not bytes: with 49,000 buffered, a 2,000-character line
        // gives 51,000, below 51,200, and stays buffered, while with 49,500 buffered the same line
        // is appended and the whole buffer is written as one block.
        if (buffer.length() + s.length() < 50 * 1024) {
            buffer.append(s);
        } else {
            buffer.append(s);
            String tmp = buffer.toString();
            // The text is encoded with the default charset before encryption; the buffer is
            // cleared either way, so a null result loses that text.
            data = TLogInitializer.getTLogControler().ecrypted(tmp.getBytes());
            buffer.setLength(0);
            if (data != null) {
                // Each block is written as its length prefix followed by the ciphertext, in two
                // separate writeBytes calls.
                byte[] length = intToByteArray(data.length);
                writeBytes(length);
                writeBytes(data);
            } else {
                if (TLogInitializer.isDebugable()) {

                }
            }
        }
    }

    /**
     * Checks in turn for the ONEFILE deadline and for the size limit, switching files before
     * writing when needed; IOExceptions are printed after an attempt to flush.
     */
    private void writeBytes(byte[] data) {
        if (data != null) {
            try {
                
                // 单文件策略下，过了截止时间就切换到新的文件
                if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.ONEFILE) {
                    long now = System.currentTimeMillis();
                    long tomorrow = TLogInitializer.getDeadlineTime();
                    if (tomorrow < now) { // 如果到第二天了

                        // The old streams are closed before a new file is opened with the same
                        // name prefix and a fresh header.
                        outputStream.close();
                        fileOutputStream.close();

                        String currFileName = LogUtils.getPrefixName(logFile.getName());
                        String tmpName = LogUtils.getAbsoluteFileName(TLogInitializer.getContext(),currFileName);;
                        // With no new file name the data is not written.
                        if (TextUtils.isEmpty(tmpName)) {
                            return ;
                        }
                        logFile = new File(tmpName);
                        if (!logFile.exists()) {
                            logFile.createNewFile(); // 创建文件
                        }
                        LogUtils.checkFile(currFileName);
                        fileOutputStream = new FileOutputStream(logFile, true);
                        outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                        writeHeader(outputStream);
                        // Moves the deadline forward to the value LogUtils.getTimesnight returns,
                        // so the switch happens once per deadline.
                        TLogInitializer.setDeadlineTime(LogUtils.getTimesnight());
                    }
                }
                
                // 判断文件长度超额没
                if (logFile != null && (logFile.length() >= maxFileLength)) {

                    outputStream.flush();
                    outputStream.close();
                    fileOutputStream.close();
                    // ONEFILE keeps just one file, so the full file is deleted before its
                    // replacement is created; MOREFILE keeps it.
                    if(TLogInitializer.getStrategy() == TLogFileSaveStrategy.ONEFILE){
                        logFile.delete();
                    }

                    String currFileName = LogUtils.getPrefixName(logFile.getName());
                    String tmpName = LogUtils.getAbsoluteFileName(TLogInitializer.getContext(),currFileName);;
                    if (TLogInitializer.isDebugable()) {
                        String log = "Create new File and the new file name is : " + tmpName;
                    }
                    if (TextUtils.isEmpty(tmpName)) {
                        return ;
                    }
                    logFile = new File(tmpName);
                    logFile.createNewFile(); // 创建新的文件
                    LogUtils.checkFile(currFileName);
                    fileOutputStream = new FileOutputStream(logFile, true);
                    outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                    writeHeader(outputStream);
                    if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {//多文件策略的话另外记录文件名。
                        SharedPreferences msharedPreferences = PreferenceManager
                                .getDefaultSharedPreferences(TLogInitializer
                                        .getContext());
                        SharedPreferences.Editor medit = msharedPreferences.edit();
                        if (null != logFile) {
                            medit.putString("tlog_current_file_name"
                                    + LogUtils
                                            .getProcessName(TLogInitializer
                                                    .getContext()),
                                    logFile.getAbsolutePath());

                            medit.apply();
                        }
                    }                    
                    // The pending data goes into the new file right after its header.
                    outputStream.write(data);
                } else {
                    outputStream.write(data);
                }
                
                // Since each block takes two writeBytes calls, ten calls means a forced flush
                // every five blocks; the main process flushes only when the stream buffer fills or
                // on flushBuffer and close.
                if(!mainProcess){//非主进程每写入10次强制刷新一次
                    unflushedCount ++;
                    if(unflushedCount>=10){
                        outputStream.flush();
                        unflushedCount=0;
                    }
                }
                
            } catch (IOException e) {
                // After a failed write the stream is still flushed so bytes already buffered reach
                // the file.
                try {
                    outputStream.flush();
                } catch (IOException e2) {
                    e2.printStackTrace();
                } finally {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 将int按大端顺序转为4字节数组，用作数据块的长度头
     * 字节数组格式【int size】【byte[] data】
     * @param value
     */
    public static byte[] intToByteArray(int value) {
        byte[] ret = new byte[4];
        // For 70,000 (0x11170) the bytes are 00 01 11 70, most significant first.
        ret[0] = (byte) (value >> 24);
        ret[1] = (byte) (value >> 16);
        ret[2] = (byte) (value >> 8);
        ret[3] = (byte) value;
        return ret;
    }

    @Override
    protected void finalize() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            super.finalize();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the partial buffer as one length-prefixed block straight to outputStream and flushes,
     * bypassing the deadline and size checks in writeBytes. In non-debuggable builds the buffer is
     * written whatever compress returns; in debuggable builds a null compress result keeps it
     * buffered.
     */
    public void flushBuffer() {
        try {
            if (outputStream != null) {
                if (TLogInitializer.getTLogControler() != null) {
                    boolean isNeedRealTimeUpload = TLogInitializer.isDebugable();
                    if (buffer.length() > 0 && (TLogInitializer.getTLogControler().compress(buffer.toString()) != null || isNeedRealTimeUpload == false)) {
                        String tmp = buffer.toString();
                        byte[] data = TLogInitializer.getTLogControler().ecrypted(tmp.getBytes());
                        buffer.setLength(0);
                        if (data != null) {
                            byte[] length = intToByteArray(data.length);
                            outputStream.write(length);
                            outputStream.write(data);
                            outputStream.flush();
                        } else {
                            if (TLogInitializer.isDebugable()) {

                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes out the pending buffer before closing; IOExceptions are ignored and the stream fields
     * keep their closed streams.
     */
    public void close() {
        try {
            if (outputStream != null) {
                flushBuffer();
                outputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }

        } catch (IOException e) {
        }
    }

    /**
     * Returns only the file's name, not its directory.
     */
    public String getCurrentFileName() {
        return logFile != null ? logFile.getName() : null;
    }

    @SuppressWarnings("deprecation")
    public void renameFile() {
        String newFilePath = logFile.getAbsolutePath();
        newFilePath = newFilePath.substring(0, newFilePath.lastIndexOf(".tlog"))
                + "_" + System.currentTimeMillis() + ".tlog";
        File newFile = new File(newFilePath);
        // The file is renamed while still open; logFile keeps the old path, so the checks below
        // look at the old location.
        boolean isOk = logFile.renameTo(newFile);
        try {
            // close writes the pending buffer through the still-open descriptor, which on Linux
            // now refers to the renamed file.
            close();
            // An old path that no longer exists means the rename succeeded, so a new file with a
            // header is started there.
            if (!logFile.exists()) {
                logFile.createNewFile();
                String name = logFile.getName();
                LogUtils.checkFile(LogUtils.getPrefixName(name));
                fileOutputStream = new FileOutputStream(logFile, true);
                outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                writeHeader(outputStream);
                // Sent once a new file was created at the old path.
                LogFileUploader.getInstances(TLogInitializer.getContext()).renameFileNotification(isOk,
                        newFilePath);
            } else {
                // The old file is still there, so writing goes on in it.
                fileOutputStream = new FileOutputStream(logFile, true);
                // No header is written here, since the file at this path still has its own.
                outputStream = new BufferedOutputStream(fileOutputStream, 8192);
                LogFileUploader.getInstances(TLogInitializer.getContext()).renameFileNotification(false,
                        newFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the uploader is told the rename failed, with the current file's
            // path.
            LogFileUploader.getInstances(TLogInitializer.getContext()).renameFileNotification(false,
                    logFile.getAbsolutePath());
        }
    }
    
    /**
     * The header is MAGIC_NUMBER, the byte 3 that open checks for, then, when an appkey is set,
     * its byte count in one byte followed by its bytes; open checks only the first five bytes.
     */
    private void writeHeader(BufferedOutputStream os){
        if(os==null){
            return;
        }
        try {
            os.write(TLogConfig.MAGIC_NUMBER);
            os.write(3);
            
            String appkey = TLogInitializer.getAppkey();
            if(appkey!=null){
                os.write((byte)appkey.getBytes().length);
                os.write(appkey.getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
