/*
 * Converts between raw bytes and frame objects. parse walks a buffer that may hold several frames
 * back to back and returns one object for each complete frame. write builds a single frame from
 * the object's field values and three payload arrays. Section positions come from chained offset
 * helpers, so each offset depends on lengths already stored in the object. headerLength must be
 * set before the body offset is valid, and bodyLength before the biz offset.
 */
package com.taobao.powermsg.common.protocol;

import java.util.ArrayList;
import java.util.List;

public class ProtocolFrame {

    public byte mqttMsgType;

    public byte dupFlag;

    public byte qosLevel;

    public byte retain;

    public byte version;

    public byte serializeType;

    public byte sysCode;

    public byte type;

    public byte typeVersion;

    /**
     * Eleven bits on the wire: the low three bits of byte 3 plus all of byte 4, so parse reads
     * back only values from 0 to 2047.
     */
    public int namespace;

    public int headerLength;

    public int bodyLength;

    public int bizLength;

    /**
     * Set only by parse: a copy of the whole frame, from its first fixed byte through the end of
     * the biz section.
     */
    public byte[] protocolData;

    // Each frame has 5 fixed bytes, then header, body and biz sections, each preceded by a 2-byte little-endian length
    public static List<ProtocolFrame> parse(byte[] data) {
        List<ProtocolFrame> result = new ArrayList<ProtocolFrame>();
        int i = 0;
        while (i < data.length) {
            // Fewer than seven remaining bytes cannot hold the fixed bytes plus the header length,
            // so the loop stops and any trailing bytes are ignored.
            if (data.length - i < getHeaderLengthOffset(0) + 2) {
                break;
            }
            ProtocolFrame protocolFrame = new ProtocolFrame();
            // Byte 0 holds retain in bit 0, QoS in bits 2–1, dup in bit 3 and message type in bits
            // 7–4; masking after each shift drops the sign bits of the signed byte.
            protocolFrame.retain = (byte)(data[i + 0] & 1);
            protocolFrame.qosLevel = ((byte)(data[i + 0] >> 1 & 3));
            protocolFrame.dupFlag = ((byte)(data[i + 0] >> 3 & 1));
            protocolFrame.mqttMsgType = ((byte)(data[i + 0] >> 4 & 15));
            // Byte 1 holds version in bits 7–3 and serializeType in bits 2–0; byte 2 holds sysCode
            // in bits 7–5 and type in bits 4–0; byte 3 holds typeVersion in bits 7–3.
            protocolFrame.serializeType = ((byte)(data[i + 1] & 7));
            protocolFrame.version = ((byte)(data[i + 1] >> 3 & 31));
            protocolFrame.type = ((byte)(data[i + 2] & 31));
            protocolFrame.sysCode = ((byte)(data[i + 2] >> 5 & 7));
            protocolFrame.typeVersion = ((byte)(data[i + 3] >> 3 & 31));
            // Example: low bits 3 in byte 3 and byte 4 of 0xE8 (read as -24, which changeByte
            // turns into 232) give 3*256+232 = 1000.
            protocolFrame.namespace = ((protocolFrame.changeByte(data[(i + 3)] & 0x7) * 256) + protocolFrame.changeByte(data[(i + 4)]));
            // The first length byte is the low part and the second is multiplied by 256.
            protocolFrame.headerLength = (protocolFrame.changeByte(data[getHeaderLengthOffset(i)]) + protocolFrame.changeByte(data[(getHeaderLengthOffset(i) + 1)]) * 256);
            // Stops before reading a length pair that would run past the end of data; frames
            // already added are still returned.
            if (getBodyLengthOffset(i, protocolFrame) + 1 >= data.length) {
                break;
            }
            protocolFrame.bodyLength = (protocolFrame.changeByte(data[getBodyLengthOffset(i, protocolFrame)]) + protocolFrame.changeByte(data[(getBodyLengthOffset(i, protocolFrame) + 1)]) * 256);
            if (getBizLengthOffset(i, protocolFrame) + 1 >= data.length) {
                break;
            }
            protocolFrame.bizLength = (protocolFrame.changeByte(data[getBizLengthOffset(i, protocolFrame)]) + protocolFrame.changeByte(data[(getBizLengthOffset(i, protocolFrame) + 1)]) * 256);
            // Frame size measured from the frame start is 11 + header + body + biz; for example,
            // lengths 3, 0 and 2 give 16 bytes.
            int dataLen = getBizLengthOffset(0, protocolFrame) + 1 + protocolFrame.bizLength + 1;
            // A frame whose declared sections reach past the buffer ends parsing instead of being
            // cut short.
            if (dataLen > data.length - i) {
                break;
            }
            protocolFrame.protocolData = new byte[dataLen];
            System.arraycopy(data, i, protocolFrame.protocolData, 0, dataLen);
            // Advancing by the full frame size leaves i on the next frame's first fixed byte.
            i += dataLen;
            result.add(protocolFrame);
        }
        return result;
    }

