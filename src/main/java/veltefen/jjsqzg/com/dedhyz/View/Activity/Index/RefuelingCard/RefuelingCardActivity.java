/*
 * Shows the refueling-card screen; the activity only inflates its layout on top of the base
 * activity's own creation steps.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RefuelingCard;

import android.os.Bundle;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class RefuelingCardActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refueling_card);
    }
}
