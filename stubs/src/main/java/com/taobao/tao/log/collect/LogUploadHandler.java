// Stand-in for the log service's upload hook (com.taobao.tao.log.collect): the app's way of sending log files; nothing calls it here.
package com.taobao.tao.log.collect;

public interface LogUploadHandler {
}
