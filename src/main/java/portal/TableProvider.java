/*
 * Abstract source of 22 int arrays, each returned by its own getter. Subclasses supply the arrays,
 * and callers pick one by its getter number.
 */
package portal;

public abstract class TableProvider {
	public abstract int[] getTable1();
	public abstract int[] getTable2();
	public abstract int[] getTable3();
	public abstract int[] getTable4();
	public abstract int[] getTable5();
	public abstract int[] getTable6();
	public abstract int[] getTable7();
	public abstract int[] getTable8();
	public abstract int[] getTable9();
	public abstract int[] getTable10();
	public abstract int[] getTable11();
	public abstract int[] getTable12();
	public abstract int[] getTable13();
	public abstract int[] getTable14();
	public abstract int[] getTable15();
	public abstract int[] getTable16();
	public abstract int[] getTable17();
	public abstract int[] getTable18();
	public abstract int[] getTable19();
	public abstract int[] getTable20();
	public abstract int[] getTable21();
	public abstract int[] getTable22();
}
