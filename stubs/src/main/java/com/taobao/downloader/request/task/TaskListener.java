// Stand-in for the downloader's task listener (com.taobao.downloader.request.task.TaskListener, not in any part): no
// member of it is called by the built classes.
package com.taobao.downloader.request.task;

public interface TaskListener {
}
