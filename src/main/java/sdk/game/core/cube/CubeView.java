package sdk.game.core.cube;

/** What a cube's presenter shows its data on; each cube type adds its own methods. */
public interface CubeView {
}
