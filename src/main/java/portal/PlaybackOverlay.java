/*
 * An on-screen playback bar with two buttons, a clock and a timeline, built from three sets of
 * item groups for 480-, 720- and 1080-line output; setResolution picks the active set and the
 * timeline's pixel width, and every later lookup by item name goes to that set. beginPlayback
 * seeds the elapsed seconds from the player's media time and starts one timer, startProgress
 * starts another, and each is skipped while the host already holds it. The static helpers expose
 * the active groups, elapsed time and seek target, and redraw the clock, timeline fill and image
 * sequence for other classes in the package.
 */
package portal;

public class PlaybackOverlay extends ScreenComponent {
   private ItemContainer activeGroup;
   private final ItemContainer sd480Group;
   private final ItemContainer hd720Group;
   private final ItemContainer hd1080Group;
   private Controllable progressTimer;
   private ItemContainer sd480ImageGroup;
   private ItemContainer hd720ImageGroup;
   private ItemContainer hd1080ImageGroup;
   private ItemContainer activeImageGroup;
   private ItemContainer sd480TimelineGroup;
   private ItemContainer hd720TimelineGroup;
   private ItemContainer hd1080TimelineGroup;
   private ItemContainer activeTimelineGroup;
   private Controllable clockTimer;
   private int duration;
   private int timelineWidth;
   private int elapsedTime;
   private int seekTarget;
   /**
    * Eight frame names; updateImageSequence sets exactly one of them to level 1 and the rest to 0.
    */
   private static final String[] IMAGE_SEQUENCE_NAMES = new String[]{"imageSequence", "imageSequence_1", "imageSequence_2", "imageSequence_3", "imageSequence_4", "imageSequence_5", "imageSequence_6", "imageSequence_7"};

   public PlaybackOverlay(PortalController theme, ItemContainer sd480Group, ItemContainer hd720Group, ItemContainer hd1080Group, ItemContainer sd480ImageGroup, ItemContainer hd720ImageGroup, ItemContainer hd1080ImageGroup, ItemContainer sd480TimelineGroup, ItemContainer hd720TimelineGroup, ItemContainer hd1080TimelineGroup) {
      super(theme);
      this.sd480Group = sd480Group;
      this.hd720Group = hd720Group;
      this.hd1080Group = hd1080Group;
      this.sd480ImageGroup = sd480ImageGroup;
      this.hd720ImageGroup = hd720ImageGroup;
      this.hd1080ImageGroup = hd1080ImageGroup;
      this.sd480TimelineGroup = sd480TimelineGroup;
      this.hd720TimelineGroup = hd720TimelineGroup;
      this.hd1080TimelineGroup = hd1080TimelineGroup;
      this.activeGroup = hd1080Group;
      this.activeImageGroup = hd1080ImageGroup;
      this.activeTimelineGroup = hd720TimelineGroup;
      this.progressTimer = new MenuHideHandler(this, theme, Integer.MAX_VALUE);
      this.clockTimer = new MenuShowHandler(this, theme, Integer.MAX_VALUE);
   }

   public int getElapsedTime() {
      return this.elapsedTime;
   }

   /**
    * Matches the two button indices, 0 and 1, that setButtonState handles.
    */
   public int getItemCount() {
      return 2;
   }

   /**
    * Any height other than 480 or 720, such as 576, falls to the 1080 set with a 1327-pixel
    * timeline. The duration label is redrawn in the new set, so setDuration should come first.
    */
   public void setResolution(int height) {
      if (height == 480) {
         this.activeGroup = this.sd480Group;
         this.activeImageGroup = this.sd480ImageGroup;
         this.activeTimelineGroup = this.sd480TimelineGroup;
         this.timelineWidth = 590;
      } else if (height == 720) {
         this.activeGroup = this.hd720Group;
         this.activeImageGroup = this.hd720ImageGroup;
         this.activeTimelineGroup = this.hd720TimelineGroup;
         this.timelineWidth = 886;
      } else {
         this.activeGroup = this.hd1080Group;
         this.activeImageGroup = this.hd1080ImageGroup;
         this.activeTimelineGroup = this.hd1080TimelineGroup;
         this.timelineWidth = 1327;
      }

      this.showDuration();
   }

   public void setDuration(int duration) {
      this.duration = duration;
   }

   private void showDuration() {
      this.setTimeText(this.duration, "duration");
   }

   private void updateCurrentTime(int timeSec) {
      // Clamped to 0..duration, so with a 300-second duration, -5 shows 0 and 400 shows 300.
      timeSec = Math.min(this.duration, Math.max(0, timeSec));
      this.setTimeText(timeSec, "currentTime");
      this.updateTimelineFill(timeSec);
   }

