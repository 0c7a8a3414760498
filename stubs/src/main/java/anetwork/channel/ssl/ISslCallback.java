// Stand-in for anetwork's SSL check callback (anetwork.channel.ssl): the server stand-in is reached without TLS, so
// no check calls it.
package anetwork.channel.ssl;

public interface ISslCallback {
}
