/*
 * Binds the widgets of a VisitorPassActivity layout into that activity's fields and sends clicks
 * on seven views to its single onViewClicked method. The constructor looks up each view by id
 * under source and casts it where a field receives it. It keeps every clickable view in its own
 * field so that unbind can later detach the listener. unbind clears the activity fields and the
 * listeners, then the view references. It works only once, because the second call finds target
 * already null and throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class VisitorPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field doubles as the marker that the bindings are already
   * cleared.
   */
  private VisitorPassActivity target;

  /**
   * These seven references exist only so unbind can remove listeners. Four of the views are also
   * stored in target fields; top_prev, visitor_create and visitor_end_time get a listener but no
   * field.
   */
  private View visitorTimeView;
  private View visitorCarView;
  private View visitorCityView;
  private View visitorOneView;
  private View topPrevView;
  private View visitorCreateView;
  private View visitorEndTimeView;

  @UiThread
  public VisitorPassActivity_ViewBinding(VisitorPassActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window, not only inside its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPassActivity_ViewBinding(final VisitorPassActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message includes the quoted description,
    // when the id is absent or the view is not the given type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mVisitorName = Utils.findRequiredViewAsType(source, R.id.visitor_name, "field 'mVisitorName'", EditText.class);
    target.mVisitorSex = Utils.findRequiredViewAsType(source, R.id.visitor_sex, "field 'mVisitorSex'", RadioGroup.class);
    target.mVisitorCarNum = Utils.findRequiredViewAsType(source, R.id.visitor_carNum, "field 'mVisitorCarNum'", EditText.class);
    target.mVisitorCarInfo = Utils.findRequiredViewAsType(source, R.id.visitor_carInfo, "field 'mVisitorCarInfo'", RelativeLayout.class);
    // Lookup and cast are split because the same view must also be kept for listener removal and
    // given a click handler.
    view = Utils.findRequiredView(source, R.id.visitor_time, "field 'mVisitorTime' and method 'onViewClicked'");
    target.mVisitorTime = Utils.castView(view, R.id.visitor_time, "field 'mVisitorTime'", RelativeLayout.class);
    visitorTimeView = view;
    // Every one of the seven handlers calls the same onViewClicked, so the activity has to tell
    // the clicks apart by the id of p0. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_car, "field 'mVisitorCar' and method 'onViewClicked'");
    target.mVisitorCar = Utils.castView(view, R.id.visitor_car, "field 'mVisitorCar'", ImageView.class);
    visitorCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVisitorRoot = Utils.findRequiredViewAsType(source, R.id.visitor_root, "field 'mVisitorRoot'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.visitor_city, "field 'mVisitorCity' and method 'onViewClicked'");
    target.mVisitorCity = Utils.castView(view, R.id.visitor_city, "field 'mVisitorCity'", LinearLayout.class);
    visitorCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVisitorCityName = Utils.findRequiredViewAsType(source, R.id.visitor_cityName, "field 'mVisitorCityName'", TextView.class);
    target.mVisitorTimeContent = Utils.findRequiredViewAsType(source, R.id.visitor_time_content, "field 'mVisitorTimeContent'", TextView.class);
    target.visitorSexMale = Utils.findRequiredViewAsType(source, R.id.visitor_sex_male, "field 'visitorSexMale'", RadioButton.class);
    target.mVisitorEndTimeContent = Utils.findRequiredViewAsType(source, R.id.visitor_end_time_content, "field 'mVisitorEndTimeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visitor_one, "field 'mVisitorOneImg' and method 'onViewClicked'");
    target.mVisitorOneImg = Utils.castView(view, R.id.visitor_one, "field 'mVisitorOneImg'", ImageView.class);
    visitorOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    topPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_create, "method 'onViewClicked'");
    visitorCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_end_time, "method 'onViewClicked'");
    visitorEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the activity fields
    // are cleared.
    VisitorPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.mTopTitle = null;
    target.mVisitorName = null;
    target.mVisitorSex = null;
    target.mVisitorCarNum = null;
    target.mVisitorCarInfo = null;
    target.mVisitorTime = null;
    target.mVisitorCar = null;
    target.mVisitorRoot = null;
    target.mVisitorCity = null;
    target.mVisitorCityName = null;
    target.mVisitorTimeContent = null;
    target.visitorSexMale = null;
    target.mVisitorEndTimeContent = null;
    target.mVisitorOneImg = null;

    // The listeners are removed as well, because each anonymous listener captures the activity,
    // and a view that outlived the activity would otherwise keep it reachable.
    visitorTimeView.setOnClickListener(null);
    visitorTimeView = null;
    visitorCarView.setOnClickListener(null);
    visitorCarView = null;
    visitorCityView.setOnClickListener(null);
    visitorCityView = null;
    visitorOneView.setOnClickListener(null);
    visitorOneView = null;
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    visitorCreateView.setOnClickListener(null);
    visitorCreateView = null;
    visitorEndTimeView.setOnClickListener(null);
    visitorEndTimeView = null;
  }
}
