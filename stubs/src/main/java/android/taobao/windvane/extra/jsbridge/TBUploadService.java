// Stand-in for WindVane's photo upload service (android.taobao.windvane.extra.jsbridge): only registered, never run.
package android.taobao.windvane.extra.jsbridge;

public class TBUploadService {
}
