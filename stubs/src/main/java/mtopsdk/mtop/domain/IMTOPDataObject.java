// Stand-in for mtopsdk's IMTOPDataObject: marks a request object; its fields become the API's params.
package mtopsdk.mtop.domain;

import java.util.Map;

public interface IMTOPDataObject {

    default boolean useWua() {
        return false;
    }

    default Map<String, String> getInnerMap() {
        return null;
    }

    default void setInnerMap(Map<String, String> innerMap) {
    }

    default String methodType() {
        return MethodEnum.GET.getMethod();
    }
}
