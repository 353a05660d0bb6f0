package com.allador.libs.easymvp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Null object for an interface: every method call does nothing and returns the default value of
 * its return type (null, 0 or false).
 */
public final class NoOp {

  private NoOp() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T of(Class<T> interfaceClass) {
    return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass},
        new DefaultValueInvocationHandler());
  }

  private static class DefaultValueInvocationHandler implements InvocationHandler {
    @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      return defaultValue(method.getReturnType());
    }
  }

  /**
   * Boxed zero or false for primitive types; null for void and every reference type.
   */
  private static Object defaultValue(Class<?> type) {
    if (type == boolean.class) {
      return Boolean.FALSE;
    } else if (type == int.class) {
      return 0;
    } else if (type == long.class) {
      return 0L;
    } else if (type == float.class) {
      return 0f;
    } else if (type == double.class) {
      return 0d;
    } else if (type == short.class) {
      return (short) 0;
    } else if (type == byte.class) {
      return (byte) 0;
    } else if (type == char.class) {
      return '\0';
    }
    return null;
  }
}
