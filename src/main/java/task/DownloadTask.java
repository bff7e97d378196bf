package task;

/**
 * One block (connection) of a download, as download.DownloadStore keeps it: the download's id,
 * the block's id and the bytes written so far.
 */
public class DownloadTask {

    private final int id;
    private final int blockId;
    private long soFarBytes;

    public DownloadTask(int id, int blockId) {
        this.id = id;
        this.blockId = blockId;
    }

    public int getId() {
        return id;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }
}
