/*
 * Null-safe file helpers: an empty or null path returns false instead of building a File.
 */
package com.taobao.ugc.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils2 {

  public static boolean deleteFile(String filePath) {
    if (TextUtils.isEmpty(filePath)){
      return false;
    }
    // Also false when the deletion fails or the file is absent.
    return new File(filePath).delete();
  }

  public static  boolean exists(String filePath){
    if (TextUtils.isEmpty(filePath)){
      return false;
    }
    return new File(filePath).exists();
  }
}
