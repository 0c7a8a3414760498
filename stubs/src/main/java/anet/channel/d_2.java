// Stand-in for anet's global settings holder (named d_2 by its callers): the ttid.
package anet.channel;

public class d_2 {

    public static void setTtid(String ttid) {
    }
}
