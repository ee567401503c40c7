package app.resources;

/** Exit-info callback: a summary of the game that was just closed. */
public interface c_2 {
    void a(String exitInfo);
}
