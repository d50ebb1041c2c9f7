/*
 * Shows the big version of each picture passed in the "images" extra as pages of a banner with a
 * centered dot indicator, loaded through GlideImageLoader. onCreate reads the list, turns it into
 * URLs, sets up the banner and starts it. A tap on any page finishes the activity.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Field.ShowImages;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: the big images of the "images" extra (a list of ShowImages) in a banner.
 * A tap on a picture closes the screen.
 */
public class ShowImagesActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner mHomeTopBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);
        ButterKnife.bind(this);
        // A missing extra leaves urls empty, so the banner starts with no pages instead of failing
        // on null.
        ArrayList<ShowImages> images = getIntent().getParcelableArrayListExtra("images");
        List<String> urls = new ArrayList<>();
        if (images != null) {
            for (ShowImages image : images) {
                urls.add(image.getBigimg());
            }
        }
        mHomeTopBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mHomeTopBanner.setIndicatorGravity(BannerConfig.CENTER);
        mHomeTopBanner.setImageLoader(new GlideImageLoader());
        mHomeTopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                finish();
            }
        });
        // The images and settings go in before start(), which builds the pages from them.
        mHomeTopBanner.setImages(urls);
        mHomeTopBanner.start();
    }
}
