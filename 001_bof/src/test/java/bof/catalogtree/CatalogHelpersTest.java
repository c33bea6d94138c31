/*
 * Tests the catalog tree helpers: folder creation on import, export attributes and resource
 * duplication, plus import item paths, purview types and resource statuses. All of it runs against
 * an in-memory tree. A dynamic proxy implements ICatalogTreeModule by method name over a flat list
 * of Node objects, and its DAO keeps custom members in a map keyed by id. Each test builds its own
 * nodes with add, then drives an anonymous Importer, Exporter or Duplicator whose hooks do nothing
 * or delegate to the helper under test. JUnit makes a new instance per test, so the list, the map
 * and duplicateFailure start empty each time.
 */
package bof.catalogtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import bof.BOFException;
import bof.olap.meta.CustomMember;
import bof.repository.AbstractDAO;
import bof.repository.IDAOModule;
import bof.repository.IResourceDate;
import bof.util.CommonErrorCode;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.sax.TransformerHandler;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The catalog helpers against a small catalog tree module of the test's own, as a library caller
 * hands in the server's.
 */
public class CatalogHelpersTest {
	/**
	 * Every node of the fake tree; parents are linked by id, and lookups scan the list in
	 * insertion order.
	 */
	private final List<Node> nodes = new ArrayList<Node>();
	/**
	 * Backing store for every MemberDAO the proxy hands out; the duplicator test reads copies back
	 * from it by id.
	 */
	private final Map<String, Object> stored = new HashMap<String, Object>();
	/**
	 * While null, duplicateCatalogElement adds a node; once set, the proxy throws this exception
	 * instead.
	 */
	private BOFException duplicateFailure;
	/**
	 * Answers only the module methods these helpers call; any other method throws
	 * UnsupportedOperationException naming it.
	 */
	private final ICatalogTreeModule tree = (ICatalogTreeModule) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { ICatalogTreeModule.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					String name = method.getName();
					// Roots are the nodes whose parentId is null.
					if (name.equals("getRootElements"))
						return children(null);
					if (name.equals("getAllChildren"))
						return children((String) args[0]);
					// A root yields null here, because no node has a null id.
					if (name.equals("getParentCatalogElement"))
						return node(node((String) args[0]).parentId);
					// args are parent id, name and alias; the new id is F plus the node count
					// before adding, so with three nodes present the folder gets F3.
					if (name.equals("createFolder"))
						return add((String) args[0], "F" + nodes.size(), (String) args[1], (String) args[2]);
					// Every DAO wraps the same map, so a member saved through one is loaded
					// through any other.
					if (name.equals("getDAO"))
						return new MemberDAO(stored);
					// Fakes the full path as /报表/ plus the node's own name, ignoring deeper
					// ancestors; the duplicator test expects /报表/销售 from it for the source.
					if (name.equals("getCatalogElementFullPath"))
						return "/报表/" + node((String) args[0]).name;
					// args[0] is the parent element, args[2] to args[4] the new id, name and
					// alias; args[1] is not read.
					if (name.equals("duplicateCatalogElement")) {
						if (duplicateFailure != null)
							throw duplicateFailure;
						return add(((ICatalogElement) args[0]).getId(), (String) args[2], (String) args[3], (String) args[4]);
					}
					throw new UnsupportedOperationException(name);
				}
			});

	/**
	 * mkdirs is expected to follow the name path and the alias path segment by segment, reuse
	 * existing folders, create missing ones and return the folder of the last segment.
	 */
	@Test
	public void importerMakesTheMissingFolders() {
		Node reports = add(null, "R", "报表", "Reports");
		// This existing folder has an empty alias; the folders created below it still take their
		// aliases from the alias path.
		Node quarterly = add("R", "Q", "季报", "");
		Importer importer = new Importer(tree) {
			public boolean accept(ImportResourceItem item) {
				return true;
			}

			public void importResource(ImportResourceItem item, ICatalogElement parent) {
			}

			public void importByType(String type, Object[] arguments) {
			}
		};
		// 一季度 and 明细 do not exist yet, so both are created through createFolder, with aliases Q1
		// and Detail.
		ICatalogElement q1 = importer.mkdirs(new ImportResourceItem("x", "SIMPLE_REPORT", "报表/季报/一季度/明细", "Reports/Quarterly/Q1/Detail", "r", "r", null));
		assertEquals("明细", q1.getName());
		assertEquals("Detail", q1.getAlias());
		assertEquals("Q1", node(q1.getId()).parent().alias);
		assertSame(quarterly, node(q1.getId()).parent().parent());
		assertSame(reports, quarterly.parent());
		// The alias path has one segment for two names, so 半年报 is expected to take its name as its
		// alias.
		ICatalogElement h1 = importer.mkdirs(new ImportResourceItem("y", "SIMPLE_REPORT", "报表/半年报", "Reports", "r", "r", null));
		assertEquals("半年报", h1.getAlias());
		// The same path again returns the node created above instead of a second one, even with an
		// empty alias path.
		assertSame(q1, importer.mkdirs(new ImportResourceItem("z", "SIMPLE_REPORT", "报表/季报/一季度/明细", "", "r", "r", null)));
		// An empty path gives null rather than the root.
		assertNull(importer.mkdirs(new ImportResourceItem("t", "SIMPLE_REPORT", "", "", "r", "r", null)));
	}

	/**
	 * buildAttributes is expected to give path and path2 as the ancestors' names and aliases, each
	 * followed by a slash, with an empty alias replaced by the name, as in Reports/季报/.
	 */
	@Test
	public void exporterWritesTheElementWithItsPath() throws Exception {
		add(null, "R", "报表", "Reports");
		add("R", "Q", "季报", "");
		Node q1 = add("Q", "Q1", "一季度", "第一季度");
		q1.created = new Date(0);
		Exporter exporter = new Exporter(tree) {
			public boolean accept(ICatalogElement catalogElement) {
				return true;
			}

			public void export(ICatalogElement catalogElement, TransformerHandler handler) {
			}
		};
		// Time zone fixed to UTC so that the epoch creation date formats as 1970-01-01 00:00:00 on
		// any machine; null dates and null extended data produce no attribute.
		exporter.datetimeFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		AttributesImpl attrs = exporter.buildAttributes(q1);
		assertEquals("报表/季报/", attrs.getValue("path"));
		assertEquals("Reports/季报/", attrs.getValue("path2"));
		assertEquals("第一季度", attrs.getValue("alias"));
		assertEquals("1970-01-01 00:00:00", attrs.getValue("createdDate"));
		assertNull(attrs.getValue("lastModified"));
		assertNull(attrs.getValue("extended"));
		// Extended data is written verbatim once set.
		q1.setExtended("{\"k\":1}");
		assertEquals("{\"k\":1}", exporter.buildAttributes(q1).getValue("extended"));
		// A root has no ancestors, so its path is empty.
		assertEquals("", exporter.buildAttributes(node("R")).getValue("path"));
	}

	/**
	 * duplicateSimpleResource is expected to copy the stored member under the new id and name,
	 * then add the catalog node, and to drop the copy again if that node fails.
	 */
	@Test
	public void duplicatorCopiesPersistentPropertiesAndRefusesAnIdInUse() {
		Node folder = add(null, "R", "报表", "Reports");
		Node source = add("R", "S", "销售", "");
		CustomMember member = new CustomMember();
		member.setId("S");
		member.setMdxDefine("[Measures].[Sales] * 2");
		member.setSolveOrder("1");
		// Stored under the source node's id S, where the DAO's load finds it.
		stored.put("S", member);
		Duplicator duplicator = new Duplicator(tree) {
			public boolean accept(ICatalogElement catalogElement) {
				return true;
			}

			public String duplicate(ICatalogElement toElement, ICatalogElement srcElement, String id, String name, String alias) {
				return duplicateSimpleResource(toElement, srcElement, id, name, alias, "");
			}
		};
		// The copy keeps mdxDefine and takes the new name, while solveOrder is expected to come
		// back null.
		assertEquals("C", duplicator.duplicate(folder, source, "C", "销售副本", "副本"));
		CustomMember copy = (CustomMember) stored.get("C");
		assertEquals("[Measures].[Sales] * 2", copy.getMdxDefine());
		assertEquals("销售副本", copy.getName());
		assertNull(copy.getSolveOrder());

		// C is now in the map, so copying to C again must fail with DUPLICATE_NAME, and the
		// message names the rejected name 再次.
		try {
			duplicator.duplicate(folder, source, "C", "再次", "");
			fail("an id in use must be refused");
		} catch (BOFException e) {
			assertSame(CommonErrorCode.DUPLICATE_NAME, e.getErrorCode());
			assertEquals("名称重复: 再次", e.getMessage());
		}
		// The expected detail puts the source's full path from the fake getCatalogElementFullPath
		// ahead of the /报表 detail set here.
		duplicateFailure = new BOFException(TreeErrorCode.CATALOG_DUPLICATE_FOLDER).setDetail("/报表");
		try {
			duplicator.duplicate(folder, source, "D", "又一", "");
			fail("a folder clash must be reported");
		} catch (BOFException e) {
			assertEquals("\n源资源：\n\t/报表/销售\n\n目标目录：/报表", e.getDetail());
		}
		assertNull("the copy is removed when its catalog node fails", stored.get("D"));
	}

	/**
	 * Path rewriting depends on the item type: for PARAM both paths get the PARAMS prefix
	 * replaced; for ROW_PERMISSION and USER_PROPERTY the name path keeps only its last segment; a
	 * SIMPLE_REPORT path stays as it is and a null alias path falls back to it.
	 */
	@Test
	public void importItemsPurviewTypesAndStatuses() {
		ImportResourceItem param = new ImportResourceItem("p", "PARAM", "PARAMS/日期", "", "d", "日期", null);
		assertEquals("公共设置/参数/日期", param.getPath());
		assertEquals("公共设置/参数/日期", param.getPath2());
		ImportResourceItem row = new ImportResourceItem("r", "ROW_PERMISSION", "ADVANCED_SECURITY/地区", "ADVANCED_SECURITY/Area", "a", "a", null);
		assertEquals("地区", row.getPath());
		assertEquals("ADVANCED_SECURITY/Area", row.getPath2());
		ImportResourceItem property = new ImportResourceItem("u", "USER_PROPERTY", "高级管理/属性", "高级管理/Property", "a", "a", null);
		assertEquals("属性", property.getPath());
		assertEquals("Property", property.getPath2());
		assertEquals("PARAMS/x", new ImportResourceItem("s", "SIMPLE_REPORT", "PARAMS/x", null, "a", "a", null).getPath2());

		// For a known name the alias argument is ignored, so WRITE keeps 编辑; an unknown name makes
		// a custom type whose alias is its name, and later lookups return that same instance, so
		// its first alias sticks.
		assertSame(PurviewType.WRITE, PurviewType.valueOf("WRITE"));
		assertEquals("编辑", PurviewType.valueOf("WRITE", "写").getAlias());
		PurviewType custom = PurviewType.valueOf("AUDIT");
		assertEquals("AUDIT", custom.getAlias());
		assertSame(custom, PurviewType.valueOf("AUDIT", "审计"));

		// Details are expected as the constant name, a colon and then text, which is empty for
		// BLANK.
		assertEquals("null", ResourceStatus.NULL.getMsg());
		assertEquals("BLANK:", ResourceStatus.BLANK.getDetail());
		assertEquals("HIDDEN:资源隐藏", ResourceStatus.HIDDEN.getDetail());
		assertEquals("审核通过", ResourceStatus.PASSED.getMsg());
	}

	/**
	 * Appends without checking the id, so a repeated id would be shadowed by the first node that
	 * node() finds.
	 */
	private Node add(String parentId, String id, String name, String alias) {
		Node node = new Node();
		node.parentId = parentId;
		node.id = id;
		node.name = name;
		node.alias = alias;
		nodes.add(node);
		return node;
	}

	/**
	 * Linear search; a null id or an unknown one gives null.
	 */
	private Node node(String id) {
		for (Node node : nodes) {
			if (node.id.equals(id))
				return node;
		}
		return null;
	}

	/**
	 * A null parentId selects the roots; the order follows insertion.
	 */
	private List<Node> children(String parentId) {
		List<Node> children = new ArrayList<Node>();
		for (Node node : nodes) {
			if (parentId == null ? node.parentId == null : parentId.equals(node.parentId))
				children.add(node);
		}
		return children;
	}

	/**
	 * Local error code, used only to build the folder-clash exception in the duplicator test.
	 */
	enum TreeErrorCode {
		CATALOG_DUPLICATE_FOLDER
	}

	/**
	 * Catalog element and resource date in one, reading its parent and children from the outer
	 * list on each call; only created and extended can be changed, through the fields.
	 */
	private class Node implements ICatalogElement, IResourceDate {
		String id, parentId, name, alias, extended;
		Date created;

		Node parent() {
			return node(parentId);
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getAlias() {
			return alias;
		}

		public String getDesc() {
			return null;
		}

		public String getType() {
			return "DEFAULT_TREENODE";
		}

		/**
		 * Scans the whole list on every call.
		 */
		public boolean isHasChild() {
			return !children(id).isEmpty();
		}

		public int getOrder() {
			return 0;
		}

		public String getExtended() {
			return extended;
		}

		public void setExtended(String extended) {
			this.extended = extended;
		}

		public boolean isHiddenInBrowse() {
			return false;
		}

		public String getCustomImage() {
			return null;
		}

		public Date getCreatedDate() {
			return created;
		}

		public Date getLastModifiedDate() {
			return null;
		}

		/**
		 * Both date setters ignore their argument, so the last modified date always stays null.
		 */
		public void setCreatedDate(Date createdDate) {
		}

		public void setLastModifiedDate(Date lastModifiedDate) {
		}
	}

	/**
	 * Stores custom members by id in a map, through a DAO module that answers load, save and delete.
	 */
	static class MemberDAO extends AbstractDAO<CustomMember, String> {
		/**
		 * Matches on method name: load reads args[1] as the id, save stores under the member's own
		 * id and returns it, delete removes by that id, and anything else throws.
		 */
		MemberDAO(final Map<String, Object> stored) {
			super((IDAOModule) Proxy.newProxyInstance(IDAOModule.class.getClassLoader(), new Class[] { IDAOModule.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					if (method.getName().equals("load"))
						return stored.get(args[1]);
					if (method.getName().equals("delete"))
						return stored.remove(((CustomMember) args[0]).getId());
					if (method.getName().equals("save")) {
						stored.put(((CustomMember) args[0]).getId(), args[0]);
						return ((CustomMember) args[0]).getId();
					}
					throw new UnsupportedOperationException(method.getName());
				}
			}));
		}
	}
}
