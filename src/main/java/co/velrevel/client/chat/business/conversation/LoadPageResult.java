/*
 * Immutable result of loading one page; it carries only whether the list has ended.
 */
package co.velrevel.client.chat.business.conversation;

/**
 * A page of messages was loaded; isEnd when no older ones remain.
 */
public class LoadPageResult {

    public final boolean isEnd;

    public LoadPageResult(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
