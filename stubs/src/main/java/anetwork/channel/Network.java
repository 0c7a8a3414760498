// Stand-in for anetwork's Network: sends a Request and waits for its Response.
package anetwork.channel;

public interface Network {

    Response syncSend(Request request, Object context);
}
