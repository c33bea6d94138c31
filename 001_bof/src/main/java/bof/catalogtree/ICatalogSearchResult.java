/*
 * Pairs a found catalog element with its path, given once as ids and once as aliases.
 */
package bof.catalogtree;

import java.util.List;

public interface ICatalogSearchResult
{
	ICatalogElement getCatalogElement();

	List<String> getIdPath();

	List<String> getAliasPath();
}
