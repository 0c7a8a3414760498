// Stand-in for mtopsdk's shared request state (mtopsdk.xstate): the mtop client stand-in sends no such state, so a
// value set here is not kept.
package mtopsdk.xstate;

public class XState {
    public static void setValue(String key, String value) {
    }
}
