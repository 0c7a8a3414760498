// Stand-in for the download manager's settings (com.taobao.downloader.DownloaderConfig, not in any part): how many
// files are fetched at once.
package com.taobao.downloader;

public class DownloaderConfig {
    public static int CONCURRENT_DOWNLOAD_SIZE = 2;
}
