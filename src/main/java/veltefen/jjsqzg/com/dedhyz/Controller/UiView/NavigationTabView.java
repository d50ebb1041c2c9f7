/*
 * Builds a bottom tab bar in code. Callers queue NavigationItem entries with addItem and then call
 * initialse, which turns each type 1 or type 2 item into a tab inside a horizontal row. That row
 * lies over a white strip with a thin top line. Type 1 tabs show an icon over text and follow the
 * current selection. Type 2 tabs show a raised icon on a HalfRelativeLayout backing and are never
 * highlighted. A tap goes through onClick, which reads the tab's position tag, updates
 * highlighting with setOptionId and then notifies the OnSelectedListener.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Field.NavigationItem;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab选择视图
 */

public class NavigationTabView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private LinearLayout mainLayout;
    /**
     * Position of the last tab tapped. Within this class only onClick writes it, so it has no
     * effect on highlighting.
     */
    public int oldPotionId = 0;
    /**
     * Items in the order they were added. A tab's tag is its index in this list.
     */
    private List<NavigationItem> navigationItemList = new ArrayList<>();
    private OnSelectedListener selectedListener;
    /**
     * Views built for each tab, appended in item order during initialse and read by index in
     * setOptionId.
     */
    private List<ViewVole> viewVoles = new ArrayList<>();

    public NavigationTabView(Context context) {
        this(context, null);
    }

    public NavigationTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initView();
    }

    /**
     * Adds two children. The first is a full-width white strip, as high as Comm.dip2px of 45,
     * anchored to the bottom and topped by a 1-pixel tab_green line. The second is mainLayout,
     * which fills the whole view and is added later, so tabs draw on top of the strip and can rise
     * above it.
     */
    private void initView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1,
                Comm.dip2px(mContext, 45));
        linearLayout.setBackgroundColor(Color.WHITE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        View view = new View(mContext);
        view.setBackgroundResource(R.color.tab_green);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        linearLayout.addView(view);
        addView(linearLayout);

        mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParamsMain = new LayoutParams(-1, -1);
        mainLayout.setLayoutParams(layoutParamsMain);
        addView(mainLayout);
    }

    /**
     * Wraps the icon, title and type in a NavigationItem and returns this for chaining. Only items
     * added before initialse get a view.
     */
    public NavigationTabView addItem(@DrawableRes int mIconResource, @NonNull String mTitle, int type) {
        NavigationItem item = new NavigationItem();
        item.setTitle(mTitle);
        item.setResourceId(mIconResource);
        item.setType(type);
        navigationItemList.add(item);
        return this;
    }

    public NavigationTabView addItem(NavigationItem navigationItem) {
        navigationItemList.add(navigationItem);
        return this;
    }


    /**
     * i advances for every item, so each tab's tag equals its item's index in navigationItemList.
     * At least one item must exist, because the final setOptionId(0) reads element 0.
     */
    public void initialse() {
        int i = 0;
        for (final NavigationItem item : navigationItemList) {
            if (item.getType() == 1) {
                final ViewVole vole = new ViewVole();
                vole.linearLayout = new LinearLayout(mContext);
                // Zero width with equal weights makes every tab, of either type, take the same
                // share of the row whatever the tab count.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 0.2f);
                vole.linearLayout.setClickable(true);
                // Moves the icon and text down by Comm.dip2px of 23 from the row's top. Type 2
                // tabs get no such margin, so their content starts higher.
                layoutParams.setMargins(0, Comm.dip2px(mContext, 23), 0, 0);
                vole.linearLayout.setGravity(Gravity.CENTER);
                vole.linearLayout.setOrientation(LinearLayout.VERTICAL);
                vole.linearLayout.setLayoutParams(layoutParams);
                /*****ImageView*****************************************************************/
                vole.imageView = new ImageView(mContext);
                // Both colour resources go to Comm.ImgViewSelect; setOptionId later toggles this
                // ImageView's selected state.
                Drawable mSexMan = Comm.ImgViewSelect(mContext, item.getResourceId(), R.color.main_green, R.color.main_color);
                vole.imageView.setImageDrawable(mSexMan);
                vole.linearLayout.addView(vole.imageView);
                /*****TextView*****************************************************************/
                vole.textView = new TextView(mContext);
                vole.textView.setText(item.getTitle());
                vole.textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                vole.linearLayout.addView(vole.textView);
                // The position tag that onClick unboxes to find the item.
                vole.linearLayout.setTag(i);
                vole.linearLayout.setOnClickListener(this);
                mainLayout.addView(vole.linearLayout);
                viewVoles.add(vole);
            }
            if (item.getType() == 2) {
                final ViewVole vole = new ViewVole();
                vole.relativeLayout = new RelativeLayout(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 0.2f);
                vole.relativeLayout.setClickable(true);
                vole.relativeLayout.setLayoutParams(layoutParams);
                //帽子视图
                vole.hatView = new HalfRelativeLayout(mContext);
                LayoutParams hatLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                hatLayout.addRule(CENTER_HORIZONTAL);
                hatLayout.setMargins(0, Comm.dip2px(mContext, 8), 0, 0);
                vole.hatView.setLayoutParams(hatLayout);
                vole.relativeLayout.addView(vole.hatView);
                //下面的空白占位
                vole.HalhexView = new View(mContext);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, -1);
                // Starting 20.5 units down, this white view is drawn over the lower part of the
                // hat backing because it is added after it. The icon, added last, is drawn above
                // both.
                layoutParams1.setMargins(0, Comm.dip2px(mContext, 20.5f), 0, 0);
                layoutParams1.addRule(CENTER_HORIZONTAL);
                vole.HalhexView.setLayoutParams(layoutParams1);
                vole.HalhexView.setBackgroundColor(Color.WHITE);
                vole.relativeLayout.addView(vole.HalhexView);
                vole.imageView = new ImageView(mContext);
                LayoutParams imgviewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                imgviewLayout.addRule(CENTER_HORIZONTAL);
                imgviewLayout.setMargins(0, Comm.dip2px(mContext, 10), 0, 0);
                vole.imageView.setLayoutParams(imgviewLayout);
                // Type 2 icons are set plainly, without the selection drawable, since setOptionId
                // never touches type 2 tabs.
                vole.imageView.setImageResource(item.getResourceId());
                vole.relativeLayout.addView(vole.imageView);
                vole.relativeLayout.setTag(i);
                vole.relativeLayout.setOnClickListener(this);
                mainLayout.addView(vole.relativeLayout);
                viewVoles.add(vole);
                SetWidthOfHeight(vole);
            }
            i++;
        }
        // Highlights position 0 without calling the listener. If item 0 is type 2, no tab is
        // highlighted.
        setOptionId(0);
    }

    /**
     * 设置 穹窿视图 和白色背景条 宽和高
     */
    private void SetWidthOfHeight(final ViewVole vole) {
        // Waits for a global layout so the icon has a real width. It then sizes both the hat
        // backing and the white placeholder to that width plus Comm.dip2px of 5, in both
        // directions. For example, an icon 60 px wide and a dip2px result of 10 gives two 70 × 70
        // views.
        vole.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The JELLY_BEAN annotation covers removeOnGlobalLayoutListener, which needs API 16.
            // Removing the listener after one pass stops later layouts from resetting the sizes.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                int width = vole.imageView.getWidth();
                RelativeLayout.LayoutParams mImgviewLayout = (LayoutParams) vole.hatView.getLayoutParams();
                mImgviewLayout.width = Comm.dip2px(mContext, 5) + width;
                mImgviewLayout.height = (Comm.dip2px(mContext, 5)) + width;
                vole.hatView.setLayoutParams(mImgviewLayout);
                LayoutParams halhexImgviewLayout = (RelativeLayout.LayoutParams) vole.HalhexView.getLayoutParams();
                halhexImgviewLayout.width = Comm.dip2px(mContext, 5) + width;
                halhexImgviewLayout.height = (Comm.dip2px(mContext, 5)) + width;
                vole.HalhexView.setLayoutParams(halhexImgviewLayout);
                //对于ViewTreeObserver我们每一次使用完之后都需要对OnGlobalLayoutListener进行废除
                vole.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Views of one tab. Type 1 tabs use linearLayout, imageView and textView; type 2 tabs use
     * relativeLayout, imageView, hatView and HalhexView. The unused fields stay null.
     */
    private class ViewVole {
        public LinearLayout linearLayout;
        public RelativeLayout relativeLayout;

        public ImageView imageView;
        public HalfRelativeLayout hatView;
        public View HalhexView;
        public TextView textView;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position that initialse stored as the tag.
        int option = (int) v.getTag();
        // Highlighting updates before the listener runs. Tapping a type 2 tab still reaches the
        // listener even though setOptionId ignores it.
        setOptionId(option);
        if (selectedListener != null) {
            selectedListener.onTabSelected(navigationItemList.get(option), option);
        }
        oldPotionId = option;
    }

    /**
     * Returns at once for a type 2 option, so a raised tab never takes the highlight. Otherwise
     * every type 1 tab other than option gets main_green text and an unselected icon, and option
     * gets main_color text and a selected icon. The loop uses i to index both viewVoles and
     * navigationItemList.
     */
    public void setOptionId(int option) {
        if (navigationItemList.get(option).getType() != 2) {
            for (int i = 0; i < viewVoles.size(); i++) {
                ViewVole vo = viewVoles.get(i);
                NavigationItem item = navigationItemList.get(i);
                if (i != option && item.getType() != 2) {

                    vo.textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_green));
                    vo.imageView.setSelected(false);
                }
                if (i == option && item.getType() != 2) {

                    vo.textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    vo.imageView.setSelected(true);

                }
            }
        }
    }


    /**
     * Returns this so the call can be chained with addItem.
     */
    public NavigationTabView setTabSelectedListener(OnSelectedListener tabSelectedListener) {
        this.selectedListener = tabSelectedListener;
        return this;
    }

    public interface OnSelectedListener {
        void onTabSelected(NavigationItem item, int pos);
    }

}
