package android.taobao.apirequest;

import android.taobao.util.TaoLog;
import com.taobao.verify.Verifier;
import java.util.ArrayList;
import java.util.List;

public class ApiConnector {

    /**
     * Timing, size, reference-count and error details for a single connection, flattened into text
     * by report.
     */
    static class SingleConnStat{
        public static final String X_SERVER_TIME = "x-server-rt";
        int m_siIsDNSTimeout;
        long m_siDNSTime;
        long m_siConTime;
        long m_siFirstData;
        long m_siRoundTime;
        long m_siTotalSize;
        long m_siTotalCost;
        long m_siServerHandleTime;
        long m_siPostBodyTime;
        ConnState m_siConnState;
        int m_siExceptionErroCode;
        String m_siExceptionMessage;
        boolean m_Spdy;
        int m_siConnectReferCount;
        int m_siGetResponseCodeReferCount;
        int m_siGetFirstDataReferCount;
        int m_siGetDataReferCount;
        int m_siIsRetry;
        long m_siWholeTime;
        int m_siWholeProcessReferCount;
        int m_siDNSReferCount;
        int m_siDNSThreadTag;
        int m_siIsDNSCached;
        String m_host;
        String m_api;
        /**
         * Emitted as "version=3" in every report.
         */
        private static final int VERSION = 3;

        /**
         * Counters and times start at 0, the state starts at START and the exception message
         * starts at "none". m_Spdy keeps the Java default of false until setSpdy is called.
         */
        public SingleConnStat() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            m_siIsDNSTimeout = 0;
            m_siDNSTime = 0;
            m_siConTime = 0;
            m_siFirstData = 0;
            m_siRoundTime = 0;
            m_siTotalSize = 0;
            m_siTotalCost = 0;
            m_siServerHandleTime = 0;
            m_siPostBodyTime = 0;
            m_siConnState = ConnState.START;
            m_siExceptionErroCode = 0;
            m_siExceptionMessage = "none";
            m_siConnectReferCount = 0;
            m_siGetResponseCodeReferCount = 0;
            m_siGetFirstDataReferCount = 0;
            m_siGetDataReferCount = 0;
            m_siIsRetry = 0;
            m_siWholeTime = 0;
            m_siWholeProcessReferCount = 0;
            m_siDNSReferCount = 0;
            m_siDNSThreadTag = 0;
            m_siIsDNSCached = 0;
            m_host = "";
            m_api = "";
        }

        /**
         * Every field is first set to its default and then overwritten from ssCS. ssCS must not be
         * null.
         */
        public SingleConnStat(SingleConnStat ssCS) {
            m_siIsDNSTimeout = 0;
            m_siDNSTime = 0;
            m_siConTime = 0;
            m_siFirstData = 0;
            m_siRoundTime = 0;
            m_siTotalSize = 0;
            m_siTotalCost = 0;
            m_siServerHandleTime = 0;
            m_siPostBodyTime = 0;
            m_siConnState = ConnState.START;
            m_siExceptionErroCode = 0;
            m_siExceptionMessage = "none";
            m_siConnectReferCount = 0;
            m_siGetResponseCodeReferCount = 0;
            m_siGetFirstDataReferCount = 0;
            m_siGetDataReferCount = 0;
            m_siIsRetry = 0;
            m_siWholeTime = 0;
            m_siWholeProcessReferCount = 0;
            m_siDNSReferCount = 0;
            m_siDNSThreadTag = 0;
            m_siIsDNSCached = 0;
            m_host = "";
            m_api = "";

            m_siIsDNSTimeout = ssCS.m_siIsDNSTimeout;
            m_siDNSTime = ssCS.m_siDNSTime;
            m_siConTime = ssCS.m_siConTime;
            m_siFirstData = ssCS.m_siFirstData;
            m_siRoundTime = ssCS.m_siRoundTime;
            m_siTotalSize = ssCS.m_siTotalSize;
            m_siTotalCost = ssCS.m_siTotalCost;
            m_siServerHandleTime = ssCS.m_siServerHandleTime;
            m_siPostBodyTime = ssCS.m_siPostBodyTime;
            m_siConnState = ssCS.m_siConnState;
            m_siExceptionErroCode = ssCS.m_siExceptionErroCode;
            m_siExceptionMessage = ssCS.m_siExceptionMessage;
            m_siConnectReferCount = ssCS.m_siConnectReferCount;
            m_siGetResponseCodeReferCount = ssCS.m_siGetResponseCodeReferCount;
            m_siGetFirstDataReferCount = ssCS.m_siGetFirstDataReferCount;
            m_siGetDataReferCount = ssCS.m_siGetDataReferCount;
            m_siIsRetry = ssCS.m_siIsRetry;
            m_siWholeTime = ssCS.m_siWholeTime;
            m_siWholeProcessReferCount = ssCS.m_siWholeProcessReferCount;
            m_siDNSReferCount = ssCS.m_siDNSReferCount;
            m_siDNSThreadTag = ssCS.m_siDNSThreadTag;
            m_siIsDNSCached = ssCS.m_siIsDNSCached;
            m_host = ssCS.m_host;
        }

