/*
 * Lists the people who voted in, or signed up for, an activity, using the detail carried by a
 * sticky PersonParticipateEvent. onCreate binds the views and then registers with EventBus.
 * Because the subscription is sticky, the most recent event is delivered during that registration.
 * onEvent picks the record list by the event's type, maps each record to a Person row and hands
 * the rows to PersonAdapter. The activity unregisters in onDestroy.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Event.PersonParticipateEvent;
import veltefen.jjsqzg.com.dedhyz.Field.ActivityDetail;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.PersonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonParticipateActivity extends BaseFragmentActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.person_recyclerview)
    RecyclerView mPersonRecyclerview;

    private PersonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_participate);
        ButterKnife.bind(this);
        // Registration must come after ButterKnife.bind, because a sticky event already posted is
        // delivered here straight away and onEvent writes to the bound views.
        EventBus.getDefault().register(this);
    }

    /**
     * Every delivery rebuilds the layout manager and the adapter, so a later event replaces the
     * rows shown instead of adding to them.
     */
    @Subscribe(sticky = true)
    public void onEvent(PersonParticipateEvent event) {
        mPersonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonAdapter(this);
        mPersonRecyclerview.setAdapter(adapter);
        List<Person> list = new ArrayList<>();
        ActivityDetail.DataBean detail = event.getDetail();
        // Type 1 reads getVoteRecordList. Any other type, including 0, reads getSingRecordList.
        if (event.getType() == 1) {//投票
            mTopTitle.setText("投票");
            List<ActivityDetail.DataBean.VoteRecordListBean> voteRecordList = detail.getVoteRecordList();
            int size = voteRecordList.size();
            for (int i = 0; i < size; i++) {
                ActivityDetail.DataBean.VoteRecordListBean voteRecordListBean = voteRecordList.get(i);
                // The nickname is used unless it is null, and then the username is used. An empty
                // nickname is still shown as an empty name.
                Person person = new Person(voteRecordListBean.getHeadimageurl(), voteRecordListBean.getNickname() == null ? voteRecordListBean.getUsername() : voteRecordListBean.getNickname(), voteRecordListBean.getCreattime());
                list.add(person);
            }
            adapter.setData(list);
        } else {//报名
            mTopTitle.setText("报名");
            List<ActivityDetail.DataBean.SingRecordListBean> singRecordList = detail.getSingRecordList();
            int size = singRecordList.size();
            for (int i = 0; i < size; i++) {
                ActivityDetail.DataBean.SingRecordListBean singRecordListBean = singRecordList.get(i);
                // This branch builds rows the same way as the vote branch, from the sign-up record
                // fields.
                Person person = new Person(singRecordListBean.getHeadimageurl(), singRecordListBean.getNickname() == null ? singRecordListBean.getUsername() : singRecordListBean.getNickname(), singRecordListBean.getCreattime());
                list.add(person);
            }
            adapter.setData(list);
        }
    }

    /**
     * A row model passed to PersonAdapter: the image address from getHeadimageurl, a display name
     * and the creation-time string, all taken unchanged from the record.
     */
    public class Person {
        String icon;
        String name;
        String time;

        public Person(String icon, String name, String time) {
            this.icon = icon;
            this.name = name;
            this.time = time;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this activity after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
