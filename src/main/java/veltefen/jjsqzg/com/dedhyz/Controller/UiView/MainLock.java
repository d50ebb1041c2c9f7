/*
 * Builds and shows an unlock dialog whose button area lists lock types as icon-and-title tiles,
 * three per row. Callers add entries with addItem, build the tiles with initialse, then show the
 * dialog with Run. A tap on a tile reports its LockType to the OnLockClickListener, and any
 * dismissal of the dialog, whether through Close or a tap on the backdrop, reports to the
 * OnCloseListener. The entry list is the only state shared between adding items and building the
 * views.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.LockType;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开锁弹框UiVIew
 */

public class MainLock implements View.OnClickListener {
    private Context mContext;
    private MainLockDialog mainLockDialog;
    private LinearLayout layout;
    private List<LockType> LockTypes;
    private OnLockClickListener onLockClickListener;
    private OnCloseListener mOnCloseListener;

    //每行显示数量
    private int RowId = 3;

    public MainLock(Context m) {
        mContext = m;
        mainLockDialog = new MainLockDialog(mContext);
        LockTypes = new ArrayList<>();
        // Fires on every dismissal, including Close and the dialog's own tap-to-dismiss.
        mainLockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnCloseListener != null) {
                    mOnCloseListener.close();
                }
            }
        });
    }


    /**
     * Only appends to the list and returns this for chaining; the dialog is unchanged until
     * initialse rebuilds it.
     */
    public MainLock addItem(String Title, String IconUrl, String Code) {
        LockType lockType = new LockType();
        lockType.setCode(Code);
        lockType.setIconUrl(IconUrl);
        lockType.setTitle(Title);
        LockTypes.add(lockType);
        return this;
    }

    //清理掉
    public void clearItem() {
        // Swaps in an empty list but leaves tiles already built on screen until the next
        // initialse.
        LockTypes = new ArrayList<LockType>();
    }

    /**
     * Empties both the entry list and the tiles currently on screen.
     */
    public void removeAll() {
        if (LockTypes != null) {
            LockTypes.clear();
        }
        if (layout != null) {
            layout.removeAllViews();
        }
    }

    /**
     * Must follow the addItem calls and come before Run for the dialog to show the current
     * entries.
     */
    public void initialse() {
        initView();
    }

    public void Run() {
        // Showing and the rotation run only when the dialog is not already visible, so repeated
        // calls do not restart the animation.
        if (!mainLockDialog.isShowing()) {
            mainLockDialog.show();
            mainLockDialog.AnimationImg();
        }


    }

    public void Close() {
        if (mainLockDialog.isShowing()) {
            mainLockDialog.dismiss();
        }
    }

    public void setOnLockClickListener(OnLockClickListener l) {
        onLockClickListener = l;
    }

    public void setOnCloseListener(OnCloseListener listener) {

        mOnCloseListener = listener;
    }

    private void initView() {
        // The tile container is looked up again on each build and cleared, so rebuilding never
        // duplicates rows.
        layout = (LinearLayout) mainLockDialog.findViewById(R.id.uiview_diaolog_button_list);
        layout.removeAllViews();

        if (LockTypes.size() == 0) {
            return;

        }

        // Row count rounded up: 5 entries with 3 per row gives 1 + 1 = 2 rows, with remainder
        // yuCount = 2.
        int size = LockTypes.size() / RowId + ((LockTypes.size() % RowId == 0) ? 0 : 1);
        int vi = 0;
        int yuCount = LockTypes.size() % RowId;
        for (int i = 0; i < size; i++) {
            //初始化layout
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, Comm.dip2px(mContext, 10), 0, Comm.dip2px(mContext, 10));
            linearLayout.setLayoutParams(layoutParams);
            int jCount = 0;
            //第一行增加
            if (i == 0 && yuCount > 0) {
                // The short row is at the top and filled from the right: for 5 entries, row 0 gets
                // 1 blank then entries 0 and 1, and row 1 gets entries 2, 3 and 4.
                for (int yi = 0; yi < (RowId - yuCount); yi++) {
                    linearLayout.addView(makeView(null));
                }
                jCount = RowId - yuCount;
            }
            // vi advances on every slot, and the size check stops reads past the end of the list.
            for (int j = jCount; j < 3; j++) {

                if (LockTypes.size() > vi) {
                    linearLayout.addView(makeView(LockTypes.get(vi)));

                }
                vi++;
            }

            layout.addView(linearLayout);
        }

    }

    private LinearLayout makeView(LockType lockType) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Each tile takes a 0.33 weight of its row's width, so three tiles fill a row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.33f);

        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        linearLayout.setGravity(Gravity.CENTER);

        // A null entry yields an empty, non-clickable spacer with no tag.
        if (lockType != null) {

            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(Comm.dip2px(mContext, 50), Comm.dip2px(mContext, 50)));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide shows icon_lock while the image loads and if loading fails, and crops the icon
            // into a circle.
            Glide.with(mContext)
                    .load(lockType.getIconUrl())
                    .placeholder(R.mipmap.icon_lock)
                    .error(R.mipmap.icon_lock)
                    .transform(new GlideCircleTransform(mContext))
                    .centerCrop()
                    .into(imageView);
            linearLayout.addView(imageView);

            TextView textView = new TextView(mContext);
            textView.setText(lockType.getTitle());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.WHITE);
            linearLayout.addView(textView);
            linearLayout.setClickable(true);
            linearLayout.setOnClickListener(this);

            // The tag carries the entry so onClick can hand it back to the listener.
            linearLayout.setTag(lockType);
        }

        return linearLayout;
    }

    @Override
    public void onClick(View v) {


        if (this.onLockClickListener != null) {
            // Only real tiles have this listener, so the tag is always a LockType here.
            LockType lockType = (LockType) v.getTag();
            this.onLockClickListener.Click(v,lockType);

        }

    }

    /**
     * Receives the tapped tile view and the entry it was built from.
     */
    public interface OnLockClickListener{
        void Click(View v, LockType lockType);
    }

    /**
     * Called from the dialog's dismiss listener, whatever closed it.
     */
    public interface OnCloseListener{
        void close();
    }
}
