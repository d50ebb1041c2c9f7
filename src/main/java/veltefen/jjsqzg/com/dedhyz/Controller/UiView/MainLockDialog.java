/*
 * Unlock dialog with a button list filled by MainLock, a rotating image and a root layout that
 * dismisses the dialog when tapped; views are bound by ButterKnife after the content layout is
 * set.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 用于开锁时 判断
 */

public class MainLockDialog extends Dialog implements View.OnClickListener{
    public Context mContext;
    @BindView(R.id.uiview_diaolog_button_list)
    LinearLayout uiviewDiaologButtonList;

    @BindView(R.id.uiview_dialog_img)
    ImageView uiviewDialogImg;
    @BindView(R.id.uirelatvie_layout)
    RelativeLayout uirelatvieLayout;

    public MainLockDialog(Context context) {
        super(context, R.style.UiViewMainLockDialog);
        mContext = context;
        setContentView(R.layout.uiview_main_lock_dialog);
        ButterKnife.bind(this);
        // setOnClickListener makes the view clickable again, so taps on the root layout still
        // reach onClick.
        uirelatvieLayout.setClickable(false);
        uirelatvieLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing triggers the dismiss listener MainLock registers, which forwards to its close
        // callback.
        this.dismiss();
    }

    public void AnimationImg(){
        // One full turn around the image's own centre lasting 800 ms, played once per call;
        // fill-after holds the image at its final angle.
        RotateAnimation rotateAnimation=new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(800);
        uiviewDialogImg.setAnimation(rotateAnimation);
    }

}
