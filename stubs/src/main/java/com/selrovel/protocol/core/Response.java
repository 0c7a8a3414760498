// Stand-in for the Laiwang upload's view of a response (com.selrovel.protocol.core.Response): the same answer, with
// the upload's own status names.
package com.selrovel.protocol.core;

public class Response {

    public enum Status {
        SUCCESS(200), BAD_REQUEST(400), UNAUTHORIZED(401), NOT_FOUND(404), REQUEST_TIMEOUT(408), SERVER_ERROR(500),
        TRY_LATER(503);

        public final int code;

        Status(int code) {
            this.code = code;
        }
    }

    private final Response2 response;

    public Response(Response2 response) {
        this.response = response;
    }

    public Status status() {
        for (Status status : Status.values()) {
            if (status.code == response.status().code) {
                return status;
            }
        }
        return Status.SERVER_ERROR;
    }

    public String header(String name) {
        return response.header(name);
    }

    public byte[] payload() {
        return response.payload();
    }
}
