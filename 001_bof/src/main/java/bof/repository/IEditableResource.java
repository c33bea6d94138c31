/*
 * Extends IResource with setters for id, name, alias and description, so those values become
 * writable.
 */
package bof.repository;

public interface IEditableResource extends IResource {

	public String getId();
	
	public void setId(String id);

	public String getName();

	public void setName(String name);

	public String getAlias();

	public void setAlias(String alias);
	
	public String getDesc();
	
	public void setDesc(String desc);
}
