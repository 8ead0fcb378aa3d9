// Stand-in for the pen library JPen, which no registry here serves.
package jpen.event;

import jpen.PLevelEvent;

/**
 * Receives the pen's events; does nothing unless overridden.
 */
public class PenAdapter {
	public void penLevelEvent(PLevelEvent ev) {
	}
}
