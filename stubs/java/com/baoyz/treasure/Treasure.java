// Stand-in for Treasure (com.baoyz.treasure): get() gives the generated implementation
// (<Interface>__Treasure, constructor (Context, Converter.Factory)) of a @Preferences interface,
// created by reflection, one per interface and application.
package com.baoyz.treasure;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Treasure {

    private static Converter.Factory converterFactory = new FastJsonConverterFactory();
    private static final Map<Class<?>, Object> cache = new HashMap<>();
    private static Context cacheContext;

    public static void setConverterFactory(Converter.Factory factory) {
        converterFactory = factory;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Context context, Class<T> type) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != cacheContext) {
            cache.clear();
            cacheContext = app;
        }
        Object preferences = cache.get(type);
        if (preferences == null) {
            try {
                Class<?> impl = Class.forName(type.getName() + "__Treasure", true, type.getClassLoader());
                preferences = impl.getConstructor(Context.class, Converter.Factory.class)
                        .newInstance(app, converterFactory);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("No generated class for " + type.getName(), e);
            }
            cache.put(type, preferences);
        }
        return (T) preferences;
    }
}
