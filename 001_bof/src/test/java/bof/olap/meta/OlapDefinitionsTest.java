/*
 * Tests that OLAP report definitions such as filters, grid filters, named sets, custom members,
 * display settings, warnings and output parameters survive a write to XML and a read back, and
 * checks their defaults and equality. Definitions write themselves under the report root of one
 * document, and reread imports a node into a new document, as when a stored report is loaded. The
 * warning test also checks the JavaScript that toScript generates. The parameter test covers how
 * Member and MemberSet values convert between single values and JSON arrays. All parameters come
 * from one shared helper with a constant-list default.
 */
package bof.olap.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bof.olap.util.CustomMemberType;
import bof.olap.util.FilterType;
import bof.olap.util.NamedSetType;
import bof.olap.util.OperatorType;
import bof.util.XmlUtility;

import com.galtanor.expression.MemberSetValue;
import com.galtanor.expression.MemberValue;
import com.galtanor.util.ComponentType;
import com.galtanor.util.ParamExprType;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OlapDefinitionsTest {
	private final Document doc = XmlUtility.parse("<report/>");
	/**
	 * Parent passed to every toXmlNode call within a test.
	 */
	private final Element root = doc.getDocumentElement();

	/**
	 * Serializes the node and parses it again, as a stored report would be read.
	 */
	private static Element reread(Node node) {
		// A node can only join another document through importNode, which here copies it deeply.
		Document doc = XmlUtility.parse("<r/>");
		return (Element) doc.getDocumentElement().appendChild(doc.importNode(node, true));
	}

	@Test
	public void filtersSetsMembersAndSettingsReadBackTheirXml() {
		Filter filter = new Filter();
		filter.setId("f1");
		filter.setHierarchy("[Time]");
		filter.setFilterType(FilterType.MEASUREVALUE);
		filter.setOperatorType(OperatorType.BETWEEN);
		// Characters that need escaping in XML check that define1 round-trips as plain text.
		filter.setDefine1("a < b & c");
		Filter filterAgain = new Filter((Element) filter.toXmlNode(root));
		assertEquals("a < b & c", filterAgain.getDefine1());
		assertNull(filterAgain.getDefine2());
		assertSame(OperatorType.BETWEEN, filterAgain.getOperatorType());
		// A written false flag reads back false, while a missing isEnable attribute reads as
		// enabled.
		assertFalse(filterAgain.isEnable());
		Element noEnable = (Element) filter.toXmlNode(root);
		noEnable.removeAttribute("isEnable");
		assertTrue(new Filter(noEnable).isEnable());

		GridFilter grid = new GridFilter();
		grid.setAxis(1);
		grid.setOperator1(">");
		grid.setValue1("10");
		grid.setOperator2("<");
		grid.setValue2("20");
		grid.setGroupType("AND");
		grid.setMemberPath(new String[] { "[A].[x]", "[B].[y]" });
		GridFilter gridAgain = new GridFilter((Element) grid.toXmlNode(root));
		// Grid filters compare equal, with equal hash codes, after the round trip.
		assertEquals(grid, gridAgain);
		assertEquals(grid.hashCode(), gridAgain.hashCode());
		assertEquals(1, gridAgain.getAxis());
		grid.setValue2(null);
		// A null second value reads back as an empty string.
		assertEquals("", new GridFilter((Element) grid.toXmlNode(root)).getValue2());

		NamedSet set = new NamedSet();
		set.setId("s1");
		set.setType(NamedSetType.GLOBAL);
		set.setHierarchyName("[Product]");
		set.setMdxDefine("{[Product].Children}");
		NamedSet setAgain = new NamedSet(set.toXmlNode(root));
		assertEquals("[Product]", setAgain.getHierarchyName());
		assertEquals("{[Product].Children}", setAgain.getMdxDefine());

		CustomMember member = new CustomMember();
		member.setId("m1");
		member.setType(CustomMemberType.LOCAL);
		member.setMdxDefine("[Measures].[a] / [Measures].[b]");
		member.setSolveOrder("2");
		CustomMember memberAgain = new CustomMember(member.toXmlNode(root));
		// The member compares equal after the round trip, and an unset component define stays
		// null.
		assertEquals(member, memberAgain);
		assertEquals("2", memberAgain.getSolveOrder());
		assertNull(memberAgain.getComponentDefine());

		HiddenSetting hidden = new HiddenSetting();
		hidden.setAxis("0");
		hidden.getMemberPath().addAll(Arrays.asList("[A].[x]", "[A].[y]"));
		// Member paths keep their order.
		assertEquals(Arrays.asList("[A].[x]", "[A].[y]"), new HiddenSetting((Element) hidden.toXmlNode(root)).getMemberPath());

		MemberPropertySetting property = new MemberPropertySetting();
		property.setHierId("h");
		property.setPropName("color");
		MemberPropertySetting propertyAgain = new MemberPropertySetting((Element) property.toXmlNode(root));
		assertEquals("color", propertyAgain.getPropName());
		// An unset level name reads back as empty.
		assertEquals("", propertyAgain.getLevelName());

		TableDefine table = new TableDefine();
		table.setDataColor(null);
		table.setRowHeight("20");
		TableDefine tableAgain = new TableDefine((Element) table.toXmlNode(root));
		assertEquals("20", tableAgain.getRowHeight());
		// After a null data color, reading back gives #E6EBFF.
		assertEquals("#E6EBFF", tableAgain.getDataColor());
	}

	@Test
	public void chartLinksAndTheirKeysAreEqualByTheirIdsInASet() {
		// Equal ids give equal objects whose hash codes let a HashSet find them; an object without
		// ids still equals itself.
		assertTrue(new HashSet<Object>(Arrays.asList(new OlapQueryChart("q1", "c1"))).contains(new OlapQueryChart("q1", "c1")));
		assertTrue(new HashSet<Object>(Arrays.asList(new OlapqueryChartKey("q1", "c1"))).contains(new OlapqueryChartKey("q1", "c1")));
		OlapQueryChart unsaved = new OlapQueryChart();
		assertEquals(unsaved, unsaved);
		OlapqueryChartKey unsavedKey = new OlapqueryChartKey();
		assertEquals(unsavedKey, unsavedKey);
	}

	@Test
	public void warningReadsBackAndBuildsItsScript() {
		WarningBO warning = new WarningBO();
		// Same length as the ids UUIDGenerator makes.
		assertEquals(33, warning.getId().length());
		warning.setName("high");
		// Each BUTTON's data attribute becomes a member path; the quotes in the first one check
		// escaping in the script.
		warning.setApplyTo("<BUTTON data='[Time].[\"2024\"]'/><BUTTON data='[Area].[East]'/>");
		// BETWEEN 10 and 20 maps to style 1, and GREATER than 100 maps to style 2.
		warning.setValueSettings("[{\"compareType\":\"BETWEEN\",\"left\":10,\"right\":20,\"styleNo\":1},{\"compareType\":\"GREATER\",\"left\":100,\"styleNo\":2}]");
		WarningBO again = new WarningBO(reread(warning.toXmlNode(root)));
		assertEquals(warning.getId(), again.getId());
		assertEquals(warning.getApplyTo(), again.getApplyTo());

		String script = again.toScript();
		assertTrue(script.startsWith("//告警入口"));
		assertTrue(script.contains("function getWarningStyleNo("));
		// Each member path is pushed as a JavaScript string, with its quotes escaped by
		// backslashes.
		assertTrue(script.contains("    memPath.push(\"[Time].[\\\"2024\\\"]\");\n    memPath.push(\"[Area].[East]\");\n"));
		// BETWEEN compares strictly on both sides, and the integer bounds print as 10.0 and 20.0.
		assertTrue(script.contains("    if(currentCell.getValue() > 10.0 && currentCell.getValue() < 20.0) {\n        return 1;\n"));
		assertTrue(script.contains("    if(currentCell.getValue() > 100.0) {\n        return 2;\n"));

		// Unparseable applyTo makes isApplyTo return true for every cell, and a single JSON object
		// counts as one setting, with style 0 when none is given.
		again.setApplyTo("<BUTTON");
		again.setValueSettings("{\"compareType\":\"EQUALS\",\"left\":5}");
		script = again.toScript();
		assertTrue(script.contains("function isApplyTo(currentColumnIndex, currentRowIndex, currentCell) {\n    return true;\n}"));
		assertTrue(script.contains("    if(currentCell.getValue() == 5.0) {\n        return 0;\n"));

		// Once an advanced script is set, toScript returns it unchanged.
		again.setAdvancedScript("function getStyleNo() { return 3; }");
		assertEquals("function getStyleNo() { return 3; }", again.toScript());
	}

	@Test
	public void outputParameterXmlValuesAndCopies() {
		OutputOlapParameter parameter = parameter("Member");
		parameter.setPublicParam(false);
		parameter.setDisplayType("list");
		parameter.setUseDefaultValue(false);
		parameter.setValue("a", "A");
		OutputOlapParameter again = parameter("MemberSet");
		// Reading a written Member parameter into one built as MemberSet is expected to give an
		// equal parameter.
		again.initFrom(reread(parameter.toXmlNode(doc)));
		assertEquals(parameter, again);
		OutputOlapParameter tree = parameter("Member");
		tree.setPublicParam(false);
		// With no display type set, a non-public parameter writes tree, the stored definition's
		// value.
		assertEquals("tree", tree.toXmlNode(doc).getAttribute("displayType"));

		OutputOlapParameter stored = parameter("Member");
		// A stored MemberSet array loaded into a Member parameter keeps only the first value and
		// display text, a and A.
		stored.initFrom(XmlUtility.parse("<parameter isPublic='true' type='MemberSet' useDefaultValue='false' currentValue='[\"a\",\"b\"]' currentDisplayValue='A,B'/>")
				.getDocumentElement());
		assertEquals("a", stored.getCurrentValue());
		assertEquals("A", stored.getCurrentDisplayValue());
		stored.setType("MemberSet");
		// In reverse, a single stored value loaded into a MemberSet parameter becomes a
		// one-element JSON array.
		stored.initFrom(XmlUtility.parse("<parameter isPublic='true' type='Member' useDefaultValue='false' currentValue='a' currentDisplayValue='A'/>")
				.getDocumentElement());
		assertEquals("[\"a\"]", stored.getCurrentValue());

		OutputOlapParameter set = parameter("MemberSet");
		// A MemberSet parameter starts as an empty list; a plain value becomes a one-element list,
		// and a JSON array splits into members that toString joins with commas.
		assertEquals(Arrays.asList(), ((MemberSetValue) set.getParamValue()).getValue());
		set.setValue("x", "X");
		assertEquals(Arrays.asList("x"), ((MemberSetValue) set.getParamValue()).getValue());
		set.setValue("[\"x\",\"y\"]", "X,Y");
		assertEquals("x,y", set.getParamValue().toString());
		OutputOlapParameter single = parameter("Member");
		// A Member parameter starts empty; given an array it keeps the first element, but an empty
		// array stays as the literal text [].
		assertEquals("", ((MemberValue) single.getParamValue()).getValue());
		single.setValue("[\"x\",\"y\"]", "X");
		assertEquals("x", single.getParamValue().getValue());
		single.setValue("[]", "");
		assertEquals("[]", single.getParamValue().getValue());

		OutputOlapParameter target = parameter("Member");
		OutputOlapParameter source = parameter("MemberSet");
		// Copying from a MemberSet source takes the constant-list default as values a and b, the
		// display text A,B and the source's type.
		target.copyFrom(source);
		assertEquals("[\"a\",\"b\"]", target.getCurrentValue());
		assertEquals("A,B", target.getCurrentDisplayValue());
		assertEquals("MemberSet", target.getType());
		OutputOlapParameter back = parameter("MemberSet");
		OutputOlapParameter member = parameter("Member");
		// A Member source gives just a, the first entry of its constant-list default.
		back.copyFrom(member);
		assertEquals("a", back.getCurrentValue());
		assertEquals("a", member.getDefaultValue());
		OutputOlapParameter fromStored = parameter("MemberSet");
		// Passed as an OlapParameter, a Member source still yields the display text A.
		fromStored.copyFrom((OlapParameter) parameter("Member"));
		assertEquals("A", fromStored.getCurrentDisplayValue());
	}

	/**
	 * Each call builds a fresh cube and stored parameter p1 of the given type, whose default is
	 * the constant list a/A, b/B.
	 */
	private static OutputOlapParameter parameter(String type) {
		Cube cube = new Cube();
		cube.setId("cube");
		OlapParameter stored = new OlapParameter();
		stored.setId("p1");
		stored.setName("area");
		stored.setAlias("地区");
		stored.setDesc("");
		stored.setType(type);
		stored.setDisplayType("tree");
		stored.setCube(cube);
		stored.setDisplayWidth(120);
		stored.setDisplay(true);
		stored.setComponentDefine("{}");
		stored.setComponentType(ComponentType.COMBOBOX);
		stored.setDefaultType(ParamExprType.CONSTLIST);
		stored.setDefaultValue("[[\"a\",\"A\"],[\"b\",\"B\"]]");
		stored.setStandbyType(ParamExprType.MDX);
		stored.setStandbyValue("[Area].Members");
		return new OutputOlapParameter(null, stored);
	}
}
