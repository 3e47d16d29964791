/*
 * Loads the site's file-name list and word index from URLs given as applet parameters, then lays
 * out the query field, word list and file list. Each component gets this applet, so they share
 * indexDB, wordList, fileList and fileNames.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

public class Search extends Applet
	{
	SearchIndexDB indexDB;
	SearchWordList wordList;
	SearchFileList fileList;
	
	// Line N of the files list names file id N.
	Vector fileNames = new Vector();
	
	public void init()
		{
		try
			{
			URL base = getDocumentBase();
			// Both parameters resolve against the page URL. The names list is read first, so if it
			// fails to open, the index is never loaded either.
			BufferedReader names = new BufferedReader(new InputStreamReader(
				new URL(base, getParameter("files")).openStream()));
			String line;
			while ((line = names.readLine()) != null)
				fileNames.addElement(line);
			names.close();
			indexDB = new SearchIndexDB(new URL(base, getParameter("index")).openStream());
			}
		catch (IOException e)
			{
			// indexDB stays null, and the word list shows its banner.
			System.err.println("*** Couldn't open index: " + e);
			}
		
		setLayout(new BorderLayout());
		add("North", new SearchTextField(this));
		wordList = new SearchWordList(this);
		add("West", wordList);
		fileList = new SearchFileList(this);
		add("Center", fileList);
		}
	}
