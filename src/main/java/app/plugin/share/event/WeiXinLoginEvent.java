package app.plugin.share.event;

/**
 * Posted when a WeChat login comes back; carries no data.
 */
public class WeiXinLoginEvent {
}
