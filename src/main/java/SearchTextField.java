/*
 * A text field that passes its current text to the applet's word list on each key release, so the
 * results follow typing.
 */
import java.awt.Event;
import java.awt.TextField;

public class SearchTextField extends TextField
	{
	Search applet;
	
	public SearchTextField(Search applet)
		{
		super();
		this.applet = applet;
		}
	
	// Refreshes the word list after every key release
	public boolean handleEvent(Event evt)
		{
		if (evt.id == Event.KEY_RELEASE)
			{
			this.applet.wordList.UpdateWordList(this.getText());
			return true;
			}
		else
			return super.handleEvent(evt);
		}
	}
