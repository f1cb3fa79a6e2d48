/*
 * Orders ScheduleItems by parsed start time. The order field scales the sign, so with 1 an earlier
 * item compares greater and sorts after a later one.
 */
package portal;

import java.util.Calendar;
import java.util.Comparator;

public class DateOrderComparator implements Comparator
{
	private int order;
	
	public DateOrderComparator(int order)
	{
		this.order = order; // 1 = last to first ; -1 = first to last;
	}
	
	public int compare(Object a, Object b)
	{
		ScheduleItem group1 = (ScheduleItem)a;
		ScheduleItem group2 = (ScheduleItem)b;
		
	    int comp = 0;
	    try
	    {
		    // An unparseable time falls back to the current time, and any exception leaves the
		    // pair equal at 0.
		    Calendar cal1 = ValueParser.parseDateOrDefault(group1.getStartTime(), Calendar.getInstance());
		    Calendar cal2 = ValueParser.parseDateOrDefault(group2.getStartTime(), Calendar.getInstance());
		    if(cal1.before(cal2))
	    	{
	    		comp = 1;
	    	}
		    else if(cal2.before(cal1))
		    {
		    	comp = -1;
			}
		    comp = this.order*(comp);
	    }
	    catch(Exception e)
	    {
	    }
	    return comp;
	}
}
