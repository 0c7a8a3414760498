/*
 * Supplies the device id that MsgCenter and PullControl read each time they need it.
 */
package android.taobao.push;

public interface MsgCenter$IDeviceID {
    public String getDeviceId();
}
