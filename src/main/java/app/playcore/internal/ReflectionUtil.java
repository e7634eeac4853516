package app.playcore.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads fields and calls methods that the platform's class loaders keep private. */
final class ReflectionUtil {
  private ReflectionUtil() {
  }

  private static Field field(Class<?> type, String name) throws NoSuchFieldException {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(type.getName() + "." + name);
  }

  static Object getField(Object owner, String name) {
    try {
      return field(owner.getClass(), name).get(owner);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static void setField(Object owner, String name, Object value) {
    try {
      field(owner.getClass(), name).set(owner, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object invoke(Class<?> type, Object target, String name, Object[] typesAndArgs) {
    Class<?>[] types = new Class<?>[typesAndArgs.length / 2];
    Object[] args = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      types[i] = (Class<?>) typesAndArgs[2 * i];
      args[i] = typesAndArgs[2 * i + 1];
    }
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        Method method = c.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
      } catch (NoSuchMethodException e) {
        // look in the superclass
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalStateException("No method " + type.getName() + "." + name);
  }

  /** Calls {@code name} on {@code target} with the arguments given as type, value pairs; returns its result as {@code resultType}. */
  static <T> T invokeMethod(Object target, String name, Class<T> resultType, Object... typesAndArgs) {
    return resultType.cast(invoke(target.getClass(), target, name, typesAndArgs));
  }

  /** Calls the static method {@code name} of {@code type} with the arguments given as type, value pairs. */
  static <T> T invokeStatic(Class<?> type, String name, Class<T> resultType, Object... typesAndArgs) {
    return resultType.cast(invoke(type, null, name, typesAndArgs));
  }
}
