/*
 * Tests map chart fields, their three coloration kinds and map attributes by parsing XML, writing
 * it back and parsing it again. writeBack appends a field under a fresh fields element and returns
 * the written child, so each round trip goes through a real DOM. values feeds number lists in, and
 * ranges turns color ranges into compact strings of min-max, label and color that the place and
 * percent tests compare against.
 */
package bof.chart.chartdefine.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bof.chart.chartdefine.ColorRange;
import bof.chart.chartdefine.map.coloration.ColorRangeColoration;
import bof.chart.chartdefine.map.coloration.OrderType;
import bof.chart.chartdefine.map.coloration.PercentColoration;
import bof.chart.chartdefine.map.coloration.PlaceColoration;
import bof.util.XmlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.helpers.AttributesImpl;

public class MapFieldTest {
	/**
	 * Two ranges, 0 to 100 and 100 to 500; the round trip checks that the second keeps all four
	 * values.
	 */
	private static final String COLOR_RANGE = "<field alias='销售额' dataFieldId='sales' renderType='Area' flagType='f03' colorationType='ColorRange'><coloration>"
			+ "<color minValue='0' maxValue='100' color='00ff00' dispalyValue='低'/><color minValue='100' maxValue='500' color='ff0000' dispalyValue='高'/></coloration></field>";
	/**
	 * Place coloration: ascending order, top 2 and lower 1 places, three labels and colors.
	 */
	private static final String PLACE = "<field alias='排名' dataFieldId='rank' renderType='Flag' flagType='f01' colorationType='Place'>"
			+ "<coloration orederType='ASC' topPlace='2' lowerPlace='1' topDisplayValue='前' middleDisplayValue='中' lowerDisplayValue='后' topColor='ff0000' middleColor='ffff00' lowerColor='00ff00'/></field>";
	/**
	 * Percent coloration: descending order, top and lower 25 percent each.
	 */
	private static final String PERCENT = "<field alias='占比' dataFieldId='share' renderType='Area' flagType='None' colorationType='Percent'>"
			+ "<coloration orederType='DES' topPercent='25.0' lowerPercent='25.0' topDisplayValue='前' middleDisplayValue='中' lowerDisplayValue='后' topColor='a' middleColor='b' lowerColor='c'/></field>";

	@Test
	public void fieldsWithEachColorationReadAndWriteBack() {
		// Each fixture is read, written and read again; alias, data field, render and flag types
		// and the coloration's class must survive.
		for (String xml : new String[] { COLOR_RANGE, PLACE, PERCENT }) {
			MapField field = new MapField(XmlUtility.parse(xml).getDocumentElement());
			MapField again = new MapField(writeBack(field));
			assertEquals(field.getAlias(), again.getAlias());
			assertEquals(field.getDataFieldId(), again.getDataFieldId());
			assertSame(field.getRenderType(), again.getRenderType());
			assertSame(field.getFlagType(), again.getFlagType());
			assertSame(field.getColoration().getClass(), again.getColoration().getClass());
		}
		MapField colorRange = new MapField(writeBack(new MapField(XmlUtility.parse(COLOR_RANGE).getDocumentElement())));
		ColorRange high = ((ColorRangeColoration) colorRange.getColoration()).getColorRanges().get(1);
		assertEquals("100|500|ff0000|高", high.getMinValue() + "|" + high.getMaxValue() + "|" + high.getColor() + "|" + high.getDisplayValue());
		PlaceColoration place = (PlaceColoration) new MapField(writeBack(new MapField(XmlUtility.parse(PLACE).getDocumentElement()))).getColoration();
		assertEquals(2, place.getTopPlace());
		assertSame(OrderType.ASC, place.getOrderType());
		assertEquals("中", place.getMiddleDisplayValue());
		PercentColoration percent = (PercentColoration) new MapField(writeBack(new MapField(XmlUtility.parse(PERCENT).getDocumentElement()))).getColoration();
		assertEquals(25.0, percent.getLowerPercent(), 0);
		assertEquals("c", percent.getLowerColor());
	}

	@Test
	public void codeRenderingAndAMismatchedColorationHaveNone() {
		// Code rendering is expected to carry no coloration even though the XML holds one.
		MapField code = new MapField(XmlUtility.parse(PLACE.replace("renderType='Flag'", "renderType='Code'")).getDocumentElement());
		assertNull(code.getColoration());
		code.setColorationType(ColorationType.ColorRange);
		// A coloration whose class does not match the coloration type is also reported as none;
		// writing then emits the type with an empty coloration element.
		code.setColoration(new PlaceColoration());
		assertNull(code.getColoration());
		Element written = writeBack(code);
		assertEquals("ColorRange", written.getAttribute("colorationType"));
		assertEquals(0, written.getElementsByTagName("coloration").item(0).getChildNodes().getLength());
	}

