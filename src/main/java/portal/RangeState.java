/*
 * Holds three ints, zero until set; anyone may read them, but only this package or subclasses may
 * change them.
 */
package portal;

public class RangeState {
	
	private int first;
	private int second;
	private int third;
	
	public int getFirst() {
		return this.first;
	}
	
	protected void setFirst(int first) {
		this.first = first;
	}
	
	public int getSecond() {
		return this.second;
	}
	
	protected void setSecond(int second) {
		this.second = second;
	}
	
	public int getThird() {
		return this.third;
	}
	
	protected void setThird(int third) {
		this.third = third;
	}
}
