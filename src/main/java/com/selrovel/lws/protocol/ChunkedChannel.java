/*
 * Splits outgoing byte arrays into data packets that fit one frame and reassembles incoming ones,
 * checking order and checksum for versions above V1. In that mode dataRequest numbers each packet
 * with a 16-bit sequence and tags pieces of a split message with a CHUNK attribute carrying an
 * 8-bit chunk id and the total length. onDataPacket expects the peer's number to advance by one
 * per packet and gathers CHUNK pieces in a ChunkBuffer per chunk id until complete. The sequence
 * counters and the buffer map are plain fields shared across calls.
 */
package com.selrovel.lws.protocol;

import com.selrovel.lws.protocol.Attributes.ChunkHeader;
import com.taobao.verify.Verifier;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ChunkedChannel {

    /**
     * Last sequence sent, modulo 65536; it is incremented before each V2 packet, so the first
     * packet carries 1.
     */
    protected int sequence;

    /**
     * Last sequence accepted from the peer; the next packet must carry this plus one.
     */
    protected int peerSequence;

    protected  CryptoContext cipher = null;

    /**
     * Largest message sent as one packet; longer data is split.
     */
    protected final int chunkSize = 4073;

    protected AtomicInteger chunkCounter;

    protected Map<Integer, ChunkBuffer> chunkBuffers;

    protected final ByteBuffer buffer;

    public int version = Version.V2;

    public ChunkedChannel(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        chunkCounter = new AtomicInteger(0);
        chunkBuffers = new HashMap<Integer, ChunkBuffer>();
        buffer = ByteBuffer.allocate(8192);
    }

    public void dataRequest(byte[] data , List<DataPacket> packetsBack){
        int length = data.length;

        if(length > chunkSize){
            //need chunks
            int overheadMargin = 0;
            int chunkId = 0;
            if(version > Version.V1){
                // attribute header (2B) + chunk header (6B)
                overheadMargin = 8;
                // Ids run 0–255 and wrap after 256 split messages.
                chunkId = chunkCounter.incrementAndGet() & 0xff;
            }
            // Piece size is 4073 minus 8 bytes of header room in V2: 10000 bytes become pieces of
            // 4065, 4065 and 1870, and the loop ends when offset reaches 12195.
            int chunkOffset = chunkSize - overheadMargin;
            int c = 1;
            for(int offset = 0 ; offset < length ; ++c){
                int start = (c - 1) * chunkOffset;
                int validLength = c  * chunkOffset > length
                        ? length - (c - 1) * chunkOffset
                        : chunkOffset;

                byte[] segBuff = new byte[validLength];
                System.arraycopy(data , start , segBuff , 0 , validLength);
                DataPacket pack = PacketFactory.data(cipher , version, segBuff);
                if(version > Version.V1){
                    ChunkHeader chunkHeader = new ChunkHeader();
                    chunkHeader.chunkId = chunkId;
                    chunkHeader.totalLength = length;
                    // Every piece carries the full message length, so the receiver can size its
                    // ChunkBuffer from whichever piece arrives first.
                    pack.attributes.putByteArray(Attributes.Name.CHUNK,chunkHeader.encode());
                    sequence = (sequence + 1) & 0xffff;
                    pack.setSequence(sequence);
                }
                packetsBack.add(pack);
                offset += chunkOffset;
            }
        }else{
            //single shot
            DataPacket packet = PacketFactory.data(cipher ,version, data);
            if(version > Version.V1){
                sequence = (sequence + 1) & 0xffff;
                packet.setSequence(sequence);
            }
            packetsBack.add(packet);
        }
    }

    public byte[] onDataPacket(DataPacket packet) throws LwsException {
        byte[] body = null;
        // Returns null for a packet with neither payload nor attributes.
        if(packet.lenOfAttributes() == 0){
            return null;
        }

        if(version > Version.V1){
            //check from peer
            int checksum = ByteUtils.checksum(packet.payload);
            // Local expected value that shadows the field: a packet numbered 1 matches
            // peerSequence 0, and one numbered 0 matches 65535 after wrap.
            int sequence = (packet.getSequence() - 1) & 0xffff;
            if(peerSequence != sequence){
                throw new LwsException("replay attack! seq: " + peerSequence + ", peer seq: " + sequence);
            }

            if(checksum != packet.getCheckSum()){
                throw new LwsException("checksum fail! checksum: " + checksum + ", peer checksum: " + packet.getCheckSum());
            }

            // Advanced only after both checks pass, so a rejected packet leaves the expected
            // number unchanged.
            peerSequence = (peerSequence + 1) & 0xffff;

            //chunk or not
            byte[] chunkHeader = packet.attributes.getByteArray(Attributes.Name.CHUNK);
            if(chunkHeader != null){
                ChunkHeader chunk = new ChunkHeader();
                chunk.decode(chunkHeader);
                // Rejects zero and lengths beyond int range before they size a ChunkBuffer.
                if(chunk.totalLength <= 0 || chunk.totalLength > Integer.MAX_VALUE){
                    throw new LwsException("invalid chunk total length: " + chunk.totalLength);
                }

                ChunkBuffer chunkBuffer = chunkBuffers.get(chunk.chunkId);
                if(chunkBuffer == null){
                    chunkBuffer = new ChunkBuffer((int) chunk.totalLength);
                    chunkBuffers.put(chunk.chunkId , chunkBuffer);
                }

                chunkBuffer.pushChunk(packet.payload);
                byte[] bbs = chunkBuffer.dump();
                // Null until the last piece arrives; the entry is then removed so the id can start
                // a new message.
                if(bbs != null){
                    chunkBuffers.remove(chunk.chunkId);
                    body = bbs;
                }
            }else{
                //single shot
                body = packet.body();
            }
        }else{
            body = packet.body();
        }
        return body;
    }
}
