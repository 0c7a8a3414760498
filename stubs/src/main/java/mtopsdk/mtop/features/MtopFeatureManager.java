// Stand-in for mtopsdk's MtopFeatureManager: names the client features a caller can switch.
package mtopsdk.mtop.features;

public class MtopFeatureManager {

    public enum MtopFeatureEnum {
        SUPPORT_RELATIVE_URL
    }
}
