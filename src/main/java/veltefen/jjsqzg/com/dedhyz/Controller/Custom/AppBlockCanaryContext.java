package veltefen.jjsqzg.com.dedhyz.Controller.Custom;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.github.moduth.blockcanary.BlockCanaryContext;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;

/**
 * BlockCanary settings of the app: main-thread stalls over one second are recorded, each record
 * naming the app version and the logged-in user.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public String provideQualifier() {
        try {
            PackageInfo info = provideContext().getPackageManager()
                    .getPackageInfo(provideContext().getPackageName(), 0);
            return info.versionName + "_" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    @Override
    public String provideUid() {
        return Constants.userInfo != null ? String.valueOf(Constants.userInfo.getMemberID()) : "0";
    }

    @Override
    public int provideBlockThreshold() {
        return 1000;
    }
}
