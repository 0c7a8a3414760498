// Stand-in for the Laiwang push protocol's (lws) packet factory: a data packet carrying the given payload.
package com.selrovel.lws.protocol;

class PacketFactory {
    static DataPacket data(CryptoContext cipher, int version, byte[] payload) {
        DataPacket packet = new DataPacket(cipher, version);
        packet.body(payload);
        return packet;
    }
}
