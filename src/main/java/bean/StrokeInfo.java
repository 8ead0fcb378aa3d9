/*
 * Groups one pen stroke's ink points in arrival order under a random UUID, which Sketch2Xml writes
 * as the stroke's id.
 */
package bean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * to keep groups of records<br>
 * 
 *
 */
public class StrokeInfo {
	private List<InkInfo> inkList = new ArrayList<InkInfo>();
	private UUID id = UUID.randomUUID();

	public UUID getId() {
		return id;
	}

	public void addInk(InkInfo inkInfo) {
		inkList.add(inkInfo);
	}
	public List<InkInfo> getInkList() {
		return inkList;
	}

	public void setInkList(List<InkInfo> inkList) {
		this.inkList = inkList;
	}
}