   private void updateTimelineFill(int timeSec) {
      // Fill width scales linearly: 90 seconds of 360 on an 886-pixel timeline gives 90*886/360 =
      // 221 after integer division. duration must be non-zero here or the division throws.
      int width = Math.min(timeSec * this.timelineWidth / this.duration, this.timelineWidth);
      PositionedImage timelineFill = (PositionedImage)this.activeTimelineGroup.findItem("playback_timelineFill_1080");
      timelineFill.setRate(width, timelineFill.getHeight2());
   }

   /**
    * 3725 seconds is 1 h, 2 min, 5 s and prints as "01:02:05"; hours of 100 or more print in full,
    * as each pad adds at most one zero.
    */
   private void setTimeText(int timeSec, String labelName) {
      int hours = timeSec / 3600;
      int mins = timeSec / 60 % 60;
      int secs = timeSec % 60;
      StringBuffer buf = new StringBuffer(8);
      if (hours < 10) {
         buf.append('0');
      }

      buf.append(hours);
      buf.append(':');
      if (mins < 10) {
         buf.append('0');
      }

      buf.append(mins);
      buf.append(':');
      if (secs < 10) {
         buf.append('0');
      }

      buf.append(secs);
      ((MeasuredText) this.activeTimelineGroup.findItem(labelName)).setText(buf.toString());
   }

   public void activate(boolean focus) {
      Drawable[] items = this.activeGroup.getItems();

      for(int i = 0; i < items.length; ++i) {
         items[i].setEnabled(true);
      }

   }

   public void deactivate(boolean focus) {
      Drawable[] items = this.activeGroup.getItems();

      for(int i = 0; i < items.length; ++i) {
         items[i].setEnabled(false);
      }

      // Both buttons are put back to level 0 so neither stays focused or selected after
      // deactivation.
      this.setNormal(0);
      this.setNormal(1);
   }

   public void setNormal(int index) {
      this.setButtonState(index, 0);
   }

   public void setFocused(int index) {
      this.setButtonState(index, 1);
   }

   public void setSelected(int index) {
      this.setButtonState(index, 2);
   }

   /**
    * Level 0 is normal, 1 focused and 2 selected, as the three public setters pass; any index
    * besides 0 and 1 is ignored.
    */
   private void setButtonState(int index, int state) {
      switch (index) {
         case 0:
            ((WrappedTextLabel)this.activeGroup.findItem("topMenuButton")).setLevel(state);
            break;
         case 1:
            ((WrappedTextLabel)this.activeGroup.findItem("returnToLiveExtrasButton")).setLevel(state);
            break;
         default:
      }

   }

   public void startProgress() {
      if (!this.host.hasChild(this.progressTimer)) {
         this.progressTimer.start();
      }

   }

   public void stopProgress() {
      this.progressTimer.stop();
   }

   public void beginPlayback(int secs) {
      if (!this.host.hasChild(this.clockTimer)) {
         // Media time divided by 1,000,000,000 gives whole seconds, e.g. 12,500,000,000 gives 12;
         // the clock and timeline are drawn before the timer starts.
         this.elapsedTime = (int)(PlaybackManager.getMediaTime() / 1000000000L);
         this.updateCurrentTime(this.elapsedTime);
         this.clockTimer.start();
         // The time-bar statistic is counted only when the timer is started, not on every call.
         AppSettings.getInstance().getApplication().getFeedManager().getSource().getStats().countTimeBarShown();
      }

      // Stored on every call, even when the timer was already running.
      this.seekTarget = secs;
   }

   public void stopPlayback() {
      this.clockTimer.stop();
   }

   private void updateImageSequence(int secs) {
      // The frame advances every two seconds and wraps after eight: 5 seconds gives frame 2, and
      // 17 seconds gives 8 % 8 = frame 0.
      int frameIndex = secs / 2 % 8;
      int len = IMAGE_SEQUENCE_NAMES.length;

      for(int i = 0; i < len; ++i) {
         ((MenuEntry) this.activeImageGroup.findItem(IMAGE_SEQUENCE_NAMES[i])).setLevel(frameIndex == i ? 1 : 0);
      }

   }

   // Static accessors used by the timer handler classes.
   static ItemContainer getImageGroup(PlaybackOverlay overlay) {
      return overlay.activeImageGroup;
   }

   static void refreshImageSequence(PlaybackOverlay overlay, int secs) {
      overlay.updateImageSequence(secs);
   }

   static ItemContainer getTimelineGroup(PlaybackOverlay overlay) {
      return overlay.activeTimelineGroup;
   }

   static int addElapsedTime(PlaybackOverlay overlay, int secs) {
      // Adds to the elapsed seconds and returns the new total.
      return overlay.elapsedTime += secs;
   }

   static int getSeekTarget(PlaybackOverlay overlay) {
      return overlay.seekTarget;
   }

   static int readElapsedTime(PlaybackOverlay overlay) {
      return overlay.elapsedTime;
   }

   static void applyCurrentTime(PlaybackOverlay overlay, int secs) {
      overlay.updateCurrentTime(secs);
   }
}
