/*
 * Shared static helpers for the downloader: file digests and moves, id generation, background
 * execution, monitoring hooks, and the choice of connection, buffer size and target address. Many
 * helpers read optional fields of the global Configuration and fall back to built-in behaviour
 * when those fields are null. The library therefore runs without a monitor, executor, DNS service
 * or custom connection class. Connections are obtained through getConnection, and HUCConnection
 * calls back into replaceUrlByIp to pick an address for each attempt.
 */
package com.taobao.downloader.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.taobao.downloader.Configuration;
import com.taobao.downloader.adpater.Monitor;
import com.taobao.downloader.download.huc.HUCConnection;
import com.taobao.downloader.download.protocol.Config;
import com.taobao.downloader.download.protocol.DLConnection;
import com.taobao.downloader.request.Item;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.List;

public class Utils {

    private static int idCounter = 0;

    private static final char HEX_DIGITS[] = {};

    public Utils() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * An empty or null expected value counts as a match. Otherwise the lowercased expected value
     * must equal getMD5, which returns null on any failure and then never matches.
     */
    public static boolean  isMd5Same(String md5,String path){
        return TextUtils.isEmpty(md5) || md5.toLowerCase().equals(getMD5(path));
    }

    /**
     * Returns null for a null path or when any step throws. Otherwise it feeds the file into the
     * digest in 100 KB chunks and hex-encodes the result.
     */
    public static String getMD5(String path) {
        String result = null;
        MessageDigest messageDigest;
        FileInputStream in = null;
        FileChannel ch = null;
        if (path != null) {
            try {
                messageDigest = MessageDigest.getInstance("");
                in = new FileInputStream(path);
                ch = in.getChannel();
                ByteBuffer byteBuffer = ByteBuffer.allocate(100 * 1024);
                int len;
                while ((len = ch.read(byteBuffer)) != -1) {
                    messageDigest.update(byteBuffer.array(), 0, len);
                    // Rewinds the buffer so the next read fills it from index 0. Only the first
                    // len bytes of the array are digested, so leftover bytes from earlier chunks
                    // are ignored.
                    byteBuffer.position(0);
                    // Pauses 1 ms per chunk, spreading the hashing of large files over time; an
                    // interrupt lands in the catch and yields null.
                    Thread.sleep(1L);
                }
                result = toHex(messageDigest.digest());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (ch != null) {
                    try {
                        ch.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return result;
    }

    /**
     * Returns an empty string, not null, when hashing fails; text.getBytes uses the platform
     * default charset.
     */
    public static String getTextMd5(String text){
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            result = toHex(messageDigest.digest(text.getBytes()));
        }catch(Throwable e){

        }
        return result;

    }


    /**
     * Encodes exactly the first 16 bytes of data, which must hold at least that many, as 32
     * characters. The high nibble comes before the low one, and each nibble (0 to 15) is looked up
     * in HEX_DIGITS.
     */
    private static final String toHex(byte[] data) {
        char[] out = new char[32];
        int outIndex = 0;
        int i = 0;

        for (int length = 16; i < length; ++i) {
            byte b = data[i];
            out[outIndex++] = HEX_DIGITS[(b >>> 4 & 15)];
            out[outIndex++] = HEX_DIGITS[b & 15];
        }

        return new String(out);
    }

    /**
     * Synchronized so that concurrent callers get distinct ids. After Integer.MAX_VALUE - 1 is
     * handed out, the counter reaches MAX_VALUE and the next call resets it to 0, so ids stay
     * between 0 and MAX_VALUE - 1 and never go negative.
     */
    public static synchronized int nextId(){
        if (idCounter >= Integer.MAX_VALUE){
            idCounter = 0;
        }
        return idCounter++;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static  void execute(final Runnable runnable, final boolean urgent){
        if (Configuration.threadExecutor != null){
            Configuration.threadExecutor.execute(runnable,urgent);
        }else {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                }
            }).start();
        }
    }

    public static void monitorSuccess(String arg,String arg2) {
      try{
          if (Configuration.monitor!=null&& Configuration.monitor instanceof Monitor){
              Configuration.monitor.monitorSuccess("download-sdk",arg,arg2);

          }
      }catch(Throwable e){

      }
    }

    /**
     * Unlike monitorSuccess, this does not catch exceptions from the monitor, so they reach the
     * caller.
     */
    public static void monitorFail(String arg, String arg2, String arg3, String arg4) {
        if (Configuration.monitor!=null){
            Configuration.monitor.monitorFail("download-sdk",arg,arg2,arg3,arg4);
        }
    }

    public static void statDownload(DownloadStat downloadStat){
        if (Configuration.monitor!=null){
            try{
                Configuration.monitor.stat(downloadStat);
            }catch (Throwable e){
                Log.error("stat","on exception",e);
            }
        }
    }

    public static String replaceUrlByIp(String httpUrl,int index) {
        if (Configuration.dnsService != null) {
            try {
                URL url = new URL(httpUrl);
                String host = url.getHost();
                int port = url.getPort();
                String hostStr = host;
                if (port != -1) {
                    hostStr += ":" + port;
                }
                List<String> ips = Configuration.dnsService.getIpPorts(host);
                if (!ips.isEmpty()) {
                    String ipPort = ips.get(index % ips.size());
                    if (!TextUtils.isEmpty(ipPort)) {
                        httpUrl = httpUrl.replaceFirst(hostStr, ipPort);
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return httpUrl;
    }

    public static DLConnection getConnection(Item item, Config config) {
        DLConnection connection;
        if (Configuration.dlConnectionClazz != null && Configuration.cloundConfigAdapter != null) {
            String anetSwitch = Configuration.cloundConfigAdapter.getConfig("dlconnection_anet");
            // Any value other than "0", including null, leaves the custom connection class
            // enabled.
            if (!"0".equals(anetSwitch)){
                // The custom class is used only for items under 10 MiB (10485760 bytes) and never
                // on the last connect or read attempt. Otherwise, or when it cannot be
                // instantiated, a HUCConnection is returned.
                if (item.size < 10 * 1024 * 1024 && !config.isLastConnect() && !config.isLastRead()) {
                    try {
                        return Configuration.dlConnectionClazz.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            connection = new HUCConnection();

        } else {
            connection = new HUCConnection();
        }
        return connection;
    }


    public static int getBufferSize() {
        if (Configuration.dlConnectionClazz != null && Configuration.cloundConfigAdapter != null) {
            String bufferSizeConfig = Configuration.cloundConfigAdapter.getConfig("dl_buffersize");
            // A digits-only config value replaces the default; an empty or non-numeric value keeps
            // Config.BUFFER_SIZE (32768).
            if (!TextUtils.isEmpty(bufferSizeConfig) && TextUtils.isDigitsOnly(bufferSizeConfig)) {
                return Integer.valueOf(bufferSizeConfig);
            }
        }
        return Config.BUFFER_SIZE;
    }

    /**
     * Returns false only when an exception escapes, for example when a missing source makes the
     * fallback copy throw. A failed rename still returns true once the content has been copied,
     * even if deleting the source then fails.
     */
    public static boolean mvFile(File  oldFile,File descFile){
        boolean result = true;
        try{
            boolean isSuccess;
            if (!oldFile.exists()){
                isSuccess = false;
            }else if (descFile.exists() && !descFile.delete()){
                Utils.monitorFail("dd","","15","del error");
                Log.error("rename","delete fail st index ");
                isSuccess = false;
            }else if (!descFile.getParentFile().exists() && !descFile.getParentFile().mkdirs()){
                Utils.monitorFail("dd","","16","");
                Log.error("rename","mkdir fail at index ");
                isSuccess = false;
            }else {
                // A parent directory that isn't writable is reported and made writable, and the
                // rename is still attempted.
                if (!descFile.getParentFile().canWrite()){
                    Utils.monitorFail("dd","","17","not writable");
                    descFile.getParentFile().setWritable(true);
                }

                if (oldFile.renameTo(descFile)){
                    isSuccess = true;
                }else {
                    Log.error("rename","remane fail at index ");
                    isSuccess = false;
                }
            }

            // rename failed: fall back to copying the content
            if (!isSuccess){
                Utils.monitorFail("dd","","14","rename error");
                copyStream(new FileInputStream(oldFile),descFile);
                oldFile.delete();
            }
        }catch(Throwable e){
            Log.error("","mv exception",e);
            Utils.monitorFail("dd","","13",e.getClass().getSimpleName());
            result = false;
        }

        return result;
    }


    /**
     * Takes ownership of inputStream and closes it, and creates or truncates the target file. It
     * copies in 1 KB steps until read returns 0 or -1.
     */
    private static void copyStream(InputStream inputStream,File file) throws IOException {

        FileChannel  dest             = null;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            dest         = outputStream.getChannel();
            byte[] buf = new byte[1024];
            int i = 0;
            while ((i = inputStream.read(buf)) > 0) {
                dest.write(ByteBuffer.wrap(buf, 0, i));
            }
        }finally{
            // Each close has its own try, so one failing close does not skip the others.
            try{
                if (inputStream != null){
                    inputStream.close();
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                if (dest != null){
                    dest.close();
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                if (outputStream != null){
                    outputStream.close();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Returns false only when both a custom connection class and the cloud config adapter are set
     * and "uniform_tmpdir" equals "0".
     */
    public static boolean useUniformTmpDir(){
        if (Configuration.dlConnectionClazz == null || Configuration.cloundConfigAdapter == null || !"0".equals(Configuration.cloundConfigAdapter.getConfig("uniform_tmpdir"))){
            return true;
        }

        return false;
    }

}
