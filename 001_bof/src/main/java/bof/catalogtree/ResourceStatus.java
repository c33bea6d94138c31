/*
 * Lists the review and visibility states of a catalog element, each with a display message;
 * getDetail joins name and message, so PASSED gives "PASSED:审核通过".
 */
package bof.catalogtree;

/**
 * 功能：目录元素状态
 */
public enum ResourceStatus
{
	NULL("null"), BLANK(""), HIDDEN("资源隐藏"), TEMPORARY("查询暂存"), IMPORTWAITING("导入待审核"), WAITING("等待审核"), PASSED("审核通过"),
	NOPASS("审核不通过");

	private final String msg;

	private ResourceStatus()
	{
		this.msg = null;
	}

	private ResourceStatus(String msg)
	{
		this.msg = msg;
	}

	public String getMsg()
	{
		return this.msg == null ? this.name() : this.msg;
	}

	public String getDetail()
	{
		return this.name() + (this.msg == null ? "" : (":" + this.msg));
	}

}
