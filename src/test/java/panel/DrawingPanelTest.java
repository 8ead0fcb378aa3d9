/*
 * Captures standard output while mouse events drive the DrawingPanel demo frame. Each dragged
 * point must print at once, and the whole stroke must print again after the first movement that
 * follows the release.
 */
package panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.junit.Test;

public class DrawingPanelTest {

	@Test
	public void printsEachPointThenTheStrokeAtTheFirstMovementAfterRelease() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		JFrame frame = null;
		try {
			DrawingPanel.main(new String[0]);
			for (Frame f : Frame.getFrames())
				if ("Drawing Surface".equals(f.getTitle()) && f.isShowing())
					frame = (JFrame) f;
			Component surface = frame.getContentPane();

			MouseDriver.stroke(surface, 10, 10, 20, 30, 40, 50);
			String[] lines = printed.toString().split("\\R");
			// Two lines, one for each drag; the press at 10,10 prints nothing.
			assertEquals(2, lines.length);
			assertTrue(lines[0], lines[0].contains("x=20.0, y=30.0"));
			assertTrue(lines[1], lines[1].contains("x=40.0, y=50.0"));

			MouseDriver.move(surface, 60, 60);
			lines = printed.toString().split("\\R");
			// The move to 60,60 adds "Stroke:" and repeats both ink lines, but prints no line of
			// its own.
			assertEquals(5, lines.length);
			assertEquals("Stroke:", lines[2]);
			assertEquals(lines[0], lines[3]);
			assertEquals(lines[1], lines[4]);
		} finally {
			System.setOut(out);
			if (frame != null)
				frame.dispose();
		}
	}
}
