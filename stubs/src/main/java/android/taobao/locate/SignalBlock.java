// Stand-in for the locate SDK's signal block of a record (android.taobao.locate, outside code that can't be had):
// its version and the signal strength, as WifiBlock writes its own.
package android.taobao.locate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class SignalBlock implements Serializable {
    private byte version = 1;
    short signal;

    Boolean writeTo(DataOutputStream stream) {
        try {
            stream.writeByte(version);
            stream.writeShort(signal);
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
