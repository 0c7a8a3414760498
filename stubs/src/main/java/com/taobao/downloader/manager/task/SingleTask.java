// Stand-in for the download manager's unit of work (com.taobao.downloader.manager.task.SingleTask, not in any part):
// one file to fetch, the key under which the data source keeps the requests that share it.
package com.taobao.downloader.manager.task;

public class SingleTask {
}
