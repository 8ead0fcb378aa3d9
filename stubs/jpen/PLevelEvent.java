// Stand-in for the pen library JPen, which no registry here serves.
package jpen;

/**
 * A change of the pen's values: a movement, or a change of pressure alone.
 */
public class PLevelEvent {
	public final Pen pen;
	private final boolean movement;
	private final long deviceTime;

	PLevelEvent(Pen pen, boolean movement, long deviceTime) {
		this.pen = pen;
		this.movement = movement;
		this.deviceTime = deviceTime;
	}

	/**
	 * True when X or Y moved, false when only PRESSURE changed.
	 */
	public boolean isMovement() {
		return movement;
	}

	/**
	 * The mouse event's time in milliseconds.
	 */
	public long getDeviceTime() {
		return deviceTime;
	}
}
