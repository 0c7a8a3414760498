// Stand-in for the Laiwang push protocol's (lws) hello request packet: no push connection says hello here.
package com.selrovel.lws.protocol;

public class HelloRequest extends Packet {
    public HelloRequest(int version) {
        super(version);
    }
}
