// Stand-in for the charset detector base that the old SDK's detector extends (android.taobao.chardet): hands the bytes
// on to the served juniversalchardet; HandleData answers a charset once it is certain, DataEnd the best guess at the end.
package android.taobao.chardet;

import org.mozilla.universalchardet.UniversalDetector;

public class nsPSMDetector {
    private final UniversalDetector detector = new UniversalDetector(null);

    public nsPSMDetector() {
    }

    public nsPSMDetector(int language) {
    }

    public String HandleData(byte[] buffer, int length) {
        detector.handleData(buffer, 0, length);
        return detector.isDone() ? detector.getDetectedCharset() : null;
    }

    public String DataEnd() {
        detector.dataEnd();
        return detector.getDetectedCharset();
    }
}
