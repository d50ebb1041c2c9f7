/*
 * Shows the screen that CustomActivityOnCrash opens after an uncaught crash, letting the user
 * close or restart the app with the library config carried in the launching intent. A details
 * button can show the full error text in a dialog and write it to the log, but it starts hidden.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Crash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class CrashActivity extends BaseActivity {

    @BindView(R.id.error_detail)
    Button mErrorDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        // The details button is hidden at start, so its click branch runs only if something makes
        // the button visible later.
        mErrorDetail.setVisibility(View.GONE);
    }


    @OnClick({R.id.close, R.id.restart, R.id.error_detail})
    public void onViewClicked(View view) {
        // The config comes from the intent that started this screen; without it there is nothing
        // to close or restart with, so the screen just finishes.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (config == null) {
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                CustomActivityOnCrash.closeApplication(mActivity, config);
                break;
            case R.id.restart:
                CustomActivityOnCrash.restartApplication(mActivity, config);
                break;
            case R.id.error_detail:
                // The neutral button writes this same text at error level under the tag "Crash
                // Error"; the positive button has no listener, so it only dismisses the dialog.
                final String crashMessage = CustomActivityOnCrash.getAllErrorDetailsFromIntent(mContext, getIntent());
                new AlertDialog.Builder(mContext).setTitle("Crash日志")
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(mContext, getIntent()))
                        .setPositiveButton("关闭", null)
                        .setNeutralButton("Log打印", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("Crash Error", crashMessage);
                            }
                        })
                        .show();

                break;
        }
    }
}
