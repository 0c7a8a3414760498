/*
 * Defines integer levels for disk and memory image caching. The source-retained IntDef annotations
 * restrict int parameters to these levels at lint time, and the arrays list every level of each
 * kind.
 */
package com.tmall.wireless.ui.util.imageload;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图片缓存相关的接口定义
 */
public interface TMImageCachePolicy {

  /**
   * 图片缓存磁盘定义（使用磁盘缓存越高的存活时间越长）
   */
  @IntDef({DISK_PERMANENT, DISK_HIGH, DISK_MIDDLE})
  @Retention(RetentionPolicy.SOURCE)
  @interface DiskCache {
  }

  /**
   * 内存缓存级别定义（使用内存缓存越高的缓存时间越长）
   */
  @IntDef({MEM_HIGH, MEM_MIDDLE})
  @Retention(RetentionPolicy.SOURCE)
  @interface MemCache {
  }

  //应用Session周期内缓存
  int DISK_PERMANENT = 0;

  //经常使用，长时间缓存
  int DISK_HIGH = 1;

  //偶尔使用，缓存时间适中
  int DISK_MIDDLE = 2;

  /**
   * Disk levels in order: 0, 1 and 2.
   */
  int[] DISK_VALUES = {DISK_PERMANENT, DISK_HIGH, DISK_MIDDLE};

  //使用频繁，常驻内存
  int MEM_HIGH = 12;

  //偶尔使用
  int MEM_MIDDLE = 11;

  int[] MEM_VALUES = {MEM_HIGH, MEM_MIDDLE};
}
