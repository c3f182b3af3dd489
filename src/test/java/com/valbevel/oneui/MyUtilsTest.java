/*
 * Exercises the MyUtils file helpers inside a JUnit temporary folder that is removed after each
 * test. The helpers copy an asset out, write, copy, move and delete files, make nested folders,
 * and build a font descriptor XML. path() maps a bare name into that folder, and read() decodes a
 * file as UTF-8 for comparison. Bad inputs must return false rather than throw: a missing asset, a
 * folder as copy source, a missing file, or an empty or null path.
 */
package com.valbevel.oneui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final MyUtils utils = new MyUtils();

	private String path(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void asset2SDCopiesAnAssetOrReturnsFalse() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String asset = "images/android-logo-mask.png";
		byte[] expected;
		// The expected bytes come straight from the asset manager, so the copy is compared byte
		// for byte.
		try (InputStream in = app.getAssets().open(asset)) {
			expected = in.readAllBytes();
		}

		assertTrue(utils.Asset2SD(app, asset, path("logo.png")));
		assertArrayEquals(expected, Files.readAllBytes(new File(path("logo.png")).toPath()));

		assertFalse(utils.Asset2SD(app, "no/such.asset", path("none.png")));
	}

	@Test
	public void writeTextFileReplacesTheText() throws Exception {
		utils.writeTextFile(path("a.txt"), "first text");
		assertEquals("first text", read(path("a.txt")));

		// Writing shorter text second proves the file is replaced: an in-place overwrite of "first
		// text" with "second" would read "secondtext".
		utils.writeTextFile(path("a.txt"), "second");
		assertEquals("second", read(path("a.txt")));
	}

	@Test
	public void copyAndMoveKeepTheBytes() throws Exception {
		utils.writeTextFile(path("src.txt"), "payload");

		assertTrue(utils.copy(path("src.txt"), path("copy.txt")));
		assertEquals("payload", read(path("copy.txt")));

		assertTrue(utils.move(path("src.txt"), path("moved.txt")));
		assertEquals("payload", read(path("moved.txt")));
		// Unlike copy, move must leave no file at the source.
		assertFalse(new File(path("src.txt")).exists());

		// The temp root is a directory, so copy must refuse it as a source.
		assertFalse(utils.copy(tmp.getRoot().getPath(), path("folder.txt")));
		assertFalse(utils.copy(path("missing.txt"), path("other.txt")));
	}

	@Test
	public void deleteRemovesTreesAndFiles() throws Exception {
		// mkdirs creates a, b and c together, giving files at the top and bottom of a three-level
		// tree, so deleteDirectory must recurse.
		assertTrue(new File(path("a/b/c")).mkdirs());
		utils.writeTextFile(path("a/top.txt"), "x");
		utils.writeTextFile(path("a/b/c/deep.txt"), "y");
		utils.writeTextFile(path("lone.txt"), "z");

		assertTrue(MyUtils.deleteDirectory(path("a")));
		assertFalse(new File(path("a")).exists());
		assertTrue(MyUtils.deleteFile(path("lone.txt")));
		assertFalse(new File(path("lone.txt")).exists());

		assertFalse(MyUtils.deleteFile(""));
		assertFalse(MyUtils.deleteFile(null));
		assertFalse(MyUtils.deleteDirectory(path("missing")));
	}

	@Test
	public void createDirectoryMakesNestedFolders() {
		// Asserting absence first shows that the later true comes from createDirectory.
		assertFalse(utils.isFileExist(path("x/y/z")));

		assertTrue(utils.createDirectory(path("x/y/z")));
		assertTrue(utils.isFileExist(path("x/y/z")));
		// Confirms that the path is a folder, not just any existing entry.
		assertTrue(new File(path("x/y/z")).isDirectory());
	}

	@Test
	public void getXMLIsAWellFormedFontDescriptor() throws Exception {
		String xml = utils.getXML("Nanum", "nanum.ttf");
		// The JDK DOM parser throws on malformed markup, so a broken descriptor fails the test
		// before any attribute is checked.
		Element font = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();

		// The display name is the given name with " KR" appended.
		assertEquals("Nanum KR", font.getAttribute("displayname"));
		assertEquals(2, font.getElementsByTagName("file").getLength());
		NodeList filenames = font.getElementsByTagName("filename");
		NodeList droidnames = font.getElementsByTagName("droidname");
		assertEquals(2, filenames.getLength());
		// Both entries point to the same font file, mapped in order to the regular and then the
		// bold system name.
		assertEquals("nanum.ttf", filenames.item(0).getTextContent());
		assertEquals("nanum.ttf", filenames.item(1).getTextContent());
		assertEquals("DroidSans.ttf", droidnames.item(0).getTextContent());
		assertEquals("DroidSans-Bold.ttf", droidnames.item(1).getTextContent());
	}
}
