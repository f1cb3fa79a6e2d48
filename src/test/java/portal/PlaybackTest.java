package portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Streamed playback: the segment queue of content with ads and the seek that rebuilds it.
 */
public class PlaybackTest {

    @Test
    public void seekOverAdsQueuesTheForcedAdAndResumesTheDownloadLoop() throws Exception {
        final ArrayList calls = new ArrayList();
        StreamingController controller = (StreamingController) Proxy.newProxyInstance(
                StreamingController.class.getClassLoader(), new Class[] {StreamingController.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        String name = m.getName();
                        if (name.equals("isContentPlaying")) {
                            return Boolean.TRUE;
                        } else if (name.equals("isBusy")) {
                            return Boolean.FALSE;
                        } else if (name.equals("getPosition")) {
                            return new Long(5000000000L);
                        }
                        calls.add(name);
                        return null;
                    }
                });
        AdCuePoint ad = new AdCuePoint();
        ad.setId("slot1");
        ad.setAdStartTime(10000000000L);
        ad.setContentResumeTime(10000000000L);
        ad.setForcePlay(true);
        ItemList ads = new ItemList();
        ads.add(ad);

        StreamingQueue queue = new StreamingQueue(controller, null, null, PlaybackOptions.DEFAULT, ads, 0L);
        assertEquals(3, queue.getSegments().size()); // content, ad, content to the end
        queue.connect(controller).seekTo(30000000000L);

        // The loop is paused while the list is replaced and runs again on the new list.
        assertEquals("[pausePlayback, reset, resumePlayback]", calls.toString());
        assertSame(ad, queue.poll().getAdSlot());
        PlaybackSegment content = queue.poll();
        assertEquals(30000000000L, content.getStartTime());
        assertEquals(-1L, content.getEndTime());
    }
}
