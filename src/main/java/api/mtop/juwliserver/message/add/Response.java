/*
 * Result of the message add call, holding only a numeric code.
 */
package api.mtop.juwliserver.message.add;

public class Response {
    public MessageAddResult model;

    public static class MessageAddResult {
        public int code;
    }
}
