/*
 * Binds each view field of the feed row holder to its view in the inflated row, and clears those
 * fields again. The constructor looks up every id in the source view with
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type,
 * and stores the result on the target holder. unbind nulls the same fields. The holder reference
 * is kept between the two calls, so unbind works at most once per binding: a second call finds the
 * reference null and throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerLiveDnyAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, and that null marks the
   * binding as cleared.
   */
  private RecyclerLiveDnyAdapter.BodyViewHolder target;

  @UiThread
  public RecyclerLiveDnyAdapter$BodyViewHolder_ViewBinding(RecyclerLiveDnyAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is only used to word the error when a lookup fails; each id
    // here matches the @BindView id on the same holder field.
    target.mLove = Utils.findRequiredViewAsType(source, R.id.live_dy_love, "field 'mLove'", LinearLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.live_dyn_comment, "field 'mComment'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.live_dyn_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.live_dyn_address, "field 'mAddress'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.live_dyn_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_dyn_icon, "field 'mIcon'", ImageView.class);
    target.mLoveIcon = Utils.findRequiredViewAsType(source, R.id.live_dyn_loveIcon, "field 'mLoveIcon'", ImageView.class);
    target.mLoveNum = Utils.findRequiredViewAsType(source, R.id.live_dyn_loveNum, "field 'mLoveNum'", TextView.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.live_dyn_commentNum, "field 'mCommentNum'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.lvie_dyn_time, "field 'mTime'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.live_dyn_nine_grid_view, "field 'mNineGridView'", NineGridView.class);
    target.ivLivePlay = Utils.findRequiredViewAsType(source, R.id.iv_live_play, "field 'ivLivePlay'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.live_dyn_video_container, "field 'videoContainer'", RelativeLayout.class);
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.live_dyn_video_thumb, "field 'videoThumb'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.live_dyn_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerLiveDnyAdapter.BodyViewHolder target = this.target;
    // The reference is read and nulled before the fields are touched, so a repeat call throws
    // instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops referring to the
    // row's views.
    target.mLove = null;
    target.mComment = null;
    target.mName = null;
    target.mAddress = null;
    target.mContent = null;
    target.mIcon = null;
    target.mLoveIcon = null;
    target.mLoveNum = null;
    target.mCommentNum = null;
    target.mTime = null;
    target.mNineGridView = null;
    target.ivLivePlay = null;
    target.videoContainer = null;
    target.videoThumb = null;
    target.container = null;
  }
}
