// Stand-in for the locate SDK's phone block of a report (android.taobao.locate, outside code that can't be had):
// its version and the network operator code.
package android.taobao.locate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class TelephonyBlock implements Serializable {
    private byte version = 1;
    String networkOperator = "";

    Boolean writeTo(DataOutputStream stream) {
        try {
            stream.writeByte(version);
            stream.writeUTF(networkOperator);
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