	@Test
	public void mapAttributesFromAnElementAndAMap() {
		MapAttribute attributes = new MapAttribute();
		// A blank clickEvent is expected back as 1, and attributes absent from the element take
		// defaults such as legendBgAlpha 10 and an empty fillColor.
		attributes.loadFrom(XmlUtility.parse("<attributes showLabels='1' NumberPrefix='¥' clickEvent=' '/>").getDocumentElement());
		assertEquals("1", attributes.getShowLabels());
		assertEquals("¥", attributes.getNumberPrefix());
		assertEquals("1", attributes.getClickEvent());
		assertEquals("10", attributes.getLegendBgAlpha());
		assertEquals("", attributes.getFillColor());

		Map<String, String> values = new HashMap<String, String>();
		values.put("fillColor", "cccccc");
		// Loading from a map changes only the keys present, so showLabels from the element stays.
		attributes.loadFrom(values);
		assertEquals("cccccc", attributes.getFillColor());
		assertEquals("1", attributes.getShowLabels());

		Element written = XmlUtility.parse("<attributes/>").getDocumentElement();
		// Unset attributes such as showBevel are left out, and the SAX form writes as many
		// attributes as the element gets.
		attributes.appendTo(written);
		assertEquals("¥", written.getAttribute("NumberPrefix"));
		assertTrue(!written.hasAttribute("showBevel"));
		AttributesImpl sax = new AttributesImpl();
		attributes.appendTo(sax);
		assertEquals(written.getAttributes().getLength(), sax.getLength());
		assertEquals("cccccc", sax.getValue("fillColor"));
	}

	@Test
	public void placeRangesForValuesWithTiesInBothOrders() {
		// Only the coloration element is cut out of the fixture and parsed on its own.
		PlaceColoration place = new PlaceColoration(XmlUtility.parse(PLACE.substring(PLACE.indexOf("<coloration"), PLACE.indexOf("</field>")))
				.getDocumentElement());
		place.setTopPlace(1);
		// Ascending, the values sort to 10,20,20,30,40: top place 1 covers 10 up to 20, last place
		// 40 covers 40 up to 41, one past the maximum, and the middle spans 20 to 40.
		assertEquals("[10.0-20.0 前 ff0000, 20.0-40.0 中 ffff00, 40.0-41.0 后 00ff00]", ranges(place.getColorRanges(values(20, 10, 40, 20, 30))));
		place.setOrderType(OrderType.DES);
		// Descending puts the largest value in the top group and lists that group first.
		assertEquals("[40.0-41.0 前 ff0000, 20.0-40.0 中 ffff00, 10.0-20.0 后 00ff00]", ranges(place.getColorRanges(values(20, 10, 40, 20, 30))));
		place.setTopPlace(3);
		// The top three places descending reach 20, and both 20s fall into the top group, so top
		// is 20-41, lower is 10-20 and the empty middle range is omitted.
		assertEquals("[20.0-41.0 前 ff0000, 10.0-20.0 后 00ff00]", ranges(place.getColorRanges(values(20, 10, 40, 20, 30))));
		place.setTopPlace(0);
		place.setLowerPlace(0);
		// No top and no lower places give an empty list; null values give null.
		assertEquals("[]", ranges(place.getColorRanges(values(1, 2))));
		assertNull(place.getColorRanges(null));
	}

	@Test
	public void percentRangesSplitThePlaces() {
		PercentColoration percent = new PercentColoration(XmlUtility.parse(PERCENT.substring(PERCENT.indexOf("<coloration"), PERCENT.indexOf("</field>")))
				.getDocumentElement());
		// At 25 percent of five values the result matches one place at each end, the same three
		// ranges as the place test's descending case.
		assertEquals("[40.0-41.0 前 a, 20.0-40.0 中 b, 10.0-20.0 后 c]", ranges(percent.getColorRanges(values(20, 10, 40, 20, 30))));
		percent.setTopPercent(50);
		percent.setLowerPercent(50);
		// At 50 percent each, the top takes 40 and 30, the lower group covers 10 up to 30, and no
		// middle remains.
		assertEquals("[30.0-41.0 前 a, 10.0-30.0 后 c]", ranges(percent.getColorRanges(values(20, 10, 40, 20, 30))));
		percent.setTopPercent(20);
		percent.setLowerPercent(0);
		// With top 20 and lower 0 the five values are expected to give no ranges at all, and two
		// equal values give null.
		assertEquals("[]", ranges(percent.getColorRanges(values(20, 10, 40, 20, 30))));
		assertNull(percent.getColorRanges(values(5, 5)));
		// For ten values at top 20 percent the second entry of the top group is 2, and with lower
		// 0 the lower group is null; at 29 percent of 100 that entry is 29.
		assertEquals(2, percent.getThreeGroup(10)[0][1]);
		assertNull(percent.getThreeGroup(10)[2]);
		percent.setTopPercent(29);
		assertEquals(29, percent.getThreeGroup(100)[0][1]);
	}

	/**
	 * Relies on appendTo adding the field as the first child of the fresh fields root.
	 */
	private static Element writeBack(MapField field) {
		Document doc = XmlUtility.parse("<fields/>");
		field.appendTo(doc.getDocumentElement());
		return (Element) doc.getDocumentElement().getFirstChild();
	}

	/**
	 * Keeps the given order unsorted, so getColorRanges has to do its own ordering.
	 */
	private static List<Double> values(double... numbers) {
		List<Double> values = new ArrayList<Double>();
		for (double number : numbers)
			values.add(number);
		return values;
	}

	/**
	 * Doubles print the Java way, so 10 shows as 10.0 in the expected strings.
	 */
	private static String ranges(List<ColorRange> ranges) {
		List<String> texts = new ArrayList<String>();
		for (ColorRange range : ranges)
			texts.add(range.getMinValue() + "-" + range.getMaxValue() + " " + range.getDisplayValue() + " " + range.getColor());
		return texts.toString();
	}
}
