// Stand-in for mtopsdk's MethodEnum: the HTTP method of a request.
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET, POST, HEAD, PATCH;

    public final String method = name();

    public String getMethod() {
        return method;
    }
}
