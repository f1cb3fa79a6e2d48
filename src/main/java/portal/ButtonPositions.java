/*
 * Supplies twenty-two fixed pairs of integers through numbered getters. Each getter returns one
 * static two-element array, and the numbering follows the letter order, so getTable1 gives
 * positionA and getTable22 gives positionV. The arrays are shared and never copied, so a caller
 * that writes into one changes it for every later caller.
 */
package portal;

/**
 * Defines a set of x/y positions.
 * 
 */
public class ButtonPositions extends TableProvider {
	
	/**
	 * The first three pairs share the second value 610 and differ only in the first; positionC's
	 * 794 lies between 600 and 993.
	 */
	private static final int[] positionA = new int[] { 600, 610 };
	private static final int[] positionB = new int[] { 993, 610 };
	private static final int[] positionC = new int[] { 794, 610 };
	private static final int[] positionD = new int[] { 567, 403 };
	
	private static final int[] positionE = new int[] { 638, 460 };
	private static final int[] positionF = new int[] { 645, 154 };
	
	private static final int[] positionG = new int[] { 414, 430 };
	private static final int[] positionH = new int[] { 646, 430 };
	private static final int[] positionI = new int[] { 534, 430 };
	
	private static final int[] positionJ = new int[] { 296, 180 };
	private static final int[] positionK = new int[] { 349, 210 };
	private static final int[] positionL = new int[] { 583, 23 };
	private static final int[] positionM = new int[] { 326, 252 };

	private static final int[] positionN = new int[] { 625, 175 };
	
	/**
	 * positionO, P and Q share 280, with Q's 287 lying between 207 and 362.
	 */
	private static final int[] positionO = new int[] { 207, 280 };
	private static final int[] positionP = new int[] { 362, 280 };
	private static final int[] positionQ = new int[] { 287, 280 };
	
	private static final int[] positionR = new int[] { 128, 120 };
	private static final int[] positionS = new int[] { 163, 140 };
	private static final int[] positionT = new int[] { 389, 15 };
	private static final int[] positionU = new int[] { 158, 169 };
	private static final int[] positionV = new int[] { 399, 120 };
	
	/**
	 * Returns the array itself, so callers must treat it as read-only.
	 */
	public int[] getTable1() {
		return positionA;
	}

	public int[] getTable2() {
		return positionB;
	}

	public int[] getTable3() {
		return positionC;
	}

	public int[] getTable4() {
		return positionD;
	}

	public int[] getTable5() {
		return positionE;
	}

	public int[] getTable6() {
		return positionF;
	}
	
	public int[] getTable7() {
		return positionG;
	}

	public int[] getTable8() {
		return positionH;
	}
	
	public int[] getTable9() {
		return positionI;
	}

	public int[] getTable10() {
		return positionJ;
	}

	public int[] getTable11() {
		return positionK;
	}
	
	public int[] getTable12() {
		return positionL;
	}

	public int[] getTable13() {
		return positionM;
	}

	public int[] getTable14() {
		return positionN;
	}
	
	public int[] getTable15() {
		return positionO;
	}

	public int[] getTable16() {
		return positionP;
	}

	public int[] getTable17() {
		return positionQ;
	}
	
	public int[] getTable18() {
		return positionR;
	}

	public int[] getTable19() {
		return positionS;
	}

	public int[] getTable20() {
		return positionT;
	}
	
	public int[] getTable21() {
		return positionU;
	}

	public int[] getTable22() {
		return positionV;
	}
}
