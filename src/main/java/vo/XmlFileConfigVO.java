/*
 * Reads an XML file entry: its path, plus the flag attribute of each "column" child in document
 * order, which names the item attribute to collect.
 */
package vo;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

public class XmlFileConfigVO {
	/** 文件路径 */
	public String path;
	public Vector<String> vecColumn;
	public XmlFileConfigVO(Element elem) {
		path = elem.getAttributeValue("path");
		vecColumn = new Vector<String>();
		List<Element> list = elem.getChildren("column");
		Iterator<Element> i = list.iterator();
		while(i.hasNext()) {
		    Element columnElem = i.next();
		    // A column without flag adds null.
		    vecColumn.add(columnElem.getAttributeValue("flag"));
		}
	}
}
