// Stand-in for the old SDK's error for a call made off its owning thread (in no part).
package android.taobao.util;

public class CalledFromWrongThreadException extends RuntimeException {

    public CalledFromWrongThreadException() {
        super();
    }

    public CalledFromWrongThreadException(String message) {
        super(message);
    }
}
