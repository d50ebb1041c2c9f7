/*
 * Lets the user pick who can see a new post: everyone, only themselves, or people in their own
 * estate. Tapping an option shows its check icon and records the choice. Confirming posts a
 * MessageInfoEvent with the choice on EventBus and closes the screen. Cancelling closes the screen
 * without posting anything. MessageReleaseActivity subscribes to that event and updates its
 * visibility label.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Event.MessageInfoEvent;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;

import org.greenrobot.eventbus.EventBus;

public class MessageLookSelectActivity extends BaseFragmentActivity {

    @BindView(R.id.look_all_select)
    ImageView mLookAllSelect;
    @BindView(R.id.look_self_select)
    ImageView mLookSelfSelect;
    @BindView(R.id.look_estate_select)
    ImageView mLookEstateSelect;

    /**
     * If the user confirms without tapping an option, 0 (everyone) is sent.
     */
    private int lookPermission = 0;//可见权限(0、所有人可见 1、私密 2 本小区内可见)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_look_select);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.look_all, R.id.look_self, R.id.look_estate, R.id.address_select, R.id.address_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_cancel:
                finish();
                break;
            case R.id.address_select:
                // The event is posted before finish(), so a registered subscriber such as
                // MessageReleaseActivity receives the choice even though this screen closes right
                // away.
                EventBus.getDefault().post(new MessageInfoEvent(lookPermission));
                finish();
                break;
            case R.id.look_all:
                showIcon(0);
                break;
            case R.id.look_self:
                showIcon(1);
                break;
            case R.id.look_estate:
                showIcon(2);
                break;
        }
    }

    /**
     * position indexes the three check icons, and the icon order matches the permission codes 0, 1
     * and 2. For example, showIcon(2) shows only the estate icon, hides the other two, and stores
     * 2.
     */
    private void showIcon(int position) {

        View[] list = {mLookAllSelect, mLookSelfSelect, mLookEstateSelect};
        String[] ss = {"公开", "私密", "本小区内"};

        for (int i = 0; i < list.length; i++) {
            if (i == position) {
                list[i].setVisibility(View.VISIBLE);
            } else {
                list[i].setVisibility(View.GONE);
            }
        }

        // Keeps the stored value in step with the visible icon, so confirming sends what the user
        // sees.
        lookPermission = position;


    }
}
