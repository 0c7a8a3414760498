/*
 * Computes digests and checksums as text. getFileMd5 streams a file through the shared static
 * digest, getSignatureMd5 digests package signatures with its own digest instance, and getCrc32
 * checksums a string. Digest bytes become text through hexChars, two characters per byte with the
 * high nibble first.
 */
package com.ali.money.shield.mssdk.util;

import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public class HashUtil
{
  /**
   * Created once in the static block and shared by every getFileMd5 call, so any use of it must
   * hold its lock; it stays null if getInstance throws.
   */
  protected static MessageDigest digest;

  static {

    try {
      digest = MessageDigest.getInstance("");
    }
    catch (NoSuchAlgorithmException e) {
      SdkLogger.error("MS-SDK", "not support MD5Util");
    }
  }
  public static String getFileMd5(File file)
    throws IOException
  {
    long startTime = System.currentTimeMillis();
    FileInputStream in = new FileInputStream(file);
    byte[] bytes = new byte[1024];
    int length = 0;
    int count = 0;
    // The lock keeps concurrent callers from mixing their updates in the one shared digest; the
    // digest() call below also resets it for the next caller.
    synchronized (digest) {
      while ((length = in.read(bytes)) > 0) {
        digest.update(bytes, 0, length);
        // Yields after every 1024 reads, so at most once per 1 MiB with the 1024-byte buffer,
        // letting other threads run while a large file is hashed.
        if (1024 == ++count) {
          Thread.yield();
          count = 0;
        }
      }
      in.close();
      String hashString = toHexString(digest.digest());
      long endTime = System.currentTimeMillis();
      SdkLogger.info("MS-SDK", "MD5Util.getFileMD5String cost: " + (endTime - startTime) + "");
      return hashString;
    }
  }

  public static String getCrc32(String str) {
    CRC32 crc32 = new CRC32();
    crc32.update(str.getBytes());
    // getValue holds the unsigned 32-bit checksum, so the result is a decimal number from 0 to
    // 4294967295 with no padding.
    return String.valueOf(crc32.getValue());
  }

  static char[] hexChars = { };

  public static String bytesToHex( byte[] b )  
  {  
      StringBuilder sb = new StringBuilder(b.length * 2);  
      for (int i = 0; i < b.length; i++) {  
          sb.append(hexChars[(b[i] & 0xf0) >>> 4]);  
          sb.append(hexChars[b[i] & 0x0f]);  
      }  
      return sb.toString();  
  }  

  private static String bytesToHexRange( byte[] b, int off, int len )  
    {  
        StringBuffer hs = new StringBuffer(2* len );  
        int end = off + len ;  
        for ( int i = off; i < end; i++) {  
            appendHex(b[i], hs);  
        }
        return hs.toString();  
    }  

  public static String getSignatureMd5(Signature[] signs)
  {
      String result = "";
      try
      {
          MessageDigest md = MessageDigest.getInstance("");
          // A null array digests no input at all; any exception, including a failed getInstance,
          // leaves the result as the empty string.
          if (signs != null) {
              for (Signature sign : signs) {
                  md.update(sign.toByteArray());
              }
          }

          result = bytesToHex(md.digest());
      } catch (Exception e) {
      }
      return result;
  }
  private static final void appendHex(byte b, StringBuffer sb)
  {
      char h = hexChars[((b & 0xF0) >> 4)];
      char l = hexChars[(b & 0xF)];
      sb.append(h);
      sb.append(l);
  }
  private static String toHexString(byte[] bytes)
  {
      return bytesToHexRange(bytes, 0, bytes.length);
  }
}
