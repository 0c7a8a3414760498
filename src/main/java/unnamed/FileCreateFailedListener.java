/*
 * Callback that TieredCacheManager hands to each cache tier to report a failed file creation.
 */
package unnamed;

public interface FileCreateFailedListener {
    /**
     * 文件创建失败
     * */
    void onFileCreateFailed();
}
