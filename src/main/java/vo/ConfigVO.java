/*
 * Reads a config XML into one FontVO per "font" child of the root. output then drives the process
 * for each font in turn. It joins the strings from the font's AS files and from each XML file
 * column, removes repeats, converts the result to codes and rewrites the Embed tags in one shared
 * file. If the config can't be read or parsed, the list stays empty and output does nothing.
 */
package vo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import util.DataUtil;

public class ConfigVO {
	public Vector<FontVO> vecFontVO;
	public ConfigVO(String path) {
		// Created before parsing, so output still works on an empty list after a failure.
		vecFontVO = new Vector<FontVO>();
		SAXBuilder builder = new SAXBuilder(false);
		try {
			Document document = builder.build(path);
			// 取得根节点
			Element root = document.getRootElement();
			// 取得list
			List<Element> list = root.getChildren("font");
			Iterator<Element> i = list.iterator();
			while(i.hasNext()) {
			    Element elem = i.next();
			    vecFontVO.add(new FontVO(elem));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JDOMException e) {
			e.printStackTrace();
		}
	}

	public void output(String embedPath) {
		int size =  vecFontVO.size();
		for(int i=0;i<size;i++){
			FontVO fontVO = vecFontVO.get(i);
			String allStr = "";
			// AS strings come before XML columns, so their chars keep the earliest positions after
			// repeats are removed.
			for(int j=0;j<fontVO.vecAsFile.size();j++){
				AsFileConfigVO asVO = fontVO.vecAsFile.get(j); 
				allStr += DataUtil.getValueInAsFile(asVO.path);
			}
			for(int j=0;j<fontVO.vecXmlFile.size();j++){
				XmlFileConfigVO xmlVO = fontVO.vecXmlFile.get(j);
				for(int k=0;k<xmlVO.vecColumn.size();k++){
					String columnName = xmlVO.vecColumn.get(k);
					// The XML file is parsed again for every column.
					allStr += DataUtil.getValueInXmlFile(xmlVO.path, columnName);
				}
			}
			allStr = DataUtil.deleteRepeatChar(allStr);
			// Each font's write reads the file left by the previous font's write and changes only
			// the tags for its own family.
			DataUtil.writeTo(fontVO, embedPath, DataUtil.utf8ToUnicode(allStr));
		}
	}

}
