/*
 * Since onProcess runs off the main thread, it must not touch views or call LiveData setValue;
 * ListRequest does not read onResponse's result.
 */
package wallpaper.request;

/**
 * What a ListRequest reports to: onProcess on the network thread with the parsed list, then
 * onResponse on the main thread; onError on the main thread when the request or parsing fails.
 */
public interface ListCallback {

    boolean onResponse(Object response);

    void onProcess(Object response, boolean fromServer);

    void onError(String message);
}
