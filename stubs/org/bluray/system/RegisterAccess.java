/* Stand-in for the Blu-ray player's org.bluray.system.RegisterAccess (platform API, not served by any registry). */
package org.bluray.system;

/**
 * The player's registers: 128 player status registers (PSRs), which the player sets, and 4096
 * general purpose registers (GPRs).
 */
public class RegisterAccess {
    private static final RegisterAccess instance = new RegisterAccess();

    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    public static RegisterAccess getInstance() {
        return instance;
    }

    public synchronized int getPSR(int num) {
        return psr[num];
    }

    public synchronized int getGPR(int num) {
        return gpr[num];
    }

    /** The player's side: sets a PSR (title number, playlist, languages, ...). */
    public synchronized void setPSR(int num, int value) {
        psr[num] = value;
    }
}
