// Stand-in for the downloader's settings (com.taobao.downloader.DownloadConfig, not in any part): how many files are
// fetched at once.
package com.taobao.downloader;

public class DownloadConfig {
    public static int CONCURRENT_DOWNLOAD_SIZE = 2;
}
