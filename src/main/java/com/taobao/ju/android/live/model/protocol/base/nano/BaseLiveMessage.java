/*
 * Protobuf-nano message classes for live-room pushes, plus a set of int sub-type codes: one with
 * two int32 counters and a string-to-string map, one with an int32 and a string, one with seven
 * strings, a goods list holding repeated five-string goods, and one with a single int32. Each
 * class follows the same cycle. The constructor calls clear() to set defaults. writeTo and
 * computeSerializedSize emit and measure only fields that differ from those defaults, in
 * field-number order. mergeFrom reads tags until the input ends and skips tags it does not know.
 * The only state shared across instances is each class's lazily built empty array, created under
 * the library's common lazy-init lock.
 */
package com.taobao.ju.android.live.model.protocol.base.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * 直播类的PB消息都定义在这个文件，消息顺序要按功能放置
 */
public interface BaseLiveMessage {
    /**
     * None of the message classes below stores or writes these codes; their encodings hold only
     * their own fields, so a code has to be carried alongside the bytes.
     */
    int SubType_None = 0;
    int SubType_JoinNotify = 10005;
    int SubType_ShareGoodsList = 10008;//包含的主播所有商品
    int SubType_CloseGoodsShowCase = 10009;//主播点击面板上的按钮关闭面板时，推送关闭指令
    int SubType_TradeShow = 10010; //打赏数据

    /**
     * Message with int32 counters in fields 1 and 2 and a string-to-string map in field 3; zero
     * counters and a null map are left out of the encoding.
     */
    final class JoinNotify extends MessageNano {
        public int totalCount;
        public int onlineCount;
        /**
         * Null after clear(); mergeFrom creates it on the first map entry it reads, and a non-null
         * but empty map also writes no bytes.
         */
        public Map<String, String> addUsers;
        /**
         * Shared zero-length array handed out by emptyArray(); volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        private static volatile BaseLiveMessage.JoinNotify[] _emptyArray;

        public static BaseLiveMessage.JoinNotify[] emptyArray() {
            // Checked once without the lock for the common path and again inside it, so two racing
            // threads still create only one array.
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new BaseLiveMessage.JoinNotify[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Starts from the defaults in clear(), which the skip conditions in writeTo and
         * computeSerializedSize rely on.
         */
        public JoinNotify() {
            this.clear();
        }

        public BaseLiveMessage.JoinNotify clear() {
            this.totalCount = 0;
            this.onlineCount = 0;
            this.addUsers = null;
            // -1 marks the cached size as not computed, so the next size request recomputes it
            // instead of reusing a size from before the clear.
            this.cachedSize = -1;
            return this;
        }

