/*
 * A final subclass of BaseControlView that adds no members.
 */
package app.view;

import widget.BaseControlView;

public final class PlayerControlView extends BaseControlView {
}
