package portal;

import java.util.Calendar;
import java.util.Comparator;

/**
 * This class implements the Comparator interface to allow Category objects
 * to be sorted by release date in lists.
 * 
 */
public class DateComparator implements Comparator {

	private int order = 1;
	
	public DateComparator(int order) {
		this.order = order;
	}
	
	/**
	 * This method compares the dates of two items for chronological order.
	 * 
	 */
	public int compare(Object obj1, Object obj2) {
		
		// These casts sit outside the try, so a non-ScheduleItem argument throws
		// ClassCastException.
		Category item1 = (Category) obj1;
		Category item2 = (Category) obj2;
		
		int returnValue = 0;
		
		try {
			
			// A release date that cannot be parsed falls back to the current time.
			Calendar date1 = ValueParser.parseDateOrDefault(item1.getReleaseDate(), Calendar.getInstance());
			Calendar date2 = ValueParser.parseDateOrDefault(item2.getReleaseDate(), Calendar.getInstance());
	
			// The earlier date returns 1, so order 1 sorts newest first and order -1 sorts oldest
			// first.
			if (date1.before(date2)) {
				returnValue = 1;
			} else if (date2.before(date1)) {
				returnValue = -1;
			}
			
			return returnValue *= this.order;
			
		} catch (Exception ex) {
		} 
		
		return 0 ;
	}
}
