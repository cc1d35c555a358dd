/*
 * Base for list rows, each giving a string id for diffing.
 */
package app.widget.recycler.adapter;

public abstract class ListItem {
    public abstract String getItemId();
}
