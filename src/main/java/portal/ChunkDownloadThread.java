/*
 * Runs the runner's download tasks on a named thread and logs at level 400 when it starts and,
 * through finally, when it ends, even if a task throws.
 */
package portal;

class ChunkDownloadThread extends Thread {
    private final DownloadTaskRunner downloader;

    ChunkDownloadThread(DownloadTaskRunner downloader, String name){
        super(name);
        this.downloader = downloader;
    }

    public void run() {
        Log.logAt("*** Chunk Download Thread Started", 400);
        try {
            DownloadTaskRunner.runTasksFor(downloader);
        } finally {
            Log.logAt("*** Chunk Download Thread Ended", 400);
        }
    }
}
