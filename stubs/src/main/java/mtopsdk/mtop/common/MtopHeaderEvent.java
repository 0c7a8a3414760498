// Stand-in for mtopsdk's MtopHeaderEvent: the in-process gateway answers at once, so no header or progress event is sent.
package mtopsdk.mtop.common;

public class MtopHeaderEvent {
    private java.util.Map<String, java.util.List<String>> header;

    public java.util.Map<String, java.util.List<String>> getHeader() {
        return header;
    }
}
