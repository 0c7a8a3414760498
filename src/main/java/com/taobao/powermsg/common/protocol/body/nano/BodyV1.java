/*
 * Protocol-buffer message classes built on the nano runtime, each holding public fields for one
 * payload record and converting it to and from the wire format. Every class follows the same
 * cycle: the constructor calls clear to set defaults and mark the cached size stale, writeTo emits
 * only fields that differ from their defaults, computeSerializedSize adds up the bytes of exactly
 * those fields, and mergeFrom reads tags until it gets 0. The write and size methods must stay in
 * step, because the runtime sizes its output buffer from the computed size before calling writeTo.
 * Each class also keeps a lazily built, shared zero-length array of its own type.
 */
package com.taobao.powermsg.common.protocol.body.nano;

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
 * Declares no methods of its own; it serves only as the enclosing scope for the nested message
 * classes.
 */
public abstract interface BodyV1
{
  /**
   * Five scalar fields numbered 1 to 5: strings at 1 and 5, int32 values at 2 and 3, and an int64
   * at 4.
   */
  public static final class BizMessage extends MessageNano
  {
    /**
     * Volatile so that a thread seeing a non-null value in emptyArray's double-checked init also
     * sees the fully built array.
     */
    private static volatile BizMessage[] _emptyArray;
    public String bizTag;
    public String ext;
    public int preSubType;
    public int source;
    public long timestamp;

    public static BizMessage[] emptyArray()
    {
      // Checked again inside the lock so that two threads racing past the first test build only
      // one array.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new BizMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public BizMessage()
    {
      clear();
    }

    public BizMessage clear()
    {
      this.bizTag = "";
      this.preSubType = 0;
      this.source = 0;
      this.timestamp = 0L;
      this.ext = "";
      // -1 marks the cached serialized size as stale, so the runtime recomputes it the next time
      // it is needed.
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Empty strings and zeros are the defaults and are left off the wire, so a reader that finds
      // them absent gets the same values from clear; the string fields must be non-null here
      // because equals is called on them.
      if (!this.bizTag.equals("")) {
        output.writeString(1, this.bizTag);
      }
      if (this.preSubType != 0) {
        output.writeInt32(2, this.preSubType);
      }
      if (this.source != 0) {
        output.writeInt32(3, this.source);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(4, this.timestamp);
      }
      if (!this.ext.equals("")) {
        output.writeString(5, this.ext);
      }
      super.writeTo(output);
    }

    /**
     * Must test exactly the conditions writeTo tests, or the computed size will not match the
     * bytes written.
     */
    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (!this.bizTag.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(1, this.bizTag);
      }
      if (this.preSubType != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(2, this.preSubType);
      }
      if (this.source != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(3, this.source);
      }
      if (this.timestamp != 0L) {
        i += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
      }
      if (!this.ext.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(5, this.ext);
      }
      return i;
    }

