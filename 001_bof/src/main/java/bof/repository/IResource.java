/*
 * Read-only identity shared by repository resources: id, name, alias and description.
 */
package bof.repository;

public interface IResource {

	public String getId();

	public String getName();

	public String getAlias();

	public String getDesc();
}
