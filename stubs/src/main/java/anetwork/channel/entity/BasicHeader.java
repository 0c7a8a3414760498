// Stand-in for anetwork's plain header (anetwork.channel.entity).
package anetwork.channel.entity;

import anetwork.channel.Header;

public class BasicHeader implements Header {
    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
