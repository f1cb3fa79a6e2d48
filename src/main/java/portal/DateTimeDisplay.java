package portal;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The view of the date/weather widget over the menu: the local time and date, and the picture of
 * the weather's condition code. The time shown runs on by the device clock from the local time
 * it was given, so each refresh shows the time of the moment.
 */
public class DateTimeDisplay extends ScreenComponent
{
	private static final SimpleDateFormat TIME = new SimpleDateFormat("h:mm a");
	private static final SimpleDateFormat DATE = new SimpleDateFormat("EEE MMM d");

	protected ChildContainer frame;
	protected WrappedText time;
	protected WrappedText date;

	protected PositionedImage condition;

	/** The weather pictures by condition code. */
	protected ImageRegion[] pictures;

	/** The local time last given, and the device clock when it was given. */
	private Date given;
	private long givenAt;

	public DateTimeDisplay(PortalController host, ChildContainer frame, WrappedText time, WrappedText date,
			PositionedImage condition, ImageRegion[] pictures)
	{
		super(host);
		this.frame = frame;
		this.time = time;
		this.date = date;
		this.condition = condition;
		this.pictures = pictures;
	}

	protected void onBeforeShow(int focus)
	{
		frame.setEnabled(true);
		time.setEnabled(true);
		date.setEnabled(true);
	}

	protected void onBeforeHide(int focus)
	{
		frame.setEnabled(false);
	}

	/** Shows the time and date of the local time, run on since it was first given. */
	public void updateDisplay(Date local)
	{
		if (local != given)
		{
			given = local;
			givenAt = System.currentTimeMillis();
		}
		Date now = new Date(local.getTime() + System.currentTimeMillis() - givenAt);
		time.accept(TIME.format(now));
		date.accept(DATE.format(now));
	}

	/** Shows the picture of the condition code; a code with no picture shows none. */
	public void setSelectedIndex(int code)
	{
		boolean known = code >= 0 && code < pictures.length;
		if (known)
		{
			condition.setImage(pictures[code]);
		}
		condition.setEnabled(known);
	}
}
