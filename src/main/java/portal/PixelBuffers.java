package portal;

import java.awt.Color;

/**
 * This class acts as a holder for all the pixel buffers,
 * a frame index and two colors.
 */
public class PixelBuffers extends ScreenLayoutBase {
    /**
     * Setters store the caller's array itself, not a copy, so later writes through either
     * reference are seen by both. Unset layers stay null.
     */
    private int[] layerA;
    private int[] layerB;
    private int[] layerC;
    private int[] layerD;
    private int[] layerE;
    private int[] layerF;
    private int[] layerG;
    private int[] layerH;
    private int[] layerI;
    private int[] layerJ;

    /**
     * Starts at 0 and changes only through setFrameIndex; any int is accepted.
     */
    private int frameIndex;

    private int[] layerL;
    private int[] layerM;
    private int[] layerN;
    private int[] layerO;
    private int[] layerP;
    private int[] layerQ;

    /**
     * Both colors are null until set, and the setters accept null.
     */
    private Color borderColor;
    private Color tintColor;

    /* Setters */
    public void setLayerA(int[] buffer) {
        layerA = buffer;
    }

    public void setLayerB(int[] buffer) {
        layerB = buffer;
    }

    public void setLayerC(int[] buffer) {
        layerC = buffer;
    }

    public void setLayerD(int[] buffer) {
        layerD = buffer;
    }

    public void setLayerE(int[] buffer) {
        layerE = buffer;
    }

    public void setLayerF(int[] buffer) {
        layerF = buffer;
    }

    public void setLayerG(int[] buffer) {
        layerG = buffer;
    }

    public void setLayerH(int[] buffer) {
        layerH = buffer;
    }
    public void setLayerI(int[] buffer) {
        layerI = buffer;
    }

    public void setLayerJ(int[] buffer) {
        layerJ = buffer;
    }

    public void setFrameIndex(int index) {
        frameIndex = index;
    }

    public void setLayerL(int[] buffer) {
        layerL = buffer;
    }

    public void setLayerM(int[] buffer) {
        layerM = buffer;
    }

    public void setLayerN(int[] buffer) {
        layerN = buffer;
    }

    public void setLayerO(int[] buffer) {
        layerO = buffer;
    }

    public void setLayerP(int[] buffer) {
        layerP = buffer;
    }

    public void setLayerQ(int[] buffer) {
        layerQ = buffer;
    }


    /**
     * Sets the tint color.
     */
    public void setTintColor(Color tint) {
        tintColor = tint;
    }

    /**
     * Sets the border color.
     */
    public void setBorderColor(Color border) {
        borderColor = border;
    }


    /* Getters */
    public int[] getLayerA() {
        // Getters return the stored array itself, so callers can change pixels in place. The
        // result is null if the layer was never set.
        return layerA;
    }

    public int[] getLayerB() {
        return layerB;
    }

    public int[] getLayerC() {
        return layerC;
    }

    public int[] getLayerD() {
        return layerD;
    }

    public int[] getLayerE() {
        return layerE;
    }

    public int[] getLayerF() {
        return layerF;
    }

    public int[] getLayerG() {
        return layerG;
    }

    public int[] getLayerH() {
        return layerH;
    }

    public int[] getLayerI() {
        return layerI;
    }

    public int[] getLayerJ() {
        return layerJ;
    }

    public int[] getLayerL() {
        return layerL;
    }

    public int[] getLayerM() {
        return layerM;
    }

    public int[] getLayerN() {
        return layerN;
    }

    public int[] getLayerO() {
        return layerO;
    }

    public int[] getLayerP() {
        return layerP;
    }

    public int[] getLayerQ() {
        return layerQ;
    }


    /**
     * Returns null until setTintColor is called.
     */
    public Color getTintColor() {
        return tintColor;
    }



    public Color getBorderColor() {
        return borderColor;
    }
}
