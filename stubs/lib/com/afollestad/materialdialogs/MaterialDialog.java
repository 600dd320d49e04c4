/*
 * Stand-in for material-dialogs 0.9.6.0 (com.afollestad.material-dialogs:core) MaterialDialog: that
 * version is served but built on the old support library, which cannot stand beside AndroidX here.
 * The members the app calls (Builder, customView, show, getCustomView), on AndroidX's AppCompatDialog.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

public class MaterialDialog extends AppCompatDialog {

    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        customView = builder.customView;
        if (customView != null) setContentView(customView);
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        protected final Context context;
        protected View customView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The wrapInScrollView argument is ignored in this stub, unlike material-dialogs, which
         * places the custom view inside a scroll view when it is true.
         */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            this.customView = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
