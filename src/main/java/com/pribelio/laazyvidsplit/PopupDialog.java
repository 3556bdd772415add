package com.pribelio.laazyvidsplit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows one given view, made through its Builder.
 */
public class PopupDialog extends Dialog {

    PopupDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private View view;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupDialog create() {
            PopupDialog dialog = new PopupDialog(context, theme);
            dialog.setContentView(view);
            return dialog;
        }
    }
}
