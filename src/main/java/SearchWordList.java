/*
 * A list that shows, for the words typed in the search field, how many indexed files hold each
 * word, then a TOTAL row that counts the files holding all the found words. Lookups go through a
 * cache to the applet's index, and each entry is decoded into a SearchWord. The file ids of the
 * intersection are then handed to the applet's file list.
 */
import java.awt.List;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class SearchWordList extends List
	{
	Search applet;
	
	public SearchWordList(Search applet)
		{
		super();
		this.applet = applet;
		
		// Without an index the list shows only an error banner, and UpdateWordList does nothing.
		if (this.applet.indexDB == null)
			{
			addItem("**************",0);
			addItem("** ERROR",1);
			addItem("**************",2);
			addItem("** COULDN'T",3);
			addItem("** OPEN",4);
			addItem("** INDEX",5);
			addItem("**************",6);
			}
		else
			{
			addItem("TOTAL: 0",0);
			}
		}
		
	void UpdateWordList(String string)
		{
		int listn = countItems();
		
		if (this.applet.indexDB == null)
			return;

		SearchWord currentTotal = null;
		
		int lineno = 0;
		StringTokenizer tokenList = new StringTokenizer(string);
		while (tokenList.hasMoreTokens())
			{
			SearchWord wordInfo = LookupWord(CanonicalWord(tokenList.nextToken()));
			String s;
			if (wordInfo.totalNonZero() > 0)
				{
				s = wordInfo.word + ": " + wordInfo.totalNonZero();
				if (currentTotal == null)
					{
					// The first found word is copied into a fresh SearchWord so that later and
					// calls don't change the cached entry; words missing from the index are left
					// out of the intersection.
					currentTotal = new SearchWord();
					currentTotal.or(wordInfo);
					}
				else
					{
					currentTotal.and(wordInfo);
					}
				}
			else
				{
				s = wordInfo.word + ": (Not in Index)";
				}
			// Rows are reused in place and replaced only when their text changes; any surplus rows
			// are deleted after the TOTAL row.
			if (lineno >= listn)
				{
				this.addItem(s, lineno++);
				listn++;
				}
			else
				{
				String olds = getItem(lineno);
				if (!olds.equals(s))
					replaceItem(s, lineno++);
				else
					{
					lineno++;
					}
				}
			}
		String totalspec = "TOTAL: " + ((currentTotal == null) ? 0 : currentTotal.totalNonZero());
		if (lineno >= listn)
			{
			addItem(totalspec, lineno++);
			listn++;
			}
		else
			{
			String olds = getItem(lineno);
			if (!olds.equals(totalspec))
				replaceItem(totalspec, lineno++);
			else
				{
				lineno++;
				}
			}
			
		while (lineno < listn)
			{
			delItem(lineno);
			listn--;
			}
		if (currentTotal != null)
			this.applet.fileList.updateFileList(currentTotal.getFileIds());
		else
			this.applet.fileList.updateFileList(new int[0]);
		}
		
	String CanonicalWord(String w)
		{
		return w.toLowerCase();
		}
		
	Hashtable currentWords = new Hashtable();
	
	SearchWord LookupWord(String word)
		{
		if (currentWords.containsKey(word))
			{
			return (SearchWord) currentWords.get(word);
			}
		else if (this.applet.indexDB == null)
			return new SearchWord(word);
		else
			{
			// Each char is narrowed to its low eight bits to form the index key.
			byte[] keybytes = new byte[word.length()];
			for (int i = 0; i < word.length(); i++)
				keybytes[i] = (byte) word.charAt(i);
			byte[] data;
			try
				{
				data = this.applet.indexDB.search(keybytes);
				}
			catch (IOException boom)
				{
				System.err.println("*** Search for " + word + " generated IOException");
				// A failed search is not cached, so the word is looked up again next time.
				return new SearchWord(word);
				}
			SearchWord wordentry;
			if (data != null)
				{
				DataInput dis = new DataInputStream(new ByteArrayInputStream(data));
				wordentry = new SearchWord(word, dis);
				String thismany = "Word `" + word + "' appears in files ";
				int c = 0;
				for (int i = 0; i < wordentry.getNumberCounts(); i++)
					{
					if (wordentry.getCount(i) > 0)
						{
						c++;
						// Logs at most nine file ids, then an ellipsis, followed by the full
						// count.
						if (c < 10)
							thismany += " " + i;
						else if (c < 11)
							thismany += " ... ";
						}
					}
				System.out.println(thismany + " (" + c + " total)");
				}
			else
				wordentry = new SearchWord(word);
			currentWords.put(word, wordentry);
			return wordentry;
			}
		}
	
	}
