// Stand-in for the log service's log line (com.taobao.tao.log): the fields that TLog fills before it hands a line to the writer.
package com.taobao.tao.log;

public class LogEntry {
    public LogLevel logLevel;
    public String tag;
    public String type;
    public String clientID;
    public String serverID;
    public String format;
    public Object[] content;
    public long timestamp;
    public int length;

    /** The line's text: its content through its format, or the content's parts joined by spaces. */
    public String text() {
        if (format != null && format.length() > 0) {
            try {
                return String.format(format, content);
            } catch (java.util.IllegalFormatException e) {
                return format;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; content != null && i < content.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(content[i]);
        }
        return sb.toString();
    }
}
