// Stand-in for anetwork's request body source (anetwork.channel): fills a buffer with the next bytes of the body.
package anetwork.channel;

public interface IBodyHandler {
    int read(byte[] buffer);

    boolean isCompleted();
}
