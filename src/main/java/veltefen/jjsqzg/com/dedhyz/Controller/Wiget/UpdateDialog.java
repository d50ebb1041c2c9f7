/*
 * A modal, non-cancelable dialog built from R.layout.pop_update, with a title, a message, and sure
 * and cancel buttons. The setters only store texts and listeners in fields. onCreate, which runs
 * when the dialog is first shown, copies any non-null text into the views and wires the buttons,
 * so setters must be called before show() to take effect. Each button dismisses the dialog and
 * then calls its listener if one was set.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.R;

@SuppressWarnings("all")
public class UpdateDialog extends Dialog {
    private String titleStr,messageStr,sureStr,cancelStr;
    private onSureListener sureOnclickListener;
    private onCancelListener cancelOnclickListener;
    private TextView message,title,cancel,sure;
    /**
     * @param context The context this dialog should inhabit.
     */
    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.UiViewDialogLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_update);
        // The back key and outside touches do not close it, so only the two buttons can.
        setCancelable(false);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        sure = (TextView) findViewById(R.id.update_sure);
        cancel = (TextView) findViewById(R.id.update_cancel);
        title = (TextView) findViewById(R.id.update_title);
        message = (TextView) findViewById(R.id.update_message);
    }

    private void initData() {
        // Null fields keep the default texts from the layout.
        if(titleStr!=null){
            title.setText(titleStr);
        }
        if(messageStr!=null){
            message.setText(messageStr);
        }
        if(sureStr!=null){
            sure.setText(sureStr);
        }
        if(cancelStr!=null){
            cancel.setText(cancelStr);
        }
    }

    private void initListener() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, and a missing listener
                // just closes it.
                dismiss();
                if (sureOnclickListener!=null){
                    sureOnclickListener.onSureClick();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelOnclickListener!=null){
                    cancelOnclickListener.onCancelClick();
                }
            }
        });
    }
 public void showOnlySure(){
     // The views are found in onCreate, so before the first show this finds cancel null and does
     // nothing; call it after show().
     if(cancel!=null){
         cancel.setVisibility(View.GONE);
     }
 }
    public void setOnCancelListener(String str,onCancelListener onCancelListener){
        // A null label keeps any earlier label, but the listener is always replaced, even by null.
        if (str!=null){
            cancelStr = str;
        }
        cancelOnclickListener = onCancelListener;
    }

    public void setOnSureListener(String str ,onSureListener onSureListener){
        if (str!=null){
            sureStr = str;
        }
        sureOnclickListener = onSureListener;
    }


    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message){
        messageStr =message;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface onSureListener{
        void onSureClick();
    }


    public interface onCancelListener{

        void onCancelClick();
    }
}
