/*
 * Reads one class's messages from a UTF-8 properties resource that sits beside that class and is
 * named after its simple name, then looks messages up by key.
 */
package bof.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 错误信息：每个错误码枚举旁有一个同名的 properties 文件(UTF-8)，键为枚举常量名
 */
public class MessageHelper {
	private final Properties messages = new Properties();

	private MessageHelper(Class<?> clazz) {
		InputStream is = clazz.getResourceAsStream(clazz.getSimpleName() + ".properties");
		// With no resource the map stays empty, so every lookup returns its key.
		if (is == null)
			return;
		try {
			messages.load(new InputStreamReader(is, "UTF-8"));
			is.close();
		} catch (IOException e) {
		}
	}

	public static MessageHelper getInstance(Class<?> clazz) {
		return new MessageHelper(clazz);
	}

	/**
	 * A key with no message gives the key itself.
	 */
	public String getMessage(String key) {
		return messages.getProperty(key, key);
	}
}
