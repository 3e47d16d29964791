/*
 * Lays out a SearchFileCanvas with a vertical scrollbar to its right and a horizontal scrollbar
 * beneath it, then hands both scrollbars to the canvas. Moving either scrollbar repaints the
 * canvas, and new lists of file ids pass straight through to the canvas.
 */
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Scrollbar;

public class SearchFileList extends Panel
	{
	Search applet;
	SearchFileCanvas canvas;
	
	Scrollbar vertScrollbar;
	Scrollbar horzScrollbar;
	
	public void updateFileList(int[] fileList)
		{
		canvas.updateFileList(fileList);
		}
		
	public SearchFileList(Search applet)
		{
		this.applet = applet;
		
		canvas = new SearchFileCanvas(applet);
		
		vertScrollbar = new Scrollbar(Scrollbar.VERTICAL);
		horzScrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
		
		// One constraints object is reused for all three components, so each setting carries over
		// to later components unless changed, and the order of the adds fixes the grid positions.
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		setLayout(gridbag);
		
		// Only the canvas has weight, so it takes all extra space when the panel grows.
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(canvas, c);
		this.add(canvas);
		
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.VERTICAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.insets = new Insets(0,2,0,2);
		gridbag.setConstraints(vertScrollbar, c);
		this.add(vertScrollbar);
		
		// A RELATIVE width with a REMAINDER height puts this scrollbar on the last row, under the
		// canvas's column.
		c.gridwidth = GridBagConstraints.RELATIVE;
		c.gridheight = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(2,0,2,0);
		gridbag.setConstraints(horzScrollbar, c);
		this.add(horzScrollbar);
				
		this.validate();
		this.repaint();
		
		canvas.setVerticalScrollbar(vertScrollbar);
		canvas.setHorizontalScrollbar(horzScrollbar);
		}
		
	public boolean handleEvent(Event evt)
		{
		if ((evt.target == vertScrollbar) ||
			((evt.target == horzScrollbar) &&
			 ((evt.id == Event.SCROLL_LINE_UP) || (evt.id == Event.SCROLL_LINE_DOWN) ||
			 (evt.id == Event.SCROLL_PAGE_UP) || (evt.id == Event.SCROLL_PAGE_DOWN)
			 || (evt.id == Event.SCROLL_ABSOLUTE))))
			{
			canvas.repaint();
			return true;
			}
		else
			return super.handleEvent(evt);
		}
	}