        /**
         * A field equal to its clear() default is not written, and a reader that finds no field
         * keeps that default, so a 0 count and an absent count decode the same.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.totalCount != 0) {
                output.writeInt32(1, this.totalCount);
            }

            if(this.onlineCount != 0) {
                output.writeInt32(2, this.onlineCount);
            }

            if(this.addUsers != null) {
                // Field 3, with 9 as protobuf's string type code for both key and value; each
                // entry is written as a nested message with the key as field 1 and the value as
                // field 2.
                InternalNano.serializeMapField(output, this.addUsers, 3, 9, 9);
            }

            super.writeTo(output);
        }

        /**
         * Must apply exactly the same skip conditions as writeTo, because the size cached from
         * here becomes this message's length prefix when it is written as a nested field.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalCount);
            }

            if(this.onlineCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.onlineCount);
            }

            if(this.addUsers != null) {
                size += InternalNano.computeMapFieldSize(this.addUsers, 3, 9, 9);
            }

            return size;
        }

        /**
         * Reads tags until readTag() returns 0 at the end of input; a tag is field number times 8
         * plus wire type, so 8 and 16 are fields 1 and 2 as varints and 26 is field 3
         * length-delimited.
         */
        public BaseLiveMessage.JoinNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory turns a null addUsers into a new map on the first entry; an existing map
            // keeps receiving entries, so merging twice accumulates users.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.totalCount = input.readInt32();
                        break;
                    case 16:
                        this.onlineCount = input.readInt32();
                        break;
                    case 26:
                        // Entry key and value use inner tags 10 and 18, fields 1 and 2 of the
                        // entry; a key seen again replaces its earlier value in the map.
                        this.addUsers = InternalNano.mergeMapEntry(input, this.addUsers, mapFactory, 9, 9, null, 10, 18);
                        break;
                    default:
                        // Fields this class does not know are skipped instead of failing the
                        // parse; parseUnknownField returns false on an end-group tag, which ends
                        // this message.
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance; malformed or truncated bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static BaseLiveMessage.JoinNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveMessage.JoinNotify(), data);
        }

        /**
         * Reads from the stream's current position up to its end or current limit, so the input
         * must already be bounded to one message.
         */
        public static BaseLiveMessage.JoinNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BaseLiveMessage.JoinNotify()).mergeFrom(input);
        }
    }

    /**
     * Message with an int32 in field 1 and a string in field 2.
     */
    final class TradeShowNotify extends MessageNano {
        private static volatile BaseLiveMessage.TradeShowNotify[] _emptyArray;
        public int type;
        public String nick;

        /**
         * Same double-checked lazy creation as JoinNotify.emptyArray().
         */
        public static BaseLiveMessage.TradeShowNotify[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new BaseLiveMessage.TradeShowNotify[0];
                    }
                }
            }

            return _emptyArray;
        }

        public TradeShowNotify() {
            this.clear();
        }

        public BaseLiveMessage.TradeShowNotify clear() {
            this.type = 0;
            // nick must stay non-null, because writeTo and computeSerializedSize call equals on it
            // directly.
            this.nick = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.type != 0) {
                output.writeInt32(1, this.type);
            }

            if(!this.nick.equals("")) {
                output.writeString(2, this.nick);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }

            if(!this.nick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nick);
            }

            return size;
        }

        /**
         * Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; a field that appears
         * twice keeps the later value.
         */
        public BaseLiveMessage.TradeShowNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = input.readInt32();
                        break;
                    case 18:
                        this.nick = input.readString();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static BaseLiveMessage.TradeShowNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveMessage.TradeShowNotify(), data);
        }

        /**
         * Reads until the input's end or limit, like
         * JoinNotify.parseFrom(CodedInputByteBufferNano).
         */
        public static BaseLiveMessage.TradeShowNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BaseLiveMessage.TradeShowNotify()).mergeFrom(input);
        }
    }

    /**
     * Seven string fields numbered 1 to 7 in declaration order, each written only when non-empty.
     */
    final class ShareMessage extends MessageNano {
        public String content;//分享的信息
        public String title;//标题
        public String picUrl;//icon
        public String actionUrl;//跳转链接
        public String shareType;//分享信息的业务类型
        public String shareId;//分享内容的标识
        public String price;//价格的展示
        private static volatile BaseLiveMessage.ShareMessage[] _emptyArray;

        public static BaseLiveMessage.ShareMessage[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new BaseLiveMessage.ShareMessage[0];
                    }
                }
            }

            return _emptyArray;
        }

        public ShareMessage() {
            this.clear();
        }

        /**
         * All seven strings must remain non-null after this, since every writer and size check
         * calls equals("") on them.
         */
        public BaseLiveMessage.ShareMessage clear() {
            this.content = "";
            this.title = "";
            this.picUrl = "";
            this.actionUrl = "";
            this.shareType = "";
            this.shareId = "";
            this.price = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(!this.content.equals("")) {
                output.writeString(1, this.content);
            }

            if(!this.title.equals("")) {
                output.writeString(2, this.title);
            }

            if(!this.picUrl.equals("")) {
                output.writeString(3, this.picUrl);
            }

            if(!this.actionUrl.equals("")) {
                output.writeString(4, this.actionUrl);
            }

            if(!this.shareType.equals("")) {
                output.writeString(5, this.shareType);
            }

            if(!this.shareId.equals("")) {
                output.writeString(6, this.shareId);
            }

            if(!this.price.equals("")) {
                output.writeString(7, this.price);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field; a field added to one method must be added to the other
         * or the cached length will be wrong.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }

            if(!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }

            if(!this.picUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.picUrl);
            }

            if(!this.actionUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.actionUrl);
            }

            if(!this.shareType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.shareType);
            }

            if(!this.shareId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.shareId);
            }

            if(!this.price.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.price);
            }

            return size;
        }

        /**
         * Tags 10 to 58 in steps of 8 are fields 1 to 7 with wire type 2; for example 42 = 5 × 8 +
         * 2 selects shareType.
         */
        public BaseLiveMessage.ShareMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.content = input.readString();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.picUrl = input.readString();
                        break;
                    case 34:
                        this.actionUrl = input.readString();
                        break;
                    case 42:
                        this.shareType = input.readString();
                        break;
                    case 50:
                        this.shareId = input.readString();
                        break;
                    case 58:
                        this.price = input.readString();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static BaseLiveMessage.ShareMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveMessage.ShareMessage(), data);
        }

        public static BaseLiveMessage.ShareMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BaseLiveMessage.ShareMessage()).mergeFrom(input);
        }
    }

    /**
     * Holds repeated ShareGood messages in field 1; each element is written as its own
     * length-delimited field 1 entry.
     */
    final class ShareGoodsListMsg extends MessageNano {
        public BaseLiveMessage.ShareGood[] goodslist;
        private static volatile BaseLiveMessage.ShareGoodsListMsg[] _emptyArray;

        public static BaseLiveMessage.ShareGoodsListMsg[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new BaseLiveMessage.ShareGoodsListMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public ShareGoodsListMsg() {
            this.clear();
        }

        public BaseLiveMessage.ShareGoodsListMsg clear() {
            // Uses ShareGood's shared zero-length array instead of null, so a fresh message has an
            // empty list that mergeFrom copies from when it grows.
            this.goodslist = BaseLiveMessage.ShareGood.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null and empty arrays both write nothing, and null elements are skipped, so the
            // count read back can be smaller than the array length.
            if(this.goodslist != null && this.goodslist.length > 0) {
                for(int i = 0; i < this.goodslist.length; ++i) {
                    BaseLiveMessage.ShareGood element = this.goodslist[i];
                    if(element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Each element's size includes its tag and length prefix; the size computed for each
         * ShareGood is cached there and reused as its length prefix when writeTo writes it.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.goodslist != null && this.goodslist.length > 0) {
                for(int i = 0; i < this.goodslist.length; ++i) {
                    BaseLiveMessage.ShareGood element = this.goodslist[i];
                    if(element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        public BaseLiveMessage.ShareGoodsListMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if(tag == 0) {
                    return this;
                }

                if(tag == 10) {
                    // Counts this entry plus any that follow directly with the same tag 10, then
                    // rewinds, so the array grows once per run of consecutive entries; the count
                    // is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New elements go after the existing ones, so merging into a message that
                    // already has goods keeps them; runs split by other tags are appended on later
                    // passes.
                    int i = this.goodslist == null?0:this.goodslist.length;
                    BaseLiveMessage.ShareGood[] newArray = new BaseLiveMessage.ShareGood[i + arrayLength];
                    if(i != 0) {
                        System.arraycopy(this.goodslist, 0, newArray, 0, i);
                    }

                    // Example: 2 existing goods and a run of 3 give newArray length 5; this loop
                    // fills indices 2 and 3, reading the next tag after each, and index 4 is
                    // filled below.
                    while(i < newArray.length - 1) {
                        newArray[i] = new BaseLiveMessage.ShareGood();
                        input.readMessage(newArray[i]);
                        // Consumes the next element's tag, which the count above has already shown
                        // to be 10.
                        input.readTag();
                        ++i;
                    }

                    // The last element is read without consuming a following tag, so the outer
                    // loop's readTag sees whatever comes next.
                    newArray[i] = new BaseLiveMessage.ShareGood();
                    input.readMessage(newArray[i]);
                    // Assigned only after every read succeeds; if a read throws, goodslist keeps
                    // its previous array.
                    this.goodslist = newArray;
                } else if(!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static BaseLiveMessage.ShareGoodsListMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveMessage.ShareGoodsListMsg(), data);
        }

        public static BaseLiveMessage.ShareGoodsListMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BaseLiveMessage.ShareGoodsListMsg()).mergeFrom(input);
        }
    }

    /**
     * Five string fields numbered 1 to 5; it is the element type of ShareGoodsListMsg.goodslist
     * and can also be parsed alone.
     */
    final class ShareGood extends MessageNano {
        public String itemId;//商品ID
        public String itemName;//商品名称
        public String itemPic;//商品icon
        public String itemPrice;//价格
        public String itemUrl;//商品入口地址
        private static volatile BaseLiveMessage.ShareGood[] _emptyArray;

        /**
         * Its empty array is also used as the default goodslist of ShareGoodsListMsg.
         */
        public static BaseLiveMessage.ShareGood[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new BaseLiveMessage.ShareGood[0];
                    }
                }
            }

            return _emptyArray;
        }

        public ShareGood() {
            this.clear();
        }

        /**
         * Strings must stay non-null; writeTo and computeSerializedSize call equals on each one.
         */
        public BaseLiveMessage.ShareGood clear() {
            this.itemId = "";
            this.itemName = "";
            this.itemPic = "";
            this.itemPrice = "";
            this.itemUrl = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(!this.itemId.equals("")) {
                output.writeString(1, this.itemId);
            }

            if(!this.itemName.equals("")) {
                output.writeString(2, this.itemName);
            }

            if(!this.itemPic.equals("")) {
                output.writeString(3, this.itemPic);
            }

            if(!this.itemPrice.equals("")) {
                output.writeString(4, this.itemPrice);
            }

            if(!this.itemUrl.equals("")) {
                output.writeString(5, this.itemUrl);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!this.itemId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.itemId);
            }

            if(!this.itemName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.itemName);
            }

            if(!this.itemPic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.itemPic);
            }

            if(!this.itemPrice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.itemPrice);
            }

            if(!this.itemUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.itemUrl);
            }

            return size;
        }

        /**
         * When parsed as a nested element, readMessage limits input to the element's length, so
         * the 0 tag here marks the end of this element, not of the outer buffer.
         */
        public BaseLiveMessage.ShareGood mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.itemId = input.readString();
                        break;
                    case 18:
                        this.itemName = input.readString();
                        break;
                    case 26:
                        this.itemPic = input.readString();
                        break;
                    case 34:
                        this.itemPrice = input.readString();
                        break;
                    case 42:
                        this.itemUrl = input.readString();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static BaseLiveMessage.ShareGood parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveMessage.ShareGood(), data);
        }

        public static BaseLiveMessage.ShareGood parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BaseLiveMessage.ShareGood()).mergeFrom(input);
        }
    }

    /**
     * One int32 field; at its default 0 it encodes to zero bytes, and parsing an empty buffer
     * yields a message equal to a cleared one.
     */
    final class CloseGoodsShowCaseMsg extends MessageNano {
        public int unused; //无意义字段，PB必须有一个字段，占位
        private static volatile BaseLiveMessage.CloseGoodsShowCaseMsg[] _emptyArray;

        public static BaseLiveMessage.CloseGoodsShowCaseMsg[] emptyArray() {
            if(_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new BaseLiveMessage.CloseGoodsShowCaseMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public CloseGoodsShowCaseMsg() {
            this.clear();
        }

        public BaseLiveMessage.CloseGoodsShowCaseMsg clear() {
            this.unused = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.unused != 0) {
                output.writeInt32(1, this.unused);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.unused != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.unused);
            }

            return size;
        }

        /**
         * Tag 8 is field 1 as a varint; every other tag is skipped.
         */
        public BaseLiveMessage.CloseGoodsShowCaseMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.unused = input.readInt32();
                        break;
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * An empty array parses successfully into a default instance.
         */
        public static BaseLiveMessage.CloseGoodsShowCaseMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveMessage.CloseGoodsShowCaseMsg(), data);
        }

        public static BaseLiveMessage.CloseGoodsShowCaseMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new BaseLiveMessage.CloseGoodsShowCaseMsg()).mergeFrom(input);
        }
    }
}
