package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** The app's dialog: a custom view, or a title and message with a positive button. */
public class DialogBuilder extends AlertDialog {

    public DialogBuilder(Context context) {
        super(context);
    }

    public static class Builder {
        public final Activity activity;
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        public View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public DialogBuilder create() {
            DialogBuilder dialog = new DialogBuilder(activity);
            dialog.setView(view);
            dialog.setTitle(params.mTitle);
            dialog.setMessage(params.mMessage);
            dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            return dialog;
        }
    }
}
