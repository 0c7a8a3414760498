// Stand-in for the downloader SDK's statistics adapter type com.taobao.downloader.adpater.Monitor: statistics are not
// rebuilt, so no monitor is set and nothing calls it.
package com.taobao.downloader.adpater;

public interface Monitor {
}
