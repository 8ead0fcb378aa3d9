// Stand-in for the pen library JPen, which no registry here serves.
package jpen;

/**
 * Names the values a pen reports.
 */
public class PLevel {
	public enum Type {
		X, Y, PRESSURE
	}
}
