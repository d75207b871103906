/*
 * Gathers the characters a font must embed and writes them into ActionScript Embed tags. It takes
 * the text of item attributes in an XML file and the string constants in an AS file, removes
 * repeated characters, spaces and tabs, and turns each remaining char into a comma-separated
 * "u+hex" code. It then rewrites the matching Embed tags in a target file. Every method prints I/O
 * and parse errors and carries on, so a failed read adds nothing to the result.
 */
package util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import vo.FontVO;

public class DataUtil {
	/**
	 * 读取xml文件的数据， param path：文件路径 param flag：列名
	 */
	public static String getValueInXmlFile(String path, String flag) {
		// Returns "" when the file can't be built. Values are joined with no separator.
		String ret = "";
		SAXBuilder builder = new SAXBuilder(false);
		try {
			Document document = builder.build(path);
			// 取得根节点
			Element root = document.getRootElement();
			// 取得list
			List<Element> list = root.getChildren("item");
			Iterator<Element> i = list.iterator();
			while (i.hasNext()) {
				Element itemElem = i.next();
				// An item without the attribute adds the empty default.
				ret += itemElem.getAttributeValue(flag, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;

	}

	/**
	 * 字符串去重以及去除空格和制表符
	 * 
	 * @param input
	 * @return
	 */
	public static String deleteRepeatChar(String input) {
		String ret = "";
		for (int i = 0; i < input.length(); i++) {
			char ch = input.charAt(i);
			// Only the first copy of each char is kept, and order is preserved: "a b a\t" becomes
			// "ab".
			if (ret.indexOf(ch) != -1) {
				continue;
			}
			// Only space and tab are dropped; newlines and other whitespace stay.
			if (ch == ' ' || ch == '\t') {
				continue;
			}
			ret += ch;

		}
		return ret;
	}

	/**
	 * 读取as文件 public static var/const ***:String = "***"
	 * 
	 * @param path
	 */
	public static String getValueInAsFile(String path) {
		String ret = "";
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(path)), "utf-8"));
			String line;
			StringBuilder sb = new StringBuilder();
			while ((line = in.readLine()) != null) {
				sb.append(line);
				// Each line ends with "\n", so the pattern's "." can't match across lines and each
				// constant is matched within one line.
				sb.append("\n");
			}
			in.close();
			String asFileString = sb.toString();

			Pattern pattern = Pattern
					.compile("public static (var|const) [A-Z_0-9]+:String=\"(.*)\"");
			Matcher matcher = pattern.matcher(asFileString);
			while (matcher.find()) {
				ret += matcher.group(2);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static String utf8ToUnicode(String inStr) {
		StringBuffer sb = new StringBuffer();
		String code;
		// Works on UTF-16 chars, so a char outside the BMP yields two codes, one per surrogate.
		for (int i = 0; i < inStr.length(); i++) {

			Character.UnicodeBlock ub = Character.UnicodeBlock.of(inStr
					.charAt(i));
			if (ub == Character.UnicodeBlock.BASIC_LATIN) {
				// "A" gives "u+41" and "中" gives "u+4e2d"; the leading comma is skipped only for
				// the first entry.
				code = "u+" + Integer.toHexString(inStr.charAt(i));
				if (sb.length() != 0) {
					sb.append("," + code);
				} else {
					sb.append(code);
				}
			} else if (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
				// Subtracting 65248 (0xFEE0) moves a full-width form onto its basic-Latin
				// counterpart, so 0xFF21 becomes 0x41 (u+41).
				code = "u+" + Integer.toHexString(inStr.charAt(i) - 65248);
				if (sb.length() != 0) {
					sb.append("," + code);
				} else {
					sb.append(code);
				}
			} else {
				code = "u+" + Integer.toHexString(inStr.charAt(i));
				code = code.toLowerCase();
				if (sb.length() != 0) {
					sb.append("," + code);
				} else {
					sb.append(code);
				}
			}
			// Echoes each char with its code to standard output.
			System.out.println(inStr.charAt(i) + " " + code);
		}
		return sb.toString();
	}

	public static void writeTo(final FontVO fontVO, String targetPath,
			String unicodes) {
		try {
			BufferedReader in = new BufferedReader(new FileReader(targetPath, StandardCharsets.UTF_8));
			String line;
			StringBuilder sb = new StringBuilder();
			while ((line = in.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
			in.close();
			String asFileString = sb.toString();

			// Matches Embed tags whose fontName and fontFamily both equal fontVO.fontFamily, with
			// or without embedAsCFF="false",.
			Pattern pattern = Pattern
					.compile("\\[Embed\\(source=\"(.*)\", fontName=\""
							+ fontVO.fontFamily
							+ "\",( embedAsCFF=\"false\",){0,1} fontFamily=\""
							+ fontVO.fontFamily
							+ "\"\\, unicodeRange=\"(.*)\"\\)\\]");
			// The new tag uses fontVO.fontName and fontVO.fontPath and always sets embedAsCFF to
			// false.
			String newEmbedStr = "[Embed(source=\"" + fontVO.fontPath
					+ "\", fontName=\"" + fontVO.fontName
					+ "\", embedAsCFF=\"false\"," + " fontFamily=\""
					+ fontVO.fontFamily + "\"" + ", unicodeRange=\"" + unicodes
					+ "\")]";
			// quoteReplacement makes any '$' or '\' in the paths or codes literal. Every matching
			// tag is replaced.
			asFileString = asFileString.replaceAll(pattern.pattern(),
					Matcher.quoteReplacement(newEmbedStr));

			// The file is rewritten even when nothing matched, with line endings normalized to
			// "\n" and a trailing newline.
			BufferedWriter wr = new BufferedWriter(new FileWriter(targetPath, StandardCharsets.UTF_8));
			wr.write(asFileString);
			wr.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
