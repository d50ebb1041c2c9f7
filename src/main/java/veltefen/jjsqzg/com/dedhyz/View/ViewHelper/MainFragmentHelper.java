package veltefen.jjsqzg.com.dedhyz.View.ViewHelper;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the main screen's tab fragments inside one container. Each fragment is created the
 * first time its tab is chosen and afterwards only hidden and shown again, so it keeps its state.
 */
public class MainFragmentHelper {

    private int containerId;
    private FragmentActivity activity;
    private List<Class<? extends Fragment>> classes = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int currentPosition = -1;

    public MainFragmentHelper(@IdRes int containerId) {
        this.containerId = containerId;
    }

    public MainFragmentHelper bind(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public MainFragmentHelper addFragment(Class<? extends Fragment> clazz) {
        classes.add(clazz);
        fragments.add(null);
        return this;
    }

    /**
     * Call after every addFragment: shows the first fragment.
     */
    public void initialse() {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < classes.size(); i++) {
            Fragment restored = manager.findFragmentByTag(classes.get(i).getName());
            if (restored != null) {
                fragments.set(i, restored);
                restored.setUserVisibleHint(false);
                transaction.hide(restored);
            }
        }
        transaction.commitAllowingStateLoss();
        selectFragment(0);
    }

    /**
     * Shows the fragment at position (in the order added) and hides the one shown before. The
     * shown fragment gets a visible hint, the hidden one loses it.
     */
    public void selectFragment(int position) {
        if (position < 0 || position >= classes.size()) return;
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentPosition != -1 && currentPosition != position && fragments.get(currentPosition) != null) {
            Fragment current = fragments.get(currentPosition);
            current.setUserVisibleHint(false);
            transaction.hide(current);
        }
        Fragment target = fragments.get(position);
        if (target == null) {
            try {
                target = classes.get(position).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + classes.get(position).getName(), e);
            }
            fragments.set(position, target);
            transaction.add(containerId, target, classes.get(position).getName());
        } else {
            transaction.show(target);
        }
        target.setUserVisibleHint(true);
        transaction.commitAllowingStateLoss();
        currentPosition = position;
    }

    public int getCurrentFragmentPosition() {
        return currentPosition;
    }
}
