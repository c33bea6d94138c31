package bof;

/**
 * 框架异常：带一个错误码枚举，错误码的 toString 是它的信息，detail 补充说明
 */
@SuppressWarnings("serial")
public class BOFException extends RuntimeException {
	/**
	 * Its toString supplies the message text, so each enum decides its own wording.
	 */
	private final Enum<?> errorCode;
	private String detail;

	public BOFException(Enum<?> errorCode) {
		this(errorCode, null);
	}

	public BOFException(Enum<?> errorCode, Throwable cause) {
		super(cause);
		this.errorCode = errorCode;
	}

	public Enum<?> getErrorCode() {
		return errorCode;
	}

	public String getDetail() {
		return detail;
	}

	/**
	 * Returns this exception, so it can be thrown in the same statement.
	 */
	public BOFException setDetail(String detail) {
		this.detail = detail;
		return this;
	}

	@Override
	public String getMessage() {
		// With a detail the message reads "<code text>: <detail>"; without one, the code text
		// alone.
		return detail == null ? errorCode.toString() : errorCode.toString() + ": " + detail;
	}
}
