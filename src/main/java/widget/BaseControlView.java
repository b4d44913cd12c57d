package widget;

/**
 * Base of the player control and seek widgets in app.view; nothing calls any member of them.
 */
public class BaseControlView {
}
