package ads.admob.ui;

/**
 * The list screen's name for RemoteConfig: getBoolean and getInt read the same values.
 */
public class AdConfig extends RemoteConfig {
}
