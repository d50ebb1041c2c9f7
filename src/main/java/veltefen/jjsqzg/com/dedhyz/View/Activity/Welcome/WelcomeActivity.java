/*
 * Shows a three-page swipeable guide under a translucent status bar and, when the last page is
 * tapped, opens either the city picker or the main screen. onCreate inflates the layout, binds the
 * views and then calls initView. initView builds the pages with GuideView, hands them to the inner
 * ViewPagerAdapter and draws one indicator dot per page with GridImgInit. The pager's
 * page-selected callback calls GridImgSelect, so the lit dot follows the current page. The last
 * page's click handler is attached by the adapter in instantiateItem through GuideViewPosition,
 * not when the page is built.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.SelectCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class WelcomeActivity extends BaseActivity
{
    @BindView(R.id.welcome_relatvie)
    RelativeLayout welcomeRelatvie;
    @BindView(R.id.welcome_page)
    ViewPager welcomePage;
    /**
     * Holds the indicator dots. GridImgSelect looks up a child by page index, so this container
     * must hold exactly one ImageView per page.
     */
    @BindView(R.id.welcome_page_potion)
    LinearLayout welcomePagePotion;
    @BindView(R.id.welcome_button)
    ImageButton welcomeButton;
    private Bundle bundle;


    List<String> textList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        StatusBarCompat.translucentStatusBar(this,true);
        // Binding must follow setContentView, because the bound ids are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initView uses the views bound above, so it must run after ButterKnife.bind.
        initView();

    }

    public void initView()
    {
        // getExtras returns null when the starting intent carried no extras.
        bundle = this.getIntent().getExtras();

        List<View> list = new ArrayList<View>();
        // Pages are added in index order, and index 2 is the last page, the one that
        // GuideViewPosition makes clickable.
        list.add(GuideView(0));
        list.add(GuideView(1));
        list.add(GuideView(2));

        ViewPagerAdapter vpab = new ViewPagerAdapter(list);
        welcomePage.setAdapter(vpab);
        // The dot count must equal the number of pages added above. Otherwise some pages have no
        // dot, or some dots can never be lit.
        GridImgInit(3);

        welcomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageSelected(int arg0)
            {
                // arg0 is the selected page index. For example, swiping to the second page passes
                // 1 and lights the second dot.
                GridImgSelect(arg0);
            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    /**
     * Inflates a fresh guide_01 layout on each call, gives it the shared background and picks the
     * foreground image by index. An index outside 0 to 2 still gets the background but keeps the
     * layout's own image.
     */
    private View GuideView(int i)
    {

        View view = View.inflate(this, R.layout.guide_01, null);
        RelativeLayout RL = (RelativeLayout) view.findViewById(R.id.gulid_bg);
        ImageView img = (ImageView) view.findViewById(R.id.gulid_imgview);

        {
            RL.setBackgroundResource(R.mipmap.welcome_bg);
            if (i==0)
            {
                img.setImageResource(R.mipmap.guide_01_img);

            }
            if (i==1)
            {
                img.setImageResource(R.mipmap.guide_02_img);

            }
            if (i==2)
            {
                img.setImageResource(R.mipmap.guide_03_img);

            }
        }
        return view;
    }


    /**
     * Only page 2 gets a listener. The adapter calls this each time a page is instantiated, so the
     * listener is set again and replaces the earlier one.
     */
    private void GuideViewPosition(View view, int i)
    {
        if (i == 2)
        {
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0)
                {
                    Logger.i("WelcomeActivity","runstartacitivity");
                    // A true first-run flag sends the user to SelectCityActivity. A false flag
                    // sends them straight to MainActivity.
                    boolean isFirstRun = Constants.sharedStorage.getFirstRun();
                    if (isFirstRun){
                        Intent intent = new Intent(mContext,SelectCityActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                    // Finishing here removes the guide from the back stack, so Back from the next
                    // screen does not return to it.
                    finish();

                }
            });
        }
    }


    private void GridImgInit(int count)
    {
        // The cast requires the dot container's parent to be a RelativeLayout. The container is
        // lifted 10dp above the bottom.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) welcomePagePotion.getLayoutParams();//取控件当前的布局参数
        lp.setMargins(0, 0, 0, Comm.dip2px(this,10.0F));
        welcomePagePotion.setLayoutParams(lp);
        // Dots are appended to whatever is already in the container, so a second call would double
        // them. Only dot 0 starts lit, to match the pager's first page.
        for (int i = 0; i < count; i++)
        {
            ImageView img = new ImageView(this);
            if (i == 0)
                img.setImageResource(R.mipmap.guilde_option_on);
            else
                img.setImageResource(R.mipmap.guilde_option);

            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            LP.setMargins(Comm.dip2px(this,5.0F), 0, Comm.dip2px(this,5.0F), 0);
            img.setLayoutParams(LP);

            welcomePagePotion.addView(img);
        }

    }

    /**
     * Walks every dot, lights the one at the selected index and dims all the others. An index past
     * the last dot leaves every dot dimmed.
     */
    private void GridImgSelect(int select)
    {
        for (int i = 0; i < welcomePagePotion.getChildCount(); i++)
        {
            if (i == select)
            {
                ((ImageView) welcomePagePotion.getChildAt(i))
                        .setImageResource(R.mipmap.guilde_option_on);
            }
            else
                ((ImageView) welcomePagePotion.getChildAt(i))
                        .setImageResource(R.mipmap.guilde_option);
        }
    }

    /**
     * Serves the prebuilt page views by position. Each page's key object is the View itself, which
     * is why isViewFromObject compares by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter
    {

        private List<View> _list = null;
        public ViewPagerAdapter(List<View> _l)
        {
            _list = _l;
        }

        @Override
        public int getCount() {
            return _list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position)
        {
            // The click handler is attached before the page goes into the container, so the last
            // page is tappable as soon as it appears.
            GuideViewPosition(_list.get(position), position);
            view.addView(_list.get(position));
            return _list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object)
        {
            // The view leaves the pager but stays in the list, so instantiateItem can add the same
            // instance again later.
            view.removeView(_list.get(position));
        }
    }

}
