package unnamed;

import com.taobao.ju.track.param.JParamBuilder;

/**
 * A control's tracking parameters, built by chaining: of(control), put(key, value)..., build().
 */
public class UTParamBuilder {

    final JParamBuilder params;

    private UTParamBuilder(Object ctrl) {
        params = JParamBuilder.make(ctrl);
    }

    public static UTParamBuilder of(Object ctrl) {
        return new UTParamBuilder(ctrl);
    }

    public UTParamBuilder put(String key, Object value) {
        params.add(key, value);
        return this;
    }

    public UTParamBuilder build() {
        return this;
    }
}
