// Stand-in for xBus (com.mcxiaoke.bus): an event bus. register() finds the @BusReceiver methods of
// an object (its class and superclasses) by reflection; post() calls every receiver whose
// parameter type accepts the event, on the main thread.
package com.mcxiaoke.bus;

import android.os.Handler;
import android.os.Looper;

import com.mcxiaoke.bus.annotation.BusReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Bus {

    private static final Bus DEFAULT = new Bus();

    /** Receivers by registered object, in registration order. */
    private final Map<Object, List<Method>> receivers = new IdentityHashMap<>();
    private final List<Object> targets = new ArrayList<>();

    public static Bus getDefault() {
        return DEFAULT;
    }

    /**
     * Registering an object that is already registered changes nothing.
     */
    public synchronized void register(Object target) {
        if (receivers.containsKey(target)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(BusReceiver.class) && method.getParameterTypes().length == 1
                        && seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        receivers.put(target, methods);
        targets.add(target);
    }

    /**
     * Unregistering an object that is not registered does nothing.
     */
    public synchronized void unregister(Object target) {
        if (receivers.remove(target) != null) {
            for (int i = 0; i < targets.size(); i++) {
                if (targets.get(i) == target) {
                    targets.remove(i);
                    break;
                }
            }
        }
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Object> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(targets);
        }
        for (Object target : snapshot) {
            List<Method> methods;
            synchronized (this) {
                methods = receivers.get(target);
            }
            if (methods == null) {
                continue; // unregistered by an earlier receiver of this event
            }
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    try {
                        method.invoke(target, event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }
}
