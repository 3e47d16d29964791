import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Scrollbar;

public class SearchFileCanvas extends Canvas
	{
	Search applet;
	int[] fileIds = new int[0];
	
	Scrollbar vertScrollbar;
	Scrollbar horzScrollbar;
	
	public SearchFileCanvas(Search applet)
		{
		this.applet = applet;
		}
		
	public void setVerticalScrollbar(Scrollbar bar)
		{
		vertScrollbar = bar;
		}
		
	public void setHorizontalScrollbar(Scrollbar bar)
		{
		horzScrollbar = bar;
		}
		
	// A new list starts again at the top left.
	public void updateFileList(int[] fileList)
		{
		fileIds = fileList;
		vertScrollbar.setValue(0);
		horzScrollbar.setValue(0);
		repaint();
		}
		
	// One name a row, from the vertical bar's row on, shifted left by the horizontal bar's value.
	public void paint(Graphics g)
		{
		Dimension d = size();
		FontMetrics fm = g.getFontMetrics();
		int rowHeight = fm.getHeight();
		int rows = Math.max(1, d.height / rowHeight);
		int widest = 0;
		for (int i = 0; i < fileIds.length; i++)
			widest = Math.max(widest, fm.stringWidth((String) applet.fileNames.elementAt(fileIds[i])));
		
		// The bars count files against the rows that fit, and the widest name against the width.
		vertScrollbar.setValues(vertScrollbar.getValue(), rows, 0, fileIds.length);
		horzScrollbar.setValues(horzScrollbar.getValue(), d.width, 0, widest);
		int top = vertScrollbar.getValue();
		int left = horzScrollbar.getValue();
		
		for (int i = top; (i < fileIds.length) && (i < top + rows); i++)
			g.drawString((String) applet.fileNames.elementAt(fileIds[i]), -left,
				(i - top) * rowHeight + fm.getAscent());
		}
	}
