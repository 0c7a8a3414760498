/*
 * Encodes objects into a compact binary body and decodes such bodies back into objects. It works
 * by reflection over the fields that carry a positive @Sort value, taken in ascending Sort order.
 * Long, Integer and Boolean are written as one variable-length number from NumberUtil, String and
 * BigDecimal as a length number followed by UTF-8 bytes, and a list as an element count followed
 * by its elements. A list annotated with @DescribeField holds Integer type codes, and a later list
 * whose Sort value equals that DescribeField value is read and written with those types, index by
 * index. Reading uses one ArraycopyExt cursor shared by every field of a body.
 */
package com.taobao.wireless.amp.im.api.service;

import com.taobao.wireless.amp.im.api.annotation.DescribeField;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.annotation.Sort;
import com.taobao.wireless.amp.im.api.enu.ParamType;
import com.taobao.wireless.amp.im.api.model.Result;
import com.taobao.wireless.amp.im.api.util.ArraycopyExt;
import com.taobao.wireless.amp.im.api.util.FieldUtil;
import com.taobao.wireless.amp.im.api.util.NumberUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * protocol body parse
 */
@Id(1)
public class AMPProtocolEnvelopeDefaultServiceImpl implements AMPProtocolEnvelopeService {

    public static final String        DEFAULT_CHARSET = "UTF-8";
    /**
     * Written in place of any null value, whatever the field or element type.
     */
    public static final byte[]        NULL_BYTES      = { 0 };
    /**
     * Created eagerly; the constructor is private, so getInstance is the only way to reach an
     * instance.
     */
    private static AMPProtocolEnvelopeDefaultServiceImpl instance        = new AMPProtocolEnvelopeDefaultServiceImpl();

    private AMPProtocolEnvelopeDefaultServiceImpl() {

    }

    public static AMPProtocolEnvelopeDefaultServiceImpl getInstance() {
        return instance;
    }

    /**
     * Creates the target through its no-argument constructor, then fills each field from a single
     * cursor starting at offset 0, so fields must be read in exactly the order toBodyBytes wrote
     * them. The first failing field stops the parse with that field's message. Any exception,
     * including reflection errors or a missing type map for a list, becomes the result message and
     * the result stays unsuccessful.
     */
    @Override
    public <T> Result<T> parseBody(byte[] bodyBytes, Class<T> clazz) {
        Result<T> result = new Result<T>();
        try {
            T t = clazz.newInstance();
            List<Field> fields = FieldUtil.getSortFieldList(clazz);
            // Filled by describing lists and read by the lists they describe; it lives only for
            // this one body.
            Map<Long, Map<Integer, Class<?>>> valueTypeIdMapping = new HashMap<Long, Map<Integer, Class<?>>>();
            ArraycopyExt arraycopy = new ArraycopyExt();
            for (Field field : fields) {
                Object value = null;
                // Non-list fields go through parseValue, which accepts only String, BigDecimal,
                // Long, Integer and Boolean.
                if (!List.class.isAssignableFrom(field.getType())) {
                    Result<Object> parseResult = parseValue(bodyBytes, arraycopy, field.getType());
                    if (!parseResult.isSuccess()) {
                        result.setMessage(parseResult.getMessage());
                        return result;
                    }
                    value = parseResult.getValue();
                } else {
                    Result<List<Object>> parseResult = parseListField(bodyBytes, arraycopy, field, valueTypeIdMapping);
                    if (!parseResult.isSuccess()) {
                        result.setMessage(parseResult.getMessage());
                        return result;
                    }
                    value = parseResult.getValue();
                }
                field.set(t, value);
            }
            result.setValue(t);
            result.setSuccess(true);
        } catch (Exception e) {
            result.setMessage(e.getMessage());
        }

        return result;
    }

