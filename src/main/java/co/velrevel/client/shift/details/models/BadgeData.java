/*
 * Immutable holder for a badge's markup together with its MIME type and character set; none of the
 * three is checked for null.
 */
package co.velrevel.client.shift.details.models;

/**
 * A badge of the shift's worker, shown as a small web page.
 */
public class BadgeData {
    public final String html;
    public final String mime;
    public final String charset;

    public BadgeData(String html, String mime, String charset) {
        this.html = html;
        this.mime = mime;
        this.charset = charset;
    }
}
