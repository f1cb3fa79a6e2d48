/*
 * Declares only abstract accessors and holds no state. Each concrete subclass decides whether a
 * call builds a new ButtonSkin or returns a shared one. Nothing here sets an order between slots
 * or gives null a meaning.
 */
package portal;

/**
 * A fixed set of thirty named slots, A to Z plus UpperA to UpperD. Each returns a ButtonSkin,
 * and a subclass must supply every one.
 */
public abstract class PanelSource {

    public abstract ButtonSkin getSlotA();
    public abstract ButtonSkin getSlotB();
    public abstract ButtonSkin getSlotC();
    public abstract ButtonSkin getSlotD();
    public abstract ButtonSkin getSlotE();
    public abstract ButtonSkin getSlotF();
    public abstract ButtonSkin getSlotG();
    public abstract ButtonSkin getSlotH();
    public abstract ButtonSkin getSlotI();
    public abstract ButtonSkin getSlotJ();
    public abstract ButtonSkin getSlotK();
    public abstract ButtonSkin getSlotL();
    public abstract ButtonSkin getSlotM();
    public abstract ButtonSkin getSlotN();
    public abstract ButtonSkin getSlotO();
    public abstract ButtonSkin getSlotP();
    public abstract ButtonSkin getSlotQ();
    public abstract ButtonSkin getSlotR();
    public abstract ButtonSkin getSlotS();
    public abstract ButtonSkin getSlotT();
    public abstract ButtonSkin getSlotU();
    public abstract ButtonSkin getSlotV();
    public abstract ButtonSkin getSlotW();
    public abstract ButtonSkin getSlotX();
    public abstract ButtonSkin getSlotY();
    public abstract ButtonSkin getSlotZ();

    /**
     * The four Upper slots follow Z and are declared the same way. A subclass that leaves any slot
     * unimplemented must itself be abstract.
     */
    public abstract ButtonSkin getSlotUpperA();
    public abstract ButtonSkin getSlotUpperB();
    public abstract ButtonSkin getSlotUpperC();
    public abstract ButtonSkin getSlotUpperD();
}
