// Stand-in for anet's global settings holder (named d_2 by its callers): the ttid; no code sets a user id.
package anet.channel;

public class d_2 {

    private static String userId;

    public static void setTtid(String ttid) {
    }

    public static String getUserId() {
        return userId;
    }
}
