/*
 * Holds advertising identifiers as mutable public statics, null until assigned.
 */
package video.yixia.tv.ad;

public class AdConfig {
    public static String appId, secondAppId, mediaId, mediaKey;
}
