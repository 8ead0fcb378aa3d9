package panel;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Dispatches a user's mouse events to a component on the event-dispatch thread.
 */
public class MouseDriver {
	private static long when = 1000;

	/**
	 * Left press at the first x,y pair, drags through the others, release at the last.
	 */
	public static void stroke(Component c, int... xy) throws Exception {
		send(c, MouseEvent.MOUSE_PRESSED, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2)
			send(c, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1]);
		send(c, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1]);
	}

	public static void move(Component c, int x, int y) throws Exception {
		send(c, MouseEvent.MOUSE_MOVED, x, y);
	}

	private static void send(Component c, int id, int x, int y) throws Exception {
		boolean held = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_DRAGGED;
		boolean button = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED;
		MouseEvent e = new MouseEvent(c, id, when++, held ? InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1,
				false, button ? MouseEvent.BUTTON1 : MouseEvent.NOBUTTON);
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(e));
	}
}
