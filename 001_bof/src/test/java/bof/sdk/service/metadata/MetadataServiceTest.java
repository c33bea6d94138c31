package bof.sdk.service.metadata;

import static org.junit.Assert.assertEquals;

import bof.sdk.StandIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class MetadataServiceTest {
	@Rule
	public final StandIn standIn = StandIn.galtanor();

	/**
	 * The data's references: report to view, page to report, view to param, param to report, so
	 * report, view and param form a cycle.
	 */
	@Test
	public void referenceTreesBothWaysCutTheCycle() throws Exception {
		MetadataService service = new MetadataService(standIn.connect("admin", "manager"));
		assertEquals("[DOC_PAGE[], DOC_PARAM[DOC_VIEW[]]]", tree(service.searchByReferenced("DOC_REPORT", true)));
		// searchReferringTo returns what the given document refers to: the report refers to the
		// view, and the view to the param.
		assertEquals("[DOC_VIEW[DOC_PARAM[]]]", tree(service.searchReferringTo("DOC_REPORT", true)));
		assertEquals("[DOC_PARAM[DOC_REPORT[]]]", tree(service.searchReferringTo("DOC_VIEW", true)));

		List<DocumentTreeNode> direct = service.searchReferringTo("DOC_REPORT", false);
		assertEquals("[DOC_VIEW[]]", tree(direct));
		DocumentTreeNode view = direct.get(0);
		assertEquals("销售视图", view.getAlias());
		// In a non-recursive search, each node's parent is the queried document.
		assertEquals(1, view.getDocOrder());
		assertEquals("BUSINESS_VIEW", view.getType());
		assertEquals("DOC_REPORT", view.getParent().getId());
	}

	/**
	 * Renders nodes recursively as "[A[...], B[...]]". A comma goes only between siblings, since
	 * the builder is longer than "[" only after the first node.
	 */
	private static String tree(List<DocumentTreeNode> nodes) {
		StringBuilder text = new StringBuilder("[");
		for (DocumentTreeNode node : nodes) {
			text.append(text.length() > 1 ? ", " : "").append(node.getId()).append(tree(node.getChildren()));
		}
		return text.append("]").toString();
	}
}
