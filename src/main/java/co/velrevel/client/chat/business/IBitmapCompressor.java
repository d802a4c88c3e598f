/*
 * One call yields one file, or an error, emitted once through an RxJava Single.
 */
package co.velrevel.client.chat.business;

import io.reactivex.Single;

import java.io.File;

/**
 * Recompresses a picture file before it is sent; emits the file to send.
 */
public interface IBitmapCompressor {

    Single<File> compress(File file);
}
