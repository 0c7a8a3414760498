/*
 * Collects chunk payloads into one growing ByteBuffer until exactly the expected total length has
 * arrived, then returns the whole message.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ChunkBuffer {

    private ByteBuffer buffer;

    /**
     * Expected total size; pushes beyond it are rejected and dump waits until it is reached.
     */
    private int capacity;

    public ChunkBuffer(int capacity){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.capacity = capacity;
        buffer =  ByteBuffer.allocate(0);
    }

    public void pushChunk(byte[] chunk) throws LwsException {
        if(chunk == null){
            throw new LwsException("chunk body can't be empty");
        }
        long needed = (long) buffer.position() + chunk.length;
        if(needed > capacity){
            throw new LwsException("chunk data exceeds total length: " + capacity);
        }
        if(needed > buffer.capacity()){
            // Grows to at least what is needed, doubling up to the total: for 10000 bytes arriving
            // as 4065, 4065 and 1870, the capacity goes 0, 4065, 8130, 10000.
            int newCapacity = (int) Math.max(needed, Math.min((long) capacity, 2L * buffer.capacity()));
            ByteBuffer grown = ByteBuffer.allocate(newCapacity);
            ((Buffer) buffer).flip();
            grown.put(buffer);
            buffer = grown;
        }
        buffer.put(chunk);
    }

    public byte[] dump() throws LwsException{
        int dataIn = buffer.position();
        // Returns null until the buffer is exactly full.
        if(dataIn < capacity){
            return null;
        }

        ((Buffer) buffer).flip();
        return ByteUtils.toBytes(buffer);
    }
}
