/*
 * Kept at run time and allowed only on types, so code can read the fields list from a class by
 * reflection.
 */
package bof.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定对象转为JSON时输出的属性
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JSONFields {
	String[] fields();
}
