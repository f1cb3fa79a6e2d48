/* Stand-in for the Blu-ray player's playlist player (a device; not served by any registry). */
package bdplayer.media.content.playlist;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataStarvedEvent;
import javax.media.DeallocateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.IncompatibleTimeBaseException;
import javax.media.Manager;
import javax.media.MediaTimeSetEvent;
import javax.media.PackageManager;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;

import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.vfs.VFSManager;
import org.davic.media.MediaPresentedEvent;
import org.dvb.media.SubtitleListener;

/**
 * The player of a BD playlist, as JMF's Manager makes it for bd://PLAYLIST:nnnnn. There is no
 * video: it plays by its clock. The play items are the playlist's clip files (BD clip names,
 * nnnnn.m2ts or .mts, item n in clip n + 1) in the folder of the clips enabled in the VFS; each
 * lasts as long as its source packets' arrival time stamps span. Entering a play item reports it and
 * its entry mark; a clip that is not enabled stops the clock with DataStarvedEvent, the end of
 * the last clip gives EndOfMediaEvent and a stop time StopAtTimeEvent. PSR 6 holds the playlist.
 */
public class Handler implements javax.media.Player {
    /** The package prefix of this player, for JMF's protocol and content lookups. */
    private static final String PREFIX = "bdplayer";

    /** The ticks per second of an arrival time stamp (27 MHz, 30 bits). */
    private static final long ATS_CLOCK = 27000000L;

    /** The lengths (ns) of the clips seen, by absolute path. */
    private static final HashMap LENGTHS = new HashMap();

    private final ArrayList listeners = new ArrayList();
    private final ArrayList playbackListeners = new ArrayList();
    private final Timer events = new Timer("bd player", true);
    private final Control[] controls = { new Subtitles(), new Playback(), new PlayLists(), new Audio(), new Angles() };
    private int playList;
    private int state = Unrealized;
    private int target = Unrealized;
    /** The play items' start times in ns, and the end of the last. */
    private long[] starts = new long[] { 0 };
    private File[] clips = new File[0];
    private int item = -1;
    private long mediaBase;
    private long wallBase;
    private float rate = 1;
    private long stopTime = Long.MAX_VALUE;
    private TimerTask clock;

    /** Registers the player's package prefix with JMF, ahead of the others. */
    public static void register() {
        if (!PackageManager.getProtocolPrefixList().contains(PREFIX)) {
            PackageManager.getProtocolPrefixList().add(0, PREFIX);
            PackageManager.setProtocolPrefixList(PackageManager.getProtocolPrefixList());
            PackageManager.getContentPrefixList().add(0, PREFIX);
            PackageManager.setContentPrefixList(PackageManager.getContentPrefixList());
        }
    }

    public void setSource(DataSource source) throws IOException, IncompatibleSourceException {
        if (!(source instanceof bdplayer.media.protocol.bd.DataSource)) {
            throw new IncompatibleSourceException();
        }
        playList = ((bdplayer.media.protocol.bd.DataSource) source).getPlayListId();
    }

    /** Posts the event to the controller listeners on the player's event thread, in order. */
    private void post(final ControllerEvent event) {
        events.schedule(new TimerTask() {
            public void run() {
                Object[] to;
                synchronized (Handler.this) {
                    to = listeners.toArray();
                }
                for (int i = 0; i < to.length; i++) {
                    ((ControllerListener) to[i]).controllerUpdate(event);
                }
            }
        }, 0);
    }

    private void postPlayback(final boolean mark, final int number) {
        events.schedule(new TimerTask() {
            public void run() {
                Object[] to;
                synchronized (Handler.this) {
                    to = playbackListeners.toArray();
                }
                for (int i = 0; i < to.length; i++) {
                    if (mark) {
                        ((PlaybackListener) to[i]).markReached(new PlaybackMarkEvent(controls[1], number));
                    } else {
                        ((PlaybackListener) to[i]).playItemReached(new PlaybackPlayItemEvent(controls[1], number));
                    }
                }
            }
        }, 0);
    }

