/*
 * Callbacks added through addCatalogTreeListener for element creation, the deleting and deleted
 * stages, and moves between parent ids.
 */
package bof.catalogtree;

public interface ICatalogTreeListener
{
	void onCatalogElementCreated(ICatalogElement element);
	
	void onCatalogElementDeleting(ICatalogElement element);
	
	void onCatalogElementDeleted(ICatalogElement element);
	
	void onCatalogElementMoved(String srcElementId, String oldParentId, String newParentId);
}
