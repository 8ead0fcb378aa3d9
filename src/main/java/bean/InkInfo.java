package bean;

import java.awt.geom.Point2D;
import java.util.UUID;

/**
 * one moment of pen movement<br>
 * 
 *
 */
public class InkInfo {
	private long time;
	/**
	 * Copied at construction, as the caller keeps moving the point it passes.
	 */
	private float x;
	private float y;
	private float pressure;
	/**
	 * Random per instance; written as the point id in the XML.
	 */
	private UUID id = UUID.randomUUID();

	public InkInfo(long time, Point2D.Float loc, float pressure) {
		this.time = time;
		this.x = loc.x;
		this.y = loc.y;
		this.pressure = pressure;
	}

	public UUID getId() {
		return id;
	}

	public long getTime() {
		return time;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	@Override
	public String toString() {
		return "InkInfo [time=" + time + ", x=" + x + ", y=" + y + ", pressure=" + pressure + "]";
	}
}
