// Stand-in for anetwork's NetworkEvent: a received chunk and the end of a fetch, with its HTTP code.
package anetwork.channel;

public interface NetworkEvent {

    class ProgressEvent implements NetworkEvent {
        private final byte[] data;

        public ProgressEvent(byte[] data) {
            this.data = data;
        }

        public byte[] getBytedata() {
            return data;
        }

        public int getSize() {
            return data.length;
        }
    }

    class FinishEvent implements NetworkEvent {
        private final int httpCode;

        public FinishEvent(int httpCode) {
            this.httpCode = httpCode;
        }

        public int getHttpCode() {
            return httpCode;
        }
    }
}
