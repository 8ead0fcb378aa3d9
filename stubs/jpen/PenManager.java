// Stand-in for the pen library JPen, which no registry here serves: the component's mouse drives
// the pen, on the event-dispatch thread where its listeners run.
package jpen;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Makes a pen of the mouse of one component.
 */
public class PenManager {
	public final Pen pen = new Pen();

	public PenManager(Component component) {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e))
					pen.setLeftButtonHeld(true, e.getWhen());
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e))
					pen.setLeftButtonHeld(false, e.getWhen());
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				pen.move(e.getX(), e.getY(), e.getWhen());
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				pen.move(e.getX(), e.getY(), e.getWhen());
			}
		};
		component.addMouseListener(mouse);
		component.addMouseMotionListener(mouse);
	}
}
