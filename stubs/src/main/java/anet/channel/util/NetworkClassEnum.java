// Stand-in for anet's network classes (anet.channel.util.NetworkClassEnum, in no part): each with its name.
package anet.channel.util;

public enum NetworkClassEnum {
    NET_NO("NO"), NET_2G("2G"), NET_3G("3G"), NET_4G("4G"), NET_UNKONWN("UNKNOWN");

    private final String netClass;

    NetworkClassEnum(String netClass) {
        this.netClass = netClass;
    }

    public String getNetClass() {
        return netClass;
    }
}
