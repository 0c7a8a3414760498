// Stand-in for the downloader SDK's type com.taobao.downloader.request.ConfigRequest (a cloud config request that a
// CloundConfigAdapter makes); a type only: no config adapter is set.
package com.taobao.downloader.request;

public class ConfigRequest {
}
