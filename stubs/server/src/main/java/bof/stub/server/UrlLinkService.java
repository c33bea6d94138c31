// Part of the stand-in for the BI server (see StubServer), not the real server.
package bof.stub.server;

import net.sf.json.JSONObject;

/**
 * Remote UrlLinkService: URL links are catalog elements of type URL that keep their url and
 * setting.
 */
public class UrlLinkService {

	// (parentFolderId, urlName, urlAlias, urlDesc, url, setting)
	public Object createURLLink(Call c) {
		JSONObject link = CatalogService.add(c, c.str(0), null, c.str(1), c.str(2), c.str(3), 0, "URL");
		link.put("url", c.str(4));
		link.put("setting", c.str(5));
		return link.getString("id");
	}

	// (urlID, urlAlias, urlDesc, url, setting)
	public Object updateURLLink(Call c) {
		JSONObject link = c.store.get("catalog", c.str(0));
		Store.set(link, "alias", c.str(1));
		Store.set(link, "desc", c.str(2));
		Store.set(link, "url", c.str(3));
		Store.set(link, "setting", c.str(4));
		return null;
	}
}
