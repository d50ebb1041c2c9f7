package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One slot of a photo picker: type 0 is the add tile, 1 a picked photo, 2 a video, 3 a remote image.
 */
public class RecoredPhone {

    private int type;
    private String img;
    private String video_url;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
