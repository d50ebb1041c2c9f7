/*
 * Wraps a list of NearbyShop.ResultBean entries. The constructor and setter store the given list
 * reference, so later changes the sender makes to that list show through getStoreList().
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Event;

import veltefen.jjsqzg.com.dedhyz.Field.NearbyShop;

import java.util.List;

public class StoreEvent {
    List<NearbyShop.ResultBean> storeList;

    public StoreEvent(List<NearbyShop.ResultBean> storeList) {
        this.storeList = storeList;
    }

    public List<NearbyShop.ResultBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<NearbyShop.ResultBean> storeList) {
        this.storeList = storeList;
    }
}
