// Stand-in for the NetEase NIM UI kit: calls a (possibly hidden) method by name; failures give null.
package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

public class ReflectionUtil {
    public static Object invokeMethod(Object target, String methodName, Object[] args) {
        int count = args == null ? 0 : args.length;
        for (Class<?> c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == count) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args == null ? new Object[0] : args);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
