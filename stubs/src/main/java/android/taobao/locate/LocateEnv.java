// Stand-in for the locate SDK's report settings (android.taobao.locate, outside code that can't be had): the
// report's header (the SDK's format version) and sub-header (the app's version), and the upload cap in force.
package android.taobao.locate;

class LocateEnv {

    private static final LocateEnv INSTANCE = new LocateEnv();

    static LocateEnv getInstance() {
        return INSTANCE;
    }

    byte[] getReportHeader() {
        return new byte[] {1};
    }

    byte[] getReportSubHeader() {
        return new byte[] {0};
    }

    boolean isUnlimited() {
        return false;
    }
}
