/*
 * AppCompatDialog plus a self-typed Builder that collects the content view and gravity and creates
 * the dialog lazily. The Builder owns its dialog: the first show() builds it with no title, a
 * transparent background, full width and wrap-content height at the chosen gravity. Later calls
 * reuse that dialog, so a view or gravity set after the first show() has no effect.
 */
package com.live.glitter.girly.wallpaper.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog whose content and placement are set up by a Builder; each dialog screen extends
 * BaseDialog.Builder and calls show() to open it.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Collects the content view and gravity; show() builds the dialog once and shows it.
     */
    public static class Builder<T extends Builder<?>> {
        private final Context context;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @SuppressWarnings("unchecked")
        public T setContentView(View view) {
            contentView = view;
            // Returning this as T keeps chained calls on the subclass type, so
            // setGravity(Gravity.BOTTOM) can be followed by the subclass's own setters.
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setGravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public boolean isShowing() {
            // false before the first show(), since the dialog does not exist yet.
            return dialog != null && dialog.isShowing();
        }

        public BaseDialog show() {
            if (dialog == null) {
                dialog = new BaseDialog(context);
                // The no-title feature has to be requested before setContentView, which Android
                // rejects once content is set.
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(gravity);
                }
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
