/*
 * Container for the extras menu's top button, return button and background, keyed by name through
 * the inherited parallel arrays.
 */
package portal;

public class ExtrasMenuPanel extends ItemContainer {
  WrappedTextLabel topButton;
  WrappedTextLabel returnButton;
  Background backgroundPanel;

  public ExtrasMenuPanel(PortalController theme, WrappedTextLabel topButton, WrappedTextLabel returnButton, Background backgroundPanel)
  {
    super(theme);
    this.topButton = topButton;
    this.returnButton = returnButton;
    this.backgroundPanel = backgroundPanel;
    // Order must match the items array below, so names[i] labels items[i].
    String[] names = { "topMenuButton", "returnToLiveExtrasButton", "background" };

    this.names = names;
    Drawable[] items = { this.topButton, this.returnButton, this.backgroundPanel };

    this.items = items;
  }
}
