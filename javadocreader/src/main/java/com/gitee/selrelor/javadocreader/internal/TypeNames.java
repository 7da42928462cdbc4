/*
 * Renders a reflective Type as a readable name: arrays with trailing brackets, nested classes with
 * dots, and parameterized types with their arguments, recursing through the argument types.
 */
package com.gitee.selrelor.javadocreader.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeNames {

  /**
   * type名称转换为class文件格式的字符串
   * @param type type
   * @return class文件格式的字符串
   */
  public static String getTypeName(Type type) {
    if (type instanceof Class) return getTypeName((Class<?>) type);
    if (type instanceof ParameterizedType) return getTypeName((ParameterizedType) type);
    // Type variables, wildcards and generic array types fall back to toString.
    return type.toString();
  }

  /**
   * cls名称转换为class文件格式的字符串
   * @param cls class类型
   * @return class文件格式的字符串
   */
  private static String getTypeName(Class<?> cls) {
    StringBuilder sb = new StringBuilder();
    // Each pass strips one array dimension, so String[][] becomes "java.lang.String[][]".
    while (cls.isArray()) {
      sb.append("[]");
      cls = cls.getComponentType();
    }
    // A nested class named Outer$Inner comes out as Outer.Inner.
    return new StringBuilder(cls.getName().replaceAll("\\$", "\\.")).append(sb).toString();
  }

  /**
   * ParameterizedType的名称转换为class文件格式的字符串
   * @param type 实现了ParameterizedType的子类
   * @return class文件格式的字符串
   */
  private static String getTypeName(ParameterizedType type) {
    StringBuilder sb = new StringBuilder();
    sb.append(getTypeName(type.getRawType()));
    Type[] args = type.getActualTypeArguments();
    // For example, Map<String, List<Integer>> yields "java.util.Map<java.lang.String,
    // java.util.List<java.lang.Integer>>".
    if (args != null && args.length > 0) {
      sb.append("<");
      boolean first = true;
      for (Type t : args) {
        if (!first) {
          sb.append(", ");
        }
        sb.append(getTypeName(t));
        first = false;
      }
      sb.append(">");
    }
    return sb.toString();
  }
}
