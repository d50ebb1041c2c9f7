/*
 * Shows a frameless dialog with a code box and a three-column on-screen keypad for entering a
 * numeric password. Each key tap updates the password string and mirrors it into the box. Once the
 * string reaches the box's code length, the listener receives it and the dialog closes. Closing by
 * the back key, the finish area or completion runs the overridden dismiss, which clears the typed
 * value so the next showing starts empty.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.VerifyEditView;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerInputPwdAdapter;

/**
 * 输入支付密码
 */
public class InputPwdDialogFragment extends DialogFragment {
    @BindView(R.id.input_pwd_box)
    VerifyEditView mInputPwdBox;   //密码输入框
    @BindView(R.id.input_pwd_keyboard)
    RecyclerView mInputPwdKeyboard; //自定义键盘
    Unbinder unbinder;
    private RecyclerInputPwdAdapter adapter;
    /**
     * Holds the digits typed so far; the box text is only a copy of it.
     */
    private String password = "";
    private int codeLength;
    private EditFinishListener editFinishListener;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_input_pwd, container);
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        initialize();
        return view;
    }

    private void initialize() {
        mInputPwdKeyboard.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new RecyclerInputPwdAdapter();
        mInputPwdKeyboard.setAdapter(adapter);
        // The target length comes from the box itself, so the box and the completion check agree.
        codeLength = mInputPwdBox.getCodeLength();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //根据按键的tag赋值
                StringBuilder sb = new StringBuilder(mInputPwdBox.getText().toString());
                // Keys are ignored while the box already shows six characters.
                if (sb.length() < 6) {
                    // Each key view carries an integer tag: a non-negative tag is a digit to
                    // append, and -2 is delete. For example, with "12" typed, a tag of 3 gives
                    // "123", and a tag of -2 then gives "12" again; other negative tags change
                    // nothing.
                    int i = (int) view.getTag();
                    if (i >= 0) {
                        password = password + i;
                    }
                    //点击的是删除键
                    if (i == -2 && password.length() > 0) {
                        password = password.substring(0, password.length() - 1);
                    }
                    //给输入框赋值
                    mInputPwdBox.setText(password);
                }
                //如果输入的密码长度已经达到了设定的值，则直接回调输入的密码
                if (password.length() == codeLength) {
                    // The listener must be set before the last digit is entered, as it is called
                    // without a null check.
                    editFinishListener.onEditFinishListener(password);
                    dismiss();
                }
            }
        });

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isHandle = false;
                //监听系统返回按键，退出dialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    isHandle = true;
                }
                // Other keys return false, so the dialog handles them as usual.
                return isHandle;
            }
        });
    }

    /**
     * 设置编辑完成的监听回调
     *
     * @param editFinishListener
     */
    public void setOnEditFinishListener(EditFinishListener editFinishListener) {
        this.editFinishListener = editFinishListener;
    }

    /**
     * 密码输入完成的监听接口
     */
    public interface EditFinishListener {
        void onEditFinishListener(String password);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view hierarchy goes away.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_finish)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Clearing after the base dismiss means a reopened dialog starts with no digits.
        super.dismiss();
        password = "";
        mInputPwdBox.setText(password);
    }

}
