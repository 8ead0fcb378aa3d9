package panel;

import bean.InkInfo;
import bean.StrokeInfo;

/**
 *	Used in informing a structure about the pen movement<br>
 *
 */
public interface InkListener {

	/**
	 * to be notified about a moment in pen movement
	 * @param info
	 */
	public void update(InkInfo info);

	/**
	 * to be notified about a stroke. stroke is composed of moments or inkInfos
	 * @param strokeInfo 
	 */
	public void update(StrokeInfo strokeInfo);

}
