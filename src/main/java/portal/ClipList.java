/*
 * An ordered, growable list of ChunkInfo clips exposed through ChunkSource, with lookup by each
 * clip's own index value and by byte offset.
 */
package portal;

import java.util.ArrayList;

public class ClipList implements ChunkSource {
    private ArrayList clips = new ArrayList();

    public void addClip(ChunkInfo clip) {
        this.clips.add(clip);
    }

    public boolean addNewClips(ChunkSource foundClips) {
        boolean newClipsAdded = false;
        // Duplicates are detected with ArrayList.contains, so ChunkInfo.equals decides; the result
        // is true if at least one clip was appended.
        for (int i = 0; i < foundClips.getCount(); i++) {
            ChunkInfo newClip = foundClips.getItem(i);
            if (!containsClip(newClip)) {
                addClip(newClip);
                newClipsAdded = true;
            }
        }
        return newClipsAdded;
    }

    public ChunkInfo getItem(int i) {
        return (ChunkInfo) this.clips.get(i);
    }

    public void clear() {
        this.clips.clear();
    }

    public boolean containsClip(ChunkInfo clip) {
        return this.clips.contains(clip);
    }

    public boolean isEmpty() {
        return this.clips.isEmpty();
    }

    public int getCount() {
        return this.clips.size();
    }

    public ChunkInfo first() {
        if (this.clips.isEmpty()) {
            return null;
        }
        return getItem(0);
    }

    public ChunkInfo last() {
        if (this.clips.isEmpty()) {
            return null;
        }
        return getItem(getCount() - 1);
    }

    /**
     * Linear scan comparing getIndex, returning the list position of the first match or -1.
     */
    public int indexOfId(int id) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            ChunkInfo clip = getItem(i);
            if (clip.getIndex() == id) {
                return i;
            }
        }
        return -1;
    }

    public ChunkInfo findById(int id) {
        int index = indexOfId(id);
        if (index != -1) {
            return getItem(index);
        }
        return null;
    }

    /**
     * Assuming sizes ascend, returns the last clip whose size is below offset, or else the first
     * clip. With sizes 10, 20 and 30, offset 25 walks to index 2, stops because 30 is not below
     * 25, and steps back to index 1. Offset 40 stops at the end and keeps index 2, and offset 5
     * stays at 0. An empty list gives null.
     */
    public ChunkInfo clipAt(long offset) {
        int i = 0;
        int count = getCount();
        if (count == 0) {
            return null;
        }
        ChunkInfo clip = getItem(i);
        while (clip.getSize() < offset) {
            if (i >= count - 1) {
                break;
            }
            i++;
            clip = getItem(i);
        }
        if (i > 0 && clip.getSize() >= offset) {
            i--;
        }
        return getItem(i);
    }
}
