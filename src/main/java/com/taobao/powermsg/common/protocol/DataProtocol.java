/*
 * Encodes and decodes binary frames of a message protocol. Each frame has a 5-byte bit-packed
 * fixed header, then three sections: header, body and biz. Each section is a 2-byte little-endian
 * length followed by that many bytes. parse splits a byte stream into consecutive whole frames.
 * write does the reverse. The static offset helpers locate each length field from the lengths
 * already stored on an instance.
 */
package com.taobao.powermsg.common.protocol;

import java.util.ArrayList;
import java.util.List;

public class DataProtocol {
    // 第一个字节
    public byte retain;
    public byte qosLevel;
    public byte dupFlag;
    public byte mqttMsgType;

    // 第二个字节
    public byte serializeType;
    public byte version;

    // 第三个字节
    public byte type;
    public byte sysCode;

    // 第四第五个字节
    public byte typeVersion;
    /**
     * Eleven bits wide: the high 3 bits sit in the low bits of byte 3 and the low 8 bits fill byte
     * 4.
     */
    public int namespace;

    // 第六第七个字节
    public int headerLength;

    public int bodyLength;

    public int bizLength;

    // 解析出的完整原始数据
    public byte[] protocolData;

    /**
     * Reads frames back to back from the start of data. It stops silently at the first frame that
     * would run past the end, so a truncated tail is dropped rather than returned.
     */
    public static List<DataProtocol> parse(byte[] data){
        int flagCount=0;
        List<DataProtocol> dataProtocolList = new ArrayList<DataProtocol>();
        while(flagCount<data.length){
            // Fewer than 7 remaining bytes cannot hold the fixed header plus the header length
            // field.
            if(data.length-flagCount<getHeaderLengthOffset(0)+2){
                break;
            }
            DataProtocol dataProtocol = new DataProtocol();
            dataProtocol.retain = (byte)(data[flagCount]&0x01);
            dataProtocol.qosLevel = (byte)((data[flagCount]>>1)&0x03);
            dataProtocol.dupFlag = (byte)((data[flagCount]>>3)&0x01);
            dataProtocol.mqttMsgType = (byte)((data[flagCount]>>4)&0x0f);
            dataProtocol.serializeType = (byte)((data[flagCount+1])&0x07);
            dataProtocol.version = (byte)((data[flagCount+1]>>3)&0x1f);
            dataProtocol.type = (byte)((data[flagCount+2])&0x1f);
            dataProtocol.sysCode = (byte)((data[flagCount+2]>>5)&0x07);
            dataProtocol.typeVersion =(byte)(((data[flagCount+3]>>3)&0x1f));
            // For example, byte 3 low bits 0x02 and byte 4 0x10 give (2<<8)+16 = 528.
            dataProtocol.namespace = (dataProtocol.changeByte(data[flagCount+3]&0x07)<<8)+dataProtocol.changeByte(data[flagCount+4]);
            // Little-endian, low byte first: bytes 0x03,0x01 give 3+256 = 259.
            dataProtocol.headerLength = dataProtocol.changeByte(data[getHeaderLengthOffset(flagCount)]) + (dataProtocol.changeByte(data[getHeaderLengthOffset(flagCount)+1])<<8);
            // The body length field is read only after headerLength is known, because its position
            // depends on it.
            if(getBodyLengthOffset(0, dataProtocol)+2>data.length-flagCount){
                break;
            }
            dataProtocol.bodyLength = dataProtocol.changeByte(data[getBodyLengthOffset(flagCount, dataProtocol)]) + (dataProtocol.changeByte(data[getBodyLengthOffset(flagCount, dataProtocol)+1])<<8);
            if(getBizLengthOffset(0, dataProtocol)+2>data.length-flagCount){
                break;
            }
            dataProtocol.bizLength = dataProtocol.changeByte(data[getBizLengthOffset(flagCount, dataProtocol)]) + (dataProtocol.changeByte(data[getBizLengthOffset(flagCount, dataProtocol)+1])<<8);
            // Whole frame size is 11 plus the three section lengths. With header 3, body 4 and biz
            // 0, this gives 16+1+0+1 = 18.
            int dataLength = getBizLengthOffset(0, dataProtocol)+1+dataProtocol.bizLength+1;
            if(dataLength>data.length-flagCount){
                break;
            }
            dataProtocol.protocolData =new byte[dataLength];
            System.arraycopy(data,flagCount,dataProtocol.protocolData,0,dataLength);
            // Moves to the start of the next frame in the stream.
            flagCount +=dataLength;
            dataProtocolList.add(dataProtocol);
        }
        return dataProtocolList;
    }


