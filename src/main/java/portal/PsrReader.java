/*
 * Reads player status registers; getPsr returns 0 when no register access instance exists.
 */
package portal;

import org.bluray.system.RegisterAccess;

public class PsrReader {

	/**
	 * Keeps only the low 8 bits of register 13, so 0x1234 yields 0x34.
	 */
	public static int getStatusByte() {
		final int psrNumber = 13;
		int downloadStatus = getPsr(psrNumber) & 255;
		return downloadStatus;
	}

	public static int getPsr(final int aRegisterNumber) {
		RegisterAccess registerAccess = RegisterAccess.getInstance();
		if (registerAccess != null)
			return registerAccess.getPSR(aRegisterNumber);
		return 0;
	}

	public static int getPsrLow() {
		// Get the lower 16 bits of PSR 4.
		RegisterAccess registers = RegisterAccess.getInstance();
		int statusPsr = 0x0000FFFF & registers.getPSR(4);
		return statusPsr;
	}
}
