// Stand-in for the appcompat toolbar's menu presenter (not the real library): the item whose
// action view is expanded, if any.
package toolbar;

import menu.ActionViewHandle;

public class ToolbarMenu {
    public ActionViewHandle expandedItem;
}
