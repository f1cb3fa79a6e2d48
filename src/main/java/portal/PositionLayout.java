/*
 * Holds fifteen settable integer arrays, A through O, and returns each one through the matching
 * override of the base layout getter. Each field starts null, so a getter returns null until its
 * setter has been called.
 */
package portal;

/**
 * Settable bounds for positions
 *
 */
public class PositionLayout extends PositionLayoutBase {
	
	private int [] boundsA;
	private int [] boundsB;
	private int [] boundsC;
	private int [] boundsD;
	private int [] boundsE;
	private int [] boundsF;
	private int [] boundsG;
	private int [] boundsH;
	private int [] boundsI;
	private int [] boundsJ;
	private int [] boundsK;
	private int [] boundsL;
	private int [] boundsM;
	private int [] boundsN;
	private int [] boundsO;
	
	/**
	 * Leaves every bounds field null; the caller must set each array it later reads.
	 */
	public PositionLayout() {
		
	}
	
	/**
	 * Stores the array reference it is given, not a copy, so later writes to that array show
	 * through getBoundsA; null is accepted and simply stored.
	 */
	public void setBoundsA(int [] boundsA) {
		this.boundsA = boundsA;
	}
	
	public void setBoundsB(int [] boundsB) {
		this.boundsB = boundsB;
	}
	
	public void setBoundsC(int [] boundsC) {
		this.boundsC = boundsC;
	}
	
	public void setBoundsD(int [] boundsD) {
		this.boundsD = boundsD;
	}
	
	public void setBoundsE(int [] boundsE) {
		this.boundsE = boundsE;
	}
	
	public void setBoundsF(int [] boundsF) {
		this.boundsF = boundsF;
	}
	
	public void setBoundsG(int [] boundsG) {
		this.boundsG = boundsG;
	}
	
	public void setBoundsH(int [] boundsH) {
		this.boundsH = boundsH;
	}
	
	public void setBoundsI(int [] boundsI) {
		this.boundsI = boundsI;
	}
	
	public void setBoundsJ(int [] boundsJ) {
		this.boundsJ = boundsJ;
	}

	public void setBoundsK(int [] boundsK) {
		this.boundsK = boundsK;
	}
	
	public void setBoundsL(int [] boundsL) {
		this.boundsL = boundsL;
	}
	
	public void setBoundsM(int [] boundsM) {
		this.boundsM = boundsM;
	}
	
	public void setBoundsN(int [] boundsN) {
		this.boundsN = boundsN;
	}
	
	/**
	 * Same rule as the other setters: the reference is kept and null is allowed.
	 */
	public void setBoundsO(int [] boundsO) {
		this.boundsO = boundsO;
	}
	
	/**
	 * Returns the array last passed to setBoundsA, or null if it was never set; the other fourteen
	 * getters follow the same rule.
	 */
	@Override
	public int[] getBoundsA() {
		return boundsA;
	}

	@Override
	public int[] getBoundsB() {
		return boundsB;
	}

	@Override
	public int[] getBoundsC() {
		return boundsC;
	}

	@Override
	public int[] getBoundsD() {
		return boundsD;
	}
	
	@Override
	public int[] getBoundsE() {
		return boundsE;
	}
	
	@Override
	public int[] getBoundsF() {
		return boundsF;
	}
	
	@Override
	public int[] getBoundsG() {
		return boundsG;
	}
	
	@Override
	public int[] getBoundsH() {
		return boundsH;
	}
	
	@Override
	public int[] getBoundsI() {
		return boundsI;
	}

	@Override
	public int[] getBoundsJ() {
		return boundsJ;
	}
	
	@Override
	public int[] getBoundsK() {
		return boundsK;
	}
	
	@Override
	public int[] getBoundsL() {
		return boundsL;
	}
	
	@Override
	public int[] getBoundsM() {
		return boundsM;
	}

	@Override
	public int[] getBoundsN() {
		return boundsN;
	}
	
	@Override
	public int[] getBoundsO() {
		return boundsO;
	}
    
}
