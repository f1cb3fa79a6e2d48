/*
 * Plain holder of thirty ButtonSkin references, one per setter and getter pair. There is no
 * constructor, no validation and no logic beyond storing and returning. Each slot is null until
 * its setter runs. The fields are package-visible, so classes in this package can read or write
 * them directly without the accessors. When an instance serves as ButtonLayoutBuilder's
 * PanelSource, the builder's getSlotP call resolves here and supplies the skin handed to every
 * button it creates.
 */
package portal;

/**
 * Holds settable segment-index slots.
 * Note: setSlotU/getSlotU use slotV, and setSlotV/getSlotV use slotU.
 **/
public class StyleSet extends PanelSource {

    /**
     * Like every slot, slotA starts null and holds whatever reference was last stored.
     */
    ButtonSkin slotA;
    ButtonSkin slotB;
    ButtonSkin slotC;
    ButtonSkin slotD;
    ButtonSkin slotE;
    ButtonSkin slotF;
    ButtonSkin slotG;
    ButtonSkin slotH;
    ButtonSkin slotI;
    ButtonSkin slotJ;
    ButtonSkin slotK;
    ButtonSkin slotL;
    ButtonSkin slotM;
    ButtonSkin slotN;
    ButtonSkin slotO;
    /**
     * getSlotP returns this slot, which the layout builder passes to each button it creates.
     */
    ButtonSkin slotP;
    ButtonSkin slotQ;
    ButtonSkin slotR;
    ButtonSkin slotS;
    ButtonSkin slotT;
    /**
     * Written by setSlotV and read by getSlotV. Code that reads this field directly therefore sees
     * values stored through the V accessors.
     */
    ButtonSkin slotU;
    /**
     * Written by setSlotU and read by getSlotU. Code that reads this field directly therefore sees
     * values stored through the U accessors.
     */
    ButtonSkin slotV;
    ButtonSkin slotW;
    ButtonSkin slotX;
    ButtonSkin slotY;
    ButtonSkin slotZ;
        
    /**
     * The four Upper slots follow the same store-and-return pattern as the lettered ones.
     */
    ButtonSkin slotUpperA;
    ButtonSkin slotUpperB;
    ButtonSkin slotUpperC;
    ButtonSkin slotUpperD;
    
    /**
     * Setters store the reference as given, so passing null clears a slot and a later call
     * replaces the earlier skin. The skin object is shared, not copied.
     */
    public void setSlotA(ButtonSkin px1) {
         slotA = px1;
     }
        public void setSlotB(ButtonSkin px1) {
         slotB = px1;
     }

    public void setSlotC(ButtonSkin px1) {
         slotC = px1;
     }
    
    public void setSlotD(ButtonSkin px1) {
         slotD = px1;
     }
    public void setSlotE(ButtonSkin px1) {
         slotE = px1;
     }
    public void setSlotF(ButtonSkin px1) {
         slotF = px1;
     }
    public void setSlotG(ButtonSkin px1) {
         slotG = px1;
     }
    public void setSlotH(ButtonSkin px1) {
         slotH = px1;
     }
    public void setSlotI(ButtonSkin px1) {
         slotI = px1;
     }
    public void setSlotJ(ButtonSkin px1) {
         slotJ = px1;
     }
    public void setSlotK(ButtonSkin px1) {
         slotK = px1;
     }
    public void setSlotL(ButtonSkin px1) {
         slotL = px1;
     }
    public void setSlotM(ButtonSkin px1) {
         slotM = px1;
     }
    public void setSlotN(ButtonSkin px1) {
         slotN = px1;
     }
    public void setSlotO(ButtonSkin px1) {
         slotO = px1;
     }
    public void setSlotP(ButtonSkin px1) {
         slotP = px1;
     }
    public void setSlotQ(ButtonSkin px1) {
         slotQ = px1;
     }
    public void setSlotR(ButtonSkin px1) {
         slotR = px1;
     }
    
    public void setSlotS(ButtonSkin px1) {
         slotS = px1;
     }
    
    public void setSlotT(ButtonSkin px1) {
         slotT = px1;
     }
    
    /**
     * Pairs with getSlotV through the same field, so a skin set here comes back unchanged from
     * getSlotV.
     */
    public void setSlotV(ButtonSkin px1) {
         slotU = px1;
     }    
    
    /**
     * Pairs with getSlotU through the same field, so a skin set here comes back unchanged from
     * getSlotU.
     */
    public void setSlotU(ButtonSkin px1) {
         slotV = px1;
     }
    public void setSlotW(ButtonSkin px1) {
         slotW = px1;
     }
    
    public void setSlotX(ButtonSkin px1) {
         slotX = px1;
     }
    
    public void setSlotY(ButtonSkin px1) {
         slotY = px1;
     }
    
    public void setSlotZ(ButtonSkin px1) {
         slotZ = px1;
     }
    public void setSlotUpperA(ButtonSkin px1) {
         slotUpperA = px1;
     }

     public void setSlotUpperB(ButtonSkin px1) {
         slotUpperB = px1;
     }

     public void setSlotUpperC(ButtonSkin px1) {
         slotUpperC = px1;
     }
     
     public void setSlotUpperD(ButtonSkin px1) {
         slotUpperD = px1;
     }

         
    /**
     * Any getter returns null for a slot whose setter has not run.
     */
    public ButtonSkin getSlotA() {
        return slotA;
    }
    public ButtonSkin getSlotB() {
        return slotB;
    }

    public ButtonSkin getSlotC() {
        return slotC;
    }
    public ButtonSkin getSlotD() {
        return slotD;
    }

    public ButtonSkin getSlotE() {
        return slotE;
    }
    public ButtonSkin getSlotF() {
        return slotF;
    }
    public ButtonSkin getSlotG() {
        return slotG;
    }
    
    public ButtonSkin getSlotH() {
        return slotH;
    }
    public ButtonSkin getSlotI() {
        return slotI;
    }
    public ButtonSkin getSlotJ() {
        return slotJ;
    }
    public ButtonSkin getSlotK() {
        return slotK;
    }
    public ButtonSkin getSlotL() {
        return slotL;
    }
    public ButtonSkin getSlotM() {
        return slotM;
    }
    public ButtonSkin getSlotN() {
        return slotN;
    }
    public ButtonSkin getSlotO() {
        return slotO;
    }
    public ButtonSkin getSlotP() {
        return slotP;
    }
    public ButtonSkin getSlotQ() {
        return slotQ;
    }
    public ButtonSkin getSlotR() {
        return slotR;
    }
    public ButtonSkin getSlotS() {
        return slotS;
    }
    
    public ButtonSkin getSlotT() {
        return slotT;
    }
    public ButtonSkin getSlotU() {
        return slotV;
    }
    public ButtonSkin getSlotV() {
        return slotU;
    }
    public ButtonSkin getSlotW() {
        return slotW;
    }
    public ButtonSkin getSlotX() {
        return slotX;
    }
    public ButtonSkin getSlotY() {
        return slotY;
    }
    public ButtonSkin getSlotZ(){
        return slotZ;
    }
    
    public ButtonSkin getSlotUpperA() {
        return slotUpperA;
    }
    public ButtonSkin getSlotUpperB(){
        return slotUpperB;
    }
    public ButtonSkin getSlotUpperC(){
        return slotUpperC;
    }
    public ButtonSkin getSlotUpperD(){
        return slotUpperD;
    }

}
