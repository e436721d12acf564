package app.shared;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * Holder of two values: a (name, value) pair such as an analytics event parameter, or a text view
 * with the text classifier it uses.
 */
public class ObjectHolder<A, B> {
    public Object primary;
    public Object secondary;

    public ObjectHolder(TextView textView) {
        this.primary = textView;
    }

    public ObjectHolder(String name, Object value) {
        this.primary = name;
        this.secondary = value;
    }

    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = (TextClassifier) this.secondary;
        // A classifier in the second slot wins; otherwise the system one is looked up each call,
        // falling back to NO_OP when the service is absent.
        if (textClassifier == null) {
            TextClassificationManager textClassificationManager = ((TextView) this.primary).getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return textClassifier;
    }
}