        void setSpdy(boolean Spdy){
            this.m_Spdy = Spdy;
        }

        public void reset() {
            m_siIsDNSTimeout = 0;
            m_siDNSTime = 0;
            m_siConTime = 0;
            m_siFirstData = 0;
            m_siRoundTime = 0;
            m_siTotalSize = 0;
            m_siTotalCost = 0;
            m_siServerHandleTime = 0;
            m_siPostBodyTime = 0;
            m_siConnState = ConnState.START;
            m_siExceptionErroCode = 0;
            m_siExceptionMessage = "none";
            m_siConnectReferCount = 0;
            m_siGetResponseCodeReferCount = 0;
            m_siGetFirstDataReferCount = 0;
            m_siGetDataReferCount = 0;
            m_siIsRetry = 0;
            m_siWholeTime = 0;
            m_siWholeProcessReferCount = 0;
            m_siDNSReferCount = 0;
            m_siDNSThreadTag = 0;
            m_siIsDNSCached = 0;
            m_host = "";
        }

        /**
         * Estimates one-way latency as half of the round time not spent in server handling. For
         * example, roundTime 300 and serverHandleTime 100 give 100. A zero or negative difference
         * yields 0.
         */
        long getOneWayTime() {
            long oneWayTime = 0;
            long totalTime = m_siRoundTime - m_siServerHandleTime;
            if (totalTime > 0) {
                oneWayTime = totalTime / 2;
            }
            return oneWayTime;
        }

        String isDNSTimeout() {
            return "isDNSTimeout=" + m_siIsDNSTimeout;
        }

        String postBodyTime() {
            return "postBodyTime=" + m_siPostBodyTime;
        }

        String firstDataTime() {
            return "firstData=" + m_siFirstData;
        }

        String roundTime() {
            return "roundTime=" + m_siRoundTime;
        }

        String totalSize() {
            return "totalSize=" + m_siTotalSize;
        }

        String totalCost() {
            return "totalCost=" + m_siTotalCost;
        }

        String serverHandleTime() {
            return "serverHandleTime=" + m_siServerHandleTime;
        }

        /**
         * Integer division, so fractions are dropped. For example, totalSize 10000 over totalCost
         * 40 gives 250. A zero totalCost yields 0 instead of dividing by zero.
         */
        String dataSpeed() {
            long divideValue = 0;
            if (m_siTotalCost > 0) {
                divideValue = m_siTotalSize / m_siTotalCost;
            }
            return "dataSpeed=" + divideValue;
        }

        String connState() {
            return "connState=" + m_siConnState;
        }

        String exceptionCode() {
            return "ExceptionErroCode=" + m_siExceptionErroCode;
        }

        String exceptionMsg() {
            return "ExceptionMessage=" + m_siExceptionMessage;
        }

        String connReferCount() {
            return "connectReferCount=" + m_siConnectReferCount;
        }

        String responseCodeReferCount() {
            return "responseCodeReferCount=" + m_siGetResponseCodeReferCount;
        }

        String firstDataReferCount() {
            return "firstDataReferCount=" + m_siGetFirstDataReferCount;
        }

        String dataReferCount() {
            return "dataReferCount=" + m_siGetDataReferCount;
        }

        String isRetry() {
            return "retry=" + m_siIsRetry;
        }

        String wholeTime() {
            return "wholeTime=" + m_siWholeTime;
        }

