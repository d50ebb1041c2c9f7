/*
 * Vertical LinearLayout that lays out a fixed number of adapter-supplied cells in rows of
 * equal-width cells, with coloured divider lines between them. The column count, line colour and
 * line thickness come from XML attributes, and zero values fall back to defaults. The grid is only
 * built when the adapter's notifyData fires the registered observer, which then rebuilds every row
 * from scratch. That happens once automatically on the first global layout, when the view's width
 * is known, because row height is derived from that width.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.R;

//带分隔线的网格布局


public class JiuGridView extends LinearLayout {

    private Context mContext;
    /**
     * Attribute values; 0 means "not given" and is replaced by a default in the constructor.
     */
    private int columnCount = 0;
    private int lineColor = 0;
    private int lineHeight = 0;
    private boolean autoHeight = false;
    private JiuGridAdapter adapter;
    /**
     * The link between adapter and view: notifyData calls onChanged, which rebuilds the whole
     * grid.
     */
    private AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            initialse();
        }

    };

    public JiuGridView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.JiuGridView);
            columnCount = typedArray.getInt(R.styleable.JiuGridView_columnCount, 0);
            autoHeight = typedArray.getBoolean(R.styleable.JiuGridView_autoHeight, false);
            lineHeight = typedArray.getDimensionPixelSize(R.styleable.JiuGridView_lineHeight, 0);
            lineColor = typedArray.getColor(R.styleable.JiuGridView_lineColor, 0);
            typedArray.recycle();


        }
        if (this.columnCount == 0) {
            this.columnCount = 3;
        }
        // Because 0 is the fallback sentinel, an explicit colour of 0 (fully transparent) is also
        // replaced by this default.
        if (this.lineColor == 0) {
            //设置默认颜色
            this.lineColor = Color.parseColor("#d1d1d1");
        }
        // Thickness is in raw pixels, not dp, so the default line is one physical pixel.
        if (this.lineHeight == 0) {
            //设置默认线宽
            this.lineHeight = 1;
        }

        mContext = context;
        Log.i("ssss", String.valueOf(this.lineColor));
        this.setOrientation(VERTICAL);
        // Runs once after the first layout pass, when getWidth is non-zero, and removes itself
        // afterwards; an adapter set later must call notifyData itself to build the grid.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (adapter != null) {
                    adapter.notifyData();
                }
                // removeOnGlobalLayoutListener exists only from API 16; older releases use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
    }

    public JiuGridView(Context context) {
        this(context, null);
    }

    public JiuGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    /**
     * Registering replaces any observer the adapter already held, so one adapter drives only the
     * last view it was given to.
     */
    public void setAdapter(JiuGridAdapter jiuGridAdapter) {

        this.adapter = jiuGridAdapter;
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    //初始化表格
    private void initialse() {
        // Every call discards all rows and rebuilds them from the current count and width.
        this.removeAllViews();
        // This is 0 before the view is laid out, which would give rows of height 0.
        int ViewGroupWidth = this.getWidth();

        int clow = 0;
        // Number of rows, rounded up: 7 cells in 3 columns gives 2 + 1 = 3 rows.
        int clcount = (adapter.getCount() / columnCount) + ((adapter.getCount() % columnCount) == 0 ? 0 : 1);
        int nowCl = 0;
        LinearLayout layout = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            clow += 1;
            if (layout == null) {
                layout = new LinearLayout(mContext);
                // Row height equals width / columnCount, e.g. 900 px wide with 3 columns gives 300
                // px rows, so cells are roughly square.
                LayoutParams l1 = new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroupWidth / columnCount);
                layout.setLayoutParams(l1);
            }
            layout.addView(addGv(i));
            // A vertical divider follows every real cell, including the last one in a row.
            layout.addView(Cloxian());

            // A row is complete after each columnCount-th cell; it is added and a new row starts
            // on the next cell.
            if (clow % columnCount == 0 && clow != 0) {
                nowCl++;
                this.addView(layout);
                // A horizontal divider goes only between rows: with 7 cells in 3 columns, dividers
                // follow rows 1 and 2, and none follows the partial third row.
                if (clcount > nowCl) {
                    this.addView(Rowxian());
                }
                layout = null;
            }

        }
        // A partial last row is padded with blank cells so its cells keep full-row widths; 7 cells
        // in 3 columns leaves remainder 1, so 2 blanks are added.
        int Mincl = clow % columnCount;
        if (layout != null) {
            for (int i = 0; i < columnCount - Mincl; i++) {
                layout.addView(addGvDef());

            }
            this.addView(layout);
        }
    }

    /**
     * Wraps the adapter's view for position v in a centred cell with width 0 and the same weight
     * as every other cell, so cells share the row width left after the dividers equally.
     */
    private View addGv(int v) {
        float f = Comm.FloatBig(1.0f, columnCount, "*");
        LinearLayout lview = new LinearLayout(mContext);
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, f);
        lview.setGravity(Gravity.CENTER);
        lview.setLayoutParams(l1);
        lview.addView(
                adapter.onCreateView(lview,v),
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        );

        return lview;
    }

    private View Cloxian() {

        View v = new View(mContext);
        // Vertical divider: lineHeight pixels wide and as tall as its row.
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(lineHeight, LayoutParams.MATCH_PARENT);
        v.setBackgroundColor(lineColor);
        v.setLayoutParams(l1);

        return v;
    }

    private View Rowxian() {

        View v = new View(mContext);
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        v.setBackgroundColor(lineColor);
        v.setLayoutParams(l1);

        return v;
    }

    /**
     * Empty cell with the same weight as a real cell, used only to fill the last row.
     */
    private View addGvDef() {
        float f = Comm.FloatBig(1.0f, columnCount, "*");
        LinearLayout lview = new LinearLayout(mContext);
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, f);
        lview.setGravity(Gravity.CENTER);
        lview.setLayoutParams(l1);
        return lview;
    }

    public static abstract class JiuGridAdapter {

        /**
         * Number of cells the grid shows; it must be set before notifyData, since initialse reads
         * it.
         */
        private int count;
        private AdapterDataObserver dataObserver;

        public int getCount() {
            return count;
        }

        public void setCount(int c) {
            count = c;
        }

        //开发实现

        public View onCreateView(View view,int potion) {

            // Overrides return the content for the given position; the first argument is the cell
            // wrapper that addGv adds the returned view into.
            return view;
        }

        /**
         * Rebuilds the grid through the observer that setAdapter registered.
         */
        public void notifyData() {
            dataObserver.onChanged();
        }


        /**
         * Holds a single observer; a later registration replaces the earlier one.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            dataObserver = observer;
        }
    }

    /**
     * No-op by default; the grid supplies its own override.
     */
    public static abstract class AdapterDataObserver {
        public void onChanged() {


        }
    }

}
