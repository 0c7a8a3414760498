// Stand-in for the Laiwang protocol's response (com.selrovel.protocol.core): the answer to a request of the same id,
// with a status (its start line is the status code).
package com.selrovel.protocol.core;

public class Response2 extends Message2 {

    private final Constants.Status status;

    public Response2(String id, Constants.Status status) {
        super(id);
        this.status = status;
    }

    public static Builder response(Request request, Constants.Status status) {
        return new Builder(new Response2(request.getId(), status));
    }

    public Constants.Status status() {
        return status;
    }

    public Integer startLine() {
        return status.code;
    }

    public static class Builder {
        private final Response2 response;

        Builder(Response2 response) {
            this.response = response;
        }

        public Builder header(String name, String value) {
            response.header(name, value);
            return this;
        }

        public Response2 build() {
            return response;
        }
    }
}
