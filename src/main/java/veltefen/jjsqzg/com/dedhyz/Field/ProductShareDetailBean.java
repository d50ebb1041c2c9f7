/*
 * A plain holder that the caller fills before sharing: seven fields with getters and setters, no
 * checks and no defaults, so any field not set is null.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * What the share dialog shares: texts, link, image and the share code.
 */
public class ProductShareDetailBean {

    private String title;
    private String mdetails;
    private String priceContent;
    /**
     * codeContent is held apart from shareUrl; neither is derived from the other here, so both
     * have to be set.
     */
    private String codeContent;
    private String imgUrl;
    /**
     * imgUrl holds one picture and imgList several; the bean does not keep the two in step.
     */
    private String shareUrl;
    /**
     * The array is stored and returned as the same reference, so changing the caller's array after
     * setImgList changes what this bean holds.
     */
    private String[] imgList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMdetails() {
        return mdetails;
    }

    public void setMdetails(String mdetails) {
        this.mdetails = mdetails;
    }

    public String getPriceContent() {
        return priceContent;
    }

    public void setPriceContent(String priceContent) {
        this.priceContent = priceContent;
    }

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String[] getImgList() {
        return imgList;
    }

    public void setImgList(String[] imgList) {
        this.imgList = imgList;
    }
}
