package portal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps channels in insertion order and also indexes them by position, using the position as a
 * string key.
 */
public class ChannelList
{
	private ArrayList channels = new ArrayList();
	private HashMap channelsById = new HashMap();

	public int getCount()
	{
		return channels.size();
	}

	public void addChannel(PlaybackSession channel)
	{
		String id = String.valueOf(channel.getPosition());

		channels.add(channel);
		// A channel with a repeated position replaces the earlier one in the map, while both stay
		// in the list.
		channelsById.put(id, channel);
	}

	public PlaybackSession getChannel(int position)
	{
		return (PlaybackSession)channels.get(position);
	}

	/**
	 * Looks up by channel position, not list index. Returns null when no channel has that
	 * position.
	 */
	public PlaybackSession getChannelById(int position)
	{
		return (PlaybackSession)channelsById.get(String.valueOf(position));
	}

	public PlaybackSession findChannelByName(String name)
	{
		for (int i = 0, count = channels.size(); i < count; ++i)
		{
			PlaybackSession session = getChannel(i);

			// Matches the content id, as the downloads look content up; case-insensitive, and the
			// first match wins. Every session id must be non-null.
			if (session.getId().equalsIgnoreCase(name))
			{
				return session;
			}
		}

		return null;
	}
	
	
	
}
