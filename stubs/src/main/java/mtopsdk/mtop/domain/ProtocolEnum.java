// Stand-in for mtopsdk's ProtocolEnum: the transport of a request.
package mtopsdk.mtop.domain;

public enum ProtocolEnum {
    HTTP, HTTPSECURE
}
