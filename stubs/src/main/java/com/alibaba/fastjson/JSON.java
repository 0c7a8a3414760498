// Stand-in for fastjson's JSON facade: parsing, bean binding and writing are handed to Jackson.
package com.alibaba.fastjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.std.UntypedObjectDeserializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class JSON {

    static final ObjectMapper MAPPER = JsonMapper.builder()
            .annotationIntrospector(new JSONFieldIntrospector())
            .disable(MapperFeature.USE_GETTERS_AS_SETTERS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT)
            .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .enable(JsonReadFeature.ALLOW_SINGLE_QUOTES, JsonReadFeature.ALLOW_UNQUOTED_FIELD_NAMES)
            .defaultPropertyInclusion(JsonInclude.Value.construct(JsonInclude.Include.NON_NULL, JsonInclude.Include.NON_NULL))
            .addModule(new SimpleModule().addDeserializer(Object.class, new UntypedObjectDeserializer(
                    TypeFactory.defaultInstance().constructType(JSONArray.class), TypeFactory.defaultInstance().constructType(JSONObject.class)))
                    .addDeserializer(String.class, new TextDeserializer()))
            .build();

    /** A String field takes an array or object as its JSON text, as fastjson does (an envelope's ret list). */
    private static class TextDeserializer extends com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer<String> {
        TextDeserializer() {
            super(String.class);
        }

        @Override
        public String deserialize(com.fasterxml.jackson.core.JsonParser parser, com.fasterxml.jackson.databind.DeserializationContext context)
                throws java.io.IOException {
            if (parser.isExpectedStartArrayToken() || parser.isExpectedStartObjectToken()) {
                return parser.readValueAsTree().toString();
            }
            return com.fasterxml.jackson.databind.deser.std.StringDeserializer.instance.deserialize(parser, context);
        }
    }

    public static Object parse(String text) {
        return read(text, MAPPER.constructType(Object.class));
    }

    public static JSONObject parseObject(String text) {
        return read(text, MAPPER.constructType(JSONObject.class));
    }

    /** The UTF-8 text of the bytes, parsed as parseObject(String, Class) does. */
    public static <T> T parseObject(byte[] bytes, Class<T> clazz) {
        return bytes == null ? null : parseObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8), clazz);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return read(text, MAPPER.constructType(clazz));
    }

    public static <T> T parseObject(String text, Type type) {
        return read(text, MAPPER.constructType(type));
    }

    public static <T> T parseObject(String text, TypeReference<T> type) {
        return read(text, MAPPER.constructType(type.getType()));
    }

    public static JSONArray parseArray(String text) {
        return read(text, MAPPER.constructType(JSONArray.class));
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return read(text, MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    public static String toJSONString(Object object, SerializerFeature... features) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (Exception e) {
            throw new JSONException("toJSONString error: " + e.getMessage(), e);
        }
    }

    public static String toJSONString(Object object, boolean prettyFormat) {
        try {
            return prettyFormat ? MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(object) : MAPPER.writeValueAsString(object);
        } catch (Exception e) {
            throw new JSONException("toJSONString error: " + e.getMessage(), e);
        }
    }

    public static byte[] toJSONBytes(Object object, SerializerFeature... features) {
        return toJSONString(object).getBytes(StandardCharsets.UTF_8);
    }

    public static Object toJSON(Object object) {
        return convert(object, MAPPER.constructType(Object.class));
    }

    public static <T> T toJavaObject(JSON json, Class<T> clazz) {
        return convert(json, MAPPER.constructType(clazz));
    }

    public String toJSONString() {
        return toJSONString(this);
    }

    public <T> T toJavaObject(Class<T> clazz) {
        return toJavaObject(this, clazz);
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    static <T> T convert(Object value, JavaType type) {
        if (value == null) {
            return null;
        }
        try {
            return MAPPER.readValue(MAPPER.treeAsTokens(MAPPER.valueToTree(value)), type);
        } catch (Exception e) {
            throw new JSONException("can not cast to " + type + ": " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(String text, JavaType type) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            if (type.getRawClass() == String.class) {
                // as fastjson: an object or array read as a String gives its JSON text
                com.fasterxml.jackson.databind.JsonNode node = MAPPER.readTree(text);
                return (T) (node.isNull() ? null : node.isValueNode() ? node.asText() : node.toString());
            }
            return MAPPER.readValue(text, type);
        } catch (Exception e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    private static class JSONFieldIntrospector extends JacksonAnnotationIntrospector {

        @Override
        public PropertyName findNameForSerialization(Annotated a) {
            JSONField field = a.getAnnotation(JSONField.class);
            return field != null && !field.name().isEmpty() ? PropertyName.construct(field.name()) : super.findNameForSerialization(a);
        }

        @Override
        public PropertyName findNameForDeserialization(Annotated a) {
            JSONField field = a.getAnnotation(JSONField.class);
            return field != null && !field.name().isEmpty() ? PropertyName.construct(field.name()) : super.findNameForDeserialization(a);
        }

        @Override
        public JsonProperty.Access findPropertyAccess(Annotated a) {
            JSONField field = a.getAnnotation(JSONField.class);
            return field != null && !field.serialize() ? JsonProperty.Access.WRITE_ONLY : super.findPropertyAccess(a);
        }
    }
}
