/*
 * Pairs a content-capture session with an anchor view, so that virtual children of that view can
 * be given autofill ids.
 */
package app.autofill;

import androidx.core.view.ViewCompat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillSessionHolder {

    public final Object session;
    public final View anchorView;

    public AutofillSessionHolder(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.anchorView = view;
    }

    public final AutofillId newAutofillId(long virtualId) {
        // Below API 29 the method returns null. The session is held as an Object and is cast only
        // on this path.
        if (Build.VERSION.SDK_INT >= 29) {
            return ((ContentCaptureSession) this.session).newAutofillId(ViewCompat.getAutofillId(this.anchorView).toAutofillId(), virtualId);
        }
        return null;
    }
}
