package bof.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * XML工具
 */
public class XmlUtility {

	private XmlUtility() {
	}

	/**
	 * Parses XML text into a DOM document; text that is not well-formed throws
	 * IllegalArgumentException.
	 */
	public static Document parse(String xml) {
		try {
			// A null string fails inside the try as well, so it also ends as
			// IllegalArgumentException. The default factory is not namespace-aware.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
