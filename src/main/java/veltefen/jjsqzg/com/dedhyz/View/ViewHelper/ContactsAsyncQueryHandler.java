package veltefen.jjsqzg.com.dedhyz.View.ViewHelper;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import veltefen.jjsqzg.com.dedhyz.Field.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contact numbers in the background. When a query is done, the listener gets
 * the rows as a List of ContactBean, in the query's order, together with the query's token.
 */
public class ContactsAsyncQueryHandler extends AsyncQueryHandler {

    private HanderReustListen listen;

    public interface HanderReustListen {
        void hander(Object contacts, int type);
    }

    public ContactsAsyncQueryHandler(ContentResolver cr) {
        super(cr);
    }

    public void setHanderReustListen(HanderReustListen listen) {
        this.listen = listen;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        List<ContactBean> list = new ArrayList<>();
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                String number = cursor.getString(numberIndex);
                ContactBean bean = new ContactBean();
                // A contact without a name is listed under its number.
                bean.setDesplayName(name != null && name.length() > 0 ? name : number);
                bean.setPhoneNum(number);
                list.add(bean);
            }
            cursor.close();
        }
        if (listen != null) {
            listen.hander(list, token);
        }
    }
}
