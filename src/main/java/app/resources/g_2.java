package app.resources;

/** Play-time callback: the seconds a game page was open. */
public interface g_2 {
    void d(String gameId, int seconds);
}
