/*
 * Holds a word and an array of counts indexed by file id, filled from index bytes or left empty.
 * The and, or and andNot methods change this word in place, taking the minimum, the maximum or the
 * exclusion of the other word's counts, and getFileIds lists the ids whose count is positive.
 */
import java.io.DataInput;
import java.io.IOException;

public class SearchWord
	{
	
	String word;
	int[] counts;
	int countsLength;
	
	/**
	 * Indices past the array read as zero, so words of different lengths combine as if padded with
	 * zeros.
	 */
	public int getCount(int i)
		{
		if (i < countsLength)
			return counts[i];
		else
			return 0;
		}
		
	public int getNumberCounts()
		{
		return countsLength;
		}

	public int totalNonZero()
		{
		int q = 0;
		for (int i = 0; i < countsLength; i++)
			if (counts[i] > 0)
				q++;
		return q;
		}
		
	public SearchWord()
		{
		word = "";
		countsLength = 1;
		counts = new int[countsLength];
		}
		
	public SearchWord(String w)
		{
		this();
		word = w;
		}
		
	private final void resize(int howMany)
		{
		int newCounts[] = new int[howMany];
		for (int i = 0; i < howMany; i++)
			if (i < countsLength)
				newCounts[i] = counts[i];
		counts = newCounts;
		countsLength = howMany;
		}
	
	/**
	 * Doubles the length until it exceeds howMany, so index howMany becomes valid; for example,
	 * length 16 and howMany 40 give 64.
	 */
	private final void ensure(int howMany)
		{
		if (howMany < countsLength)
			return;
		int i;
		for (i = countsLength; howMany >= i; i *= 2);
		resize(i);
		}
		
	// Reads file ids as shorts until the input runs out
	public SearchWord(String w, DataInput in)
		{
		word = w;
		countsLength = 16;
		counts = new int[countsLength];
		
		int fileno = 0;
		int biggest = 0;
		for (;;)
			{
			try
				{
				fileno = in.readShort();
				}
			catch (IOException eof)
				{
				// The end of input trims the array to the largest id seen plus one; for example,
				// ids 3 and 5 give length 6.
				resize(biggest + 1);
				return;
				}
			ensure(fileno + 1);
			counts[fileno] = 1;
			if (fileno > biggest)
				biggest = fileno;
			}
		}
		
	public SearchWord and(SearchWord other)
		{
		int i;
		// ensure leaves this array longer than other's, so the second loop zeroes every slot that
		// other lacks, which is the minimum taken with zero.
		if (other.countsLength > countsLength)
			ensure(other.countsLength);
		for (i = 0; (i < countsLength) && (i < other.countsLength); i++)
			{
			if (other.getCount(i) < counts[i])
				counts[i] = other.getCount(i);
			}
		for ( ; i < countsLength; i++)
			counts[i] = 0;
		return this;
		}
		
	public SearchWord or(SearchWord other)
		{
		int i;
		
		if (other.countsLength > countsLength)
			ensure(other.countsLength);
		for (i = 0; (i < countsLength) && (i < other.countsLength); i++)
			{
			if (other.getCount(i) > counts[i])
				counts[i] = other.getCount(i);
			}
		return this;
		}
		
	public SearchWord andNot(SearchWord other)
		{
		int i;
		if (other.countsLength > countsLength)
			ensure(other.countsLength);
		for (i = 0; (i < countsLength) && (i < other.countsLength); i++)
			{
			if ((counts[i] > 0) && (other.getCount(i) > 0))
				counts[i] = 0;
			}
		return this;
		}
		
	public int[] getFileIds()
		{
		int[] fileIds = new int[totalNonZero()];
		int idx = 0;
		for (int i = 0; i < getNumberCounts(); i++)
			if (counts[i] > 0)
				{
				fileIds[idx++] = i;
				}
		return fileIds;
		}
			
	}
