/*
 * Shows a full-screen, swipeable gallery of images passed as a list of strings in the launching
 * Intent, opening on a given position. onCreate reads the extras. initViewPager then builds one
 * zoomable page per entry, and initIndicator builds one dot per entry. lastPostion is the index of
 * the highlighted dot; both the initial setup and the page listener use it. Tapping a photo closes
 * the gallery with a fade.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.MultiTouchViewPager;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageBrowserActivity extends BaseActivity {
    @BindView(R.id.banner)
    MultiTouchViewPager mBanner;
    @BindView(R.id.indicatorBox)
    LinearLayout mIndicatorBox;

    private BaseViewPagerAdapter adapter;
    /**
     * Index of the dot currently shown as selected; it starts equal to position and follows each
     * page change.
     */
    private int lastPostion;
    private int position;

    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        // "list" holds the image addresses handed to Glide, and "position" is the page to open on,
        // which defaults to 0 when absent.
        list = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        lastPostion = position;
        initView();
    }

    private void initView() {
        initViewPager();
        initIndicator();
    }

    /**
     * Adds one dot per image in page order, so child i of mIndicatorBox matches page i, then
     * highlights the starting page's dot.
     */
    private void initIndicator() {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.mipmap.bg_lg_uncheck);
            // setPadding takes pixels, not dp.
            img.setPadding(5, 15, 5, 0);
            mIndicatorBox.addView(img);
        }
        ((ImageView) mIndicatorBox.getChildAt(lastPostion)).setImageResource(R.mipmap.bg_lg_the_selected);
    }

    private void initViewPager() {
        List<View> imgs = new ArrayList<View>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each page is its own inflated view holding a PhotoView and a progress spinner.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.image_browser_item, null, false);
            PhotoView img = (PhotoView) Comm.getView(itemView, R.id.img);
            img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ImageBrowserActivity.this.finish();
                }
            });
            final ProgressBar loading = (ProgressBar) Comm.getView(itemView, R.id.loading);
            // The 0.1 thumbnail shows a tenth-size version first. The spinner is hidden only once
            // the full image is ready, so it stays visible if loading fails. Both listener methods
            // return false, which lets Glide still deliver the result or the error to the
            // PhotoView itself.
            Glide.with(this)
                    .load(list.get(i))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .thumbnail(0.1f)
                    .into(img);
            imgs.add(itemView);
        }
        adapter = new BaseViewPagerAdapter();
        adapter.setData(imgs, this);
        mBanner.setAdapter(adapter);
        // The page is selected before the change listener is added, so this jump fires no
        // callback; the starting dot is set in initIndicator instead.
        mBanner.setCurrentItem(position);
        // Keeps every page alive at once; for example, 8 images keep all 8 loaded views instead of
        // recreating them while swiping.
        mBanner.setOffscreenPageLimit(list.size());
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Highlights the new page's dot, resets the previous one, then records the new index;
            // for example, swiping from page 2 to page 3 lights dot 3, clears dot 2 and sets
            // lastPostion to 3.
            @Override
            public void onPageSelected(int position) {
                ((ImageView) mIndicatorBox.getChildAt(position)).setImageResource(R.mipmap.bg_lg_the_selected);
                ((ImageView) mIndicatorBox.getChildAt(lastPostion)).setImageResource(R.mipmap.bg_lg_uncheck);
                lastPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Every exit, including a photo tap, uses the hold/fade_out transition instead of the default
     * one.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }
}