    /**
     * Overwrites the three length fields from the array sizes before laying out the frame.
     */
    public byte[] write(byte[] header,byte[] body,byte[] biz){
        // Must run before any offset call below, since those offsets read the lengths it sets.
        byte[] data = new byte[getTotalDataLength(header,body,biz)];

        data[0] = (byte)((this.mqttMsgType<<4)&0xf0);
        data[0] |= (byte)((this.dupFlag<<3)&0xf8);
        data[0] |= (byte)((this.qosLevel<<1)&0xfe);
        data[0] |= this.retain;

        data[1] = (byte)((this.version<<3)&0xf8);
        data[1] |= this.serializeType;

        data[2] = (byte)((this.sysCode<<5)&0xe0);
        data[2] |= this.type;

        data[3] = (byte)((this.typeVersion<<3)&0xf8);
        // The namespace/256 part goes into the low bits beside typeVersion, and namespace%256 goes
        // into byte 4.
        data[3] |= (byte)(this.namespace/256);
        data[4] = (byte)(this.namespace%256);

        // Stored low byte first, matching the order parse reads.
        data[getHeaderLengthOffset(0)+1] = (byte)(this.headerLength/256);
        data[getHeaderLengthOffset(0)] = (byte)(this.headerLength%256);

        data[getBodyLengthOffset(0,this)+1] = (byte)(this.bodyLength/256);
        data[getBodyLengthOffset(0,this)] = (byte)(this.bodyLength%256);

        data[getBizLengthOffset(0,this)+1] = (byte)(this.bizLength/256);
        data[getBizLengthOffset(0,this)] = (byte)(this.bizLength%256);

        // 写入Headerbits
        if(this.headerLength!=0){
            System.arraycopy(header,0,data,getHeaderLengthOffset(0)+2,this.headerLength);
        }

        // 写入BodyBits
        if(this.bodyLength!=0){
            System.arraycopy(body,0,data,getBodyLengthOffset(0,this)+2,this.bodyLength);
        }

        // 写入BizBits
        if(this.bizLength!=0){
            System.arraycopy(biz,0,data,getBizLengthOffset(0,this)+2,this.bizLength);
        }


        return data;
    }

    private int getTotalDataLength(byte[] header,byte[] body,byte[] biz){
        this.headerLength = (header==null?0:header.length);
        this.bodyLength = (body==null?0:body.length);
        this.bizLength = (biz==null?0:biz.length);
        return getBizLengthOffset(0,this)+1+this.bizLength+1;
    }

    /**
     * Turns a signed byte value into 0–255, for example -1 becomes 255.
     */
    public int changeByte(int asciiCode) {
        return asciiCode < 0? asciiCode + 256 : asciiCode;
    }

    /**
     * The header length field always follows the 5 fixed bytes.
     */
    public static int getHeaderLengthOffset(int offset){
        return offset+5;
    }

    /**
     * The field comes right after the 2 length bytes and headerLength bytes of header. With offset
     * 0 and headerLength 3, it lies at 7+3 = 10.
     */
    public static int getBodyLengthOffset(int offset, DataProtocol dataProtocol){
        return getHeaderLengthOffset(offset)+1+dataProtocol.headerLength+1;
    }

    public static int getBizLengthOffset(int offset, DataProtocol dataProtocol){
        return getBodyLengthOffset(offset, dataProtocol)+1+dataProtocol.bodyLength+1;
    }

    /**
     * The (byte) casts keep only the low 8 bits of each value, while namespace stays a full int.
     */
    public DataProtocol(int mqttMsgType_p,int dupFlag_p,int qosLevel_p,int retain_p,int version_p,int serializeType_p,int sysCode_p,int type_p,int typeVersion_p,int namespace_p){
        this.mqttMsgType = (byte)mqttMsgType_p;
        this.dupFlag = (byte)dupFlag_p;
        this.qosLevel = (byte)qosLevel_p;
        this.retain = (byte)retain_p;
        this.version = (byte)version_p;
        this.serializeType = (byte)serializeType_p;
        this.sysCode = (byte)sysCode_p;
        this.type = (byte) type_p;
        this.typeVersion = (byte)typeVersion_p;
        this.namespace = namespace_p;
    }

    /**
     * Used by parse, which fills every field itself.
     */
    public DataProtocol(){}
}
