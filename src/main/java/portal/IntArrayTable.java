/*
 * Holds twenty-two int arrays, each written by its own setSlotNN method and read by the getTable
 * method of the same number, so setSlot07 feeds getTable7. The class only stores and returns
 * references; it never reads, copies or checks the arrays.
 */
package portal;

public class IntArrayTable extends TableProvider {

	/**
	 * Each slot stays null until its setter runs, so its getter returns null before then; the
	 * slots are independent of one another.
	 */
	private int[] slot01;
	private int[] slot02;
	private int[] slot03;
	private int[] slot04;
	private int[] slot05;
	private int[] slot06;
	private int[] slot07;
	private int[] slot08;
	private int[] slot09;
	private int[] slot10;
	private int[] slot11;
	private int[] slot12;
	private int[] slot13;
	private int[] slot14;
	private int[] slot15;
	private int[] slot16;
	private int[] slot17;
	private int[] slot18;
	private int[] slot19;
	private int[] slot20;
	private int[] slot21;
	private int[] slot22;

	/**
	 * Keeps the caller's array itself, so later writes by the caller to that array show through
	 * getTable1; passing null clears the slot.
	 */
	public void setSlot01(int[] slot01) {
		this.slot01 = slot01;
	}

	public void setSlot02(int[] slot02) {
		this.slot02 = slot02;
	}

	public void setSlot03(int[] slot03) {
		this.slot03 = slot03;
	}

	public void setSlot04(int[] slot04) {
		this.slot04 = slot04;
	}

	public void setSlot05(int[] slot05) {
		this.slot05 = slot05;
	}

	public void setSlot06(int[] slot06) {
		this.slot06 = slot06;
	}

	public void setSlot07(int[] slot07) {
		this.slot07 = slot07;
	}

	public void setSlot08(int[] slot08) {
		this.slot08 = slot08;
	}

	public void setSlot09(int[] slot09) {
		this.slot09 = slot09;
	}

	public void setSlot10(int[] slot10) {
		this.slot10 = slot10;
	}

	public void setSlot11(int[] slot11) {
		this.slot11 = slot11;
	}

	public void setSlot12(int[] slot12) {
		this.slot12 = slot12;
	}

	public void setSlot13(int[] slot13) {
		this.slot13 = slot13;
	}

	public void setSlot14(int[] slot14) {
		this.slot14 = slot14;
	}

	public void setSlot15(int[] slot15) {
		this.slot15 = slot15;
	}

	public void setSlot16(int[] slot16) {
		this.slot16 = slot16;
	}

	public void setSlot17(int[] slot17) {
		this.slot17 = slot17;
	}

	public void setSlot18(int[] slot18) {
		this.slot18 = slot18;
	}

	public void setSlot19(int[] slot19) {
		this.slot19 = slot19;
	}

	public void setSlot20(int[] slot20) {
		this.slot20 = slot20;
	}

	public void setSlot21(int[] slot21) {
		this.slot21 = slot21;
	}

	public void setSlot22(int[] slot22) {
		// Same pattern as every setter above: a plain assignment with no copy, validation or
		// notification.
		this.slot22 = slot22;
	}

	/**
	 * Getter numbers drop the leading zero of the field suffix: getTable1 returns slot01 and
	 * getTable22 returns slot22.
	 */
	public int[] getTable1() {
		return slot01;
	}

	public int[] getTable2() {
		return slot02;
	}

	public int[] getTable3() {
		return slot03;
	}

	public int[] getTable4() {
		return slot04;
	}

	public int[] getTable5() {
		return slot05;
	}

	public int[] getTable6() {
		return slot06;
	}

	public int[] getTable7() {
		return slot07;
	}

	public int[] getTable8() {
		return slot08;
	}

	public int[] getTable9() {
		return slot09;
	}

	public int[] getTable10() {
		return slot10;
	}

	public int[] getTable11() {
		return slot11;
	}

	public int[] getTable12() {
		return slot12;
	}

	public int[] getTable13() {
		return slot13;
	}

	public int[] getTable14() {
		return slot14;
	}

	public int[] getTable15() {
		return slot15;
	}

	public int[] getTable16() {
		return slot16;
	}

	public int[] getTable17() {
		return slot17;
	}

	public int[] getTable18() {
		return slot18;
	}

	public int[] getTable19() {
		return slot19;
	}

	public int[] getTable20() {
		return slot20;
	}

	public int[] getTable21() {
		return slot21;
	}

	/**
	 * slot22 is the highest slot; there is no setter or getter beyond twenty-two.
	 */
	public int[] getTable22() {
		return slot22;
	}

}