    /**
     * Reads the play items: play item n is clip number n + 1 (nnnnn.m2ts or .mts) in the folder of
     * the enabled clips, up to the highest clip there or seen there before. A clip lasts as long as
     * its packets' arrival time stamps span (the last packet as long as the average one); the
     * player keeps that length when the file goes, and takes a clip it has not seen to last as
     * long as the average one it has.
     */
    private synchronized void readPlayList() {
        String[] enabled = VFSManager.getInstance().getEnabledClips();
        if (enabled.length == 0) {
            return;
        }
        synchronized (LENGTHS) {
            File folder = new File(enabled[0]).getParentFile();
            File[] files = folder.listFiles();
            String ext = ".m2ts";
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].getName().matches("\\d{5}\\.(m2ts|mts)")) {
                    LENGTHS.put(files[i].getAbsolutePath(), new Long(clipLength(files[i])));
                    ext = files[i].getName().substring(5);
                }
            }
            int count = 0;
            long known = 0;
            Iterator seen = LENGTHS.keySet().iterator();
            while (seen.hasNext()) {
                File clip = new File((String) seen.next());
                if (clip.getParentFile().equals(folder.getAbsoluteFile())) {
                    count = Math.max(count, Integer.parseInt(clip.getName().substring(0, 5)));
                    known++;
                }
            }
            clips = new File[count];
            starts = new long[count + 1];
            long total = 0;
            for (int i = 0; i < count; i++) {
                clips[i] = new File(folder.getAbsoluteFile(), new DecimalFormat("00000").format(i + 1) + ext);
                Long length = (Long) LENGTHS.get(clips[i].getAbsolutePath());
                total += length == null ? 0 : length.longValue();
            }
            for (int i = 0; i < count; i++) {
                Long length = (Long) LENGTHS.get(clips[i].getAbsolutePath());
                starts[i + 1] = starts[i] + (length == null ? total / known : length.longValue());
            }
        }
    }

    private static long clipLength(File clip) {
        try {
            RandomAccessFile in = new RandomAccessFile(clip, "r");
            try {
                long packets = in.length() / 192;
                long span = 0;
                long last = in.readInt() & 0x3FFFFFFF;
                for (long p = 1; p < packets; p++) {
                    in.seek(p * 192);
                    long ats = in.readInt() & 0x3FFFFFFF;
                    span += (ats - last) & 0x3FFFFFFF;
                    last = ats;
                }
                return packets < 2 ? 0 : span * packets / (packets - 1) * 1000000000L / ATS_CLOCK;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private synchronized int itemAt(long time) {
        int i = 0;
        while (i < clips.length - 1 && time >= starts[i + 1]) {
            i++;
        }
        return i;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return target;
    }

    public synchronized void realize() {
        if (state < Realized) {
            target = Realized;
            state = Realized;
            post(new RealizeCompleteEvent(this, Unrealized, Realized, Realized));
        }
    }

    public synchronized void prefetch() {
        realize();
        if (state < Prefetched) {
            readPlayList();
            RegisterAccess.getInstance().setPSR(6, playList);
            target = Prefetched;
            state = Prefetched;
            post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
        }
    }

    public synchronized void start() {
        prefetch();
        if (state == Started) {
            return;
        }
        wallBase = System.nanoTime();
        state = target = Started;
        post(new StartEvent(this, Prefetched, Started, Started, getMediaTime(), getSyncTime()));
        post(new MediaPresentedEvent(this));
        clock = new TimerTask() {
            public void run() {
                tick();
            }
        };
        events.schedule(clock, 0, 40);
    }

    /** One step of the clock: play item changes, starvation, stop time and end of media. */
    private synchronized void tick() {
        if (state != Started) {
            return;
        }
        long now = getMediaNanoseconds();
        if (clips.length == 0 || now >= starts[clips.length]) {
            readPlayList();
        }
        if (now >= stopTime) {
            halt(stopTime);
            post(new StopAtTimeEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
            return;
        }
        if (clips.length == 0 || now >= starts[clips.length]) {
            halt(starts[clips.length]);
            post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
            return;
        }
        int at = itemAt(now);
        if (!clips[at].isFile() || !VFSManager.getInstance().isEnabledClip(clips[at].getAbsolutePath())) {
            halt(starts[at]);
            post(new DataStarvedEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
            return;
        }
        if (at != item) {
            item = at;
            postPlayback(false, at);
            postPlayback(true, at);
        }
    }

    /** Stops the clock at the media time. */
    private void halt(long time) {
        mediaBase = time;
        state = target = Prefetched;
        if (clock != null) {
            clock.cancel();
        }
    }

    public synchronized void stop() {
        if (state == Started) {
            halt(getMediaNanoseconds());
            post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
        }
    }

    public synchronized void deallocate() {
        int was = state;
        if (state > Realized) {
            state = target = Realized;
        }
        post(new DeallocateEvent(this, was, state, state, getMediaTime()));
    }

    public synchronized void close() {
        stop();
        state = target = Unrealized;
        post(new ControllerClosedEvent(this));
        events.schedule(new TimerTask() {
            public void run() {
                events.cancel();
            }
        }, 0);
    }

    public synchronized void setMediaTime(Time time) {
        mediaBase = time.getNanoseconds();
        wallBase = System.nanoTime();
        item = -1;
        post(new MediaTimeSetEvent(this, time));
    }

    public synchronized long getMediaNanoseconds() {
        return state == Started ? mediaBase + (long) ((System.nanoTime() - wallBase) * rate) : mediaBase;
    }

    public Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    /** Rate 0 holds the picture; any other rate runs the clock at that speed. */
    public synchronized float setRate(float newRate) {
        mediaBase = getMediaNanoseconds();
        wallBase = System.nanoTime();
        rate = newRate;
        post(new RateChangeEvent(this, newRate));
        return rate;
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized void setStopTime(Time time) {
        stopTime = time == RESET ? Long.MAX_VALUE : time.getNanoseconds();
    }

    public synchronized Time getStopTime() {
        return stopTime == Long.MAX_VALUE ? RESET : new Time(stopTime);
    }

    public synchronized Time getDuration() {
        return clips.length == 0 ? DURATION_UNKNOWN : new Time(starts[clips.length]);
    }

    public Time getSyncTime() {
        return new Time(System.nanoTime());
    }

    public TimeBase getTimeBase() {
        return Manager.getSystemTimeBase();
    }

    public void setTimeBase(TimeBase base) throws IncompatibleTimeBaseException {
    }

    public void syncStart(Time at) {
        start();
    }

    public Time mapToTimeBase(Time t) {
        return t;
    }

    public Time getStartLatency() {
        return new Time(0L);
    }

    public Control[] getControls() {
        return controls;
    }

    public Control getControl(String type) {
        for (int i = 0; i < controls.length; i++) {
            try {
                if (Class.forName(type).isInstance(controls[i])) {
                    return controls[i];
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    public synchronized void addControllerListener(ControllerListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeControllerListener(ControllerListener listener) {
        listeners.remove(listener);
    }

    public Component getVisualComponent() {
        return null;
    }

    public Component getControlPanelComponent() {
        return null;
    }

    public GainControl getGainControl() {
        return null;
    }

    public void addController(Controller other) throws IncompatibleTimeBaseException {
        throw new IncompatibleTimeBaseException();
    }

    public void removeController(Controller other) {
    }

    /** Play items and marks of the playlist. */
    private class Playback implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener listener) {
            synchronized (Handler.this) {
                playbackListeners.add(listener);
            }
        }

        public void removePlaybackControlListener(PlaybackListener listener) {
            synchronized (Handler.this) {
                playbackListeners.remove(listener);
            }
        }

        public void skipToPlayItem(int playItem) {
            synchronized (Handler.this) {
                setMediaTime(new Time(starts[Math.min(playItem, clips.length)]));
            }
        }

        public Component getControlComponent() {
            return null;
        }
    }

    /** The playlist being played. */
    private class PlayLists implements PlayListChangeControl {
        public BDLocator getCurrentPlayList() {
            try {
                return new BDLocator(null, -1, playList, -1, -1, null);
            } catch (Exception e) {
                return null;
            }
        }

        public void selectPlayList(BDLocator locator) {
            synchronized (Handler.this) {
                playList = locator.getPlayListId();
                RegisterAccess.getInstance().setPSR(6, playList);
                item = -1;
                setMediaTime(new Time(0L));
            }
        }

        public Component getControlComponent() {
            return null;
        }
    }

    /** Subtitles: the stream of PSR 2; no subtitles are drawn. */
    private class Subtitles implements SubtitlingControl {
        private boolean on;

        public int getCurrentStreamNumber() {
            return RegisterAccess.getInstance().getPSR(2) & 0xFFF;
        }

        public boolean setSubtitling(boolean show) {
            boolean was = on;
            on = show;
            return was;
        }

        public boolean isSubtitlingOn() {
            return on;
        }

        public void addSubtitleListener(SubtitleListener listener) {
        }

        public void removeSubtitleListener(SubtitleListener listener) {
        }

        public Component getControlComponent() {
            return null;
        }
    }

    /** Audio: the stream of PSR 1. */
    private class Audio implements AudioControl {
        public int getCurrentStreamNumber() {
            return RegisterAccess.getInstance().getPSR(1);
        }

        public Component getControlComponent() {
            return null;
        }
    }

    /** Angles: a playlist of one angle never changes angle. */
    private class Angles implements AngleControl {
        public void addAngleChangeListener(AngleChangeListener listener) {
        }

        public void removeAngleChangeListener(AngleChangeListener listener) {
        }

        public Component getControlComponent() {
            return null;
        }
    }
}
