/*
 * Tests BaseChartData cell lookup by field id and row index, and a ChartField round trip through
 * an XML element. The first test builds a two-by-two grid whose rows hold an area cell and then a
 * sales cell. The second writes a field into an element, reads it back, then puts unknown values
 * into the attributes to check what loading keeps.
 */
package bof.chart.chartdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import bof.chart.chartdefine.AxisType;
import bof.chart.chartdefine.ChartField;
import bof.chart.chartdefine.ChartType;
import bof.util.XmlUtility;

import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Element;

public class ChartDataTest {

	@Test
	public void cellsAreFoundByFieldIdAndIndex() {
		ChartCellData east = new ChartCellData();
		ChartCellData eastSales = new ChartCellData();
		ChartCellData west = new ChartCellData();
		ChartCellData westSales = new ChartCellData();
		BaseChartData data = new BaseChartData();
		data.setFields(Arrays.asList(new ChartDataField("area"), new ChartDataField("sales")));
		data.setData(Arrays.asList(Arrays.asList(east, eastSales), Arrays.asList(west, westSales)));

		assertEquals(2, data.getRowsCount());
		assertEquals(2, data.getColumnsCount());
		assertEquals(1, data.getCellIndex("sales"));
		// An unknown or null field id gives -1, and getCellData for an unknown id is expected to
		// return one null per row rather than fail.
		assertEquals(-1, data.getCellIndex("cost"));
		assertEquals(-1, data.getCellIndex(null));
		assertSame(westSales, data.getOneRowCellData(1, "sales"));
		assertEquals(Arrays.asList(eastSales, westSales), data.getCellData("sales"));
		assertEquals(Arrays.asList(null, null), data.getCellData("cost"));
		// Row 1, column 0 is the west area cell.
		assertSame(west, data.getCellData(1, 0));
	}

	@Test
	public void chartFieldWritesAndReadsItsXml() {
		ChartField field = new ChartField();
		field.setId("sales");
		field.setAlias("销售额");
		field.setType(AxisType.yAxis);
		field.setRenderAs(ChartType.Line);
		Element element = XmlUtility.parse("<field/>").getDocumentElement();
		field.appendToXmlElement(element);
		ChartField again = new ChartField();
		again.loadFromXML(element);
		assertEquals("sales", again.getId());
		assertEquals("销售额", again.getAlias());
		assertSame(AxisType.yAxis, again.getType());
		assertSame(ChartType.Line, again.getRenderAs());

		// Unknown enum names are expected to leave the previously loaded type and render mode in
		// place rather than reset them.
		element.setAttribute("type", "zz");
		element.setAttribute("renderAs", "Hologram");
		again.loadFromXML(element);
		assertSame(AxisType.yAxis, again.getType());
		assertSame(ChartType.Line, again.getRenderAs());
		// A fresh field with no type attribute keeps a null type and reads the missing alias as
		// empty.
		ChartField bare = new ChartField();
		bare.loadFromXML(XmlUtility.parse("<field id='a'/>").getDocumentElement());
		assertNull(bare.getType());
		assertEquals("", bare.getAlias());
	}
}
