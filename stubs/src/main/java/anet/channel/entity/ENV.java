// Stand-in for anet's ENV: the gateway environment.
package anet.channel.entity;

public enum ENV {
    ONLINE, PREPARE, TEST
}
