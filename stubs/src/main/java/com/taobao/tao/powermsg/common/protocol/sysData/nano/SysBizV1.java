// Stand-in for PowerMsg's system-data messages (com.taobao.tao.powermsg.common.protocol.sysData.nano, protobuf nano
// classes of the maker's protocol): the topic statistics' fields that the callers read.
package com.taobao.tao.powermsg.common.protocol.sysData.nano;

public final class SysBizV1 {
    public static final class c {
        public long visitNum;
        public long onlineNum;
        public long totalNum;
        public long msgNum;
        public long digNum;
    }
}
