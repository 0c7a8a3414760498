// Stand-in for the log service's settings (com.taobao.tao.log): the log files' name prefix.
package com.taobao.tao.log;

public class TLogConfig {
    public static String FILE_PREFIX = "tlog";
}