        String wholeProcessReferCount() {
            return "wholeProcessReferCount=" + m_siWholeProcessReferCount;
        }

        String dnsReferCount() {
            return "DNSReferCount=" + m_siDNSReferCount;
        }

        String dnsThreadTag() {
            return "DNSThreadTag=" + m_siDNSThreadTag;
        }

        String isDNSCached() {
            return "isDNSCached=" + m_siIsDNSCached;
        }

        String host() {return "host=" + m_host;}

        String version() {return "version=" + VERSION;}

        String api() {
            return "api=" + m_api;
        }

        String spdy() {return m_Spdy?"spdy=1":"spdy=0";}

        /**
         * Builds one line of key=value pairs in a fixed order, ending with spdy=0 or spdy=1 with
         * no trailing separator. oneWayTime and dataSpeed are computed at report time rather than
         * stored.
         */
        String report() {
            StringBuffer sb = new StringBuffer();
            String isDNSTimeout = isDNSTimeout() + ", ";
            String DNSTime = "DNSTime=" + m_siDNSTime + ", ";
            String conTime = "conTime=" + m_siConTime + ", ";
            String postBodyTime = postBodyTime() + ", ";
            String firstData = firstDataTime() + ", ";
            String roudTime = roundTime() + ",";
            String totalSize = totalSize() + ", ";
            String totalCost = totalCost() + ", ";
            String serverHandleTime = serverHandleTime() + ",";
            String oneWayTime = "oneWayTime=" + getOneWayTime() + ",";
            String dataSpeed = dataSpeed() + ",";
            String connState = connState() + ",";
            String ExceptionErroCode = exceptionCode() + ",";
            String ExceptionMessage = exceptionMsg() + ",";
            String connReferCount = connReferCount() + ",";
            String getResponseCodeReferCount = responseCodeReferCount() + ",";
            String getFirstDataReferCount = firstDataReferCount() + ",";
            String getDataReferCount = dataReferCount() + ",";
            String isRetry = isRetry() + ",";
            String wholeTime = wholeTime() + ",";
            String wholeProcessReferCount = wholeProcessReferCount() + ",";
            String DNSReferCount = dnsReferCount() + ",";
            String DNSThreadTag = dnsThreadTag() + ",";
            String isDNSCached = isDNSCached() + ",";
            String host = host() + ",";
            String version = version() + ",";
            String api = api() + ",";

            sb.append(isDNSTimeout);
            sb.append(DNSTime);
            sb.append(conTime);
            sb.append(postBodyTime);
            sb.append(firstData);
            sb.append(roudTime);
            sb.append(totalSize);
            sb.append(totalCost);
            sb.append(serverHandleTime);

            sb.append(oneWayTime);
            sb.append(dataSpeed);

            sb.append(connState);
            sb.append(ExceptionErroCode);
            sb.append(ExceptionMessage);
            sb.append(connReferCount);
            sb.append(getResponseCodeReferCount);
            sb.append(getFirstDataReferCount);
            sb.append(getDataReferCount);
            sb.append(isRetry);
            sb.append(wholeTime);
            sb.append(wholeProcessReferCount);
            sb.append(DNSReferCount);
            sb.append(DNSThreadTag);
            sb.append(isDNSCached);
            sb.append(host);
            sb.append(version);
            sb.append(api);
            sb.append(spdy());

            return sb.toString();
        }
    }

    /**
     * Aggregate counters across connections. The averages are derived only when report is called.
     */
    class ConnStat {
        long m_times;
        long m_failtimes;
        long m_conTime;
        long m_firstData;
        long m_totalSize;
        long m_totalCost;
        ConnStat() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            m_times = 0;
            m_failtimes = 0;
            m_conTime = 0;
            m_firstData = 0;
            m_totalSize = 0;
            m_totalCost = 0;
        }

        void reset() {
            m_times = 0;
            m_failtimes = 0;
            m_conTime = 0;
            m_firstData = 0;
            m_totalSize = 0;
            m_totalCost = 0;
        }
        /**
         * Produces "times,failtimes,avgConTime,avgFirstData,speed". For example, times 4, conTime
         * 400, firstData 800, totalSize 9000 and totalCost 30 give "4,<failtimes>,100,200,300".
         * Zero times or zero totalCost fall back to literal zeros, so no division by zero occurs.
         */
        String report() {
            String report = "";
            report += m_times + ",";
            report += m_failtimes + ",";
            try {
                if (m_times > 0) {
                    report += m_conTime / m_times + ",";
                    report += m_firstData / m_times;
                }
                else {
                    report += "0,0";
                }

                report += ",";
                if (m_totalCost > 0) {
                    report += m_totalSize / m_totalCost;

                }
                else {
                    report += "0";
                }

                TaoLog.Logi("TaoSdk.ImgPool", "report:" + report);

            } catch (Exception e) {
            }
            return report;
        }
    }

    /**
     * Keeps at most MAX_SIZE named API times. Callers can use isTop to decide whether a time
     * belongs among those held before calling add.
     */
    class APIStat {
        long m_times;
        long m_totalCost;
        long m_average_value;
        static final int MAX_SIZE = 10;
        List<API> topApis;

        APIStat() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            m_times = 0;
            m_totalCost = 0;
            m_average_value = 0;
            topApis = new ArrayList<API>();
        }


        /**
         * Returns false for a zero time. While fewer than MAX_SIZE entries are held, any nonzero
         * time qualifies. Once full, a time qualifies if it is greater than some held time, or
         * equal to a held time that is above the current minimum. For example, with held times {5,
         * 8, ...}, a time of 8 qualifies but a time of 5 does not when 5 is the minimum.
         */
        Boolean isTop(long time){
            if(time == 0){
                return false;
            }

            if(topApis.size() >= MAX_SIZE) {
                // Zero means "not yet set" here, so a held entry with time 0 is never taken as the
                // minimum.
                long min = 0;
                for (API t : topApis) {
                    if(min == 0){
                        min = t.time;
                        continue;
                    }
                    min = min > t.time ? t.time : min;
                }

                for(API t : topApis){
                    if(time > t.time){
                        return true;
                    }
                    else if(time == t.time){
                        if(t.time > min) return true;
                        if(topApis.size() < MAX_SIZE) return true;
                    }
                }
                return false;
            }

            return true;
        }

        /**
         * Does not consult isTop. Below MAX_SIZE it appends a new entry. At MAX_SIZE it overwrites
         * the entry with the smallest time in place, even when the new time is smaller than that
         * entry.
         */
        void add(String name, long time){
            int size = topApis.size();
            if(size < MAX_SIZE){
                API t = new API();
                t.name = name;
                t.time = time;
                topApis.add(t);
            }
            else if(size == MAX_SIZE){
                // replace the entry with the smallest time
                long min = 0;
                int index = 0;
                for(int i = 0; i < size; i++){
                    API t = topApis.get(i);
                    if(min == 0){
                        min = t.time;
                        index = i;
                        continue;
                    }
                    // Strict comparison keeps the first index among equal minimums, so ties
                    // replace the earliest entry.
                    if(min > t.time){
                        min = t.time;
                        index = i;
                    }
                }

                API t = topApis.get(index);
                t.name = name;
                t.time = time;
            }
        }

        /**
         * Clears the average and the held entries.
         */
        void reset(){
            m_average_value = 0;
            topApis.clear();
        }
        /**
         * Produces "average,name_time,name_time". There is no comma after the last entry, and an
         * empty list gives just "average,". Entries appear in list order, which is insertion order
         * with in-place replacements, not sorted order.
         */
        String report(){
            StringBuffer sb = new StringBuffer();
            sb.append(String.valueOf(m_average_value) + ",");
            int size = topApis.size();
            for(int i = 0; i < size; i++){
                API t = topApis.get(i);
                sb.append(t.name + "_" + String.valueOf(t.time));
                if(i != size - 1) sb.append(",");
            }

            return sb.toString();
        }
    }

    class API{
        String name;
        long time;

        API() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }


    /**
     * Connection stages in declaration order. SingleConnStat starts in START and returns to it on
     * reset.
     */
    enum ConnState {
        START,
        DNS,
        CONNECTING,
        CONNECTED,
        RESPONING,
        RESPONED,
        FIRSTDATA_RECEIVING,
        FIRSTDATA_RECEIVED,
        DATA_RECEVING,
        DATA_CANCEL,
        FINISED;

        ConnState() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
