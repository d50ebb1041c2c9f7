/*
 * An EditText that watches its own text and passes the whole text to the listener each time its
 * length reaches codeLength. The length comes from android:maxLength in XML, the same attribute
 * EditText uses to cap input.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Input for a code of fixed length (android:maxLength, 6 when not set). When the text reaches
 * that length, the listener gets it.
 */
public class VerifyEditView extends AppCompatEditText {
    private static final int DEFAULT_LENGTH = 6;

    private int codeLength = DEFAULT_LENGTH;
    private VerifyEditViewLinster linster;

    public VerifyEditView(Context context) {
        this(context, null);
    }

    public VerifyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Reads only maxLength; with no such attribute, or with no XML at all, codeLength
            // stays 6.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            codeLength = a.getInt(0, DEFAULT_LENGTH);
            a.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that ends at full length, so deleting a digit and typing
                // another sends the code again; nothing is sent while no listener is set.
                if (s.length() == codeLength && linster != null) {
                    linster.VerifyOk(s.toString());
                }
            }
        });
    }

    public int getCodeLength() {
        return codeLength;
    }

    /**
     * Sets the listener that gets the complete code.
     */
    public void VerifyEditViewLinster(VerifyEditViewLinster linster) {
        this.linster = linster;
    }

    public interface VerifyEditViewLinster {
        void VerifyOk(String text);
    }
}