    private static Result<List<Object>> parseListField(byte[] bytes, ArraycopyExt arraycopy, Field field,
                                                       Map<Long, Map<Integer, Class<?>>> valueTypeIdMapping) {
        Result<List<Object>> result = new Result<List<Object>>();
        List<Object> list = new ArrayList<Object>();
        DescribeField dfa = field.getAnnotation(DescribeField.class);
        Sort s = field.getAnnotation(Sort.class);

        // A size of zero or less from NumberUtil means no count could be read, and the list fails.
        int valueTypeSize = NumberUtil.parseFirstVarLongSize(bytes, arraycopy.getOffset());
        if (valueTypeSize > 0) {
            byte[] valueTypeBytes = new byte[valueTypeSize];
            arraycopy.copy(bytes, valueTypeBytes, 0, valueTypeSize);
            Long valueTypeLong = NumberUtil.toLong(valueTypeBytes);
            // A zero count yields an empty list; for a describing list it also stores an empty
            // type map.
            for (int i = 0; i < valueTypeLong; i++) {
                Class<?> fieldType = Integer.class;
                if (dfa == null) {
                    // s is not null here because getSortFieldList keeps only fields carrying
                    // @Sort.
                    Map<Integer, Class<?>> typeMapping = valueTypeIdMapping.get(s.value());
                    fieldType = typeMapping.get(i);
                }
                Result<Object> parseResult = parseValue(bytes, arraycopy, fieldType);
                if (!parseResult.isSuccess()) {
                    result.setMessage(parseResult.getMessage());
                    return result;
                }
                list.add(parseResult.getValue());

            }
            if (dfa != null) {
                valueTypeIdMapping.put(dfa.value(), buildTypeMap(list));
            }
            result.setValue(list);
            result.setSuccess(true);
            return result;
        } else {
            result.setMessage("error parse long size");
            return result;
        }
    }

    /**
     * Every value starts with a variable-length number. For scalars that number is the value
     * itself; for String and BigDecimal it is the byte length of the UTF-8 text that follows. The
     * cursor advances past the number, and also past the text when there is some.
     */
    private static Result<Object> parseValue(byte[] bytes, ArraycopyExt arraycopy, Class<?> type) {
        Result<Object> result = new Result<Object>();

        try {
            int size = NumberUtil.parseFirstVarLongSize(bytes, arraycopy.getOffset());
            if (size > 0) {
                byte[] sizeBytes = new byte[size];
                arraycopy.copy(bytes, sizeBytes, 0, size);
                Long sizeLong = NumberUtil.toLong(sizeBytes);
                Object o = sizeLong;
                if (sizeLong == null) {
                    result.setMessage("parse error for clazz:" + type);
                    return result;
                }
                if (String.class.isAssignableFrom(type) || BigDecimal.class.isAssignableFrom(type)) {
                    // A zero length decodes as null and reads no text bytes.
                    if (sizeLong == 0) {
                        result.setSuccess(true);
                        result.setValue(null);
                        return result;
                    }
                    // Rejects negative lengths and lengths longer than the bytes left after the
                    // prefix, before any array is allocated. For example, with 10 bytes and the
                    // cursor at 8, a length of 3 fails.
                    if (sizeLong < 0 || sizeLong > bytes.length - arraycopy.getOffset()) {
                        result.setMessage("parse error for clazz:" + type);
                        return result;
                    }
                    byte[] vBs = new byte[sizeLong.intValue()];
                    byte[] str2 = vBs;
                    arraycopy.copy(bytes, str2, 0, vBs.length);
                    String str = new String(str2, DEFAULT_CHARSET);
                    if (BigDecimal.class.isAssignableFrom(type)) {
                        o = new BigDecimal(str.toString());
                    } else {
                        o = str;
                    }

                } else if (Long.class.isAssignableFrom(type)) {
                    o = sizeLong;
                } else if (Integer.class.isAssignableFrom(type)) {
                    // Integer keeps only the low 32 bits of the decoded number, through intValue.
                    o = sizeLong.intValue();
                } else if (Boolean.class.isAssignableFrom(type)) {
                    // Only exactly 1 means true; 0 and every other number mean false.
                    o = sizeLong == 1? true : false;
                } else {
                    result.setMessage("not support type. " + type);
                    return result;
                }
                result.setSuccess(true);
                result.setValue(o);
            } else {
                result.setMessage("error parse long size");
                return result;
            }
        } catch (Exception e) {
            result.setMessage(e.getMessage());
        }
        return result;

    }

