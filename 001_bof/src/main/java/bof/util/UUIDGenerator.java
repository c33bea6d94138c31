/*
 * Strips the dashes from a random UUID and prefixes the letter I, giving 33 characters.
 */
package bof.util;

import java.util.UUID;

/**
 * 生成资源ID：字母I加32位十六进制数字
 */
public class UUIDGenerator {

	private UUIDGenerator() {
	}

	public static String generate() {
		return "I" + UUID.randomUUID().toString().replace("-", "");
	}
}
