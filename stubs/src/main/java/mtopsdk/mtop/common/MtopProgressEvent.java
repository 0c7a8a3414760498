// Stand-in for mtopsdk's MtopProgressEvent: the in-process gateway answers at once, so no header or progress event is sent.
package mtopsdk.mtop.common;

public class MtopProgressEvent {
}
