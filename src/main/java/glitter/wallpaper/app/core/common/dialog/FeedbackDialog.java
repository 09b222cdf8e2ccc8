/*
 * An AlertDialog built entirely in its constructor. The positive button sends a view intent for
 * the app's store page, the negative one only closes, and the dismiss listener hears every close.
 */
package glitter.wallpaper.app.core.common.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cute.live.girly.glitter.wallpaper.R;

/**
 * Asks the user to rate the app: Rate opens the app's store page, Later closes the dialog. The
 * listener, when given, hears the dialog close.
 */
public class FeedbackDialog extends AlertDialog {

    public FeedbackDialog(Context context, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        super(context);
        setTitle(R.string.feedback_dialog_title);
        setMessage(context.getString(R.string.feedback_dialog_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.feedback_dialog_rate), (dialog, which) -> openStorePage());
        // The null listener still shows the button, since AlertDialog dismisses itself after any
        // button tap.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.later), (DialogInterface.OnClickListener) null);
        // A null listener is allowed; a back press also ends in a dismiss, so this fires for more
        // than the buttons.
        setOnDismissListener(onDismissListener);
    }

    private void openStorePage() {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app can open the page; the dialog just closes.
        }
    }
}
