/*
 * Produces trace IDs from a lazily created process-wide singleton. setBaseData must run first; it
 * fixes the prefix, a base timestamp and a four-digit process-id suffix. Each getTraceID joins the
 * prefix, baseTime plus milliseconds since setBaseData, a four-digit sequence cycling 0001 to
 * 9999, the type code and the suffix. Before setBaseData runs, prefix and suffix append as "null".
 */
package com.taobao.tao.log.trace;

import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdGenerator {
    private String prefix;
    private long baseTime;
    private long startTime;
    private char typeCode = 'C';
    private AtomicInteger counter = new AtomicInteger(1);
    private String processSuffix;

    /**
     * The holder class is initialized on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        public static final TraceIdGenerator INSTANCE = new TraceIdGenerator();
    }

    public static TraceIdGenerator getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Synchronized so the wrap check, counter reset and padding act as one step. For example,
     * prefix "ab", baseTime 1000, 25 ms elapsed, sequence 7 and pid 123 give "ab10250007C0123".
     */
    public synchronized String getTraceID() {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(Long.toString(baseTime+ elapsedMillis()));
        int start = counter.getAndIncrement();
        // After 9999 the counter restarts at 1, so the sequence after "9999" is "0001" rather than
        // "10000".
        if (start > 9999) {
            counter.set(1);
            start = counter.getAndIncrement();
        }
        String id = Integer.toString(start);
        // left-pad the sequence number to four digits
        if (id.length() < 4) {
            int len = id.length();
            while (4 > len) {
                id = "0" + id;
                len++;
            }
        }
        sb.append(id).append(typeCode).append(processSuffix);
        return sb.toString();
    }

    public TraceIdGenerator setBaseData(String prefix, long baseTime) {
        this.baseTime = baseTime;
        startTime = System.currentTimeMillis();
        this.prefix = prefix;
        int pid = android.os.Process.myPid();
        processSuffix = Integer.toString(pid);
        // keep exactly four digits of the process id
        if(processSuffix.length() > 4){
            processSuffix = processSuffix.substring(processSuffix.length() - 4);
        }else if(processSuffix.length() < 4){
            while (4 > processSuffix.length()) {
                processSuffix = "0" + processSuffix;
            }
        }
        return this;
    }

    private long elapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

}
