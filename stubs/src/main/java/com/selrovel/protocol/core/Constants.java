// Stand-in for the Laiwang protocol's constants (com.selrovel.protocol.core): the response statuses and their codes.
package com.selrovel.protocol.core;

public class Constants {

    public enum Status {
        OK(200), BAD_REQUEST(400), UNAUTHORIZED(401), FORBIDDEN(403), NOT_FOUND(404), REQUEST_TIMEOUT(408),
        SERVER_ERROR(500), TRY_LATER(503);

        public final int code;

        Status(int code) {
            this.code = code;
        }

        public static Status of(int code) {
            for (Status status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
            return SERVER_ERROR;
        }
    }
}
