// Stand-in for the old file cache's error of a full flash (android.taobao.filecache.NotEnoughSpace, in no part).
package android.taobao.filecache;

public class NotEnoughSpace extends Exception {

    public NotEnoughSpace(String message) {
        super(message);
    }
}
