import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * The site's word index, read once from plain text: one word a line, then the ids of the files
 * that hold it, separated by blanks, for example "socket 0 3 7". Blank lines are skipped.
 */
public class SearchIndexDB
	{
	Hashtable entries = new Hashtable();
	
	public SearchIndexDB(InputStream in) throws IOException
		{
		// One byte a char, as SearchWordList makes its keys.
		BufferedReader lines = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
		String line;
		while ((line = lines.readLine()) != null)
			{
			StringTokenizer tokens = new StringTokenizer(line);
			if (!tokens.hasMoreTokens())
				continue;
			String word = tokens.nextToken();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			while (tokens.hasMoreTokens())
				out.writeShort(Integer.parseInt(tokens.nextToken()));
			entries.put(word, bytes.toByteArray());
			}
		lines.close();
		}
	
	// The file ids of the word, each a big-endian short, or null when the word is not indexed.
	public byte[] search(byte[] key) throws IOException
		{
		return (byte[]) entries.get(new String(key, "ISO-8859-1"));
		}
	}
