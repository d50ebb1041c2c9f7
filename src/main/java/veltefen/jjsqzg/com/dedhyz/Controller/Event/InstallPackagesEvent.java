package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import java.io.File;

/**
 * Asks MainActivity to install a downloaded package once the install permission is granted.
 */
public class InstallPackagesEvent {
    private File file;

    public InstallPackagesEvent(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
