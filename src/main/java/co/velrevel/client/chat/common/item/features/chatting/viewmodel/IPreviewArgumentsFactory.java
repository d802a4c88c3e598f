/*
 * Turns a local picture file into the drawing arguments used to preview it before sending.
 */
package co.velrevel.client.chat.common.item.features.chatting.viewmodel;

import co.velrevel.client.chat.business.bitmap.IContract;

import java.io.File;

/**
 * The arguments that draw a picture about to be sent.
 */
public interface IPreviewArgumentsFactory {

    IContract.IArguments create(File file);
}
