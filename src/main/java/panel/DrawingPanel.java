/*
 * Turns jpen pen movement into drawn blue lines and ink records on a fixed 800x600 white panel.
 * Each movement with pressure above zero becomes an InkInfo added to the current StrokeInfo, is
 * sent to listeners, and is drawn as a segment from the previous position. When pressure returns
 * to zero after a stroke, the finished StrokeInfo is sent to listeners and a fresh one is started.
 * Drawing goes straight to the panel's Graphics, which is fetched at the first movement event.
 */
package panel;

import bean.InkInfo;
import bean.StrokeInfo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

import jpen.PLevel;
import jpen.PLevelEvent;
import jpen.PenManager;
import jpen.event.PenAdapter;

public class DrawingPanel extends PenAdapter {

	private static final Dimension SIZE = new Dimension(800, 600);
	private JPanel panel = new JPanel();
	private Graphics2D g2d;
	/**
	 * Updated on every movement, including hovering, so a new stroke's first segment starts from
	 * the last hover position.
	 */
	private Point2D.Float prevLoc = new Point2D.Float();
	private Point2D.Float loc = new Point2D.Float();
	private BasicStroke stroke;
	private List<InkListener> inklisteners = new ArrayList<InkListener>();

	/**
	 * True while pressure has stayed above zero; it keeps repeated zero-pressure movements from
	 * sending empty strokes.
	 */
	private boolean strokeStarted = false;
	private StrokeInfo strokeInfo = new StrokeInfo();
	private String message = "";



	public DrawingPanel() {
		panel.setBackground(Color.white);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));

		PenManager pm = new PenManager(panel);
		pm.pen.addListener(this);

		// Configures the level emulator so the left cursor button triggers a pressure of 0.5.
		pm.pen.levelEmulator.setPressureTriggerForLeftCursorButton(0.5f);

		freezeSize();
	}

	public void setGraphic2DProperties() {
		// Fetched lazily because the panel has to be on screen before getGraphics returns a usable
		// context.
		g2d = (Graphics2D) panel.getGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_SPEED);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
				RenderingHints.VALUE_STROKE_PURE);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
	}

	@Override
	public void penLevelEvent(PLevelEvent ev) {
		// Only movement events carry a new position; other level changes are ignored.
		if (!ev.isMovement())
			return;
		if (g2d == null)
			setGraphic2DProperties();
		loc.x = ev.pen.getLevelValue(PLevel.Type.X);
		loc.y = ev.pen.getLevelValue(PLevel.Type.Y);
		float pressure = ev.pen.getLevelValue(PLevel.Type.PRESSURE);
		long time = ev.getDeviceTime();

		if (pressure > 0)
		{
			strokeStarted = true;
			InkInfo currentInk = new InkInfo(time,loc,pressure);
			strokeInfo.addInk(currentInk);
			notifyInkListeners(currentInk);
			//draw segment
			g2d.setColor(Color.BLUE);
			stroke = new BasicStroke(3, BasicStroke.CAP_ROUND,
					BasicStroke.JOIN_MITER);
			g2d.setStroke(stroke);
			g2d.draw(new Line2D.Float(prevLoc, loc));
		} else if (strokeStarted) {
			// Listeners get the finished object first, and then a new StrokeInfo replaces it
			// rather than being cleared, so references they keep stay intact.
			notifyStrokeListeners();
			strokeStarted = false;
			strokeInfo = new StrokeInfo();
		}
		prevLoc.setLocation(loc);

		//draw message
		g2d.setColor(Color.white);
		// The strip is blanked on every movement so the redrawn message never overlaps older text
		// or ink.
		g2d.fillRect(0, 5, 155, 20);
		g2d.setColor(Color.black);
		g2d.drawString(message, 5, 20);
	}

	private void notifyInkListeners(InkInfo info) {
		for (InkListener il : inklisteners) {
			il.update(info);
		}
	}
	private void notifyStrokeListeners() {
		for (InkListener il : inklisteners) {
			il.update(strokeInfo);
		}		
	}

	public JPanel getDrawingPanel() {
		return panel;
	}
	public void addInkListener(InkListener listener) {
		inklisteners.add(listener);
	}

	/**
	 * Equal minimum, maximum and preferred sizes keep layout managers, such as the dialog's, from
	 * resizing the panel.
	 */
	private void freezeSize() {
		panel.validate();
		panel.setMinimumSize(SIZE);
		panel.setMaximumSize(SIZE);
		panel.setPreferredSize(SIZE);
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	//for testing only
	public static void main(String[] args) {
		// Standalone check that prints every point as it arrives and then each completed stroke.
		JFrame frame = new JFrame("Drawing Surface");
		DrawingPanel dp = new DrawingPanel();
		dp.addInkListener(new InkListener() {
			public void update(InkInfo info) {
				System.out.println(info);
			}
			public void update(StrokeInfo stroke) {
				System.out.println("Stroke:");
				for(InkInfo i:stroke.getInkList()){
					System.out.println(i);
				}
			}

		});
		frame.setContentPane(dp.getDrawingPanel());
		frame.setSize(SIZE);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
