package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * One phone number of the phone's contacts, as ContactsAsyncQueryHandler reads it. pinyin holds
 * the upper-case initial of the name ("#" for other names) and color the colour of its circle.
 */
public class ContactBean {

    private String desplayName;
    private String phoneNum;
    private String pinyin;
    private int color;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
