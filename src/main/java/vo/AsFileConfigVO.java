/*
 * Holds one AS file path, taken from an element's path attribute.
 */
package vo;

import org.jdom.Element;

public class AsFileConfigVO {
	/** as文件路径 */
	public String path;

	public AsFileConfigVO(Element elem) {
		path = elem.getAttributeValue("path");
	}
}
