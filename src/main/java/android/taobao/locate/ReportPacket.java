/*
 * Serialises one report as a length-prefixed binary packet: a short length, an int packet id, then
 * the optional telephony, network, cell and Wi-Fi blocks in that fixed order.
 */
package android.taobao.locate;

import com.taobao.verify.Verifier;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class ReportPacket
  implements Serializable
{
  CellInfoBlock cellBlock = null;
  int packetId = 0;
  LocationPacket networkBlock = null;
  TelephonyBlock telephonyBlock = null;
  WifiBlock wifiBlock = null;

  ReportPacket()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  Boolean writeTo(DataOutputStream paramDataOutputStream)
  {
    Boolean localBoolean = Boolean.valueOf(true);
    // A telephony block alone is not enough to send a packet; at least one of the network, cell or
    // Wi-Fi blocks must be set.
    if ((this.networkBlock == null) && (this.cellBlock == null) && (this.wifiBlock == null))
    {
      localBoolean = Boolean.valueOf(false);
    }
    else
    {
      try
      {
        // Blocks are buffered first so their total size is known before the prefix is written. A
        // block that fails only makes the result false, and the packet is still written.
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
        if ((this.telephonyBlock != null) && (!this.telephonyBlock.writeTo(localDataOutputStream)))
          localBoolean = Boolean.valueOf(false);
        if ((this.networkBlock != null) && (!this.networkBlock.write(localDataOutputStream)))
          localBoolean = Boolean.valueOf(false);
        if ((this.cellBlock != null) && (!this.cellBlock.writeTo(localDataOutputStream)))
          localBoolean = Boolean.valueOf(false);
        if ((this.wifiBlock != null) && (!this.wifiBlock.writeTo(localDataOutputStream)))
          localBoolean = Boolean.valueOf(false);
        localDataOutputStream.flush();
        // Length prefix covers the body plus the four bytes of the packet id
        short s = new Integer(4 + localByteArrayOutputStream.size()).shortValue();
        paramDataOutputStream.writeShort(s);
        paramDataOutputStream.writeInt(this.packetId);
        paramDataOutputStream.write(localByteArrayOutputStream.toByteArray());
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        localBoolean = Boolean.valueOf(false);
      }
    }
    return localBoolean;
  }
}
