package veltefen.jjsqzg.com.dedhyz.Controller.Event;

/**
 * Posted when a game is picked from the game list; carries its id and name.
 */
public class GamePickEvent {
    private String gameId;
    private String gameName;

    public GamePickEvent(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
