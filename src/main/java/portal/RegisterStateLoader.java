/*
 * Copies six general purpose register values into flags on the matching GprRegister constants,
 * first when constructed and again on each loadRegisters call; isRegisterSet reads the flag back.
 */
package portal;

import org.bluray.system.RegisterAccess;

public class RegisterStateLoader {

	public RegisterStateLoader() {
		this.loadRegisters();
	}

	public void loadRegisters() {
		applyRegister(RegisterAccess.getInstance().getGPR(GprRegister.REGISTER_F.getIndex()), GprRegister.REGISTER_F); 
		applyRegister(RegisterAccess.getInstance().getGPR(GprRegister.REGISTER_C.getIndex()), GprRegister.REGISTER_C); 
		applyRegister(RegisterAccess.getInstance().getGPR(GprRegister.REGISTER_B.getIndex()), GprRegister.REGISTER_B); 
		applyRegister(RegisterAccess.getInstance().getGPR(GprRegister.REGISTER_D.getIndex()), GprRegister.REGISTER_D); 
		applyRegister(RegisterAccess.getInstance().getGPR(GprRegister.REGISTER_E.getIndex()), GprRegister.REGISTER_E); 
		applyRegister(RegisterAccess.getInstance().getGPR(GprRegister.REGISTER_A.getIndex()), GprRegister.REGISTER_A);
	}

	/**
	 * Only the exact value 1 sets the flag; 0, 2 or any other value clears it, so a stale true
	 * never survives a reload.
	 */
	public void applyRegister(int value, GprRegister register) {
		if (value == 1)
			register.setRegistered(true);
		else
			register.setRegistered(false);
	}

	public boolean isRegisterSet(GprRegister register) {
		return register.isRegistered();
	}
}
