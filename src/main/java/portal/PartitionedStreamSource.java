/*
 * Content stream whose partitions are looked up by key. setParent registers a RequestState under a
 * path. openStream resolves that path to the request's name and loads a new playlist from it to
 * get the stream at the given offset. A missing key or missing stream raises an Exception.
 */
package portal;

public class PartitionedStreamSource extends ContentStream {
    private ResourceList resources;

    public PartitionedStreamSource() {
        resources = new ResourceList();
    }

    public String getLayoutName() {
        return "partitioned";
    }

    protected PlaylistItem openStream2(String resourceLocator, int streamOffset) throws Exception {
        // A new loader is built on every call, using the current position and base URI, so nothing
        // is cached between opens.
        final PlaylistLoader loader = new PlaylistLoader();
        loader.load(getPosition(), getBaseUri(), resourceLocator);
        return loader.getStream(streamOffset);
    }

    /**
     * Registers the partition resource for the given key.
     */
    public void setParent(String path, RequestState request) {
        resources.addResource(path, request);
    }

    public PlaylistItem openStream(String path, int streamOffset) throws Exception {
        final RequestState request = fetchSource(path);
        final PlaylistItem item = openStream2(request.getName(), streamOffset);
        if (item == null) {
            throw new Exception("No stream found for streamOffset: " + streamOffset);
        }
        return item;
    }

    private RequestState fetchSource(String path) throws Exception {
        final RequestState request = resources.getResourceByKey(path);
        if (request == null) {
            throw new Exception("No partition resource found for key: " + path);
        }
        return request;
    }
}
