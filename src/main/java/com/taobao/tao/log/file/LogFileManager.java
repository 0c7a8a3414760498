/*
 * Buffers plaintext log records in memory, encrypts them in blocks and appends them to a binary
 * log file whose header holds a magic number, the version byte 0x03 and a length-prefixed appkey.
 * openLogFile must succeed before write, flushBuffer or renameFile are used, because it opens the
 * streams they write to. write gathers text in buffer and, near 51200 characters, passes an
 * encrypted block to writeData. writeData writes a 4-byte big-endian length followed by the block,
 * and switches files when the day deadline passes (ONEFILE) or when the file reaches
 * MAX_FILE_LENGTH. For MOREFILE the current file's absolute path is saved in default shared
 * preferences under a key per process name.
 */
package com.taobao.tao.log.file;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.TLogConfig;
import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.LogUtils;
import com.taobao.tao.log.collect.LogFileUploader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 负责日志文件的管理(名称获取、文件打开关闭等)
 */
public class LogFileManager {

    /**
     * The file being appended to; writeData and renameFile replace it when they switch files, so
     * it can differ from filePath.
     */
    private File              logFile;
    private String            filePath;

    /**
     * Plaintext not yet encrypted; it is cleared each time its contents are encrypted and written
     * as one block.
     */
    private StringBuilder     buffer;

    /**
     * Both streams point at logFile: bufferedOutput wraps fileOutput with an 8192-byte buffer and
     * is closed before it.
     */
    private FileOutputStream      fileOutput;
    private BufferedOutputStream  bufferedOutput;
    
    /**
     * Static, so all instances share it; openLogFile reloads it from LogUtils.getLogFileLength,
     * and writeData compares the on-disk file length against it.
     */
    private static long         MAX_FILE_LENGTH = 0;

    /**
     * Outside the main process writeData flushes every tenth write, counted in writeCount; the
     * main process leaves flushing to the 8192-byte buffer and flushBuffer.
     */
    private boolean isMainProcess = true;
    private int writeCount = 0;

    /**
     * 构造函数，filePath表示文件的绝对路径
     * 
     * @param filePath
     */
    protected LogFileManager(String filePath) {
        this.filePath = filePath;
        buffer = new StringBuilder();
    }

