/*
 * Builds one font's settings from a config "font" element: its name, family and path attributes,
 * plus one AsFileConfigVO per "asFile" child and one XmlFileConfigVO per "xmlFile" child, in
 * document order.
 */
package vo;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

public class FontVO {
	public String fontName;
	public String fontFamily;
	/** 字体文件路径 */
	public String fontPath;
	public Vector<AsFileConfigVO> vecAsFile;
	public Vector<XmlFileConfigVO> vecXmlFile;
	/**
	 * Reads the attributes of a "font" element and its "asFile" and "xmlFile" children.
	 */
	public FontVO(Element elem) {
		fontName = elem.getAttributeValue("fontName");
		fontFamily = elem.getAttributeValue("fontFamily");
		fontPath = elem.getAttributeValue("fontPath");
		// Both vectors are always created, so a font with no such children has empty vectors
		// rather than null.
		vecAsFile = new Vector<AsFileConfigVO>();
		List<Element> list = elem.getChildren("asFile");
		Iterator<Element> i = list.iterator();
		while(i.hasNext()) {
		    vecAsFile.add(new AsFileConfigVO(i.next()));
		}
		vecXmlFile = new Vector<XmlFileConfigVO>();
		list = elem.getChildren("xmlFile");
		i = list.iterator();
		while(i.hasNext()) {
		    vecXmlFile.add(new XmlFileConfigVO(i.next()));
		}
	}
}