    /**
     * Encodes fields in ascending Sort order and joins the pieces with no separators, so the
     * reader must use the same class. A field of any type other than the five scalars or List
     * stops the loop: that field and all later ones are left out, and the result still succeeds.
     * An exception, for example from a null obj, becomes the result message.
     */
    @Override
    public Result<byte[]> toBodyBytes(Object obj) {
        Result<byte[]> result = new Result<byte[]>();
        try {
            List<byte[]> bodyList = new ArrayList<byte[]>();
            List<Field> fields = FieldUtil.getSortFieldList(obj.getClass());
            Map<Long, Map<Integer, Class<?>>> valueTypeIdMapping = new HashMap<Long, Map<Integer, Class<?>>>();
            for (Field f : fields) {
                Object fieldValue = f.get(obj);
                if (Long.class.isAssignableFrom(f.getType()) || Integer.class.isAssignableFrom(f.getType())
                    || Boolean.class.isAssignableFrom(f.getType())
                    || String.class.isAssignableFrom(f.getType())
                    || BigDecimal.class.isAssignableFrom(f.getType())) {
                    // Passing null lets encodeValue choose the encoding from the value's runtime
                    // class.
                    Result<byte[]> checkBytesResult = encodeValue(fieldValue, null);
                    if (!checkBytesResult.isSuccess()) {
                        result.setMessage(checkBytesResult.getMessage());
                        return result;
                    } else {
                        bodyList.add(checkBytesResult.getValue());
                    }
                } else if (List.class.isAssignableFrom(f.getType())) {
                    Result<byte[]> checkBytesResult = encodeListField(obj, f, valueTypeIdMapping);
                    if (!checkBytesResult.isSuccess()) {
                        result.setMessage(checkBytesResult.getMessage());
                        return result;
                    } else {
                        bodyList.add(checkBytesResult.getValue());
                    }
                } else {
                    break;
                }
            }

            result.setSuccess(true);
            result.setValue(concatBytes(bodyList));
        } catch (Exception e) {
            result.setMessage(e.getMessage());
        }

        return result;
    }

    private static Result<byte[]> encodeListField(Object obj, Field field,
                                                  Map<Long, Map<Integer, Class<?>>> valueTypeIdMapping) {
        Result<byte[]> result = new Result<byte[]>();
        List<byte[]> byteCacheList = new ArrayList<byte[]>();

        try {
            List<?> listLValue = (List<?>) field.get(obj);
            DescribeField filedAnn = field.getAnnotation(DescribeField.class);
            if (filedAnn != null) {
                Map<Integer/* valueindex */, Class<?>> typeClassMapping = buildTypeMap(listLValue);
                valueTypeIdMapping.put(filedAnn.value(), typeClassMapping);
            }
            Sort s = field.getAnnotation(Sort.class);
            // A null or empty list writes no bytes at all, not even a zero count.
            if (listLValue != null && listLValue.size() > 0) {
                byteCacheList.add(NumberUtil.toBytes(new Long(listLValue.size())));
                for (int i = 0; i < listLValue.size(); i++) {
                    Class<?> encodeType = Integer.class;
                    if (filedAnn == null) {
                        Map<Integer, Class<?>> typeClassMapping = valueTypeIdMapping.get(s.value());
                        encodeType = typeClassMapping.get(i);
                    }
                    // An index with no entry in the type map fails the whole body.
                    if (encodeType == null) {
                        result.setMessage("no value type for list index " + i);
                        return result;
                    }
                    Result<byte[]> checkBytesResult = encodeValue(listLValue.get(i), encodeType);
                    if (!checkBytesResult.isSuccess()) {
                        result.setMessage(checkBytesResult.getMessage());
                        return result;
                    }
                    byteCacheList.add(checkBytesResult.getValue());
                }
            }
            result.setValue(concatBytes(byteCacheList));
            result.setSuccess(true);

        } catch (Exception e) {
            result.setMessage(e.getMessage());
        }
        return result;
    }

