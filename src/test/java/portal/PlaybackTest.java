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

    private static ClipList clips(int firstOrder, int count) {
        ClipList list = new ClipList();
        for (int i = 0; i < count; i++) {
            ChunkEntry chunk = new ChunkEntry();
            chunk.setOrder(firstOrder + i);
            chunk.setLength((firstOrder + i - 1) * 10000000000L); // each chunk starts 10 s after the last
            list.addClip(chunk);
        }
        return list;
    }

    /** The chunk that holds a time, and the end of the range buffered ahead of the play point. */
    @Test
    public void chunkLookupsFindTheChunkAndThePartitionThatHoldIt() throws Exception {
        assertEquals(3, clips(1, 3).clipAt(25000000000L).getIndex()); // within the last chunk
        assertEquals(2, clips(1, 3).clipAt(15000000000L).getIndex());

        PartitionedMediaStream stream = new PartitionedMediaStream() {
            protected ClipList loadPartition(ResourceEntry partition) {
                return partition.getIndex() == 1 ? clips(1, 3) : clips(4, 3);
            }
        };
        for (int start = 1; start <= 4; start += 3) {
            ResourceEntry partition = new ResourceEntry();
            partition.setIndex(start);
            stream.addPartition(partition);
        }
        stream.getChunk(2); // the first partition is loaded
        assertEquals(6, stream.clampToLastChunk(9));
    }
}
