/*
 * Writes two strokes holding three inks to a temporary folder and checks the XML file whose name
 * is returned. It must hold one point element per ink, in stroke order, then one stroke element
 * per stroke that lists its point ids. A folder that does not exist must make the write fail with
 * an IOException.
 */
package xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bean.InkInfo;
import bean.StrokeInfo;

import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Sketch2XmlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Point2D.Float loc = new Point2D.Float();

	/** Moves one point for every ink, as DrawingPanel does. */
	private InkInfo ink(long time, float x, float y) {
		// Because one point object is reused, an InkInfo that kept the reference rather than its
		// coordinates would show 5,6 for every ink.
		loc.setLocation(x, y);
		return new InkInfo(time, loc, 0.5f);
	}

	private List<StrokeInfo> strokes() {
		StrokeInfo first = new StrokeInfo();
		first.addInk(ink(100, 1, 2));
		first.addInk(ink(110, 3, 4));
		StrokeInfo second = new StrokeInfo();
		second.addInk(ink(200, 5, 6));
		return Arrays.asList(first, second);
	}

	@Test
	public void writesThePointsThenTheStrokesThatReferToThem() throws Exception {
		List<StrokeInfo> strokes = strokes();
		String name = new Sketch2Xml().write(folder.getRoot().getPath(), strokes);

		File file = new File(folder.getRoot(), name);
		assertTrue(file.isFile());
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
				.getDocumentElement();
		assertEquals("sketch", root.getTagName());
		assertFalse(root.getAttribute("id").isEmpty());

		NodeList children = root.getChildNodes();
		// Three points plus two strokes. The default parser keeps whitespace between elements as
		// text nodes, so any indentation in the file would break this count.
		assertEquals(5, children.getLength());
		int n = 0;
		for (StrokeInfo s : strokes) {
			for (InkInfo i : s.getInkList()) {
				Element point = (Element) children.item(n++);
				assertEquals("point", point.getTagName());
				assertEquals(i.getId().toString(), point.getAttribute("id"));
				assertEquals(i.getTime() + "", point.getAttribute("time"));
				assertEquals(i.getX() + "", point.getAttribute("x"));
				assertEquals(i.getY() + "", point.getAttribute("y"));
			}
		}
		// A fixed value that checks the copy made in InkInfo: the second ink's x stays 3.0, though
		// the shared point last held 5.
		assertEquals("3.0", ((Element) children.item(1)).getAttribute("x"));
		for (StrokeInfo s : strokes) {
			Element stroke = (Element) children.item(n++);
			assertEquals("stroke", stroke.getTagName());
			assertEquals(s.getId().toString(), stroke.getAttribute("id"));
			assertEquals("true", stroke.getAttribute("visible"));
			// Args are matched to the stroke's inks by position, so their order must follow the
			// ink list.
			NodeList args = stroke.getElementsByTagName("arg");
			assertEquals(s.getInkList().size(), args.getLength());
			for (int a = 0; a < args.getLength(); a++) {
				Element arg = (Element) args.item(a);
				assertEquals("point", arg.getAttribute("type"));
				assertEquals(s.getInkList().get(a).getId().toString(), arg.getTextContent());
			}
		}
	}

	@Test(expected = IOException.class)
	public void failsForAFolderThatDoesNotExist() throws Exception {
		new Sketch2Xml().write(new File(folder.getRoot(), "missing").getPath(), strokes());
	}
}
