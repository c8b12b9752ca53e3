// Stand-in for Gson's internal.reflect.ReflectionHelper (com.google.code.gson:gson 2.10), absent from the Gson
// version used here: names a constructor in error messages and holds the reflection accessor.
package reflection;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static final ReflectionAccessor accessor = ReflectionAccessor.getInstance();

    private ReflectionHelper() {
    }

    /** "pkg.Type#Type(int, java.lang.String)" */
    public static String describe(Constructor constructor) {
        StringBuilder name = new StringBuilder(constructor.getDeclaringClass().getName()).append('#')
                .append(constructor.getDeclaringClass().getSimpleName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            name.append(i == 0 ? "" : ", ").append(types[i].getName());
        }
        return name.append(')').toString();
    }
}
