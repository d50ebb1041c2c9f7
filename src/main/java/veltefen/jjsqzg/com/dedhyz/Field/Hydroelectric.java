/*
 * Maps the reply that lists the companies a utility bill can be paid to. Nothing in this class
 * parses anything. A caller takes getResult(), parses it into WECCompany, and then walks
 * admin_item_response, items and item in that order. Any of these is null if its key is missing,
 * so each step needs a null check before the ItemBean list is reached.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 水电煤缴费单位查询的应答。Result 是一个 JSON 串，再按 WECCompany 解析出单位列表。
 */
public class Hydroelectric extends BaseEntity {

    /**
     * Null when the reply carries no Result, in which case there is no company list to parse.
     */
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Result 的内容：admin_item_response.items.item 是单位列表，
     * 如 {"admin_item_response":{"items":{"item":[{"itemId":"64151","itemName":"台州市自来水公司水费 户号缴费"}]}}}
     */
    public static class WECCompany {

        private AdminItemResponseBean admin_item_response;

        public AdminItemResponseBean getAdmin_item_response() {
            return admin_item_response;
        }

        public void setAdmin_item_response(AdminItemResponseBean admin_item_response) {
            this.admin_item_response = admin_item_response;
        }

        public static class AdminItemResponseBean {

            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            public void setItems(ItemsBean items) {
                this.items = items;
            }

            public static class ItemsBean {

                /**
                 * Left null when the items object has no item key, so check it before iterating.
                 */
                private List<ItemBean> item;

                public List<ItemBean> getItem() {
                    return item;
                }

                public void setItem(List<ItemBean> item) {
                    this.item = item;
                }

                /**
                 * 一个缴费单位：下单时传 itemId，名称里带着缴费类型（水费、电费、燃气费）。
                 */
                public static class ItemBean {
                    /**
                     * Kept as a String although the sample holds digits, so it is passed on
                     * unchanged and any leading zeros survive.
                     */
                    private String itemId;
                    /**
                     * The only place the bill type appears; no separate type field exists, so
                     * anything that needs the type must read it out of this text.
                     */
                    private String itemName;

                    public String getItemId() {
                        return itemId;
                    }

                    public void setItemId(String itemId) {
                        this.itemId = itemId;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public void setItemName(String itemName) {
                        this.itemName = itemName;
                    }
                }
            }
        }
    }
}
