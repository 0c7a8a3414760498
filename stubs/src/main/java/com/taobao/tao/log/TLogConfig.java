// Stand-in for the log service's settings (com.taobao.tao.log): the log files' name prefix, the marks between a line's
// fields and after each line, and the four bytes that open a log file.
package com.taobao.tao.log;

public class TLogConfig {
    public static String FILE_PREFIX = "tlog";
    public static final String DELIMITER = "|";
    public static final String SEPARATOR = "\n";
    public static final byte[] MAGIC_NUMBER = {'T', 'L', 'O', 'G'};
}
