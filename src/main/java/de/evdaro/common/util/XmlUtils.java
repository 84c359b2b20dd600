package de.evdaro.common.util;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Helpers for reading XML files.
 */
public final class XmlUtils {

	private XmlUtils() {
	}

	/**
	 * Parses an XML file into a DOM document.
	 *
	 * @param path path of the XML file
	 * @return the parsed document
	 * @throws IllegalArgumentException if the file cannot be read or is no well-formed XML
	 */
	public static Document importDocument(String path) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External entities and external DTDs are switched off, so parsing reads only the
			// given file. DTD declarations inside it are still accepted.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newDocumentBuilder().parse(new File(path));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// Checked parser errors are wrapped unchecked, keeping the path in the message and the
			// cause attached.
			throw new IllegalArgumentException("Cannot read XML file " + path + ": " + e.getMessage(), e);
		}
	}
}
