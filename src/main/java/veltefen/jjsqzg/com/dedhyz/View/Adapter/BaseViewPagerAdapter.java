/*
 * Shows a list of existing views as ViewPager pages, each view being the key object of its own
 * page. setData swaps the list and refreshes the pager.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made of ready views, one view a page.
 */
public class BaseViewPagerAdapter<T extends View> extends PagerAdapter {
    private List<T> views = new ArrayList<>();
    private Context mContext;

    public void setData(List<T> views, Context context) {
        this.views = views;
        this.mContext = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T view = views.get(position);
        // A view can have only one parent, so it is taken out of any earlier parent first; addView
        // would throw otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
