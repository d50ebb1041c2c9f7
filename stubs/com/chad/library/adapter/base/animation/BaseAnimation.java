// Stand-in for BaseRecyclerViewAdapterHelper's BaseAnimation (com.chad.library.adapter.base): the
// animators an item runs when it first shows.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
