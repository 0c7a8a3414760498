/*
 * Holds two final values. makePair returns the raw type, so callers read first and second as
 * Object.
 */
package anet.channel.util;

public class SimplePair<K, V> {
    public final K first;

    public final V second;

    private SimplePair(K first, V second) {
        this.first = first;
        this.second = second;
    }

    public static <K, V> SimplePair makePair(K first, V second) {
        return new SimplePair<K, V>(first, second);
    }

}
