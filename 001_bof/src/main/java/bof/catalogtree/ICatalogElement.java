/*
 * Read view of a catalog node: id, labels, type string, order, flags, image, and a settable
 * extended string.
 */
package bof.catalogtree;

public interface ICatalogElement
{
	String getId();

	String getName();

	String getAlias();

	String getDesc();

	String getType();

	boolean isHasChild();

	int getOrder();

	String getExtended();
	
	void setExtended(String extended);
	
	boolean isHiddenInBrowse();
	
	String getCustomImage();
}