    public byte[] write(byte[] header, byte[] body, byte[] biz) {
        // computeLength must run first because it stores the three section lengths that the offset
        // helpers below read.
        byte[] data = new byte[computeLength(header, body, biz)];
        // Reverses the bit packing read in parse, one shift-and-OR per field.
        data[0] = ((byte)(this.mqttMsgType << 4 & 0xF0));
        data[0] = ((byte)(data[0] | this.dupFlag << 3 & 0xF8));
        data[0] = ((byte)(data[0] | this.qosLevel << 1 & 0xFE));
        data[0] = ((byte)(data[0] | this.retain));
        data[1] = ((byte)(this.version << 3 & 0xF8));
        data[1] = ((byte)(data[1] | this.serializeType));
        data[2] = ((byte)(this.sysCode << 5 & 0xE0));
        data[2] = ((byte)(data[2] | this.type));
        data[3] = ((byte)(this.typeVersion << 3 & 0xF8));
        // The high part of namespace shares byte 3 with typeVersion; for example, 1000 puts 3 here
        // and 232 into byte 4.
        data[3] = ((byte)(data[3] | this.namespace / 256));
        data[4] = ((byte)(this.namespace % 256));
        // Each length is written low byte first, matching how parse reads it.
        data[(getHeaderLengthOffset(0) + 1)] = ((byte)(this.headerLength / 256));
        data[getHeaderLengthOffset(0)] = ((byte)(this.headerLength % 256));
        data[(getBodyLengthOffset(0, this) + 1)] = ((byte)(this.bodyLength / 256));
        data[getBodyLengthOffset(0, this)] = ((byte)(this.bodyLength % 256));
        data[(getBizLengthOffset(0, this) + 1)] = ((byte)(this.bizLength / 256));
        data[getBizLengthOffset(0, this)] = ((byte)(this.bizLength % 256));
        // Copies are skipped for zero length, so a null array is never read.
        if (this.headerLength != 0) {
            System.arraycopy(header, 0, data, getHeaderLengthOffset(0) + 2, this.headerLength);
        }
        if (this.bodyLength != 0) {
            System.arraycopy(body, 0, data, getBodyLengthOffset(0, this) + 2, this.bodyLength);
        }
        if (this.bizLength != 0) {
            System.arraycopy(biz, 0, data, getBizLengthOffset(0, this) + 2, this.bizLength);
        }
        return data;
    }

    private int computeLength(byte[] header, byte[] body, byte[] biz) {
        // Overwrites the object's length fields with the sizes of the given arrays, counting null
        // as empty.
        this.headerLength = (header == null ? 0 : header.length);
        this.bodyLength = (body == null ? 0 : body.length);
        this.bizLength = (biz == null ? 0 : biz.length);

        return getBizLengthOffset(0, this) + 1 + this.bizLength + 1;
    }

    // Turns a signed byte value into its unsigned value
    public int changeByte(int b) {
        if (b < 0) {
            return b + 256;
        }
        return b;
    }

    /**
     * Offsets take a base index so that parse can address frames inside a larger buffer while
     * write uses base 0.
     */
    public static int getHeaderLengthOffset(int i) {
        return i + 5;
    }

    /**
     * Skips the two header-length bytes and the header itself: base + 7 + headerLength.
     */
    public static int getBodyLengthOffset(int i, ProtocolFrame protocolFrame) {
        return getHeaderLengthOffset(i) + 1 + protocolFrame.headerLength + 1;
    }

    /**
     * Skips the two body-length bytes and the body: base + 9 + headerLength + bodyLength.
     */
    public static int getBizLengthOffset(int i, ProtocolFrame protocolFrame) {
        return getBodyLengthOffset(i, protocolFrame) + 1 + protocolFrame.bodyLength + 1;
    }

    /**
     * Every argument except namespace is narrowed to a byte with a plain cast; namespace stays an
     * int.
     */
    public ProtocolFrame(int mqttMsgType, int dupFlag, int qos, int retain, int version, int serializeType, int sysCode, int type, int typeVersion, int namespace) {
        this.mqttMsgType = ((byte)mqttMsgType);
        this.dupFlag = ((byte)dupFlag);
        this.qosLevel = ((byte)qos);
        this.retain = ((byte)retain);
        this.version = ((byte)version);
        this.serializeType = ((byte)serializeType);
        this.sysCode = ((byte)sysCode);
        this.type = ((byte)type);
        this.typeVersion = ((byte)typeVersion);
        this.namespace = namespace;
    }

    public ProtocolFrame() {
    }
}
