/*
 * Accepts a file only when its name begins with an ASCII digit, so "123.log" passes while
 * "a1.log", null and empty names are rejected.
 */
package com.taobao.onlinemonitor;

import java.io.File;
import java.io.FilenameFilter;

class DigitFileFilter implements FilenameFilter
{
    final OnLineMonitor monitor;

    DigitFileFilter(OnLineMonitor onLineMonitor)
    {
        monitor = onLineMonitor;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        if (name != null && name.length() > 0)
        {
            char c = name.charAt(0);
            if (c >= '0' && c <= '9')
            { // 只接受以数字开头的文件名
                return true;
            }
        }
        return false;
    }

}
