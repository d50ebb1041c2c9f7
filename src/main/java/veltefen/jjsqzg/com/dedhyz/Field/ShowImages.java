/*
 * Wraps one image string so it can travel through an Android Parcel. writeToParcel writes the
 * string, and the protected Parcel constructor, reached through CREATOR, reads it back. Any field
 * added later must be written and read in the same order in both places.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowImages implements Parcelable {

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so renaming or
     * removing it breaks unparceling.
     */
    public static final Creator<ShowImages> CREATOR = new Creator<ShowImages>() {
        @Override
        public ShowImages createFromParcel(Parcel in) {
            return new ShowImages(in);
        }

        @Override
        public ShowImages[] newArray(int size) {
            return new ShowImages[size];
        }
    };

    private String bigimg;

    public String getBigimg() {
        return bigimg;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a bigimg that was never set comes back as null on the
        // receiving side.
        dest.writeString(this.bigimg);
    }

    public ShowImages() {
    }

    protected ShowImages(Parcel in) {
        // Must read fields in exactly the order writeToParcel wrote them.
        this.bigimg = in.readString();
    }
}
