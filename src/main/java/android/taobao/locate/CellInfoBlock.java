/*
 * Writes one cell tower record as a fixed 10-byte binary block: type byte 4, MCC and MNC as
 * shorts, cell id as an int and signal as a byte.
 */
package android.taobao.locate;

import com.taobao.verify.Verifier;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class CellInfoBlock
  implements Serializable
{
  int cellId;
  short mcc;
  short mnc;
  byte signal;
  private byte type = 4;

  CellInfoBlock()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  /**
   * Returns false on IOException, but bytes written before the failure stay in the stream.
   */
  Boolean writeTo(DataOutputStream paramDataOutputStream)
  {
    Boolean localBoolean = Boolean.valueOf(false);
    try
    {
      paramDataOutputStream.writeByte(this.type);
      paramDataOutputStream.writeShort(this.mcc);
      paramDataOutputStream.writeShort(this.mnc);
      paramDataOutputStream.writeInt(this.cellId);
      paramDataOutputStream.writeByte(this.signal);
      localBoolean = Boolean.valueOf(true);
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return localBoolean;
  }
}
