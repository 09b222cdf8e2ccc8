/*
 * A plain Dialog subclass that only passes its context and theme on to Dialog and adds no
 * behaviour.
 */
package ads.admob;

import android.app.Dialog;
import android.content.Context;

/**
 * The "Loading AD..." dialog shown before a full-screen native ad; its view (dialog_loading) is set
 * by the caller.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
