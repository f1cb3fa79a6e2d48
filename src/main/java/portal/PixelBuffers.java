/*
 * Holds sixteen int arrays, a frame index and two colors, with a plain setter and getter for each.
 * Setters keep the caller's reference and getters return that same reference, so changes to an
 * array's contents made by either side are seen by the other. Every array and color stays null,
 * and the frame index stays zero, until its setter runs.
 */
package portal;

import java.awt.Color;

/**
 * This class acts as a holder for all the pixel buffers,
 * a frame index and two colors.
 */
public class PixelBuffers extends ScreenLayoutBase {
    /**
     * Fields are named by letter, while the getters use bounds names. The mapping is fixed by the
     * getter bodies, from layerA for the footer through layerQ for the wide button.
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

    private int frameIndex;

    private int[] layerL;
    private int[] layerM;
    private int[] layerN;
    private int[] layerO;
    private int[] layerP;
    private int[] layerQ;

    /**
     * borderColor is returned by getBlackColor and tintColor by getWhiteColor, so renaming either
     * side must keep this cross-mapping.
     */
    private Color borderColor;
    private Color tintColor;

    /* Setters */
    public void setLayerA(int[] buffer) {
        // No copy is made, so later writes into this array show up through getFooterBounds.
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
    public int[] getFooterBounds() {
        // Returns the stored array, not a copy, or null if setLayerA was never called.
        return layerA;
    }

    public int[] getHeaderBounds() {
        return layerB;
    }

    public int[] getBackButtonBounds() {
        return layerC;
    }

    public int[] getHomeButtonBounds() {
        return layerD;
    }

    public int[] getHelpButtonBounds() {
        return layerE;
    }

    public int[] getSettingsButtonBounds() {
        return layerF;
    }

    public int[] getIconBounds() {
        return layerG;
    }

    public int[] getSmallIconBounds() {
        return layerH;
    }

    public int[] getLeftArrowBounds() {
        return layerI;
    }

    public int[] getRightArrowBounds() {
        return layerJ;
    }

    public int[] getCenterBounds() {
        return layerL;
    }

    public int[] getRightSpanBounds() {
        return layerM;
    }

    public int[] getDotBounds() {
        return layerN;
    }

    public int[] getOkButtonBounds() {
        return layerO;
    }

    public int[] getLabelBounds() {
        return layerP;
    }

    public int[] getWideButtonBounds() {
        return layerQ;
    }


    /**
     * Returns whatever setTintColor stored, with no default.
     */
    public Color getWhiteColor() {
        return tintColor;
    }



    /**
     * Returns the value passed to setBorderColor; null until that setter runs.
     */
    public Color getBlackColor() {
        return borderColor;
    }
}
