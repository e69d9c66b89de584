package com.mob.tools.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Replacement for MobTools' reflection helper (no registry serves the SDK): calls a public method
 * of an object by name.
 */
public class ReflectHelper {

    /** Calls the first method of that name whose parameters take the arguments. */
    public static Object invokeInstanceMethod(Object receiver, String name, Object[] args) throws Throwable {
        for (Method method : receiver.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(receiver, args);
                } catch (IllegalArgumentException e) {
                    // another overload may take these arguments
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(receiver.getClass().getName() + "." + name);
    }

    public static Object invokeInstanceMethod(Object receiver, String name, Object[] args, Class<?>[] types)
            throws Throwable {
        try {
            return receiver.getClass().getMethod(name, types).invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
