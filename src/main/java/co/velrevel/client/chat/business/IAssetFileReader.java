package co.velrevel.client.chat.business;

/**
 * Reads a file the app ships in its assets.
 */
public interface IAssetFileReader {

    /**
     * The whole file as UTF-8 text, or null when it can't be read.
     */
    String read(String fileName);
}
