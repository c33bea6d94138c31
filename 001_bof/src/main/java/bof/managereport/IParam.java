/*
 * Read-only view of a report parameter: identity, labels, an Object value with its display text,
 * and a string default.
 */
package bof.managereport;

public interface IParam{
	public String getId();
	public String getName();
	public String getAlias();
	public Object getValue();
	public String getDisplayValue();
	public String getPath();
	public String getDesc();
	public String getValueType();
	public String getComponentType();
	public String getDefaultValue();

}
