package unnamed;

import android.content.DialogInterface;

/** What DialogBuilder.Builder collects for its dialog until create() applies it. */
public class AlertController {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }
}
