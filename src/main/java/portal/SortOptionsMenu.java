/*
 * Menu screen that shows sort choices. activate enables the secondary buttons, info panel and data
 * view, makes the items visible, and then rewrites the primary button labels from the current sort
 * state. deactivate turns the same pieces off again. primaryItems and secondaryItems are inherited
 * fields filled by the constructor.
 */
package portal;

public class SortOptionsMenu extends ScreenComponent {

    protected ShadowedLabel dataView;

    protected ChildContainer infoPanel;

    protected String[][] buttonLabels;

    /**
     * Constructor.
     */
    public SortOptionsMenu(PortalController controller, ChildContainer infoPanel,
            MenuEntry[] primaryItems, ShadowedLabel dataView, String[][] buttonLabels,
            SceneElement[] secondaryItems) {
        super(controller);
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.dataView = dataView;
        this.infoPanel = infoPanel;
        this.buttonLabels = buttonLabels;
    }

    /**
     * Enable the secondary items, panels and items, then refresh the button labels
     */
    public void activate(boolean force) {
        setButtonsEnabled(secondaryItems, true);
        infoPanel.setEnabled(true);
        dataView.setEnabled(true);
        setItemsVisible(true);
        updateButtonLabels();
    }

    public void deactivate(boolean force) {
        setButtonsEnabled(secondaryItems, false);
        dataView.setEnabled(false);
        setItemsVisible(false);
        infoPanel.setEnabled(false);
    }

    public void updateButtonLabels() {
        final SortState sortState = SortTitlesTask.currentSortState();
        // The last primary item is skipped and keeps its label. The item whose index matches the
        // sort type shows column 1 when the direction is nonzero and column 0 otherwise; every
        // other item shows column 0. For example, type 2 with direction 1 gives item 2
        // buttonLabels[2][1]. Each row needs two entries, and each item must be a
        // WrappedTextLabel.
        for (int i = 0; i < (primaryItems.length - 1); i++) {
            if (sortState.getType() == i) {
                if (sortState.getDirection() == 0) {
                    ((WrappedTextLabel) primaryItems[i])
                            .setText(buttonLabels[i][0] );
                } else {
                    ((WrappedTextLabel) primaryItems[i])
                            .setText(buttonLabels[i][1]);
                }
            } else {
                ((WrappedTextLabel) primaryItems[i])
                        .setText(buttonLabels[i][0]);
            }
        }
    }

    public void resetButtons() {
        for (int i = 0; i < primaryItems.length; i++) {
            // if not selected
            if (primaryItems[i].getLevel() != 1) {
                primaryItems[i].setLevel(0);
            }

        }
    }

}
