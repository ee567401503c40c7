package app.resources;

/** Game-click callback: a game page was opened. */
public interface f_2 {
    void c(String gameName, String gameId);
}
