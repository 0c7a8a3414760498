// Stand-in for anetwork's NetworkConfigCenter: transport switches, which the in-process server doesn't need.
package anetwork.channel.config;

public class NetworkConfigCenter {

    public static boolean isSpdyEnabled = true;

    public static void setSpdyEnabled(boolean enabled) {
        isSpdyEnabled = enabled;
    }

    public static void setHttpsValidationEnabled(boolean enabled) {
    }
}
