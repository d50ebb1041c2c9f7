/*
 * Models a nested response: the top object holds a Result string and game_list_response, which
 * wraps games, which in turn wraps a list of GameBean entries. Each GameBean extends
 * BaseIndexPinyinBean, so a list of games can be handed to that index library. Its three overrides
 * at the end decide which text the base class works on and how entries flagged isTop are treated.
 * A reader walks getGame_list_response().getGames().getGame().
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class GamesListEntity extends BaseEntity{

    /**
     * Kept as a String here, whereas LoginResult declares Result as an int, so the same key
     * carries different types across these response classes.
     */
    private String Result;
    /**
     * Stays null until setGame_list_response is called; the path to the game list passes through
     * two more wrapper objects, and each of those can also be null, so every step needs a check.
     */
    private GameListResponseBean game_list_response;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public GameListResponseBean getGame_list_response() {
        return game_list_response;
    }

    public void setGame_list_response(GameListResponseBean game_list_response) {
        this.game_list_response = game_list_response;
    }

    public static class GameListResponseBean {

        private GamesBean games;

        public GamesBean getGames() {
            return games;
        }

        public void setGames(GamesBean games) {
            this.games = games;
        }

        public static class GamesBean {
            private List<GameBean> game;

            public List<GameBean> getGame() {
                return game;
            }

            public void setGame(List<GameBean> game) {
                this.game = game;
            }

            /**
             * Plain data plus three overrides; every field except isTop is a String, including
             * manufacturerId.
             */
            public static class GameBean extends BaseIndexPinyinBean {
                /**
                 * isTop : true
                 * gameId : A
                 * pinyin : A
                 * gameName : IRC
                 * manufacturerName : 微软
                 * manufacturerId : 111
                 * simplePinyin : IRC
                 */

                private boolean isTop;
                private String gameId;
                private String pinyin;
                private String gameName;
                private String manufacturerName;
                private String manufacturerId;
                private String simplePinyin;

                public boolean isTop() {
                    return isTop;
                }

                public void setTop(boolean top) {
                    isTop = top;
                }

                public String getGameId() {
                    return gameId;
                }

                public void setGameId(String gameId) {
                    this.gameId = gameId;
                }

                public String getPinyin() {
                    return pinyin;
                }

                public void setPinyin(String pinyin) {
                    this.pinyin = pinyin;
                }

                public String getGameName() {
                    return gameName;
                }

                public void setGameName(String gameName) {
                    this.gameName = gameName;
                }

                public String getManufacturerName() {
                    return manufacturerName;
                }

                public void setManufacturerName(String manufacturerName) {
                    this.manufacturerName = manufacturerName;
                }

                public String getManufacturerId() {
                    return manufacturerId;
                }

                public void setManufacturerId(String manufacturerId) {
                    this.manufacturerId = manufacturerId;
                }

                public String getSimplePinyin() {
                    return simplePinyin;
                }

                public void setSimplePinyin(String simplePinyin) {
                    this.simplePinyin = simplePinyin;
                }

                @Override
                public String getTarget() {
                    // Supplies gameName, not pinyin or simplePinyin, as the target text, so a null
                    // gameName is what the base class receives.
                    return gameName;
                }

                @Override
                public boolean isNeedToPinyin() {
                    // This and isShowSuspension both return the negation of isTop: an entry with
                    // isTop true yields false and any other entry yields true, so change the two
                    // together if top entries should be treated differently.
                    return !isTop;
                }

                @Override
                public boolean isShowSuspension() {
                    return !isTop;
                }


            }
        }
    }
}
