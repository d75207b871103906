/*
 * Checks the DataUtil helpers against small files in a JUnit temporary folder, including the empty
 * results expected for missing files.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jdom.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vo.FontVO;

public class DataUtilTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void getValueInAsFileJoinsUpperCaseConstantsWithoutSpaces() throws Exception {
		// Only lines that declare an upper-case name with no spaces around "=" should count,
		// whether const or var, so "lower" and "B" drop out and the result is "onetwo".
		Path as = dir.newFile("L.as").toPath();
		Files.writeString(as, "public static const A:String=\"one\";\n"
				+ "public static var lower:String=\"no\";\n"
				+ "public static const B:String = \"no\";\n"
				+ "public static var C_2:String=\"two\";\n");
		assertEquals("onetwo", DataUtil.getValueInAsFile(as.toString()));
		assertEquals("", DataUtil.getValueInAsFile(new File(dir.getRoot(), "none.as").getPath()));
	}

	@Test
	public void getValueInXmlFileJoinsTheNamedAttributeOfEachItem() throws Exception {
		Path xml = dir.newFile("d.xml").toPath();
		// The "other" element also has n, but only item elements should contribute, giving "ab".
		Files.writeString(xml, "<r><item n=\"a\" m=\"x\"/><other n=\"no\"/><item n=\"b\" m=\"y\"/></r>");
		assertEquals("ab", DataUtil.getValueInXmlFile(xml.toString(), "n"));
		assertEquals("", DataUtil.getValueInXmlFile(new File(dir.getRoot(), "none.xml").getPath(), "n"));
	}

	@Test
	public void deleteRepeatCharKeepsFirstAndDropsSpacesAndTabs() {
		// Whitespace is removed and only first sightings are kept, so a, b, 中 remain in that
		// order.
		assertEquals("ab中", DataUtil.deleteRepeatChar("a b\tba中 中"));
	}

	@Test
	public void utf8ToUnicodeGivesHexCodes() {
		// The full-width letter is expected as u+41, and the emoji yields its two surrogate halves
		// as separate codes.
		assertEquals("u+41,u+4e2d,u+41,u+d83d,u+de00", DataUtil.utf8ToUnicode("A中Ａ\uD83D\uDE00"));
	}

	@Test
	public void writeToRewritesTagsWithAndWithoutEmbedAsCFFAndKeepsUtf8Text() throws Exception {
		Path embed = dir.newFile("Embed.as").toPath();
		Files.writeString(embed, "// 中文\n[Embed(source=\"o.ttf\", fontName=\"kai\", embedAsCFF=\"false\", fontFamily=\"kai\", unicodeRange=\"u+20\")]\n"
				+ "[Embed(source=\"o.ttf\", fontName=\"kai\", fontFamily=\"kai\", unicodeRange=\"u+20\")]\n");
		// The path's backslashes and "$1" must appear literally in both tags, the tag without
		// embedAsCFF gains it, and the UTF-8 comment line must survive.
		FontVO font = new FontVO(new Element("font").setAttribute("fontName", "kai")
				.setAttribute("fontFamily", "kai").setAttribute("fontPath", "C:\\f\\k$1.ttf"));
		DataUtil.writeTo(font, embed.toString(), "u+41");
		String tag = "[Embed(source=\"C:\\f\\k$1.ttf\", fontName=\"kai\", embedAsCFF=\"false\", fontFamily=\"kai\", unicodeRange=\"u+41\")]\n";
		assertEquals("// 中文\n" + tag + tag, Files.readString(embed));
	}
}
