/*
 * Shows the help-confirmation layout only; it binds no views and handles no input.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp;

import android.os.Bundle;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class UserHelpConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help_confirm);
    }
}