    public BizMessage mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        // A tag is field number * 8 + wire type: 10 is field 1 length-delimited, 16 is field 2
        // varint, and 42 is field 5 length-delimited.
        int i = input.readTag();
        switch (i)
        {
        // Unknown tags are skipped when parseUnknownField returns true; when it returns false,
        // control falls into case 0 and the merge ends with the fields read so far.
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        // readTag returns 0 at the end of input, which ends the merge.
        case 0:
          return this;
        // break leaves only the switch, so the loop goes on to the next tag; a field that appears
        // twice keeps its last value.
        case 10:
          this.bizTag = input.readString();
          break;
        case 16:
          this.preSubType = input.readInt32();
          break;
        case 24:
          this.source = input.readInt32();
          break;
        case 32:
          this.timestamp = input.readInt64();
          break;
        case 42:
          this.ext = input.readString();
        }
      }
    }

    /**
     * Merges into a fresh message, so fields absent from data keep the defaults that clear set.
     */
    public static BizMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new BizMessage(), data);
    }

    /**
     * Reads from the input's current position until readTag yields 0.
     */
    public static BizMessage parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new BizMessage().mergeFrom(input);
    }
  }

  /**
   * A single map field 1 from string keys to double values; null means there are no entries and
   * nothing is written.
   */
  public static final class ExpressionInfo extends MessageNano
  {
    private static volatile ExpressionInfo[] _emptyArray;
    public Map<String, Double> expression;

    /**
     * Same lazy pattern as in BizMessage; every caller gets the same zero-length instance.
     */
    public static ExpressionInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new ExpressionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public ExpressionInfo()
    {
      clear();
    }

    public ExpressionInfo clear()
    {
      // Left null rather than empty; mergeFrom passes it to mergeMapEntry together with a map
      // factory when the first entry arrives.
      this.expression = null;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.expression != null) {
        // Arguments are field 1, key type 9 (string) and value type 1 (double), using the standard
        // protobuf descriptor type numbers.
        InternalNano.serializeMapField(output, this.expression, 1, 9, 1);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      // Must use the same field, key and value types as writeTo.
      if (this.expression != null) {
        i += InternalNano.computeMapFieldSize(this.expression, 1, 9, 1);
      }
      return i;
    }

    public ExpressionInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      // Fetched once per merge and reused for every map entry.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      for (;;)
      {
        int i = input.readTag();
        switch (i)
        {
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        case 0:
          return this;
        // Case 10 has no body and falls out of the switch, so only tag 10 reaches the map-entry
        // read below; every other path either continues or returns.
        case 10:
        }
        // Each entry is its own length-delimited record with key tag 10 and value tag 17 (field 2,
        // 64-bit); entries merge into the existing map, so a repeated key takes the later value.
        this.expression = InternalNano.mergeMapEntry(input, this.expression, mapFactory, 9, 1, null, 10, 17);
      }
    }

    public static ExpressionInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new ExpressionInfo(), data);
    }

    public static ExpressionInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new ExpressionInfo().mergeFrom(input);
    }
  }

  /**
   * Two scalar fields: an int64 at number 1 and an int32 at number 2.
   */
  public static final class PageRequest extends MessageNano
  {
    private static volatile PageRequest[] _emptyArray;
    public long index;
    public int pageSize;

    public static PageRequest[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new PageRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public PageRequest()
    {
      clear();
    }

    public PageRequest clear()
    {
      this.index = 0L;
      this.pageSize = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // A zero index is not written, so after a round trip it cannot be told apart from an absent
      // one.
      if (this.index != 0L) {
        output.writeInt64(1, this.index);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (this.index != 0L) {
        i += CodedOutputByteBufferNano.computeInt64Size(1, this.index);
      }
      if (this.pageSize != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
      }
      return i;
    }

    public PageRequest mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int i = input.readTag();
        switch (i)
        {
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        case 0:
          return this;
        // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint.
        case 8:
          this.index = input.readInt64();
          break;
        case 16:
          this.pageSize = input.readInt32();
        }
      }
    }

    public static PageRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new PageRequest(), data);
    }

    public static PageRequest parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new PageRequest().mergeFrom(input);
    }
  }

  /**
   * Four int32 fields numbered 2 to 5; a field 1 found on the wire is handled as unknown and
   * skipped.
   */
  public static final class PermissionInfo extends MessageNano
  {
    private static volatile PermissionInfo[] _emptyArray;
    public int periodTime;
    public int permission;
    public int subType;
    public int type;

    public static PermissionInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new PermissionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public PermissionInfo()
    {
      clear();
    }

    public PermissionInfo clear()
    {
      this.permission = 0;
      this.periodTime = 0;
      this.type = 0;
      this.subType = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.permission != 0) {
        output.writeInt32(2, this.permission);
      }
      if (this.periodTime != 0) {
        output.writeInt32(3, this.periodTime);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      if (this.subType != 0) {
        output.writeInt32(5, this.subType);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (this.permission != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(2, this.permission);
      }
      if (this.periodTime != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(3, this.periodTime);
      }
      if (this.type != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      if (this.subType != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(5, this.subType);
      }
      return i;
    }

    public PermissionInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int i = input.readTag();
        switch (i)
        {
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        case 0:
          return this;
        // Tags 16, 24, 32 and 40 are fields 2 to 5 as varints and must match the numbers used in
        // writeTo.
        case 16:
          this.permission = input.readInt32();
          break;
        case 24:
          this.periodTime = input.readInt32();
          break;
        case 32:
          this.type = input.readInt32();
          break;
        case 40:
          this.subType = input.readInt32();
        }
      }
    }

    public static PermissionInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new PermissionInfo(), data);
    }

    public static PermissionInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new PermissionInfo().mergeFrom(input);
    }
  }

  /**
   * Strings at fields 1 and 3 and int32 values at fields 2 and 4.
   */
  public static final class RoleInfo extends MessageNano
  {
    private static volatile RoleInfo[] _emptyArray;
    public String bizTag;
    public String from;
    public int period;
    public int role;

    public static RoleInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new RoleInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public RoleInfo()
    {
      clear();
    }

    public RoleInfo clear()
    {
      this.from = "";
      this.role = 0;
      this.bizTag = "";
      this.period = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // A null string here would throw on equals; clear starts both strings as empty.
      if (!this.from.equals("")) {
        output.writeString(1, this.from);
      }
      if (this.role != 0) {
        output.writeInt32(2, this.role);
      }
      if (!this.bizTag.equals("")) {
        output.writeString(3, this.bizTag);
      }
      if (this.period != 0) {
        output.writeInt32(4, this.period);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (!this.from.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(1, this.from);
      }
      if (this.role != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(2, this.role);
      }
      if (!this.bizTag.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(3, this.bizTag);
      }
      if (this.period != 0) {
        i += CodedOutputByteBufferNano.computeInt32Size(4, this.period);
      }
      return i;
    }

    public RoleInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int i = input.readTag();
        switch (i)
        {
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        case 0:
          return this;
        case 10:
          this.from = input.readString();
          break;
        case 16:
          this.role = input.readInt32();
          break;
        // 26 is field 3 length-delimited and 32 is field 4 as a varint.
        case 26:
          this.bizTag = input.readString();
          break;
        case 32:
          this.period = input.readInt32();
        }
      }
    }

    public static RoleInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new RoleInfo(), data);
    }

    public static RoleInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new RoleInfo().mergeFrom(input);
    }
  }

  /**
   * Scalar fields 2 to 5 plus a repeated string field 6; a field 1 on the wire is skipped as
   * unknown.
   */
  public static final class SendMessage extends MessageNano
  {
    private static volatile SendMessage[] _emptyArray;
    public String from;
    public boolean sendFullTags;
    public String[] sendTags;
    public long timestamp;
    public String to;

    public static SendMessage[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new SendMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public SendMessage()
    {
      clear();
    }

    public SendMessage clear()
    {
      this.from = "";
      this.to = "";
      this.timestamp = 0L;
      this.sendFullTags = false;
      // Starts as a shared empty array, so the first append in mergeFrom begins at length 0.
      this.sendTags = WireFormatNano.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!this.from.equals("")) {
        output.writeString(2, this.from);
      }
      if (!this.to.equals("")) {
        output.writeString(3, this.to);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(4, this.timestamp);
      }
      // False is the default and is not written.
      if (this.sendFullTags) {
        output.writeBool(5, this.sendFullTags);
      }
      // Null entries are skipped here and in computeSerializedSize alike, so the two agree; each
      // remaining string goes out as its own field-6 record.
      if ((this.sendTags != null) && (this.sendTags.length > 0))
      {
        int j = 0;
        while (j < this.sendTags.length)
        {
          String str = this.sendTags[j];
          if (str != null) {
            output.writeString(6, str);
          }
          j++;
        }
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (!this.from.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(2, this.from);
      }
      if (!this.to.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(3, this.to);
      }
      if (this.timestamp != 0L) {
        i += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
      }
      if (this.sendFullTags) {
        i += CodedOutputByteBufferNano.computeBoolSize(5, this.sendFullTags);
      }
      // k adds up the string bytes with their length prefixes, and m counts the strings that are
      // written.
      if ((this.sendTags != null) && (this.sendTags.length > 0))
      {
        int k = 0;
        int m = 0;
        for (int j = 0; j < this.sendTags.length; j++)
        {
          String str = this.sendTags[j];
          if (str != null)
          {
            m++;
            k += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
          }
        }
        // each non-null tag adds a one-byte field tag
        i = i + k + m * 1;
      }
      return i;
    }

    public SendMessage mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int i = input.readTag();
        switch (i)
        {
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        case 0:
          return this;
        // Tag 18 is field 2 length-delimited; because this class numbers its fields from 2, its
        // tags differ from those of other classes with similarly named fields.
        case 18:
          this.from = input.readString();
          break;
        case 26:
          this.to = input.readString();
          break;
        case 32:
          this.timestamp = input.readInt64();
          break;
        case 40:
          this.sendFullTags = input.readBool();
          break;
        case 50:
          // Counts the run of back-to-back tag-50 entries starting at the one just read, without
          // consuming them, so the array is sized once.
          int k = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int j;
          if (this.sendTags == null)
          {
            j = 0;
          }
          else
          {
            j = this.sendTags.length;
          }
          // Appends to any tags already present, so merging twice joins the two lists; for
          // example, 1 existing tag and 3 incoming give an array of 4 with the new ones at indexes
          // 1 to 3.
          String[] tags = new String[k + j];
          if (j != 0) {
            System.arraycopy(this.sendTags, 0, tags, 0, j);
          }
          // Between strings, the next tag is read and discarded because it is known to be 50; the
          // last string is read without one, so the outer readTag sees the field that follows.
          while (j < tags.length - 1)
          {
            tags[j] = input.readString();
            input.readTag();
            j++;
          }
          tags[j] = input.readString();
          this.sendTags = tags;
        }
      }
    }

    public static SendMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new SendMessage(), data);
    }

    public static SendMessage parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new SendMessage().mergeFrom(input);
    }
  }

  /**
   * One string field 1; an empty string is treated as absent.
   */
  public static final class TraceInfo extends MessageNano
  {
    private static volatile TraceInfo[] _emptyArray;
    public String traceId;

    public static TraceInfo[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new TraceInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public TraceInfo()
    {
      clear();
    }

    public TraceInfo clear()
    {
      this.traceId = "";
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (!this.traceId.equals("")) {
        output.writeString(1, this.traceId);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (!this.traceId.equals("")) {
        i += CodedOutputByteBufferNano.computeStringSize(1, this.traceId);
      }
      return i;
    }

    public TraceInfo mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int i = input.readTag();
        switch (i)
        {
        default:
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        case 0:
          return this;
        // As in ExpressionInfo, case 10 falls out of the switch to the read below, so traceId is
        // set only for tag 10.
        case 10:
        }
        this.traceId = input.readString();
      }
    }

    public static TraceInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new TraceInfo(), data);
    }

    public static TraceInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new TraceInfo().mergeFrom(input);
    }
  }
}