    /**
     * 打开文件
     * @return
     */
    protected final boolean openLogFile() {
        // An empty path returns false before any file or stream is touched.
        if (TextUtils.isEmpty(filePath))
            return false;

        try {
            
            //确定文件最大大小
            MAX_FILE_LENGTH = LogUtils.getLogFileLength(TLogInitializer.getContext());
            
            // A limit of zero or less aborts opening with false; with such a limit writeData would
            // treat every file as full.
            if(MAX_FILE_LENGTH <= 0){
            	return false;
            }
            
            isMainProcess = LogUtils.isMainProcess();

            logFile = new File(filePath);
            if (logFile.exists()) {
                FileInputStream fin = new FileInputStream(logFile);
                BufferedInputStream bufferedInput = new BufferedInputStream(fin);
                // A reusable file starts with the four magic bytes followed by the version byte
                // 0x03; any mismatch sets needWriteHeader.
                byte[] magicNumber = new byte[5];
                bufferedInput.read(magicNumber);
                boolean needWriteHeader = false;
                for (int i = 0; i < 5; i++) {
                    if (i < 4) {
                        if (TLogConfig.MAGIC_NUMBER[i] != magicNumber[i]) {
                            needWriteHeader = true;
                            break;
                        }
                    } else {
                        if (magicNumber[i] != 0x03) {
                            needWriteHeader = true;
                        }
                        bufferedInput.close();
                        fin.close();
                    }
                }

                // On a bad header the old content is discarded: the file is deleted, its directory
                // is ensured and an empty file gets a fresh header.
                if (needWriteHeader) {
                    logFile.delete();
                    logFile.getParentFile().mkdirs();
                    logFile.createNewFile();
                    fileOutput = new FileOutputStream(logFile, true);
                    bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                    writeHeader(bufferedOutput);
                } else {
                    // The header is already valid, so appending continues without writing a second
                    // one.
                    fileOutput = new FileOutputStream(logFile, true);
                    bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                }
            } else {
            	// No file yet: create directories and file, pass the name prefix to
            	// LogUtils.checkFile, then open for append and write the header.
            	logFile.getParentFile().mkdirs();
                logFile.createNewFile();
                String nlogName = logFile.getName();
                if(!TextUtils.isEmpty(nlogName)){
                	 String prefix = LogUtils.getPrefixName(nlogName);
                	 LogUtils.checkFile(prefix);
                }
                fileOutput = new FileOutputStream(logFile, true);
                bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                writeHeader(bufferedOutput);
            }

            // Only MOREFILE records the path, and the key ends with the process name so each
            // process keeps its own entry.
            if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext()).edit();
                if (logFile != null) {
                    edit.putString("tlog_current_file_name" + LogUtils.getProcessName(TLogInitializer.getContext()), logFile.getAbsolutePath());
                    edit.apply();
                }
            }
        } catch (IOException e) {
            // Any I/O failure while checking, creating or opening the file makes openLogFile
            // report false.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Records are kept when compress returns non-null or when not debuggable; otherwise they are
     * dropped, and compress's output itself is not used. Example: with 51000 characters buffered,
     * a 300-character record gives 51300, which is not under 51200, so all 51300 characters are
     * encrypted and written as one block.
     */
    public void write(String data) {
        if (TextUtils.isEmpty(data))
            return;

        if (TLogInitializer.getTLogControler() != null) {
            // 如果compress失败或者加密失败，不会写入文件
            if (TLogInitializer.getTLogControler().compress(data) != null || !TLogInitializer.isDebugable()) {

                if (buffer.length() + data.length() < 51200) {
                    buffer.append(data);
                } else {// 将要超过最大缓存量,则一下子写入文件
                    buffer.append(data);
                    byte[] encryptResult = TLogInitializer.getTLogControler().ecrypted(buffer.toString());

                    // The buffer is emptied even when encryption returns null, so that text is not
                    // written.
                    buffer.setLength(0);

                    if (encryptResult != null) {
                        // Block layout: 4-byte big-endian length of the encrypted bytes, then the
                        // bytes themselves.
                        byte[] lenByte = intToByteArray(encryptResult.length);
                        writeData(lenByte);

                        writeData(encryptResult);
                    } else {
                        TLogInitializer.isDebugable();
                    }

                }

            }

        } else {
            Log.e("TLog.LogFileManager", "The TLogControler can not be null!");
        }
    }

    /**
     * Writes one byte array, first checking whether the current file must be replaced; write calls
     * it once for the length and once for the encrypted data.
     */
    private void writeData(byte[] data) {
    	
    	if(data == null){
    		return;
    	}
    	
    	
        try {
            // ONEFILE: once TLogInitializer's deadline has passed, close the file, resolve the
            // path for the same name prefix, open it with a header and move the deadline to
            // LogUtils.getTimesnight().
            if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.ONEFILE) { // 计算是否需要换文件
                long currentTime = System.currentTimeMillis();
                if (TLogInitializer.getDeadlineTime() < currentTime) {
                    // 新的文件
                    bufferedOutput.close();
                    fileOutput.close();

                    String namePart = LogUtils.getPrefixName(logFile.getName());
                    String filePath = LogUtils.getAbsoluteFileName(TLogInitializer.getContext(), namePart);
                    // With no path returned, the method exits with the old streams already closed
                    // and the data unwritten.
                    if(TextUtils.isEmpty(filePath)){
                    	return;
                    }
                    logFile = new File(filePath);

                    if (!logFile.exists())
                        logFile.createNewFile();

                    LogUtils.checkFile(namePart);
                    fileOutput = new FileOutputStream(logFile, true);
                    bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                    writeHeader(bufferedOutput);
                    TLogInitializer.setDeadlineTime(LogUtils.getTimesnight());
                }
            }

            // 文件大小计算
            if (logFile != null && logFile.length() >= MAX_FILE_LENGTH) {
                // 将输出流中剩余内容写入文件

                bufferedOutput.flush();
                // 关闭旧文件
                bufferedOutput.close();
                fileOutput.close();

                // The size check reads logFile.length(), which counts only bytes already on disk
                // and not those still held in the 8192-byte buffer; ONEFILE deletes the full file,
                // while MOREFILE keeps it and moves to a new path.
                if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.ONEFILE) {
                    logFile.delete();
                }

                // 打开新文件
                String namePart = LogUtils.getPrefixName(logFile.getName());
                // The next path comes from LogUtils.getAbsoluteFileName for the same name prefix
                // as the full file.
                String filePath = LogUtils.getAbsoluteFileName(TLogInitializer.getContext(), namePart);
                
                TLogInitializer.isDebugable();
                
                if(TextUtils.isEmpty(filePath)){
                	return;
                }

                logFile = new File(filePath);

                logFile.createNewFile();

                LogUtils.checkFile(namePart);
                fileOutput = new FileOutputStream(logFile, true);
                bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                writeHeader(bufferedOutput);

                // As in openLogFile, MOREFILE saves the new path under the per-process key.
                if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext()).edit();
                    if (logFile != null) {
                        edit.putString("tlog_current_file_name" + LogUtils.getProcessName(TLogInitializer.getContext()), logFile.getAbsolutePath());
                        edit.apply();
                    }
                }
                // The data that triggered the switch goes into the new file, after its header.
                bufferedOutput.write(data);
            } else {
                bufferedOutput.write(data);
            }
            // writeCount resets to zero after each forced flush, so non-main processes flush on
            // writes 10, 20, 30 and so on.
            if (!isMainProcess) {
                writeCount++;
                if (writeCount >= 10) {
                    bufferedOutput.flush();
                    writeCount = 0;
                }
            }
        } catch (IOException e) {
            // After an I/O error the buffered bytes are flushed if possible; the failed data is
            // not retried.
            try {
                bufferedOutput.flush();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }

    }

    /**
     * Big-endian, most significant byte first. Example: 300 (0x12C) becomes 0x00, 0x00, 0x01,
     * 0x2C.
     */
    public static byte[] intToByteArray(int a) {
        return new byte[] { (byte) ((a >> 24) & 0xFF), (byte) ((a >> 16) & 0xFF), (byte) ((a >> 8) & 0xFF), (byte) (a & 0xFF) };
    }

    /**
     * Closes any stream still open when the object is collected; errors are printed and swallowed.
     */
    @Override
    protected void finalize() {
        try {
            if (bufferedOutput != null)
                bufferedOutput.close();
            if (fileOutput != null)
                fileOutput.close();
            super.finalize();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts whatever text is pending and writes it as one length-prefixed block, then flushes
     * to disk. Because it writes straight to bufferedOutput, it never runs writeData's deadline or
     * size checks. It does nothing when no stream is open, no controller is set or the buffer is
     * empty.
     */
    public void flushBuffer() {
        try {
            if (bufferedOutput != null && TLogInitializer.getTLogControler() != null) {
                TLogInitializer.isDebugable();

                if (buffer.length() > 0) {
                    // Same gate as write; when it fails the text stays in the buffer for a later
                    // call.
                    if (TLogInitializer.getTLogControler().compress(buffer.toString()) != null || !TLogInitializer.isDebugable()) {

                        // 加密
                        byte[] encryptResult = TLogInitializer.getTLogControler().ecrypted(buffer.toString());
                        buffer.setLength(0);

                        if (encryptResult != null) {
                            byte[] dataLen = intToByteArray(encryptResult.length);
                            bufferedOutput.write(dataLen);
                            bufferedOutput.write(encryptResult);
                            bufferedOutput.flush();
                        } else {
                            TLogInitializer.isDebugable();
                        }

                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending text is written through flushBuffer before both streams close; I/O errors are
     * ignored, and the fields still hold the closed streams afterwards.
     */
    public void close() {
        try {
            if (bufferedOutput != null) {
                flushBuffer();
                bufferedOutput.close();
            }
            if (fileOutput != null)
                fileOutput.close();
        } catch (IOException e) {
        }
    }

    /**
     * 获取当前文件名称
     * @return 获取当前文件名称
     */
    public String getCurrentFileName(){
        // Null while openLogFile has not yet assigned a file.
        if (logFile != null) {
            return logFile.getName();
        }
        return null;
    }
    
    
    /**
     * 重命名当前日志文件，并新建一个日志文件
     */
    public void renameFile() {
        // Moves the current file aside under a timestamped name and continues in a fresh file at
        // the original path. Example: /logs/app.tlog becomes /logs/app_<current millis>.tlog. The
        // path must contain ".tlog", or substring(0, -1) throws.
        String filePath = logFile.getAbsolutePath();
        int suffixWithDot = filePath.lastIndexOf(".tlog");
        StringBuilder filePathBuffer = new StringBuilder(filePath.substring(0, suffixWithDot));

        filePathBuffer.append("_");
        filePathBuffer.append(System.currentTimeMillis());

        filePathBuffer.append(".tlog");

        String newName = filePathBuffer.toString();
        File newFile = new File(newName);
        // logFile still names the original path after renameTo, so the exists check below shows
        // whether the file moved.
        boolean result = logFile.renameTo(newFile);
        try {
            // close writes pending text through the stream opened before the rename and then
            // closes both streams.
            close();
            // The original path is gone, so a new file with a header is created there and the
            // rename result is reported.
            if (!logFile.exists()) {
                logFile.createNewFile();
                LogUtils.checkFile(LogUtils.getPrefixName(logFile.getName()));
                fileOutput = new FileOutputStream(logFile, true);
                bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                writeHeader(bufferedOutput);
                // The upload manager is told the rename result and the rotated name.
                LogFileUploader.getInstances(TLogInitializer.getContext()).renameFileNotification(result, newName);
            } else {
                // The old file is still at its path: reopen it for append with no new header, then
                // report the rename result.
                fileOutput = new FileOutputStream(logFile, true);
                bufferedOutput = new BufferedOutputStream(fileOutput, 8192);
                LogFileUploader.getInstances(TLogInitializer.getContext()).renameFileNotification(result, newName);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure is reported as unsuccessful, with the current file's path in place
            // of the rotated name.
            LogFileUploader.getInstances(TLogInitializer.getContext()).renameFileNotification(false, logFile.getAbsolutePath());
        }

    }

    /**
     * 构造文件头
     * 
     * @param output
     */
    private static void writeHeader(BufferedOutputStream output) {
        // Header layout: magic bytes, version byte 0x03, then, if an appkey is set, one byte
        // holding the low 8 bits of its default-charset byte length followed by those bytes; I/O
        // errors are printed and swallowed.
        if (output != null) {
            try {
                output.write(TLogConfig.MAGIC_NUMBER);
                output.write(0x03); // File Version

                String appkey = TLogInitializer.getAppkey();
                if (appkey != null) {
                    output.write((byte) (appkey.getBytes().length));
                    output.write(appkey.getBytes());
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
