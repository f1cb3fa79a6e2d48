package portal;

/**
 * A fixed set of thirty named slots, A to Z plus UpperA to UpperD. Each returns a SegmentIndex2,
 * and a subclass must supply every one.
 */
public abstract class PanelSource {

    public abstract SegmentIndex2 getSlotA();
    public abstract SegmentIndex2 getSlotB();
    public abstract SegmentIndex2 getSlotC();
    public abstract SegmentIndex2 getSlotD();
    public abstract SegmentIndex2 getSlotE();
    public abstract SegmentIndex2 getSlotF();
    public abstract SegmentIndex2 getSlotG();
    public abstract SegmentIndex2 getSlotH();
    public abstract SegmentIndex2 getSlotI();
    public abstract SegmentIndex2 getSlotJ();
    public abstract SegmentIndex2 getSlotK();
    public abstract SegmentIndex2 getSlotL();
    public abstract SegmentIndex2 getSlotM();
    public abstract SegmentIndex2 getSlotN();
    public abstract SegmentIndex2 getSlotO();
    public abstract SegmentIndex2 getSlotP();
    public abstract SegmentIndex2 getSlotQ();
    public abstract SegmentIndex2 getSlotR();
    public abstract SegmentIndex2 getSlotS();
    public abstract SegmentIndex2 getSlotT();
    public abstract SegmentIndex2 getSlotU();
    public abstract SegmentIndex2 getSlotV();
    public abstract SegmentIndex2 getSlotW();
    public abstract SegmentIndex2 getSlotX();
    public abstract SegmentIndex2 getSlotY();
    public abstract SegmentIndex2 getSlotZ();

    public abstract SegmentIndex2 getSlotUpperA();
    public abstract SegmentIndex2 getSlotUpperB();
    public abstract SegmentIndex2 getSlotUpperC();
    public abstract SegmentIndex2 getSlotUpperD();
}
