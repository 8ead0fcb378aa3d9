/*
 * Drives the collector dialog with synthetic mouse events and checks the XML files its Save button
 * leaves in the working directory. The dialog runs on a thread of its own, and its parts are found
 * by searching the shown window. Each saved file is read back and deleted before the next stroke
 * is drawn, and any XML file that was not there before the test is removed at the end, even when
 * an assertion fails.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import panel.MouseDriver;

public class InkCollectorTest {

	@Test
	public void eachSaveWritesEveryStrokeSoFarAndCloseReturns() throws Exception {
		// Snapshot of the XML files already present; new files are judged against it, and the
		// finally block deletes only files absent from it.
		Set<File> before = xmlFiles();
		try {
			// showDialog is expected to return once Close is pressed, as the join below checks, so
			// it cannot run on the test thread.
			Thread dialog = new Thread(() -> new InkCollector().showDialog(null, "Collector"));
			dialog.start();
			Container window = showingDialog("Collector");
			// The drawing surface is told apart from other panels only by its preferred size of
			// 800 by 600.
			Component surface = find(window, JPanel.class,
					p -> p.getPreferredSize().equals(new Dimension(800, 600)));
			AbstractButton save = find(window, AbstractButton.class, b -> "Save".equals(b.getText()));

			// The expected points include no press point such as 10,10, which the stub pen reports
			// as a pressure change without a move, and no hover point sent after a release.
			MouseDriver.stroke(surface, 10, 10, 20, 30, 40, 50);
			MouseDriver.move(surface, 45, 55);
			MouseDriver.stroke(surface, 60, 60, 70, 80);
			MouseDriver.move(surface, 75, 85);
			Element sketch = save(save, before);
			assertEquals(2, sketch.getElementsByTagName("stroke").getLength());
			assertEquals(Arrays.asList("20.0,30.0", "40.0,50.0", "70.0,80.0"), points(sketch));

			MouseDriver.stroke(surface, 100, 100, 110, 120, 130, 140);
			MouseDriver.move(surface, 135, 145);
			// This file holds all three strokes and five points, not just the new stroke, so each
			// save writes every stroke collected so far.
			sketch = save(save, before);
			assertEquals(3, sketch.getElementsByTagName("stroke").getLength());
			assertEquals(Arrays.asList("20.0,30.0", "40.0,50.0", "70.0,80.0", "110.0,120.0", "130.0,140.0"),
					points(sketch));

			AbstractButton close = find(window, AbstractButton.class, b -> "Close".equals(b.getText()));
			SwingUtilities.invokeAndWait(close::doClick);
			dialog.join(5000);
			assertFalse(dialog.isAlive());
		} finally {
			for (File f : xmlFiles())
				if (!before.contains(f))
					f.delete();
		}
	}

	private static Set<File> xmlFiles() {
		return new HashSet<File>(Arrays.asList(new File(".").listFiles((d, n) -> n.endsWith(".xml"))));
	}

	/** Presses Save, then reads and deletes the one file it made in the working directory. */
	private static Element save(AbstractButton save, Set<File> before) throws Exception {
		SwingUtilities.invokeAndWait(save::doClick);
		Set<File> added = xmlFiles();
		added.removeAll(before);
		// Deleting the file before returning keeps this count at exactly one on the next save.
		assertEquals(1, added.size());
		File file = added.iterator().next();
		Element sketch = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
				.getDocumentElement();
		file.delete();
		return sketch;
	}

	/** The "x,y" of each point element, in order. */
	private static List<String> points(Element sketch) {
		List<String> points = new ArrayList<String>();
		NodeList nodes = sketch.getElementsByTagName("point");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element p = (Element) nodes.item(i);
			points.add(p.getAttribute("x") + "," + p.getAttribute("y"));
		}
		return points;
	}

	private static Container showingDialog(String title) throws InterruptedException {
		// Polls up to 100 times at 100 ms, so it gives up after about ten seconds.
		for (int tries = 0; tries < 100; tries++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && title.equals(((JDialog) w).getTitle()) && w.isShowing())
					return w;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
