// Stand-in for the appcompat menu item with an action view (not the real library).
package menu;

public interface ActionViewHandle {
    boolean collapseActionView();
}
