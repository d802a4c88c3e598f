/*
 * Callbacks for the estimate viewer's three actions: the VSL explanation, acknowledging, and
 * declining.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

/**
 * The estimate viewer's actions: the standby list's explanation, acknowledging and declining.
 */
public interface IActionsCallback {
    void onVSLExplainRequired();

    void onAcknowledgeRequired();

    void onDeclineRequired();
}
