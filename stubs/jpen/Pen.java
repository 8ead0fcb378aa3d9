// Stand-in for the pen library JPen, which no registry here serves: a pen driven by the mouse.
package jpen;

import java.util.ArrayList;
import java.util.List;

import jpen.event.PenAdapter;

/**
 * The pen's current values and its listeners.
 */
public class Pen {
	public final LevelEmulator levelEmulator = new LevelEmulator();
	private final List<PenAdapter> listeners = new ArrayList<PenAdapter>();
	private float x;
	private float y;
	private boolean leftButtonHeld;

	/**
	 * Lets the left mouse button stand for pen pressure.
	 */
	public class LevelEmulator {
		private float pressureTrigger;

		public void setPressureTriggerForLeftCursorButton(float pressure) {
			pressureTrigger = pressure;
		}
	}

	public void addListener(PenAdapter listener) {
		listeners.add(listener);
	}

	public float getLevelValue(PLevel.Type type) {
		switch (type) {
		case X:
			return x;
		case Y:
			return y;
		default:
			return leftButtonHeld ? levelEmulator.pressureTrigger : 0;
		}
	}

	void move(float x, float y, long time) {
		this.x = x;
		this.y = y;
		fire(new PLevelEvent(this, true, time));
	}

	void setLeftButtonHeld(boolean held, long time) {
		leftButtonHeld = held;
		fire(new PLevelEvent(this, false, time));
	}

	private void fire(PLevelEvent ev) {
		for (PenAdapter l : listeners) {
			l.penLevelEvent(ev);
		}
	}
}
