package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Collect;

import android.os.Bundle;

import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

/**
 * The user's collection, opened from the user tab's "collection" row. The services name no
 * collection call, so the screen holds nothing more than the base activity gives.
 */
public class CollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
