/*
 * Starts the applet through a stub on the sample site and checks the word-list rows, the file ids
 * handed to the canvas, the scrollbar state after painting, and SearchWord's set operations.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.URL;
import org.junit.Test;

public class SearchTest
	{
	// The applet as the host starts it, on the sample site in site/.
	static Search start(final String index) throws Exception
		{
		// This path is relative to the working directory the tests run in.
		final URL base = new File("site/").toURI().toURL();
		Search applet = new Search();
		applet.setStub(new AppletStub()
			{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return base; }
			public URL getCodeBase() { return base; }
			// Any parameter other than "index" gets "files.txt", so each test varies only the
			// index file.
			public String getParameter(String name) { return name.equals("index") ? index : "files.txt"; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
			});
		applet.init();
		return applet;
		}
		
	@Test
	public void queryCountsEachWordAndListsFilesHoldingAll() throws Exception
		{
		Search applet = start("index.txt");
		// The expected rows show lower-cased words, a per-word count, an unindexed word marked but
		// ignored, and a TOTAL matching the files holding every indexed word.
		applet.wordList.UpdateWordList("Java socket zebra");
		assertArrayEquals(new String[] {"java: 7", "socket: 2", "zebra: (Not in Index)", "TOTAL: 2"},
			applet.wordList.getItems());
		assertArrayEquals(new int[] {5, 6}, applet.fileList.canvas.fileIds);
		}
		
	@Test
	public void shorterQueryLeavesNoOldRows() throws Exception
		{
		Search applet = start("index.txt");
		applet.wordList.UpdateWordList("java socket network");
		// The shorter query must replace all three earlier rows rather than overwrite only the
		// first.
		applet.wordList.UpdateWordList("network");
		assertArrayEquals(new String[] {"network: 3", "TOTAL: 3"}, applet.wordList.getItems());
		assertArrayEquals(new int[] {5, 6, 9}, applet.fileList.canvas.fileIds);
		// An empty query leaves just the TOTAL row and an empty id array on the canvas.
		applet.wordList.UpdateWordList("");
		assertArrayEquals(new String[] {"TOTAL: 0"}, applet.wordList.getItems());
		assertEquals(0, applet.fileList.canvas.fileIds.length);
		}
		
	@Test
	public void missingIndexShowsBannerThatQueriesLeave() throws Exception
		{
		// missing.txt does not exist, so init catches the IOException and indexDB stays null.
		Search applet = start("missing.txt");
		String[] banner = applet.wordList.getItems();
		assertEquals(7, banner.length);
		assertEquals("** INDEX", banner[5]);
		applet.wordList.UpdateWordList("java");
		assertArrayEquals(banner, applet.wordList.getItems());
		}
		
	@Test
	public void barsFollowTheListAndANewListStartsAtTopLeft() throws Exception
		{
		Search applet = start("index.txt");
		SearchFileCanvas canvas = applet.fileList.canvas;
		applet.wordList.UpdateWordList("the");
		// paint sets the bars. The vertical maximum is the 12 files for "the" and its visible
		// amount is the rows that fit, for example 40 / 15 = 2. The horizontal visible amount is
		// the 100-pixel width.
		canvas.resize(100, 40);
		Graphics g = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB).getGraphics();
		canvas.paint(g);
		assertEquals(12, canvas.vertScrollbar.getMaximum());
		assertEquals(40 / g.getFontMetrics().getHeight(), canvas.vertScrollbar.getVisibleAmount());
		assertEquals(100, canvas.horzScrollbar.getVisibleAmount());
		canvas.vertScrollbar.setValue(5);
		canvas.horzScrollbar.setValue(7);
		// A new query goes through updateFileList, which must zero both bars set here.
		applet.wordList.UpdateWordList("news");
		assertEquals(0, canvas.vertScrollbar.getValue());
		assertEquals(0, canvas.horzScrollbar.getValue());
		}
		
	/**
	 * Encodes ids as big-endian shorts, the same layout SearchIndexDB.search returns.
	 */
	static SearchWord word(int[] ids) throws Exception
		{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int i = 0; i < ids.length; i++)
			out.writeShort(ids[i]);
		return new SearchWord("w", new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		}
		
	@Test
	public void wordRules() throws Exception
		{
		// Read until the data ends, then trimmed to the highest id.
		assertEquals(41, word(new int[] {40, 3}).getNumberCounts());
		assertEquals(1, word(new int[0]).getNumberCounts());
		// Ids come back ascending whatever order they were written in.
		assertArrayEquals(new int[] {3, 40}, word(new int[] {40, 3}).getFileIds());
		// Worked: {1, 3, 40} and {3, 5} intersect to {3}. Their union is below, and {1, 3, 40}
		// minus {3, 5} leaves {1, 40}.
		assertArrayEquals(new int[] {3}, word(new int[] {1, 3, 40}).and(word(new int[] {3, 5})).getFileIds());
		assertArrayEquals(new int[] {1, 3, 40}, word(new int[] {1}).or(word(new int[] {3, 40})).getFileIds());
		assertArrayEquals(new int[] {1, 40}, word(new int[] {1, 3, 40}).andNot(word(new int[] {3, 5})).getFileIds());
		}
	}
