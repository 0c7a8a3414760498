// Stand-in for anetwork's request callback in its interceptor chain (anetwork.channel.interceptor); the interceptors
// here only hand it on.
package anetwork.channel.interceptor;

public interface Callback {
}
