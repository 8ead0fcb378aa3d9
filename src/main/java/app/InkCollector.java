/*
 * Collects pen strokes from a DrawingPanel and saves them as an XML sketch file. The constructor
 * registers this object as the panel's ink listener, so each finished stroke is appended to
 * strokeList. The Save button hands the whole list to Sketch2Xml. main sets the look and feel,
 * then shows the panel in a dialog.
 */
package app;

import bean.InkInfo;
import bean.StrokeInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import jpen.demo.JPenDemoControl;

import panel.DrawingPanel;
import panel.InkListener;

import xml.Sketch2Xml;

/**
 * stroke information is represented as List<StrokeInfo>
 * inkupdate method is not used.
 *
 */
public class InkCollector implements InkListener {

	private static final Logger L = Logger.getLogger(JPenDemoControl.class.getName());
	/**
	 * The list is never cleared, so each save writes every stroke collected since start.
	 */
	List<StrokeInfo> strokeList = new ArrayList<StrokeInfo>();

	private final JButton saveButton = new JButton("Save");
	private DrawingPanel dp;
	Sketch2Xml s2x = new Sketch2Xml();

	public InkCollector() {
		dp = new DrawingPanel();
		dp.addInkListener(this);
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				try {
					// Writes to the working directory under a random file name; an IOException is
					// only printed, so the dialog stays usable.
					s2x.write("./", strokeList);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void update(InkInfo info) {
	}

	@Override
	public void update(StrokeInfo strokeInfo) {
		strokeList.add(strokeInfo);
	}

	static void setupLookAndFeel() {
		try {
			// On Linux the GTK look and feel is requested by class name; elsewhere the platform
			// default is used.
			if (System.getProperty("os.name").toLowerCase().contains("linux"))
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
			else
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			L.warning("The \"system\" look and feel couldn't be set.");
		}
	}

	public void showDialog(JComponent parent, String title) {
		String closeOption = "Close";
		Object[] options = {saveButton, closeOption};
		// Save is passed as a ready-made component, so its own listener runs on click; the Close
		// string becomes a generated button that dismisses the dialog and is focused first.
		JOptionPane.showOptionDialog(
				null,
				dp.getDrawingPanel(),
				title,
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE,
				null,
				options,
				closeOption);
	}

	public static void main(String[] args) {
		// The look and feel is set before any Swing component is created, so the panel and dialog
		// pick it up.
		setupLookAndFeel();
		
		//create main handler
		InkCollector ic = new InkCollector();

		//create dialog for writing 
		ic.showDialog(null, "Collector");
	}
}
