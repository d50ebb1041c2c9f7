/*
 * Sets up the address selection screen's layout and its ButterKnife bindings. Clicks on the add
 * and cancel views share onViewClicked. Only cancel finishes the activity; an add click falls
 * through to the default branch and does nothing.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;

public class MessageAddressSelectActivity extends BaseFragmentActivity {

    @BindView(R.id.address_list)
    RecyclerView mAddressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_address_select);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.address_add, R.id.address_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
