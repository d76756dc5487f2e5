/*
 * Supplies the channel name that outgoing request parameters carry under "channel".
 */
package appinfo;

public interface AppInfoProvider {
    String getChannelName();
}
