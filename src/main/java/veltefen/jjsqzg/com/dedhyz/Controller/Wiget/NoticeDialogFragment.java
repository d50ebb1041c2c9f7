/*
 * Shows a frameless notice dialog. The text comes in as the second argument of either show
 * overload, not as a fragment tag, and both overloads use the fixed tag "NoticeDialogFragment"
 * instead. The text is kept in a field and saved under "message" in the instance state, so
 * onCreate can restore it after the fragment is recreated. onCreateView binds the views, makes the
 * window background transparent, fills in the text and sets up dismissal. The dialog closes on the
 * close icon or the back key, but not on touches outside it.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

@SuppressWarnings("all")
public class NoticeDialogFragment extends DialogFragment {

    Unbinder unbinder;
    private String message;

    @BindView(R.id.tv_notice_message)
    TextView mTvNoticeMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; on first creation the message was already set
        // by show().
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message");
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContainer = inflater.inflate(R.layout.layout_dialog_notice, container);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mContainer);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
        initDialog();
        return mContainer;
    }

    private void initView() {
        // A null or empty message leaves the layout's own text in place.
        if(TextUtil.isNotEmpty(message)){
            mTvNoticeMessage.setText(message);
        }
    }

    private void initDialog() {
        // Outside touches are ignored, so only the back key or the close icon dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean result = false;
                // The back key is consumed only while the fragment is visible; any other key, or
                // back while hidden, returns false so the dialog handles it as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && isVisible()) {
                    dismiss();
                    result = true;
                }
                return result;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        this.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String message) {
        // The second parameter carries the message text, not a tag; it is stored before showing so
        // onCreateView can display it.
        this.message = message;
        super.show(manager, "NoticeDialogFragment");
    }

    @Override
    public int show(FragmentTransaction transaction, String message) {
        // Same as the FragmentManager overload, but returns the id that the transaction commit
        // yields.
        this.message = message;
        return super.show(transaction, "NoticeDialogFragment");
    }
}
