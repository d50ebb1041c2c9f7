/*
 * Shows the device's phone contacts as a letter-indexed list and hands the tapped contact to
 * whoever listens on EventBus. Once READ_CONTACTS is settled, initView wires the RecyclerView
 * adapter, the side letter bar and an async query handler, then starts a contacts query ordered by
 * sort key. The query result arrives in hander, which gives each contact a first-letter section
 * and a random avatar colour before replacing the adapter data. Touching a letter on the side bar
 * scrolls to that section, and tapping a row posts a ContactsEvent and closes the screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Ohten;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Event.ContactsEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.SideBarView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.CharacterParser;
import veltefen.jjsqzg.com.dedhyz.Field.ContactBean;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerContactsAdapter;
import veltefen.jjsqzg.com.dedhyz.View.ViewHelper.ContactsAsyncQueryHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for three callbacks: query results, side-bar letter changes and row
 * clicks.
 */
public class ContactsBookActivity extends BaseActivity implements ContactsAsyncQueryHandler.HanderReustListen, SideBarView.OnTouchingLetterChangedListener, RecyclerContactsAdapter.OnRecyclerContactsClick {

    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.sidrbar)
    SideBarView sideBarView;
    @BindView(R.id.top_title)
    TextView topTitle;

    private RecyclerContactsAdapter nativeAdapter;
    /**
     * Empty list given to the adapter at setup; the real rows arrive later through setContactBean
     * in hander.
     */
    private List<ContactBean> contactBeanActions;
    private CharacterParser characterParser;

    /**
     * Palette filled by ColorSet; hander picks from it by random index, so it must hold at least
     * one colour before results arrive.
     */
    private List<Integer> Colors;

    private ContactsAsyncQueryHandler asyncQueryHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_book);
        ButterKnife.bind(this);
        // The query needs READ_CONTACTS, so the list is built here only when the permission is
        // already held; otherwise building waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {//是否有权限
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 104);

        }else
        {
            initView();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 104 matches the request made in onCreate, so initView runs once that
        // permission dialog closes; other codes are ignored.
        switch (requestCode)
        {
            case 104:
                initView();
                break;


        }

    }

    /**
     * Order matters: the adapter and handler must exist, and ColorSet must fill the palette,
     * before InitConstact starts the query whose callback uses all three.
     */
    private void initView() {
        characterParser = CharacterParser.getInstance();
        Colors = new ArrayList<>();
        topTitle.setText("选择联系人");
        sideBarView.setOnTouchingLetterChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewList.setLayoutManager(layoutManager);
        contactBeanActions = new ArrayList<ContactBean>();
        nativeAdapter = new RecyclerContactsAdapter(mContext, contactBeanActions);
        recyclerViewList.setAdapter(nativeAdapter);
        nativeAdapter.setOnRecyclerContactsClick(this);
        // The handler runs the query off the main thread through this content resolver and reports
        // back through hander.
        asyncQueryHandler = new ContactsAsyncQueryHandler(ContactsBookActivity.this.getContentResolver());
        asyncQueryHandler.setHanderReustListen(this);
        ColorSet();
        InitConstact();
    }

    private void InitConstact() {
        Uri BASE_URL = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // With no selection every phone row is returned, with its name, number, sort key and ids,
        // in localized sort-key order so rows arrive grouped by letter.
        String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY };
        // 按照sort_key升序查詢
        asyncQueryHandler.startQuery(0, null, BASE_URL, projection, null,null,"sort_key COLLATE LOCALIZED asc");
    }

    /**
     * Nine fixed colours; their count sets the range of random.nextInt in hander.
     */
    private void ColorSet() {
        Colors.add(Color.parseColor("#3c8ab2"));
        Colors.add(Color.parseColor("#3cb5ec"));
        Colors.add(Color.parseColor("#34b0a2"));
        Colors.add(Color.parseColor("#b18b76"));
        Colors.add(Color.parseColor("#f5b65d"));
        Colors.add(Color.parseColor("#f67360"));
        Colors.add(Color.parseColor("#5d73a2"));
        Colors.add(Color.parseColor("#8a8a8a"));
        Colors.add(Color.parseColor("#f27360"));
    }

    @Override
    public void hander(Object contacts, int type) {
        // The handler's result object must be a List<ContactBean>, or the unchecked cast fails
        // with ClassCastException.
        List<ContactBean> ob = (List<ContactBean>) contacts;
        for (int i=0;i<ob.size();i++){
            // A new Random on each pass; colorIndex falls in 0..8 for the nine-colour palette, so
            // colours are chosen independently and may repeat.
            Random random = new Random();
            int colorIndex = random.nextInt(Colors.size());
            ContactBean sortModel = ob.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getDesplayName());
            // Only the first pinyin character is kept, so getSelling must return at least one
            // character. For example, a name whose pinyin is "zhang" gives "Z".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]"))
            {
                sortModel.setPinyin(sortString.toUpperCase());
            }else
            {
                // Anything outside A–Z, such as a digit, is grouped under "#". For example, a name
                // starting "1" gives "#".
                sortModel.setPinyin("#");
            }
            sortModel.setColor(Colors.get(colorIndex));
        }
        // The processed list replaces the adapter's data, and a full refresh redraws every row.
        nativeAdapter.setContactBean(ob);
        nativeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used. getPositionForSection returns -1
        // when no row has that section, and the list then stays where it is.
        int position = nativeAdapter.getPositionForSection(s.charAt(0));
        if (position != -1)
        {
            recyclerViewList.scrollToPosition(position);
        }
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void OnItemClick(ContactBean bean) {
        // The chosen contact reaches callers through the default EventBus, not an activity result,
        // so a subscriber must be registered before this screen closes.
        EventBus.getDefault().post(new ContactsEvent(bean));
        finish();
    }
}
