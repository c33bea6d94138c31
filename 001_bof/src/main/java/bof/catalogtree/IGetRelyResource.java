/*
 * Lookups of the ids a resource or page refers to, registered per type through
 * registerGetRelyResource.
 */
package bof.catalogtree;

import java.util.List;

public interface IGetRelyResource
{
	String getBusinessViewId(String id);
	
	List<String> getAllResIdInPage(String pageId);
	
	List<String> getAllInteractByPageId(String pageId);
	
	List<String> getReferencedIdsById(String id, String type);
}
