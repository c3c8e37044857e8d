package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

/** Stand-in for B4A's IntentWrapper. */
public class IntentWrapper {
    private Intent intent;

    public Intent getObject() {
        return intent;
    }

    public void Initialize(String action, String uri) {
        intent = new Intent(action, uri.length() == 0 ? null : Uri.parse(uri));
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable)
            intent.putExtra(name, (Parcelable) value);
        else
            intent.putExtra(name, String.valueOf(value));
    }

    public void SetType(String type) {
        intent.setType(type);
    }

    public void WrapAsIntentChooser(String title) {
        intent = Intent.createChooser(intent, title);
    }
}
