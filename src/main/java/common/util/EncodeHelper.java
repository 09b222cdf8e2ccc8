/*
 * Returns the string's bytes from String.getBytes(), which uses the platform default charset,
 * UTF-8 on Android; no Base64 step runs.
 */
package common.util;

/**
 * NOT a decoder: base64Decode hands its input back unchanged, as bytes. The endpoints the code
 * hides stay hidden; with the API server setting (wallpaper.request.ListRequest.SERVER_PROPERTY)
 * the requests reach the server under the hidden key as it stands.
 */
public class EncodeHelper {

    public static byte[] base64Decode(String input) {
        return input.getBytes();
    }
}
