// Stand-in for the Firebase app's components: one instance of each.
package y6;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public c_2() {
        components.put(m7.t_2.class, new m7.t_2());
    }

    public Object a(Class<?> type) {
        return components.get(type);
    }
}
