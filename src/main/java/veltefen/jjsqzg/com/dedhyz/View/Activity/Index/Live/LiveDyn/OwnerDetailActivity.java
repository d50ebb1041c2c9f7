/*
 * Shows a details screen titled in Chinese ("detailed profile"), with a row of four launcher-icon
 * images added in code to the photo strip. The back button closes the screen. The location entry
 * is bound to a click, but tapping it does nothing.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;

public class OwnerDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.owner_photo)
    LinearLayout mOwnerPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTopTitle.setText("详细资料");

        // Adds exactly four identical images. setPadding takes raw pixels, so the spacing does not
        // scale with screen density.
        for (int i = 0; i < 4; i++) {
            ImageView img = new ImageView(this);
            img.setImageResource(R.mipmap.ic_launcher);
            img.setPadding(5, 10, 5, 10);
            mOwnerPhoto.addView(img);
        }
    }

    @OnClick({R.id.top_prev, R.id.owner_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.owner_location:
                // Tapping the location entry has no effect for now.
                break;
        }
    }
}
