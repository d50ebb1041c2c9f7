/*
 * Parsed in two passes. The reply is first read into this class, where Result is raw JSON text.
 * That text is then parsed again into this same class, which fills game_items_list_response. The
 * face values are reached through game_items_list_response, then items, then item. Each link in
 * that path is null if its key is missing.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * 游戏充值面额查询的应答。Result 是一个 JSON 串，再按本类解析出 game_items_list_response。
 */
public class GameGoodInfoEntity extends BaseEntity {

    /**
     * Raw JSON text rather than an object, so it has to be parsed again before any item can be
     * read.
     */
    private String Result;
    /**
     * Stays null after the first pass; only parsing Result fills it, so read it from the second
     * object.
     */
    private GameItemsListResponseBean game_items_list_response;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public GameItemsListResponseBean getGame_items_list_response() {
        return game_items_list_response;
    }

    public void setGame_items_list_response(GameItemsListResponseBean game_items_list_response) {
        this.game_items_list_response = game_items_list_response;
    }

    public static class GameItemsListResponseBean {

        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        public void setItems(ItemsBean items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * Null when the reply has no item key, so check it before iterating.
             */
            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * 一个面额：下单时传 itemId，facePriceValue 是单价（元）。checked 是界面上的选中状态。
             */
            public static class ItemBean {
                private String itemId;
                private String itemName;
                /**
                 * A double in yuan; a total is the price times the count, for example 49.9 × 2 =
                 * 99.8, rounded for display.
                 */
                private double facePriceValue;
                /**
                 * Starts false unless the parsed text carries a checked key. It is view state kept
                 * on the data object, so a fresh parse gives fresh, unchecked items.
                 */
                private boolean checked = false;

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

                public double getFacePriceValue() {
                    return facePriceValue;
                }

                public void setFacePriceValue(double facePriceValue) {
                    this.facePriceValue = facePriceValue;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
