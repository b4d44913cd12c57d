package app.model;

/**
 * One backer package row of the package list page; the row shows the layout's own content.
 */
public final class PackageItem {
}
