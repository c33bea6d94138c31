package bof.managereport;

/**
 * 报表中可填写的一项：它的 key 和当前值
 */
public interface ITabItem {
	/**
	 * The key identifies the item; the value is its current content as text.
	 */
	String getKey();

	String getValue();
}
