// Stand-in for mtopsdk's MtopListener: the marker type of every request callback.
package mtopsdk.mtop.common;

public interface MtopListener {
}
