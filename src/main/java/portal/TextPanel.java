/*
 * Screen component that shows one or two positioned menu entries plus status text, in one of three
 * arrangements fixed by the constructor. layoutKind 0 has a single status label, 2 adds a button
 * text, and 1 pairs the button text with three measured text layers. setLayout picks how many
 * entries are used and where they sit, and setItemTexts fills them. activate enables everything
 * for the current arrangement, and onBeforeHide disables it again.
 */
package portal;

import java.awt.Font;

public class TextPanel extends ScreenComponent
{

    protected WrappedText activeButton;
    protected MeasuredText layerOne;
    protected MeasuredText layerTwo;
    protected MeasuredText layerThree;
    protected WrappedText primaryLabel;
    protected int layoutType;
    /**
     * The full set of entries from the constructor; setLayout copies the first one or two of them
     * into primaryItems.
     */
    protected MenuEntry sourceItems[];
    /**
     * Row i holds the x and y for entry i.
     */
    protected int positions[][];
    protected int layoutKind;
    protected ChildContainer host2;

    public TextPanel(PortalController listener, ChildContainer handler, MenuEntry drawables[], SceneElement panelItems[], WrappedText statusView, 
            int buttonPositions[][])
    {
        super(listener);
        host2 = handler;
        primaryItems = drawables;
        positions = buttonPositions;
        sourceItems = drawables;
        secondaryItems = panelItems;
        primaryLabel = statusView;
        layoutKind = 0;
    }

    public TextPanel(PortalController listener, ChildContainer handler, MenuEntry drawables[], SceneElement panelItems[], WrappedText buttonText, 
            WrappedText statusText, int buttonPositions[][])
    {
        super(listener);
        host2 = handler;
        primaryItems = drawables;
        sourceItems = drawables;
        positions = buttonPositions;
        secondaryItems = panelItems;
        activeButton = buttonText;
        primaryLabel = statusText;
        layoutKind = 2;
    }

    public TextPanel(PortalController listener, ChildContainer handler, MenuEntry drawables[], SceneElement panelItems[], WrappedText buttonText, 
            MeasuredText statusLayer1, MeasuredText statusLayer2, MeasuredText statusLayer3, int buttonPositions[][])
    {
        super(listener);
        host2 = handler;
        primaryItems = drawables;
        positions = buttonPositions;
        sourceItems = drawables;
        secondaryItems = panelItems;
        activeButton = buttonText;
        layerOne = statusLayer1;
        layerTwo = statusLayer2;
        layerThree = statusLayer3;
        layoutKind = 1;
    }

    /**
     * Only the kind 0 and kind 2 constructors assign primaryLabel.
     */
    public void setPrimaryText(String text)
    {
        primaryLabel.accept(text);
    }

    /**
     * Only the kind 1 and kind 2 constructors assign activeButton.
     */
    public void setSecondaryText(String text)
    {
        activeButton.accept(text);
    }

    public void setLayerTexts(String layer1, String layer2, String layer3)
    {
        // A null argument keeps that layer's current text.
        if(layer1 != null)
        {
            layerOne.setText(layer1);
        }
        if(layer2 != null)
        {
            layerTwo.setText(layer2);
        }
        if(layer3 != null)
        {
            layerThree.setText(layer3);
        }
    }

    public void setFont(Font font)
    {
        // activeButton's font is never changed here.
        if(layoutKind == 0 || layoutKind == 2)
        {
            primaryLabel.setFont(font);
        } else
        if(layoutKind == 1)
        {
            layerOne.setFont(font);
            layerTwo.setFont(font);
            layerThree.setFont(font);
        }
    }

    /**
     * Types 1 and 4 use one entry and types 2 and 3 use two, each moved to its row in positions;
     * any other type leaves primaryItems unchanged. setItemTexts and activate do nothing with
     * entries until one of these types is set.
     */
    public void setLayout(int layoutType)
    {
        this.layoutType = layoutType;
        int posIndex;
        switch(layoutType)
        {
        case 1:
        case 4:
            primaryItems = null;
            primaryItems = (new MenuEntry[] {
                sourceItems[0]
            });
            primaryItems[0].setRange(positions[0][0], positions[0][1]);
            break;

        case 2:
        case 3:
            primaryItems = null;
            primaryItems = (new MenuEntry[] {
                sourceItems[0], sourceItems[1]
            });
            for(posIndex = 0; posIndex < 2; posIndex++)
            {
                primaryItems[posIndex].setRange(positions[posIndex][0], positions[posIndex][1]);
            }

            break;
        }
    }

    public void setItemTexts(String text1, String text2)
    {
        // The two-entry types set the second entry and then fall through to set the first; the
        // entries are cast to WrappedTextLabel.
        switch(layoutType)
        {
        case 2:
        case 3:
            ((WrappedTextLabel)primaryItems[1]).setText(text2);
            // fall through

        case 1:
        case 4:
            ((WrappedTextLabel)primaryItems[0]).setText(text1);
            break;
        }
    }

    public void activate(boolean shouldAnimate)
    {
        // Types 3 and 4 activate without sound but otherwise behave like 2 and 1.
        if(layoutType != 3 && layoutType != 4)
        {
            SoundPlayer.getInstance().play(3);
        }
        // All items are hidden first, and then only the entries of the current layout are enabled.
        setItemsVisible(false);
        if(layoutType == 1 || layoutType == 4)
        {
            primaryItems[0].setEnabled(true);
        } else
        if(layoutType == 2 || layoutType == 3)
        {
            primaryItems[0].setEnabled(true);
            primaryItems[1].setEnabled(true);
        }
        setButtonsEnabled(secondaryItems, true);
        if(layoutKind == 1)
        {
            activeButton.setEnabled(true);
            layerOne.setEnabled(true);
            layerTwo.setEnabled(true);
            layerThree.setEnabled(true);
        } else
        if(layoutKind == 2)
        {
            activeButton.setEnabled(true);
            primaryLabel.setEnabled(true);
        } else
        {
            primaryLabel.setEnabled(true);
        }
        host2.setEnabled(true);
        host.update();
    }

    /**
     * Undoes activate, starting with host2, then every part for the layout kind; each primary
     * entry is also reset to level 0.
     */
    protected void onBeforeHide(int state)
    {
        host2.setEnabled(false);
        setItemsVisible(false);
        setButtonsEnabled(secondaryItems, false);
        if(layoutKind == 1)
        {
            activeButton.setEnabled(false);
            layerOne.setEnabled(false);
            layerTwo.setEnabled(false);
            layerThree.setEnabled(false);
        } else
        if(layoutKind == 2)
        {
            activeButton.setEnabled(false);
            primaryLabel.setEnabled(false);
        } else
        {
            primaryLabel.setEnabled(false);
        }
        for(int i = 0; i < primaryItems.length; i++)
        {
            primaryItems[i].setLevel(0);
        }

    }
}
