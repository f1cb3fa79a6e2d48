package portal;

import java.awt.Color;

/**
 * Provide batch styling to a set of graphical items.
 * <p>
 * Before applying, you must provide at least one graphical item to be styled.
 * <p>
 * For all of the attributes which may be set, the caller must provide the
 * properties in arrays that are sufficiently large enough to span the index
 * being applied.
 */
public class BatchStyler extends StepCounter {

    /**
     * Array of values for x coordinate to be applied.
     */
    private int[] xs;

    /**
     * Array of values for y coordinate to be applied.
     */
    private int[] ys;

    /**
     * Array of values for transparency to be applied.
     */
    private int[] opacities;

    /**
     * Array of values for width to be applied.
     */
    private int[] widths;

    /**
     * Array of values for height to be applied.
     */
    private int[] heights;

    /**
     * Array of values for visibility to be applied.
     */
    private boolean[] visibilities;

    /**
     * Array of values for images to be applied.
     */
    private ImageRegion[] styles;

    /**
     * One or more items to assign properties to.
     */
    private Drawable[] items;

    /**
     * Array of values to apply as drawing order in z direction.
     */
    private int[] zOrders;

    /**
     * Array of values to apply as rotations of graphical items.
     */
    private int[] rotations;

    /**
     * Array of values to apply to fill an item with a color.
     */
    private Color[] colors;

    /**
     * Create a batch of style properties to apply.
     * 
     * @param owner Reference to container of this class.
     * @param slot Slot identifier passed to the base class.
     */
    public BatchStyler(PortalController owner, int slot) {
        super(owner, slot);
    }

    /**
     * Describe the single item that will be styled.
     */
    public void setItem(Drawable newValue) {
        Drawable[] newValues = new Drawable[1];
        newValues[0] = newValue;
        setItems(newValues);
    }

    /**
     * Describe the items that will be styled.
     */
    public void setItems(Drawable[] newValue) {
        // Arrays are kept by reference, so later changes the caller makes to them take effect on
        // the next apply.
        this.items = newValue;
    }

    /**
     * One or more values for location along an x axis.
     */
    public void setXs(int[] newValue) {
        this.xs = newValue;
    }

    /**
     * One or more values for location along an y axis.
     */
    public void setYs(int[] newValue) {
        this.ys = newValue;
    }

    /**
     * Transparency.
     */
    public void setOpacities(int[] newValue) {
        this.opacities = newValue;
    }

    /**
     * One or more values for width.
     */
    public void setWidths(int[] newValue) {
        this.widths = newValue;
    }

    /**
     * One or more values for height.
     */
    public void setHeights(int[] newValue) {
        this.heights = newValue;
    }

    /**
     * Z-orders per step, which put a moving item between the items at rest.
     */
    public void setVisibilities(int[] newValue) {
        this.zOrders = newValue;
    }

    /**
     * Set the rotation associated with an array of value.
     */
    public void setRotations(int[] newValue) {
        this.rotations = newValue;
    }

    /**
     * Apply the properties at the given index to every item.
     */
    public void onTick(int itemSubscript) {
        // Every item receives the values at the same subscript: onTick(2) gives each item xs[2],
        // ys[2] and so on. Each non-null array needs more than itemSubscript entries, or
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < items.length; i++) {
            Drawable drawable = items[i];
            applyProperties(drawable, itemSubscript);
        }
    }

    /**
     * Apply a set of styles to an item.
     */
    private void applyProperties(Drawable drawable, int itemSubscript) {
        // A property whose array is null is left untouched on the item.
        if (opacities != null) {
            drawable.setDelay(opacities[itemSubscript]);
        }
        if (visibilities != null) {
            drawable.setEnabled(visibilities[itemSubscript]);
        }

        // When only one coordinate array is set, the other coordinate keeps the item's current
        // value. With xs = {10, 20}, no ys and an item at (5, 7), onTick(1) calls setRange(20,
        // 7).
        if (xs != null || ys != null) {
            int nextX;
            if (xs != null) {
                nextX = xs[itemSubscript];
            }
            else {
                nextX = drawable.getX();
            }

            int nextY;
            if (ys != null) {
                nextY = ys[itemSubscript];
            }
            else {
                nextY = drawable.getY();
            }
            drawable.setRange(nextX, nextY);
        }
        // Only the first matching type branch runs. A missing width or height falls back to the
        // item's current value, as with the coordinates. Styles apply only to PositionedImage,
        // rotations only to OffscreenBuffer, colors only to ColoredRect.
        if (drawable instanceof PositionedImage) {
            PositionedImage positionedImage = (PositionedImage) drawable;
            if (widths != null || heights != null) {
                int nextWidth;
                if (widths != null) {
                    nextWidth = widths[itemSubscript];
                }
                else {
                    nextWidth = drawable.getWidth();
                }

                int nextHeight;
                if (heights != null) {
                    nextHeight = heights[itemSubscript];
                }
                else {
                    nextHeight = drawable.getHeight2();
                }

                positionedImage.setRate(nextWidth, nextHeight);
            }
            if (styles != null) {
                positionedImage.setImage(styles[itemSubscript]);
            }
        }
        else if (drawable instanceof OffscreenBuffer) {
            OffscreenBuffer area = (OffscreenBuffer) drawable;

            if (widths != null || heights != null) {
                int nextWidth;
                if (widths != null) {
                    nextWidth = widths[itemSubscript];
                }
                else {
                    nextWidth = drawable.getWidth();
                }

                int nextHeight;
                if (heights != null) {
                    nextHeight = heights[itemSubscript];
                }
                else {
                    nextHeight = drawable.getHeight2();
                }

                area.setRate(nextWidth, nextHeight);
            }
            if (rotations != null) {
                area.setRotation(rotations[itemSubscript]);
            }
        }
        else if (drawable instanceof ClippingContainer) {
            ClippingContainer areaB = (ClippingContainer) drawable;

            if (widths != null || heights != null) {
                int nextWidth;
                if (widths != null) {
                    nextWidth = widths[itemSubscript];
                }
                else {
                    nextWidth = drawable.getWidth();
                }

                int nextHeight;
                if (heights != null) {
                    nextHeight = heights[itemSubscript];
                }
                else {
                    nextHeight = drawable.getHeight2();
                }

                // This type takes width and height through separate setters rather than setRate.
                areaB.setWidth(nextWidth);
                areaB.setHeight(nextHeight);
            }
        }
        else if (drawable instanceof ColoredRect) {
            ColoredRect rect = (ColoredRect) drawable;

            if (colors != null) {
                rect.setColor(colors[itemSubscript]);
            }

            if (widths != null || heights != null) {
                int nextWidth;
                if (widths != null) {
                    nextWidth = widths[itemSubscript];
                }
                else {
                    nextWidth = drawable.getWidth();
                }

                int nextHeight;
                if (heights != null) {
                    nextHeight = heights[itemSubscript];
                }
                else {
                    nextHeight = drawable.getHeight2();
                }

                rect.setWidth(nextWidth);
                rect.setHeight(nextHeight);
            }

        }

        // This step runs after the type-specific steps, for every item. An item that is not a
        // SceneElement throws ClassCastException here.
        if (zOrders != null) {
            ((SceneElement) drawable).setZOrder(zOrders[itemSubscript]);
        }
    }

}
