// Stand-in for anetwork's request header (anetwork.channel): a name and a value.
package anetwork.channel;

public interface Header {
    String getName();

    String getValue();
}
