// Stand-in for the detail SDK's DetailProfilerAdapter (outside code that nobody holds): holds the profiler that DetailBizConfig.setDetailProfiler hands in.
package com.taobao.tao.detail.biz.adapter;

public class DetailProfilerAdapter {
    public static DetailProfiler detailProfiler;

    public interface DetailProfiler {
    }
}
