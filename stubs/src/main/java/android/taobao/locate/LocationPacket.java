// Stand-in for the locate SDK's position block of a report (android.taobao.locate, outside code that can't be had):
// its version, latitude and longitude.
package android.taobao.locate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class LocationPacket implements Serializable {
    private byte version = 1;
    double latitude;
    double longitude;

    boolean write(DataOutputStream stream) {
        try {
            stream.writeByte(version);
            stream.writeDouble(latitude);
            stream.writeDouble(longitude);
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