    /**
     * Maps each index to the class ParamType returns for the Integer code at that index. Any
     * exception, such as a non-Integer element, is swallowed and the entries built so far are
     * returned, so the map may be partial or empty.
     */
    private static Map<Integer, Class<?>> buildTypeMap(List<?> listLValue) {
        Map<Integer, Class<?>> typeClassMapping = new HashMap<Integer, Class<?>>();
        try {
            if (listLValue != null && !listLValue.isEmpty()) {
                int listLValueSize = Integer.valueOf(listLValue.size());

                for (int i = 0; i < listLValueSize; i++) {
                    Class<?> type = ParamType.getTypeClass((Integer) listLValue.get(i));
                    typeClassMapping.put(i, type);
                }
            }

        } catch (Exception e) {
        }

        return typeClassMapping;
    }

    /**
     * Null becomes NULL_BYTES whatever encodeType is. Otherwise encodeType, or the value's own
     * class when encodeType is null, picks the form. String and BigDecimal write toString() as a
     * UTF-8 length plus bytes, so "ab" gives the number 2 followed by two bytes. Long and Integer
     * write the number itself, and Boolean writes 1 or 0.
     */
    private static Result<byte[]> encodeValue(Object fieldValue, Class<?> encodeType) {
        Result<byte[]> result = new Result<byte[]>();
        try {
            if (fieldValue == null) {
                result.setSuccess(true);
                result.setValue(NULL_BYTES);
                return result;
            }

            byte[] keyLengthBs;
            List<byte[]> byteCacheList = new ArrayList<byte[]>();
            if (encodeType == null) {
                encodeType = fieldValue.getClass();
            }
            if (String.class.isAssignableFrom(encodeType) || BigDecimal.class.isAssignableFrom(encodeType)) {
                keyLengthBs = fieldValue.toString().getBytes(DEFAULT_CHARSET);
                byteCacheList.add(NumberUtil.toBytes(new Long(keyLengthBs.length)));
                byteCacheList.add(keyLengthBs);
            } else if (Long.class.isAssignableFrom(encodeType) || Integer.class.isAssignableFrom(encodeType)
                       || Boolean.class.isAssignableFrom(encodeType)) {
                Long long1 = null;
                if (Long.class.isAssignableFrom(encodeType)) {
                    long1 = (Long) fieldValue;
                } else if (Integer.class.isAssignableFrom(encodeType)) {
                    // Converts through the text form, so any value whose toString is a decimal
                    // number is accepted here, not only an Integer.
                    long1 = Long.valueOf(fieldValue.toString());
                } else if (Boolean.class.isAssignableFrom(encodeType)) {
                    Boolean b = (Boolean) fieldValue;
                    long1 = b ? 1L : 0L;
                }
                keyLengthBs = NumberUtil.toBytes(long1);
                byteCacheList.add(keyLengthBs);
            } else {
                // unsupported types still count as success, with no bytes written
                result.setMessage("not support type " + encodeType);
            }
            result.setSuccess(true);
            result.setValue(concatBytes(byteCacheList));

        } catch (Exception e) {
            result.setMessage(e.getMessage());
        }
        return result;
    }

    /**
     * Joins the arrays in list order into one new array sized to their total length; an empty list
     * gives an empty array.
     */
    private static byte[] concatBytes(List<byte[]> byteCacheList) {
        int totalLength = 0;
        for (byte[] bs : byteCacheList) {
            totalLength += bs.length;
        }
        byte[] tempBs = new byte[totalLength];
        int offSet = 0;
        for (byte[] bs : byteCacheList) {
            System.arraycopy(bs, 0, tempBs, offSet, bs.length);
            offSet += bs.length;
        }
        return tempBs;
    }

    /**
     * Accepts versions 10 through 19.
     */
    @Override
    public boolean isSuportVersion(long version) {
        return version >= 10 && version < 20;
    }

}
