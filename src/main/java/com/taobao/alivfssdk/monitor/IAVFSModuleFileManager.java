/*
 * Declares how per-module files are located and deleted: files are found from a module name, an
 * optional directory name and a file name, with a boolean user flag that getRootDir also takes.
 * Files are removed either by File or by module and name.
 */
package com.taobao.alivfssdk.monitor;

import com.taobao.verify.Verifier;

import java.io.File;

public interface IAVFSModuleFileManager {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 获取通用文件的绝对路径
     */
    File getFile(String moduleName, String dirName, String fileName, boolean user);

    /**
     * 获取通用文件的绝对路径
     */
    File getFile(String moduleName, String fileName, boolean user);

    /**
     * 获取文件名
     */
    String getFileName(String dirName, String fileName);

    /**
     * 获取文件几夹
     */
    File getRootDir(boolean user);

    /**
     * 删除通用文件
     */
    boolean removeFile(File file);

    /**
     * 删除通用文件
     */
    boolean removeFile(String moduleName, String fileName);

}
