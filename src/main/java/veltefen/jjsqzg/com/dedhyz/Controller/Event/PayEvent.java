/*
 * Bundles a list of LifePay.DataBean items with a double sum. The sum is supplied by the caller
 * rather than computed from the list here.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.LifePay;

import java.util.List;

public class PayEvent {
    List<LifePay.DataBean> list;
    double sum;

    public PayEvent(List<LifePay.DataBean> list, double sum) {
        this.list = list;
        this.sum = sum;
    }

    public List<LifePay.DataBean> getList() {
        return list;
    }

    public double getSum() {
        return sum;
    }
}
