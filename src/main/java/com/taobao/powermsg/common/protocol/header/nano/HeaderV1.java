/*
 * Defines a protobuf-nano message, Header, with ten scalar fields: six strings and four int32
 * values, numbered 1 to 10 on the wire. writeTo and computeSerializedSize skip every field still
 * at its default ("" or 0), so both must test the same conditions or the cached size will not
 * match the bytes written. mergeFrom reads tags until it sees 0 and assigns each known field,
 * skipping unknown ones through WireFormatNano. The parseFrom helpers build a fresh Header, which
 * the constructor clears, and then merge the input into it.
 */
package com.taobao.powermsg.common.protocol.header.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface HeaderV1 {
	public static final class Header extends MessageNano {

		/**
		 * Lazily created shared zero-length array, using double-checked locking on the library's
		 * init lock; volatile makes the published array visible to other threads without taking
		 * the lock.
		 */
		private static volatile Header[] cachedEmptyArray;
		public static Header[] emptyArray() {
			if (cachedEmptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cachedEmptyArray == null) {
						cachedEmptyArray = new Header[0];
					}
				}
			}
			return cachedEmptyArray;
		}
		
		/**
		 * The string fields must never be null, because writeTo and computeSerializedSize call
		 * equals on them and would throw NullPointerException.
		 */
		public String topic;
		public int priority;
		public int statusCode;
		public String sdkVersion;
		public String appVersion;
	    public String messageId;
	    public int subType;
	    public String userId;
	    public String token;
	    public int monitorTag;
	    
	    public Header() {
	    	clear();
	    }
	    
		/**
		 * Resets every field to its wire default, so a cleared Header serializes to zero bytes;
		 * cachedSize = -1 marks the cached serialized size as stale, forcing a recompute.
		 */
		public Header clear() {
	    	topic = "";
			priority = 0;
			statusCode = 0;
			sdkVersion = "";
			appVersion = "";
			messageId = "";
			subType = 0;
			userId = "";
			token = "";
			monitorTag = 0;
			cachedSize = -1;
			return this;
		}
	    
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// A field holding "" or 0 is not written at all, so after a round trip it reads back
			// as that same default; absent and default cannot be told apart.
			if (!topic.equals("")) {
				output.writeString(1, topic);
			}
			if (priority != 0) {
				output.writeInt32(2, priority);
			}
			if (statusCode != 0) {
				output.writeInt32(3, statusCode);
			}
			if (!sdkVersion.equals("")) {
				output.writeString(4, sdkVersion);
			}
			if (!appVersion.equals("")) {
				output.writeString(5, appVersion);
			}
			if (!messageId.equals("")) {
				output.writeString(6, messageId);
			}
			if (subType != 0) {
				output.writeInt32(7, subType);
			}
			if (!userId.equals("")) {
				output.writeString(8, userId);
			}
			if (!token.equals("")) {
				output.writeString(9, token);
			}
			if (monitorTag != 0) {
				output.writeInt32(10, monitorTag);
			}
			super.writeTo(output);
		}
	    
	    @Override
		protected int computeSerializedSize() {
			// The base size is included first so the total matches what super.writeTo adds at the
			// end of writeTo.
			int size = super.computeSerializedSize();
			if (!topic.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, topic);
			}
			if (priority != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, priority);
			}
			if (statusCode != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(3, statusCode);
			}
			if (!sdkVersion.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, sdkVersion);
			}
			if (!appVersion.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5, appVersion);
			}
			if (!messageId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, messageId);
			}
			if (subType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, subType);
			}
			if (!userId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8, userId);
			}
			if (!token.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(9, token);
			}
			if (monitorTag != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(10, monitorTag);
			}
			return size;
		}


		@Override
		public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
		        // Each tag is (fieldNumber << 3) | wireType: 10 = 1<<3|2 (field 1,
		        // length-delimited string), 16 = 2<<3|0 (field 2, varint), 80 = 10<<3|0 (field
		        // 10). A known field number sent with a different wire type falls to default.
		        int tag = input.readTag();
		        switch (tag) {
			        // readTag returns 0 at the end of the input, which ends a normal parse.
			        case 0:
			            return this;
			        case 10:
			        	// Fields are overwritten in place, so a field repeated in the input keeps
			        	// its last value, and fields absent from the input keep whatever the
			        	// object already held.
			        	topic = input.readString();
			            break;
			        case 16:
			        	priority = input.readInt32();
			            break;
			        case 24:
			        	statusCode = input.readInt32();
			            break;
			        case 34:
			        	sdkVersion = input.readString();
			            break;
			        case 42:
			        	appVersion = input.readString();
			            break;
			        case 50:
			        	messageId = input.readString();
			            break;
			        case 56:
			        	subType = input.readInt32();
			            break;
			        case 66:
			        	userId = input.readString();
			            break;
			        case 74:
			        	token = input.readString();
			            break;
			        case 80:
			        	monitorTag = input.readInt32();
			            break;
			        // Unrecognised tags are skipped rather than rejected; parseUnknownField
			        // returns false on an end-group tag, which also ends this message.
			        default: {
			            if (!WireFormatNano.parseUnknownField(input, tag)) {
			                return this;
			            }
			            break;
		        	}
		        }
			}
		}
		
		/**
		 * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a partially
		 * filled result.
		 */
		public static Header parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Header(), data);
		}
	
		public static Header parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new Header().mergeFrom(input);
		}
	}
}
