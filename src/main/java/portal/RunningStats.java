/*
 * Tracks min, max, the last value and an integer running mean; each step adds (new minus mean) /
 * count, so 10 then 15 gives 10 + 5/2 = 12.
 */
package portal;

public class RunningStats {

	private int count = 0;
	private long mean, lastMean, min, max, last;

	public void add(long newVal) {

		count++;

		if (count == 1) {
			mean = newVal;
			lastMean = newVal;
			min = newVal;
			max = newVal;
			last = newVal;
		} else {
			mean = (lastMean + (newVal - lastMean) / count);
			lastMean = mean;
			min = Math.min(min, newVal);
			max = Math.max(max, newVal);
			last = newVal;
		}
	}
	
	public long getLast() {
		return this.last;
	}

	public long getMean() {
		return count > 0 ? mean : 0;
	}
}
