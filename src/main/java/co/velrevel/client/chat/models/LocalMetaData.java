/*
 * Pairs a message's view type with the device-side state of its file, all fixed at construction.
 */
package co.velrevel.client.chat.models;

/**
 * What the device knows of a listed message: its view type and, for a file, whether loading it is
 * denied, cached or in progress, and the local path of a picture still being sent.
 */
public class LocalMetaData {

    public final int type;
    public final boolean isFileLoadDenied;
    public final boolean isFileCached;
    public final boolean isFileCachingInProgress;
    public final String pendingImageAbsolutePath;

    /**
     * The constructor checks nothing: any mix of flags and path is accepted as given.
     */
    public LocalMetaData(int type, boolean isFileLoadDenied, boolean isFileCached, boolean isFileCachingInProgress,
                         String pendingImageAbsolutePath) {
        this.type = type;
        this.isFileLoadDenied = isFileLoadDenied;
        this.isFileCached = isFileCached;
        this.isFileCachingInProgress = isFileCachingInProgress;
        this.pendingImageAbsolutePath = pendingImageAbsolutePath;
    }

    /** The meta of a message with no file. */
    public static LocalMetaData getNonFileMeta(int type) {
        // For example, getNonFileMeta(3) gives type 3, all three flags false and no pending path.
        return new LocalMetaData(type, false, false, false, null);
    }
}
