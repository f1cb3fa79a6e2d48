package portal;

/**
 * The geometry of the help screen: fifteen positions and sizes.
 */
public abstract class PositionLayoutBase
{
	public abstract int[] getBoundsA();
	public abstract int[] getBoundsB();
	public abstract int[] getBoundsC();
	public abstract int[] getBoundsD();
	public abstract int[] getBoundsE();
	public abstract int[] getBoundsF();
	public abstract int[] getBoundsG();
	public abstract int[] getBoundsH();
	public abstract int[] getBoundsI();
	public abstract int[] getBoundsJ();
	public abstract int[] getBoundsK();
	public abstract int[] getBoundsL();
	public abstract int[] getBoundsM();
	public abstract int[] getBoundsN();
	public abstract int[] getBoundsO();
}
