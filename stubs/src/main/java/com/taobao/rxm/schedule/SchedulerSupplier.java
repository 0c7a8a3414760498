// Stand-in for RxModel's scheduler source (com.taobao.rxm.schedule): the image loads run on the stand-in's own threads.
package com.taobao.rxm.schedule;

public interface SchedulerSupplier {
}
