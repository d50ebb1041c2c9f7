/*
 * A TextSwitcher that cycles through a list of strings one line at a time, sliding each new line
 * up from below. setAnimTime installs the view factory and the animations, and setTextStillTime
 * creates the Handler that drives the loop; both are needed before scrolling can start.
 * setText(float,int,int) must come before setAnimTime, because setFactory makes the child views at
 * once and makeView reads those style fields. Each FLAG_START_AUTO_SCROLL message shows the next
 * string and reposts itself after the still time, or after one second while the list is empty. A
 * tap reports the index of the current string.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * @description 垂直轮训显示
 */
public class VerticalScrollTextView extends TextSwitcher implements
        ViewSwitcher.ViewFactory {

    /**
     * Message codes handled by the Handler that setTextStillTime creates.
     */
    private final static int FLAG_START_AUTO_SCROLL = 0;
    private final static int FLAG_STOP_AUTO_SCROLL = 1;

    private ArrayList<String> textList;
    private Handler handler;
    private Context mContext;
    private float mTextSize = 14;//文字大小
    private int mPadding = 5;//文字4边填充大小
    private int mTextColor = 0xFF000000;//文字颜色
    private long time = 4000;//文字停留时间（毫秒）
    /**
     * Chooses the delay of startAutoScroll: 1000 ms on its first call, 5000 ms on later calls.
     */
    private boolean isFirst = true;
    /**
     * Index of the string last shown, or -1 before any. It grows without wrapping and is taken
     * modulo the list size when used.
     */
    private int currentId = -1;

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<String>();
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    public void setAnimTime(long animDuration) {
        setFactory(this);
        // The same number is both the duration in milliseconds and the slide distance in pixels.
        // With 500, new text enters from 500 px below over 500 ms, and the old text leaves 500 px
        // upward.
        Animation in = new TranslateAnimation(0.0f, 0.0f, animDuration, 0.0f);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0.0f, 0.0f, 0.0f, -animDuration);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        this.time = time;
        // The Handler runs on the looper of the calling thread, and setText touches views, so this
        // should be called on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            currentId++;
                            // With three strings, currentId runs 0,1,2,3,… and shows items
                            // 0,1,2,0,…, changing every time ms.
                            setText(textList.get(currentId % textList.size()));
                            // Clearing pending ticks before reposting keeps a single loop running,
                            // even if startAutoScroll was called several times.
                            if (handler.hasMessages(FLAG_START_AUTO_SCROLL)) {//移除消息
                                handler.removeMessages(FLAG_START_AUTO_SCROLL);
                            }
                            handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);//延迟发送
                        } else {
                            if (handler.hasMessages(FLAG_START_AUTO_SCROLL)) {//移除消息
                                handler.removeMessages(FLAG_START_AUTO_SCROLL);
                            }
                            // With an empty list, the loop keeps polling every second until
                            // strings are added.
                            handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, 1000);
                        }
                        break;
                    case FLAG_STOP_AUTO_SCROLL://停止滚动
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
                return false;
            }
        });
    }
    public void setTextList(ArrayList<String> plist) {
        textList.clear();
        textList.addAll(plist);
        // Resetting to -1 makes the next tick show the first string of the new list.
        currentId=-1;
    }
    public void addText(String str){
        // Duplicate strings are not added.
        if(!textList.contains(str))
        textList.add(str);
    }
    public void startAutoScroll() {
        if (handler != null) {
            if(isFirst){
                handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, 1000);
                isFirst=false;
            }else
            handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, 5000);
        }
    }

    public void stopAutoScroll() {
        if (handler != null) {
            // The stop message removes only the start messages still pending when it is handled; a
            // later startAutoScroll starts the loop again.
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    @Override
    public View makeView() {
        final TextView t = new TextView(mContext);

        // The size is set after posting, once the child has layout params, so each line fills the
        // switcher's width and height.
        t.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = t.getLayoutParams();
                lp.width = getWidth();
                lp.height = getHeight();
                t.setLayoutParams(lp);
            }
        });
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextSize(mTextSize);
        t.setTextColor(mTextColor);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first string is shown, or on an empty list, are ignored.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener
                            .onItemClick(currentId % textList.size());//回调点击事件
                }
            }
        });
        return t;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * These values only apply to views that makeView creates afterwards, that is, those made by
     * the next setAnimTime call.
     */
    public void setText(float textSize, int padding, int textColor) {
        this.mTextSize = textSize;
        this.mPadding = padding;
        this.mTextColor = textColor;
    }

}
