/* Stand-in for the Blu-ray player's org.bluray.net.BDLocator (platform API, not served by any registry). */
package org.bluray.net;

import org.davic.net.Locator;

/**
 * Names content of a disc: bd://[disc.][title.]PLAYLIST:nnnnn[.ITEM:nnnnn][.MARK:nnnnn][.tag...],
 * or bd://[disc.]title for a title. The title number is hex; -1 leaves a part out.
 */
public class BDLocator extends Locator {
    private final int title;
    private final int playList;

    public BDLocator(String disc, int title, int playList) {
        this(disc, title, playList, -1, -1, null);
    }

    public BDLocator(String disc, int title, int playList, int playItem, int mark, String[] tags) {
        super(toUrl(disc, title, playList, playItem, mark, tags));
        this.title = title;
        this.playList = playList;
    }

    public int getTitleNumber() {
        return title;
    }

    public int getPlayListId() {
        return playList;
    }

    private static String toUrl(String disc, int title, int playList, int playItem, int mark, String[] tags) {
        StringBuffer buf = new StringBuffer("bd://");
        if (disc != null) {
            buf.append(disc).append('.');
        }
        if (title >= 0) {
            buf.append(Integer.toHexString(title)).append('.');
        }
        if (playList >= 0) {
            buf.append("PLAYLIST:").append(digits(playList));
            if (playItem >= 0) {
                buf.append(".ITEM:").append(digits(playItem));
            }
            if (mark >= 0) {
                buf.append(".MARK:").append(digits(mark));
            }
            for (int i = 0; tags != null && i < tags.length; i++) {
                buf.append('.').append(tags[i]);
            }
        } else {
            buf.setLength(buf.length() - 1);
        }
        return buf.toString();
    }

    private static String digits(int n) {
        String s = "0000" + n;
        return s.substring(s.length() - 5);
    }
}
