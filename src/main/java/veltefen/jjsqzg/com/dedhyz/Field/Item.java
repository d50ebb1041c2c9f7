/*
 * Holds a name, a percent, a count and a flag, filled through one of three constructors; name and
 * percent have no setters, so only num and isLove can change after construction.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

public class Item {
    String name;
    double percent;
    int num;
    boolean isLove;

    public Item() {
    }

    public Item(int num, boolean isLove) {
        this.num = num;
        this.isLove = isLove;
    }

    public Item(String name, double percent, int num) {
        this.name = name;
        this.percent = percent;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }

    public int getNum() {
        return num;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setLove(boolean love) {
        isLove = love;
    }
}
