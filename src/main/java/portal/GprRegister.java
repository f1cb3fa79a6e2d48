package portal;

/**
 * A general purpose register that the disc uses as a flag, as a type-safe enumeration: its GPR
 * number and whether it was last read as set. The six flags are GPRs 0 to 5, in letter order.
 */
public final class GprRegister
{
	public static final GprRegister REGISTER_A = new GprRegister(0);
	public static final GprRegister REGISTER_B = new GprRegister(1);
	public static final GprRegister REGISTER_C = new GprRegister(2);
	public static final GprRegister REGISTER_D = new GprRegister(3);
	public static final GprRegister REGISTER_E = new GprRegister(4);
	public static final GprRegister REGISTER_F = new GprRegister(5);

	private final int index;
	private boolean registered;

	private GprRegister(int index)
	{
		this.index = index;
	}

	public int getIndex()
	{
		return index;
	}

	public void setRegistered(boolean registered)
	{
		this.registered = registered;
	}

	public boolean isRegistered()
	{
		return registered;
	}
}
