/*
 * Defines the upload error catalogue: numeric codes in Code, and one ErrorInfo constant per code
 * with a short reason text. Each ErrorInfo adds itself to a shared map keyed by code while it is
 * being constructed. Once ErrorMsg's constants exist, ErrorInfo.valueOf can turn a bare code back
 * into its constant.
 */
package com.selrovel.protocol.upload;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public interface ErrorMsg {
    /**
     * Codes are plain ints, so they can be compared or passed on without the ErrorInfo wrapper.
     * Each one is paired with one ErrorInfo constant below.
     */
    interface Code {
        int FILE_NOT_FOUND = 40001;
        int FILE_SIZE_ZERO = 40002;
        int UPLOAD_PARAMETER_EMPTY = 40003;
        int UPLOAD_TIMEOUT = 40005;
        int LWP_NETWORK_ERROR = 40006;
        int UPLOAD_SERVER_ERROR = 40007;
        int CHECKSUM_NOT_MATCH = 40008;
        int CLIENT_INTERRUPT = 40009;
        int FILE_READ_ERROR = 40010;
        int UNKNOWN_ERROR = 40020;
        int UNSUPPORT_FILE_FORMAT = 40011;
    }

    /**
     * The empty braces create an anonymous subclass because ErrorInfo is abstract. Constructing it
     * also puts the entry into the registry.
     */
    ErrorInfo FILE_NOT_FOUND = new ErrorInfo(Code.FILE_NOT_FOUND, "File not found") {};
    ErrorInfo FILE_SIZE_ZERO = new ErrorInfo(Code.FILE_SIZE_ZERO, "File size zero") {};
    ErrorInfo UPLOAD_PARAMETER_EMPTY = new ErrorInfo(Code.UPLOAD_PARAMETER_EMPTY, "Upload parameter empty") {};
    ErrorInfo UPLOAD_TIMEOUT = new ErrorInfo(Code.UPLOAD_TIMEOUT, "Upload timeout") {};
    ErrorInfo LWP_NETWORK_ERROR = new ErrorInfo(Code.LWP_NETWORK_ERROR, "LWP protocol network error") {};
    ErrorInfo UPLOAD_SERVER_ERROR = new ErrorInfo(Code.UPLOAD_SERVER_ERROR, "Upload server error") {};
    ErrorInfo CHECKSUM_NOT_MATCH = new ErrorInfo(Code.CHECKSUM_NOT_MATCH, "File checksum not match") {};
    ErrorInfo CLIENT_INTERRUPT = new ErrorInfo(Code.CLIENT_INTERRUPT, "Client interrupt upload") {};
    ErrorInfo FILE_READ_ERROR = new ErrorInfo(Code.FILE_READ_ERROR, "File read error") {};
    ErrorInfo UNSUPPORT_FILE_FORMAT = new ErrorInfo(Code.UNSUPPORT_FILE_FORMAT, "Unsupport file error") {};
    ErrorInfo UNKNOWN_ERROR = new ErrorInfo(Code.UNKNOWN_ERROR, "Unknown error") {};

    abstract class ErrorInfo {
        /**
         * Shared by all instances and guarded by locking the map itself, both in valueOf and in
         * the constructor.
         */
        private static final Map<Integer, ErrorInfo> registry = new HashMap<Integer, ErrorInfo>();

        /**
         * Returns null for a code that has no registered ErrorInfo.
         */
        public static ErrorInfo valueOf(int value) {
            synchronized (registry) {
                return registry.get(value);
            }
        }

        private final int errorCode;

        private final String reasonText;

        protected ErrorInfo(int errorCode, String reasonText) {
            synchronized (registry) {
                this.errorCode = errorCode;
                this.reasonText = reasonText;
                // A later instance with the same code replaces the earlier map entry.
                registry.put(errorCode, this);
            }
        }

        public int code() {
            return errorCode;
        }

        public String reason() {
            return reasonText;
        }

        @Override
        public String toString() {
            // Prints only the numeric code, e.g. "40008" for CHECKSUM_NOT_MATCH, and leaves out
            // the reason.
            return String.valueOf(errorCode);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass() check treats each anonymous subclass as its own class, so two
            // instances are equal only if they share that class as well as code and reason.
            if (o == null || getClass() != o.getClass()) return false;

            ErrorInfo errorInfo = (ErrorInfo) o;

            if (errorCode != errorInfo.errorCode) return false;
            if (!reasonText.equals(errorInfo.reasonText)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{errorCode, reasonText});
        }
    }
}
