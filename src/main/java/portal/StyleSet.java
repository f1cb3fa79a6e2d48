package portal;

/**
 * Holds settable segment-index slots.
 * Note: setSlotU/getSlotU use slotV, and setSlotV/getSlotV use slotU.
 **/
public class StyleSet extends PanelSource {

    /**
     * Every slot is null until its setter is called. The getters return whatever was stored last
     * and check nothing.
     */
    SegmentIndex2 slotA;
    SegmentIndex2 slotB;
    SegmentIndex2 slotC;
    SegmentIndex2 slotD;
    SegmentIndex2 slotE;
    SegmentIndex2 slotF;
    SegmentIndex2 slotG;
    SegmentIndex2 slotH;
    SegmentIndex2 slotI;
    SegmentIndex2 slotJ;
    SegmentIndex2 slotK;
    SegmentIndex2 slotL;
    SegmentIndex2 slotM;
    SegmentIndex2 slotN;
    SegmentIndex2 slotO;
    SegmentIndex2 slotP;
    SegmentIndex2 slotQ;
    SegmentIndex2 slotR;
    SegmentIndex2 slotS;
    SegmentIndex2 slotT;
    SegmentIndex2 slotU;
    SegmentIndex2 slotV;
    SegmentIndex2 slotW;
    SegmentIndex2 slotX;
    SegmentIndex2 slotY;
    SegmentIndex2 slotZ;
        
    /**
     * These four slots are kept apart from the lettered ones and have their own setters and
     * getters.
     */
    SegmentIndex2 slotUpperA;
    SegmentIndex2 slotUpperB;
    SegmentIndex2 slotUpperC;
    SegmentIndex2 slotUpperD;
    
    /**
     * Each setter stores the reference it is given, and null is accepted.
     */
    public void setSlotA(SegmentIndex2 px1) {
         slotA = px1;
     }
        public void setSlotB(SegmentIndex2 px1) {
         slotB = px1;
     }

    public void setSlotC(SegmentIndex2 px1) {
         slotC = px1;
     }
    
    public void setSlotD(SegmentIndex2 px1) {
         slotD = px1;
     }
    public void setSlotE(SegmentIndex2 px1) {
         slotE = px1;
     }
    public void setSlotF(SegmentIndex2 px1) {
         slotF = px1;
     }
    public void setSlotG(SegmentIndex2 px1) {
         slotG = px1;
     }
    public void setSlotH(SegmentIndex2 px1) {
         slotH = px1;
     }
    public void setSlotI(SegmentIndex2 px1) {
         slotI = px1;
     }
    public void setSlotJ(SegmentIndex2 px1) {
         slotJ = px1;
     }
    public void setSlotK(SegmentIndex2 px1) {
         slotK = px1;
     }
    public void setSlotL(SegmentIndex2 px1) {
         slotL = px1;
     }
    public void setSlotM(SegmentIndex2 px1) {
         slotM = px1;
     }
    public void setSlotN(SegmentIndex2 px1) {
         slotN = px1;
     }
    public void setSlotO(SegmentIndex2 px1) {
         slotO = px1;
     }
    public void setSlotP(SegmentIndex2 px1) {
         slotP = px1;
     }
    public void setSlotQ(SegmentIndex2 px1) {
         slotQ = px1;
     }
    public void setSlotR(SegmentIndex2 px1) {
         slotR = px1;
     }
    
    public void setSlotS(SegmentIndex2 px1) {
         slotS = px1;
     }
    
    public void setSlotT(SegmentIndex2 px1) {
         slotT = px1;
     }
    
    /**
     * Because setSlotV and getSlotV both go through slotU, a value set with setSlotV is still
     * returned by getSlotV. The same holds for the U pair through slotV.
     */
    public void setSlotV(SegmentIndex2 px1) {
         slotU = px1;
     }    
    
    public void setSlotU(SegmentIndex2 px1) {
         slotV = px1;
     }
    public void setSlotW(SegmentIndex2 px1) {
         slotW = px1;
     }
    
    public void setSlotX(SegmentIndex2 px1) {
         slotX = px1;
     }
    
    public void setSlotY(SegmentIndex2 px1) {
         slotY = px1;
     }
    
    public void setSlotZ(SegmentIndex2 px1) {
         slotZ = px1;
     }
    public void setSlotUpperA(SegmentIndex2 px1) {
         slotUpperA = px1;
     }

     public void setSlotUpperB(SegmentIndex2 px1) {
         slotUpperB = px1;
     }

     public void setSlotUpperC(SegmentIndex2 px1) {
         slotUpperC = px1;
     }
     
     public void setSlotUpperD(SegmentIndex2 px1) {
         slotUpperD = px1;
     }

         
    public SegmentIndex2 getSlotA() {
        return slotA;
    }
    public SegmentIndex2 getSlotB() {
        return slotB;
    }

    public SegmentIndex2 getSlotC() {
        return slotC;
    }
    public SegmentIndex2 getSlotD() {
        return slotD;
    }

    public SegmentIndex2 getSlotE() {
        return slotE;
    }
    public SegmentIndex2 getSlotF() {
        return slotF;
    }
    public SegmentIndex2 getSlotG() {
        return slotG;
    }
    
    public SegmentIndex2 getSlotH() {
        return slotH;
    }
    public SegmentIndex2 getSlotI() {
        return slotI;
    }
    public SegmentIndex2 getSlotJ() {
        return slotJ;
    }
    public SegmentIndex2 getSlotK() {
        return slotK;
    }
    public SegmentIndex2 getSlotL() {
        return slotL;
    }
    public SegmentIndex2 getSlotM() {
        return slotM;
    }
    public SegmentIndex2 getSlotN() {
        return slotN;
    }
    public SegmentIndex2 getSlotO() {
        return slotO;
    }
    /**
     * When a StyleSet serves as a ButtonLayoutBuilder's screen, this value is passed to every
     * button that builder creates. A null here reaches createButton unchanged.
     */
    public SegmentIndex2 getSlotP() {
        return slotP;
    }
    public SegmentIndex2 getSlotQ() {
        return slotQ;
    }
    public SegmentIndex2 getSlotR() {
        return slotR;
    }
    public SegmentIndex2 getSlotS() {
        return slotS;
    }
    
    public SegmentIndex2 getSlotT() {
        return slotT;
    }
    public SegmentIndex2 getSlotU() {
        return slotV;
    }
    public SegmentIndex2 getSlotV() {
        return slotU;
    }
    public SegmentIndex2 getSlotW() {
        return slotW;
    }
    public SegmentIndex2 getSlotX() {
        return slotX;
    }
    public SegmentIndex2 getSlotY() {
        return slotY;
    }
    public SegmentIndex2 getSlotZ(){
        return slotZ;
    }
    
    public SegmentIndex2 getSlotUpperA() {
        return slotUpperA;
    }
    public SegmentIndex2 getSlotUpperB(){
        return slotUpperB;
    }
    public SegmentIndex2 getSlotUpperC(){
        return slotUpperC;
    }
    public SegmentIndex2 getSlotUpperD(){
        return slotUpperD;
    }

}
