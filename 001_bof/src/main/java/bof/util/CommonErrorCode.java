/*
 * Error codes whose toString looks up a message under the constant's name.
 */
package bof.util;

public enum CommonErrorCode {
	DUPLICATE_NAME,

	UNKOWN_ERROR;

	private static final MessageHelper helper = MessageHelper.getInstance(CommonErrorCode.class);
	@Override
	public String toString() {
		return helper.getMessage(this.name());
	}
}
