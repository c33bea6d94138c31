/*
 * Identifies a permission holder by id, name, alias and AssigneeType.
 */
package bof.catalogtree;

public interface IAssignee
{
	String getId();

	String getName();

	String getAlias();

	AssigneeType getType();
}
