/*
 * A menu screen drawn in an offscreen buffer that forwards text, title images and a level value to
 * the labels and top button it was built with. The enabled flag governs only the top button:
 * setEnabled2 switches it at once, and visibility changes switch every other part together but
 * turn the top button on only when the flag is set.
 */
package portal;

public class MenuScreen extends OffscreenBuffer {
   /**
    * Starts true, so the top button is switched on with the screen until setEnabled2(false) is
    * called.
    */
   protected boolean enabled = true;
   protected SceneElement[] buttons;
   protected WrappedTextLabel topButton;
   protected ImageBox titleLabel;
   protected ImageBox subtitleLabel;
   protected WrappedText infoLabel;
   protected PositionedImage[] images;

   public MenuScreen(ViewListener listener, SceneElement[] buttons, WrappedTextLabel topButton, ImageBox titleLabel, ImageBox subtitleLabel, WrappedText infoLabel, PositionedImage[] images, int xOffset, int yOffset, int width, int height, int appWidth) {
      super(listener, xOffset, yOffset, width, height, appWidth);
      this.buttons = buttons;
      this.topButton = topButton;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.infoLabel = infoLabel;
      this.images = images;
   }

   /**
    * The text is handed on as an image path with caching on, and getTitle reads that path back.
    */
   public void setTitle(String text) {
      this.titleLabel.setImageWithCache(text, true);
   }

   public String getTitle() {
      return this.titleLabel.getImagePath();
   }

   public void setSubtitle(String text) {
      this.subtitleLabel.setImageWithCache(text, true);
   }

   public String getSubtitle() {
      return this.subtitleLabel.getImagePath();
   }

   public void setInfo(String text) {
      this.infoLabel.accept(text);
   }

   public String getInfo() {
      return this.infoLabel.getText();
   }

   public void setLevel(int val) {
      this.topButton.setLevel(val);
   }

   public int getLevel() {
      return this.topButton.getLevel();
   }

   public ImageBox getTitleLabel() {
      return this.titleLabel;
   }

   public ImageBox getSubtitleLabel() {
      return this.subtitleLabel;
   }

   protected void onVisibilityChanged(boolean visible) {
      for(int i = 0; i < this.buttons.length; ++i) {
         this.buttons[i].setEnabled(visible);
      }

      // On hiding, this branch is skipped, so the top button is not switched off here; on showing,
      // a disabled screen keeps it off.
      if (this.enabled && visible) {
         this.topButton.setEnabled(visible);
      }

      for(int i = 0; i < this.images.length; ++i) {
         this.images[i].setEnabled(visible);
      }

      this.titleLabel.setEnabled(visible);
      this.subtitleLabel.setEnabled(visible);
      this.infoLabel.setEnabled(visible);
   }

   public void setEnabled2(boolean enabled) {
      this.enabled = enabled;
      if (enabled) {
         this.topButton.setEnabled(true);
      } else {
         this.topButton.setEnabled(false);
      }

   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
