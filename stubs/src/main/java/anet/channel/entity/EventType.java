// Stand-in for anet's connection events (anet.channel.entity.EventType, in no part).
package anet.channel.entity;

public enum EventType {
    CONNECTED, CONNECT_FAIL, AUTH_SUCC, AUTH_FAIL, DISCONNECTED
}
