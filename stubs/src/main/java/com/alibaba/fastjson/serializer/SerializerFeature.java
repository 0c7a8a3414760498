// Stand-in for fastjson's SerializerFeature: accepted and ignored (the writer never loops on references).
package com.alibaba.fastjson.serializer;

public enum SerializerFeature {
    DisableCircularReferenceDetect
}
