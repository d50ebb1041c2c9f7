/*
 * Decodes in two passes: the outer answer keeps Result as JSON text, and the caller parses that
 * text into Optical. It then walks admin_item_response, items and item to reach the product list.
 * The nested class and field names mirror the JSON keys in the example, so each level maps to one
 * object.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 固话、宽带充值商品查询的应答。Result 是一个 JSON 串，再按 Optical 解析出商品列表。
 */
public class OpticalFiber extends BaseEntity {

    /**
     * Kept unparsed; a missing or malformed string only fails when the caller parses it into
     * Optical.
     */
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Result 的内容：admin_item_response.items.item 是商品列表，
     * 如 {"admin_item_response":{"items":{"item":[{"itemId":"7001","itemName":"全国电信 宽带直充 100元","inPrice":99.5}]}}}
     */
    public static class Optical {

        /**
         * Any level of the chain can be null if its key is absent, so check each getter before
         * going deeper.
         */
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

                private List<ItemBean> item;

                public List<ItemBean> getItem() {
                    return item;
                }

                public void setItem(List<ItemBean> item) {
                    this.item = item;
                }

                /**
                 * 一个充值商品：itemName 带运营商、类型和面额，inPrice 是售价（元）。
                 */
                public static class ItemBean {
                    /**
                     * Kept as text, such as "7001"; compare with equals.
                     */
                    private String itemId;
                    private String itemName;
                    /**
                     * For the example,
                     * getAdmin_item_response().getItems().getItem().get(0).getInPrice() yields
                     * 99.5 for the 100 face value.
                     */
                    private double inPrice;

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

                    public double getInPrice() {
                        return inPrice;
                    }

                    public void setInPrice(double inPrice) {
                        this.inPrice = inPrice;
                    }
                }
            }
        }
    }
}
