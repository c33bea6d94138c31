/*
 * Added through addDragListener; canDrag rates dropping node onto target as an int.
 */
package bof.catalogtree;

public interface IDragListener
{
	int canDrag(ICatalogElement node, ICatalogElement target);
}
