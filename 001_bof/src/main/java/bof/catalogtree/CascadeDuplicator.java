/*
 * Abstract hook, registered through registerCascadeDuplicator, that receives the target and source
 * elements plus the new id, name, alias and desc.
 */
package bof.catalogtree;

public abstract class CascadeDuplicator
{
	private ICatalogTreeModule catalogTreeModule;

	protected CascadeDuplicator(ICatalogTreeModule catalogTreeModule)
	{
		this.catalogTreeModule = catalogTreeModule;
	}

	public abstract void duplicate(ICatalogElement toElement, ICatalogElement srcElement, String id, String name, String alias, String desc);
}
