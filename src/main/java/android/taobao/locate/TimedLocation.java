/*
 * Extends Android's Location with a priority and an error code so that fixes can be ordered and
 * printed. compareTo puts fixes of higher priority first and, within equal priority, newer ones
 * first; toString prints either the fix or the error depending on errorCode.
 */
package android.taobao.locate;

import android.location.Location;
import android.telephony.CellLocation;

import com.taobao.verify.Verifier;

public class TimedLocation extends Location
  implements Comparable
{
  private CellLocation cellLocation = null;
  private int errorCode;
  private String errorMsg = "";
  private int priority;
  private String source = null;
  private String tag = "";

  public TimedLocation(String paramString)
  {
    super(paramString);
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
    this.errorCode = 0;
    this.priority = 0;
  }

  public int getErrorCode()
  {
    return this.errorCode;
  }

  int getPriority()
  {
    return this.priority;
  }

  // Higher priority sorts first; on equal priority the newer fix sorts first
  public int compareLocation(TimedLocation paramTimedLocation)
  {
    // Returns -1 when this fix should come first, 1 when the other should, and 0 for equal
    // priority and equal time. For example, priority 2 against 1 gives -1, and equal priorities
    // with times 200 and 100 give -1.
    int i = -1;
    if (this.priority <= paramTimedLocation.getPriority())
    {
      if (this.priority < paramTimedLocation.getPriority())
      {
        i = 1;
      }
      else if (this.priority == paramTimedLocation.getPriority())
      {
        if (super.getTime() <= paramTimedLocation.getTime())
          i = super.getTime() < paramTimedLocation.getTime() ? 1 : 0;
      }
      else
      {
        i = 0;
      }
    }
    return i;
  }

  /**
   * Passing an object that is not a TimedLocation throws ClassCastException from the cast.
   */
  public int compareTo(Object paramObject)
  {
    return compareLocation((TimedLocation)paramObject);
  }

  public String toString()
  {
    String str;
    // Error code 0 means a valid fix, shown as time, provider, coordinates and accuracy; any other
    // code shows only the code and message.
    if (this.errorCode == 0)
    {
      Object[] arrayOfObject2 = new Object[5];
      arrayOfObject2[0] = TimeFormat.format(super.getTime());
      arrayOfObject2[1] = super.getProvider();
      arrayOfObject2[2] = Double.valueOf(super.getLatitude());
      arrayOfObject2[3] = Double.valueOf(super.getLongitude());
      arrayOfObject2[4] = Float.valueOf(super.getAccuracy());
      str = String.format("time:%s\nprovider:%s\nlat&lon:%f, %f\nrange:%f m", arrayOfObject2);
    }
    else
    {
      Object[] arrayOfObject1 = new Object[2];
      arrayOfObject1[0] = Integer.valueOf(this.errorCode);
      arrayOfObject1[1] = this.errorMsg;
      str = String.format("error code:%d\nerror msg:%s", arrayOfObject1);
    }
    return str;
  }
}
