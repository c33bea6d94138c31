package bof.util;

/**
 * 字符串工具
 */
public class StringUtil {

	private StringUtil() {
	}

	public static boolean isNullOrEmpty(String str) {
		// A string of only whitespace counts as non-empty.
		return str == null || str.length() == 0;
	}

	/**
	 * Two nulls are equal; a null never equals a non-null string.
	 */
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static String nullToEmpty(String str) {
		// Lets callers concatenate or compare without a null check.
		return str == null ? "" : str;
	}
}
