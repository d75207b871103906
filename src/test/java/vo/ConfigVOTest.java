/*
 * Runs ConfigVO end to end: it parses a config for two fonts and their source files, rewrites an
 * Embed file, and checks that each configured font's tag gets its own characters while other tags
 * stay as they were.
 */
package vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigVOTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Builds the tag form that a rewrite produces, always with embedAsCFF="false" and the family
	 * equal to the font name.
	 */
	private static String tag(String source, String font, String range) {
		return "[Embed(source=\"" + source + "\", fontName=\"" + font
				+ "\", embedAsCFF=\"false\", fontFamily=\"" + font
				+ "\", unicodeRange=\"" + range + "\")]\n";
	}

	@Test
	public void outputRewritesEachFontsTagWithItsOwnCharacters() throws Exception {
		File d = dir.getRoot();
		Files.writeString(new File(d, "a.as").toPath(), "public static const T:String=\"xy\";\n");
		Files.writeString(new File(d, "a.xml").toPath(),
				"<r><item n=\"z\" m=\"x\"/><item n=\"w\" m=\"q\"/></r>");
		Files.writeString(new File(d, "b.as").toPath(), "public static var U:String=\"中 1\";\n");
		Path config = new File(d, "config.xml").toPath();
		// Font a reads column n before m, so "xy", "zw" and "xq" dedupe to x, y, z, w, q; font b's
		// var line gives 中 and 1 with the space dropped.
		Files.writeString(config, "<config>"
				+ "<font fontName=\"a\" fontFamily=\"a\" fontPath=\"fa.ttf\">"
				+ "<asFile path=\"" + d + "/a.as\"/>"
				+ "<xmlFile path=\"" + d + "/a.xml\"><column flag=\"n\"/><column flag=\"m\"/></xmlFile>"
				+ "</font><font fontName=\"b\" fontFamily=\"b\" fontPath=\"fb.ttf\">"
				+ "<asFile path=\"" + d + "/b.as\"/></font></config>");
		Path embed = new File(d, "Embed.as").toPath();
		// Font c has no config entry, so its tag must keep its original source and range.
		Files.writeString(embed, tag("o.ttf", "a", "u+20") + tag("o.ttf", "b", "u+20")
				+ tag("o.ttf", "c", "u+20"));

		new ConfigVO(config.toString()).output(embed.toString());

		assertEquals(tag("fa.ttf", "a", "u+78,u+79,u+7a,u+77,u+71")
				+ tag("fb.ttf", "b", "u+4e2d,u+31") + tag("o.ttf", "c", "u+20"),
				Files.readString(embed));
	}

	@Test
	public void missingConfigGivesNoFontsAndLeavesEmbedFile() throws Exception {
		Path embed = dir.newFile("Embed.as").toPath();
		Files.writeString(embed, tag("o.ttf", "a", "u+20"));
		// A missing config is expected to give an empty font list rather than an exception, and
		// output then leaves the file unchanged.
		ConfigVO config = new ConfigVO(new File(dir.getRoot(), "none.xml").getPath());
		assertTrue(config.vecFontVO.isEmpty());
		config.output(embed.toString());
		assertEquals(tag("o.ttf", "a", "u+20"), Files.readString(embed));
	}
}
