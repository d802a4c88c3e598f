/*
 * Immutable pair of flags the availability repository reads from the server response, copies onto
 * every day model and passes to the chunks provider, which splits the day into blocks only when
 * chunking is enabled.
 */
package co.velrevel.client.features.availability.widget.repository;

/** Whether availability is set in fixed blocks of the day (chunks), and whether it must be. */
public class ChunkingModel {
    private final boolean chunkingEnabled;
    private final boolean chunkingEnforced;

    public ChunkingModel(boolean chunkingEnabled, boolean chunkingEnforced) {
        this.chunkingEnabled = chunkingEnabled;
        this.chunkingEnforced = chunkingEnforced;
    }

    public boolean isChunkingEnabled() {
        return chunkingEnabled;
    }

    public boolean isChunkingEnforced() {
        return chunkingEnforced;
    }
}
