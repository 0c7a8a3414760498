// Stand-in for the push SDK's subscription state (android.taobao.agoo.client.DO.SubscribeStatus, in no part): named
// by the push message observers' signatures and read back from the push intent's text; no push channel runs.
package android.taobao.agoo.client.DO;

public enum SubscribeStatus {
    ;

    /** The state of that name, or null. */
    public static SubscribeStatus fromString(String name) {
        for (SubscribeStatus status : values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return null;
    }
}
